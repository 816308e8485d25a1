package com.elrara.libs;

/**
 * Each constant must equal the ID of the same-named color in the app's resource table; a mismatch
 * makes getColor return another value or throw Resources.NotFoundException. Use names exactly as
 * spelled.
 */
public final class R$color {
    public static final int activity_bg = 0x7f080000;
    public static final int bg_upgrade_btn_pressed = 0x7f080003;
    public static final int login_bg = 0x7f08000f;
    public static final int login_divider = 0x7f080010;
    public static final int login_edt = 0x7f080011;
    public static final int login_hint_txt = 0x7f080012;
    public static final int login_protocol_txt = 0x7f080013;
    public static final int login_txt = 0x7f080014;
    public static final int login_verify_disenable = 0x7f080015;
    public static final int login_verify_enable = 0x7f080016;
    public static final int market_rating_txt_normal = 0x7f080017;
    public static final int market_rating_txt_pressed = 0x7f080018;
    public static final int popwindow_share_bg = 0x7f08001b;
    public static final int popwindow_share_cancel_normal = 0x7f08001c;
    public static final int popwindow_share_cancle_selected = 0x7f08001d;
    public static final int popwindow_share_txt = 0x7f08001e;
    public static final int titlebar_bg = 0x7f080029;
    public static final int titlebar_button_pressed = 0x7f08002a;
    public static final int txt_color_market_rating_selector = 0x7f080033;
    public static final int txt_fetch_verification_code_selector = 0x7f080034;
}
