package com.elrara.apps.pregnancyhelper;

/**
 * Animation resource IDs. Each value has the form 0x7fTTEEEE: 0x7f is the app package, TT = 0x04
 * is the type byte shared by every entry here, and EEEE is the entry index. For example,
 * slide_left_in = 0x7f040002 is entry 2 of type 4.
 */
public final class R$anim {
    /**
     * These are constant variables, so Java copies the numbers into every class that reads them. A
     * class built against other values keeps the old numbers until it is rebuilt.
     */
    public static final int popupwindow_share_enter = 0x7f040000;
    public static final int popupwindow_share_exit = 0x7f040001;
    public static final int slide_left_in = 0x7f040002;
    public static final int slide_left_out = 0x7f040003;
    public static final int slide_right_in = 0x7f040004;
    public static final int slide_right_out = 0x7f040005;
}
