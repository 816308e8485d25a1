/*
 * Handles the article search response in the same way as the category listing. parse keeps track
 * and hasMore in fields and returns the articles from data. onSuccess passes all three to the
 * ArticleListListener unless the WikiApi's activity is null or finishing.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.pregnancyhelper.common.JsonUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.libs.http.HttpCallback;

class SearchListCallback implements HttpCallback {
    final WikiApi api;
    final ArticleListListener listener;
    /**
     * Written by parseArticles and read by onLoaded. WikiApi builds a fresh instance for each
     * search, so one response's values never mix with another's.
     */
    private boolean hasMore;
    private String track;

    SearchListCallback(WikiApi api, ArticleListListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        onLoaded((List) o);
    }

    @Override
    public Object parse(JSONObject json) throws JSONException {
        return parseArticles(json);
    }

    public void onLoaded(List<Article> list) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onLoaded(list, this.hasMore, this.track);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (this.api.activity != null && !this.api.activity.isFinishing()) {
            this.listener.onError();
        }
    }

    public List<Article> parseArticles(JSONObject json) throws JSONException {
        this.track = JsonUtils.getString(json, "track");
        this.hasMore = JsonUtils.getBoolean(json, "hasMore");
        return Article.parseList(json.getJSONArray("data"));
    }
}
