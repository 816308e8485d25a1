/*
 * An ImageView that draws a list of DrawElements over its image and maps them from the image's own
 * pixel space into view space. When it is measured for a new image or its size changes, each
 * element is reset and then scaled and shifted to match how the scale type places the drawable.
 * Touches are hit-tested against element bounds. Pressed, selected and empty drawable states give
 * feedback, a click goes to the element's listener on release inside it, and a touch on empty
 * space goes to the not-touch listener.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

public class SizeAwareImageView extends ImageView {

    private List<DrawElement> drawElements;

    /**
     * Cleared when a new image is set, so that the next measure pass rescales the elements once
     * for it.
     */
    private boolean sizeApplied;

    /**
     * The element pressed in the current gesture, or null when the press missed or hit an already
     * selected element.
     */
    private DrawElement pressedElement;

    private NotTouchDrawElementListener notTouchListener;

    public SizeAwareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SizeAwareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareImageView(Context context) {
        super(context);
    }

    public void setDrawElements(List<DrawElement> elements) {
        drawElements = elements;
    }

    public List<DrawElement> getDrawElementList() {
        return drawElements;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(!sizeApplied) {
            sizeApplied = true;
            applyScale(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * The scale factors map intrinsic drawable pixels to view pixels. The offset is then added
     * after scaling.
     */
    private void applyScale(int width, int height) {
        Drawable drawable = getDrawable();
        if(drawable == null) {
            return;
        }

        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();

        float widthScaleRate;
        float heightScaleRate;
        int offsetX = 0;
        int offsetY = 0;

        if(getScaleType() == ImageView.ScaleType.FIT_XY) {
            // This mode stretches each axis on its own. A 200x100 drawable in a 400x300 view gives
            // 2.0 and 3.0.
            widthScaleRate = (float)width / bitmapWidth;
            heightScaleRate = (float)height / bitmapHeight;
        }
        else if(getScaleType() == ImageView.ScaleType.FIT_START ||
                getScaleType() == ImageView.ScaleType.FIT_CENTER ||
                getScaleType() == ImageView.ScaleType.FIT_END) {
            // These modes keep the aspect ratio, so the smaller factor is used for both axes. A
            // 200x100 drawable in a 400x100 view gives 1.0 and 1.0.
            widthScaleRate = Math.min((float)width / bitmapWidth, (float)height / bitmapHeight);
            heightScaleRate = widthScaleRate;
            // FIT_CENTER centres the drawable in the space left over and FIT_END puts it at the
            // end, so there it moves 100 or 200 to the right.
            if(getScaleType() != ImageView.ScaleType.FIT_START) {
                int parts = getScaleType() == ImageView.ScaleType.FIT_CENTER ? 2 : 1;
                offsetX = (int)((width - bitmapWidth * widthScaleRate) / parts);
                offsetY = (int)((height - bitmapHeight * heightScaleRate) / parts);
            }
        }
        else {
            // Other scale types are treated as unscaled and unshifted.
            widthScaleRate = 1;
            heightScaleRate = 1;
        }

        // The order matters: reset, then scale, then offset. Without reset, each call would
        // multiply centres already scaled by an earlier call.
        for(DrawElement drawElement : drawElements) {
            drawElement.reset();
            drawElement.scale(widthScaleRate, heightScaleRate);
            drawElement.offset(offsetX, offsetY);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        // Runs on every size change, while the onMeasure path runs only once per image.
        applyScale(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(drawElements == null) {
            return;
        }

        // Drawn in list order after the image, so later elements appear on top of earlier ones.
        for(DrawElement drawable : drawElements) {
            drawable.getDrawable().draw(canvas);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // Forces the next onMeasure to rescale for the new drawable's intrinsic size.
        sizeApplied = false;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        sizeApplied = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int)event.getX();
        final int y = (int)event.getY();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // findElementAt also switches the hit element to the pressed state and redraws it.
                pressedElement = findElementAt(x, y);
                if(pressedElement != null) {
                    if(pressedElement.isSelected()) {
                        // A press on an already selected element keeps it shown as selected. It is
                        // dropped, so the release dispatches no click.
                        pressedElement.setDrawableState(new int[]{android.R.attr.state_selected});
                        pressedElement = null;
                    }
                }
                else if(notTouchListener != null) {
                    notTouchListener.onNotTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Leaving the bounds only clears the pressed look. pressedElement is kept, so
                // moving back inside before release still clicks.
                if(pressedElement != null && !pressedElement.getBounds().contains(x, y)) {
                    if(!pressedElement.isSelected()) {
                        pressedElement.setDrawableState(new int[]{android.R.attr.state_empty});
                    }

                    invalidate(pressedElement.getBounds());
                }
                break;

            case MotionEvent.ACTION_UP:
                if(pressedElement != null) {
                    // The click fires only if the release point is inside the element bounds.
                    if(pressedElement.getBounds().contains(x, y)) {
                        pressedElement.dispatchClick(this, pressedElement);
                    }
                }
                break;
        }

        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public void setOnNotTouchDrawElementListener(NotTouchDrawElementListener listener) {
        notTouchListener = listener;
    }

    /**
     * Returns the first element in list order whose bounds contain the point, so where elements
     * overlap the earliest wins.
     */
    private DrawElement findElementAt(int x, int y) {
        for(DrawElement element : drawElements) {
            if(element.getBounds().contains(x, y)) {
                element.setDrawableState(new int[]{android.R.attr.state_pressed});
                invalidate(element.getBounds());
                return element;
            }
        }

        return null;
    }
}
