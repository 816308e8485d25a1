/*
 * Closes WikiCollectActivity when the title bar's back button is clicked.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WikiCollectActivity activity;

    BackClickListener(WikiCollectActivity wikiCollectActivity) {
        activity = wikiCollectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
