/*
 * Shared statement without parameters that deletes every preset row; callers acquire it, execute
 * it and release it so it can be reused.
 */
package app.presets;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

  public final class PresetDeleteAllQuery extends SharedSQLiteStatement {
    public PresetDeleteAllQuery(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "DELETE FROM preserEq";
    }
  }
