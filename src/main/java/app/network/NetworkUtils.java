/*
 * Reports connectivity as true whenever ConnectivityManager has any active network; it does not
 * check that the network reaches the internet.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static boolean isNetworkAvailable(Context ctx) {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if(info != null){
			connected = true;
		}

		return connected;
	}

}
