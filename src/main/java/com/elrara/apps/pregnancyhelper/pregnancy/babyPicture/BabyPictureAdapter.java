/*
 * Feeds the activity's fragments list to a ViewPager and ties each page to its fragment by id
 * rather than by index, so pages inserted at the front do not swap fragments. notifyDataSetChanged
 * records each fragment's current position, and getItemPosition answers the pager from that
 * record.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vanchu.libs.common.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BabyPictureAdapter extends FragmentPagerAdapter {
    private ArrayList<BabyPictureFragment> fragments;
    private HashMap<Long, Integer> positionById;

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BabyPictureAdapter(FragmentManager fm, ArrayList<BabyPictureFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        positionById = new HashMap<Long, Integer>();
    }

    /**
     * An out-of-range position falls back to the first fragment.
     */
    public BabyPictureFragment getFragment(int position) {
        return position >= 0 && position < getCount() ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * FragmentPagerAdapter names its fragments by this id. Because the id belongs to the fragment
     * and not to the position, each page keeps its fragment after a prepend.
     */
    @Override
    public long getItemId(int position) {
        LogUtil.d("Mtw", "unique fragment id:" + fragments.get(position).getUniqueId() + " HashCode:" + fragments.get(position).hashCode());
        return fragments.get(position).getUniqueId();
    }

    @Override
    public int getItemPosition(Object object) {
        BabyPictureFragment pictureFragment = (BabyPictureFragment) object;
        if (positionById.containsKey(pictureFragment.getUniqueId())) {
            return positionById.get(pictureFragment.getUniqueId());
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The map is rebuilt before super, so the pager sees positions for the current list when
        // it calls getItemPosition during the change.
        positionById.clear();
        for (int i=0;i<fragments.size(); i++) {
            positionById.put(fragments.get(i).getUniqueId(), i);
        }
        super.notifyDataSetChanged();
    }
}
