/*
 * Applies a first or refreshed page of articles to PregnancyWikiArticleListActivity. It replaces
 * the activity's articles, stores the returned track in pageToken and ends the pull-to-refresh. On
 * error it shows a toast and, if nothing is listed, the error view.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import java.util.List;

import com.elrara.apps.pregnancyhelper.common.ToastUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

class ArticleListCallback implements ArticleListListener {
    final PregnancyWikiArticleListActivity activity;

    ArticleListCallback(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Article> articles, boolean hasMore, String track) {
        this.activity.pageToken = track;
        this.activity.articles.clear();
        this.activity.articles.addAll(articles);
        this.activity.adapter.notifyDataSetChanged();
        // hasMore becomes 1 or 0 for completeRefresh. The empty or content view is chosen only
        // after the list has been replaced.
        this.activity.listView.completeRefresh(hasMore ? 1 : 0);
        if (this.activity.isEmpty()) {
            this.activity.showEmpty();
        } else {
            this.activity.showContent();
        }
    }

    @Override
    public void onError() {
        ToastUtils.showToast(this.activity);
        this.activity.listView.finishRefresh();
        if (this.activity.isEmpty()) {
            this.activity.showError();
        }
    }
}
