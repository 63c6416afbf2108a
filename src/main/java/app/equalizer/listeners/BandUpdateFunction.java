/*
 * Progress callback for one band that plays MediaHelper's bounce animation on that band's seek
 * bar. When the fragment's isEqEnabled flag is off, it also moves the preset spinner back to
 * position 0.
 */
package app.equalizer.listeners;

import app.audio.MediaHelper;

import app.callbacks.ProgressCallback;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

public final class BandUpdateFunction implements ProgressCallback {

    public final EqFragment fragment;
    public final int bandIndex;

    public BandUpdateFunction(EqFragment fragment, int bandIndex) {
        this.fragment = fragment;
        this.bandIndex = bandIndex;
    }

    @Override
    public Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        MediaHelper.animateBounce(fragment.seekBars[bandIndex]);
        // PresetSelectedObserver sets this flag true only for positions above 13, so touching a
        // band while a lower preset is shown switches the spinner to its first entry.
        if (!fragment.isEqEnabled) {
            fragment.binding.presetSpinner.setSelection(0);
        }
        return null;
    }
}
