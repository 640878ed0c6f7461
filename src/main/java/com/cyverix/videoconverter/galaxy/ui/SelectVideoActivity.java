/*
 * Lists the media files of one chosen format from the device media store, newest first, in a
 * RecyclerView. Each of six tab views runs a filter method that sets selectedFormat, reloads the
 * shared videoItems list through loadVideos, notifies the adapter and highlights that tab. A tab
 * tap also saves the format under KEY_CHECK_NAME in the "gameSetting" preferences, and onCreate
 * reads it back to reopen the same tab. initAdapter must run before any filter, because the
 * filters write into the list and adapter it creates.
 */
package com.cyverix.videoconverter.galaxy.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectFileAdapter;
import app.fileinfo.VideoFileInfoPrimitive;
import app.videoconvert.util.MediaUtils;
import app.videoconvert.util.PositionListener;

import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ads.MyBaseActivityWithAds;

import java.util.ArrayList;

public class SelectVideoActivity extends MyBaseActivityWithAds implements PositionListener, View.OnClickListener {
    private ImageView backButton;
    private TextView aviText;
    private TextView flvText;
    private TextView mp4Text;
    private TextView mpgText;
    private TextView wmvText;
    private TextView mp3Text;
    /**
     * These flags start false, and each tab handler reads its own as a guard before filtering.
     */
    private boolean aviSelected = false;
    private boolean flvSelected = false;
    private boolean mp4Selected = false;
    private boolean mpgSelected = false;
    private boolean wmvSelected = false;
    private boolean mp3Selected = false;
    private RecyclerView videoList;
    /**
     * The adapter is given this same instance, and loadVideos refills it in place, so
     * notifyDataSetChanged is enough to show the new rows.
     */
    private ArrayList<VideoFileInfoPrimitive> videoItems;
    private SelectFileAdapter videoAdapter;
    private String selectedFormat;

    /**
     * The tab to highlight is passed first, followed by the other five.
     */
    private void filterAvi() {
        selectedFormat = "avi";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,aviText,flvText,mp4Text,mpgText,wmvText,mp3Text);
    }

    private void initAdapter() {
        videoItems = new ArrayList<>();
        videoAdapter = new SelectFileAdapter(videoItems, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        videoList.setLayoutManager(linearLayoutManager);
        videoList.setAdapter(videoAdapter);
        
    }

    private void filterFlv() {
        selectedFormat = "flv";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,flvText,aviText,mp4Text,mpgText,wmvText,mp3Text);
    }

    private void filterMp3() {
        videoItems.clear();
        selectedFormat = "mp3";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,mp3Text,wmvText,aviText,flvText,mp4Text,mpgText);
    }

    private void filterMp4() {
        selectedFormat = "mp4";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,mp4Text,aviText,flvText,mpgText,wmvText,mp3Text);
    }

    private void filterMpg() {
        videoItems.clear();
        selectedFormat = "mpg";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,mpgText,aviText,flvText,mp4Text,wmvText,mp3Text);
    }

    private void filterWmv() {
        videoItems.clear();
        selectedFormat = "wmv";
        loadVideos(selectedFormat);
        videoAdapter.notifyDataSetChanged();
        MediaUtils.highlightFirstTabOfSix(this,wmvText,aviText,flvText,mp4Text,mpgText,mp3Text);
    }

    /**
     * Converts milliseconds to text. Minutes are padded to two digits only when there is an hour
     * part; seconds are always padded. Example: 3,725,000 ms is 1 hour, 2 minutes and 5 seconds,
     * giving "1:02:05"; 65,000 ms gives "1:05"; 0 gives "0:00".
     */
    public static String formatDuration(long duration) {
        int hours = (int) (duration / (60 * 60 * 1000));
        // The remainder is under one hour, so the int cast applied before dividing cannot
        // overflow.
        int minutes = (int) (duration % (60 * 60 * 1000)) / (60 * 1000);
        int seconds = (int) (duration % (1000 * 60) / 1000);
        String minute = minutes + "";
        String hour = "";
        if (hours > 0) {
            hour = hours + ":";
            if (minutes < 10) {
                minute = "0" + minutes;
            }
        }
        String sec = seconds + "";
        if (seconds < 10) {
            sec = "0" + seconds;
        }

        return hour + minute + ":" + sec;
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        aviText.setOnClickListener(this);
        flvText.setOnClickListener(this);
        mp4Text.setOnClickListener(this);
        mpgText.setOnClickListener(this);
        wmvText.setOnClickListener(this);
        mp3Text.setOnClickListener(this);
    }

    /**
     * Rebuilds videoItems from the media store. It queries the audio table for mp3 and the video
     * table otherwise, sorted by modification date descending, and keeps the rows whose path ends
     * with videoFormat. Each kept row contributes its path, display name, size and formatted
     * duration.
     */
    private void loadVideos(String videoFormat) {
        videoItems.clear();
        // A device files .mp3 files under audio, with the same columns as video.
        Uri uri = videoFormat.equals("mp3") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor.moveToFirst()) {
            do {
                String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // Rows with a negative duration are skipped.
                if (time >= 0) {
                    String duration = SelectVideoActivity.formatDuration(time);
                    String nameVideoItem = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    String size=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                    // A missing size becomes "0", so Long.valueOf below does not fail on null or
                    // empty text.
                    if(size==null||size.equals(""))
                        size="0";
                    // Only the path is lowercased, so the format must be passed in lowercase. The
                    // match is a bare suffix with or without a dot.
                    if (videoPath.toLowerCase().endsWith(videoFormat)) {
                        videoItems.add(new VideoFileInfoPrimitive(videoPath, nameVideoItem,Long.valueOf(size), duration));
                    }
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop for both empty and non-empty results.
        cursor.close();
    }

    private void initViews() {
        backButton = findViewById(R.id.imgBackSelectVideo);
        aviText = findViewById(R.id.txtAvi);
        flvText = findViewById(R.id.txtFlv);
        mp4Text = findViewById(R.id.txtMp4);
        mpgText = findViewById(R.id.txtMpg);
        wmvText = findViewById(R.id.txtWmv);
        mp3Text = findViewById(R.id.txtMp3);
        videoList = findViewById(R.id.rccSelectFile);
    }

    /**
     * Receives positions from the adapter but does nothing with them.
     */
    @Override
    public void onPositionChanged(int position) {

    }

    /**
     * Each tab tap filters and then stores the new selectedFormat with commit, which writes
     * synchronously, so the choice is there on the next onCreate. The preferences editor is opened
     * on every click, including back.
     */
    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("gameSetting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (v.getId()) {
            case R.id.imgBackSelectVideo:
                finish();
                break;
            case R.id.txtAvi:
                if (!aviSelected) {
                    filterAvi();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
            case R.id.txtFlv:
                if (!flvSelected) {
                    filterFlv();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
            case R.id.txtMp4:
                if (!mp4Selected) {
                    filterMp4();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
            case R.id.txtMp3:
                if (!mp3Selected) {
                    filterMp3();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
            case R.id.txtMpg:
                if (!mpgSelected) {
                    filterMpg();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
            case R.id.txtWmv:
                if (!wmvSelected) {
                    filterWmv();
                    editor.putString("KEY_CHECK_NAME",selectedFormat);
                    editor.commit();
                }
                break;
        }
    }

    /**
     * Views, listeners and the adapter are set up in that order before the saved format is read.
     * An empty or unknown saved value matches no branch, so the list stays empty until a tab is
     * tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        initViews();
        setClickListeners();
        initAdapter();
        SharedPreferences sharedPreferences=getSharedPreferences("gameSetting",MODE_PRIVATE);
        if(sharedPreferences!=null){
            selectedFormat=sharedPreferences.getString("KEY_CHECK_NAME","");
            if(selectedFormat.equals("avi")){
                filterAvi();
            } else if(selectedFormat.equals("flv")){
                filterFlv();
            } else if(selectedFormat.equals("mp4")){
                filterMp4();
            } else if(selectedFormat.equals("mpg")){
                filterMpg();
            } else if(selectedFormat.equals("wmv")){
                filterWmv();
            } else if(selectedFormat.equals("mp3")){
                filterMp3();
            }
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
