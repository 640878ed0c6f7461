package app.videoconvert.util;

/**
 * Single-method callback reporting a new int position.
 */
public interface PositionListener {
    /**
     * Indicates position change.
     *
     * @param position New position.
     */
    void onPositionChanged(int position);
}
