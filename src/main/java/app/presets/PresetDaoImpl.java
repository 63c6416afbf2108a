package app.presets;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.EqPreset;

import s1.q_2;

import u1.c_2;

import w1.f_2;

/**
 * Every write uses the same order: b(), c(), the work, o() only if the work did not throw, and k()
 * always.
 */
public final class PresetDaoImpl implements PresetDao {
    public final RoomDatabase database;

    public final PresetInsertAdapter insertAdapter;

    public final PresetDeleteAdapter deleteAdapter;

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
            final f_2 _stmt = adapter.a();
            try {
                for (EqPreset preset : presets) {
                    adapter.e(_stmt, preset);
                    // Runs the delete once per preset; an empty array still opens and ends a
                    // transaction.
                    _stmt.v();
                }
            } finally {
                // The statement is handed back even when binding or execution throws.
                adapter.d(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<EqPreset>> getAllPresets() {
        // SQLite matches table names case-insensitively, so this reads the table the adapters
        // write as `preserEq`. DISTINCT includes id, so only rows equal in every column collapse.
        final q_2 _statement = q_2.d("SELECT DISTINCT * FROM PRESEREQ", 0);
        // The table list names the tables whose writes make the returned LiveData query again.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"PRESEREQ"}, new Callable<List<EqPreset>>() {
            @Override
            public List<EqPreset> call() throws Exception {
                final Cursor _cursor = c_2.b(PresetDaoImpl.this.database, _statement, false);
                try {
                    // Indices are looked up by column name once, before the row loop.
                    final int _cursorIndexOfId = u1.b_2.b(_cursor, "id");
                    final int _cursorIndexOfIamgeData = u1.b_2.b(_cursor, "iamgeData");
                    final int _cursorIndexOfNamePreset = u1.b_2.b(_cursor, "namePreset");
                    final int _cursorIndexOfEq0 = u1.b_2.b(_cursor, "eq0");
                    final int _cursorIndexOfEq1 = u1.b_2.b(_cursor, "eq1");
                    final int _cursorIndexOfEq2 = u1.b_2.b(_cursor, "eq2");
                    final int _cursorIndexOfEq3 = u1.b_2.b(_cursor, "eq3");
                    final int _cursorIndexOfEq4 = u1.b_2.b(_cursor, "eq4");
                    final int _cursorIndexOfEq5 = u1.b_2.b(_cursor, "eq5");
                    final int _cursorIndexOfEq6 = u1.b_2.b(_cursor, "eq6");
                    final int _cursorIndexOfEq7 = u1.b_2.b(_cursor, "eq7");
                    final int _cursorIndexOfEq8 = u1.b_2.b(_cursor, "eq8");
                    final int _cursorIndexOfEq9 = u1.b_2.b(_cursor, "eq9");
                    final List<EqPreset> _result = new ArrayList<EqPreset>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EqPreset _item = new EqPreset();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.iamgeData = _cursor.getInt(_cursorIndexOfIamgeData);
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
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is collected, not after each run,
            // because the query can run many times.
            @Override
            protected void finalize() {
                _statement.f();
            }
        });
    }

    @Override
    public void update(final EqPreset[] presets) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final PresetInsertAdapter adapter = this.insertAdapter;
            final f_2 _stmt = adapter.a();
            try {
                for (EqPreset preset : presets) {
                    adapter.e(_stmt, preset);
                    // Each preset goes through INSERT OR REPLACE, so an id of 0 inserts a new row
                    // instead of updating one.
                    _stmt.o0();
                }
            } finally {
                adapter.d(_stmt);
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
            // The whole list is written inside one transaction.
            this.insertAdapter.f(presetList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The statement is acquired before the transaction starts and released only after it ends.
        final f_2 _stmt = this.deleteAllAdapter.a();
        this.database.beginTransaction();
        try {
            _stmt.v();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.d(_stmt);
        }
    }
}
