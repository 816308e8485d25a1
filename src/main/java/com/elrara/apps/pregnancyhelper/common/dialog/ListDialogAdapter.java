/*
 * Supplies a list view with one inflated row per string, reusing a recycled row view when one is
 * passed in and setting the row's text from the string at that position.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

import java.util.List;

/**
 * Rows for ListDialog, one text row per string. The list is held by reference, not copied.
 */
class ListDialogAdapter extends BaseAdapter {
    private List<String> items;

    ListDialogAdapter(List<String> items) {
        this.items = items;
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
        // Ids are simply the row positions, so they run 0..n-1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the list view; a recycled
        // view already has this layout and only gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_bottom, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.popup_bottom_item_txt);
        textView.setText(items.get(position));
        return convertView;
    }
}
