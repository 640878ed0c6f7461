/*
 * Builds a pair of items, each pairing an icon bitmap with its index and its cached pixel width
 * and height. createSlides is the only way to obtain instances, and it always returns two. Index 0
 * carries the left icon and index 1 the right. The last touch x, position and value fields are
 * plain state that callers write and read; this class never interprets them.
 */
package app.slides;

import androidx.annotation.NonNull;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyverix.videoconverter.galaxy.R;

import java.util.List;
import java.util.Vector;

public class SlideItem {
    private Bitmap bitmap;
    private int bitmapHeight;
    private int bitmapWidth;
    private int index;
    private float lastTouchX;
    /**
     * Both start at 0 and change only through setPosition and setValue.
     */
    private float position = 0.0f;
    private float value = 0.0f;

    /**
     * Private, so every instance comes from createSlides and has a bitmap and an index set.
     */
    private SlideItem() {}

    private int getBitmapHeight() {
        return bitmapHeight;
    }

    /**
     * Reads only element 0, so the list must be non-empty; the list from createSlides always has
     * two items.
     */
    public static int getFirstHeight(@NonNull List<SlideItem> thumbs) {
        return thumbs.get(0).getBitmapHeight();
    }

    public static int getFirstWidth(@NonNull List<SlideItem> thumbs) {
        return thumbs.get(0).getBitmapWidth();
    }

    @NonNull
    public static List<SlideItem> createSlides(Resources resources) {
        List<SlideItem> slides = new Vector<>();
        // Makes exactly two items whose index equals their position in the list: i == 0 gets the
        // left icon and i == 1 the right.
        for (int i = 0; i < 2; i++) {
            SlideItem thumb = new SlideItem();
            thumb.setIndex(i);
            if (i == 0) {
                thumb.setBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_slide_left));
            } else {
                thumb.setBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_slide_right));
            }
            slides.add(thumb);
        }
        return slides;
    }

    /**
     * Records the width and height once, and the dimension getters return these stored values.
     */
    private void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
    }

    private void setIndex(int index) {
        this.index = index;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getIndex() {
        return this.index;
    }

    public float getLastTouchX() {
        return this.lastTouchX;
    }

    public float getPosition() {
        return this.position;
    }

    public float getValue() {
        return this.value;
    }

    public int getBitmapWidth() {
        return this.bitmapWidth;
    }

    public void setLastTouchX(float lastTouchX) {
        this.lastTouchX = lastTouchX;
    }

    public void setPosition(float pos) {
        this.position = pos;
    }

    public void setValue(float val) {
        this.value = val;
    }
}
