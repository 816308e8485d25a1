/*
 * Receives the article list for one pregnancy day and shows it in the activity's article view,
 * filling that day's cached list in place.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info;

import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.article.ArticleListListener;

import java.util.List;

class ArticleListCallback implements ArticleListListener {

    final PregnancyInfoActivity activity;
    final int daysCnt;
    final List list;

    ArticleListCallback(PregnancyInfoActivity activity, int daysCnt, List list) {
        this.activity = activity;
        this.daysCnt = daysCnt;
        this.list = list;
    }

    @Override
    public void onArticles(List<Article> entities) {
        // A reply for a day the user has already moved away from is dropped, so it can't overwrite
        // the current day's list.
        if (!activity.isActivityDestroyed() && !activity.isFinishing()) {
            if (activity.pregnantDaysCnt != daysCnt) {
                return;
            }
            // list is the day's InfoListHolder.items, so filling it here lets loadArticles and
            // WikiArticleClickListener reuse it without a new request.
            list.clear();
            list.addAll(entities);

            if (list.isEmpty()) {
                activity.articleList.hide();
            } else {
                activity.articleList.show();
                activity.articleList.setItems(list);
            }
        }
    }

    @Override
    public void onFailure() {
        // Like a result, a failure for a day no longer shown is dropped.
        if (activity.pregnantDaysCnt == daysCnt) {
            activity.articleList.hide();
        }
    }
}
