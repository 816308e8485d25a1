/*
 * Callback receiving the exam index given to ExamTimePopup.show and the chosen timestamp.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

public interface OnExamTimeSelectedListener {
    void onExamTimeSelected(int examIndex, long selectedTime);
}
