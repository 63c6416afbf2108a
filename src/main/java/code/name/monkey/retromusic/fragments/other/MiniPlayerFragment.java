/*
 * Builds the mini player each time its view is created. It makes a fresh InterstitialHolder and
 * loads it only when the app is not ad-free, then wires the play/pause button. A tap on the whole
 * bar opens the now-playing style that is stored at that moment.
 */
package code.name.monkey.retromusic.fragments.other;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiosmaxs.musicplayerbass.R;

import ads.InterstitialHolder;
import app.fragments.callbacks.PlayerControlClickListener;
import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;

/** The mini player: play/pause (after the interstitial when not ad-free); a tap opens the now-playing screen. */
public final class MiniPlayerFragment extends AbsMusicServiceFragment {

	public InterstitialHolder interstitialHolder;

	public MiniPlayerFragment() {
		super(R.layout.fragment_mini_player);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		interstitialHolder = new InterstitialHolder();
		if (!App.Companion.isAdFree()) {
			interstitialHolder.loadInterstitial(requireActivity());
		}
		view.findViewById(R.id.mini_player_play_pause_button).setOnClickListener(new PlayerControlClickListener(this, 0));
		// add puts the now-playing fragment over android.R.id.content instead of replacing what is
		// there, and the back-stack entry lets Back pop it off. The style is looked up on every
		// tap, so a changed choice applies at the next open.
		view.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, ThemeSettingsFragment.createNowPlayingFragment(requireContext()))
				.addToBackStack(null)
				.commit());
	}
}
