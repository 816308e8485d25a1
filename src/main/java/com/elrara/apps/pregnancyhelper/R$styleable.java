package com.elrara.apps.pregnancyhelper;

/**
 * Attribute set for ColorChangeButton, passed to obtainStyledAttributes. The returned TypedArray
 * is indexed by the constants below, not by the attribute IDs.
 */
public final class R$styleable {
    /**
     * Sorted by attribute ID in ascending order. Each position must agree with its index constant
     * and with R$attr; for example, index 6 holds 0x7f010006, which is
     * R$attr.backgroundStrokeColor.
     */
    public static final int[] ColorChangeButton = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006};
    /**
     * Index 4 reads the value for 0x7f010004 (R$attr.backgroundCorner). Changing either the array
     * above or these positions alone makes every read return another attribute's value.
     */
    public static final int ColorChangeButton_backgroundCorner = 4;
    public static final int ColorChangeButton_backgroundStrokeColor = 6;
    public static final int ColorChangeButton_backgroundStrokeWidth = 5;
    public static final int ColorChangeButton_normalBackgroundColor = 0;
    public static final int ColorChangeButton_normalTextColor = 2;
    public static final int ColorChangeButton_selectedBackgroundColor = 1;
    public static final int ColorChangeButton_selectedTextColor = 3;
}
