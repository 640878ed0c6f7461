/*
 * Plays one media file, whose path arrives in the launching Intent, on a SurfaceView and offers
 * share, rate and delete actions for it. Once the surface exists, surfaceCreated builds and
 * prepares a MediaPlayer; the play and pause views then pause or resume it, and after onPause has
 * released it a tap on the pause view rebuilds it through startPlayback. While a player exists,
 * progressUpdater reposts itself every 50 ms to copy the position to the seek bar, and releasing
 * the seek bar moves the player. The mediaPlayer field is the shared state: each path that
 * releases, stops or resets the player sets it to null, and the runnable and handlers test it
 * before use.
 */
package com.cyverix.videoconverter.galaxy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.videoconvert.util.MediaUtils;

import com.cyverix.videoconverter.galaxy.R;

import java.io.File;
import java.io.IOException;

import vn.nms.dynamic_seekbar.DynamicSeekBarView;

public class PlayMediaOftenConvertActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener {

    /**
     * Null whenever no player is live; the progress runnable and the click, seek and prepared
     * handlers check it before using it.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Created with the activity on the main thread, so progressUpdater runs on the UI thread and
     * may update views directly.
     */
    private Handler handler = new Handler();
    private String folderPath;
    private ImageView pauseButton;
    private ImageView playButton;
    private TextView durationText;
    private DynamicSeekBarView seekBar;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady = false;
    private ImageView backButton;
    private Button cancelButton;
    private Button okButton;
    /**
     * Position in ms stored when the play view pauses the player, and sought back to when the
     * pause view resumes it.
     */
    private int pausedPosition;
    private ImageView homeButton;
    private TextView titleText;
    private LinearLayout deleteLayout;
    private LinearLayout shareLayout;
    private LinearLayout rateLayout;
    private String title;
    private String timeText;

    /**
     * Copies the current position to the seek bar and its label, then reposts itself; the loop
     * ends on its own once mediaPlayer is null, or when a caller removes it from the handler.
     * Example: at 65,000 ms the bar's progress becomes 65000, against a max equal to the duration
     * in ms.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(currentPosition);
                seekBar.setInfoText(MediaUtils.formatDuration(currentPosition + ""), currentPosition);
                postProgressUpdate();
            }
        }
    };

    /**
     * Needs initViews to have run first, since every view used here is looked up there.
     */
    private void setClickListeners() {
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        seekBar.setSeekBarChangeListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        titleText.setText(title);
    }

    /**
     * Requires the launching Intent to carry extras, because getExtras() is used without a null
     * check. KEY_TIME is only checked here: a duration that formats as 00:00 shows the
     * failed-conversion toast, but the screen still opens. The holder callback is registered after
     * folderPath is read, so surfaceCreated always finds the path set.
     */
    private void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        folderPath = bundle.getString("KEY_INTENT_PATH_FOLDER_OFTEN");
        timeText = bundle.getString("KEY_TIME");
        if(MediaUtils.formatDuration(timeText).equals("00:00"))
            Toast.makeText(this, getString(R.string.fail_convertible), Toast.LENGTH_LONG).show();
        surfaceView = findViewById(R.id.vdConvertVideoPlayOftenConvert);
        playButton = findViewById(R.id.imgPlayFragmentPlayOftenConvert);
        pauseButton = findViewById(R.id.imgPauseFragmentPlayOftenConvert);
        durationText = findViewById(R.id.txtNumberSnapFragmentPlayOftenConvert);
        backButton = findViewById(R.id.imgBackPlayVideoOftenConvert);
        seekBar = findViewById(R.id.defaultSeekBarPlayOftenConvert);
        homeButton = findViewById(R.id.imgHomePlayOftenConvert);
        shareLayout = findViewById(R.id.lnSharePlayOftenConvert);
        rateLayout = findViewById(R.id.lnRatePlayOftenConvert);
        deleteLayout = findViewById(R.id.lnDeletePlayOftenConvert);
        titleText = findViewById(R.id.txtTitlePlayVideoOftenConvert);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

    }

    /**
     * Builds a new player and prepares it synchronously, so duration is valid right after
     * prepare(). If the source throws IOException, the player is released, so the next tap tries
     * again.
     */
    private void startPlayback(String path) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The display is attached only after prepare has returned, and the duration read below
            // is valid only after prepare.
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The bar's max is the duration in ms, so any progress value can be passed straight to
            // seekTo.
            seekBar.setMax(mediaPlayer.getDuration());
            durationText.setText("" + MediaUtils.formatDuration(mediaPlayer.getDuration() + ""));
            // At the end of playback this listener stops and releases the player, leaving
            // mediaPlayer null, so the next tap on the pause view calls startPlayback again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayback();
                }
            });
            mediaPlayer.start();
            // Starts the 50 ms progress loop for the new player.
            postProgressUpdate();
        } catch (IOException e) {
            releasePlayer();
        }
    }

    /**
     * Does nothing when no player exists, so onPause, onDestroy and the failure paths can call it
     * without their own check.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Called from the completion listener of a player built by startPlayback, so mediaPlayer is
     * non-null here. The duration is read for the label before release, and the pending progress
     * tick is removed before the field is nulled. Clearing FLAG_KEEP_SCREEN_ON lets the screen
     * sleep again.
     */
    private void stopPlayback() {
        durationText.setText("" + MediaUtils.formatDuration(mediaPlayer.getDuration() + ""));
        playButton.setImageResource(R.drawable.ic_play);
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A 50 ms delay gives about 20 seek-bar updates per second.
     */
    private void postProgressUpdate() {
        handler.postDelayed(progressUpdater, 50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackPlayVideoOftenConvert:
                finish();
                break;
            case R.id.imgHomePlayOftenConvert:
                Intent homeIntent = new Intent(PlayMediaOftenConvertActivity.this, MainActivity.class);
                startActivity(homeIntent);
                finish();
                break;
            // A tap on the play view pauses a live player and stores its position; with no player
            // it does nothing.
            case R.id.imgPlayFragmentPlayOftenConvert:
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    pausedPosition = mediaPlayer.getCurrentPosition();
                    MediaUtils.showPauseButton(pauseButton, playButton);
                }
                break;
            // A tap on the pause view resumes from pausedPosition when a player exists. Otherwise
            // it builds a new one from folderPath, which is how playback restarts after onPause or
            // after completion.
            case R.id.imgPauseFragmentPlayOftenConvert:
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(pausedPosition);
                    mediaPlayer.start();
                    MediaUtils.showPlayButton(pauseButton, playButton);
                } else {
                    startPlayback(folderPath);
                }
                break;
            case R.id.lnSharePlayOftenConvert:
                MediaUtils.shareVideo(this,folderPath);
                break;
            case R.id.lnRatePlayOftenConvert:
                MediaUtils.rateApp(this);
                break;
            // The file is deleted only when the dialog's OK button is pressed. The path is then
            // passed to MediaUtils.scanMediaFile and the activity closes; cancel only dismisses
            // the dialog.
            case R.id.lnDeletePlayOftenConvert:
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_delete);
                cancelButton = dialog.findViewById(R.id.btCancelDialogDelete);
                okButton = dialog.findViewById(R.id.btOkeDialogDelete);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file=new File(folderPath);
                        file.delete();
                        MediaUtils.scanMediaFile(PlayMediaOftenConvertActivity.this,folderPath);
                        finish();
                        dialog.cancel();
                    }
                });
                MediaUtils.setDialogFullWidth(dialog);
                break;
        }
    }

    /**
     * The layout must be set before initViews, whose findViewById lookups depend on it, and
     * initViews must precede setClickListeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_media_often_convert);
        initViews();
        setClickListeners();
    }

    /**
     * Releases the player and drops any pending progress tick, so no update reaches the views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Leaving the screen frees the player and switches the buttons to match. onResume rebuilds
     * nothing, so playback restarts only through a tap on the pause view.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        MediaUtils.showPauseButton(pauseButton, playButton);
    }

    /**
     * Acts only when the duration is positive. It sets progress and max, starts playback and
     * replaces the completion listener with one that returns the seek bar to 0 and sets
     * mediaPlayer to null.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            seekBar.setMax(mediaPlayer.getDuration());
            MediaUtils.showPlayButton(pauseButton, playButton);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer = null;
                    seekBar.setInfoText(MediaUtils.formatDuration("0"), 0);
                    MediaUtils.showPauseButton(pauseButton, playButton);
                    seekBar.setProgress(0);
                }
            });
            mediaPlayer.start();
        }

    }

    /**
     * Removes the pending tick and posts a new one, so only one progress loop stays scheduled
     * while the bar changes; the label shows the new progress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressUpdater);
            this.seekBar.setInfoText(MediaUtils.formatDuration(progress + ""), progress);
            durationText.setText("" + MediaUtils.formatDuration(mediaPlayer.getDuration() + ""));
            postProgressUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the finger lifts, using the bar's progress as a millisecond position, since
     * its max is the duration.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.seekTo(seekBar.getProgress());
            this.seekBar.setInfoText(MediaUtils.formatDuration(seekBar.getProgress() + ""), seekBar.getProgress());
            postProgressUpdate();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceReady flips on every creation. The first creation prepares a player, the second
        // only resets the flag, the third prepares again, and so on. A failed preparation leaves
        // the flag as it was.
        if (!surfaceReady) {
            mediaPlayer = new MediaPlayer();
            // Unlike startPlayback, the display is attached here before the data source is set and
            // prepared.
            mediaPlayer.setDisplay(surfaceHolder);
            try {
                mediaPlayer.setDataSource(folderPath);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Only the total length is shown; playback does not start here.
                durationText.setText("" + MediaUtils.formatDuration(mediaPlayer.getDuration() + ""));
            } catch (IOException e) {
                e.printStackTrace();
                // No unprepared player is kept: a tap on the pause view builds one again.
                releasePlayer();
                return;
            }
            // Resizes the SurfaceView to the video's pixel size, centred; the FrameLayout params
            // assume the view sits in a FrameLayout.
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    surfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER));
                }
            });
            surfaceReady = true;
        } else {
            surfaceReady = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
