/*
 * Opens the bound collected article when its row is clicked; WikiCollectActivity decides whether
 * the article can be opened.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.View;

class ArticleClickListener implements View.OnClickListener {
    final WikiCollectActivity activity;

    final CollectItem item;

    ArticleClickListener(WikiCollectActivity wikiCollectActivity, CollectItem collect) {
        activity = wikiCollectActivity;
        item = collect;
    }

    @Override
    public void onClick(View v) {
        activity.openArticle(item);
    }
}
