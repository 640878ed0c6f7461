/*
 * Callbacks from a RangeSeekBarView: touch and release of the start and end thumbs, each with the
 * thumb index and value, plus a thumb's value change with its position.
 */
package app.videoconvert.util;

import com.cyverix.videoconverter.galaxy.library.RangeSeekBarView;

public interface RangeSeekBarListener
{
    void onStartThumbTouched(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onEndThumbTouched(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onStartThumbReleased(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onEndThumbReleased(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekValueChanged(int index, int position, float value);
}
