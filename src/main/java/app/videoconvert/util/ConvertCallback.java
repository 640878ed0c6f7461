/*
 * Lets a conversion report either the output Uri on success or a failure with no details.
 */
package app.videoconvert.util;

import android.net.Uri;

public interface ConvertCallback
{
    void onConvertFinished(Uri uri);

    void onConvertFailed();
}
