/*
 * Observer shared by two list feeds, chosen by kind. Kind 0 delivers the preset list to an
 * EqFragment: it restores the saved spinner position and gives the list to the preset adapter.
 * Right after a save, it also selects the entry that matches the saved name. Any other kind maps
 * SongEntity rows to songs for a SongAdapter.
 */
package app.equalizer.listeners;

import androidx.lifecycle.Observer;

import app.adapter.SongAdapter;
import app.db.SongEntityMapper;
import app.model.EqPreset;
import app.presets2.PresetAdapter;
import kotlin.collections.CollectionsKt;

import code.name.monkey.retromusic.audiosmaxs.eqplugin.ui.fragment.EqFragment;
import code.name.monkey.retromusic.db.SongEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ObserverHandler implements Observer {

    public final int kind;

    public final Object target;

    public ObserverHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // kind selects what the observed list is delivered to
        switch (kind) {
            case 0: {
                EqFragment f = (EqFragment) target;
                List list = (List) value;
                if (f.getActivity() != null) {
                    // Restores the position that PresetSelectedObserver stored; this is skipped
                    // while getActivity() returns null.
                    f.binding.presetSpinner.setSelection(f.settings.spinnerPos);
                }
                PresetAdapter adapter = f.presetAdapter;
                adapter.presets = list;
                adapter.notifyDataSetChanged();
                // SavePresetListener sets isCustomEnabled after an insert. The flag is cleared
                // after one pass, so later list changes keep the restored position. If several
                // presets share the name, the last match wins because the loop never stops early.
                if (f.isCustomEnabled) {
                    int index = 0;
                    while (index < list.size()) {
                        String str = ((EqPreset) list.get(index)).namePreset;
                        if (str.equals(f.presetTitle)) {
                            f.binding.presetSpinner.setSelection(index);
                        }
                        index++;
                    }
                    f.isCustomEnabled = false;
                    break;
                }
                break;
            }
            default: {
                SongAdapter adapter = (SongAdapter) target;
                List entities = (List) value;
                // Initial capacity is the list size; the default of 10 would only apply to a
                // non-Collection input.
                ArrayList songs = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
                Iterator it = entities.iterator();
                while (it.hasNext()) {
                    songs.add(SongEntityMapper.toSong((SongEntity) it.next()));
                }
                adapter.setSongs(songs);
                break;
            }
        }
    }
}
