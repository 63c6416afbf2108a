/*
 * Runs when the preset list is delivered for a spinner position that PresetSpinnerListener chose.
 * It saves the position and records the preset's name. It shows the edit button only for positions
 * above 13, then loads the preset's ten band values into the seek bars and refreshes every band
 * label.
 */
package app.equalizer.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.settings.SettingsViewModel;

import app.model.EqPreset;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import java.util.List;

public final class PresetSelectedObserver implements Observer {

    public final PresetSpinnerListener presetsHolder;
    public final int position;

    public PresetSelectedObserver(PresetSpinnerListener presetsHolder, int position) {
        this.presetsHolder = presetsHolder;
        this.position = position;
    }

    @Override
    public void onChanged(Object obj) {
        PresetSpinnerListener holder = this.presetsHolder;
        int position = this.position;
        List presets = (List) obj;
        SettingsViewModel settings = holder.fragment.settings;
        // ObserverHandler reads this saved position to restore the spinner when the list changes.
        settings.spinnerPos = position;
        String key = "spinnerpos";
        SharedPreferences.Editor editor = settings.prefs.sharedPreferences.edit();
        editor.putInt(key, position);
        editor.apply();
        // Cleared first, so a position past the end of the list leaves no stale name for the
        // update dialog.
        holder.fragment.presetName = null;
        boolean isValidPosition = position < presets.size();
        if (isValidPosition) {
            holder.fragment.presetName = ((EqPreset) presets.get(position)).namePreset;
        }
        if (holder.fragment.getActivity() != null) {
            // Position 14 shows the edit button, wired to this list and position. Position 5 hides
            // it only if 5 is below maxProgress; otherwise neither branch runs and the button
            // keeps its previous state.
            if (position > 13) {
                holder.fragment.binding.editPresetButton.setVisibility(View.VISIBLE);
                holder.fragment.isEqEnabled = true;
                holder.fragment.binding.editPresetButton.setOnClickListener(new PresetUpdateClickListener(holder, presets, position));
            } else if (position < holder.fragment.maxProgress) {
                EqFragment eqFragment = holder.fragment;
                eqFragment.isEqEnabled = false;
                eqFragment.binding.editPresetButton.setVisibility(View.GONE);
            }
        }
        if (isValidPosition) {
            EqPreset preset = (EqPreset) presets.get(position);
            // These are raw seek bar progress values, the same values SavePresetListener reads
            // from the bars.
            int[] bandProgress = new int[]{preset.eq0, preset.eq1, preset.eq2, preset.eq3, preset.eq4, preset.eq5, preset.eq6, preset.eq7, preset.eq8, preset.eq9};
            holder.fragment.seekBars[0].setProgress(bandProgress[0]);
            holder.fragment.seekBars[1].setProgress(bandProgress[1]);
            holder.fragment.seekBars[2].setProgress(bandProgress[2]);
            holder.fragment.seekBars[3].setProgress(bandProgress[3]);
            holder.fragment.seekBars[4].setProgress(bandProgress[4]);
            holder.fragment.seekBars[5].setProgress(bandProgress[5]);
            holder.fragment.seekBars[6].setProgress(bandProgress[6]);
            holder.fragment.seekBars[7].setProgress(bandProgress[7]);
            holder.fragment.seekBars[8].setProgress(bandProgress[8]);
            holder.fragment.seekBars[9].setProgress(bandProgress[9]);
        }
        // Labels are refreshed for bandCount bands even when the position was past the list end
        // and no bar moved.
        for (int i = 0; i < holder.fragment.bandCount; i++) {
            EqFragment.setBandLabel(holder.fragment, i);
        }
    }
}
