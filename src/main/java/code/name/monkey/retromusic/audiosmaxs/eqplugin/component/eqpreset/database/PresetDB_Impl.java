/*
 * Implements PresetDB on Room for a single table, `preserEq`, at schema version 1.
 * createOpenHelper hands Room a delegate that creates, drops and validates that table and records
 * an identity hash, then passes the result to the configured SQLite helper factory. When the
 * database opens, the delegate stores it, starts invalidation tracking and runs every registered
 * callback, so PresetDB.callback fires on each open. clearAllTables and the lazily built
 * PresetDaoImpl share the same open helper.
 */
package code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.presets.PresetDao;
import app.presets.PresetDaoImpl;

public final class PresetDB_Impl extends PresetDB {
    public volatile PresetDaoImpl presetDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so observers are only told about changes to
        // `preserEq` itself.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "preserEq");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. The two hash strings passed after this delegate are checked
        // against the one stored in room_master_table, and a mismatch stops the database from
        // opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags must match onValidateSchema exactly, or
                // validation fails on the next open; only namePreset may hold NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `preserEq` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iamgeData` INTEGER NOT NULL, `namePreset` TEXT, `eq0` INTEGER NOT NULL, `eq1` INTEGER NOT NULL, `eq2` INTEGER NOT NULL, `eq3` INTEGER NOT NULL, `eq4` INTEGER NOT NULL, `eq5` INTEGER NOT NULL, `eq6` INTEGER NOT NULL, `eq7` INTEGER NOT NULL, `eq8` INTEGER NOT NULL, `eq9` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the identity hash passed to RoomOpenHelper below for
                // later opens to succeed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a4f139901adb381798c668f29b58842')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `preserEq`");
                // Registered callbacks are only null-checked here; none of their methods runs when
                // tables are dropped or, below, created.
                List<? extends RoomDatabase.Callback> callbacks = PresetDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = callbacks.size();
                    for(int p = 0; p < i; ++p) {
                        Objects.requireNonNull(PresetDB_Impl.this.mCallbacks.get(p));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = PresetDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = callbacks.size();
                    for(int p = 0; p < i; ++p) {
                        Objects.requireNonNull(PresetDB_Impl.this.mCallbacks.get(p));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker and callbacks run, so both work
                // against the just-opened connection; callbacks come last so they see a ready
                // database.
                PresetDB_Impl.this.mDatabase = db;
                PresetDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = PresetDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int i = callbacks.size()   ;
                    for(int p = 0; p < i; ++p) {
                        PresetDB_Impl.this.mCallbacks.get(p)
                                .onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers left behind by a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, type, NOT NULL flag and primary key position; id is
                // position 1 and every other column is 0, matching the CREATE statement above.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(13);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                columns.put("iamgeData", new TableInfo.Column("iamgeData", "INTEGER", true, 0, (String)null, 1));
                columns.put("namePreset", new TableInfo.Column("namePreset", "TEXT", false, 0, (String)null, 1));
                columns.put("eq0", new TableInfo.Column("eq0", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq1", new TableInfo.Column("eq1", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq2", new TableInfo.Column("eq2", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq3", new TableInfo.Column("eq3", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq4", new TableInfo.Column("eq4", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq5", new TableInfo.Column("eq5", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq6", new TableInfo.Column("eq6", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq7", new TableInfo.Column("eq7", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq8", new TableInfo.Column("eq8", "INTEGER", true, 0, (String)null, 1));
                columns.put("eq9", new TableInfo.Column("eq9", "INTEGER", true, 0, (String)null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("preserEq", columns, foreignKeys, indices);
                // Reads the live schema; on a mismatch this returns false with both descriptions,
                // which Room reports as an error when opening.
                TableInfo found = TableInfo.read(db, "preserEq");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "preserEq(code.name.monkey.retromusic.audiosmaxs.eqplugin.component.eqpreset.model.PresetModel).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }, "2a4f139901adb381798c668f29b58842", "8244e2d26d38a777952db7461e8cf293");
        Context context = configuration.context;
        String name = configuration.name;
        // A context is required; the name may be null, which the helper treats as an in-memory
        // database.
        if (context != null) {
            SupportSQLiteOpenHelper.Configuration config = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
            return configuration.sqliteOpenHelperFactory.create(config);
        } else {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
    }

    @Override
    public List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set <Class<? extends AutoMigrationSpec>> set = new HashSet ();
        return set;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // PresetDao is listed with no type converters.
        map.put(PresetDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless Room is configured to allow it.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction; if it fails before setTransactionSuccessful,
        // endTransaction in finally rolls it back and the table keeps its rows.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `preserEq`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public PresetDao presetDao() {
        // Double-checked creation: the volatile field lets most calls skip the lock, and the
        // second check under the lock keeps two threads from building two DAOs.
        if (this.presetDao != null) {
            return presetDao;
        } else {
            synchronized(this) {
                if (this.presetDao == null) {
                    this.presetDao = new PresetDaoImpl(this);
                }
                return this.presetDao;
            }
        }
    }
}
