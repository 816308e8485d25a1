package com.elrara.apps.pregnancyhelper.common.adapter;

import android.view.View;

public interface ViewHolder<T extends ViewHolderFactory> {
    
    /**
     * Get the root view of this holder
     */
    public View getRootView();
   
    /**
     * Bind view with object
     * 
     * @param factory
     */
    public void bind(T factory);
}
