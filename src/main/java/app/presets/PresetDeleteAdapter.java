package app.presets;

import androidx.room.RoomDatabase;

import app.model.EqPreset;

import s1.e_2;

import w1.f_2;

  public final class PresetDeleteAdapter extends e_2 {
    public PresetDeleteAdapter(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String c() {
      // Only id is bound; other fields are ignored, and an unmatched id deletes nothing.
      return "DELETE FROM `preserEq` WHERE `id` = ?";
    }

    @Override
    public final void e(final f_2 statement, final Object entity) {
      statement.W(1, ((EqPreset) entity).id);
    }
  }
