/*
 * Reports a loaded article, or the HTTP error code on failure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

interface ArticleDetailListener {
    void onFailure(int errorCode);

    void onLoaded(WikiArticle article);
}
