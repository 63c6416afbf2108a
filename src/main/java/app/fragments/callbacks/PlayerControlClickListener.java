/*
 * Handles clicks on playback controls for three kinds of player fragment, choosing the behaviour
 * by the kind number given at construction. Kind 0 treats the fragment as the mini player, may
 * show an interstitial ad, then toggles between pause and resume. Kind 1 hands the click to the
 * color controls handler, and any other kind goes to the normal playback controls handler. The
 * fragment passed in must match the kind, since each branch casts it.
 */
package app.fragments.callbacks;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragmentKt;
import code.name.monkey.retromusic.fragments.other.MiniPlayerFragment;
import code.name.monkey.retromusic.fragments.player.color.ColorPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PlayerControlClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick: 0, 1, or anything else for the default branch, so a kind of 7
	 * behaves like 2.
	 */
	public final int kind;
	public final AbsMusicServiceFragment fragment;

	public PlayerControlClickListener(AbsMusicServiceFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	public final void onClick(View view) {
		AbsMusicServiceFragment absMusicServiceFragment = this.fragment;
		switch (this.kind) {
			case 0:
				MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) absMusicServiceFragment;
				Intrinsics.checkNotNullParameter(miniPlayerFragment, "this$0");
				if (!App.Companion.isAdFree()) {
					InterstitialHolder interstitialHolder = miniPlayerFragment.interstitialHolder;
					// Outside ad-free mode the mini player must already hold an interstitial
					// holder, otherwise this check throws.
					Intrinsics.checkNotNull(interstitialHolder);
					InterstitialAd interstitialAd = interstitialHolder.interstitialAd;
					if (interstitialAd != null) {
						// The shared showBlocked flag can suppress showing, yet showAttempted is
						// still set whenever an ad is loaded.
						if (!InterstitialHolder.showBlocked) {
							interstitialAd.show(interstitialHolder.activity);
						}
						InterstitialHolder.showAttempted = true;
					} else {
						Log.e("TAG", "The interstitial ad wasn't ready yet.");
					}
				}
				// Playback toggles on every click, whether or not an ad was shown.
				if (MusicPlayerRemote.isPlaying()) {
					MusicPlayerRemote.INSTANCE.pause();
					return;
				} else {
					MusicPlayerRemote.INSTANCE.resume();
					return;
				}
			case 1:
				ColorPlaybackControlsFragment colorPlaybackControlsFragment = (ColorPlaybackControlsFragment) absMusicServiceFragment;
				Intrinsics.checkNotNullParameter(colorPlaybackControlsFragment, "this$0");
				FragmentActivity requireActivity = colorPlaybackControlsFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
				AbsPlayerFragmentKt.handleColorControlsClick(requireActivity);
				return;
			default:
				PlayerPlaybackControlsFragment playerPlaybackControlsFragment = (PlayerPlaybackControlsFragment) absMusicServiceFragment;
				Intrinsics.checkNotNullParameter(playerPlaybackControlsFragment, "this$0");
				FragmentActivity requireActivity2 = playerPlaybackControlsFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
				AbsPlayerFragmentKt.handlePlaybackControlsClick(requireActivity2);
				return;
		}
	}
}
