/*
 * Lazily opens one shared Room database for presets, stored in PresetDB.instance, and hands out
 * its DAO. Each nested AsyncTask wraps a single DAO call, so writes run on AsyncTask's worker
 * rather than the calling thread.
 */
package app.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.room.Room;

import java.util.List;

import app.model.EqPreset;
import app.presets.PresetDao;
import code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database.PresetDB;

/**
 * Opens the preset database once (PresetDB.instance) and writes to it off the main thread through
 * its tasks.
 */
public final class PresetRepository {

    public final PresetDao presetDao;

    public PresetRepository(Application application) {
        // Double-checked creation: the unlocked check skips the lock once the database exists, and
        // the locked check stops two threads from each building one.
        if (PresetDB.instance == null) {
            synchronized (PresetDB.class) {
                if (PresetDB.instance == null) {
                    // Takes the application context, so the database holds no activity.
                    PresetDB.instance = Room.databaseBuilder(application.getApplicationContext(),
                                    PresetDB.class, "preset_database")
                            // Reads run after the tasks' writes queued before them, so a screen
                            // never gets a list that holds only some of the presets being written.
                            .setQueryExecutor(AsyncTask.SERIAL_EXECUTOR)
                            .addCallback(PresetDB.callback)
                            .build();
                }
            }
        }
        // Every repository gets its DAO from the one shared database, so they all see the same
        // data.
        presetDao = PresetDB.instance.presetDao();
    }

    /** Writes one list of presets (INSERT OR REPLACE). */
    public static final class InsertTask extends AsyncTask<List<EqPreset>, Void, Void> {
        public final PresetDao dao;

        /**
         * Each task object can execute only once, as AsyncTask allows, so make a new one per
         * write.
         */
        public InsertTask(PresetDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<EqPreset>... lists) {
            // Only lists[0] is written; more lists passed to execute are ignored, and passing none
            // throws ArrayIndexOutOfBoundsException.
            dao.insertList(lists[0]);
            return null;
        }
    }

    /** Writes the built-in presets (INSERT OR REPLACE). */
    public static final class InsertPresetsTask extends AsyncTask<List<EqPreset>, Void, Void> {
        public final PresetDao dao;

        public InsertPresetsTask(PresetDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<EqPreset>... lists) {
            dao.insertList(lists[0]);
            return null;
        }
    }

    /** Writes one preset (INSERT OR REPLACE), used for the Custom preset. */
    public static final class InsertPresetTask extends AsyncTask<EqPreset, Void, Void> {
        public final PresetDao dao;

        public InsertPresetTask(PresetDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(EqPreset... presets) {
            dao.update(presets);
            return null;
        }
    }

    /** Replaces a preset's row by its id. */
    public static final class UpdateTask extends AsyncTask<EqPreset, Void, Void> {
        public final PresetDao dao;

        public UpdateTask(PresetDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(EqPreset... presets) {
            // All presets passed to execute go to the DAO in one call.
            dao.update(presets);
            return null;
        }
    }

    /** Deletes presets by id (PresetDao.insert deletes by id). */
    public static final class DeleteTask extends AsyncTask<EqPreset, Void, Void> {
        public final PresetDao dao;

        public DeleteTask(PresetDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(EqPreset... presets) {
            dao.insert(presets);
            return null;
        }
    }
}
