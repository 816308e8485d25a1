package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Header above the article body with the title and view count, inflated once when constructed.
 */
public class ArticleHeaderView {
    private Activity activity;
    private View view;
    private TextView viewCountView;
    private TextView titleView;

    public ArticleHeaderView(Activity activity) {
        this.activity = activity;
        this.initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's layout params are ignored until the caller
        // attaches it.
        this.view = LayoutInflater.from(this.activity).inflate(2130903081, (ViewGroup)null);
        this.titleView = (TextView)this.view.findViewById(2131427520);
        this.titleView.getPaint().setFakeBoldText(true);
        this.viewCountView = (TextView)this.view.findViewById(2131427522);
    }

    void bindArticle(WikiArticle article) {
        this.titleView.setText(article.getTitle());
        // String.valueOf is needed because setText with an int is read as a resource id.
        this.viewCountView.setText(String.valueOf(article.getViews()));
    }

    View getView() {
        return this.view;
    }
}
