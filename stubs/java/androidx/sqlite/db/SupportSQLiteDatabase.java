// Stand-in for AndroidX SQLite's SupportSQLiteDatabase: the database handle handed to migrations,
// callbacks and schema checks; its one implementation is FrameworkSQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor query(String query);
}
