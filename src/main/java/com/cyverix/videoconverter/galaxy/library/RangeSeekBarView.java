/*
 * Each handle is a SlideItem that holds a value from 0 to 100, a pixel position and the x of the
 * last touch. onSizeChanged turns values into positions. On a touch, down picks the nearer handle,
 * each move drags it by the finger's movement while keeping the two handles in order, and every
 * listener hears about the down, each move and the up. The bar's height is always one handle's
 * height.
 */
package com.cyverix.videoconverter.galaxy.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.slides.SlideItem;
import app.videoconvert.util.RangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two handles, index 0 the start and 1 the end. Values run from 0 to 100 along the bar,
 * and the start never passes the end.
 */
public class RangeSeekBarView extends View {

    private final List<SlideItem> thumbs;
    private final List<RangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint trackPaint = new Paint();
    private final Paint rangePaint = new Paint();
    /**
     * Both handles are measured from the first slide, so they are taken to be the same size.
     */
    private final int thumbWidth;
    private final int thumbHeight;
    /**
     * Zero until the first layout; a move then gives value 0 instead of dividing by zero.
     */
    private float pixelRangeMax;
    /**
     * Holds -1 outside a drag, so a move or an up that has no down before it is ignored.
     */
    private int currentThumb = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0 and 1 are read directly, so createSlides must return at least two items.
        thumbs = SlideItem.createSlides(context.getResources());
        thumbWidth = SlideItem.getFirstWidth(thumbs);
        thumbHeight = SlideItem.getFirstHeight(thumbs);
        // The end handle starts at the far right, so the first range is the whole bar.
        thumbs.get(1).setValue(100);
        trackPaint.setColor(0xFFBDBDBD);
        rangePaint.setColor(0xFF90CAF9);
    }

    public void addOnRangeSeekBarListener(RangeSeekBarListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), thumbHeight);
    }

    /**
     * A handle's position is the left edge of its bitmap, from 0 to the width less one handle.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 500 and a handle width of 40 give 460, so a value of 50 sits at 230.
        // This runs on every resize, so values hold and positions follow them.
        pixelRangeMax = w - thumbWidth;
        for (SlideItem thumb : thumbs) {
            thumb.setPosition(thumb.getValue() * pixelRangeMax / 100);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, thumbHeight / 3f, getWidth(), thumbHeight * 2 / 3f, trackPaint);
        canvas.drawRect(thumbs.get(0).getPosition() + thumbWidth, 0, thumbs.get(1).getPosition(), thumbHeight, rangePaint);
        for (SlideItem thumb : thumbs) {
            canvas.drawBitmap(thumb.getBitmap(), thumb.getPosition(), 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down anywhere on the bar grabs one handle, even far from both.
                currentThumb = nearestThumb(x);
                SlideItem touched = thumbs.get(currentThumb);
                touched.setLastTouchX(x);
                for (RangeSeekBarListener listener : listeners) {
                    if (currentThumb == 0) {
                        listener.onStartThumbTouched(this, 0, touched.getValue());
                    } else {
                        listener.onEndThumbTouched(this, 1, touched.getValue());
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb < 0) {
                    return false;
                }
                SlideItem moved = thumbs.get(currentThumb);
                float min = currentThumb == 0 ? 0 : thumbs.get(0).getPosition();
                float max = currentThumb == 0 ? thumbs.get(1).getPosition() : pixelRangeMax;
                // Movement is measured from the last touch, so grabbing a handle off center does
                // not make it jump. Example: position 100, last x 120 and the finger at 150 give
                // 130. The result is then clamped so the start stays left of the end, and the end
                // stays right of the start and within pixelRangeMax.
                float position = Math.max(min, Math.min(max, moved.getPosition() + x - moved.getLastTouchX()));
                moved.setPosition(position);
                // Example: position 230 out of 460 gives value 50.
                moved.setValue(pixelRangeMax > 0 ? position * 100 / pixelRangeMax : 0);
                moved.setLastTouchX(x);
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeekValueChanged(currentThumb, (int) position, moved.getValue());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentThumb < 0) {
                    return false;
                }
                SlideItem released = thumbs.get(currentThumb);
                for (RangeSeekBarListener listener : listeners) {
                    if (currentThumb == 0) {
                        listener.onStartThumbReleased(this, 0, released.getValue());
                    } else {
                        listener.onEndThumbReleased(this, 1, released.getValue());
                    }
                }
                currentThumb = -1;
                return true;
            default:
                return false;
        }
    }

    /**
     * The handle whose middle is nearer to x; where both stand on one spot, the side of x decides.
     */
    private int nearestThumb(float x) {
        float startDistance = Math.abs(x - thumbs.get(0).getPosition() - thumbWidth / 2f);
        float endDistance = Math.abs(x - thumbs.get(1).getPosition() - thumbWidth / 2f);
        if (startDistance == endDistance) {
            // Example: two handles 40 wide, both at 230, share a center at 250, so x 240 takes the
            // start and x 260 the end. An x exactly midway between two different centers lies
            // right of the start's center, so it takes the end.
            return x < thumbs.get(0).getPosition() + thumbWidth / 2f ? 0 : 1;
        }
        return startDistance < endDistance ? 0 : 1;
    }
}
