/*
 * Handles clicks for three screens with one listener class: the integer kind picks the action, and
 * the fragment field is cast to the type that action needs. Kind 0 opens a preset-naming dialog
 * over an EqFragment and hands saving to SavePresetListener. Kind 1 navigates back from a
 * DetailListFragment. Any other kind passes a MaterialControlsFragment's activity to
 * handlePlayerAction.
 */
package app.equalizer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragmentKt;
import code.name.monkey.retromusic.fragments.other.DetailListFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Must match the runtime type of fragment: 0 needs an EqFragment, 1 a DetailListFragment, and
     * anything else a MaterialControlsFragment, or the cast in onClick throws ClassCastException.
     */
    public final int kind;

    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // kind selects which fragment this listener acts for
        switch (kind) {
            // Uses the same dialog layout as PresetUpdateClickListener, but for a new preset, so
            // the second button is hidden.
            case 0: {
                EqFragment f = (EqFragment) fragment;
                Objects.requireNonNull(f);
                Dialog dialog = new Dialog(f.getActivity(), R.style.BottomSheetDialogTheme);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_save_preset);
                TextInputLayout lay = dialog.findViewById(R.id.text_edit_preset_lay);
                TextInputEditText edit = dialog.findViewById(R.id.text_edit_preset);
                Button save = dialog.findViewById(R.id.btn_save_dialog);
                Button delUpdate = dialog.findViewById(R.id.btn_del_update_dialog);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                delUpdate.setVisibility(View.INVISIBLE);
                // The dialog is handed over so the save listener can dismiss it after a successful
                // insert; an empty name leaves it open.
                save.setOnClickListener(new SavePresetListener(f, edit, dialog));
                dialog.show();
                break;
            }
            case 1: {
                DetailListFragment f = (DetailListFragment) fragment;
                f.getMainActivity().navigateBack();
                break;
            }
            default: {
                MaterialControlsFragment f = (MaterialControlsFragment) fragment;
                FragmentActivity activity = f.requireActivity();
                AbsPlayerFragmentKt.handlePlayerAction(activity);
                break;
            }
        }
    }
}
