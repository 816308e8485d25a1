/*
 * Receives the HTTP result of an article detail request. parse hands the JSON to
 * WikiApi.parseArticle, and onSuccess forwards the parsed WikiArticle to the
 * ArticleDetailListener. The loaded path and the error path are both dropped when the WikiApi's
 * activity is null or finishing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.libs.http.HttpCallback;

class ArticleDetailCallback implements HttpCallback {
    final WikiApi api;
    final ArticleDetailListener listener;

    ArticleDetailCallback(WikiApi api, ArticleDetailListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast holds because parse returns only what parseArticle builds.
        onLoaded((WikiArticle) o);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseArticle(json);
    }

    public void onLoaded(WikiArticle article) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onLoaded(article);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onFailure(code);
        }
    }

    public WikiArticle parseArticle(JSONObject json) throws JSONException {
        return this.api.parseArticle(json);
    }
}
