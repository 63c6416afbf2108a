/*
 * Robolectric tests of the launcher's ads in both billing states. An unpaid user sees a single
 * text child reading Ad in the banner frame and gets a dialog after tapping the mini player's play
 * button; a paid user gets neither. The paid flag and the static showAttempted flag outlive a
 * test, so the After method resets both.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.billing.BillingStandIn;
import code.name.monkey.retromusic.activities.MainActivity;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsOnLauncherTest {

    @After
    public void unpaid() {
        BillingStandIn.setPaidForTest(false);
        InterstitialHolder.showAttempted = false;
    }

    @Test
    public void unpaidHomeShowsPlaceholderBannerAndMiniPlayerShowsInterstitial() {
        // setup() drives the activity through create, start and resume, so the banner is checked
        // as it stands on the resumed screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = activity.findViewById(R.id.admobBanner);
        assertEquals(1, frame.getChildCount());
        TextView banner = (TextView) frame.getChildAt(0);
        assertEquals("Ad", banner.getText().toString());
        assertTrue(banner.isShown());

        activity.findViewById(R.id.mini_player_play_pause_button).performClick();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertTrue(InterstitialHolder.showAttempted);
    }

    @Test
    public void paidShowsNoBannerAndNoInterstitial() {
        BillingStandIn.setPaidForTest(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = activity.findViewById(R.id.admobBanner);
        assertEquals(0, frame.getChildCount());

        activity.findViewById(R.id.mini_player_play_pause_button).performClick();
        // getLatestDialog returns null when no dialog was created during this test, so null means
        // the click opened nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(InterstitialHolder.showAttempted);
    }
}
