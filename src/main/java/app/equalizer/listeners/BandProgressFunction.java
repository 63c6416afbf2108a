/*
 * Progress callback for one band that ignores the progress value and has EqFragment.setBandLabel
 * refresh that band's label from the fragment's own state.
 */
package app.equalizer.listeners;

import app.callbacks.ProgressCallback;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

public final class BandProgressFunction implements ProgressCallback {

    public final EqFragment fragment;
    public final int bandIndex;

    public BandProgressFunction(EqFragment fragment, int bandIndex) {
        this.fragment = fragment;
        this.bandIndex = bandIndex;
    }

    @Override
    public Object invoke(Object obj) {
        Integer progress = (Integer) obj;
        EqFragment.setBandLabel(fragment, bandIndex);
        return null;
    }
}
