// Stands in for the shrunk name of androidx.sqlite.db.SupportSQLiteDatabase: holds the wrapped database (no member of it is called).
package w1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b_2 {

    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }
}
