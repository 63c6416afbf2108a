/*
 * Opens the preset dialog in edit mode for an existing preset. The name field starts with the
 * fragment's current presetName, the save button reads "Update" and the second button deletes. The
 * captured list and index go to both DeletePresetListener and UpdatePresetListener. The delete
 * listener always dismisses the dialog; the update listener dismisses it only when the name is not
 * empty.
 */
package app.equalizer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class PresetUpdateClickListener implements View.OnClickListener {

    public final PresetSpinnerListener presetsHolder;
    public final List presets;
    public final int index;

    public PresetUpdateClickListener(PresetSpinnerListener presetsHolder, List presets, int index) {
        this.presetsHolder = presetsHolder;
        this.presets = presets;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PresetSpinnerListener holder = this.presetsHolder;
        List presets = this.presets;
        int index = this.index;
        EqFragment eqFragment = holder.fragment;
        // Set by PresetSelectedObserver and null when the position was past the list end;
        // setText(null) then shows an empty field.
        String presetTitle = eqFragment.presetName;
        Dialog dialog = new Dialog(eqFragment.getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_save_preset);
        TextInputLayout lay = dialog.findViewById(R.id.text_edit_preset_lay);
        TextInputEditText edit = dialog.findViewById(R.id.text_edit_preset);
        Button save = dialog.findViewById(R.id.btn_save_dialog);
        save.setText("Update");
        // Unlike the new-preset dialog in ActionClickListener, this button stays visible and
        // deletes.
        Button delUpdate = dialog.findViewById(R.id.btn_del_update_dialog);
        edit.setText(presetTitle);
        delUpdate.setOnClickListener(new DeletePresetListener(eqFragment, presets, index, dialog));
        save.setOnClickListener(new UpdatePresetListener(eqFragment, edit, presets, index, dialog));
        dialog.show();
    }
}
