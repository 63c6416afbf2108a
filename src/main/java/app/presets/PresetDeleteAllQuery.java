package app.presets;

import androidx.room.RoomDatabase;

import s1.u_2;

  public final class PresetDeleteAllQuery extends u_2 {
    public PresetDeleteAllQuery(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String c() {
      // No WHERE clause, so every preset row is removed.
      return "DELETE FROM preserEq";
    }
  }
