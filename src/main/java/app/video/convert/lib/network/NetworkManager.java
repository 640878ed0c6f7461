/*
 * Every ad entry point here does nothing except showAd, so a screen that waits on an ad goes
 * straight on through its listener.
 */
package app.video.convert.lib.network;

import android.app.Activity;
import android.content.Context;

import app.network.ItemActionListener;

/**
 * The app's ad glue. No ad unit is configured and no ad is ever served, so showAd hands on to its
 * listener at once.
 */
public class NetworkManager {

    /**
     * No ad account is configured, so the app id is empty.
     */
    public static String getAppId(Context context) {
        return "";
    }

    /**
     * Without an ad account there is nothing to set up, and no activity has to be kept for ads.
     */
    public static void init(Context context) {
    }

    public static void registerActivity(Activity act) {
    }

    /**
     * No ad unit is configured, so there is nothing to load.
     */
    public static void loadAds(Activity act) {
    }

    /**
     * The listener runs synchronously on the calling thread with a null item and position 0; a
     * null listener throws NullPointerException.
     */
    public static void showAd(ItemActionListener listener) {
        listener.onItemAction(null, 0);
    }

    public static void destroy() {
    }
}
