// Stand-in for AndroidX Room's DBUtil: query() runs a RoomSQLiteQuery on the database, binding its
// arguments (NULL stays NULL), and returns the cursor.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy,
            CancellationSignal signal) {
        return database.sqliteDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null, signal);
    }
}
