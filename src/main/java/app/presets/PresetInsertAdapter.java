package app.presets;

import androidx.room.RoomDatabase;

import app.model.EqPreset;

import s1.f_2;

  public final class PresetInsertAdapter extends f_2 {
    public PresetInsertAdapter(final RoomDatabase database) {
      super(database);
    }

    @Override
    public final String c() {
      // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the key; a non-zero id that conflicts
      // with an existing row replaces that row.
      return "INSERT OR REPLACE INTO `preserEq` (`id`,`iamgeData`,`namePreset`,`eq0`,`eq1`,`eq2`,`eq3`,`eq4`,`eq5`,`eq6`,`eq7`,`eq8`,`eq9`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final w1.f_2 statement, final Object entityObj) {
      final EqPreset entity = (EqPreset) entityObj;
      // Bind indexes are 1-based and follow the column order in c().
      statement.W(1, entity.id);
      statement.W(2, entity.iamgeData);
      if (entity.namePreset == null) {
        statement.z(3);
      } else {
        statement.r(3, entity.namePreset);
      }
      statement.W(4, entity.eq0);
      statement.W(5, entity.eq1);
      statement.W(6, entity.eq2);
      statement.W(7, entity.eq3);
      statement.W(8, entity.eq4);
      statement.W(9, entity.eq5);
      statement.W(10, entity.eq6);
      statement.W(11, entity.eq7);
      statement.W(12, entity.eq8);
      statement.W(13, entity.eq9);
    }
  }
