/*
 * Handles pages after the first for a search: it saves the new token, appends the results and
 * updates the load-more state.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.common.ToastUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

import java.util.List;

class SearchResultCallback implements ArticleListListener {
    final PregnancyWikiSearchActivity activity;

    SearchResultCallback(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Article> result, boolean hasMore, String pageToken) {
        activity.pageToken = pageToken;
        // Appends rather than replaces, so earlier pages stay in the list.
        activity.results.addAll(result);
        activity.adapter.notifyDataSetChanged();

        activity.resultList.setLoadMoreState(hasMore ? 1 : 0);
    }

    @Override
    public void onError() {
        // On error a toast is shown and load-more is marked failed; the results and the token stay
        // as they were.
        ToastUtils.showToast(activity);
        activity.resultList.onLoadMoreFailed();
    }
}
