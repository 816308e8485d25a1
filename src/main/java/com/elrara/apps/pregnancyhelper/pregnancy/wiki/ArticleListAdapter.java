/*
 * Adapts a list of Article objects to a list view, reusing row views through an ArticleViewHolder
 * kept in each row's tag. The adapter holds the caller's list itself, so edits to it show once
 * notifyDataSetChanged is called.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.article.ArticleViewHolder;

public class ArticleListAdapter extends BaseAdapter {
    private Activity activity;
    private List<Article> articles;

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    public ArticleListAdapter(Activity activity, List<Article> list) {
        this.activity = activity;
        this.articles = list;
    }

    @Override
    public int getCount() {
        return this.articles.size();
    }

    public Article getArticle(int position) {
        return this.articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id names a row, not a particular article.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        // A new row gets a fresh holder stored in its tag. A recycled row takes its holder back
        // from the tag, so every convertView passed in must come from this adapter.
        if (convertView == null) {
            holder = new ArticleViewHolder(this.activity, parent);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        holder.bind(getArticle(position));
        return convertView;
    }
}
