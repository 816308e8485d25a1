// Stand-in for the maker's soft-keyboard helper (com.vanchu.libs), kept under the obfuscated name the app calls.
package com.vanchu.libs.common.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class g {
    private Activity activity;

    public g(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public void a(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
