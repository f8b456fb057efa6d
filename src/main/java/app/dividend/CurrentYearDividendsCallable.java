/*
 * Runs the current-year dividend query each time call() is invoked and maps every result row to a
 * DividendRecord, returning an ArrayList in cursor order. DividendRepository binds the query to a
 * pattern such as "2024%" and gives this object to Room's invalidation tracker. The tracker runs
 * call() again after dividend_table changes, so each run builds a new list from the current rows.
 */
package app.dividend;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps the current-year statement's rows to DividendRecord objects. The statement belongs to this
 * object and is passed to release() only from finalize.
 */
public class CurrentYearDividendsCallable implements Callable {

    public final RoomSQLiteQuery statement;

    public final RoomDividendDao dao;

    public CurrentYearDividendsCallable(RoomDividendDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        // The cursor is closed in finally, so it is freed even when a column lookup or a row read
        // throws.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop. A column missing from the result
            // throws here.
            int columnIndexOrThrow_Id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow_share = CursorUtil.getColumnIndexOrThrow(cursor, "share");
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow_dividend = CursorUtil.getColumnIndexOrThrow(cursor, "dividend");
            // The capacity is set to the row count. An empty result gives an empty list, never
            // null.
            ArrayList<DividendRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String share = cursor.getString(columnIndexOrThrow_share);
                String type = cursor.getString(columnIndexOrThrow_type);
                String date = cursor.getString(columnIndexOrThrow_date);
                // isNull is checked first because getDouble returns a primitive and cannot express
                // SQL NULL.
                Double dividend = cursor.isNull(columnIndexOrThrow_dividend) ? null : cursor.getDouble(columnIndexOrThrow_dividend);
                DividendRecord _item = new DividendRecord(share, type, date, dividend);
                Integer _tmpId;
                if (cursor.isNull(columnIndexOrThrow_Id)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getInt(columnIndexOrThrow_Id);
                }
                // The constructor takes no id, so it is set afterwards. A NULL id stays null
                // rather than becoming a number.
                _item.id = _tmpId;
                list.add(_item);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's query pool, where a later acquire() may hand it out
        // again.
        statement.release();
    }
}
