/*
 * Wheel adapter for the integers from startValue to endValue, both included, each shown with a day
 * suffix; CountPickerPopup uses it for 15 to 100.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

public class DayWheelAdapter implements WheelAdapter{
    
    private int startValue;
    private int endValue;
    
    public DayWheelAdapter(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public String getItem(int index) {
        // An index outside the range returns null.
        if (index >= 0 && index < getItemsCount()) {
            String text = (startValue + index) + "天";
            return text;
        }
        
        return null;
    }
    
    @Override
    public int getItemsCount() {
        return endValue - startValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude, one more for a minus sign, plus 6: for 15 to 100 that is
        // 3 + 6 = 9.
        int maxLength = Integer.toString(Math.max(Math.abs(endValue), Math.abs(startValue))).length();
        if (startValue < 0) {
            maxLength ++;
        }
        maxLength += 6;
        return maxLength;
    }

}
