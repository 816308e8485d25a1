/*
 * Builds the header shown above an article's detail. The constructor inflates the layout once and
 * keeps its title and view-count text views, and bindArticle fills them from a WikiArticle.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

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
        // Inflated with a null parent, so whoever calls getView decides where the root is
        // attached.
        this.view = LayoutInflater.from(this.activity).inflate(R.layout.layout_pregnancy_wiki_detail_head_view, null);
        this.titleView = (TextView)this.view.findViewById(R.id.pregnancy_wiki_detail_head_txt_title);
        this.titleView.getPaint().setFakeBoldText(true);
        this.viewCountView = (TextView)this.view.findViewById(R.id.pregnancy_wiki_detail_head_txt_readcount);
    }

    void bindArticle(WikiArticle article) {
        this.titleView.setText(article.getTitle());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        this.viewCountView.setText(String.valueOf(article.getViews()));
    }

    View getView() {
        return this.view;
    }
}
