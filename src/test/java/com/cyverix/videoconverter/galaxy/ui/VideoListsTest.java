/*
 * Robolectric tests for the two file lists: SelectVideoActivity, which reads rows from
 * FakeMediaStore, and MyVideoConvertActivity, which lists the files in Pictures/VideoConvert. The
 * first test adds four store entries under Movies and checks extension tabs, newest-first order,
 * size and duration text, tab colours, the tab kept across a new activity and the row click. The
 * second writes files and registers ShadowMediaMetadataRetriever results, then checks that only
 * the file with a readable duration is listed and that it opens the player with its time string.
 */
package com.cyverix.videoconverter.galaxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.videoconvert.util.MediaUtils;

import com.cyverix.videoconverter.galaxy.FakeMediaStore;
import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.TestHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    private File movies;

    @Before
    public void setUp() throws Exception {
        TestHost.setUpStorage();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first, so posted list loads land before the adapter is read.
     */
    private static RecyclerView list(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /**
     * Expects a GradientDrawable background with a solid colour set.
     */
    private static int colorOf(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void selectVideoListsTabRowsNewestFirstAndRemembersTab() {
        FakeMediaStore store = FakeMediaStore.register();
        // The arguments are path, duration in ms and size in bytes; the last value orders rows,
        // highest first (new.mp4 has 300, old.mp4 has 100).
        store.addVideo(movies + "/old.mp4", 65000, 1536, 100);
        store.addVideo(movies + "/clip.avi", 7000, 10, 200);
        store.addVideo(movies + "/new.mp4", 5000, 2048, 300);
        store.addVideo(movies + "/song.mp3", 185000, 3072, 400);

        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        // No tab is chosen on the first launch, so the list starts empty.
        assertEquals(0, list(activity, R.id.rccSelectFile).getAdapter().getItemCount());
        activity.findViewById(R.id.txtMp4).performClick();
        RecyclerView rows = list(activity, R.id.rccSelectFile);
        // Only the two .mp4 entries pass the MP4 tab; clip.avi and song.mp3 are left out.
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        // 2048 bytes gives "2 KB" and 5000 ms gives "0:05"; for old.mp4, 1536 gives "1.5 KB" and
        // 65000 gives "1:05".
        assertEquals("new.mp4 2 KB 0:05", text(first, R.id.txtName) + " " + text(first, R.id.txtFilesize) + " " + text(first, R.id.txtTimeVideoConvert));
        View second = rows.getChildAt(1);
        assertEquals("old.mp4 1.5 KB 1:05", text(second, R.id.txtName) + " " + text(second, R.id.txtFilesize) + " " + text(second, R.id.txtTimeVideoConvert));
        // The selected tab turns green and the others stay white.
        assertEquals(Color.parseColor("#A5D6A7"), colorOf(activity.findViewById(R.id.txtMp4)));
        assertEquals(Color.WHITE, colorOf(activity.findViewById(R.id.txtAvi)));
        activity.findViewById(R.id.txtMp3).performClick();
        View song = list(activity, R.id.rccSelectFile).getChildAt(0);
        // 3072 bytes gives "3 KB" and 185000 ms gives "3:05".
        assertEquals("song.mp3 3 KB 3:05", text(song, R.id.txtName) + " " + text(song, R.id.txtFilesize) + " " + text(song, R.id.txtTimeVideoConvert));
        // MP4 is selected again so that the second activity restores it with no click.
        activity.findViewById(R.id.txtMp4).performClick();

        SelectVideoActivity reopened = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        assertEquals(2, list(reopened, R.id.rccSelectFile).getAdapter().getItemCount());
        assertEquals(Color.parseColor("#A5D6A7"), colorOf(reopened.findViewById(R.id.txtMp4)));

        list(reopened, R.id.rccSelectFile).getChildAt(0).performClick();
        Intent convert = shadowOf(reopened).getNextStartedActivity();
        assertEquals(ConvertVideoActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals(movies + "/new.mp4", convert.getStringExtra("KEY_INTENT_PATH_FOLDER"));
        // The long under KEY_TIME is 2048, the size given to addVideo for new.mp4.
        assertEquals(2048L, convert.getLongExtra("KEY_TIME", 0));

        reopened.findViewById(R.id.imgBackSelectVideo).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void myVideosListsConvertedFilesWithDurationAndOpensPlayer() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoConvert");
        folder.mkdirs();
        File playable = new File(folder, "clip.mp4");
        for (String name : new String[]{"clip.mp4", "broken.avi", "corrupt.flv", "notes.txt"}) {
            new FileOutputStream(new File(folder, name)).close();
        }
        // Built only, not set up, so it gives a Context for getFileUri; the Uris must match the
        // ones the real activity passes to the retriever.
        MyVideoConvertActivity probe = Robolectric.buildActivity(MyVideoConvertActivity.class).get();
        // corrupt.flv fails when set as the data source. broken.avi and notes.txt get no metadata,
        // and only clip.mp4 has a duration.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(MediaUtils.getFileUri(new File(folder, "corrupt.flv"), probe).toString()),
                new IllegalArgumentException("setDataSource failed"));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(MediaUtils.getFileUri(playable, probe).toString()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");

        MyVideoConvertActivity activity = Robolectric.buildActivity(MyVideoConvertActivity.class).setup().get();
        RecyclerView rows = list(activity, R.id.rccMyVideo);
        // Of the four files, only the one whose duration can be read is listed.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // 65000 ms is shown here as "01:05", with two-digit minutes, unlike the "1:05" in the
        // select list.
        assertEquals("clip.mp4 01:05", text(row, R.id.txtNameMyVideo) + " " + text(row, R.id.txtFileDateMyVideo));

        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMediaMyConvertActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(playable.getPath(), play.getStringExtra("KEY_INTENT_NAME_FOLDER"));
        // The player gets the same "mm:ss" string that the row shows.
        assertEquals("01:05", play.getStringExtra("KEY_TIME"));

        activity.findViewById(R.id.imgBackMyVideo).performClick();
        assertTrue(activity.isFinishing());
    }
}
