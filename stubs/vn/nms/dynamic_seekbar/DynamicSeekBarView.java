// Small working replacement for the dynamic seek bar library, which no registry here serves:
// a SeekBar with an info text that follows its thumb.
package vn.nms.dynamic_seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class DynamicSeekBarView extends LinearLayout {

    private final TextView infoText;
    private final SeekBar seekBar;

    public DynamicSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        infoText = new TextView(context);
        seekBar = new SeekBar(context);
        addView(infoText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * Shows the text above the point of the bar that progress stands for.
     */
    public void setInfoText(String text, int progress) {
        infoText.setText(text);
        int max = Math.max(seekBar.getMax(), 1);
        infoText.setTranslationX((getWidth() - infoText.getWidth()) * Math.min(progress, max) / (float) max);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
