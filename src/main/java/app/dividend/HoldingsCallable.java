/*
 * Runs the bound share query on each call() and turns every row into a ShareEntity, returning an
 * ArrayList in cursor order. Seven columns are read per row: id, share, type, status,
 * originalPrice, quantity and currentPrice. An empty result gives an empty list.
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
 * Maps every row of the bound share statement to a ShareEntity. The statement is kept across calls
 * and handed to release() only in finalize.
 */
public class HoldingsCallable implements Callable {

    public final RoomSQLiteQuery statement;
    public final ShareDaoImpl dao;

    public HoldingsCallable(ShareDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // These names must match the result's columns exactly, including the camelCase price
            // columns. A mismatch throws before any row is read.
            int columnIndexOrThrow_Id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow_share = CursorUtil.getColumnIndexOrThrow(cursor, "share");
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow_originalprice = CursorUtil.getColumnIndexOrThrow(cursor, "originalPrice");
            int columnIndexOrThrow_quantity = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int columnIndexOrThrow_currentprice = CursorUtil.getColumnIndexOrThrow(cursor, "currentPrice");

            ArrayList<ShareEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String share = cursor.getString(columnIndexOrThrow_share);
                String type = cursor.getString(columnIndexOrThrow_type);
                String status = cursor.getString(columnIndexOrThrow_status);
                // All three numeric columns may be NULL. isNull is checked first because getDouble
                // returns a primitive.
                Double oP = cursor.isNull(columnIndexOrThrow_originalprice) ? null : cursor.getDouble(columnIndexOrThrow_originalprice);
                Double quantity = cursor.isNull(columnIndexOrThrow_quantity) ? null : cursor.getDouble(columnIndexOrThrow_quantity);
                Double cP = cursor.isNull(columnIndexOrThrow_currentprice) ? null : cursor.getDouble(columnIndexOrThrow_currentprice);
                // The arguments go in the order share, type, status, originalPrice, quantity,
                // currentPrice. Swapping two of the Doubles would still compile but would store
                // the values in the wrong fields.
                ShareEntity _item = new ShareEntity(share, type, status, oP, quantity, cP);
                Integer _tmpId;
                // isNull is checked so that a NULL id stays null instead of being read as a
                // number.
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
            // Closing the cursor in finally frees it even when mapping a row throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Hands the statement back to Room's query pool so that a later acquire() can reuse it.
        statement.release();
    }
}
