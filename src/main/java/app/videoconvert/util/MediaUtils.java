/*
 * Static helpers for media files and small UI chores: reading a video's duration, formatting sizes
 * and durations for display, finding or adding images in MediaStore, building file Uris, asking
 * the media scanner to index output, starting share and rate intents, and switching tab, button
 * and dialog looks. The methods hold no state and don't call one another, so each can be used on
 * its own.
 */
package app.videoconvert.util;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cyverix.videoconverter.galaxy.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.UUID;

public class MediaUtils {

    /**
     * Opens the store page for this app's own package name; no FLAG_ACTIVITY_NEW_TASK is set, so
     * the context is expected to be an Activity.
     */
    public static void rateApp(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(i);
    }

    /**
     * Reads the duration metadata in milliseconds. There is no fallback value: a bad Uri and a
     * missing duration both end in a NumberFormatException, so callers must be ready to catch it.
     */
    public static long getVideoDuration(Context context, Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context,uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return Long.parseLong(duration);
        } catch (Exception e){
            e.printStackTrace();
            // throws NumberFormatException when the duration can't be read
            return Long.parseLong(null);
        }
    }

    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the whole part of the base-1024 logarithm, used as the unit index: 1536
        // gives 1.06, so index 1 and 1536 / 1024 = 1.5, printed "1.5 KB"; 500 gives index 0 and
        // "500 B". Sizes of zero or less return "0" with no unit.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Looks the file up in MediaStore by its absolute path in the DATA column and returns that
     * row's Uri. Otherwise it adds a new image row if the file exists, or returns null if it
     * doesn't.
     */
    public static Uri getOrInsertImageUri(Context context, final File file) {
        String path = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            // From Android 10 on, the new row gets the file's name, a JPEG MIME type and a fresh
            // random folder under DCIM, so each inserted copy lands in its own folder; IS_PENDING
            // 1 hides the row from other apps until it is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                Uri imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + UUID.randomUUID().toString());
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                Uri imageUri = resolver.insert(imageCollection, contentValues);
                // The new row is a file of its own, so the image is copied into it while pending.
                try (OutputStream out = resolver.openOutputStream(imageUri)) {
                    Files.copy(file.toPath(), out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The values are cleared so that the update changes only IS_PENDING, which
                // publishes the row; this runs even when the copy threw and was only logged.
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(imageUri, contentValues, null, null);
                return imageUri;
            } else {
                // Before Android 10 the row only records the existing path; the file is not
                // copied.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

        } else {
            return null;
        }
    }

    /**
     * Below Android 7 a plain file Uri is returned. From 7 on, a content Uri is built through the
     * FileProvider whose authority is the package name plus ".fileprovider", and that provider
     * must cover the file's directory or the call throws.
     */
    public static Uri getFileUri(File file, Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
        }
    }

    public static void scanMediaFile(Context context, String path) {
        // From KitKat on, a single file is scanned by broadcast; before that, the whole external
        // storage is rescanned by broadcasting ACTION_MEDIA_MOUNTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = null;
            // Only paths that end in one of these lowercase extensions are scanned.
            if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".flv")
                    || path.endsWith(".mpg") || path.endsWith(".wmv") || path.endsWith(".mp3")) {
                f = new File(path);
            }
            // The scanner reads the path of a file Uri; a FileProvider content Uri names none.
            if (f != null) {
                mediaScanIntent.setData(Uri.fromFile(f));
                context.sendBroadcast(mediaScanIntent);
            }
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Marks txt1 as selected with the green background and gives the other five the white one; to
     * highlight a different tab, pass it as txt1.
     */
    public static void highlightFirstTabOfSix(Context context, TextView txt1, TextView txt2,
                                              TextView txt3, TextView txt4, TextView txt5, TextView txt6) {
        txt1.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_green));
        txt2.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_while));
        txt3.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_while));
        txt4.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_while));
        txt5.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_while));
        txt6.setBackground(context.getResources().getDrawable(R.drawable.bt_shape_slectet_file_while));
    }

    /**
     * Turns a millisecond string into minutes:seconds, padding seconds below 10: "65000" is 65 s,
     * so "1:05"; "3725000" gives "62:05", because minutes are never split into hours. A string
     * that isn't a whole number, null included, comes back unchanged.
     */
    public static String formatDuration(String duration) {
        String finalTimerString = duration;

        try {
            long second = (Long.valueOf(duration) / 1000) % 60;
            long minute = (Long.valueOf(duration) / 1000) / 60;
            if (second < 10) {
                finalTimerString = String.valueOf(minute) + ":0" + String.valueOf(second);

            } else {
                finalTimerString = String.valueOf(minute) + ":" + String.valueOf(second);

            }
        } catch (NumberFormatException e) {
            finalTimerString = duration;
        }

        return finalTimerString;
    }

    /**
     * Opens a chooser to share a plain-text message with a store link; the link uses the package
     * id written here as a literal, not getPackageName().
     */
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Video Converter ");
        share.putExtra(Intent.EXTRA_TEXT, "\n" + "Video Converter" + "\n\n" + "https://play.google.com/store/apps/details?id=" + "com.example.converterapp" + "\n\n");
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.Share)));
    }


    /**
     * Has the media scanner index the path first, because the content Uri it reports back is what
     * gets attached as EXTRA_STREAM; the chooser is started only from the scan callback.
     */
    public static void shareVideo(final Context context, String uriPath) {
        MediaScannerConnection.scanFile(context, new String[]{uriPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        context.startActivity(Intent.createChooser(intent, ""));
                    }
                });
    }

    /**
     * Shows the dialog, then writes back a copy of its window attributes with width MATCH_PARENT
     * and height WRAP_CONTENT; calling this shows the dialog, so callers need not call show().
     */
    public static void setDialogFullWidth(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Same as highlightFirstTabOfSix for a row of five, using the format-selection backgrounds.
     */
    public static void highlightFirstTabOfFive(Context context, TextView txtOne, TextView txtTwo, TextView txtThree, TextView txtFour, TextView txtFive) {
        txtOne.setBackground(context.getResources().getDrawable(R.drawable.bg_buttom_select_formate));
        txtTwo.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_select_formate_white));
        txtThree.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_select_formate_white));
        txtFour.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_select_formate_white));
        txtFive.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_select_formate_white));

    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
     */
    public static void showPauseButton(ImageView imPause, ImageView imPlay) {
        imPause.setVisibility(View.VISIBLE);
        imPlay.setVisibility(View.GONE);

    }

    /**
     * The reverse of showPauseButton.
     */
    public static void showPlayButton(ImageView imPause, ImageView imPlay) {
        imPause.setVisibility(View.GONE);
        imPlay.setVisibility(View.VISIBLE);

    }
}
