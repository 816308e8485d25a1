/*
 * Calls hideKeyboard on every touch of the result list and returns false, so the event is not
 * consumed and the list still scrolls and handles clicks.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
    final PregnancyWikiSearchActivity activity;

    SearchTouchListener(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
