/*
 * Turns an article-list response into Article objects for an ArticleListListener. parse reads the
 * "data" array through Article.parseList. onSuccess casts what it gets to a list and hands it on.
 * Errors call onFailure.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.article;

import com.elrara.libs.net.ApiCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleListCallback implements ApiCallback {

    final ArticleListListener listener;

    ArticleListCallback(ArticleListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes obj is the list that parseArticles returned.
        deliverArticles((List<Article>) obj);
    }

    @Override
    public Object parse(JSONObject jsonObject) throws JSONException {
        return parseArticles(jsonObject);
    }

    public void deliverArticles(List<Article> articles) {
        if (listener != null) {
            listener.onArticles(articles);
        }
    }

    @Override
    public void onError(int code, String msg) {
        listener.onFailure();
    }

    public List<Article> parseArticles(JSONObject result) throws JSONException {
        // getJSONArray throws JSONException when "data" is missing or is not an array.
        return Article.parseList(result.getJSONArray("data"));
    }
}
