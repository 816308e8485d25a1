package com.elrara.apps.pregnancyhelper.pregnancy.article;

import com.elrara.apps.pregnancyhelper.common.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of an article list (category, search and day lists). The detail is wiki.WikiArticle.
 */
public class Article {
    private String id;
    private String title;
    private String subtitle;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Reads the items of a "data" array in order. A missing key gives "".
     */
    public static List<Article> parseList(JSONArray array) throws JSONException {
        List<Article> result = new ArrayList<Article>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Article article = new Article();
            article.id = JsonUtils.getString(json, "id");
            article.title = JsonUtils.getString(json, "title");
            article.subtitle = JsonUtils.getString(json, "subtitle");
            article.imageUrl = JsonUtils.getString(json, "img");
            result.add(article);
        }
        return result;
    }
}
