/*
 * A callback fired when a DrawElement is clicked, with the host view and the element.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view;

import android.view.View;

public interface DrawElementClickListener {

    void onElementClick(View view, DrawElement element);
}
