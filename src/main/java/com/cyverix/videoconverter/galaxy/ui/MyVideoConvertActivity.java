/*
 * Lists the media files saved in the VideoConvert subfolder of the public Pictures directory and
 * opens one in a player on tap. onCreate sets the layout and binds views, which also creates the
 * item list. It then fixes the folder, and loadVideos scans it, reads each file's duration and
 * fills a RecyclerView adapter. The adapter gets this activity as its ProgressListener.
 * onProgressChanged treats its int as a position in the item list, then either shows an ad before
 * launching the player or shows a toast.
 */
package com.cyverix.videoconverter.galaxy.ui;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyVideoAdapter;
import app.fileinfo.VideoFileInfo;
import app.network.ItemActionListener;
import app.video.convert.lib.network.NetworkManager;
import app.videoconvert.util.MediaUtils;
import app.videoconvert.util.ProgressListener;

import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ads.MyBaseActivityWithAds;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyVideoConvertActivity extends MyBaseActivityWithAds implements View.OnClickListener,
        ProgressListener {

    private ImageView backButton;
    private RecyclerView videoList;
    private ArrayList<File> videoFiles;
    private ArrayList<VideoFileInfo> videoItems;
    private MyVideoAdapter videoAdapter;
    /**
     * Pictures/VideoConvert; only its direct children are scanned.
     */
    private File videoFolder;

    /**
     * Builds one VideoFileInfo for each readable file that has a duration, so videoItems can be
     * shorter than videoFiles and its positions need not match file positions. Items are appended
     * and never cleared, and this runs once from onCreate.
     */
    private void loadVideos() {
        // release() may throw a checked exception; it is rethrown unchanged
        try {
            videoFiles = scanVideoFiles(videoFolder);
            for (int i = 0; i < videoFiles.size(); i++) {
                MediaMetadataRetriever mediaData = new MediaMetadataRetriever();
                try {
                    // The file is opened through the Uri from MediaUtils.getFileUri rather than
                    // through its raw path.
                    mediaData.setDataSource(this, MediaUtils.getFileUri(new File("" + videoFiles.get(i)), getApplicationContext()));
                } catch (RuntimeException e) {
                    // A file that can't be read is left out like one without a duration.
                    mediaData.release();
                    continue;
                }
                File file = new File("" + videoFiles.get(i));
                String videoName = file.getName();
                // Size is the raw byte count from File.length, which is 0 if the file no longer
                // exists.
                Long videoSize = file.length();
                String videoDuration = mediaData
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A null or empty duration means none could be read, so the file is dropped after
                // the retriever is released.
                if (videoDuration == null || videoDuration.equals("")) {
                    mediaData.release();
                    continue;
                } else {
                    long mVideoDuration = Long.parseLong(videoDuration);
                    // Same mm:ss split as in the converter: 61,500 ms gives 1 minute and 61 - 60 =
                    // 1 second, so "01:01".
                    String time = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(mVideoDuration),
                            TimeUnit.MILLISECONDS.toSeconds(mVideoDuration)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(mVideoDuration)));
                    mediaData.release();
                    videoItems.add(new VideoFileInfo("" + videoFiles.get(i), videoName, videoSize, time));
                }
            }
            videoAdapter = new MyVideoAdapter(videoItems, this, this);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            videoList.setLayoutManager(manager);
            videoList.setAdapter(videoAdapter);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * Lists only the folder's immediate children, not subfolders. A missing or unreadable folder
     * makes listFiles return null, which yields an empty list. The extension checks are
     * case-sensitive, so "clip.MP4" is skipped, and .mp3 audio is included.
     */
    private ArrayList<File> scanVideoFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4") || file.getName().endsWith(".mp3")
                        || file.getName().endsWith(".avi")
                        || file.getName().endsWith(".flv")
                        || file.getName().endsWith(".mpg")
                        || file.getName().endsWith(".wmv")) {
                    // contains compares entries with File.equals, that is, by path.
                    if (!inFiles.contains(file)) {
                        inFiles.add(file);
                    }
                }
            }
        }

        return inFiles;
    }

    private void bindViews() {
        backButton = findViewById(R.id.imgBackMyVideo);
        videoList = findViewById(R.id.rccMyVideo);
        // The item list is created here, so bindViews must run before loadVideos adds to it.
        videoItems = new ArrayList<>();
    }

    @Override
    public void onProgressChanged(final int value) {
        // value is an index into videoItems as loadVideos filled it. The item's getDate() value is
        // passed through MediaUtils.formatDuration, and only a result other than "00:00" leads to
        // the player.
        if(!MediaUtils.formatDuration(videoItems.get(value).getDate()).equals("00:00")) {
            NetworkManager.showAd(new ItemActionListener() {
                @Override
                public void onItemAction(Object obj, int action) {
                    Intent intent = new Intent(getApplicationContext(),PlayMediaMyConvertActivity.class);
                    // The ad listener reads videoItems again when it fires, so it uses the list's
                    // contents at that moment.
                    intent.putExtra("KEY_INTENT_NAME_FOLDER", videoItems.get(value).getUrl());
                    intent.putExtra("KEY_TIME", videoItems.get(value).getDate());
                    startActivity(intent);

                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_convertible), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackMyVideo:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        bindViews();
        setClickListeners();
        // A child name of "/VideoConvert" resolves to the VideoConvert folder directly under
        // Pictures, because File's parent-child constructor absorbs the leading slash.
        videoFolder = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "/VideoConvert");
        loadVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions from the retriever
     * pass through undeclared. The return type only lets the caller write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
