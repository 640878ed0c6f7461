/*
 * Starts MainActivity the way the launcher does and checks the first screen, the permission
 * request, the tiles that open other screens, the about dialog, the rate and share actions, and
 * back. Each started screen is read from the shadow's queue of started intents.
 */
package com.cyverix.videoconverter.galaxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;


import com.cyverix.videoconverter.galaxy.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent for this package must resolve to MainActivity, so the test also
        // checks the manifest's entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees the next
        // started screen.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void startShowsHomeAndAsksForMissingPermissionsAtOnce() {
        assertTrue(activity.findViewById(R.id.fgVideoConverter).isShown());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // On a first start, all four permissions are asked for in one request, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // Grants on the application hold for activities built later, so a new instance is started
        // to see their effect.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowActivity second = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Only the permission not yet granted is asked for.
        assertEquals(Arrays.asList(Manifest.permission.WAKE_LOCK),
                Arrays.asList(second.getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void tilesOpenTheirScreens() {
        assertEquals(SelectVideoActivity.class.getName(), clickAndGetStarted(R.id.fgVideoConverter).getComponent().getClassName());
        assertEquals(MyVideoConvertActivity.class.getName(), clickAndGetStarted(R.id.flMyVideo).getComponent().getClassName());
    }

    @Test
    public void aboutDialogActions() {
        activity.findViewById(R.id.lnAbout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's window is widened to the full screen width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.txtWebSide).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website link opens the address held in the url_name string.
        assertEquals(activity.getString(R.string.url_name), web.getDataString());

        dialog.findViewById(R.id.txtEmail).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        // The email action opens a chooser and closes the dialog.
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.lnAbout).performClick();
        // A second tap on About shows a fresh dialog, which the OK button closes.
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btOkeInformation).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void rateOpensStorePageAndShareOpensChooser() {
        Intent rate = clickAndGetStarted(R.id.lnRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link ends with this package's id as its query.
        assertTrue(rate.getDataString().endsWith("?id=" + activity.getPackageName()));

        Intent share = clickAndGetStarted(R.id.lnShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(activity.getString(R.string.Share), share.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps a plain-text share intent.
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", inner.getType());
    }

    @Test
    public void backFinishesAndMovesTaskBack() {
        // Back both finishes the screen and moves its task behind the others.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(shadow.isTaskMovedToBack());
    }
}
