/*
 * A test class enables this shadow with @Config(shadows = ...). The app's scanFile call then only
 * records its arguments, and a test delivers the result synchronously through complete. The fields
 * are static and Robolectric runs reset between tests, so nothing carries over.
 */
package com.cyverix.videoconverter.galaxy;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Plays the media scanner, which never calls back under Robolectric: it keeps the last scan's
 * listener so that a test can answer it with a Uri of its own.
 */
@Implements(MediaScannerConnection.class)
public class ScannerShadow {

    private static MediaScannerConnection.OnScanCompletedListener lastListener;
    private static String lastPath;

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        lastListener = callback;
        // Only the first path is kept; any others are ignored.
        lastPath = paths[0];
    }

    /** Answers the last scan with the given Uri and returns the path that was scanned. */
    public static String complete(Uri uri) {
        // Before any scan the listener is null, and this call throws NullPointerException.
        lastListener.onScanCompleted(lastPath, uri);
        return lastPath;
    }

    @Resetter
    public static void reset() {
        lastListener = null;
        lastPath = null;
    }
}
