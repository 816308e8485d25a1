/*
 * Fills one TipsData through its package-private setters and returns that same instance from
 * build. Calling build twice therefore returns one shared object, and later with calls still
 * change it.
 */
package com.elrara.apps.pregnancyhelper.common.view;

/**
 * Use to builder a tipsData
 */

public class TipsBuilder {
    private TipsData data;

    public TipsBuilder() {
        data = new TipsData();
    }

    public TipsBuilder withButtonText(String buttonText){
        data.setButtonText(buttonText);
        return this;
    }

    public TipsBuilder withTitle(String title){
        data.setTitle(title);
        return this;
    }

    public TipsBuilder withImage(int imageResId){
        data.setImageResId(imageResId);
        return this;
    }

    public TipsData build(){
        return data;
    }
}
