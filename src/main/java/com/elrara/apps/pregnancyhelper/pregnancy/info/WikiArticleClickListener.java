/*
 * Opens the detail page for a tapped article in the current day's list.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import android.view.View;

import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.info.views.ItemClickCallback;
import com.elrara.apps.pregnancyhelper.pregnancy.wiki.PregnancyWikiArticleDetailActivity;

import java.util.List;

class WikiArticleClickListener implements ItemClickCallback {

    final PregnancyInfoActivity activity;
    WikiArticleClickListener(PregnancyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the same cached list the article view shows, so a position maps to the article on
        // screen.
        InfoListHolder holder = activity.dayDataCache.get(activity.pregnantDaysCnt);
        List<Article> list = holder.items;

        // A position outside the list, e.g. from a list refilled since the tap, is ignored.
        if (position >= 0 && position < list.size()) {
            PregnancyWikiArticleDetailActivity.start(activity, list.get(position).getId());
        }
    }
}
