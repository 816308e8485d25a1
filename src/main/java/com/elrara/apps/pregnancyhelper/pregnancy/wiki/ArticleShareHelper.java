/*
 * Builds a share payload for a wiki article and opens the share dialog. share uses the title, the
 * image URL, a link made from articleDetailUrl plus the article id, and a summary taken from the
 * first text block.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;

import com.elrara.apps.pregnancyhelper.config.UrlConstants;

import java.util.List;

public class ArticleShareHelper {
    private Activity activity;
    private com.elrara.libs.share.ShareHelper shareDialog;

    public ArticleShareHelper(Activity activity) {
        this.activity = activity;
        initShareDialog();
    }

    private void initShareDialog() {
        // Created once per helper; the detail activity makes a new helper on each share tap.
        shareDialog = new com.elrara.libs.share.ShareHelper(activity, "");
    }

    public void share(WikiArticle article) {
        String title = article.getTitle();
        String summary = extractSummary(article.getContents());
        String imageUrl = article.getImageUrl();
        // The id is appended directly to the base URL with no separator added.
        String urlWeixin = UrlConstants.articleDetailUrl + article.getArticleId();
        com.elrara.libs.share.data.ShareDataSetter.setShareData(shareDialog, title, summary, imageUrl, urlWeixin);
        shareDialog.show();
    }

    /**
     * Returns "" for a null or empty list or when no block has type 1. Otherwise it returns the
     * first type-1 text, cut when longer than 50 characters; for example, a 60-character text
     * becomes its first 50 characters plus "...", 53 in all, while a text of exactly 50 is
     * returned unchanged.
     */
    private static String extractSummary(List<ArticleBlock> contents) {
        if (null == contents || contents.size() == 0) {
            return "";
        }

        // first text.
        int size = contents.size();
        for (int i = 0; i < size; ++ i) {
            ArticleBlock item = contents.get(i);
            if (item.getType() == 1) {
                String text = item.getContent();
                if (text.length() > 50) {
                    text = text.substring(0, 50) + "...";
                }
                return text;
            }
        }

        return "";
    }
}
