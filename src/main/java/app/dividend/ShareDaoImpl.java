/*
 * Implements the share DAO over share_table. The constructor builds one insertion adapter and four
 * shared update or delete statements on the given database; the Runnable classes reach these
 * public fields, bind their values and run them in transactions. The two read methods run a SELECT
 * on the calling thread and map each cursor row into a ShareEntity or ShareDividendSummary. They
 * free the cursor and the pooled query in a finally block, even when mapping throws.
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

/**
 * ShareDao interface implementation
 *
 * <p>The class is responsible to query the database with all the implemented functions (CRUD)
 * on share_table.
 */
public final class ShareDaoImpl implements ShareDao {
  /**
   * Shared by the statements built here, the read methods, and the Runnables and callables that
   * reach it through this object.
   */
  public final RoomDatabase database;

  /**
   * Binds the seven ShareEntity fields to parameters 1 to 7 in the order of the INSERT column
   * list, so a change to one must be matched in the other.
   */
  public final EntityInsertionAdapter<ShareEntity> insertionAdapter;

  public final SharedSQLiteStatement updateCurrentPriceStatement;

  public final SharedSQLiteStatement updateStatusStatement;

  public final SharedSQLiteStatement updateShareStatement;

  public final SharedSQLiteStatement deleteShareStatement;

  public ShareDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ShareEntity>(database) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ShareEntity value) {
        // Each nullable field is checked before binding, because the typed bind methods take
        // primitives and unboxing a null would throw.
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
        if (value.status == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.status);
        }
        if (value.originalPrice == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.originalPrice);
        }
        if (value.quantity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.quantity);
        }
        if (value.currentPrice == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.currentPrice);
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, rather than replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `share_table` (`id`,`share`,`type`,`status`,`originalPrice`,`quantity`,`currentPrice`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.updateCurrentPriceStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameters 1 and 3 both take the new price, so rows already holding that price are left
        // untouched and not counted as updated.
        final String _query = "UPDATE share_table SET currentPrice = ? WHERE share == ? AND currentPrice != ?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matches by share name, so every row of that share gets the new status, not just one row.
        final String _query = "UPDATE share_table SET status = ? WHERE share == ?";
        return _query;
      }
    };
    this.updateShareStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matches by id and binds share, originalPrice, quantity, id in that order; type, status
        // and currentPrice are not changed.
        final String _query = "UPDATE share_table SET share = ?, originalPrice = ?, quantity = ? WHERE id == ?";
        return _query;
      }
    };
    this.deleteShareStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and is not an error.
        final String _query = "DELETE FROM share_table WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * Reads every share ordered by id.
   */
  public List<ShareEntity> getAllShares() {
    @SuppressWarnings("deprecation")
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from share_table ORDER BY id", 0);
    // Throws when called on the main thread unless the database allows main-thread queries, so
    // callers must use a worker thread.
    database.assertNotMainThread();
    // false returns the cursor without copying it, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
      // The list is presized to the row count; an empty table gives an empty list, never null.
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
        // A NULL REAL column is kept as a null Double instead of being read through getDouble.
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
        _item = new ShareEntity(_tmpShare,_tmpType,_tmpStatus,_tmpOriginalPrice,_tmpQuantity,_tmpCurrentPrice);
        // The id is set after construction because the ShareEntity constructor used here takes no
        // id.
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
      _statement.release();
    }
  }

  /**
   * Reads one row per share together with the summed quantity owned.
   */
  public List<ShareDividendSummary> getShareTotals() {
    @SuppressWarnings("deprecation")
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, SUM(quantity) AS totalQuantityOwned FROM share_table GROUP BY share", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
      final int _cursorIndexOfTotalQuantityOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantityOwned");
      final List<ShareDividendSummary> _result = new ArrayList<ShareDividendSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShareDividendSummary _item;
       final String _tmpShare;
        _tmpShare = _cursor.getString(_cursorIndexOfShare);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Double _tmpOriginalPrice;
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
        final Double _tmpTotalQuantityOwned;
        // SUM over a group whose quantities are all NULL yields NULL, which becomes a null total
        // here.
        if (_cursor.isNull(_cursorIndexOfTotalQuantityOwned)) {
          _tmpTotalQuantityOwned = null;
        } else {
          _tmpTotalQuantityOwned = _cursor.getDouble(_cursorIndexOfTotalQuantityOwned);
        }
        _item = new ShareDividendSummary(_tmpShare,_tmpType,_tmpStatus,_tmpOriginalPrice,_tmpQuantity,_tmpCurrentPrice, _tmpTotalQuantityOwned );
        // the id is read but the summary does not keep it
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _cursor.getInt(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
