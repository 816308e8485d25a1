package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

/**
 * One block of an article's body: type 1 is text, type 2 an image whose content is its URL.
 */
public class ArticleBlock {
    private int type;
    private String content;
    private double aspectRatio;

    /**
     * ratio is width / height and is only set for images; other blocks pass 0.
     */
    public ArticleBlock(int type, String content, double ratio) {
        this.type = type;
        this.content = content;
        this.aspectRatio = ratio;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }
}
