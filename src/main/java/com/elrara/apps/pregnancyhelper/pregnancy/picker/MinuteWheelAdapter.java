/*
 * Wheel adapter for minutes as two-digit text with two trailing spaces, so 5 shows as 05 before
 * the spaces. ExamTimePopup uses 0 to 59, where the index equals the minute.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import com.vanchu.libs.common.ui.wheel.WheelAdapter;

public class MinuteWheelAdapter implements WheelAdapter{
    
    private int startValue;
    private int endValue;
    
    public MinuteWheelAdapter() {
        this(0, 9);
    }
    
    public MinuteWheelAdapter(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public String getItem(int index) {
        // An index outside the range returns null.
        if (index >= 0 && index < getItemsCount()) {
            int value = startValue + index;
            String text = (value < 10 ? ("0" + value) : Integer.toString(value)) + "  ";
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
        // Width of the widest label, four characters.
        return "59  ".length();
    }

}
