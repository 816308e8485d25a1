/*
 * Sends the wiki's HTTP requests, each with a new callback that wraps the caller's listener, and
 * parses article detail JSON. The activity given at construction is the request context, and it is
 * also what every callback checks before reporting, so results that arrive after the screen
 * finishes are dropped. List requests send a track value along with the category or the keyword.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.apps.pregnancyhelper.common.JsonUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.libs.http.HttpRequest;

public class WikiApi {
    /**
     * Read by the callbacks, which skip reporting when it is null or finishing.
     */
    Activity activity;

    public WikiApi(Activity activity) {
        this.activity = activity;
    }

    void loadCategory(String category, String track, ArticleListListener articleListListener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", category);
        params.put("track", track);
        HttpRequest.create(this.activity, "/v1/article_category.json", new CategoryListCallback(this, articleListListener)).setParams(params).send();
    }

    void searchArticles(String key, String track, ArticleListListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", key);
        params.put("track", track);
        HttpRequest.create(this.activity, "/v1/article_search.json", new SearchListCallback(this, listener)).setParams(params).send();
    }

    void loadArticleDetail(String articleId, ArticleDetailListener listener) {
        Map<String, String> params = new HashMap<>();
        // Credentials are added only for a logged-in session; an anonymous detail request still
        // sends the id.
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
        }
        params.put("id", articleId);
        HttpRequest.create(this.activity, "/v1/article_detail.json", new ArticleDetailCallback(this, listener)).setParams(params).send();
    }

    void updateCollect(String articleId, boolean adding, CollectResultListener resultListener) {
        Map<String, String> params = new HashMap<>();
        // Without a login, no request is sent and resultListener is never called.
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
            params.put("id", articleId);
            HttpRequest.create(this.activity, adding ? "/mobi/v6/gestation/article_collect_add.json" : "/mobi/v6/gestation/article_collect_del.json", new CollectCallback(this, resultListener)).setParams(params).send();
        }
    }

    /**
     * Builds a WikiArticle from the object under data; a missing data object or content array
     * makes getJSONObject or getJSONArray throw JSONException. The category string is passed
     * through the list activity's categoryTitle before it is stored, and each content entry
     * becomes one ArticleBlock, kept in order.
     */
    final WikiArticle parseArticle(JSONObject json) throws JSONException {
        WikiArticle article = new WikiArticle();
        JSONObject data = json.getJSONObject("data");
        article.setArticleId(JsonUtils.getString(data, "id"));
        article.setTitle(JsonUtils.getString(data, "title"));
        article.setViews(JsonUtils.getInt(data, "views"));
        article.setImageUrl(JsonUtils.getString(data, "img"));
        article.setCollected(JsonUtils.getBoolean(data, "isCollect"));
        article.setCategory(PregnancyWikiArticleListActivity.categoryTitle(JsonUtils.getString(data, "category")));
        JSONArray contentArray = data.getJSONArray("content");
        List<ArticleBlock> contents = new ArrayList<>();
        int len = contentArray.length();
        for (int i = 0; i < len; i++) {
            contents.add(parseBlock(contentArray.getJSONObject(i)));
        }
        article.setContents(contents);
        return article;
    }

    /**
     * Reads type and detail for every block. A type 2 block without a ratio makes getDouble throw,
     * and every other type keeps ratio at 0.0.
     */
    private ArticleBlock parseBlock(JSONObject json) throws JSONException {
        int type = JsonUtils.getInt(json, "type");
        String content = JsonUtils.getString(json, "detail");
        double ratio = 0.0d;
        // only image blocks (type 2) carry an aspect ratio
        if (type == 2) {
            ratio = json.getDouble("ratio");
        }
        return new ArticleBlock(type, content, ratio);
    }
}
