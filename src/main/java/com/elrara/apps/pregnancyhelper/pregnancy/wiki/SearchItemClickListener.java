/*
 * Opens the detail screen for the tapped search result, using the id of that article.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final PregnancyWikiSearchActivity activity;

    SearchItemClickListener(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the results list, such as extra rows in the list view, are ignored.
        if (position < 0 || position >= activity.results.size()) {
            return;
        }

        PregnancyWikiArticleDetailActivity.start(activity, activity.results.get(position).getId());
    }
}
