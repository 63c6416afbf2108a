// Stands in for the shrunk name of androidx.room.RoomSQLiteQuery: d() acquires a query, f() releases it.
package s1;

import androidx.room.RoomSQLiteQuery;

public final class q_2 {

    public final RoomSQLiteQuery query;

    public q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static q_2 d(String sql, int argumentCount) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void f() {
        query.release();
    }
}
