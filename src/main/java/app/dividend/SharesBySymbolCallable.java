/*
 * Maps each run of the name-sorted share_table query into a list of ShareEntity objects for the
 * by-symbol LiveData in ShareRepository. The callable holds its query for its whole life and runs
 * it again each time that LiveData recomputes. Each run builds a fresh list, so later runs leave
 * earlier lists unchanged.
 */
package app.dividend;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rows come out in the order that ORDER BY share ASC gives, so rows of one share stay next to each
 * other.
 */
public class SharesBySymbolCallable implements Callable<List<ShareEntity>> {
    public final RoomSQLiteQuery query;
    public final ShareDaoImpl dao;

    public SharesBySymbolCallable(ShareDaoImpl dao, RoomSQLiteQuery query){
        this.dao = dao;
        this.query = query;
    }

    /**
     * The cursor is closed on every call, but query.release() is never invoked here, so the same
     * callable can run its query again.
     */
    public List<ShareEntity> call() {
        // Opens a new cursor on the database held by the DAO; no main-thread check is made here.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each column index is resolved once by name; a renamed or missing column throws
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
            // Sized from the cursor's row count; an empty table yields an empty list.
            final List<ShareEntity> _result = new ArrayList<ShareEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShareEntity _item;
                final String _tmpShare;
                _tmpShare = _cursor.getString(_cursorIndexOfShare);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final Double _tmpOriginalPrice;
                // isNull guards keep NULL prices and quantities as null instead of reading them
                // through getDouble.
                if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                    _tmpOriginalPrice = null;
                } else {
                    _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                }
                final Double _tmpQuantity;
                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                    _tmpQuantity = null;
                } else {
                    _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                }
                final Double _tmpCurrentPrice;
                if (_cursor.isNull(_cursorIndexOfCurrentPrice)) {
                    _tmpCurrentPrice = null;
                } else {
                    _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
                }
                _item = new ShareEntity(_tmpShare, _tmpType, _tmpStatus, _tmpOriginalPrice, _tmpQuantity, _tmpCurrentPrice);
                // The id is not a constructor argument, so it is filled in afterwards and stays
                // null for a NULL column.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // query.release() is deferred until this callable is finalized.
        query.release();
    }
}
