/*
 * Implements PresetDao over a RoomDatabase, using three statement helpers built once in the
 * constructor and reused by every call. Array writes acquire one compiled statement, then rebind
 * and execute it for each preset, then release it. All of this runs inside one transaction, so a
 * failure midway rolls back the whole batch. getAllPresets returns LiveData tied to the database's
 * invalidation tracker, which reruns the query after writes to the observed table.
 */
package app.presets;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.EqPreset;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write uses the same order: assertNotMainThread(), beginTransaction(), the work,
 * setTransactionSuccessful() only if the work did not throw, and endTransaction() always.
 */
public final class PresetDaoImpl implements PresetDao {
    /**
     * Source of transactions, queries and invalidation; the three helpers below are built against
     * this same instance.
     */
    public final RoomDatabase database;

    /**
     * Used by update and insertList; its statement is the INSERT OR REPLACE of
     * PresetInsertAdapter.
     */
    public final PresetInsertAdapter insertAdapter;

    /**
     * Used by insert; it deletes one row per bound id.
     */
    public final PresetDeleteAdapter deleteAdapter;

    /**
     * Used by deleteAll; it has no placeholders to bind.
     */
    public final PresetDeleteAllQuery deleteAllAdapter;

    public PresetDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PresetInsertAdapter(database);
        this.deleteAdapter = new PresetDeleteAdapter(database);
        this.deleteAllAdapter = new PresetDeleteAllQuery(database);
    }

    // Deletes each given preset by its id.
    @Override
    public void insert(final EqPreset[] presets) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final PresetDeleteAdapter adapter = this.deleteAdapter;
            // One compiled statement serves the whole loop, and the finally returns it to the
            // adapter even when a bind or execute throws.
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
                for (EqPreset preset : presets) {
                    adapter.bind(_stmt, preset);
                    // A preset whose id matches no row deletes nothing and raises no error; an
                    // empty array just commits an empty transaction.
                    _stmt.executeUpdateDelete();
                }
            } finally {
                adapter.release(_stmt);
            }
            // Skipped when the loop throws, so endTransaction then rolls back any deletes already
            // executed.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<EqPreset>> getAllPresets() {
        // Acquired once per LiveData and reused on every recompute; the 0 is the number of bind
        // arguments, since the query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM PRESEREQ", 0);
        // The table-name array tells the invalidation tracker which writes should cause call() to
        // run again and deliver a fresh list.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"PRESEREQ"}, new Callable<List<EqPreset>>() {
            @Override
            public List<EqPreset> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PresetDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIamgeData = CursorUtil.getColumnIndexOrThrow(_cursor, "iamgeData");
                    final int _cursorIndexOfNamePreset = CursorUtil.getColumnIndexOrThrow(_cursor, "namePreset");
                    final int _cursorIndexOfEq0 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq0");
                    final int _cursorIndexOfEq1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq1");
                    final int _cursorIndexOfEq2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq2");
                    final int _cursorIndexOfEq3 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq3");
                    final int _cursorIndexOfEq4 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq4");
                    final int _cursorIndexOfEq5 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq5");
                    final int _cursorIndexOfEq6 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq6");
                    final int _cursorIndexOfEq7 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq7");
                    final int _cursorIndexOfEq8 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq8");
                    final int _cursorIndexOfEq9 = CursorUtil.getColumnIndexOrThrow(_cursor, "eq9");
                    // getCount sizes the list to the row count, so adding rows never regrows it.
                    final List<EqPreset> _result = new ArrayList<EqPreset>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EqPreset _item = new EqPreset();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.iamgeData = _cursor.getInt(_cursorIndexOfIamgeData);
                        // namePreset is the only column checked for SQL NULL; every other column
                        // is read straight into an int field.
                        if (_cursor.isNull(_cursorIndexOfNamePreset)) {
                            _item.namePreset = null;
                        } else {
                            _item.namePreset = _cursor.getString(_cursorIndexOfNamePreset);
                        }
                        _item.eq0 = _cursor.getInt(_cursorIndexOfEq0);
                        _item.eq1 = _cursor.getInt(_cursorIndexOfEq1);
                        _item.eq2 = _cursor.getInt(_cursorIndexOfEq2);
                        _item.eq3 = _cursor.getInt(_cursorIndexOfEq3);
                        _item.eq4 = _cursor.getInt(_cursorIndexOfEq4);
                        _item.eq5 = _cursor.getInt(_cursorIndexOfEq5);
                        _item.eq6 = _cursor.getInt(_cursorIndexOfEq6);
                        _item.eq7 = _cursor.getInt(_cursorIndexOfEq7);
                        _item.eq8 = _cursor.getInt(_cursorIndexOfEq8);
                        _item.eq9 = _cursor.getInt(_cursorIndexOfEq9);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when reading a row throws, so a failed recompute does not leak
                    // the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is returned to its pool only when this Callable is garbage-collected,
                // because the LiveData may rerun it any number of times before then.
                _statement.release();
            }
        });
    }

    @Override
    public void update(final EqPreset[] presets) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final PresetInsertAdapter adapter = this.insertAdapter;
            // Same acquire, bind, execute and release pattern as insert, but each preset goes
            // through the upsert statement, so a conflicting row is replaced.
            final SupportSQLiteStatement _stmt = adapter.acquire();
            try {
                for (EqPreset preset : presets) {
                    adapter.bind(_stmt, preset);
                    // The returned row id is not used.
                    _stmt.executeInsert();
                }
            } finally {
                adapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertList(final List<EqPreset> presetList) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter's own insert(List) acquires, binds and executes per element and releases
            // the statement; wrapping it here makes the whole list one transaction.
            this.insertAdapter.insert(presetList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // Acquired before the transaction begins and released only after endTransaction, both in
        // the same finally path.
        final SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row; on an empty table it changes nothing but still commits.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(_stmt);
        }
    }
}
