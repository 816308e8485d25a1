// Stand-in for the maker's share sheet (com.elrara.libs; WeChat and QQ sharing is not rebuilt): hands the share to the system chooser.
package com.elrara.libs.share;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {
    private Activity activity;
    private String title = "";
    private String text = "";
    private String url = "";

    /**
     * The second argument is taken as the callers give it and not used by this stand-in.
     */
    public ShareHelper(Activity activity, String unused) {
        this.activity = activity;
    }

    /**
     * The share's contents; ShareDataSetter fills them.
     */
    public void setContent(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    /**
     * Offers the title, the text and the link to the apps that take shared text.
     */
    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
