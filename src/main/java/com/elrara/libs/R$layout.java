package com.elrara.libs;

/**
 * Layout IDs for setContentView or inflate; a value that does not match the app's resource table
 * makes inflation throw Resources.NotFoundException.
 */
public final class R$layout {
    public static final int activity_h5 = 0x7f030002;
    public static final int activity_login = 0x7f030003;
    public static final int activity_splash = 0x7f03000c;
    public static final int dialog_market_rating = 0x7f030010;
    public static final int dialog_upgrade = 0x7f030012;
    public static final int layout_dt_login = 0x7f03001f;
    public static final int layout_include_title_bar = 0x7f030023;
    public static final int popwindow_share = 0x7f03002b;
    public static final int view_h5_loading = 0x7f03002e;
}
