package com.elrara.libs;

/**
 * String IDs for getString or setText; each must match the same-named string in the app's resource
 * table.
 */
public final class R$string {
    public static final int app_name = 0x7f090001;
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
    public static final int title_activity_login = 0x7f09002a;
}
