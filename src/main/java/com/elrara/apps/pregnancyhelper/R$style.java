package com.elrara.apps.pregnancyhelper;

/**
 * Style IDs, type byte 0x0a, entries 0x00 through 0x0e in name order. Ordering is by character
 * code, so AppTheme and SplashScreenTheme come before the lower-case names.
 */
public final class R$style {
    public static final int AppTheme = 0x7f0a0000;
    public static final int SplashScreenTheme = 0x7f0a0001;
    public static final int activityAnimation = 0x7f0a0002;
    public static final int custom_dialog = 0x7f0a0003;
    public static final int custom_dialog_pic = 0x7f0a0004;
    public static final int dialogPicAnimation = 0x7f0a0005;
    public static final int head_container = 0x7f0a0006;
    public static final int head_title = 0x7f0a0007;
    public static final int listview = 0x7f0a0008;
    public static final int market_rating_star = 0x7f0a0009;
    public static final int popupwindow_share = 0x7f0a000a;
    public static final int pregnancy_wiki_icon_img = 0x7f0a000b;
    public static final int pregnancy_wiki_icon_txt = 0x7f0a000c;
    public static final int standard_dialog = 0x7f0a000d;
    public static final int title_imageButton = 0x7f0a000e;
}
