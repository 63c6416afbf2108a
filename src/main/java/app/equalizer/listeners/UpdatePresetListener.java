/*
 * Overwrites an existing preset with the dialog's name and the current ten band positions. It
 * keeps the id of the preset at the captured index and passes the rebuilt preset to the
 * repository's UpdateTask. An empty name shows a toast and keeps the dialog open.
 */
package app.equalizer.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.textfield.TextInputEditText;

import app.model.EqPreset;

import app.repository.PresetRepository;

import java.util.List;
import java.util.Objects;

public final class UpdatePresetListener implements View.OnClickListener {

    public final EqFragment eqFragment;
    public final TextInputEditText nameInput;
    public final List presets;
    public final int index;
    public final Dialog dialog;

    public UpdatePresetListener(EqFragment eqFragment, TextInputEditText nameInput, List presets, int index, Dialog dialog) {
        this.eqFragment = eqFragment;
        this.nameInput = nameInput;
        this.presets = presets;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EqFragment eqFragment = this.eqFragment;
        AppCompatEditText nameInput = this.nameInput;
        List presets = this.presets;
        int index = this.index;
        Dialog dialog = this.dialog;
        // Positions are read at click time, so the update stores what the sliders show now, not
        // the preset's old values.
        int[] bandProgress = new int[]{
                eqFragment.seekBars[0].getProgress(),
                eqFragment.seekBars[1].getProgress(),
                eqFragment.seekBars[2].getProgress(),
                eqFragment.seekBars[3].getProgress(),
                eqFragment.seekBars[4].getProgress(),
                eqFragment.seekBars[5].getProgress(),
                eqFragment.seekBars[6].getProgress(),
                eqFragment.seekBars[7].getProgress(),
                eqFragment.seekBars[8].getProgress(),
                eqFragment.seekBars[9].getProgress()
        };
        // The same emptiness rule as in SavePresetListener: null or zero length is refused, but
        // spaces are accepted.
        if (TextUtils.isEmpty(nameInput.getText())) {
            Toast.makeText(eqFragment.getActivity(), "plz enter your name ", Toast.LENGTH_SHORT).show();
        } else {
            // The list and index were captured when the dialog opened; if the list has shrunk
            // since, get(index) throws IndexOutOfBoundsException.
            EqPreset update = new EqPreset(((EqPreset) presets.get(index)).id, R.drawable.home_icon17_normal, nameInput.getText().toString(), bandProgress[0], bandProgress[1], bandProgress[2], bandProgress[3], bandProgress[4], bandProgress[5], bandProgress[6], bandProgress[7], bandProgress[8], bandProgress[9]);
            PresetRepository presetRepository = eqFragment.presetRepository;
            Objects.requireNonNull(presetRepository);
            // Unlike saving, isCustomEnabled is not set here, so ObserverHandler does not reselect
            // the entry by name afterwards.
            new PresetRepository.UpdateTask(presetRepository.presetDao).execute(update);
            dialog.dismiss();
        }
    }
}
