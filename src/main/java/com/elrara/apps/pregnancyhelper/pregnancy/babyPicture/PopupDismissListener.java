/*
 * When a popup closes, this unselects the bubble element that opened it. It then invalidates the
 * view the element is drawn on, so the element is redrawn unselected.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

import android.view.View;
import android.widget.PopupWindow;

import com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view.DrawElement;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final View anchor;
    final DrawElement bubble;
    final PopupShowCallback outer;

    PopupDismissListener(PopupShowCallback popupShowCallback, DrawElement element, View view) {
        this.outer = popupShowCallback;
        this.bubble = element;
        this.anchor = view;
    }

    @Override
    public void onDismiss() {
        this.bubble.setSelected(false);
        this.anchor.invalidate();
    }
}
