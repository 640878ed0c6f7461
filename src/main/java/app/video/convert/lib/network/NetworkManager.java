package app.video.convert.lib.network;

import android.app.Activity;
import android.content.Context;

import app.network.ItemActionListener;
import app.network.NetworkUtils;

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
     * Ads are only asked for when a network is there, and no ad unit is configured to ask with.
     */
    public static void loadAds(Activity act) {
        if (!NetworkUtils.isNetworkAvailable(act)) {
            return;
        }
    }

    public static void showAd(ItemActionListener listener) {
        listener.onItemAction(null, 0);
    }

    public static void destroy() {
    }
}
