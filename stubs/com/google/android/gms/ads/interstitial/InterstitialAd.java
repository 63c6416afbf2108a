// Stand-in for the ad SDK's interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd; play-services-ads is not served): shows a plain placeholder dialog, never a real ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.audiosmaxs.musicplayerbass.R;

public class InterstitialAd {

    /** Shows the interstitial over the activity: a placeholder the user closes. */
    public void show(Activity activity) {
        // A placeholder dialog here, where the ads SDK shows its loaded full-screen ad.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ad_placeholder_banner)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
