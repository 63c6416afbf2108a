/*
 * Declares the Room database for equalizer presets. It exposes a PresetDao, keeps one shared
 * instance in a volatile static, and registers an open callback. That callback builds a
 * PopulateDbAsync task whose background step deletes every preset through the DAO.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.presets.PresetDao;

public abstract class PresetDB extends RoomDatabase {

    public abstract PresetDao presetDao();

    public static RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // Constructed only; execute() is never called.
            new PresetDB.PopulateDbAsync(PresetDB.instance);
        }
    };
    /**
     * Read by callback on every open, so it must be set before the database opens; if it is null
     * there, the PopulateDbAsync constructor throws.
     */
    public static volatile PresetDB instance;

    public static final class PopulateDbAsync extends AsyncTask {

        public PresetDao dao;

        public PopulateDbAsync(PresetDB db) {
            this.dao = db.presetDao();
        }

        @Override
        public final Object doInBackground(Object...objects) {
            this.dao.deleteAll();
            return null;
        }

    }
}
