// Stands in for the shrunk name of androidx.room.util.DBUtil: b() runs a query.
package u1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import s1.q_2;

public final class c_2 {

    public static Cursor b(RoomDatabase database, q_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query.query, maybeCopy, null);
    }
}
