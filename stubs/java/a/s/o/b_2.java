// Stand-in for AndroidX Room's DBUtil (short name a.s.o.b_2): a() runs a RoomSQLiteQuery on the
// database, binding its arguments (NULL stays NULL), and returns the cursor.
package a.s.o;

import a.s.g_2;
import a.s.i;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

public final class b_2 {
    private b_2() {
    }

    public static Cursor a(g_2 database, i query, boolean maybeCopy, CancellationSignal signal) {
        return database.sqliteDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql(), null, null, signal);
    }
}
