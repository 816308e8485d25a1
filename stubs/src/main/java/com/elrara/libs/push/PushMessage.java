// Stand-in for the maker's push message (com.elrara.libs): the contents of one notification.
package com.elrara.libs.push;

public class PushMessage {
    int type;
    String title;
    String content;
    String ticker;
    String link;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
