/*
 * Click handler that closes the exam time popup; it is attached to the full-screen root of that
 * layout, so taps the root receives close it.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.View;
import android.view.View.OnClickListener;

class ExamTimeDismissListener implements OnClickListener{
    final ExamTimePopup popup;

    ExamTimeDismissListener(ExamTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
