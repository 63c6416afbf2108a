/*
 * Shows the color now-playing style by binding its layout and adding ColorPlaybackControlsFragment
 * to the controls container on first creation. It then reads the theme's colorPrimary into a
 * ColorSwatch and hands it to ColorApplyRunnable through the view's message queue.
 */
package code.name.monkey.retromusic.fragments.player.color;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.color.MaterialColors;

import app.palette.ColorSwatch;
import app.ui.binding.FragmentColorBinding;
import app.ui.color.ColorApplyRunnable;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;

/** The color now-playing style: a colour area over the color controls. */
public final class ColorFragment extends AbsMusicServiceFragment {
    public static final int classInit = 0;

    public FragmentColorBinding binding;

    public ColorFragment() {
        super(R.layout.fragment_color_player);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentColorBinding.bind(view);
        // After a configuration change the child FragmentManager restores the controls fragment
        // itself; a fresh replace here would swap it for a new instance and lose its state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.color_controls_container, new ColorPlaybackControlsFragment())
                    .commit();
        }
        ColorSwatch color = new ColorSwatch(MaterialColors.getColor(view, R.attr.colorPrimary));
        // Posting makes the colour step run later on the main thread rather than inside
        // onViewCreated.
        view.post(new ColorApplyRunnable(this, color));
    }
}
