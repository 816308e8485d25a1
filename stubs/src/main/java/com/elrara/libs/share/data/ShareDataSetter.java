// Stand-in for the maker's share data helper (com.elrara.libs): fills a ShareHelper.
package com.elrara.libs.share.data;

import com.elrara.libs.share.ShareHelper;

public class ShareDataSetter {

    /**
     * The image is left out: the system share sheet gets the title, the text and the link.
     */
    public static void setShareData(ShareHelper helper, String title, String text, String imageUrl, String url) {
        helper.setContent(title, text, url);
    }
}
