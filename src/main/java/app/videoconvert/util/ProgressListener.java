package app.videoconvert.util;

/**
 * Single-method callback; the caller defines the range of progress.
 */
public interface ProgressListener {
    /**
     * Indicates progress change.
     *
     * @param progress New progress.
     */
    void onProgressChanged(int progress);
}
