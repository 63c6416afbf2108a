// Stands in for the shrunk name of androidx.sqlite.db.SupportSQLiteStatement: hands each call on to the wrapped statement.
package w1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {

    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void W(int index, long value) {
        statement.bindLong(index, value);
    }

    public void z(int index) {
        statement.bindNull(index);
    }

    public void r(int index, String value) {
        statement.bindString(index, value);
    }

    public int v() {
        return statement.executeUpdateDelete();
    }

    public long o0() {
        return statement.executeInsert();
    }
}
