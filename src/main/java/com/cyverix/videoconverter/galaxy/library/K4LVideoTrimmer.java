/*
 * A compound view that keeps a start and an end time in milliseconds for one video. The range bar
 * reports handle values from 0 to 100, this view scales them against the length set through
 * setMaxDuration, and the labels show the result. Tapping the video toggles playback and starts a
 * check that re-posts itself through DelayedTaskRunner under one key and pauses at the end time;
 * destroy cancels that check. Call setMaxDuration, setInitVideoFilePath and setOnTrimVideoListener
 * before setVideoURI and before save is tapped, because setVideoURI copies the length into the end
 * time and save reads the path and the callback.
 */
package com.cyverix.videoconverter.galaxy.library;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.FormatPickerDialog;
import app.dialogs.ResolutionPickerDialog;
import app.videoconvert.util.ConvertCallback;
import app.videoconvert.util.DelayedTaskRunner;
import app.videoconvert.util.IntentKeys;
import app.videoconvert.util.MediaUtils;
import app.videoconvert.util.RangeSeekBarListener;
import app.videoconvert.util.VideoCropTask;

import com.cyverix.videoconverter.galaxy.R;

import java.io.File;

/**
 * Shows a video with a range bar over its whole length, the chosen output format and resolution,
 * and a save control that cuts the chosen range into Pictures/VideoConvert.
 */
public class K4LVideoTrimmer extends FrameLayout implements RangeSeekBarListener, View.OnClickListener {

    /**
     * The end check is posted and cancelled under this key, so pause and destroy can drop the
     * pending check by key alone.
     */
    private static final String TASK_KEY = "K4LVideoTrimmer";

    private final VideoView videoView;
    private final TextView startText;
    private final TextView endText;
    private final TextView formatText;
    private final TextView resolutionText;
    /**
     * Zero until setMaxDuration is called; while it is zero, every handle position maps to 0 ms.
     */
    private int durationMs;
    private int startMs;
    private int endMs;
    /**
     * Must be set before save is tapped, because new File(null) throws NullPointerException.
     */
    private String sourcePath;
    private ConvertCallback callback;

    /**
     * Pauses the video once it reaches the end of the range; until then it checks again when the
     * rest of the range should have played.
     */
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            // Example: with the end at 3500 ms and the position at 2000 ms, left is 1500, so the
            // next check runs 1500 ms later, when the range should have finished.
            int left = endMs - videoView.getCurrentPosition();
            if (left <= 0) {
                // Nothing is re-posted on this branch, so the chain of checks stops once the video
                // is paused.
                videoView.pause();
            } else {
                DelayedTaskRunner.post(TASK_KEY, this, left);
            }
        }
    };

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached straight into this view, so the children are found with this
        // view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
        videoView = findViewById(R.id.videoLoader);
        startText = findViewById(R.id.txtTimeStart);
        endText = findViewById(R.id.txtTimeEnd);
        formatText = findViewById(R.id.txtFormat);
        resolutionText = findViewById(R.id.txtResolution);
        ((RangeSeekBarView) findViewById(R.id.rangeSeekBar)).addOnRangeSeekBarListener(this);
        videoView.setOnClickListener(this);
        formatText.setOnClickListener(this);
        resolutionText.setOnClickListener(this);
        findViewById(R.id.txtSave).setOnClickListener(this);
    }

    public void setMaxDuration(int seconds) {
        // Values above 2,147,483 seconds overflow int.
        durationMs = seconds * 1000;
    }

    public void setInitVideoFilePath(String path) {
        sourcePath = path;
    }

    public void setOnTrimVideoListener(ConvertCallback convertCallback) {
        callback = convertCallback;
    }

    /**
     * Shows the video with the whole length chosen.
     */
    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
        startMs = 0;
        // Relies on setMaxDuration having run first; otherwise the end is 0 ms.
        endMs = durationMs;
        showTimes();
    }

    /**
     * Cancels the pending end-of-range check and stops the video.
     */
    public void destroy() {
        DelayedTaskRunner.cancel(TASK_KEY);
        videoView.stopPlayback();
    }

    private void showTimes() {
        // Milliseconds go in as decimal text, so 125000 comes out as 2:05.
        startText.setText(MediaUtils.formatDuration("" + startMs));
        endText.setText(MediaUtils.formatDuration("" + endMs));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoLoader:
                if (videoView.isPlaying()) {
                    DelayedTaskRunner.cancel(TASK_KEY);
                    videoView.pause();
                } else {
                    // Playback resumes from the current position, not from the start time. Running
                    // the check at once schedules the first stop from where the video stands.
                    videoView.start();
                    endCheck.run();
                }
                break;
            case R.id.txtFormat:
                FormatPickerDialog formatDialog = new FormatPickerDialog();
                // The sheet receives the label's current text, and a pick is written back into the
                // label only.
                formatDialog.setArguments(argument(IntentKeys.formatPhotoKey, formatText));
                formatDialog.setOnFormatPickedListener(new FormatPickerDialog.OnFormatPickedListener() {
                    @Override
                    public void onFormatPicked(String format) {
                        formatText.setText(format);
                    }
                });
                // The cast needs the view to sit in a FragmentActivity; any other host throws
                // ClassCastException.
                formatDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "format");
                break;
            case R.id.txtResolution:
                ResolutionPickerDialog resolutionDialog = new ResolutionPickerDialog();
                resolutionDialog.setArguments(argument(IntentKeys.formatResolutionKey, resolutionText));
                resolutionDialog.setOnResolutionPickedListener(new ResolutionPickerDialog.OnResolutionPickedListener() {
                    @Override
                    public void onResolutionPicked(String resolution) {
                        resolutionText.setText(resolution);
                    }
                });
                resolutionDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "resolution");
                break;
            case R.id.txtSave:
                File source = new File(sourcePath);
                String name = source.getName();
                // The extension is cut only at a last dot that comes after the first character:
                // clip.mp4 becomes clip, and .hidden stays whole.
                if (name.lastIndexOf('.') > 0) {
                    name = name.substring(0, name.lastIndexOf('.'));
                }
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoConvert");
                // The folder path is passed with a trailing separator, and the format is passed as
                // the label reads, such as AVI.
                new VideoCropTask(getContext(), source, folder.getPath() + File.separator, startMs, endMs,
                        callback, name, formatText.getText().toString()).execute();
                break;
            default:
                break;
        }
    }

    private static Bundle argument(String key, TextView current) {
        Bundle arguments = new Bundle();
        arguments.putString(key, current.getText().toString());
        return arguments;
    }

    @Override
    public void onStartThumbTouched(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    @Override
    public void onEndThumbTouched(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    @Override
    public void onStartThumbReleased(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Only releasing the start handle seeks, so the preview shows the new start; moving the
        // end handle changes no frame.
        videoView.seekTo(startMs);
    }

    @Override
    public void onEndThumbReleased(RangeSeekBarView rangeSeekBarView, int index, float value) {
    }

    /**
     * Values run from 0 to 100 over the whole length, so the range never spans more than it.
     */
    @Override
    public void onSeekValueChanged(int index, int position, float value) {
        // Example: a value of 50 with a 5000 ms length gives 2500 ms; the cast truncates the float
        // product.
        int ms = (int) (value * durationMs / 100);
        if (index == 0) {
            startMs = ms;
        } else {
            endMs = ms;
        }
        showTimes();
    }
}
