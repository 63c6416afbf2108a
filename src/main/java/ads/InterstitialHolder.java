/*
 * There are two separate paths here. loadInterstitial records the activity and makes a fresh
 * InterstitialAd, which replaces any earlier one. loadBanner builds a text view in code and sets
 * it as the frame's only child.
 */
package ads;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.audiosmaxs.musicplayerbass.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads a placeholder banner into a frame and holds the interstitial (an ad stand-in; never a real
 * ad) that the mini player shows.
 */
public final class InterstitialHolder {
	public static boolean showBlocked;
	public static boolean showAttempted;

	public InterstitialAd interstitialAd;
	public Activity activity;

	public void loadInterstitial(Activity activity) {
		this.activity = activity;
		this.interstitialAd = new InterstitialAd();
	}

	public void loadBanner(Activity activity, ViewGroup frame) {
		TextView banner = new TextView(activity);
		banner.setText(R.string.ad_placeholder_banner);
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(0xFFE0E0E0);
		banner.setTextColor(0xFF212121);
		// Turns 50 dp into pixels for this screen's density, so the row has the same physical
		// height on every device.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				activity.getResources().getDisplayMetrics());
		// Clearing the frame first means a second call to loadBanner replaces the banner instead
		// of adding another one.
		frame.removeAllViews();
		frame.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}
}
