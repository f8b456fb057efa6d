package com.nortezo.asxsharetracker.db;

import a.s.f_2;
import a.s.h;

import android.content.Context;

import app.dividend.DividendDao;
import app.dividend.DividendObserver;
import app.dividend.RoomDividendDao;
import app.dividend.ShareDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ShareRoomDatabase_Impl extends ShareRoomDatabase {
  public volatile DividendObserver _shareDao;

  public volatile DividendDao _dividendDao;

  @Override
  public a.u.a.c_2 e(a.s.a_2 configuration) {
    // Version 10 must equal the target of the last migration in ShareRoomDatabase.
    final h _openCallback = new h(configuration, new h.a_2(10) {
      // Runs on a fresh database: creates both tables and stores the identity hash, which must be
      // the same string as the first hash passed below.
      @Override
      public void a(a.u.a.b_2 _db) {
        ((a.u.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS `share_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `share` TEXT, `type` TEXT, `status` TEXT, `originalPrice` REAL, `quantity` REAL, `currentPrice` REAL)");
        ((a.u.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS `dividend_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `share` TEXT, `type` TEXT, `date` TEXT, `dividend` REAL)");
        ((a.u.a.f.a_2) _db).c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a.u.a.f.a_2) _db).c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdddeed270fa3a63a2a61ef7a34ba81b')");
      }

      // Compares the expected columns with those read from disk; a mismatch returns false with
      // both descriptions for comparison.
      @Override
      public h.b_2 b(a.u.a.b_2 _db) {
        // Capacity 7 equals the number of share_table columns put below.
        final HashMap<String, a.s.o.c_2.a_2> _columnsShareTable = new HashMap<String, a.s.o.c_2.a_2>(7);
        // Only id has true and 1 here, matching its PRIMARY KEY in the create statement.
        _columnsShareTable.put("id", new a.s.o.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsShareTable.put("share", new a.s.o.c_2.a_2("share", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("type", new a.s.o.c_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("status", new a.s.o.c_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsShareTable.put("originalPrice", new a.s.o.c_2.a_2("originalPrice", "REAL", false, 0, null, 1));
        _columnsShareTable.put("quantity", new a.s.o.c_2.a_2("quantity", "REAL", false, 0, null, 1));
        _columnsShareTable.put("currentPrice", new a.s.o.c_2.a_2("currentPrice", "REAL", false, 0, null, 1));
        final HashSet<a.s.o.c_2.b_2> _foreignKeysShareTable = new HashSet<a.s.o.c_2.b_2>(0);
        final HashSet<a.s.o.c_2.d_2> _indicesShareTable = new HashSet<a.s.o.c_2.d_2>(0);
        final a.s.o.c_2 _infoShareTable = new a.s.o.c_2("share_table", _columnsShareTable, _foreignKeysShareTable, _indicesShareTable);
        final a.s.o.c_2 _existingShareTable = a.s.o.c_2.a(_db, "share_table");
        // share_table is checked first, so when both tables differ only its mismatch is reported.
        if (! _infoShareTable.equals(_existingShareTable)) {
          return new h.b_2(false, "share_table(com.nortezo.asxsharetracker.db.Share).\n"
                  + " Expected:\n" + _infoShareTable + "\n"
                  + " Found:\n" + _existingShareTable);
        }
        // Capacity 5 equals the dividend_table column count.
        final HashMap<String, a.s.o.c_2.a_2> _columnsDividendTable = new HashMap<String, a.s.o.c_2.a_2>(5);
        _columnsDividendTable.put("id", new a.s.o.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDividendTable.put("share", new a.s.o.c_2.a_2("share", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("type", new a.s.o.c_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("date", new a.s.o.c_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsDividendTable.put("dividend", new a.s.o.c_2.a_2("dividend", "REAL", false, 0, null, 1));
        final HashSet<a.s.o.c_2.b_2> _foreignKeysDividendTable = new HashSet<a.s.o.c_2.b_2>(0);
        final HashSet<a.s.o.c_2.d_2> _indicesDividendTable = new HashSet<a.s.o.c_2.d_2>(0);
        final a.s.o.c_2 _infoDividendTable = new a.s.o.c_2("dividend_table", _columnsDividendTable, _foreignKeysDividendTable, _indicesDividendTable);
        final a.s.o.c_2 _existingDividendTable = a.s.o.c_2.a(_db, "dividend_table");
        if (! _infoDividendTable.equals(_existingDividendTable)) {
          return new h.b_2(false, "dividend_table(com.nortezo.asxsharetracker.db.Dividend).\n"
                  + " Expected:\n" + _infoDividendTable + "\n"
                  + " Found:\n" + _existingDividendTable);
        }
        // Reached only when both tables match.
        return new h.b_2(true, null);
      }
    }, "fdddeed270fa3a63a2a61ef7a34ba81b", "224737cd66190cb3c2fb7d090bc7638c");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Fails before any helper is built when the configuration has no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final a.u.a.c_2.b_2 _sqliteConfig = new a.u.a.c_2.b_2(_context, _name, _openCallback);
    final a.u.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "share_table","dividend_table");
  }

  @Override
  public DividendObserver shareDao() {
    // The unlocked read relies on the volatile field; the lock stops two threads from each
    // creating a DAO.
    if (_shareDao != null) {
      return _shareDao;
    } else {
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
    // Same double-checked creation as shareDao, using the same lock on this.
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
