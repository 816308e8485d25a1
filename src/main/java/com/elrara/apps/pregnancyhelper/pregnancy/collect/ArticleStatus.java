/*
 * Holds the server status of one article: its id, its view count and whether it still exists.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleStatus {
    String articleId;

    int views;

    boolean available = true;

    private ArticleStatus() {
    }

    /**
     * A missing field throws JSONException, which fails the whole list parse.
     */
    public static ArticleStatus fromJson(JSONObject json) throws JSONException {
        ArticleStatus result = new ArticleStatus();
        result.articleId = json.getString("id");
        result.views = json.getInt("views");
        // Any non-zero "delete" value marks the article unavailable.
        result.available = json.getInt("delete") == 0;
        return result;
    }

    public static List<ArticleStatus> listFromJson(JSONArray json) throws JSONException {
        List<ArticleStatus> result = new ArrayList<ArticleStatus>();
        // A null or empty array gives an empty list rather than an error.
        if (json != null && json.length() != 0) {
            for (int i = 0; i < json.length(); i++) {
                result.add(fromJson(json.getJSONObject(i)));
            }
        }
        return result;
    }
}
