/*
 * Callback receiving the count chosen in CountPickerPopup, from 15 to 100.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

public interface OnCountSelectedListener {

    void onCountSelected(int selectDay);

}
