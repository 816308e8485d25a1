/*
 * Pager adapter that serves fragments from a caller-supplied list by position. The list is held by
 * reference, so the count follows later changes made to it.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {
    
    private ArrayList<Fragment> fragments;
    
    public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        
        // Any position outside 0..count-1 returns the first fragment instead; for example,
        // position 5 with three fragments yields fragments.get(0).
        if (position < 0 || position >= this.getCount()) {
            return this.fragments.get(0);
        }
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}
