/*
 * Robolectric tests that drive the two video player activities against an empty clip.mp4 that
 * ShadowMediaPlayer treats as a 5000 ms video. setUp writes the file and registers a create
 * listener, so the field player always holds the MediaPlayer most recently created in the test.
 * open builds an activity from intent extras, and createSurface fires the surface callbacks that
 * get playback going. playsSeeksSharesAndKeepsOnCancel then runs the flow both players share:
 * play, pause, seek by touch, share through ScannerShadow, and delete with cancel. Each test adds
 * the buttons only its own activity has, and the last test covers a data source that cannot be
 * read.
 */
package com.cyverix.videoconverter.galaxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.videoconvert.util.MediaUtils;

import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ScannerShadow;
import com.cyverix.videoconverter.galaxy.TestHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * ScannerShadow is installed so the test can finish the scan the share button starts, through
 * ScannerShadow.complete below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScannerShadow.class)
public class PlayersTest {

    private File video;
    /**
     * Set by the create listener on each new MediaPlayer, so after a retry it points at the new
     * instance and no longer at the one that failed.
     */
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        TestHost.setUpStorage();
        // Pictures/VideoConvert is the same folder that VideoListsTest fills for
        // MyVideoConvertActivity.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoConvert");
        folder.mkdirs();
        video = new File(folder, "clip.mp4");
        // The file stays empty because ShadowMediaPlayer serves media info by data source; it only
        // has to exist, so the delete checks can test video.exists().
        new FileOutputStream(video).close();
        // MediaInfo(5000, 0) is a 5000 ms duration with no preparation delay; the "0:05" duration
        // text and the 0 to 5000 seek range both come from it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    /**
     * pathKey differs per activity, and "KEY_TIME" is a time string such as "00:05". Idling the
     * main looper runs work posted during setup, such as the failure toast.
     */
    private <T extends Activity> T open(Class<T> type, String pathKey, String time) {
        Intent intent = new Intent().putExtra(pathKey, video.getPath()).putExtra("KEY_TIME", time);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each started activity is
     * read once; it gives null when nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Down and up share one timestamp and the vertical centre, so only x decides where on the bar
     * the tap lands.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /**
     * What both players share, given their view ids: surface, pause view, play view, duration
     * text, seek bar, share and delete.
     */
    private static void createSurface(Activity activity, int surfaceId) {
        // Robolectric's SurfaceView never creates a surface by itself, so every registered
        // callback is called by hand. The tests read player right after this call, so the activity
        // is expected to set up its MediaPlayer here.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(surfaceId)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * ids must come in this order: surface, pause view, play view, duration text, seek view,
     * share, delete.
     */
    private void playsSeeksSharesAndKeepsOnCancel(Activity activity, int... ids) {
        createSurface(activity, ids[0]);
        // The duration is shown before preparation: 5000 ms gives "0:05".
        assertEquals("0:05", ((TextView) activity.findViewById(ids[3])).getText().toString());
        // The host reports the video size and the preparation as a device does; the player then
        // starts and the bar follows it from the first moment.
        MediaPlayer.OnVideoSizeChangedListener sized = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        sized.onVideoSizeChanged(player, player.getVideoWidth(), player.getVideoHeight());
        // After the size callback, the surface view's width must equal the video width.
        assertEquals(player.getVideoWidth(), activity.findViewById(ids[0]).getLayoutParams().width);
        // The prepared callback is fired by hand, and the activity must start playback inside it.
        shadowOf(player).invokePreparedListener();
        assertTrue(player.isPlaying());
        View seekView = activity.findViewById(ids[4]);
        // Child 1 is the SeekBar and child 0 the info text, in the order DynamicSeekBarView adds
        // them.
        SeekBar bar = (SeekBar) ((android.view.ViewGroup) seekView).getChildAt(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms of playback the position is 500, so the bar must read between 400 and 500:
        // it may lag, but it never runs ahead.
        assertTrue(bar.getProgress() >= 400 && bar.getProgress() <= player.getCurrentPosition());
        View pauseView = activity.findViewById(ids[1]);
        View playView = activity.findViewById(ids[2]);
        // The play view is the one visible while playing, and clicking it pauses; the pause view
        // then shows and resumes on click.
        playView.performClick();
        assertFalse(player.isPlaying());
        assertTrue(pauseView.isShown());
        pauseView.performClick();
        assertTrue(player.isPlaying());
        assertTrue(playView.isShown());

        // x is the centre of the track without padding; for example, width 100 with padding 10 on
        // each side gives 10 + 80 / 2 = 50. Half of the 5000 ms range is about 2500, and the 2000
        // to 3000 window allows for thumb offset.
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, middle);
        touch(bar, MotionEvent.ACTION_UP, middle);
        int released = bar.getProgress();
        assertTrue(released > 2000 && released < 3000);
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs the posted seek without moving the clock, so the position equals the
        // released progress exactly.
        assertEquals(released, player.getCurrentPosition());
        // For example, released 2500 makes the position 3500 after a second; the bar must then be
        // at least 3450, within 50 ms of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The bar follows the position, polled every 50 ms.
        assertTrue(bar.getProgress() >= released + 900 && player.getCurrentPosition() - bar.getProgress() <= 50);
        TextView info = (TextView) ((android.view.ViewGroup) seekView).getChildAt(0);
        // The info text must match MediaUtils.formatDuration of the current progress, passed as a
        // decimal string.
        assertEquals(MediaUtils.formatDuration("" + bar.getProgress()), info.getText().toString());

        activity.findViewById(ids[5]).performClick();
        Uri scanned = Uri.parse("content://media/external/video/media/3");
        // complete returns the path whose scan the share button asked for and hands back the
        // content Uri. The chooser is read only after that, because the share intent carries the
        // scan result.
        assertEquals(video.getPath(), ScannerShadow.complete(scanned));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        // The stream sent to the chooser is the scanned content Uri, not the file path.
        assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(ids[6]).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btCancelDialogDelete).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the file, so later steps can still delete it.
        assertTrue(video.exists());
    }

    /**
     * Needs the video to still exist; afterwards it is gone, so nothing may be played from it
     * again.
     */
    private void deleteAndConfirm(Activity activity, int deleteId) {
        activity.findViewById(deleteId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btOkeDialogDelete).performClick();
        assertFalse(video.exists());
    }

    @Test
    public void oftenConvertPlayer() {
        PlayMediaOftenConvertActivity activity = open(PlayMediaOftenConvertActivity.class, "KEY_INTENT_PATH_FOLDER_OFTEN", "00:05");
        playsSeeksSharesAndKeepsOnCancel(activity, R.id.vdConvertVideoPlayOftenConvert, R.id.imgPauseFragmentPlayOftenConvert,
                R.id.imgPlayFragmentPlayOftenConvert, R.id.txtNumberSnapFragmentPlayOftenConvert,
                R.id.defaultSeekBarPlayOftenConvert, R.id.lnSharePlayOftenConvert, R.id.lnDeletePlayOftenConvert);
        Intent rate = click(activity, R.id.lnRatePlayOftenConvert);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("?id=" + activity.getPackageName()));
        assertEquals(MainActivity.class.getName(), click(activity, R.id.imgHomePlayOftenConvert).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The same file opened with time "00:00" counts as a failed conversion and shows the
        // fail_convertible toast.
        PlayMediaOftenConvertActivity failed = open(PlayMediaOftenConvertActivity.class, "KEY_INTENT_PATH_FOLDER_OFTEN", "00:00");
        assertEquals(failed.getString(R.string.fail_convertible), ShadowToast.getTextOfLatestToast());
        failed.findViewById(R.id.imgBackPlayVideoOftenConvert).performClick();
        assertTrue(failed.isFinishing());
        // Delete still works on an activity that is already finishing.
        deleteAndConfirm(failed, R.id.lnDeletePlayOftenConvert);
    }

    @Test
    public void myConvertPlayer() {
        // This activity takes the full file path under "KEY_INTENT_NAME_FOLDER".
        PlayMediaMyConvertActivity activity = open(PlayMediaMyConvertActivity.class, "KEY_INTENT_NAME_FOLDER", "00:05");
        playsSeeksSharesAndKeepsOnCancel(activity, R.id.vdConvertVideo, R.id.imgPauseFragment, R.id.imgPlayFragment,
                R.id.txtNumberSnapFragment, R.id.defaultSeekBar, R.id.lnShare, R.id.lnDelete);
        Intent change = click(activity, R.id.lnChangeConvert);
        assertEquals(ConvertVideoActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(video.getPath(), change.getStringExtra("KEY_INTENT_PATH_FOLDER_CHANGE_CONVERT"));
        // The change button hands the same path to ConvertVideoActivity, with the literal
        // "KEY_CHECK" as its check value.
        assertEquals("KEY_CHECK", change.getStringExtra("KEY_INTENT_CHECK_CHANGE_CONVERT"));

        Intent back = click(activity, R.id.imgBackPlayVideo);
        assertEquals(MyVideoConvertActivity.class.getName(), back.getComponent().getClassName());
        // Only the CLEAR_TOP bit is masked out, because other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        deleteAndConfirm(activity, R.id.lnDelete);
        // Confirming the delete also restarts the list activity with CLEAR_TOP.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoConvertActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        assertEquals(MainActivity.class.getName(), click(activity, R.id.imgHomePlay).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * With the exception registered, setDataSource throws IOException for this path in both
     * activities.
     */
    @Test
    public void unreadableFileLeavesNoUnpreparedPlayerAndTapTriesAgain() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unreadable"));
        // Both activities are opened before either surface is created, so each player is created
        // in that activity's createSurface call; player still holds the first activity's retry
        // when the second surface appears.
        Activity often = open(PlayMediaOftenConvertActivity.class, "KEY_INTENT_PATH_FOLDER_OFTEN", "00:05");
        Activity mine = open(PlayMediaMyConvertActivity.class, "KEY_INTENT_NAME_FOLDER", "00:05");
        int[][] surfaceAndPause = {{R.id.vdConvertVideoPlayOftenConvert, R.id.imgPauseFragmentPlayOftenConvert},
                {R.id.vdConvertVideo, R.id.imgPauseFragment}};
        Activity[] activities = {often, mine};
        for (int i = 0; i < 2; i++) {
            createSurface(activities[i], surfaceAndPause[i][0]);
            MediaPlayer failed = player;
            // END means the failed player was released rather than left unprepared.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
            // A tap on the pause view must build a new player; it fails on the same file and ends
            // released as well.
            activities[i].findViewById(surfaceAndPause[i][1]).performClick();
            assertNotSame(failed, player);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
