/*
 * Receives the result of the request started by the detail activity's loadArticle and writes it
 * into that activity's shared state. On success it copies the loaded article into
 * activity.article, sets the collected flag from the local collection, refreshes the stored
 * collect entry, binds the header, updates the collect icon and shows the content; on failure it
 * either closes the screen or shows the error view.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectItem;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectManager;

class ArticleLoadListener implements ArticleDetailListener {
    final PregnancyWikiArticleDetailActivity activity;

    ArticleLoadListener(PregnancyWikiArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(WikiArticle wikiArticle) {
        activity.article.copyFrom(wikiArticle);
        // The collected state comes from the local CollectManager, not from the loaded article.
        activity.article.setCollected(CollectManager.getInstance(activity).containsCollect(activity.article.getArticleId()));

        // Refreshes the saved entry with the latest title, view count, image and category.
        CollectManager.getInstance(activity).updateCollect(
                new CollectItem(activity.article.getArticleId(), activity.article.getTitle(),
                        activity.article.getViews(), activity.article.getImageUrl(), activity.article.getCategory()));

        activity.headerView.bindArticle(wikiArticle);
        activity.updateCollectIcon();

        activity.showContent();
    }

    @Override
    public void onFailure(int retCode) {
        // Return code 124 shows the tip "该内容已被删除~" and closes the screen; any other code shows the
        // error view with its retry action.
        if (retCode == 124) {
            com.vanchu.libs.common.ui.Tip.show(activity, "该内容已被删除~");
            activity.finish();
        } else {
            activity.showError();
        }
    }
}
