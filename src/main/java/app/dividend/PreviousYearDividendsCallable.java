/*
 * Each call() reruns the previous-year query and builds one DividendRecord per row, in cursor
 * order. The repository binds currentYear minus one, so in 2024 the pattern "2023%" selects last
 * year's dates, ordered newest first. Room's invalidation tracker calls it again after
 * dividend_table changes.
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
 * Reads the previous-year statement into DividendRecord objects on each call. The statement
 * outlives each call and is handed to release() in finalize.
 */
public class PreviousYearDividendsCallable implements Callable {

    public final RoomSQLiteQuery statement;

    public final RoomDividendDao dao;

    public PreviousYearDividendsCallable(RoomDividendDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Lookups by name happen once per call. A missing column throws immediately.
            int columnIndexOrThrow_Id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow_share = CursorUtil.getColumnIndexOrThrow(cursor, "share");
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow_dividend = CursorUtil.getColumnIndexOrThrow(cursor, "dividend");
            // The list is sized to the row count and is empty when nothing matches.
            ArrayList<DividendRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String share = cursor.getString(columnIndexOrThrow_share);
                String type = cursor.getString(columnIndexOrThrow_type);
                String date = cursor.getString(columnIndexOrThrow_date);
                // isNull guards the primitive getDouble so that SQL NULL maps to null.
                Double dividend = cursor.isNull(columnIndexOrThrow_dividend) ? null : cursor.getDouble(columnIndexOrThrow_dividend);
                DividendRecord _item = new DividendRecord(share, type, date, dividend);
                Integer _tmpId;
                // A NULL id is kept as null rather than being read as a number.
                if (cursor.isNull(columnIndexOrThrow_Id)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getInt(columnIndexOrThrow_Id);
                }
                _item.id = _tmpId;
                list.add(_item);
            }
            return list;
        } finally {
            // The cursor is freed in finally even if building a record throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to Room's pool.
        statement.release();
    }
}
