/*
 * Declares the preset table operations: batch writes from an array or a list, a wipe of every row,
 * and an observable read of all rows.
 */
package app.presets;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.model.EqPreset;

public interface PresetDao {

    void insert(EqPreset[] presets);

    LiveData<List<EqPreset>> getAllPresets();

    void update(EqPreset[] presets);

    void insertList(List<EqPreset> presetList);

    void deleteAll();

}
