/*
 * Trims a video file to a time range in a background task and writes the result with mp4parser's
 * DefaultMp4Builder, so the output bytes are MP4 whatever extension the name gets. doInBackground
 * builds an output name from the format and base path, skipping names that already exist.
 * cropAndWrite then loads every track, moves the cut points to sync samples found by
 * nearestSyncTime, cuts each track to matching samples and writes the file. progressDialog is
 * created in onPreExecute and dismissed in onPostExecute, so they must run in that order. Success
 * reaches the callback from the background thread, and failure reaches it from onPostExecute.
 */
package app.videoconvert.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import app.videoconvert.BaseAsyncTask;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceViaHeapImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.cyverix.videoconverter.galaxy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class VideoCropTask extends BaseAsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Cut range in milliseconds from the start of the source.
     */
    private long startMs, endMs;
    private File sourceFile;
    /**
     * Set in doInBackground to the path actually written, after any renaming on a clash; it is
     * public so it can be read once the task has run.
     */
    public String outputPath;
    /**
     * outputBase is joined to the file name by plain concatenation, so it must end with a
     * separator.
     */
    private String outputBase, fileName, format;
    public ConvertCallback callback;

    public VideoCropTask(@NonNull Context context, @NonNull File src, @NonNull String dst, long startMs,
                         long endMs, @NonNull ConvertCallback callback, @NonNull String name,
                         @NonNull String format) {
        this.context = context;
        this.outputBase = dst;
        this.sourceFile = src;
        this.startMs = startMs;
        this.endMs = endMs;
        this.fileName = name;
        this.format = format;
        this.callback = callback;
    }

    /**
     * Returns the time in seconds of the sync sample next to cutHere. With sync times 0, 2 and 4 s
     * and cutHere 3, next gives 4 and otherwise 2. Before the first sync time the non-next result
     * is 0, and past the last both cases return the last time.
     */
    private static double nearestSyncTime(@NonNull Track track, double cutHere, boolean next) {
        int length = track.getSyncSamples().length;
        double[] syncSampleTimes = new double[length];
        long currentSample = 0;
        double currentTime = 0;
        // Sums sample durations divided by the track timescale and records the start time of each
        // sample whose 1-based number is in the sorted sync list, so syncSampleTimes[k] is the
        // start of the k-th sync sample.
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];
            if (Arrays.binarySearch(track.getSyncSamples(),
                    currentSample + 1) >= 0) {
                syncSampleTimes[Arrays.binarySearch(track.getSyncSamples(),
                        currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta
                    / track.getTrackMetaData().getTimescale();
            currentSample++;
        }
        double previousTime = 0;
        for (double time : syncSampleTimes) {
            if (time > cutHere) {
                if (next) {
                    return time;
                } else {
                    return previousTime;
                }
            }
            previousTime = time;
        }
        return syncSampleTimes[syncSampleTimes.length - 1];
    }

    private static void cropAndWrite(@NonNull Context context, @NonNull File sourceFile,
                                     @NonNull File outputFile, long startMs, long endMs,
                                     @NonNull ConvertCallback callback) throws IOException {
        Movie movie = MovieCreator.build(new FileDataSourceViaHeapImpl(sourceFile.getAbsolutePath()));
        List<Track> tracks = movie.getTracks();
        movie.setTracks(new LinkedList<Track>());
        // Integer division drops the sub-second part before the conversion to double: 2500 ms
        // becomes 2.0 s.
        double startTime = (startMs / 1000);
        double endTime = (endMs / 1000);
        boolean timeCorrected = false;
        // The cut for every track follows the one track that has sync samples: the start moves
        // back to the last sync time at or before it and the end moves forward to the first one
        // after it. A second such track throws a RuntimeException, which doInBackground does not
        // catch.
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
                startTime = nearestSyncTime(track, startTime, false);
                endTime = nearestSyncTime(track, endTime, true);
                timeCorrected = true;
            }
        }
        // With samples of 0.5 s and startTime 2.0, samples start at 0, 0.5, 1.0 and so on, so
        // startSample is 4; an endTime of 4.0 gives endSample 8.
        for (Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            long startSample = -1;
            long endSample = -1;
            double lastTime = -1;
            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];
                // Each cut lands on the last sample that starts at or before the cut time. Since
                // time 0 always qualifies, startSample is never left at -1.
                if (currentTime > lastTime && currentTime <= startTime) {
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    endSample = currentSample;
                }
                lastTime = currentTime;
                currentTime += (double) delta
                        / track.getTrackMetaData().getTimescale();
                currentSample++;
            }
            movie.addTrack(new AppendTrack(new CroppedTrack(track, startSample, endSample)));
        }
        // The parent folders and an empty file are created first, and FileOutputStream then fills
        // that file.
        outputFile.getParentFile().mkdirs();
        outputFile.createNewFile();
        Container out = new DefaultMp4Builder().build(movie);
        try (FileOutputStream fos = new FileOutputStream(outputFile); FileChannel fc = fos.getChannel()) {
            out.writeContainer(fc);
        }
        MediaUtils.scanMediaFile(context, outputFile + "");
        // The Uri is parsed from the plain file path, so it has no scheme.
        callback.onConvertFinished(Uri.parse(outputFile.toString()));
    }

    @Override
    public Object doInBackground(Object[] objects) {
        String outputFileName = null;
        // Only these six formats, all upper case or all lower case, get an extension; any other
        // value leaves outputFileName null, and the path then ends in "null".
        if (format.equals("MP3") || format.equals("mp3")) {
            outputFileName = fileName + ".mp3";
        } else if (format.equals("MP4") || format.equals("mp4")) {
            outputFileName = fileName + ".mp4";
        } else if (format.equals("AVI") || format.equals("avi")) {
            outputFileName = fileName + ".avi";
        } else if (format.equals("FLV") || format.equals("flv")) {
            outputFileName = fileName + ".flv";
        } else if (format.equals("MPG") || format.equals("mpg")) {
            outputFileName = fileName + ".mpg";
        } else if (format.equals("WMV") || format.equals("wmv")) {
            outputFileName = fileName + ".wmv";
        }

        outputPath = outputBase + outputFileName;

        // On a clash, names go "(0)" + name, then "(1)", and so on: "/dir/" + "clip.mp4" taken
        // gives "/dir/(0)clip.mp4", and outputPath becomes the name that is written.
        int count = 0;
        File f = new File(outputPath);
        if (f.exists()) {
            do {
                f = new File(outputBase + "(" + count + ")" + outputFileName);
                count++;
            } while (f.exists());
        }
        outputPath = f.getPath();
        f.getParentFile().mkdirs();

        // An IOException is handed to onPostExecute, which reports the failure.
        try {
            cropAndWrite(context, sourceFile, f, startMs, endMs, callback);
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable Object o) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On failure onConvertFinished was never called, because cropAndWrite threw before
        // reaching it. A null result means success, and the output is then scanned again.
        if (o instanceof IOException) {
            callback.onConvertFailed();
            return;
        }
        MediaUtils.scanMediaFile(context, outputPath);
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.Wait));
        progressDialog.show();
        super.onPreExecute();
    }
}
