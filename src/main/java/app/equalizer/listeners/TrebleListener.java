/*
 * Applies the treble slider to three bands through EqState.applyBoost, then stores the value in
 * SettingsViewModel and under "xtribleslider".
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.effects.EqState;
import app.settings.SettingsViewModel;
import app.widgets.OnProgressChangedListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;

public final class TrebleListener implements OnProgressChangedListener {

    public final AudioFxFragment fragment;

    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onStopTracking() {
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Band 9 gets the full value, band 6 two less and band 8 four less: progress 10 gives 10,
        // 8 and 6, while progress 0 gives 0, -2 and -4.
        EqState.applyBoost(9, progress);
        EqState.applyBoost(6, progress - 2);
        EqState.applyBoost(8, progress - 4);
        SettingsViewModel settings = fragment.settings;
        settings.trebleSlider = progress;
        String key = "xtribleslider";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, progress);
        editor.apply();
    }

    public TrebleListener(AudioFxFragment fragment) {
        this.fragment = fragment;
    }
}
