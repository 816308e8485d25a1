/*
 * Drives three wheels for year, month and day inside a given view. setDate looks up the wheels,
 * installs fresh adapters and positions them, sizing the day wheel to the month and year; it must
 * run before getDate, which reads those wheels. The year and month wheels get change listeners
 * that rebuild the day wheel when they move. getDate turns the wheel positions back into
 * year-month-day text.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter.DayAdapter;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter.MonthAdapter;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.adapter.YearAdapter;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public class DateWheelPanel {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    /**
     * The year at wheel index 0; package-private so YearChangeListener can read it.
     */
    int startYear = 1990;
    private int endYear = 2100;
    private View contentView;
    
    public DateWheelPanel(View view){
        this.contentView = view;
    }
    
    /**
     * month is zero-based like Calendar.MONTH, and day is one-based. Example: 2024, 1, 29 selects
     * year index 34, month index 1 and day index 28 on a 29-day wheel.
     */
    public void setDate(int year, int month, int day){
        // Months with 31 days and months with 30 days, held as strings of their one-based numbers;
        // February falls through to the else branch.
        String[] long_month 
            = {"1","3","5","7","8","10","12"};
        String[] short_month = {"4","6","9","11"};
        List long_list = Arrays.asList(long_month);
        List short_list = Arrays.asList(short_month);
        yearWheel = (WheelView) contentView.findViewById(R.id.pregnancy_picker_wheel_year);
        yearWheel.setAdapter(new YearAdapter(startYear, endYear));
        yearWheel.setCurrentItem(year - startYear);
        monthWheel = (WheelView) contentView.findViewById(R.id.pregnancy_picker_wheel_month);
        monthWheel.setAdapter(new MonthAdapter(1, 12));
        monthWheel.setCurrentItem(month);
        
        dayWheel = (WheelView) contentView.findViewById(R.id.pregnancy_picker_wheel_day);
        if(long_list.contains(String.valueOf(month+1))){
            dayWheel.setAdapter(new DayAdapter(1, 31));
        }else if(short_list.contains(String.valueOf(month+1))){
            dayWheel.setAdapter(new DayAdapter(1, 30));
        }else {
            
            // Gregorian leap rule: February has 29 days in 2000 but 28 in 1900 and 2023.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                dayWheel.setAdapter(new DayAdapter(1, 29));
            }else {
                dayWheel.setAdapter(new DayAdapter(1, 28));
            }
            
        }
        dayWheel.setCurrentItem(day - 1);
        YearChangeListener yearListener 
            = new YearChangeListener(this,long_list,short_list);
        DayWheelChangeListener monthListener 
            = new DayWheelChangeListener(this,long_list,short_list);
        
        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);
    }
    
    public String getDate(){
        // Example: indexes 34, 2 and 4 give 2024-3-5, with no zero padding.
        StringBuffer sb = new StringBuffer();
        sb.append(yearWheel.getCurrentItem()+startYear).append("-")
            .append(monthWheel.getCurrentItem()+1).append("-")
            .append(dayWheel.getCurrentItem() + 1);
        return sb.toString();
    }
}
