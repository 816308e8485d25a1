/*
 * Mutable record of what a tips display shows: an optional action, button text, title, message and
 * image resource id. PageDataTips treats a null string as not set and leaves the matching view
 * unchanged.
 */
package com.elrara.apps.pregnancyhelper.common.view;

public class TipsData {
    private RetryCallback action;
    private String buttonText;
    private String title;
    private String message;
    /**
     * -1 means no image; PageDataTips checks for it before calling setImageResource.
     */
    private int imageResId = -1;

    public TipsData() {
    }

    final String getButtonText() {
        return buttonText;
    }

    void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    final RetryCallback getAction() {
        return action;
    }

    void setAction(RetryCallback action) {
        this.action = action;
    }

    final String getTitle() {
        return title;
    }

    final void setTitle(String title) {
        this.title = title;
    }

    final String getMessage() {
        return message;
    }

    final int getImageResId() {
        return imageResId;
    }

    void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
