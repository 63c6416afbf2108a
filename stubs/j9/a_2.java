// Stand-in for the ad SDK's interstitial ad (shrunk j9.a): shows a plain placeholder dialog, never a real ad.
package j9;

import android.app.Activity;
import android.app.AlertDialog;

import com.audiosmaxs.musicplayerbass.R;

public class a_2 {

    /** Shows the interstitial over the activity: a placeholder the user closes. */
    public void d(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ad_placeholder_banner)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
