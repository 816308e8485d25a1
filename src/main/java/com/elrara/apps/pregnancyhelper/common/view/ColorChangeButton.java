/*
 * A clickable TextView with two looks: a resting one, and a highlighted one used while the view is
 * pressed, focused or selected. Colors, corner radius and stroke width come from styled
 * attributes, each with a fallback default, and setters or setView can change them later. Each
 * setter stores its value and then rebuilds either the text ColorStateList or the background
 * StateListDrawable. Both rebuilds use the arrays and GradientDrawables that init creates, so init
 * must finish before any update runs.
 */
package com.elrara.apps.pregnancyhelper.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

public class ColorChangeButton extends TextView {

    private int normalBackgroundColor;
    private int selectedBackgroundColor;
    private int selectedTextColor;
    private int normalTextColor;

    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    /**
     * Used to turn the dp values from the setters and setView into pixels. readAttributes sets it
     * first because the dimension defaults depend on it.
     */
    private float density;

    // ColorStateList
    private int[][] stateColors;
    /**
     * Runs parallel to stateColors: indices 0 to 2 hold the text color for the selected, focused
     * and pressed states, and index 3 holds the default-state color.
     */
    private int[] textColors;

    // State List Drawable
    private GradientDrawable normalDrawable;
    private GradientDrawable selectedDrawable;

    /**
     * These state sets are built once in init and reused each time updateBackground builds a new
     * StateListDrawable.
     */
    private int[] pressedState;
    private int[] focusedState;
    private int[] selectedState;
    private int[] normalState;

    public ColorChangeButton(Context context) {
        this(context, null);
    }

    public ColorChangeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorChangeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        // Making the view clickable lets it receive touches and enter the pressed state.
        setClickable(true);

        // A ColorStateList uses the first entry that matches, so the empty set, which matches
        // every state, must stay last as the fallback.
        stateColors = new int[][]{{android.R.attr.state_selected}
                , {android.R.attr.state_focused}
                , {android.R.attr.state_pressed}
                , new int[0]};

        // The highlighted states take normalTextColor and the default state takes
        // selectedTextColor. With the attribute defaults, the resting text uses the same value as
        // the selected background, and the highlighted text uses the same value as the normal
        // background, so text and background swap when the view is pressed.
        textColors = new int[]{normalTextColor, normalTextColor, normalTextColor
                , selectedTextColor};

        normalDrawable = new GradientDrawable();
        selectedDrawable = new GradientDrawable();

        pressedState = new int[]{android.R.attr.state_pressed};
        focusedState = new int[]{android.R.attr.state_focused};
        selectedState = new int[]{android.R.attr.state_selected};
        normalState = new int[0];

        updateTextColor();
        updateBackground();
    }

    public void setView(int[] views) {
        // Any array whose length is not 7 is ignored. The layout is: 0 default-state text, 1
        // highlighted text, 2 normal background, 3 selected background, 4 corner in dp, 5 stroke
        // width in dp, 6 stroke color. Only textColors changes here; the normalTextColor and
        // selectedTextColor fields stay as they were.
        if (views.length == 7) {
            normalBackgroundColor = views[2];
            selectedBackgroundColor = views[3];

            // The cast truncates: 5 dp at density 1.5 gives 7.5, which is stored as 7 pixels.
            cornerRadius = (int) (views[4] * density);
            strokeWidth = (int) (views[5] * density);
            strokeColor = views[6];

            for (int i = 0; i < 3; i++) {
                textColors[i] = views[1];
            }
            textColors[3] = views[0];

            updateTextColor();
            updateBackground();
        }
    }

    public void setNormalTextColor(int color) {
        // Index 3 is the default-state entry, so this sets the resting text color.
        textColors[3] = color;
        updateTextColor();
    }

    public void setSelectedTextColor(int color) {
        // Indices 0 to 2 are the selected, focused and pressed entries.
        for (int i = 0; i < 3; i++) {
            textColors[i] = color;
        }

        updateTextColor();
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        updateBackground();
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        updateBackground();
    }

    public void setBackgroundCorner(int corner) {
        // The argument is in dp and scaled here, unlike the XML attribute, which
        // getDimensionPixelSize already returns in pixels.
        cornerRadius = (int) (corner * density);
        updateBackground();
    }

    public void setBackgroundStrokeWidth(int width) {
        strokeWidth = (int) (width * density);
        updateBackground();
    }

    public void setBackgroundStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

    private void updateTextColor() {
        // ColorStateList is immutable, so a new one is built from the current arrays on every
        // update.
        ColorStateList colorStateList = new ColorStateList(stateColors, textColors);
        setTextColor(colorStateList);
    }

    private void updateBackground() {
        normalDrawable.setCornerRadius(cornerRadius);
        normalDrawable.setStroke(strokeWidth, strokeColor);
        normalDrawable.setColor(normalBackgroundColor);

        selectedDrawable.setCornerRadius(cornerRadius);
        // The selected drawable's stroke uses selectedBackgroundColor, so its border matches its
        // fill, and strokeColor with its setter affects only the normal drawable.
        selectedDrawable.setStroke(strokeWidth, selectedBackgroundColor);
        selectedDrawable.setColor(selectedBackgroundColor);

        // The first matching state wins here too, so normalState, which matches everything, is
        // added last. Each rebuild wraps the same two GradientDrawables in a new
        // StateListDrawable.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(pressedState, selectedDrawable);
        stateListDrawable.addState(focusedState, selectedDrawable);
        stateListDrawable.addState(selectedState, selectedDrawable);
        stateListDrawable.addState(normalState, normalDrawable);

        setBackgroundDrawable(stateListDrawable);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        density = getDensity(context);

        Resources.Theme theme = context.getTheme();
        // Indices 0 to 6 read the entries of R.styleable.ColorChangeButton by position, so the
        // order of entries there must match these assignments.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.ColorChangeButton,
                0, 0);
        try {
            normalBackgroundColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
            selectedBackgroundColor = typedArray.getColor(1, Color.parseColor("#ff5e5e"));
            selectedTextColor = typedArray.getColor(2, Color.parseColor("#ff5e5e"));
            normalTextColor = typedArray.getColor(3, Color.parseColor("#ffffff"));

            // The defaults are scaled by density: at density 3.0 the corner is 24 px and the
            // stroke is 3 px.
            cornerRadius = typedArray.getDimensionPixelSize(4, (int) (8 * density));
            strokeWidth = typedArray.getDimensionPixelSize(5, (int) (1 * density));
            strokeColor = typedArray.getColor(6, Color.parseColor("#ff5e5e"));
        } finally {
            // Recycling inside finally releases the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }
    }

    private float getDensity(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }
}
