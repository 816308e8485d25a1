/*
 * Routes the title back button to the activity, which closes an open date popup first and
 * otherwise finishes.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PregnancyCheckActivity activity;

    BackClickListener(PregnancyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dismissOrFinish();
    }
}
