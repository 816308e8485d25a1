/*
 * Opens the detail screen for the tapped row, passing the id of the matching entry in the list
 * activity's articles.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final PregnancyWikiArticleListActivity activity;

    ArticleItemClickListener(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any position outside 0..size-1 is ignored instead of throwing from get.
        if (position >= 0 && position < this.activity.articles.size()) {
            PregnancyWikiArticleDetailActivity.start(this.activity, this.activity.articles.get(position).getId());
        }
    }
}
