package com.cyverix.videoconverter.galaxy.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that may show ads; the ads themselves go through NetworkManager.
 */
public class MyBaseActivityWithAds extends AppCompatActivity {
}
