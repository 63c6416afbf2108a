/*
 * Room insertion adapter for presets. createQuery gives a thirteen-column upsert, and bind copies
 * one EqPreset into its placeholders, so the same compiled statement can be rebound for each
 * element of a batch.
 */
package app.presets;

import androidx.room.RoomDatabase;

import app.model.EqPreset;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

  public final class PresetInsertAdapter extends EntityInsertionAdapter<EqPreset> {
    public PresetInsertAdapter(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      // nullif(?, 0) sends NULL instead of an id of 0, while a nonzero id such as 7 is written as
      // 7. OR REPLACE deletes a conflicting existing row and writes the new one rather than
      // failing.
      return "INSERT OR REPLACE INTO `preserEq` (`id`,`iamgeData`,`namePreset`,`eq0`,`eq1`,`eq2`,`eq3`,`eq4`,`eq5`,`eq6`,`eq7`,`eq8`,`eq9`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final EqPreset entity) {
      // Bind indexes are 1-based and follow the column order in createQuery().
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.iamgeData);
      // bindString is never handed null; a missing name is stored as SQL NULL instead.
      if (entity.namePreset == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.namePreset);
      }
      statement.bindLong(4, entity.eq0);
      statement.bindLong(5, entity.eq1);
      statement.bindLong(6, entity.eq2);
      statement.bindLong(7, entity.eq3);
      statement.bindLong(8, entity.eq4);
      statement.bindLong(9, entity.eq5);
      statement.bindLong(10, entity.eq6);
      statement.bindLong(11, entity.eq7);
      statement.bindLong(12, entity.eq8);
      statement.bindLong(13, entity.eq9);
    }
  }
