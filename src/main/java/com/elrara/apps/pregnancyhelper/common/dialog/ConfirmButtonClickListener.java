package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.View;

/**
 * The confirm button only closes the dialog. ConfirmCallback has no confirm method, so the
 * callback is not called; the cancel button is the one that reaches it.
 */
class ConfirmButtonClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmButtonClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
