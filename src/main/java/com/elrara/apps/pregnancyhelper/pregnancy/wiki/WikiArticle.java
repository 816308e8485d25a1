/*
 * Holds one wiki article's fields and its ordered content blocks, filled by WikiApi.parseArticle.
 * Every setter except setCategory is package-private, so from outside this package the fields
 * change only through copyFrom or setCategory.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import java.util.ArrayList;
import java.util.List;

public class WikiArticle {
    private String articleId;
    private String category;
    private List<ArticleBlock> contents = new ArrayList<>();
    private boolean collected;
    private String imageUrl;
    private String title;
    private int views;

    /**
     * Copies the scalar fields, then appends the other article's blocks to this one's list rather
     * than replacing it. Blocks already held stay in front, and the block objects themselves are
     * shared between the two articles.
     */
    public void copyFrom(WikiArticle other) {
        this.articleId = other.getArticleId();
        this.title = other.getTitle();
        this.views = other.getViews();
        this.collected = other.isCollected();
        this.imageUrl = other.getImageUrl();
        this.category = other.getCategory();
        this.contents.addAll(other.getContents());
    }

    public String getArticleId() {
        return this.articleId;
    }

    void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return this.title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public int getViews() {
        return this.views;
    }

    void setViews(int views) {
        this.views = views;
    }

    public boolean isCollected() {
        return this.collected;
    }

    void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this article.
     */
    public List<ArticleBlock> getContents() {
        return this.contents;
    }

    void setContents(List<ArticleBlock> contents) {
        this.contents = contents;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
