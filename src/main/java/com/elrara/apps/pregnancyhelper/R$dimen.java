package com.elrara.apps.pregnancyhelper;

/**
 * Dimension IDs, type byte 0x06. The two *_above_honeycomb names hold entries 0x0000 and 0x0001,
 * and every other name starts at 0x0002 in name order. Position in this list therefore does not
 * give the entry number.
 */
public final class R$dimen {
    public static final int bg_padding = 0x7f060002;
    public static final int my_collection_avatar_size = 0x7f060003;
    public static final int overflow_width = 0x7f060004;
    public static final int pregnancy_check_padding = 0x7f060005;
    public static final int pregnancy_circle_drawable_padding = 0x7f060006;
    public static final int pregnancy_circle_size = 0x7f060007;
    public static final int pregnancy_due_day_btn_corner_radius = 0x7f060008;
    /**
     * This is entry 0, although its name sorts after pregnancy_due_day_btn_corner_radius, which is
     * entry 8.
     */
    public static final int pregnancy_due_day_btn_corner_radius_bottom_not_zero_above_honeycomb = 0x7f060000;
    public static final int pregnancy_due_day_btn_corner_radius_bottom_zero_above_honeycomb = 0x7f060001;
    public static final int pregnancy_due_day_btn_stroke_width = 0x7f060009;
    public static final int pregnancy_due_day_padding = 0x7f06000a;
    public static final int pregnancy_info_card_content_margin_left = 0x7f06000b;
    public static final int pregnancy_info_card_content_margin_top = 0x7f06000c;
    public static final int pregnancy_info_card_list_padding_top = 0x7f06000d;
    public static final int pregnancy_info_card_margin_top = 0x7f06000e;
    public static final int pregnancy_info_card_padding_bottom = 0x7f06000f;
    public static final int pregnancy_info_card_padding_right = 0x7f060010;
    public static final int pregnancy_info_card_padding_top = 0x7f060011;
    public static final int pregnancy_info_card_right_arrow_height = 0x7f060012;
    public static final int pregnancy_info_card_right_arrow_width = 0x7f060013;
    public static final int pregnancy_info_card_rightest_margin = 0x7f060014;
    public static final int pregnancy_info_card_shape_small_circle_size = 0x7f060015;
    public static final int pregnancy_info_card_text_drawable_padding = 0x7f060016;
    public static final int pregnancy_info_card_title_margin_left = 0x7f060017;
    public static final int pregnancy_info_card_tools_icon_size = 0x7f060018;
    public static final int pregnancy_info_card_txt_content_size = 0x7f060019;
    public static final int pregnancy_info_card_txt_size = 0x7f06001a;
    public static final int pregnancy_info_head_txt_margin = 0x7f06001b;
    public static final int pregnancy_info_head_txt_name_size = 0x7f06001c;
    public static final int pregnancy_info_head_txt_value_size = 0x7f06001d;
    public static final int pregnant_women_topic_head_icon_size = 0x7f06001e;
    public static final int space1 = 0x7f06001f;
    public static final int space2 = 0x7f060020;
    public static final int space3 = 0x7f060021;
    public static final int space4 = 0x7f060022;
    /**
     * IDs run in name order (text_l < text_m < text_s < text_xl < text_xs), not by size. Never
     * infer a larger or smaller dimension from a larger or smaller ID.
     */
    public static final int text_l = 0x7f060023;
    public static final int text_m = 0x7f060024;
    public static final int text_s = 0x7f060025;
    public static final int text_size_heart_hole_conent = 0x7f060026;
    public static final int text_size_title = 0x7f060027;
    public static final int text_xl = 0x7f060028;
    public static final int text_xs = 0x7f060029;
    public static final int title_bar_height = 0x7f06002a;
    public static final int title_height = 0x7f06002b;
}
