/*
 * Keeps a row of article views inside the info container in step with a list of articles. When the
 * count is unchanged, the existing view holders are rebound in place. When the count differs, all
 * holders are removed and rebuilt. Row taps reach one shared callback through per-row forwarders,
 * and the add button gets its own listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.article.Article;
import com.elrara.apps.pregnancyhelper.pregnancy.article.ArticleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemListView {
	/**
	 * Holders in the same order as the articles last passed to setItems.
	 */
	private List<ArticleViewHolder> items = new ArrayList<ArticleViewHolder>();
	private LinearLayout            container;
	private RelativeLayout          addButton;
	/**
	 * Package-visible so ItemClickForwarder can read it on each click.
	 */
	ItemClickCallback itemClickCallback = null;
	
	private Activity activity;
	
	public ItemListView(Activity activity) {
		this.activity = activity;
		bindViews(activity);
	}

	private void bindViews(Activity activity) {
		container = (LinearLayout) activity.findViewById(R.id.info_articles_container);
		addButton = (RelativeLayout) activity.findViewById(R.id.info_articles_add_article);
	}

	/**
	 * With 3 holders and 3 articles, each holder is rebound and keeps its listener. With 4
	 * articles, the 3 views are removed and 4 new ones are built. Synchronized on this object.
	 */
	public synchronized void setItems(List<Article> articleList) {

		if (items.size() == articleList.size()) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).bind(articleList.get(i));
			}
		} else {
			for(ArticleViewHolder item : items){
				container.removeView(item.getRootView());
			}
			
			items.clear();
			
			addItems(articleList);
		}
	}

	private void addItems(List<Article> articleList) {

		for (int i = 0, size = articleList.size(); i < size; i++) {
			final ArticleViewHolder item = new ArticleViewHolder(activity, container);
			// The position is fixed here, which holds on the rebind path only because that path
			// keeps the same count.
			item.getRootView().setOnClickListener(new ItemClickForwarder(this, i));
			item.bind(articleList.get(i));
			// keep the last child of the container at the end
			container.addView(item.getRootView(), container.getChildCount() - 1);
			items.add(item);
		}
	}

	public void hide(){
		container.setVisibility(View.GONE);
	}
	
	public void setAddClickListener(View.OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}
	
	public void setItemClickCallback(ItemClickCallback callback){
		this.itemClickCallback = callback;
	}
	
	public void show(){
		container.setVisibility(View.VISIBLE);
	}
}
