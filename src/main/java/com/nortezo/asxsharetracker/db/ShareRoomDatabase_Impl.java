/*
 * Room's concrete database for the share and dividend tables: it builds the open helper that
 * creates, upgrades and checks the schema, the invalidation tracker, and the two DAOs.
 * createOpenHelper wraps a delegate at schema version 10 in a RoomOpenHelper. That helper runs
 * createAllTables on a new file and onValidateSchema after opening or migrating. A column mismatch
 * in either table fails the open with an expected-versus-found message. Each DAO is created once,
 * on first request, and kept in a volatile field.
 */
package com.nortezo.asxsharetracker.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dividend.DividendDao;
import app.dividend.ShareDao;
import app.dividend.RoomDividendDao;
import app.dividend.ShareDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ShareRoomDatabase_Impl extends ShareRoomDatabase {
  /**
   * Created on the first shareDao() call and then reused; volatile so a thread that skips the lock
   * still sees a fully published reference.
   */
  public volatile ShareDao _shareDao;

  /**
   * Same once-only lazy pattern, filled by dividendDao().
   */
  public volatile DividendDao _dividendDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 10 is the target the registered migrations reach; for example, a file at version 9
    // runs MIGRATION_9_10 and is then validated against this delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a database that has no tables yet; IF NOT EXISTS makes it harmless when a
        // table is already there. This share_table column list is the full layout that migrations
        // 7→8 and 8→9 extend to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `share` TEXT, `type` TEXT, `status` TEXT, `originalPrice` REAL, `quantity` REAL, `currentPrice` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dividend_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `share` TEXT, `type` TEXT, `date` TEXT, `dividend` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash that Room reads on later opens to tell whether the
        // stored schema still matches this code; REPLACE keeps one row for that id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdddeed270fa3a63a2a61ef7a34ba81b')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected share_table layout: id is the not-null primary key at position 1, every other
        // column is nullable, and there are no foreign keys or indices. For example, MIGRATION_7_8
        // adds type as plain TEXT, which matches the nullable TEXT entry here.
        final HashMap<String, TableInfo.Column> _columnsShareTable = new HashMap<String, TableInfo.Column>(7);
        _columnsShareTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShareTable.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("originalPrice", new TableInfo.Column("originalPrice", "REAL", false, 0, null, 1));
        _columnsShareTable.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsShareTable.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareTable = new TableInfo("share_table", _columnsShareTable, _foreignKeysShareTable, _indicesShareTable);
        // Read from the live database and compared as a whole TableInfo, so a missing, extra or
        // differently declared column fails the check.
        final TableInfo _existingShareTable = TableInfo.read(_db, "share_table");
        if (! _infoShareTable.equals(_existingShareTable)) {
          return new RoomOpenHelper.ValidationResult(false, "share_table(com.nortezo.asxsharetracker.db.Share).\n"
                  + " Expected:\n" + _infoShareTable + "\n"
                  + " Found:\n" + _existingShareTable);
        }
        // Same check for dividend_table, whose expected columns match the CREATE TABLE in both
        // MIGRATION_9_10 and createAllTables.
        final HashMap<String, TableInfo.Column> _columnsDividendTable = new HashMap<String, TableInfo.Column>(5);
        _columnsDividendTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDividendTable.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("dividend", new TableInfo.Column("dividend", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDividendTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDividendTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDividendTable = new TableInfo("dividend_table", _columnsDividendTable, _foreignKeysDividendTable, _indicesDividendTable);
        final TableInfo _existingDividendTable = TableInfo.read(_db, "dividend_table");
        if (! _infoDividendTable.equals(_existingDividendTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dividend_table(com.nortezo.asxsharetracker.db.Dividend).\n"
                  + " Expected:\n" + _infoDividendTable + "\n"
                  + " Found:\n" + _existingDividendTable);
        }
        // Reached only when both tables match; share_table is checked first, so its mismatch is
        // reported without reading dividend_table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdddeed270fa3a63a2a61ef7a34ba81b", "224737cd66190cb3c2fb7d090bc7638c");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the SQLite configuration is built; a null context throws instead of producing
    // a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // The configuration's factory builds the actual helper, and the RoomOpenHelper above is the
    // callback it uses on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the two tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "share_table","dividend_table");
  }

  @Override
  public ShareDao shareDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads that both saw null from creating two instances.
    if (_shareDao != null) {
      return _shareDao;
    } else {
      // Locks on the database object, the same monitor dividendDao uses, so the two lazy creations
      // never run at once.
      synchronized(this) {
        if(_shareDao == null) {
          _shareDao = new ShareDaoImpl(this);
        }
        return _shareDao;
      }
    }
  }

  @Override
  public DividendDao dividendDao() {
    // Double-checked like shareDao(), yielding a single RoomDividendDao bound to this database.
    if (_dividendDao != null) {
      return _dividendDao;
    } else {
      synchronized(this) {
        if(_dividendDao == null) {
          _dividendDao = new RoomDividendDao(this);
        }
        return _dividendDao;
      }
    }
  }
}
