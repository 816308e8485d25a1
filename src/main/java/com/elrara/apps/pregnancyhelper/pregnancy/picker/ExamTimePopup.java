/*
 * Full-screen popup for choosing the date and clock time of a numbered exam. A non-cyclic date
 * wheel lists the days from startTime to endTime, next to cyclic hour and minute wheels separated
 * by a colon wheel. setRange must come before show, because show measures the selected day from
 * startTime and the date wheel has no adapter until setRange runs. confirm rebuilds a timestamp
 * from the three wheels and passes it, with the exam index, to the listener; showing and
 * dismissing fade and restore the activity window through PopupDimAnimator.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.view.ColorChangeButton;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.vanchu.libs.common.ui.wheel.WheelView;

import java.util.Calendar;

public class ExamTimePopup extends PopupWindow {
    private Activity activity;
    
    private View contentView;
    private ColorChangeButton cancelButton;
    private ColorChangeButton confirmButton;
    private TextView titleView;
    
    private WheelView dateWheel;
    private WheelView hourWheel;
    private WheelView colonWheel;
    private WheelView minuteWheel;
    
    private OnExamTimeSelectedListener listener;
    /**
     * Kept from show, so confirm reports the exam the popup was opened for.
     */
    private int examIndex;
    /**
     * Both bounds come from setRange; startTime is the day at date wheel index 0.
     */
    private long startTime;
    private long endTime;
    
    public ExamTimePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews(activity);
        initWindow(activity);
    }

    private void initViews(Activity activity) {
        ExamTimeButtonListener listener = new ExamTimeButtonListener(this);
        contentView = LayoutInflater.from(activity).inflate(
                R.layout.pregnancy_exam_set_time_select_time, null);
        contentView.setOnClickListener(new ExamTimeDismissListener(this));
        cancelButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_exam_set_time_button_cancel);
        confirmButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_exam_set_time_button_confirm);
        titleView = (TextView) contentView
                .findViewById(R.id.pregnancy_exam_set_time_title);
        dateWheel = (WheelView) contentView.findViewById(R.id.pregnancy_exam_set_time_wheel_date);
        hourWheel = (WheelView) contentView.findViewById(R.id.pregnancy_exam_set_time_wheel_hour);
        colonWheel = (WheelView) contentView.findViewById(R.id.pregnancy_exam_set_time_wheel_colon);
        minuteWheel = (WheelView) contentView.findViewById(R.id.pregnancy_exam_set_time_wheel_minute);
        
        cancelButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        
        setupWheels();
    }

    private void setupWheels() {
        // Dates stop at the ends of the range, while hours and minutes wrap around.
        dateWheel.setCyclic(false);
        hourWheel.setCyclic(true);
        minuteWheel.setCyclic(true);
        
        hourWheel.setAdapter(new HourWheelAdapter(0, 23));
        minuteWheel.setAdapter(new MinuteWheelAdapter(0, 59));
        colonWheel.setAdapter(new ColonWheelAdapter());
        
        // show positions both wheels again from the time it is given.
        hourWheel.setCurrentItem(DateUtils.getHourOfDay(startTime));
        minuteWheel.setCurrentItem(DateUtils.getMinute(startTime));
    }

    private void initWindow(Activity activity) {
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.Dialog_Animation_PopupSlideBottom);
        this.setContentView(contentView);
    }

    public void setRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        dateWheel.setAdapter(new DateWheelAdapter(this.startTime, this.endTime));
    }

    public void show(int examIndex, long currentTime) {
        this.examIndex = examIndex;
        
        titleView.setText(String.format("第%d次产检", examIndex));
        // Example: a currentTime three days after startTime selects date index 3.
        dateWheel.setCurrentItem(DateUtils.daysBetween(this.startTime, currentTime));
        hourWheel.setCurrentItem(DateUtils.getHourOfDay(currentTime));
        minuteWheel.setCurrentItem(DateUtils.getMinute(currentTime));
        
        update();
        super.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        
        PopupDimAnimator.dimBackground(activity);
    }
    
    final void confirm() {
        if (listener != null) {
            // The day is startTime plus the wheel index. The hour and minute adapters both start
            // at 0, so their indexes are used directly as the hour and minute values.
            long dateTime = DateUtils.addDays(this.startTime, dateWheel.getCurrentItem());
            int hour = hourWheel.getCurrentItem();
            int minute = minuteWheel.getCurrentItem();
            dateTime = DateUtils.setCalendarField(dateTime, Calendar.HOUR_OF_DAY, hour);
            dateTime = DateUtils.setCalendarField(dateTime, Calendar.MINUTE, minute);
            listener.onExamTimeSelected(examIndex, dateTime);
        }
        // Dismisses even when there is no listener, which also restores the window's opacity.
        dismiss();
    }
    
    public void setListener(OnExamTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Overridden so every close, including a touch outside the popup, undoes the fade from
        // show.
        super.dismiss();
        PopupDimAnimator.restoreBackground(activity);
    }
}
