/*
 * Tests call register() first, which creates the provider, runs onCreate and binds it to the media
 * authority, and then fill rows with addVideo. Code under test reaches those rows through
 * ContentResolver queries, whose path picks the table. Inserts, updates and deletes through the
 * provider API change nothing and report that nothing changed, so addVideo is the only way rows
 * get in.
 */
package com.cyverix.videoconverter.galaxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * Plays the MediaStore provider, which Robolectric does not have: a table of video rows and one of
 * audio rows, as a device files .mp3 files, each queried with the caller's selection and order.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Held in memory and created in onCreate, so the rows last as long as this provider.
     */
    private SQLiteDatabase db;

    public static FakeMediaStore register() {
        return Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY).get();
    }

    public void addVideo(String path, long durationMs, long size, long dateModified) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, path);
        // The display name is the text after the last slash, so /sdcard/Movies/clip.mp4 gives
        // clip.mp4.
        row.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        row.put(MediaStore.Video.Media.SIZE, size);
        row.put(MediaStore.Video.Media.DATE_MODIFIED, dateModified);
        // Paths ending in .mp3 go to the audio table, and all others go to video.
        db.insert(path.endsWith(".mp3") ? "audio" : "video", null, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Both tables share one layout that uses the MediaStore column names addVideo fills.
        for (String table : new String[]{"video", "audio"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, duration INTEGER, _size INTEGER, date_modified INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/video/media or .../audio/media
        return db.query(uri.getPathSegments().get(1), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
