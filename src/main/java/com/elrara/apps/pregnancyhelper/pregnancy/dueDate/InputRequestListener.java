/*
 * Handles the server reply for a due date sent from the input page. Both outcomes close the
 * loading dialog first. Only while the fragment's activity exists and is not finishing does
 * success save the fragment's dueDate through saveDueDateAndFinish, or failure show the common
 * request-failed tip.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.dueDate;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.dialog.LoadingDialog;
import com.vanchu.libs.common.ui.Tip;

class InputRequestListener implements DueDateSaveListener {
	final InputDueDateFragment fragment;

	InputRequestListener(InputDueDateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onSaved() {
        LoadingDialog.dismiss();
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            DueDateHelper.saveDueDateAndFinish(fragment.getActivity(), fragment.dueDateData.getDueDate());
        }
    }

    @Override
    public void onSaveFailed() {
        LoadingDialog.dismiss();
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Tip.show(fragment.getActivity(), R.string.common_request_failed);
        }
    }
}
