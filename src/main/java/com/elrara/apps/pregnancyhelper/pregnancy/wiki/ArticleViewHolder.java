/*
 * Caches a row's views for ArticleAdapter; a text row sets only titleView and an image row only
 * imageView, so the other field stays null.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleViewHolder {
    TextView titleView;
    ImageView imageView;

    final ArticleAdapter adapter;

    ArticleViewHolder(ArticleAdapter adapter) {
        this.adapter = adapter;
    }

}
