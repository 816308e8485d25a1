package com.elrara.apps.pregnancyhelper;

/**
 * Color IDs, type byte 0x08. Most names take entries 0x00 through 0x2d in name order. Eight
 * entries, 0x2e through 0x35, come after white and are out of that sequence.
 */
public final class R$color {
    public static final int activity_bg = 0x7f080000;
    public static final int baby_video_bottom_bar = 0x7f080001;
    public static final int baby_video_title_btn_bg_pressed = 0x7f080002;
    /**
     * Entry 0x2e, the first of the eight late entries. It follows white (0x7f08002d) even though
     * its name sorts near the top.
     */
    public static final int baby_video_title_btn_bg_selector = 0x7f08002e;
    public static final int bg_upgrade_btn_pressed = 0x7f080003;
    public static final int black = 0x7f080004;
    public static final int btn_bottom_btn_normal = 0x7f080005;
    public static final int btn_bottom_btn_selected = 0x7f080006;
    public static final int btn_search_text_selector = 0x7f08002f;
    public static final int common_dialog_button_cancel = 0x7f080007;
    public static final int common_dialog_button_ok = 0x7f080008;
    public static final int divide = 0x7f080009;
    public static final int gms_back = 0x7f08000a;
    public static final int gray_light_normal = 0x7f08000b;
    public static final int gray_normal = 0x7f08000c;
    public static final int gray_shallow = 0x7f08000d;
    public static final int line_gray = 0x7f08000e;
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
    public static final int my_collection_list_item_pressed = 0x7f080019;
    public static final int overflow_item_bg_pressed = 0x7f08001a;
    public static final int popwindow_share_bg = 0x7f08001b;
    public static final int popwindow_share_cancel_normal = 0x7f08001c;
    public static final int popwindow_share_cancle_selected = 0x7f08001d;
    public static final int popwindow_share_txt = 0x7f08001e;
    public static final int pregnancy_color_tab_txt = 0x7f080030;
    public static final int pregnancy_popup_color = 0x7f08001f;
    public static final int primary = 0x7f080020;
    public static final int primary_pressed = 0x7f080021;
    public static final int primary_white_color_selector = 0x7f080031;
    public static final int text1 = 0x7f080022;
    public static final int text2 = 0x7f080023;
    public static final int text3 = 0x7f080024;
    public static final int text_color_content = 0x7f080025;
    public static final int text_color_desc = 0x7f080026;
    public static final int title_bg = 0x7f080027;
    public static final int title_btn_bg_selected = 0x7f080028;
    public static final int title_btn_bg_selector = 0x7f080032;
    public static final int titlebar_bg = 0x7f080029;
    public static final int titlebar_button_pressed = 0x7f08002a;
    public static final int transparent = 0x7f08002b;
    public static final int txt_color_market_rating_selector = 0x7f080033;
    public static final int txt_fetch_verification_code_selector = 0x7f080034;
    public static final int video_full_screen_title_btn_bg_pressed = 0x7f08002c;
    public static final int video_full_screen_title_btn_bg_selector = 0x7f080035;
    public static final int white = 0x7f08002d;
}
