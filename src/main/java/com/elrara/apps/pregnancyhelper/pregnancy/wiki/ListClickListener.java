/*
 * Handles clicks on the article list screen. Only the title bar's back button reacts, by finishing
 * the activity; every other view id is ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class ListClickListener implements View.OnClickListener {
    final PregnancyWikiArticleListActivity activity;

    ListClickListener(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
