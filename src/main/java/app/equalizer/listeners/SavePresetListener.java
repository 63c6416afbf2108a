/*
 * Saves the current ten band positions as a new preset under the name typed in the dialog. An
 * empty name only shows a toast and leaves the dialog open. Otherwise the preset is inserted
 * through the fragment's PresetRepository and the fragment is flagged. The flag makes
 * ObserverHandler select the new entry on the next list update, and the dialog is then closed.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SavePresetListener implements View.OnClickListener {

    public final EqFragment eqFragment;
    public final TextInputEditText nameInput;
    public final Dialog dialog;

    public SavePresetListener(EqFragment eqFragment, TextInputEditText nameInput, Dialog dialog) {
        this.eqFragment = eqFragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EqFragment eqFragment = this.eqFragment;
        AppCompatEditText nameInput = this.nameInput;
        Dialog dialog = this.dialog;
        // Exactly ten seek bars are read; a fragment with fewer throws
        // ArrayIndexOutOfBoundsException.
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
        List newPresets = new ArrayList();
        // TextUtils.isEmpty is true for null or zero length, so a name made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(nameInput.getText())) {
            Toast.makeText(eqFragment.getActivity(), "plz enter your name ", Toast.LENGTH_SHORT).show();
        } else {
            // A new preset is built with id 0, while UpdatePresetListener reuses the existing
            // preset's id.
            newPresets.add(new EqPreset(0, R.drawable.home_icon17_normal, nameInput.getText().toString(), bandProgress[0], bandProgress[1], bandProgress[2], bandProgress[3], bandProgress[4], bandProgress[5], bandProgress[6], bandProgress[7], bandProgress[8], bandProgress[9]));
            PresetRepository presetRepository = eqFragment.presetRepository;
            Objects.requireNonNull(presetRepository);
            // InsertTask takes lists as varargs, so the one-element list is wrapped in an array.
            new PresetRepository.InsertTask(presetRepository.presetDao).execute((List[]) new List[]{newPresets});
            // Both fields are read by ObserverHandler, which selects the spinner entry whose name
            // equals presetTitle when the list next changes, then clears isCustomEnabled.
            eqFragment.isCustomEnabled = true;
            eqFragment.presetTitle = ((EqPreset) newPresets.get(0)).namePreset;
            Toast.makeText(eqFragment.getActivity(), "Successfully", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
