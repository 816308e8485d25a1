package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;

/**
 * One listener serves all the detail screen buttons and dispatches on view id. Any id not listed
 * is ignored.
 */
class DetailClickListener implements View.OnClickListener {
    final PregnancyWikiArticleDetailActivity activity;

    DetailClickListener(PregnancyWikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427453:
                this.activity.toggleCollect();
                return;
            case 2131427455:
                this.activity.shareArticle();
                return;
            case 2131427492:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
