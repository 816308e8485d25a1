/*
 * Builds one row view for the check list and fills it from a PregnancyCheckItem. The colours are
 * resolved once in the constructor. bindItem shows an upcoming check with its formatted date in
 * active colours, and a past one with a fixed "ended" label in the inactive colour.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;

public class PregnancyCheckItemHolder {

    private View rootView;

    private TextView titleView;

    private TextView pointsView;

    private TextView dateView;

    private int dateActiveColor;

    private int titleActiveColor;

    private int inactiveColor;

    public PregnancyCheckItemHolder(Activity activity, ViewGroup parent) {
        // Inflated with attachToRoot false, so the list supplies the parent's layout params
        // without the view being added here.
        rootView = LayoutInflater.from(activity).inflate(R.layout.pregnancy_check_item_view, parent, false);

        dateActiveColor = activity.getResources().getColor(R.color.item_date_text_active);
        titleActiveColor = activity.getResources().getColor(R.color.item_title_text_active);
        inactiveColor = activity.getResources().getColor(R.color.item_text_inactive);

        findViews(rootView);
    }

    private void findViews(View rootView) {
        titleView = (TextView)rootView.findViewById(R.id.item_title);
        pointsView = (TextView)rootView.findViewById(R.id.item_points);
        dateView = (TextView)rootView.findViewById(R.id.item_date);
    }

    public void bindItem(PregnancyCheckItem checkItem) {
        titleView.setText(String.format("第%d次产检", checkItem.getTimes()));
        pointsView.setText(checkItem.getPoints());

        // A check whose date equals the current time is shown as ended. The points text uses the
        // inactive colour in both cases.
        if(System.currentTimeMillis() < checkItem.getDate()) {
            dateView.setText(DateUtils.formatDateTime(checkItem.getDate()));
            dateView.setTextColor(dateActiveColor);

            titleView.setTextColor(titleActiveColor);
            pointsView.setTextColor(inactiveColor);
        }
        else {
            dateView.setText("已结束");
            dateView.setTextColor(inactiveColor);

            titleView.setTextColor(inactiveColor);
            pointsView.setTextColor(inactiveColor);
        }
    }

    public View getView() {
        return rootView;
    }
}
