/*
 * Routes clicks on the article detail screen by view id. The collect button toggles the collect
 * state, the share button shares the article, and the title bar's back button closes the activity.
 * Any other id is ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;

import com.elrara.apps.pregnancyhelper.R;

class DetailClickListener implements View.OnClickListener {
    final PregnancyWikiArticleDetailActivity activity;

    DetailClickListener(PregnancyWikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preg_wiki_collect:
                this.activity.toggleCollect();
                return;
            case R.id.preg_wiki_share:
                this.activity.shareArticle();
                return;
            case R.id.title_bar_back:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
