// Stand-in for the maker's base activity: a support FragmentActivity that knows when it has been destroyed.
package com.elrara.libs.common;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    private boolean destroyed;

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
