/*
 * Callbacks for touching and releasing the start and end thumbs of a RangeSeekBarView, each given
 * the view, the thumb index and its value.
 */
package app.videoconvert.util;

import com.cyverix.videoconverter.galaxy.library.RangeSeekBarView;

public interface RangeSeekBarTouchListener
{
    void onStartTouch(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onEndTouch(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onStartRelease(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onEndRelease(RangeSeekBarView rangeSeekBarView, int index, float value);
}
