/*
 * Runs ConvertVideoActivity under Robolectric with ScannerShadow in place of the media scanner.
 * Setup copies a real clip into the test's external storage, opens the screen on its path and
 * answers the scan with a content Uri whose duration is 5000 ms. It then makes AsyncTasks run
 * inline on the calling thread, so a save finishes within the click plus one idle of the main
 * looper. Each test works the screen through clicks and touch events and checks labels, the
 * written file, the next started activity and scanner broadcasts.
 */
package com.cyverix.videoconverter.galaxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.slides.SlideItem;

import com.coremedia.iso.boxes.Container;
import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ScannerShadow;
import com.cyverix.videoconverter.galaxy.TestHost;
import com.cyverix.videoconverter.galaxy.library.K4LVideoTrimmer;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class ConvertVideoActivityTest {

    private ConvertVideoActivity activity;
    private File source;
    private File outputFolder;

    @Before
    public void openWithScannedClip() throws Exception {
        // Runs before any file is made, so the clip and the output folder land under the storage
        // layout the app will see.
        TestHost.setUpStorage();
        // clip.mp4: 5 s of H.264 at 10 frames a second, a sync sample every 1.2 s.
        source = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        source.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/media/clip.mp4")) {
            Files.copy(in, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        outputFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoConvert");
        // The scan is answered with this Uri, and the 5000 ms duration registered for it matches
        // the clip's 5 s.
        Uri scanned = Uri.parse("content://media/external/video/media/7");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(scanned.toString()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // The source path and its size in bytes are passed as the screen's extras.
        Intent intent = new Intent().putExtra("KEY_INTENT_PATH_FOLDER", source.getPath()).putExtra("KEY_TIME", source.length());
        activity = Robolectric.buildActivity(ConvertVideoActivity.class, intent).setup().get();
        // complete returns the scanned path, which shows that the screen scanned the source file
        // itself.
        assertEquals(source.getPath(), ScannerShadow.complete(scanned));
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, an AsyncTask's background work runs synchronously inside execute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void drag(View bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down, move and up share one timestamp, and the single move jumps to the target, so the
        // handle moves by to minus from before clamping.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, y, 0));
    }

    private View sheetView(String tag) {
        // Idles first so that pending fragment show and dismiss transactions are committed; null
        // means the sheet is closed.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet == null ? null : sheet.getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String[] texts(View root, int... ids) {
        String[] result = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = text(root, ids[i]);
        }
        return result;
    }

    private static void expectDuration(File file, int durationMs) {
        // Keyed by the file's path as text, so a duration read of the written output gets this
        // value.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(Uri.parse(file.getPath()).toString()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
    }

    @Test
    public void convertsTouchedRangeIntoPickedFormat() throws Exception {
        View bar = activity.findViewById(R.id.rangeSeekBar);
        // The handle width is taken from the same slides the bar uses.
        int thumbWidth = SlideItem.getFirstWidth(SlideItem.createSlides(activity.getResources()));
        float range = bar.getWidth() - thumbWidth;
        // A positive range shows the bar has been laid out. The first drag presses at
        // thumbWidth/2, which is the start handle's center at position 0, and moves half the
        // range: value 50, 2500 ms, shown as 0:02.
        assertTrue(range > 0);
        // 50 % and 70 % of 5 s: 2.5 s and 3.5 s
        drag(bar, thumbWidth / 2f, thumbWidth / 2f + range * 0.5f);
        // The end handle sits at position range, with its center at range + thumbWidth/2. Moving
        // it back 0.3 of the range leaves it at value 70, 3500 ms, shown as 0:03.
        drag(bar, range + thumbWidth / 2f, thumbWidth / 2f + range * 0.7f);
        assertEquals("0:02", text(activity.getWindow().getDecorView(), R.id.txtTimeStart));
        assertEquals("0:03", text(activity.getWindow().getDecorView(), R.id.txtTimeEnd));

        activity.findViewById(R.id.txtFormat).performClick();
        View sheet = sheetView("format");
        // The format sheet offers five choices, and MP4, the starting format, is not among them.
        assertEquals("[AVI, FLV, MPG, WMV, MP3]", java.util.Arrays.toString(texts(sheet, R.id.txtLocationOne,
                R.id.txtLocationTown, R.id.txtLocationThree, R.id.txtLocationFour, R.id.txtLocationFive)));
        sheet.findViewById(R.id.txtLocationOne).performClick();
        assertNull(sheetView("format"));
        assertEquals("AVI", text(activity.getWindow().getDecorView(), R.id.txtFormat));

        // The output keeps the source's base name and takes the picked format, in lower case, as
        // its extension.
        File output = new File(outputFolder, "clip.avi");
        // The cut is made in whole seconds, 2 s to 3 s, snapped to the sync samples at 1.2 s and 3.6 s.
        expectDuration(output, 2400);
        activity.findViewById(R.id.txtSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(output.exists());
        // The written file is parsed back as MP4; the first track's sample durations, summed and
        // divided by its timescale, give its length in seconds.
        Movie movie = MovieCreator.build(output.getPath());
        Track track = movie.getTracks().get(0);
        long units = 0;
        for (long sample : track.getSampleDurations()) {
            units += sample;
        }
        assertEquals(2.4, units / (double) track.getTrackMetaData().getTimescale(), 0.001);

        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMediaOftenConvertActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(output.getPath(), played.getStringExtra("KEY_INTENT_PATH_FOLDER_OFTEN"));
        // The time extra agrees with the 2400 ms registered for the output, counted in whole
        // seconds.
        assertEquals("00:02", played.getStringExtra("KEY_TIME"));
    }

    @Test
    public void takenNameGetsCountedPrefix() {
        // Three saves of one source in the default MP4 format: the first takes the plain name, and
        // later ones take a counted prefix that starts at (0).
        File first = new File(outputFolder, "clip.mp4");
        File second = new File(outputFolder, "(0)clip.mp4");
        File third = new File(outputFolder, "(1)clip.mp4");
        for (File file : new File[]{first, second, third}) {
            // Each output's duration is registered before its save, because the file does not
            // exist yet.
            expectDuration(file, 5000);
            activity.findViewById(R.id.txtSave).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(file.exists());
            // getNextStartedActivity consumes the intent, so each loop pass sees only the screen
            // started by its own save.
            assertEquals(file.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_INTENT_PATH_FOLDER_OFTEN"));
            // The scanner is asked, by a file Uri, for the file that was written.
            List<Intent> scans = shadowOf(activity).getBroadcastIntents();
            Intent lastScan = scans.get(scans.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, lastScan.getAction());
            assertEquals(Uri.fromFile(file), lastScan.getData());
        }
    }

    @Test
    public void unreadableSourceReportsFailureAndCloses() {
        // With the source gone, the save fails: the screen finishes without opening the player and
        // without sending a scan broadcast.
        assertTrue(source.delete());
        activity.findViewById(R.id.txtSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowOf(activity).getBroadcastIntents().isEmpty());
    }

    @Test
    public void sheetsListOtherChoicesReportTapAndClose() {
        activity.findViewById(R.id.txtResolution).performClick();
        View sheet = sheetView("resolution");
        // The resolution sheet lists five choices; picking the last one closes the sheet and sets
        // the label.
        assertEquals("[240p, 360p, 480p, 1080p, 1440p]", java.util.Arrays.toString(texts(sheet, R.id.txtLocationOneResolution,
                R.id.txtLocationTownResolution, R.id.txtLocationThreeResolution, R.id.txtLocationFourResolution,
                R.id.txtLocationFiveResolution)));
        sheet.findViewById(R.id.txtLocationFiveResolution).performClick();
        assertNull(sheetView("resolution"));
        assertEquals("1440p", text(activity.getWindow().getDecorView(), R.id.txtResolution));

        activity.findViewById(R.id.txtFormat).performClick();
        // Closing the sheet with the close icon leaves the format label at MP4.
        sheetView("format").findViewById(R.id.imgCloseDialogFragment).performClick();
        assertNull(sheetView("format"));
        assertEquals("MP4", text(activity.getWindow().getDecorView(), R.id.txtFormat));
    }

    @Test
    public void playPausesAtRangeEndAndEClearsPendingCheck() {
        VideoView video = activity.findViewById(R.id.videoLoader);
        ShadowVideoView shadowVideo = shadowOf(video);
        // Tapping starts playback and the end check; with the position at 0 and the end at 5000
        // ms, the next check is posted 5000 ms ahead.
        video.performClick();
        assertTrue(video.isPlaying());
        // With the position at the end, the check that runs after 5 s pauses the video.
        video.seekTo(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(video.isPlaying());

        video.seekTo(0);
        video.performClick();
        ((K4LVideoTrimmer) activity.findViewById(R.id.timeLine)).destroy();
        // The destroy call above stopped playback and cancelled the check posted by the second
        // tap.
        assertEquals(ShadowVideoView.STOP, shadowVideo.getCurrentVideoState());
        video.start();
        video.seekTo(5000);
        // The video was started by hand with no check pending, so it keeps playing past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(video.isPlaying());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.imgBackConvertVideo).performClick();
        assertTrue(activity.isFinishing());
    }
}
