/*
 * Reacts to a change on one equalizer band slider. It converts the slider progress to a band
 * level, applies the level through EqState and shows it in that band's label. It then stores the
 * raw progress in the SettingsViewModel and in SharedPreferences.
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;

import app.callbacks.ProgressCallback;

import app.effects.EqState;

import app.settings.SettingsViewModel;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

public final class BandChangeFunction implements ProgressCallback {

    public final EqFragment fragment;
    public final int bandIndex;

    public BandChangeFunction(EqFragment fragment, int bandIndex) {
        this.fragment = fragment;
        this.bandIndex = bandIndex;
    }

    @Override
    public Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        // Integer division at each step: progress 100 gives 20, 60, 30, then 15; progress 50 gives
        // 10, 30, 15, then 0; progress 0 gives -15. Only positive levels get a "+" prefix.
        int intValue = (((progress / 5) * 3) / 2) - 15;
        String str = intValue > 0 ? "+" : "";
        EqState.setBandLevel(bandIndex, intValue);
        fragment.bandLabels[bandIndex].setText(str + intValue);
        SettingsViewModel settings = fragment.settings;
        // The raw slider progress is stored, not the converted level.
        settings.sliderValues[bandIndex] = progress;
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        // Keys run from slider0 to slider9; a bandIndex outside 0 to 9 matches no case, and apply
        // then commits an empty edit.
        switch (bandIndex) {
            case 0:
                editor.putInt("slider0", progress);
                break;
            case 1:
                editor.putInt("slider1", progress);
                break;
            case 2:
                editor.putInt("slider2", progress);
                break;
            case 3:
                editor.putInt("slider3", progress);
                break;
            case 4:
                editor.putInt("slider4", progress);
                break;
            case 5:
                editor.putInt("slider5", progress);
                break;
            case 6:
                editor.putInt("slider6", progress);
                break;
            case 7:
                editor.putInt("slider7", progress);
                break;
            case 8:
                editor.putInt("slider8", progress);
                break;
            case 9:
                editor.putInt("slider9", progress);
                break;
        }
        editor.apply();
        return null;
    }
}
