package app.dividend;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DividendObserver interface implementation
 *
 * <p>The class is responsible to query the database with all the implemented functions (CRUD)
 * on share_table.
 */
public final class ShareDaoImpl implements DividendObserver {
  public final a.s.g_2 database;

  public final a.s.b_2<ShareEntity> insertionAdapter;

  public final a.s.l updateCurrentPriceStatement;

  public final a.s.l updateStatusStatement;

  public final a.s.l updateShareStatement;

  public final a.s.l deleteShareStatement;

  public ShareDaoImpl(final a.s.g_2 database) {
    this.database = database;
    // Bind positions 1 to 7 follow the column list of the INSERT below. Reordering either side
    // without the other puts values into the wrong columns.
    this.insertionAdapter = new a.s.b_2<ShareEntity>(database) {
      @Override
      public void e(final a.u.a.f.f_2 stmt, final ShareEntity value) {
        // Each nullable field binds SQL NULL instead of being unboxed, so a null id, text or
        // number never throws here.
        if (value.id == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindLong(1, value.id);
        }
        if (value.share == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.share);
        }
        if (value.type == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.type);
        }
        if (value.status == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.status);
        }
        if (value.originalPrice == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindDouble(5, value.originalPrice);
        }
        if (value.quantity == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindDouble(6, value.quantity);
        }
        if (value.currentPrice == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindDouble(7, value.currentPrice);
        }
      }

      @Override
      public String c() {
        // OR ABORT means a row that breaks a table constraint, such as a repeated id, fails this
        // statement and undoes only this statement's changes.
        return "INSERT OR ABORT INTO `share_table` (`id`,`share`,`type`,`status`,`originalPrice`,`quantity`,`currentPrice`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.updateCurrentPriceStatement = new a.s.l(database) {
      @Override
      public String c() {
        // The extra currentPrice != ? test skips rows already at the new price, so only changed
        // rows are written. A NULL price matches no row, because a comparison with NULL is never
        // true.
        final String _query = "UPDATE share_table SET currentPrice = ? WHERE share == ? AND currentPrice != ?";
        return _query;
      }
    };
    this.updateStatusStatement = new a.s.l(database) {
      @Override
      public String c() {
        // Matches on the share symbol, not on id, so every row holding that share gets the new
        // status.
        final String _query = "UPDATE share_table SET status = ? WHERE share == ?";
        return _query;
      }
    };
    this.updateShareStatement = new a.s.l(database) {
      @Override
      public String c() {
        // Changes one row by id and leaves type, status and currentPrice unchanged.
        final String _query = "UPDATE share_table SET share = ?, originalPrice = ?, quantity = ? WHERE id == ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.deleteShareStatement = new a.s.l(database) {
      @Override
      public String c() {
        // Removes at most one row, since the match is on id.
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
    final a.s.i _statement = a.s.i.w("SELECT * from share_table ORDER BY id", 0);
    database.b();
    final Cursor _cursor = a.s.o.b_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a.r.a_2.C(_cursor, "id");
      final int _cursorIndexOfShare = a.r.a_2.C(_cursor, "share");
      final int _cursorIndexOfType = a.r.a_2.C(_cursor, "type");
      final int _cursorIndexOfStatus = a.r.a_2.C(_cursor, "status");
      final int _cursorIndexOfOriginalPrice = a.r.a_2.C(_cursor, "originalPrice");
      final int _cursorIndexOfQuantity = a.r.a_2.C(_cursor, "quantity");
      final int _cursorIndexOfCurrentPrice = a.r.a_2.C(_cursor, "currentPrice");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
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
        // The ShareEntity constructor takes no id, so the id is set afterwards. It is checked with
        // isNull first so a NULL id stays null.
        _item = new ShareEntity(_tmpShare,_tmpType,_tmpStatus,_tmpOriginalPrice,_tmpQuantity,_tmpCurrentPrice);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is never left open.
      _cursor.close();
      _statement.W();
    }
  }

  /**
   * Reads one row per share together with the summed quantity owned.
   */
  public List<ShareDividendSummary> getShareTotals() {
    @SuppressWarnings("deprecation")
    final a.s.i _statement = a.s.i.w("SELECT *, SUM(quantity) AS totalQuantityOwned FROM share_table GROUP BY share", 0);
    database.b();
    final Cursor _cursor = a.s.o.b_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a.r.a_2.C(_cursor, "id");
      final int _cursorIndexOfShare = a.r.a_2.C(_cursor, "share");
      final int _cursorIndexOfType = a.r.a_2.C(_cursor, "type");
      final int _cursorIndexOfStatus = a.r.a_2.C(_cursor, "status");
      final int _cursorIndexOfOriginalPrice = a.r.a_2.C(_cursor, "originalPrice");
      final int _cursorIndexOfQuantity = a.r.a_2.C(_cursor, "quantity");
      final int _cursorIndexOfCurrentPrice = a.r.a_2.C(_cursor, "currentPrice");
      final int _cursorIndexOfTotalQuantityOwned = a.r.a_2.C(_cursor, "totalQuantityOwned");
      // There is one item per distinct share. There is no ORDER BY, so callers get no guaranteed
      // order.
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
        // SUM over a group whose quantities are all NULL yields NULL, so the null check is needed
        // here too.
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
      _statement.W();
    }
  }

}
