/*
 * Wheel adapter with one fixed item, a colon, returned for any index; ExamTimePopup places it
 * between the hour and minute wheels.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

public class ColonWheelAdapter implements WheelAdapter{

    @Override
    public String getItem(int index) {
        return ":";
    }

    @Override
    public int getItemsCount() {
        return 1;
    }

    @Override
    public int getMaximumLength() {
        return 1;
    }

}
