package com.elrara.libs;

/**
 * IDs must match the same-named drawables in the app's resource table, or setImageResource and
 * getDrawable show the wrong image or throw Resources.NotFoundException. Values must stay unique,
 * since two names sharing one ID would load the same drawable.
 */
public final class R$drawable {
    public static final int bg_login_verify_selector = 0x7f020003;
    public static final int bg_market_rating_btn_selector = 0x7f020004;
    public static final int bg_market_rating_button_normal = 0x7f020005;
    public static final int bg_market_rating_button_pressed = 0x7f020006;
    public static final int bg_qq_selector = 0x7f02000a;
    public static final int bg_share_cancel_btn_selector = 0x7f02000c;
    public static final int bg_share_cancel_button_normal = 0x7f02000d;
    public static final int bg_share_cancel_button_pressed = 0x7f02000e;
    public static final int bg_splash_button_shape = 0x7f02000f;
    public static final int bg_titlebar_button_selector = 0x7f020010;
    public static final int bg_upgrade_btn_selector = 0x7f020012;
    public static final int bg_upgrade_dialog_shape = 0x7f020013;
    public static final int bg_verification_code_nomal = 0x7f020014;
    public static final int bg_verification_code_selected = 0x7f020015;
    public static final int bg_wx_friend_selector = 0x7f020017;
    public static final int bg_wx_friendster_selector = 0x7f020018;
    public static final int icon_default_cricle = 0x7f020041;
    public static final int icon_default_rectangle = 0x7f020042;
    public static final int icon_default_round = 0x7f020044;
    public static final int icon_h5_error_normal = 0x7f020045;
    public static final int icon_h5_error_pressed = 0x7f020046;
    public static final int icon_h5_error_selector = 0x7f020047;
    public static final int icon_market_rating = 0x7f020050;
    public static final int icon_qq_normal = 0x7f02005c;
    public static final int icon_qq_selected = 0x7f02005d;
    public static final int icon_titlebar_back = 0x7f020060;
    public static final int icon_upgrade_attach_check_normal = 0x7f020063;
    public static final int icon_upgrade_attach_check_selected = 0x7f020064;
    public static final int icon_upgrade_attach_selector = 0x7f020065;
    public static final int icon_wx_friend_normal = 0x7f02006f;
    public static final int icon_wx_friend_selected = 0x7f020070;
    public static final int icon_wx_friendster_normal = 0x7f020071;
    public static final int icon_wx_friendster_selected = 0x7f020072;
    public static final int matrix_lib_picker_bg_line = 0x7f020078;
    public static final int matrix_lib_wheel_val = 0x7f020079;
}
