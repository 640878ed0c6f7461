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

    private static Context appContext;
    private static Activity activity;
    private static boolean networkAvailable;

    /**
     * No ad account is configured, so the app id is empty.
     */
    public static String getAppId(Context context) {
        return "";
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static void registerActivity(Activity act) {
        activity = act;
    }

    /**
     * Ads are only asked for when a network is there; none is served, so nothing is kept.
     */
    public static void loadAds(Activity act) {
        networkAvailable = NetworkUtils.isNetworkAvailable(act);
    }

    public static void showAd(ItemActionListener listener) {
        listener.onItemAction(null, 0);
    }

    public static void destroy() {
        activity = null;
    }
}
