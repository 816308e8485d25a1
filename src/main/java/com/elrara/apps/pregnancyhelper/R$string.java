package com.elrara.apps.pregnancyhelper;

/**
 * String IDs, type byte 0x09, entries 0x00 through 0x2d in name order. Each field is an ID; the
 * text comes from getString at run time and can differ by locale.
 */
public final class R$string {
    public static final int action_netword_error = 0x7f090000;
    public static final int app_name = 0x7f090001;
    public static final int create_new_post = 0x7f090002;
    public static final int dt_network_exception = 0x7f090003;
    public static final int hint_verification_code = 0x7f090004;
    public static final int login_fetch_verification_code = 0x7f090005;
    public static final int login_input_phone_number = 0x7f090006;
    public static final int login_protocol = 0x7f090007;
    public static final int login_sure = 0x7f090008;
    public static final int login_tips = 0x7f090009;
    public static final int market_rating_btn_txt = 0x7f09000a;
    public static final int market_rating_tips = 0x7f09000b;
    public static final int market_rating_tips_refuse = 0x7f09000c;
    public static final int mfr_null_tips = 0x7f09000d;
    /**
     * mi_app_id and mi_app_key are ordinary string resources. The field is only the ID, and the
     * text must be fetched with getString before use instead of passing this int.
     */
    public static final int mi_app_id = 0x7f09000e;
    public static final int mi_app_key = 0x7f09000f;
    public static final int pregnancy_baby_growth_push_settings_baby_alarm = 0x7f090010;
    public static final int pregnancy_baby_growth_push_settings_tips = 0x7f090011;
    public static final int pregnancy_wiki_search_tips = 0x7f090012;
    /**
     * These IDs follow name order (fifteen 0x13, seven 0x14, thirty 0x15), not the number in each
     * name.
     */
    public static final int push_activate_user_content_fifteen = 0x7f090013;
    public static final int push_activate_user_content_seven = 0x7f090014;
    public static final int push_activate_user_content_thirty = 0x7f090015;
    public static final int read = 0x7f090016;
    public static final int scroll_bottom_disable_label = 0x7f090017;
    public static final int scroll_bottom_pull_label = 0x7f090018;
    public static final int scroll_bottom_refreshing_label = 0x7f090019;
    public static final int scroll_bottom_release_label = 0x7f09001a;
    public static final int scroll_foot_loading = 0x7f09001b;
    public static final int scroll_foot_loading_complete = 0x7f09001c;
    public static final int scroll_foot_loading_failed = 0x7f09001d;
    public static final int scroll_foot_refreshing = 0x7f09001e;
    public static final int scroll_top_pull_label = 0x7f09001f;
    public static final int scroll_top_refreshing_label = 0x7f090020;
    public static final int scroll_top_release_label = 0x7f090021;
    public static final int search = 0x7f090022;
    public static final int search_result_null = 0x7f090023;
    public static final int slogan = 0x7f090024;
    public static final int tips_collect_network_fail = 0x7f090025;
    public static final int tips_collect_succ = 0x7f090026;
    public static final int tips_del_collect_network_fail = 0x7f090027;
    public static final int tips_del_collect_succ = 0x7f090028;
    public static final int tips_network_error = 0x7f090029;
    public static final int title_activity_login = 0x7f09002a;
    public static final int video_play_data_error = 0x7f09002b;
    public static final int video_play_failed = 0x7f09002c;
    public static final int video_play_network_interrupt = 0x7f09002d;
}
