/*
 * Routes clicks from the exam time picker's buttons: cancel dismisses the popup, and confirm
 * reports the chosen date and time through ExamTimePopup.confirm and then dismisses.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.View;
import android.view.View.OnClickListener;

import com.elrara.apps.pregnancyhelper.R;

class ExamTimeButtonListener implements OnClickListener{
    final ExamTimePopup popup;

    ExamTimeButtonListener(ExamTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Clicks from views with any other id do nothing.
        switch (view.getId()) {
            case R.id.pregnancy_exam_set_time_button_cancel:
                popup.dismiss();
                break;
            case R.id.pregnancy_exam_set_time_button_confirm:
                popup.confirm();
                break;
        }
    }
}
