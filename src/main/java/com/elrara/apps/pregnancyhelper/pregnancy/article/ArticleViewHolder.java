/*
 * Holds one inflated article row for a list. It finds the image, title and subtitle views once at
 * construction, and bind fills them from an Article. The caller places getRootView into its
 * container.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.article;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.libs.image.ImageLoader;

public class ArticleViewHolder {

    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private View rootView;

    public ArticleViewHolder(Activity context, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters; the caller must attach
        // the row.
        rootView = LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false);
        bindViews(rootView);
    }

    private void bindViews(View parent) {
        imageView = (ImageView) parent.findViewById(R.id.image);
        titleView = (TextView) parent.findViewById(R.id.title);
        subtitleView = (TextView) parent.findViewById(R.id.subtitle);
    }

    public void bind(Article article) {
        // The "type_round_8" option goes to ImageLoader as given.
        ImageLoader.display(article.getImageUrl(), imageView, "type_round_8");
        titleView.setText(article.getTitle());
        subtitleView.setText(article.getSubtitle());
    }

    public View getRootView() {
        return rootView;
    }
}
