package org.cocos2dx.javascript.db;

import android.arch.b.b.a_2;
import android.arch.b.b.f;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class GooglePayDatabase_Impl extends GooglePayDatabase {
  private volatile GooglePayDao _googlePayDao;

  @Override
  protected android.arch.b.a.c createOpenHelper(a_2 configuration) {
    // Schema version 1. The first literal after this callback is the one written to
    // room_master_table at creation; keep the two identical.
    final h _openCallback = new h(configuration, new h.a(1) {
      @Override
      public void b(android.arch.b.a.b _db) {
        // purchaseToken is NOT NULL and the primary key, so there is one row per token. userUuid
        // may be null.
        _db.c("CREATE TABLE IF NOT EXISTS `GooglePayOrder` (`purchaseToken` TEXT NOT NULL, `userUuid` TEXT, PRIMARY KEY(`purchaseToken`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0dec24469cbbc3fa2117b9b53798e7a7\")");
      }

      @Override
      public void a(android.arch.b.a.b _db) {
        // Drops every stored order, including tokens that were never verified.
        _db.c("DROP TABLE IF EXISTS `GooglePayOrder`");
      }

      @Override
      protected void d(android.arch.b.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(android.arch.b.a.b _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the
        // registered callbacks are told the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f.b) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b _db) {
        // Must mirror the CREATE TABLE above: purchaseToken is non-null TEXT at key position 1,
        // and userUuid is nullable TEXT outside the key. Any difference from the opened file
        // throws.
        final HashMap<String, android.arch.b.b.b.a.a_2> _columnsGooglePayOrder = new HashMap<String, android.arch.b.b.b.a.a_2>(2);
        _columnsGooglePayOrder.put("purchaseToken", new android.arch.b.b.b.a.a_2("purchaseToken", "TEXT", true, 1));
        _columnsGooglePayOrder.put("userUuid", new android.arch.b.b.b.a.a_2("userUuid", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a.b> _foreignKeysGooglePayOrder = new HashSet<android.arch.b.b.b.a.b>(0);
        final HashSet<android.arch.b.b.b.a.d> _indicesGooglePayOrder = new HashSet<android.arch.b.b.b.a.d>(0);
        final android.arch.b.b.b.a _infoGooglePayOrder = new android.arch.b.b.b.a("GooglePayOrder", _columnsGooglePayOrder, _foreignKeysGooglePayOrder, _indicesGooglePayOrder);
        final android.arch.b.b.b.a _existingGooglePayOrder = android.arch.b.b.b.a.a(_db, "GooglePayOrder");
        if (! _infoGooglePayOrder.equals(_existingGooglePayOrder)) {
          throw new IllegalStateException("Migration didn't properly handle GooglePayOrder(org.cocos2dx.javascript.db.GooglePayOrder).\n"
                  + " Expected:\n" + _infoGooglePayOrder + "\n"
                  + " Found:\n" + _existingGooglePayOrder);
        }
      }
    }, "0dec24469cbbc3fa2117b9b53798e7a7", "ef9623306dd44432795777107a83e217");
    final android.arch.b.a.c.b _sqliteConfig = android.arch.b.a.c.b.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d createInvalidationTracker() {
    return new android.arch.b.b.d(this, "GooglePayOrder");
  }

  @Override
  public void clearAllTables() {
    // Must not be called on the main thread.
    super.assertNotMainThread();
    final android.arch.b.a.b _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      _db.c("DELETE FROM `GooglePayOrder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction has ended, because SQLite refuses
      // VACUUM inside a transaction.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public GooglePayDao googlePayDao() {
    // Double-checked lazy creation. The volatile field lets the unsynchronized first read see a
    // fully built DAO.
    if (_googlePayDao != null) {
      return _googlePayDao;
    } else {
      synchronized(this) {
        if(_googlePayDao == null) {
          _googlePayDao = new GooglePayDao_Impl(this);
        }
        return _googlePayDao;
      }
    }
  }
}
