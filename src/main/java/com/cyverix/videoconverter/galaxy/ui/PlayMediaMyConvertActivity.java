/*
 * Plays one converted video file inside a SurfaceView and offers back, home, share, delete and
 * re-convert actions for it. bindViews reads the file path from the launching intent and registers
 * for surface callbacks. The first surfaceCreated prepares a MediaPlayer on that path, and
 * onPrepared, once called, starts it. The methods share the mediaPlayer field and the
 * currentPosition offset: tap handlers pause, resume or rebuild the player, progressRunnable
 * copies its position into the seek bar every 50 ms, and lifecycle callbacks release it. After
 * onPause the player is gone, and a tap on the pause view rebuilds it from currentPosition.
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

import app.videoconvert.common.core.callback.ActionDispatcher;
import app.network.ItemActionListener;
import app.videoconvert.util.MediaUtils;

import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ads.MyBaseActivityWithAds;

import java.io.File;
import java.io.IOException;

import vn.nms.dynamic_seekbar.DynamicSeekBarView;

/**
 * Acts as its own listener for clicks, surface events, seek bar changes and player preparation, so
 * every callback reads and writes the same fields.
 */
public class PlayMediaMyConvertActivity extends MyBaseActivityWithAds implements
        MediaPlayer.OnPreparedListener, View.OnClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    public String time;
    private String filePath;
    private SurfaceHolder surfaceHolder;
    private SurfaceView videoSurface;
    private ImageView playImageView;
    private ImageView pauseImageView;
    private TextView durationText;
    /**
     * Playback offset in milliseconds used to resume. progressRunnable and the pause tap update
     * it, completion resets it to 0, and every rebuilt player seeks to it. Example: pausing at
     * 12340 ms, then tapping resume after onPause released the player, makes startPlayback seek to
     * 12340.
     */
    private int currentPosition = 0;
    private ImageView backImageView;
    private DynamicSeekBarView seekBar;
    private ImageView homeImageView;
    private LinearLayout shareLayout;
    private LinearLayout deleteLayout;
    private LinearLayout changeConvertLayout;
    private Button cancelButton;
    private Button okButton;
    private String title;
    private TextView titleText;
    /**
     * Null when no player exists (before surface creation, after release or after completion); the
     * tap handlers and progressRunnable branch on that.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Created during construction on the main thread, so progressRunnable runs on the UI thread
     * and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Set after surfaceCreated builds a player and in onStop; surfaceCreated flips it back to
     * false.
     */
    private boolean needsPlayerInit = false;

    /**
     * Needs the views that bindViews looks up, so it must run after bindViews.
     */
    private void setUpListeners() {
        pauseImageView.setOnClickListener(this);
        playImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        homeImageView.setOnClickListener(this);
        seekBar.setSeekBarChangeListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        changeConvertLayout.setOnClickListener(this);
        titleText.setText(title);
    }

    /**
     * getExtras() is dereferenced directly, so the launching intent must carry extras;
     * KEY_INTENT_NAME_FOLDER holds the full path of the video to play.
     */
    private void bindViews() {
        Bundle mData = getIntent().getExtras();
        filePath = mData.getString("KEY_INTENT_NAME_FOLDER");
        time = mData.getString("KEY_TIME");
        videoSurface = findViewById(R.id.vdConvertVideo);
        playImageView = findViewById(R.id.imgPlayFragment);
        pauseImageView = findViewById(R.id.imgPauseFragment);
        durationText = findViewById(R.id.txtNumberSnapFragment);
        backImageView = findViewById(R.id.imgBackPlayVideo);
        seekBar = findViewById(R.id.defaultSeekBar);
        homeImageView = findViewById(R.id.imgHomePlay);
        shareLayout = findViewById(R.id.lnShare);
        changeConvertLayout = findViewById(R.id.lnChangeConvert);
        deleteLayout = findViewById(R.id.lnDelete);
        titleText = findViewById(R.id.txtTitlePlayVideo);
        // Registering here makes surfaceCreated fire once the surface exists, which is where the
        // first player is built.
        surfaceHolder = videoSurface.getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Builds and prepares a player on filePath the same way surfaceCreated does, but also seeks to
     * currentPosition. needsPlayerInit is set whether or not preparation succeeded.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(surfaceHolder);

        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // getDuration is in milliseconds and is turned into a String by concatenation before
            // formatting.
            durationText.setText(MediaUtils.formatDuration("" + mediaPlayer.getDuration()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER);
                videoSurface.setLayoutParams(lp);
            }
        };
        needsPlayerInit = true;
    }

    /**
     * Builds and starts a new player for url, resuming at currentPosition. On IOException the
     * player is released, so the next tap tries again.
     */
    private void startPlayback(String url) {

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();

            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The seek bar range is the duration in milliseconds, matching the positions
            // progressRunnable writes into it.
            seekBar.setMax(mediaPlayer.getDuration());
            durationText.setText(MediaUtils.formatDuration("" + mediaPlayer.getDuration()));
            // On completion this player is disposed of through stopPlayback, and the next start
            // begins at 0.
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            stopPlayback();
                            currentPosition = 0;
                        }
                    });

            // Seeking again right before start() makes playback begin at currentPosition.
            mediaPlayer.seekTo(currentPosition);

            mediaPlayer.start();
            // Starts the 50 ms polling loop, which keeps the seek bar moving while mediaPlayer is
            // non-null.
            postProgressUpdate();
        } catch (IOException e) {
            releasePlayer();
        }

    }

    /**
     * The null check makes repeat calls do nothing; clearing the field also makes progressRunnable
     * stop on its next run.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Requires a non-null mediaPlayer. It shows the play icon, stops polling and fully disposes of
     * the player, so the next resume tap goes through startPlayback.
     */
    private void stopPlayback() {
        playImageView.setImageResource(R.drawable.ic_play);
        handler.removeCallbacks(progressRunnable);
        // read the duration while the player still exists
        durationText.setText(MediaUtils.formatDuration("" + mediaPlayer.getDuration()));
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        // When playback stops, re-enable screen timeout
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Copies the player position into currentPosition and into the seek bar with formatted info
     * text, then reposts itself. Once mediaPlayer is null it stops rescheduling. Example: at 61000
     * ms the bar gets progress 61000 and the text formatDuration("61000").
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                int pos = mediaPlayer.getCurrentPosition();
                currentPosition = pos;
                seekBar.setProgress(pos);
                seekBar
                        .setInfoText(MediaUtils.formatDuration("" + pos), pos);

                postProgressUpdate();
            }
        }
    };

    /**
     * Each call adds one pending run, so callers that may already have one pending remove it
     * first, as the seek bar callbacks do.
     */
    private void postProgressUpdate() {
        handler.postDelayed(progressRunnable, 50);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This view is the one shown while playing. Tapping it pauses and stores the position,
            // so a later resume or rebuild can seek back to it.
            case R.id.imgPlayFragment:
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    currentPosition = mediaPlayer.getCurrentPosition();
                    MediaUtils.showPauseButton(pauseImageView, playImageView);
                }
                break;
            // The listener given to ActionDispatcher reopens MyVideoConvertActivity with
            // CLEAR_TOP, which removes activities above an existing instance of it.
            case R.id.imgBackPlayVideo:
                ActionDispatcher.dispatch(new ItemActionListener() {

                    @Override
                    public void onItemAction(Object item, int action) {
                        Intent mIntent = new Intent(PlayMediaMyConvertActivity.this.getApplicationContext(), MyVideoConvertActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PlayMediaMyConvertActivity.this.startActivity(mIntent);
                    }
                });
                break;
            // Resumes the existing player from currentPosition. When the player was released by
            // onPause, completion or a failed prepare, it builds a new one through startPlayback
            // instead.
            case R.id.imgPauseFragment:
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(currentPosition);
                    mediaPlayer.start();
                    MediaUtils.showPlayButton(pauseImageView, playImageView);
                } else {
                    startPlayback(filePath);
                }
                break;
            case R.id.imgHomePlay:

                // Finishing here keeps back navigation from returning to this screen.
                Intent mHomeIntent = new Intent(PlayMediaMyConvertActivity.this, MainActivity.class);
                startActivity(mHomeIntent);
                finish();
                break;
            case R.id.lnShare:
                MediaUtils.shareVideo(PlayMediaMyConvertActivity.this, filePath);
                break;
            case R.id.lnDelete:
                // A new confirmation dialog is built on each tap; cancel only closes it.
                final Dialog dialog = new Dialog(PlayMediaMyConvertActivity.this);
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
                        // Confirming removes the file and asks MediaUtils to rescan the path so
                        // media listings drop it. It then returns to MyVideoConvertActivity and
                        // closes the dialog.
                        File file = new File(filePath);
                        file.delete();
                        MediaUtils.scanMediaFile(PlayMediaMyConvertActivity.this, filePath);
                        Intent mIntent = new Intent(PlayMediaMyConvertActivity.this, MyVideoConvertActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        dialog.cancel();
                    }
                });
                MediaUtils.setDialogFullWidth(dialog);
                break;
            case R.id.lnChangeConvert:
                // Hands the same path to ConvertVideoActivity, together with a KEY_CHECK marker
                // extra.
                Intent changeConvertIntent = new Intent(PlayMediaMyConvertActivity.this, ConvertVideoActivity.class);
                changeConvertIntent.putExtra("KEY_INTENT_PATH_FOLDER_CHANGE_CONVERT", filePath);
                changeConvertIntent.putExtra("KEY_INTENT_CHECK_CHANGE_CONVERT", "KEY_CHECK");
                startActivity(changeConvertIntent);
                break;
        }

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player is built only when needsPlayerInit is false; the flag is then set, so the next
        // surfaceCreated (for example after onStop also set it) just clears it instead of building
        // a second player. A failed preparation leaves the flag as it was.
        if (!needsPlayerInit) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDisplay(surfaceHolder);

            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                durationText.setText(MediaUtils.formatDuration("" + mediaPlayer.getDuration()));
            } catch (IOException e) {
                e.printStackTrace();
                // No unprepared player is kept: a tap on the pause view builds one again.
                releasePlayer();
                return;
            }

            // Resizes the surface to the video's own pixel size, centered in its FrameLayout,
            // whenever the player reports a size change.
            MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER);
                    videoSurface.setLayoutParams(lp);
                }
            };
            mediaPlayer.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
            needsPlayerInit = true;

        } else {
            needsPlayerInit = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Nothing is released when the surface goes; onPause and onDestroy handle the player.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, whose findViewById calls look up views in it.
        setContentView(R.layout.activity_play_media_convert);
        bindViews();
        setUpListeners();
        if (needsPlayerInit) {
            initPlayer();
        }
    }

    /**
     * Releases the player and drops any pending progress run, so no poll fires after the activity
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * The player is released on every pause, so playback never continues out of view.
     * progressRunnable sees null and stops, and the paused control is shown, so the next tap takes
     * the rebuild path.
     */
    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
        MediaUtils.showPauseButton(pauseImageView, playImageView);
    }

    /**
     * A callback arriving after the player was released is ignored. A duration of zero or less
     * leaves the player idle. Otherwise the seek bar is sized and set to currentPosition, and
     * playback starts.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.getDuration() > 0) {
            seekBar.setProgress(currentPosition);
            seekBar.setMax(mediaPlayer.getDuration());
            MediaUtils.showPlayButton(pauseImageView, playImageView);
            // On completion the player is stopped and reset, the position and seek bar go back to
            // 0, and mediaPlayer is cleared, so the next resume tap rebuilds through
            // startPlayback.
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mediaPlayer.stop();
                            currentPosition = 0;
                            mediaPlayer.reset();
                            mediaPlayer = null;
                            seekBar.setInfoText(MediaUtils.formatDuration("" + 0), 0);
                            MediaUtils.showPauseButton(pauseImageView, playImageView);
                            seekBar.setProgress(0);

                        }
                    });
            mediaPlayer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * After the activity returns, the flag set here makes the next surfaceCreated skip building a
     * player, so playback waits for a tap.
     */
    @Override
    public void onStop() {
        super.onStop();
        needsPlayerInit = true;
    }

    /**
     * fromUser is not checked, so any progress change refreshes the info text and duration. The
     * real seek waits for onStopTrackingTouch. Removing the callback before reposting keeps a
     * single pending poll.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            this.seekBar.setInfoText(MediaUtils.formatDuration("" + progress), progress);
            durationText.setText(MediaUtils.formatDuration("" + mediaPlayer.getDuration()));
            postProgressUpdate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The seek happens only when the finger lifts, using the bar's final progress in milliseconds.
     * Example: releasing at 30000 jumps playback to 30 seconds.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null) {
            handler.removeCallbacks(progressRunnable);
            mediaPlayer.seekTo(seekBar.getProgress());

            this.seekBar.setInfoText(MediaUtils.formatDuration("" + seekBar.getProgress()), seekBar.getProgress());
            postProgressUpdate();
        }
    }

}
