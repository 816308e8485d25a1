/*
 * Positions one drawable by its centre and keeps its bounds in step with every move, so it can be
 * drawn and hit-tested by its bounds. The constructor records the starting centre and size, and
 * reset() returns to them. This lets scale() and offset() be reapplied from a clean state without
 * the changes adding up. Selection is tracked as a flag and shown through the drawable's state
 * set.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawElement {

    private int centerX;

    private int centerY;

    private Drawable drawable;

    private Rect bounds;

    private boolean selected;

    /**
     * -1 means "use the drawable's intrinsic size", as the constructor resolves it.
     */
    private int width = -1;

    private int height = -1;

    private DrawElementClickListener listener;

    private int initialCenterX;

    private int initialCenterY;

    private int initialWidth;

    private int initialHeight;

    /**
     * Pass -1 for width or height to take the drawable's intrinsic size on that axis.
     */
    public DrawElement(int centerX, int centerY, int width, int height, Drawable drawable) {
        bounds = new Rect();

        this.centerX = centerX;
        this.centerY = centerY;

        this.drawable = drawable;

        if(width == -1) {
            this.width = this.drawable.getIntrinsicWidth();
        }
        else {
            this.width = width;
        }

        if(height == -1) {
            this.height= this.drawable.getIntrinsicHeight();
        }
        else {
            this.height = height;
        }

        // The drawable's bounds must be set before it is drawn, so they are computed at once from
        // the resolved size.
        updateBounds(centerX, centerY);

        initialCenterX = this.centerX;
        initialCenterY = this.centerY;
        initialWidth = this.width;
        initialHeight = this.height;
    }

    /**
     * Uses integer halves, so an odd size loses one pixel: a width of 5 gives half 2 and a bounds
     * width of 4.
     */
    private void updateBounds(int x, int y) {
        final int halfWidth = width / 2;
        final int halfHeight = height / 2;

        bounds.left = x - halfWidth;
        bounds.top = y - halfHeight;
        bounds.right = x + halfWidth;
        bounds.bottom = y + halfHeight;

        drawable.setBounds(bounds);
    }

    public Rect getBounds() {
        return bounds;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Moves only the centre, and the size stays the same. The compound assignment truncates to
     * int, so a centre of 15 scaled by 1.5 becomes 22.
     */
    public void scale(float widthScaleRate, float heightScaleRate) {
        centerX *= widthScaleRate;
        centerY *= heightScaleRate;

        updateBounds(centerX, centerY);
    }

    /**
     * Moves the center by the given pixels; the size stays the same.
     */
    public void offset(int dx, int dy) {
        centerX += dx;
        centerY += dy;

        updateBounds(centerX, centerY);
    }

    /**
     * Restores the state captured in the constructor, so a following scale() starts from the
     * original centre and not from an already scaled one.
     */
    public void reset() {
        centerX = initialCenterX;
        centerY = initialCenterY;
        width = initialWidth;
        height = initialHeight;

        updateBounds(centerX, centerY);
    }

    public void dispatchClick(View view, DrawElement element) {
        if(listener != null) {
            listener.onElementClick(view, element);
        }
    }

    public void setListener(DrawElementClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the drawable's look. The selected flag is left as it is.
     */
    public void setDrawableState(int[] states) {
        drawable.setState(states);
    }

    public void setSelected(boolean isSelected) {
        if(isSelected) {
            drawable.setState(new int[]{android.R.attr.state_selected});
        }
        else {
            drawable.setState(new int[] {android.R.attr.state_empty});
        }

        selected = isSelected;
    }

    public boolean isSelected() {
        return selected;
    }
}
