/*
 * Callback receiving the date chosen in DatePickerPopup, parsed from its wheels.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import java.util.Date;

public interface OnDateSelectedListener {

    void onDateSelected(Date date);
}
