/*
 * Receives an article list or a failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.article;

import java.util.List;

public interface ArticleListListener {

    void onFailure();

    void onArticles(List<Article> articles);
}
