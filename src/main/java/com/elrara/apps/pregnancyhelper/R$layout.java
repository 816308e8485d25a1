package com.elrara.apps.pregnancyhelper;

/**
 * Layout IDs, type byte 0x03, entries 0x00 through 0x2f in name order. Every field in these
 * classes is a plain int, so passing a view ID or drawable ID where a layout ID is expected still
 * compiles and fails only at run time.
 */
public final class R$layout {
    public static final int activity_baby_picture = 0x7f030000;
    public static final int activity_baby_video = 0x7f030001;
    public static final int activity_h5 = 0x7f030002;
    public static final int activity_login = 0x7f030003;
    public static final int activity_pregnancy_baby_growth_alarm_settings = 0x7f030004;
    public static final int activity_pregnancy_check = 0x7f030005;
    public static final int activity_pregnancy_due_date = 0x7f030006;
    public static final int activity_pregnancy_info = 0x7f030007;
    public static final int activity_pregnancy_wiki = 0x7f030008;
    public static final int activity_pregnancy_wiki_article_detail = 0x7f030009;
    public static final int activity_pregnancy_wiki_article_list = 0x7f03000a;
    public static final int activity_pregnancy_wiki_search = 0x7f03000b;
    public static final int activity_splash = 0x7f03000c;
    public static final int activity_wiki_collect = 0x7f03000d;
    public static final int common_progress_dialog = 0x7f03000e;
    public static final int dialog_alert = 0x7f03000f;
    public static final int dialog_market_rating = 0x7f030010;
    public static final int dialog_over_flow = 0x7f030011;
    public static final int dialog_upgrade = 0x7f030012;
    public static final int fragment_baby_picture = 0x7f030013;
    public static final int fragment_calc_pregnancy_due_date = 0x7f030014;
    public static final int fragment_input_pregnancy_due_date = 0x7f030015;
    public static final int include_pregnancy_wiki_detail_bottom_layout = 0x7f030016;
    public static final int item_dialog_over_flow = 0x7f030017;
    public static final int item_heart_hole_detail_msg_layout = 0x7f030018;
    public static final int item_heart_hole_detail_pic_layout = 0x7f030019;
    public static final int item_my_collection = 0x7f03001a;
    public static final int item_popup_bottom = 0x7f03001b;
    public static final int item_pregnancy_check = 0x7f03001c;
    public static final int item_pregnancy_course = 0x7f03001d;
    public static final int layout_date_picker = 0x7f03001e;
    public static final int layout_dt_login = 0x7f03001f;
    public static final int layout_include_head_without_right = 0x7f030020;
    public static final int layout_include_loading = 0x7f030021;
    public static final int layout_include_page_data_tips = 0x7f030022;
    public static final int layout_include_title_bar = 0x7f030023;
    public static final int layout_pregnancy_baby_pic_popup = 0x7f030024;
    public static final int layout_pregnancy_check_date_picker = 0x7f030025;
    public static final int layout_pregnancy_check_head = 0x7f030026;
    public static final int layout_pregnancy_period_picker = 0x7f030027;
    public static final int layout_pregnancy_today_tip_txt = 0x7f030028;
    public static final int layout_pregnancy_wiki_detail_head_view = 0x7f030029;
    public static final int popup_bottom = 0x7f03002a;
    public static final int popwindow_share = 0x7f03002b;
    public static final int scroll_footer = 0x7f03002c;
    public static final int scroll_header = 0x7f03002d;
    public static final int view_h5_loading = 0x7f03002e;
    public static final int view_video_detail = 0x7f03002f;
}
