package com.elrara.apps.pregnancyhelper.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ab;

import java.util.ArrayList;

public class FragmentListAdapter extends ab {
    
    private ArrayList<Fragment> fragments;
    
    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fms) {
        super(fm);
        
        this.fragments = fms;
    }


    @Override
    public Fragment a(int position) {
        
        if (position < 0 || position >= this.b()) {
            return this.fragments.get(0);
        }
        return this.fragments.get(position);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

}
