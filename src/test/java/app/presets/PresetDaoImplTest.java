/*
 * Runs the preset table's SQL through a real Room database file. Queries and transactions run
 * inline on the calling thread, and the main looper is idled before each read so that
 * getAllPresets' LiveData holds current rows. names() turns the rows into "id:name:eq9" text for
 * comparison. The second test closes the database and opens the same file again to check the
 * schema check and that rows are kept.
 */
package app.presets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.model.EqPreset;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database.PresetDB;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preset table's SQL as PresetDB_Impl and PresetDaoImpl run it. */
@RunWith(RobolectricTestRunner.class)
public class PresetDaoImplTest {

    private static PresetDB open() {
        Context context = RuntimeEnvironment.getApplication();
        // Inline executors make every write finish before the call returns. Idling the looper then
        // delivers the LiveData refresh.
        return Room.databaseBuilder(context, PresetDB.class, "presets_test")
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .setTransactionExecutor(Runnable::run)
                .build();
    }

    private static EqPreset preset(int id, String name, int level) {
        // Sets every band to the same level, so names() can show the level through eq9 alone.
        return new EqPreset(id, 0, name, level, level, level, level, level, level, level, level, level, level);
    }

    /** The rows the DAO's LiveData holds after the main looper has run. */
    private static List<EqPreset> rows(LiveData<List<EqPreset>> live) {
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    private static String names(List<EqPreset> rows) {
        StringBuilder text = new StringBuilder();
        for (EqPreset row : rows) {
            text.append(' ').append(row.id).append(':').append(row.namePreset).append(':').append(row.eq9);
        }
        return text.toString().trim();
    }

    @Test
    public void insertReplaceDeleteByIdAndDeleteAll() {
        PresetDB db = open();
        PresetDao dao = db.presetDao();
        LiveData<List<EqPreset>> live = dao.getAllPresets();
        // Room's LiveData loads only while observed; the empty observer keeps it active.
        live.observeForever(list -> { });

        // Id 0 lets SQLite pick the key; a given id is kept.
        dao.insertList(Arrays.asList(preset(1, "Custom", 50), preset(0, "Mine", 60), preset(0, "Yours", 70)));
        assertEquals("1:Custom:50 2:Mine:60 3:Yours:70", names(rows(live)));

        // update is INSERT OR REPLACE: a known id is overwritten, id 0 adds a row.
        dao.update(new EqPreset[]{preset(2, "Mine 2", 65), preset(0, "New", 10)});
        assertEquals("1:Custom:50 2:Mine 2:65 3:Yours:70 4:New:10", names(rows(live)));

        // insert deletes by id, whatever the other fields hold.
        dao.insert(new EqPreset[]{preset(3, "other name", 0)});
        assertEquals("1:Custom:50 2:Mine 2:65 4:New:10", names(rows(live)));

        // deleteAll leaves the table empty, so the observed list has size 0.
        dao.deleteAll();
        assertEquals(0, rows(live).size());
    }

    @Test
    public void reopenedDatabasePassesSchemaCheckAndKeepsRows() {
        PresetDB db = open();
        // The only row, inserted with id 0, gets key 1, as the reopened read shows.
        db.presetDao().insertList(Arrays.asList(preset(0, "Kept", 40)));
        db.close();

        // The same file name is reused, so Room checks its schema against the existing table and
        // the earlier row is still there.
        PresetDB again = open();
        LiveData<List<EqPreset>> live = again.presetDao().getAllPresets();
        live.observeForever(list -> { });
        assertEquals("1:Kept:40", names(rows(live)));
        again.close();
    }
}
