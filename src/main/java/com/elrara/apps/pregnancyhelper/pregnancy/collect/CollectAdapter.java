/*
 * Builds list rows for one collected item. createViewHolder inflates the pregnancy_collect_item
 * layout into a CollectViewHolder. The item and its click and long-click listeners are kept here,
 * stored exactly as given with no checks, and are read back through the getters.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.adapter.ViewHolder;
import com.elrara.apps.pregnancyhelper.common.adapter.ViewHolderFactory;

public class CollectAdapter implements ViewHolderFactory {
	private View.OnLongClickListener longClickListener;
	private View.OnClickListener clickListener;
	private CollectItem item;

	public CollectAdapter(CollectItem item, View.OnLongClickListener longClickListener, View.OnClickListener clickListener) {
		this.longClickListener = longClickListener;
		this.clickListener = clickListener;
		this.item = item;
	}

	@Override
	public ViewHolder createViewHolder(ViewGroup parent) {
		// Inflating with attachToRoot false applies the parent's layout parameters but leaves
		// adding the view to the caller.
		View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.pregnancy_collect_item, parent, false);
		return new CollectViewHolder(item);
	}

	public CollectItem getItem() {
		return item;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public View.OnLongClickListener getLongClickListener() {
		return longClickListener;
	}
}
