/*
 * Sets the shared virtualizer's strength from the slider, then stores the value in
 * SettingsViewModel and under "virslider".
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.effects.EqPresetHelper;
import app.settings.SettingsViewModel;
import app.widgets.OnProgressChangedListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;

public final class VirtualizerListener implements OnProgressChangedListener {

    public final AudioFxFragment fragment;

    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Any exception, including one from a null virtualizer, is printed and ignored, so the
        // value is saved anyway.
        try {
            // The cast to short keeps only the low 16 bits, so values above 32767 wrap to
            // negative.
            EqPresetHelper.virtualizer.setStrength((short) progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SettingsViewModel settings = fragment.settings;
        settings.virtualizerSlider = progress;
        String key = "virslider";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, progress);
        editor.apply();
    }

    public VirtualizerListener(AudioFxFragment fragment) {
        this.fragment = fragment;
    }
}
