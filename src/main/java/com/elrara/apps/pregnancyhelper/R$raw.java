package com.elrara.apps.pregnancyhelper;

/**
 * The only raw resource (type byte 0x05). Its bytes are read unprocessed, for example through
 * Resources.openRawResource, rather than parsed as XML or an image.
 */
public final class R$raw {
    public static final int msg_notify = 0x7f050000;
}
