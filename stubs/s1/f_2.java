// Stands in for the shrunk name of androidx.room.EntityInsertionAdapter: c() is the query, e() binds, a()/d() acquire and release, f() inserts a list.
package s1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f_2 extends EntityInsertionAdapter<Object> {

    public f_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(w1.f_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e(new w1.f_2(statement), entity);
    }

    public w1.f_2 a() {
        return new w1.f_2(acquire());
    }

    public void d(w1.f_2 statement) {
        release(statement.statement);
    }

    public void f(Iterable<?> entities) {
        insert(entities);
    }
}
