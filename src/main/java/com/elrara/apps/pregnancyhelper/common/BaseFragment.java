/*
 * Fragment base class whose pause and resume overrides only delegate to the superclass.
 */
package com.elrara.apps.pregnancyhelper.common;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
