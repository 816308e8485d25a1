/*
 * Click handler that closes the count picker every time it fires; CountPickerPopup attaches it to
 * the full-screen root view of its layout.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.picker;

import android.view.View;
import android.view.View.OnClickListener;

class CountPickerDismissListener implements OnClickListener{
    final CountPickerPopup popup;

    CountPickerDismissListener(CountPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
