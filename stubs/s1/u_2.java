// Stands in for the shrunk name of androidx.room.SharedSQLiteStatement: c() is the query, a()/d() acquire and release.
package s1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import w1.f_2;

public abstract class u_2 extends SharedSQLiteStatement {

    public u_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void d(f_2 statement) {
        release(statement.statement);
    }
}
