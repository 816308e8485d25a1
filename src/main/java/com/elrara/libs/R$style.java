package com.elrara.libs;

public final class R$style {
    /**
     * Themes here take effect only when applied before the content view is inflated.
     */
    public static final int AppTheme = 0x7f0a0000;
    public static final int SplashScreenTheme = 0x7f0a0001;
    public static final int market_rating_star = 0x7f0a0009;
    public static final int popupwindow_share = 0x7f0a000a;
    public static final int standard_dialog = 0x7f0a000d;
}
