package com.elrara.apps.pregnancyhelper.common;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
    @Override
    public void p() {
        super.p();
    }

    @Override
    public void o() {
        super.o();
    }
}
