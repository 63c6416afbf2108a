/*
 * Room deletion adapter that removes a preset row by id. createQuery supplies the statement and
 * bind fills its single placeholder.
 */
package app.presets;

import androidx.room.RoomDatabase;

import app.model.EqPreset;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

  public final class PresetDeleteAdapter extends EntityDeletionOrUpdateAdapter<EqPreset> {
    public PresetDeleteAdapter(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      return "DELETE FROM `preserEq` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final EqPreset entity) {
      // Only id is bound, so the other preset fields have no effect on which row is deleted.
      statement.bindLong(1, entity.id);
    }
  }
