/*
 * A PresetRepository is built once in the constructor, and its DAO's LiveData of all presets is
 * kept for the lifetime of the view model. Observers of either field receive whatever that single
 * LiveData emits.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.EqPreset;
import app.repository.PresetRepository;

/**
 * Holds the live list of all presets for the equalizer screen; state and presets are the same list.
 */
public final class EqViewModel extends AndroidViewModel {

    public final LiveData<List<EqPreset>> state;

    public final LiveData<List<EqPreset>> presets;

    public EqViewModel(Application application) {
        super(application);
        state = new PresetRepository(application).presetDao.getAllPresets();
        presets = state;
    }
}
