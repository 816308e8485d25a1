/*
 * Handles the reply to the first page of a new search. On success it dismisses the loading dialog,
 * saves the token, replaces the results, updates visibility and scrolls back to the top.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import com.elrara.apps.pregnancyhelper.common.ToastUtils;
import com.elrara.apps.pregnancyhelper.common.dialog.LoadingDialog;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

import java.util.List;

class SearchKeywordCallback implements ArticleListListener {
    final PregnancyWikiSearchActivity activity;

    SearchKeywordCallback(PregnancyWikiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<Article> result, boolean hasMore, String pageToken) {
        LoadingDialog.dismiss();

        activity.pageToken = pageToken;
        // Clearing before adding removes the previous query's results.
        activity.results.clear();
        activity.results.addAll(result);
        activity.adapter.notifyDataSetChanged();
        activity.updateResultVisibility();
        // 1 when the server reports more pages, 0 otherwise.
        activity.resultList.setLoadMoreState(hasMore ? 1 : 0);
        // Selecting position 0 scrolls a new result set back to its top.
        activity.resultList.getRefreshableView().requestFocus();
        activity.resultList.getRefreshableView().setSelection(0);
        activity.resultList.finishRefresh();
    }

    @Override
    public void onError() {
        LoadingDialog.dismiss();
        ToastUtils.showToast(activity);
        activity.resultList.onLoadMoreFailed();
    }
}
