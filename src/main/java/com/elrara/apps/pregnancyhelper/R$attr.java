package com.elrara.apps.pregnancyhelper;

/**
 * Attribute IDs, type byte 0x01. Entry order follows declaration, not the alphabetical order of
 * the fields: normalBackgroundColor is entry 0 and backgroundStrokeColor is entry 6.
 */
public final class R$attr {
    /**
     * R$styleable.ColorChangeButton lists these seven IDs in ascending order. Its index constants
     * depend on that order; backgroundCorner (0x7f010004) sits at index 4 there.
     */
    public static final int backgroundCorner = 0x7f010004;
    public static final int backgroundStrokeColor = 0x7f010006;
    public static final int backgroundStrokeWidth = 0x7f010005;
    public static final int normalBackgroundColor = 0x7f010000;
    public static final int normalTextColor = 0x7f010002;
    public static final int selectedBackgroundColor = 0x7f010001;
    public static final int selectedTextColor = 0x7f010003;
}
