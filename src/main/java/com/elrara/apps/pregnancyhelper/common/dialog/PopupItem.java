package com.elrara.apps.pregnancyhelper.common.dialog;

/**
 * One row of a TopRightPopup. An icon id of 0 means no icon, and a null horizontal text hides the
 * second label; items built here have neither a right icon nor a second label.
 */
public class PopupItem {
    private int iconResId;
    private String text;
    private int rightIconResId;
    private String horizontalText;

    public PopupItem(int iconResId, String text) {
        this.iconResId = iconResId;
        this.text = text;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public String getHorizontalText() {
        return horizontalText;
    }
}
