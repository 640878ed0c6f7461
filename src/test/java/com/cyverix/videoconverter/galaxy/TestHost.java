/*
 * Call at the start of each test, before storage is touched. It points external storage at the
 * folder the public folders sit in, then empties FileProvider's private static root cache by
 * reflection so the roots are read again from the new layout.
 */
package com.cyverix.videoconverter.galaxy;

import android.os.Environment;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Lays out storage as on a device: Robolectric keeps the public folders (Pictures, ...) apart from
 * the external storage folder and makes new ones for each test, while FileProvider keeps the
 * roots that it found first for the life of the process.
 */
public final class TestHost {

    private TestHost() {
    }

    public static void setUpStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
