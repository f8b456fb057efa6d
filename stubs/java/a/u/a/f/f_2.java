// Stand-in for AndroidX SQLite's FrameworkSQLiteStatement (short name a.u.a.f.f_2): wraps the
// compiled framework statement in field b; a() runs it as an UPDATE or DELETE.
package a.u.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }

    /** Returns the number of rows changed. */
    public int a() {
        return b.executeUpdateDelete();
    }
}
