/*
 * Home screen that starts the ad layer and routes to the converter, the saved-video list, the
 * about dialog, rating and sharing. onCreate initializes MobileAds with the app id that
 * NetworkManager supplies, initializes NetworkManager, registers this activity and starts loading
 * ads, all before the layout is set. The two main screens are reached through
 * NetworkManager.showAd, and the next activity starts only inside the listener it calls back.
 * NetworkManager.destroy runs both on back press and in onDestroy.
 */
package com.cyverix.videoconverter.galaxy.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.network.ItemActionListener;
import app.video.convert.lib.network.NetworkManager;
import app.videoconvert.util.MediaUtils;

import com.google.android.gms.ads.MobileAds;
import com.cyverix.videoconverter.galaxy.R;
import com.cyverix.videoconverter.galaxy.ads.MyBaseActivityWithAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MyBaseActivityWithAds implements View.OnClickListener {

    private FrameLayout converterFrame,myVideoFrame;
    private LinearLayout aboutLayout,rateLayout,shareLayout;
    private Button okButton;
    private TextView webSiteText,emailText;
    /**
     * Request code 100 tags the permission request so that a result callback can tell it apart.
     */
    private int permissionRequestCode = 100;

    /**
     * Builds the request from only the permissions not yet granted, so no request is made if all
     * four are held. Otherwise the missing ones go out in a single system request under
     * permissionRequestCode.
     */
    private void requestPermissions() {
        int writePermissionCheckResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermissionCheckResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int recordPermissionCheckResult = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int wakeLockPermissionCheckResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        List<String> permissionRequests = new ArrayList<>();

        if (writePermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (recordPermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.RECORD_AUDIO);
        }
        if (wakeLockPermissionCheckResult != PackageManager.PERMISSION_GRANTED) {
            permissionRequests.add(Manifest.permission.WAKE_LOCK);
        }
        // A null value marks that nothing is missing, which skips the request below.
        String[] requestArray = null;
        if (!permissionRequests.isEmpty()) {
            requestArray = permissionRequests.toArray(new String[permissionRequests.size()]);
        }
        if (requestArray != null && requestArray.length > 0) {
            ActivityCompat.requestPermissions(this, requestArray, permissionRequestCode);
        }
    }

    private void setClickListeners() {
        converterFrame.setOnClickListener(this);
        myVideoFrame.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    private void bindViews() {
        converterFrame = findViewById(R.id.fgVideoConverter);
        myVideoFrame = findViewById(R.id.flMyVideo);
        aboutLayout = findViewById(R.id.lnAbout);
        rateLayout = findViewById(R.id.lnRate);
        shareLayout = findViewById(R.id.lnShare);
    }

    /**
     * NetworkManager is destroyed before the default back handling. moveTaskToBack(false) then
     * moves the task to the background only if this activity is the task root, and onDestroy later
     * calls destroy again.
     */
    @Override
    public void onBackPressed() {
        NetworkManager.destroy();
        super.onBackPressed();
        moveTaskToBack(false);
    }

    /**
     * Both main-screen clicks defer startActivity into the ad listener. The listener ignores the
     * obj and action arguments and opens the target whenever showAd invokes the callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fgVideoConverter:
                NetworkManager.showAd(new ItemActionListener() {
                    @Override
                    public void onItemAction(Object obj, int action) {
                        startActivity(new Intent(getApplicationContext(), SelectVideoActivity.class));

                    }
                });
                break;
            case R.id.flMyVideo:
                NetworkManager.showAd(new ItemActionListener() {
                    @Override
                    public void onItemAction(Object obj, int action) {
                        startActivity(new Intent(getApplicationContext(), MyVideoConvertActivity.class));
                    }
                });
                break;

            case R.id.lnAbout:
                // Each click builds a fresh cancelable dialog and reassigns okButton, webSiteText
                // and emailText to its views, so those fields point at the latest dialog.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_information_hdp);
                dialog.setCancelable(true);
                MediaUtils.setDialogFullWidth(dialog);
                okButton = dialog.findViewById(R.id.btOkeInformation);
                webSiteText = dialog.findViewById(R.id.txtWebSide);
                emailText = dialog.findViewById(R.id.txtEmail);

                webSiteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the URL held in the url_name string resource with whatever app
                        // handles ACTION_VIEW.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.this.getString(R.string.url_name)));
                        startActivity(i);
                    }
                });

                emailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The email entry shares the app through MediaUtils.shareApp rather than
                        // composing mail, then cancels the dialog.
                        MediaUtils.shareApp(MainActivity.this);
                        dialog.cancel();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                break;
            case R.id.lnRate:
                MediaUtils.rateApp(this);
                break;

            case R.id.lnShare:
                MediaUtils.shareApp(this);
                break;

            default:
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK and NetworkManager are set up before setContentView, so ad loading starts as
        // soon as the screen is created.
        MobileAds.initialize(this, NetworkManager.getAppId(getApplicationContext()));
        NetworkManager.init(getApplicationContext());
        NetworkManager.registerActivity(this);
        NetworkManager.loadAds(MainActivity.this);
        setContentView(R.layout.activity_main);
        bindViews();
        setClickListeners();
        // Permissions are requested last, after the views are wired, so the home screen is already
        // laid out when the system prompt appears.
        requestPermissions();
    }


    @Override
    public void onDestroy() {
        NetworkManager.destroy();
        super.onDestroy();
    }
}
