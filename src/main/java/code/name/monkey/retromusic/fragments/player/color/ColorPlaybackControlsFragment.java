/*
 * Binds the shared playback-controls layout for the color style and gives its root a
 * PlayerControlClickListener with code 1. It then passes the binding to the base class's
 * joinControls to wire the buttons.
 */
package code.name.monkey.retromusic.fragments.player.color;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiosmaxs.musicplayerbass.R;

import app.fragments.callbacks.PlayerControlClickListener;
import app.ui.binding.PlayerControlsBinding;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;

/** Controls of the color style: play/pause, previous, next, shuffle, repeat; a click on the panel goes to AbsPlayerFragmentKt. */
public final class ColorPlaybackControlsFragment extends AbsMusicServiceFragment {

    public ColorPlaybackControlsFragment() {
        super(R.layout.fragment_player_playback_controls);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayerControlsBinding binding = PlayerControlsBinding.bind(view);
        // The normal style uses the same layout and listener class with code 2, so this code is
        // what tells the two apart.
        binding.root.setOnClickListener(new PlayerControlClickListener(this, 1));
        joinControls(binding);
    }
}
