/*
 * Calculation page of the due-date screen. It reads the stored last-period date and cycle length
 * into dueDateData and shows them, and it lets the user change each one through a picker popup
 * whose listener writes the value back and saves it. Once both values pass hasNonZeroValue, the
 * calculate button is highlighted and CalcResultCallback shows the computed due date as a hint.
 * When no user is logged in, calculate stores the date locally and finishes. Otherwise it sends
 * the date to the server behind a loading dialog and leaves the finish to CalcRequestListener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.BaseFragment;
import com.elrara.apps.pregnancyhelper.common.dialog.LoadingDialog;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.CountPickerPopup;
import com.elrara.apps.pregnancyhelper.pregnancy.picker.DatePickerPopup;
import com.vanchu.libs.common.ui.Tip;

import java.util.Date;

public class CalcDueDateFragment extends BaseFragment {
	/**
	 * Package-private so the listener classes in this package can reach it directly;
	 * LmpDateSelectListener dismisses it, and calcButton, lmpText, cycleText and hintText below
	 * are used the same way.
	 */
	DatePickerPopup dateDialog;
	private CountPickerPopup cycleDialog;
	private LinearLayout container;
	private View cycleRow;
	TextView calcButton;
	TextView lmpText;
	TextView cycleText;
	TextView hintText;

	/**
	 * Working copy of the page's input, filled from DueDatePrefs in onCreateView and changed by
	 * the picker listeners before calculate reads it.
	 */
	DueDateData dueDateData = new DueDateData();
	/**
	 * Created together with the fragment, so it already exists when initViews runs;
	 * highlightAndNotify calls its onUpdate to fill the hint text.
	 */
	DueDateCallback listener = new CalcResultCallback(this);

	public static CalcDueDateFragment newInstance() {
		return new CalcDueDateFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs before initViews so the stored period date and cycle are in dueDateData first.
		loadLastPeriod();
		View contentView = inflater.inflate(R.layout.due_date_calc_page, container, false);
		initViews(contentView);
		return contentView;
	}

	private void loadLastPeriod() {
		dueDateData.setLmpTime(DueDatePrefs.getLastMenstruationDate(getActivity()));
		dueDateData.setCycleLength(DueDatePrefs.getMenstruationPeriod(getActivity()));
	}

	private void initViews(View parent) {
		CalcClickListener listener = new CalcClickListener(this);
		container = (LinearLayout) parent.findViewById(R.id.due_date_calc_last_period);
		lmpText = (TextView) parent.findViewById(R.id.due_date_calc_last_period_day);
		cycleRow = parent.findViewById(R.id.due_date_calc_cycle);
		cycleText = (TextView) parent.findViewById(R.id.due_date_calc_cycle_days);
		hintText = (TextView) parent.findViewById(R.id.due_date_calc_auto_hint);
		// Stays hidden until CalcResultCallback has a due date to show.
		hintText.setVisibility(View.GONE);

		calcButton = (TextView) parent.findViewById(R.id.due_date_calc_caculate);

		// hintText and calcButton must already be found at this point, because the highlight path
		// writes to both when both stored values are present.
		refreshDisplay();

		calcButton.setOnClickListener(listener);
		container.setOnClickListener(listener);
		cycleRow.setOnClickListener(listener);

		// 周期长设置对话框
		cycleDialog = new CountPickerPopup(getActivity());
		dateDialog = new DatePickerPopup(getActivity());
		dateDialog.setTitle("末次月经时间");
		setupPickers();
	}

	private void refreshDisplay() {

		if (DueDatePrefs.hasNonZeroValue(dueDateData.getLmpTime())) {
			lmpText.setText(DateUtils.formatDate(dueDateData.getLmpTime()));
		}

		if (DueDatePrefs.hasNonZeroValue(dueDateData.getCycleLength())) {
			cycleText.setText("周期" + dueDateData.getCycleLength() + "天");
		}

		if (DueDatePrefs.hasNonZeroValue(dueDateData.getLmpTime()) && DueDatePrefs.hasNonZeroValue(dueDateData.getCycleLength())) {

			DueDateHelper.highlightAndNotify(getActivity(), calcButton, listener);
		}
	}

	private void setupPickers() {
		cycleDialog.setListener(new CycleLengthListener(this));
		dateDialog.setListener(new LmpDateSelectListener(this));
	}

	/**
	 * Closes at most one open popup, checking the cycle picker first, and returns true only when
	 * it closed one; PregnancyDueDateActivity.handleBack finishes only if this and the input page
	 * both return false.
	 */
	public boolean dismissDialogs() {
		boolean flag = true;
		if (cycleDialog != null && cycleDialog.isShowing()) {
			cycleDialog.dismiss();
		} else if (dateDialog != null && dateDialog.isShowing()) {
			dateDialog.dismiss();
		} else {
			flag = false;
		}
		return flag;
	}

	final void calculate() {
		// 数据不完整时给出提示
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getLmpTime()) && DueDatePrefs.hasNonZeroValue(dueDateData.getCycleLength())) {

			// With a 30-day cycle this adds 30 + 280 - 28 = 282 days to the last-period date; a
			// 28-day cycle gives 280 days.
			long dueDate = DueDateHelper.computeDueDate(dueDateData.getLmpTime(), dueDateData.getCycleLength());
			dueDateData.setDueDate(dueDate);
			// When no user is logged in, the date is saved locally and the activity finishes at
			// once, with no server call.
			if (!AppSession.isLoggedIn()) {
				DueDateHelper.saveDueDateAndFinish(getActivity(), dueDateData.getDueDate());
				return;
			}
			// CalcRequestListener dismisses this dialog on both success and failure.
			LoadingDialog.show(getActivity());
			DueDateHelper.submitDueDate(getActivity(), dueDateData.getDueDate(), new CalcRequestListener(this));
		} else {
			Tip.show(getActivity(), "还没有填完当前页面信息哦");
		}
	}

	final void showDatePicker() {
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getLmpTime())) {
			dateDialog.show(new Date(dueDateData.getLmpTime()));
		} else {
			// With no stored date, the picker opens 15 days before today.
			dateDialog.show(new Date(DateUtils.addDays(System.currentTimeMillis(), -15)));
		}
	}

	final void showCycleDialog() {
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getCycleLength())) {
			cycleDialog.show(dueDateData.getCycleLength());
		} else {
			// A 28-day cycle is offered when none is stored.
			cycleDialog.show(28);
		}
	}
}
