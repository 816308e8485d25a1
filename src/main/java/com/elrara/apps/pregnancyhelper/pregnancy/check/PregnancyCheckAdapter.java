/*
 * Feeds a list view one row per pregnancy check, each row built and filled by a
 * PregnancyCheckItemHolder. Count and items are read from the shared list on every call, so they
 * follow whatever that list holds at the time.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.check;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Wraps the activity's check list itself, so a changed check shows after notifyDataSetChanged.
 */
public class PregnancyCheckAdapter extends BaseAdapter {

    /**
     * Handed to each new holder when a row view is first built.
     */
    private Activity activity;

    private List<PregnancyCheckItem> checks;

    public PregnancyCheckAdapter(Activity activity, List<PregnancyCheckItem> checks) {
        this.activity = activity;
        this.checks = checks;
    }

    @Override
    public int getCount() {
        return checks.size();
    }

    @Override
    public Object getItem(int position) {
        return checks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PregnancyCheckItemHolder holder;
        // One holder per row view, kept in its tag; recycled rows are rebound.
        if(convertView == null) {
            holder = new PregnancyCheckItemHolder(activity, parent);
            convertView = holder.getView();
            convertView.setTag(holder);
        }
        else {
            // The cast relies on every recycled view having come from this adapter, which stores a
            // holder in each view it builds.
            holder = (PregnancyCheckItemHolder)convertView.getTag();
        }
        holder.bindItem(checks.get(position));
        return convertView;
    }
}
