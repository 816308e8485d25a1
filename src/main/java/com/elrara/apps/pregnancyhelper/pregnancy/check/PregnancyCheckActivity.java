/*
 * Shows the list of scheduled pregnancy checks with an alarm on/off toggle in the list header. The
 * manager loads the check items, an adapter shows them, and small listener classes reach back into
 * the package-private fields here. Together they open a date popup, store a picked date, toggle
 * the alarm or close. The popup is dismissed before the back key or back button finishes the
 * screen.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.AppBaseActivity;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.ExamTimePopup;

import java.util.List;

public class PregnancyCheckActivity extends AppBaseActivity {

    /**
     * The fields are package-private so the listener classes can read and change them.
     */
    ListView listView;

    List<PregnancyCheckItem> checkItems;

    PregnancyCheckAdapter adapter;

    ExamTimePopup dateDialog;

    PregnancyCheckManager checkManager;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PregnancyCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pregnancy_check_activity);

        // Data must load first, because the header reads the alarm setting and the adapter takes
        // checkItems.
        initData();
        initViews();
    }

    private void initData() {
        checkManager = new PregnancyCheckManager(getApplicationContext());
        checkItems = checkManager.getChecks();
    }

    private void initViews() {
        findViewById(R.id.title_back_btn).setOnClickListener(new BackClickListener(this));

        TextView titleView = (TextView)findViewById(R.id.title);
        titleView.setText("产检提醒");

        dateDialog = new ExamTimePopup(this);

        listView = (ListView)findViewById(R.id.list_view);
        setupListView(createHeaderView());

        bindDateDialog();
    }

    private void bindDateDialog() {
        dateDialog.setListener(new DateSelectListener(this));
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.pregnancy_check_header_view, listView, false);

        ToggleButton onOffButton = (ToggleButton)headerView.findViewById(R.id.clock_on_off_btn);

        onOffButton.setOnCheckedChangeListener(new CheckedChangeListener(this));
        // Set after the listener is attached, so a stored value that differs from the toggle's
        // default is written back to the manager through CheckedChangeListener.
        onOffButton.setChecked(checkManager.isAlarmEnabled());

        return headerView;
    }

    private void setupListView(View headerView) {
        // The header is added before setAdapter, which older Android list views require.
        listView.addHeaderView(headerView);
        adapter = new PregnancyCheckAdapter(this, checkItems);

        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean res;

        // Back is always consumed here, so it first closes an open popup and otherwise finishes.
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            dismissOrFinish();
            res = true;
        }
        else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    final void dismissOrFinish() {
        if(dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        else {
            finish();
        }
    }
}
