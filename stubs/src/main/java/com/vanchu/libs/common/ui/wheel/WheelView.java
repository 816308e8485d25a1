// Stand-in for the maker's wheel picker library (com.vanchu.libs): a vertical picker wheel of WheelAdapter items.
package com.vanchu.libs.common.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's items with the current one centred between two lines. A vertical drag or
 * fling moves the items and settles on one; a cyclic wheel wraps from the last item to the first.
 * Each change of the current item, by touch or by setCurrentItem, is told to the changing listeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 18;
    private static final int SETTLE_DURATION = 200;
    private static final int FRAME_DELAY = 16;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private Paint itemPaint;
    private Paint currentPaint;
    private Paint linePaint;
    private int itemHeight;

    // Pixels the items are moved down from their resting place, within one item of it.
    private int offset = 0;
    private Scroller scroller;
    private int lastScrollY;
    private boolean flinging;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private Handler handler = new Handler();
    private Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            stepAnimation();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(textSize);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(0xff999999);
        currentPaint = new Paint(itemPaint);
        currentPaint.setColor(0xff333333);
        currentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        linePaint = new Paint();
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(Math.max(1, textSize / 16));
        itemHeight = (int) (textSize * 2.2f);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Keeps the current index, even past the end of a shorter adapter: the caller moves it.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index out of range wraps on a cyclic wheel and is held to the first or last item otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = wrap(index, count);
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        stopAnimation();
        offset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        index %= count;
        return index < 0 ? index + count : index;
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Moves the items by dy pixels (down when positive); each whole item passed changes the current
     * item. A wheel that is not cyclic stops at its first and last items.
     */
    private void scrollItems(int dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        if (!cyclic) {
            int maxOffset = currentItem * itemHeight;
            int minOffset = -(count - 1 - currentItem) * itemHeight;
            offset = Math.max(minOffset, Math.min(offset, maxOffset));
        }
        int passed = offset / itemHeight;
        if (passed != 0) {
            offset -= passed * itemHeight;
            int index = currentItem - passed;
            changeCurrentItem(cyclic ? wrap(index, count) : index);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    lastTouchY += dy;
                    scrollItems(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    private void fling(int velocity) {
        flinging = true;
        lastScrollY = 0;
        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        handler.post(animationStep);
    }

    /**
     * Moves the items to the nearest resting place.
     */
    private void settle() {
        flinging = false;
        int target = 0;
        if (offset > itemHeight / 2) {
            target = itemHeight;
        } else if (offset < -itemHeight / 2) {
            target = -itemHeight;
        }
        if (offset == target) {
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, target - offset, SETTLE_DURATION);
        handler.post(animationStep);
    }

    private void stepAnimation() {
        boolean running = scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        scrollItems(y - lastScrollY);
        lastScrollY = y;
        if (running && !scroller.isFinished()) {
            handler.postDelayed(animationStep, FRAME_DELAY);
        } else if (flinging) {
            settle();
        }
    }

    private void stopAnimation() {
        handler.removeCallbacks(animationStep);
        scroller.forceFinished(true);
        flinging = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        int width = (int) (currentPaint.measureText("0") * length) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        int count = getItemsCount();
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            Paint paint = currentPaint;
            if (i != 0) {
                paint = itemPaint;
                // items fade out towards the edges
                float distance = Math.min(1f, Math.abs(y - centerY) / (half * itemHeight));
                paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            }
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
