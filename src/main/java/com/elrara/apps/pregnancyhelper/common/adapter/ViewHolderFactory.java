package com.elrara.apps.pregnancyhelper.common.adapter;

import android.view.ViewGroup;

public interface ViewHolderFactory {
    /**
     * Create view holder with parent view group
     * 
     * @param parent The parent view group
     * @return The view holder
     */
    @SuppressWarnings("rawtypes")
    public ViewHolder createViewHolder(ViewGroup parent);
}
