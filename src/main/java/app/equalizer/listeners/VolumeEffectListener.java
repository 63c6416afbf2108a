/*
 * Stores the volume effect slider in SettingsViewModel and under "voleffect". It then writes the
 * value to EqPresetHelper's static volumeLevel and has the fragment's helper apply it.
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.effects.EqPresetHelper;
import app.settings.SettingsViewModel;
import app.widgets.OnProgressChangedListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;

import java.util.Objects;

public final class VolumeEffectListener implements OnProgressChangedListener {

    public final AudioFxFragment fragment;

    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(int progress) {
        SettingsViewModel settings = fragment.settings;
        settings.volumeEffect = progress;
        String key = "voleffect";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, progress);
        editor.apply();
        // A missing helper fails here, after the preference is saved but before volumeLevel
        // changes.
        Objects.requireNonNull(fragment.presetHelper);
        try {
            EqPresetHelper.volumeLevel = progress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.presetHelper.applyVolume();
    }

    public VolumeEffectListener(AudioFxFragment fragment) {
        this.fragment = fragment;
    }
}
