/*
 * Appends a further page of articles to the list activity instead of replacing them, then updates
 * pageToken and the load-more state. On error it shows a toast and marks the load-more as failed.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import java.util.List;

import com.elrara.apps.pregnancyhelper.common.ToastUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

class ArticleMoreCallback implements ArticleListListener {
    final PregnancyWikiArticleListActivity activity;

    ArticleMoreCallback(PregnancyWikiArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Article> articles, boolean hasMore, String track) {
        this.activity.pageToken = track;
        this.activity.articles.addAll(articles);
        this.activity.adapter.notifyDataSetChanged();
        // Passes 1 when more pages remain and 0 otherwise.
        this.activity.listView.setLoadMoreState(hasMore ? 1 : 0);
    }

    @Override
    public void onError() {
        ToastUtils.showToast(this.activity);
        this.activity.listView.onLoadMoreFailed();
    }
}
