/*
 * Input page of the due-date screen, where the user picks the due date directly. onCreateView
 * loads any stored due date into dueDateData before building the views, so the page can show it
 * and highlight submit at once. The date row opens a picker whose listener checks and stores the
 * choice. When no user is logged in, submit saves locally and finishes; otherwise it sends the
 * date to the server behind a loading dialog and leaves the finish to InputRequestListener.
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
import com.elrara.apps.pregnancyhelper.pregnancy.picker.DatePickerPopup;
import com.vanchu.libs.common.ui.Tip;

import java.util.Date;

public class InputDueDateFragment extends BaseFragment {
	private LinearLayout container;
	/**
	 * Package-private state shared with InputDateSelectListener and InputRequestListener, which
	 * read and write these fields directly.
	 */
	DueDateData dueDateData = new DueDateData();
	TextView dueDateText;
	TextView submitButton;
	DatePickerPopup dateDialog;

	public static InputDueDateFragment newInstance() {
		return new InputDueDateFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		loadSavedData();
		View contentView = inflater.inflate(R.layout.due_date_input_page, container, false);
		initViews(contentView);
		return contentView;
	}

	private void loadSavedData() {
		long dueDate = DueDatePrefs.getDueDate(getActivity());
		dueDateData.setDueDate(dueDate);
	}

	private void initViews(View parent) {
		InputClickListener clickListener = new InputClickListener(this);
		container = (LinearLayout) parent.findViewById(R.id.due_date_excet_date_layout);
		dueDateText = (TextView) parent.findViewById(R.id.due_date_input_text);

		submitButton = (TextView) parent.findViewById(R.id.due_date_input_submit);
		container.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// 预产期选择对话框
		dateDialog = new DatePickerPopup(getActivity());
		dateDialog.setTitle("预产期");
		dateDialog.setListener(new InputDateSelectListener(this));

		showSavedDate(clickListener);
	}

	private void showSavedDate(View.OnClickListener clickListener) {
		// When the stored date fails hasNonZeroValue, nothing is set, so the layout's own text
		// stays.
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getDueDate())) {
			dueDateText.setText(DateUtils.formatDate(dueDateData.getDueDate()));
			DueDateHelper.highlightDueDateText(getActivity(), submitButton);
		}
	}

	/**
	 * Returns true only when it closed an open picker, so PregnancyDueDateActivity.handleBack can
	 * tell whether the back press was used up.
	 */
	public boolean dismissDialog() {
		boolean flag;
		if (dateDialog != null && dateDialog.isShowing()) {
			dateDialog.dismiss();
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	final void showDatePicker() {
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getDueDate())) {
			dateDialog.show(new Date(dueDateData.getDueDate()));
		} else {
			// With no stored date, the picker starts 365 - 100 = 265 days after today, inside the
			// 0 to 351 day range that InputDateSelectListener accepts.
			dateDialog.show(new Date(DateUtils.addDays(System.currentTimeMillis(), 365 - 100)));
		}
	}

	final void submit() {
		if (DueDatePrefs.hasNonZeroValue(dueDateData.getDueDate())) {
			// When no user is logged in, the server step is skipped and the date is saved locally
			// right away.
			if (!AppSession.isLoggedIn()) {
				DueDateHelper.saveDueDateAndFinish(getActivity(), dueDateData.getDueDate());
				return;
			}
			LoadingDialog.show(getActivity());
			DueDateHelper.submitDueDate(getActivity(), dueDateData.getDueDate(), new InputRequestListener(this));
		} else {
			Tip.show(getActivity(), "还没有填完当前页面信息哦");
		}
	}
}
