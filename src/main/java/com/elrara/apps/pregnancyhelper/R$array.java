package com.elrara.apps.pregnancyhelper;

/**
 * This is the only array resource (type byte 0x07). The field holds the resource ID, not the
 * items. The items are read through Resources at run time.
 */
public final class R$array {
    public static final int pregnancy_push_baby_change = 0x7f070000;
}
