package com.startapp.android.publish;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad SDK, which no registry serves: an ad service is not rebuilt, so
 * the slider shows nothing and the screen runs on.
 */
public class StartAppAd {
    /**
     * Does nothing here, whereas StartApp's method shows a slider ad.
     */
    public static void showSlider(Activity activity) {
    }
}
