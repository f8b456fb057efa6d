/*
 * Holds the Room database handle and the prepared statements for dividend_table: an insertion
 * adapter that binds a DividendRecord's five fields to an INSERT, a shared DELETE that clears the
 * table, and two blocking read methods. Each read method acquires a pooled RoomSQLiteQuery, runs
 * it, maps the rows and releases the query in finally, whereas the year callables keep their
 * queries. The tasks and the repository use database, insertionAdapter and deleteAdapter directly
 * to run their transactions, so these fields act as part of the class's interface.
 */
package app.dividend;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomDividendDao implements DividendDao {

    public final RoomDatabase database;

    public RoomDividendDao(RoomDatabase database1) {
        database = database1;
        // Both adapters are bound to database1. Each takes its SQL from createQuery() when its
        // statement is first compiled.
        insertionAdapter = new EntityInsertionAdapter<DividendRecord>(database1) {
            @Override
            public String createQuery() {
                // OR ABORT: a constraint violation undoes this statement's change and throws,
                // while earlier changes in the enclosing transaction remain.
                return "INSERT OR ABORT INTO `dividend_table` (`id`,`share`,`type`,`date`,`dividend`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DividendRecord value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.share == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.share);
                }
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
                if (value.date == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.date);
                }
                if (value.dividend == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.dividend);
                }
            }
        };
        // A single compiled DELETE is shared. Callers acquire() it and must hand it back so that
        // the next caller can reuse it.
        this.deleteAdapter = new SharedSQLiteStatement(database1) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row is removed.
                String query = "DELETE FROM dividend_table";
                return query;
            }
        };
    }

    public final EntityInsertionAdapter<DividendRecord> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * value is a LIKE pattern such as "2024%". A null value binds SQL NULL. Because SUM is used
     * without GROUP BY, SQLite returns a single row, so the list holds one element. For example,
     * matching dividends of 1.5 and 2.0 give one DividendTotal with totalDividend 3.5. If nothing
     * matches, the SUM is NULL and totalDividend is null.
     */
    public List<DividendTotal> getTotalsByDate(String value) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, SUM(dividend) AS totalDividend FROM dividend_table WHERE date LIKE(?)", 1);
        if (value == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, value);
        }
        // Throws if called on the main thread, unless the database allows main-thread queries.
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<DividendTotal> list;
        try {
            // In an aggregate row, SQLite takes id, share, type, date and dividend from one of the
            // matching rows, not from a total.
            int columnIndexOrThrow_Id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow_share = CursorUtil.getColumnIndexOrThrow(cursor, "share");
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow_dividend = CursorUtil.getColumnIndexOrThrow(cursor, "dividend");
            int columnIndexOrThrow_totalDividend = CursorUtil.getColumnIndexOrThrow(cursor, "totalDividend");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String share = cursor.getString(columnIndexOrThrow_share);
                String type = cursor.getString(columnIndexOrThrow_type);
                String date = cursor.getString(columnIndexOrThrow_date);
                Double dividend = cursor.isNull(columnIndexOrThrow_dividend) ? null : cursor.getDouble(columnIndexOrThrow_dividend);
                Double totalDividend = cursor.isNull(columnIndexOrThrow_totalDividend) ? null : cursor.getDouble(columnIndexOrThrow_totalDividend);
                DividendTotal _item = new DividendTotal(share, type, date, dividend, totalDividend);
                if (!cursor.isNull(columnIndexOrThrow_Id)) {
                    cursor.getInt(columnIndexOrThrow_Id);
                }
                list.add(_item);
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed and
            // query.release() always runs.
            cursor.close();
            // release() must come after close(). Once it is called, the pooled query may be handed
            // to another caller.
            query.release();
        }
        return list;
    }

    /**
     * Returns every row ordered by id ascending, as a new list on each call. The query has no
     * parameters, hence the count of 0.
     */
    public List<DividendRecord> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from dividend_table ORDER BY id", 0);
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<DividendRecord> list;
        try {
            int columnIndexOrThrow_Id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow_share = CursorUtil.getColumnIndexOrThrow(cursor, "share");
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow_dividend = CursorUtil.getColumnIndexOrThrow(cursor, "dividend");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String share = cursor.getString(columnIndexOrThrow_share);
                String type = cursor.getString(columnIndexOrThrow_type);
                String date = cursor.getString(columnIndexOrThrow_date);
                Double dividend = cursor.isNull(columnIndexOrThrow_dividend) ? null : cursor.getDouble(columnIndexOrThrow_dividend);
                DividendRecord _item = new DividendRecord(share, type, date, dividend);
                // A NULL id maps to null, not 0.
                _item.id = cursor.isNull(columnIndexOrThrow_Id) ? null : cursor.getInt(columnIndexOrThrow_Id);
                list.add(_item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
