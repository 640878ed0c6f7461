/*
 * Fixes the on-screen text forms for file sizes, for millisecond strings and for list durations.
 */
package app.videoconvert.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyverix.videoconverter.galaxy.ui.SelectVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    @Test
    public void fileSizeUnits() {
        assertEquals("0", MediaUtils.formatFileSize(0));
        assertEquals("0", MediaUtils.formatFileSize(-5));
        assertEquals("1,023 B", MediaUtils.formatFileSize(1023));
        assertEquals("1 KB", MediaUtils.formatFileSize(1024));
        // 1,572,864 bytes is 1.5 × 1024 × 1024.
        assertEquals("1.5 MB", MediaUtils.formatFileSize(1572864));
    }

    @Test
    public void millisecondTextToMinutesAndSeconds() {
        assertEquals("2:05", MediaUtils.formatDuration("125000"));
        // 3,735,000 ms is 62 min 15 s, so minutes keep counting past an hour.
        assertEquals("62:15", MediaUtils.formatDuration("3735000"));
        // Text that is already formatted comes back as given.
        assertEquals("01:05", MediaUtils.formatDuration("01:05"));
        assertNull(MediaUtils.formatDuration(null));
    }

    @Test
    public void listDurationShowsHoursOnlyWhenThereAreAny() {
        assertEquals("0:00", SelectVideoActivity.formatDuration(0));
        // 3,599,999 ms is 59 min 59.999 s; the fraction is dropped and no hour field appears.
        assertEquals("59:59", SelectVideoActivity.formatDuration(3599999));
        // Once hours show, minutes are padded to two digits.
        assertEquals("1:02:05", SelectVideoActivity.formatDuration(3725000));
        assertEquals("10:15:30", SelectVideoActivity.formatDuration(36930000));
    }
}
