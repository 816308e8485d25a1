/*
 * A click listener whose onClick does nothing; PageDataTips sets it on the loading container.
 */
package com.elrara.apps.pregnancyhelper.common.view;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PageDataTips pdt;

    EmptyClickListener(PageDataTips pdt) {
        this.pdt = pdt;
    }

    @Override
    public void onClick(View v) {
    }
}
