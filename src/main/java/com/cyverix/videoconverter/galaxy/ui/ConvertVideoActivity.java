/*
 * Plays a picked video into a trimming timeline and hands the converted result to a player screen.
 * onCreate reads the source path from the intent extras and asks the media scanner to index it.
 * Only when the scan returns a content URI does it set the layout and configure the trimmer on the
 * UI thread, so until then the activity has no content view. The trimmer reports back through the
 * ConvertCallback methods. Success opens the player with the output URI and its mm:ss length, and
 * failure tears the trimmer down and closes the screen.
 */
package com.cyverix.videoconverter.galaxy.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.videoconvert.util.ConvertCallback;

import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.library.K4LVideoTrimmer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ConvertVideoActivity extends AppCompatActivity implements View.OnClickListener, ConvertCallback {

    private ImageView backButton;
    private K4LVideoTrimmer trimmer;
    private String videoPath = "";
    /**
     * Empty means the intent carried no change-convert marker; the value decides which path extra
     * onCreate reads.
     */
    private String checkChangeValue = "";

    /**
     * Static, so every instance shares it; it is written only on the no-marker path, where
     * Bundle.getLong yields 0 if KEY_TIME is absent.
     */
    public static Long savedTimeMs ;

    /**
     * Layout, view binding and trimmer setup all happen in initTrimmer, so this must run on the UI
     * thread, which is why the scan callback posts it there.
     */
    public static void loadVideo(ConvertVideoActivity activity, Uri uri) {
        activity.initTrimmer(uri);
    }

    private void initTrimmer(Uri uri) {
        // release() may throw a checked exception; it is rethrown unchanged
        try {
            // The content view is set here rather than in onCreate, so bindViews can only find the
            // trimmer once a scanned URI exists.
            setContentView(R.layout.activity_convert_video);
            bindViews();
            setClickListeners();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, uri);
                long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // The maximum is passed in whole seconds and truncated, so a 65,432 ms clip gives
                // 65. A missing duration makes parseLong throw, and the catch below lets that
                // exception propagate.
                trimmer.setMaxDuration((int) (duration / 1000));
            } finally {
                retriever.release();
            }
            // videoPath is still "" here if the chosen intent extra was absent.
            trimmer.setInitVideoFilePath(videoPath);
            trimmer.setOnTrimVideoListener(this);
            trimmer.setVideoURI(uri);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void bindViews() {
        backButton = findViewById(R.id.imgBackConvertVideo);
        trimmer = findViewById(R.id.timeLine);

    }

    @Override
    public void onConvertFinished(Uri uri) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // Minutes, then the leftover seconds: 125,000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, so "02:05". Clips of 100 minutes or more print three minute digits.
        String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        Intent intent = new Intent(ConvertVideoActivity.this, PlayMediaOftenConvertActivity.class);
        intent.putExtra("KEY_INTENT_PATH_FOLDER_OFTEN", "" + uri);
        intent.putExtra("KEY_TIME", time);
        // This screen is not finished, so pressing back in the player returns here.
        startActivity(intent);
    }

    @Override
    public void onConvertFailed() {
        // Failure releases the trimmer and closes the screen without showing the user any message.
        trimmer.destroy();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackConvertVideo:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        checkChangeValue = extras.getString("KEY_INTENT_CHECK_CHANGE_CONVERT", "");
        if (checkChangeValue.equals("")) {
            videoPath = extras.getString("KEY_INTENT_PATH_FOLDER", "");
            savedTimeMs = extras.getLong("KEY_TIME");
        } else {
            videoPath = extras.getString("KEY_INTENT_PATH_FOLDER_CHANGE_CONVERT", "");
        }
        // Scanning the path makes it reachable as a content URI. The listener may run off the UI
        // thread, hence runOnUiThread, and a null URI leaves the screen blank with no error shown.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{videoPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(final String path, final Uri uri) {
                if (uri != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadVideo(ConvertVideoActivity.this, uri);
                        }
                    });
                }
            }
        });
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked Throwable escapes without
     * a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t) so the compiler sees that path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
