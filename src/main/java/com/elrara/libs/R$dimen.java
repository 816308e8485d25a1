package com.elrara.libs;

/**
 * Holds only title_bar_height; its value must match the app's resource table.
 */
public final class R$dimen {
    public static final int title_bar_height = 0x7f06002a;
}
