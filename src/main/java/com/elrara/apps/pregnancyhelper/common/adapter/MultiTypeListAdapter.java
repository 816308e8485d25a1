/*
 * List adapter in which each item creates its own view holder. Item classes passed to the
 * constructor get view types by their index in the array. getView builds a holder for a new row,
 * keeps it in the row's tag, and on reuse rebinds that same holder to the current item.
 */
package com.elrara.apps.pregnancyhelper.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeListAdapter<T extends ViewHolderFactory> extends BaseAdapter{
    
    final protected List<T> items;
    // <class, viewType>
    private Map<Class, Integer> viewTypeMap = new HashMap<Class, Integer>(10);
    
    public MultiTypeListAdapter(List<T> items) {
        this(items, null);
    }
    
    public MultiTypeListAdapter(List<T> items, Class<? extends ViewHolderFactory>[] holderClasses) {
        this.items = items;
        // Example: classes {A, B} map A to 0 and B to 1; with a null array, every item has type 0
        // and the type count is 1.
        for (int i = 0; holderClasses != null && i < holderClasses.length; i++) {
            viewTypeMap.put(holderClasses[i], i);
        }
    }

    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The lookup uses the item's exact runtime class, so a subclass that is not listed falls
        // back to type 0 and shares recycled rows with the first listed class.
        Integer viewType = viewTypeMap.get(items.get(position).getClass());
        return (viewType == null ? 0 : viewType);
    }
    
    @Override
    public int getViewTypeCount() {
        return viewTypeMap.size() == 0 ? 1 : viewTypeMap.size();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = item.createViewHolder(parent);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(item);
        return convertView;
    }
}
