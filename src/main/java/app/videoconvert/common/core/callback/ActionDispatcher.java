/*
 * Calls the listener synchronously on the caller's thread with a null item and position 0.
 */
package app.videoconvert.common.core.callback;

import app.network.ItemActionListener;

/**
 * Runs an action handed in as a listener.
 */
public class ActionDispatcher {

    public static void dispatch(ItemActionListener listener) {
        listener.onItemAction(null, 0);
    }
}
