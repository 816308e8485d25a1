/*
 * Routes clicks from the date picker's buttons: confirm hands the chosen date to the listener
 * through DatePickerPopup.confirm, and cancel dismisses the popup.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.View;
import android.view.View.OnClickListener;

import com.elrara.apps.pregnancyhelper.R;

class DatePickerButtonListener implements OnClickListener{
    final DatePickerPopup popup;

    DatePickerButtonListener(DatePickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Clicks from views with any other id do nothing.
        switch (view.getId()) {
            case R.id.pregnancy_picker_confirm_button:
                popup.confirm();
                break;
            case R.id.pregnancy_picker_cancel_button:
                popup.dismiss();
                break;
        }
    }
}
