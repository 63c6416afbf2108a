/*
 * Stores the bass boost slider value in SettingsViewModel and under "bbslider", then applies it to
 * band 0 with EqState.applyBoost.
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.effects.EqState;
import app.settings.SettingsViewModel;
import app.widgets.OnProgressChangedListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;

public final class BassBoostListener implements OnProgressChangedListener {

    public final AudioFxFragment fragment;

    /**
     * Only progress changes matter; the start and end of dragging are ignored.
     */
    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(int progress) {
        SettingsViewModel settings = fragment.settings;
        settings.bassBoostSlider = progress;
        String key = "bbslider";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, progress);
        editor.apply();
        // Runs after the preference is saved, so the stored value changes even if applying throws.
        EqState.applyBoost(0, progress);
    }

    public BassBoostListener(AudioFxFragment fragment) {
        this.fragment = fragment;
    }
}
