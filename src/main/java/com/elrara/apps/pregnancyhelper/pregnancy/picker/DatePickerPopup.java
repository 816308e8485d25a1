/*
 * Bottom-anchored popup for choosing a year, month and day on three wheels managed by
 * DateWheelPanel. The constructor inflates the layout, builds the panel set to today and
 * configures the window, in that order because the later steps read contentView. show moves the
 * wheels to a given date and fades the activity window to half opacity over 200 ms; dismiss fades
 * it back. On confirm, the panel's text date is parsed back into a Date for the listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.animation.ValueAnimator;
import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.view.ColorChangeButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerPopup extends PopupWindow{
    private View contentView;
    private DateWheelPanel wheelPanel;
    private ColorChangeButton cancelButton;
    private ColorChangeButton confirmButton;
    private DatePickerButtonListener buttonListener;
    private OnDateSelectedListener listener;
    private TextView titleView;
    
    /**
     * Package-private so PickerFadeInListener and PickerFadeOutListener can reach the window they
     * fade.
     */
    Activity activity;
    
    public DatePickerPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        
        initialize();
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // titleView is looked up in the constructor, so a title can be set before show.
        this.titleView.setText(title);
    }

    public void show(Date date) {
        Calendar c = Calendar.getInstance();
        // A null date opens the picker on the current day.
        if (date == null) {
            c.setTimeInMillis(System.currentTimeMillis());
         } else {
             c.setTime(date);
         }
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, which matches the month wheel index that
        // DateWheelPanel.setDate expects.
        int month =c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        wheelPanel.setDate(year,month,day);
        
        update();
        super.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        
        dimBackground();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        
        restoreBackground();
    }

    private void initialize() {
       initViews();
       initWheelPanel();
      
       initWindow();
    }

    private void initWindow() {
        setWidth(LayoutParams.MATCH_PARENT);
        // Unlike the other pickers here, this window wraps its content height and is focusable.
        setHeight(LayoutParams.WRAP_CONTENT);
        // An empty bitmap background lets touches outside the popup close it.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.Dialog_Animation_PopupSlideBottom);
        setContentView(contentView);
    }

    private void initWheelPanel() {
        View panel = contentView.findViewById(R.id.pregnancy_picker_wheel_panel);
        wheelPanel = new DateWheelPanel(panel);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int year = c.get(Calendar.YEAR);
        int month =c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Starting values, so getDate has wheels to read even if show is never called.
        wheelPanel.setDate(year,month,day);
        
    }

    private void initViews() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pregnancy_picker_show,null);
        cancelButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_picker_cancel_button);
        confirmButton = (ColorChangeButton) contentView
                .findViewById(R.id.pregnancy_picker_confirm_button);
        titleView = (TextView) contentView.findViewById(R.id.pregnancy_picker_title_text);
        buttonListener = new DatePickerButtonListener(this);
        
        cancelButton.setOnClickListener(buttonListener);
        confirmButton.setOnClickListener(buttonListener);
    }

    private void dimBackground(){
        // Window alpha runs from 1 to 0.5; restoreBackground runs the same pair in reverse.
        ValueAnimator animatorFadeOut = ValueAnimator.ofFloat(1f, 0.5f);
        animatorFadeOut.setDuration(200L);
        animatorFadeOut.setInterpolator(new AccelerateInterpolator());
        animatorFadeOut.addUpdateListener(new PickerFadeOutListener(this));
        animatorFadeOut.start();
    }
    
    private void restoreBackground(){
        ValueAnimator animatorFadeIn = ValueAnimator.ofFloat(0.5f, 1f);
        animatorFadeIn.setDuration(200L);
        animatorFadeIn.setInterpolator(new AccelerateInterpolator());
        animatorFadeIn.addUpdateListener(new PickerFadeInListener(this));
        animatorFadeIn.start();
    }
    
    final void confirm() {
        if (listener != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // getDate gives unpadded text such as 2024-3-5, which this pattern still parses;
                // the result has midnight as its time of day.
                Date selectDate = formatter.parse(wheelPanel.getDate());
                listener.onDateSelected(selectDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
