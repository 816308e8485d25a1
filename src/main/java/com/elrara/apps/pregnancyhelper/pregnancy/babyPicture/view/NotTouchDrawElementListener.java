/*
 * A callback fired when a touch lands on no DrawElement, with the host view.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view;

import android.view.View;

public interface NotTouchDrawElementListener {

    void onNotTouch(View view);
}
