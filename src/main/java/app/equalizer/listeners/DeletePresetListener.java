/*
 * Deletes the preset at a fixed index of a captured list through the fragment's PresetRepository,
 * then closes the dialog the listener belongs to. PresetUpdateClickListener attaches it to the
 * dialog's second button.
 */
package app.equalizer.listeners;

import android.app.Dialog;
import android.view.View;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import app.model.EqPreset;

import app.repository.PresetRepository;

import java.util.List;
import java.util.Objects;

public final class DeletePresetListener implements View.OnClickListener {

    public final EqFragment fragment;
    public final List presets;
    /**
     * Index into the list as it was when the dialog opened; the list is not read again before
     * deleting.
     */
    public final int index;
    public final Dialog dialog;

    public DeletePresetListener(EqFragment fragment, List presets, int index, Dialog dialog) {
        this.fragment = fragment;
        this.presets = presets;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PresetRepository repository = fragment.presetRepository;
        EqPreset preset = (EqPreset) presets.get(index);
        Objects.requireNonNull(repository);
        // The dialog is dismissed right after the task is started, without waiting on its result.
        new PresetRepository.DeleteTask(repository.presetDao).execute(preset);
        dialog.dismiss();
    }
}
