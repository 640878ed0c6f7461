package app.videoconvert;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks: parameters, progress and result are plain objects, and a
 * task runs through execute().
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
}
