/*
 * Receives one page of articles with a more-pages flag and the track value, or a bare error.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import java.util.List;

import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;

interface ArticleListListener {
    void onError();

    void onLoaded(List<Article> articles, boolean hasMore, String track);
}
