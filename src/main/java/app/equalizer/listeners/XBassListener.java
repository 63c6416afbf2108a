/*
 * Stores the extra-bass slider value in SettingsViewModel and under "xbassslider", then applies it
 * to band 4 with EqState.applyBoost.
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.effects.EqState;
import app.settings.SettingsViewModel;
import app.widgets.OnProgressChangedListener;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.AudioFxFragment;

public final class XBassListener implements OnProgressChangedListener {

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
        settings.bassSlider = progress;
        String key = "xbassslider";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, progress);
        editor.apply();
        // Band 4 here and band 0 in BassBoostListener, both written through the same applyBoost.
        EqState.applyBoost(4, progress);
    }

    public XBassListener(AudioFxFragment fragment) {
        this.fragment = fragment;
    }
}
