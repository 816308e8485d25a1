/*
 * Full-screen popup holding one cyclic wheel of day counts from 15 to 100, with cancel and confirm
 * buttons. The wheel works in item indexes starting at 0, so show subtracts 15 from the count it
 * is given and confirm adds 15 back before calling the listener. Showing fades the activity window
 * through PopupDimAnimator, and dismiss is overridden so that closing the popup also fades it
 * back.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.view.ColorChangeButton;
import com.vanchu.libs.common.ui.wheel.WheelView;

public class CountPickerPopup extends PopupWindow{
    private Activity activity;
    
    private View contentView;
    private ColorChangeButton cancelButton;
    private ColorChangeButton confirmButton;
    private WheelView countWheel;
    
    /**
     * Stays null until setListener is called; confirm then only dismisses.
     */
    private OnCountSelectedListener listener = null;
    
    public CountPickerPopup(Activity activity) {
        super(activity);
        
        init(activity);
    }

    private void init(Activity activity) {
        this.activity = activity;
        
        initViews(activity);
        initWindow(activity);
    }

    private void initViews(Activity activity) {
        CountPickerButtonListener listener = new CountPickerButtonListener(this);
        contentView = LayoutInflater.from(activity).inflate(R.layout.pregnancy_exam_set_time_select_alert_day, null);
        // The window fills the screen, so a tap that reaches the root without a child handling it
        // closes the popup.
        contentView.setOnClickListener(new CountPickerDismissListener(this));
        cancelButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_exam_set_time_day_button_cancel);
        confirmButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_exam_set_time_day_button_confirm);
        countWheel = (WheelView) contentView
                .findViewById(R.id.pregnancy_exam_set_time_wheel_day);
        
        cancelButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        
        setupWheel();
    }

    private void setupWheel() {
        countWheel.setCyclic(true);
        // Indexes 0 to 85 stand for 15 to 100 days; the offset of 15 here must match the one used
        // in show and confirm.
        countWheel.setAdapter(new DayWheelAdapter(15, 100));
    }

    private void initWindow(Activity activity) {
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.Dialog_Animation_PopupSlideBottom);
        this.setContentView(contentView);
    }
    
    public void setListener(OnCountSelectedListener listener) {
        this.listener = listener;
    }
    
    final void confirm() {
        if (this.listener != null) {
            // Example: wheel index 25 reports a count of 40.
            this.listener.onCountSelected(countWheel.getCurrentItem() + 15);
        }
        dismiss();
    }
    
    public void show(int currentCount) {
        // Example: a count of 40 selects index 25; a count below 15 or above 100 gives an index
        // outside 0 to 85.
        countWheel.setCurrentItem(currentCount - 15);
        
        update();
        super.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        
        // The fade starts after the window is shown; dismiss runs the reverse fade.
        PopupDimAnimator.dimBackground(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupDimAnimator.restoreBackground(activity);
    }   
}
