// Stand-in for AndroidX SQLite's FrameworkSQLiteDatabase (short name a.u.a.f.a_2): wraps the
// framework database in field c.
package a.u.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements a.u.a.b_2 {
    public final SQLiteDatabase c;

    public a_2(SQLiteDatabase c) {
        this.c = c;
    }
}
