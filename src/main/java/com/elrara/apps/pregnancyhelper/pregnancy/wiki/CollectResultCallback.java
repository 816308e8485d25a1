/*
 * Reacts to the outcome of collecting or uncollecting the article shown in
 * PregnancyWikiArticleDetailActivity. The adding flag, fixed at construction, tells which of the
 * two requests this answers. On success the article's collected flag is set to match and a toast
 * confirms it. On failure the toast and the local state depend on the error code, and the collect
 * icon is redrawn whenever the flag changes.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectItem;
import com.elrara.apps.pregnancyhelper.pregnancy.collect.CollectManager;
import com.vanchu.libs.common.ui.ToastHelper;

class CollectResultCallback implements CollectResultListener {
    final PregnancyWikiArticleDetailActivity activity;
    /**
     * True when this answers an add request, false for a delete.
     */
    final boolean adding;

    CollectResultCallback(PregnancyWikiArticleDetailActivity activity, boolean adding) {
        this.activity = activity;
        this.adding = adding;
    }

    @Override
    public void onSuccess(Object result) {
        if (this.adding) {
            this.activity.article.setCollected(true);
            ToastHelper.show(this.activity, R.string.tips_collect_succ);
        } else {
            this.activity.article.setCollected(false);
            ToastHelper.show(this.activity, R.string.tips_del_collect_succ);
        }
        // Redraws the icon from the flag just set, so it must come after setCollected.
        this.activity.updateCollectIcon();
    }

    @Override
    public void onFailure(int errCode) {
        // On code 19 the article is marked collected whatever adding was. Code 124 leaves the
        // collect state and icon untouched; any other failure undoes the local change.
        if (errCode == 124) {
            ToastHelper.show(this.activity, "\u8be5\u5185\u5bb9\u5df2\u88ab\u5220\u9664~");
        } else if (errCode == 19) {
            // already collected on the server side
            ToastHelper.show(this.activity, "\u5df2\u7ecf\u6536\u85cf\u8fc7\u4e86");
            this.activity.article.setCollected(true);
            this.activity.updateCollectIcon();
        } else if (this.adding) {
            ToastHelper.show(this.activity, R.string.tips_collect_network_fail);
            this.activity.article.setCollected(false);
            // The add failed, so the article is also removed by id from the local CollectManager
            // store.
            CollectManager.getInstance(this.activity).removeCollect(this.activity.article.getArticleId());
            this.activity.updateCollectIcon();
        } else {
            ToastHelper.show(this.activity, R.string.tips_del_collect_network_fail);
            WikiArticle article = this.activity.article;
            article.setCollected(true);
            // Puts the article back into the local store as a CollectItem rebuilt from its id,
            // title, views, image URL and category.
            CollectManager.getInstance(this.activity).addCollect(new CollectItem(article.getArticleId(), article.getTitle(),
                    article.getViews(), article.getImageUrl(), article.getCategory()));
            this.activity.updateCollectIcon();
        }
    }
}
