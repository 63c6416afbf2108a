package app.equalizer.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.settings.SettingsViewModel;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;

import java.util.Objects;

/**
 * Preset spinner handler: loads the chosen preset through a LiveData observer and toggles the
 * custom preset panel.
 */
public final class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final EqFragment fragment;

    private PresetSelectedObserver selectedObserver;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public PresetSpinnerListener(EqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        EqFragment eqFragment = this.fragment;
        // The observer carries position i and replaces the one of the previous selection. LiveData
        // delivers the current list at once if it already has one, and again on later changes
        // while the view lives.
        if (selectedObserver != null) {
            eqFragment.viewModel.presets.removeObserver(selectedObserver);
        }
        selectedObserver = new PresetSelectedObserver(this, i);
        eqFragment.viewModel.presets.observe(eqFragment.getViewLifecycleOwner(), selectedObserver);
        // Position 0 shows the custom panel only while the equalizer switch is on; every other
        // position hides it.
        if (i == 0) {
            Objects.requireNonNull(this.fragment);
            Objects.requireNonNull(this.fragment.settings);
            if (SettingsViewModel.eqSwitchOn) {
                this.fragment.binding.customPresetView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.binding.customPresetView.setVisibility(View.GONE);
            }
        } else {
            this.fragment.binding.customPresetView.setVisibility(View.GONE);
            Objects.requireNonNull(this.fragment);
        }
    }
}
