package com.elrara.libs;

/**
 * View IDs for findViewById; each must equal the ID given to that view in the inflated layout,
 * otherwise the lookup returns null and the next call on it throws NullPointerException. Values
 * must stay unique, because findViewById returns the first match in the hierarchy and a duplicate
 * would bind the wrong view.
 */
public final class R$id {
    public static final int dialog_market_rating_btn_ok = 0x7f0b0062;
    public static final int dialog_market_rating_layout_refuse = 0x7f0b0063;
    public static final int dialog_market_rating_txt_refuse = 0x7f0b0064;
    public static final int dt_login_phone_edt = 0x7f0b009a;
    public static final int dt_login_protocol_txt = 0x7f0b00a3;
    public static final int dt_login_submit_btn = 0x7f0b00a1;
    public static final int dt_login_verify_btn = 0x7f0b009e;
    public static final int dt_login_verify_edt = 0x7f0b009f;
    public static final int h5_index_head = 0x7f0b0009;
    public static final int h5_layout_tips = 0x7f0b000e;
    public static final int h5_loading_loading_anim_txt = 0x7f0b00d3;
    public static final int h5_loading_loading_desc_txt = 0x7f0b00d2;
    public static final int h5_loading_loading_imageview = 0x7f0b00d1;
    public static final int h5_loading_loading_layout = 0x7f0b00d0;
    public static final int h5_loading_tips_imageview = 0x7f0b00ce;
    public static final int h5_loading_tips_layout = 0x7f0b00cd;
    public static final int h5_loading_tips_txt = 0x7f0b00cf;
    public static final int h5_title_btn_back = 0x7f0b000a;
    public static final int h5_title_btn_refresh = 0x7f0b000b;
    public static final int h5_title_txt = 0x7f0b000c;
    public static final int head_title_btn_back_icon_arrow = 0x7f0b00ad;
    public static final int head_title_btn_left = 0x7f0b00ac;
    public static final int head_title_btn_left_txt = 0x7f0b00ae;
    public static final int head_title_btn_right = 0x7f0b00b0;
    public static final int head_title_txt = 0x7f0b00af;
    public static final int layout_upgrade_attach = 0x7f0b0068;
    public static final int layout_upgrade_choose = 0x7f0b006b;
    public static final int login_loginview = 0x7f0b000f;
    public static final int login_other_layout = 0x7f0b0010;
    public static final int login_phone_divider = 0x7f0b009b;
    public static final int login_phone_icon = 0x7f0b0099;
    public static final int login_phone_layout = 0x7f0b0098;
    public static final int login_tip_txt = 0x7f0b00a2;
    public static final int login_verify_divider = 0x7f0b00a0;
    public static final int login_verify_icon = 0x7f0b009d;
    public static final int login_verify_layout = 0x7f0b009c;
    public static final int market_rating_tips = 0x7f0b0061;
    public static final int mine_privacy_content = 0x7f0b000d;
    public static final int popwindow_share_cancel = 0x7f0b00c7;
    public static final int popwindow_share_gridview = 0x7f0b00c6;
    public static final int popwindow_share_title_txt = 0x7f0b00c5;
    public static final int splash_advert_imageview = 0x7f0b0057;
    public static final int splash_app_name_textview = 0x7f0b0054;
    public static final int splash_default_layout = 0x7f0b0052;
    public static final int splash_environment_txt = 0x7f0b0059;
    public static final int splash_first_logo = 0x7f0b0056;
    public static final int splash_link_txt = 0x7f0b0058;
    public static final int splash_logo_imageview = 0x7f0b0053;
    public static final int splash_slogan_textview = 0x7f0b0055;
    public static final int upgrade_attach_cb = 0x7f0b0069;
    public static final int upgrade_attach_tip_txt = 0x7f0b006a;
    public static final int upgrade_cancel_txt = 0x7f0b006c;
    public static final int upgrade_desc_txt = 0x7f0b0067;
    public static final int upgrade_force_txt = 0x7f0b006e;
    public static final int upgrade_ok_txt = 0x7f0b006d;
    public static final int upgrade_title_txt = 0x7f0b0066;
}
