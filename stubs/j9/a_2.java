// Stand-in for the ad SDK's interstitial ad (shrunk j9.a): a plain placeholder that never shows a real ad.
package j9;

import android.app.Activity;
import android.util.Log;

public class a_2 {

    /** Shows the interstitial over the activity; the stand-in only logs that it was shown. */
    public void d(Activity activity) {
        Log.i("InterstitialStandIn", "Interstitial stand-in shown");
    }
}
