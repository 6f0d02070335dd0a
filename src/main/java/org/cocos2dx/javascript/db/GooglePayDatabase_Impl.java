/*
 * Builds the concrete Room database for GooglePayOrder. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, then hands the result to the
 * configured SQLite open-helper factory. createInvalidationTracker limits change tracking to that
 * one table. googlePayDao lazily creates a single DAO per database instance, and clearAllTables
 * empties the table outside the main thread.
 */
package org.cocos2dx.javascript.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class GooglePayDatabase_Impl extends GooglePayDatabase {
  private volatile GooglePayDao _googlePayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version. After a migration to a newer version, validateMigration
    // below checks the result against the expected table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each purchaseToken can be stored only once, and userUuid may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GooglePayOrder` (`purchaseToken` TEXT NOT NULL, `userUuid` TEXT, PRIMARY KEY(`purchaseToken`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here equals the first string passed to RoomOpenHelper below, so the two
        // must be changed together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0dec24469cbbc3fa2117b9b53798e7a7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GooglePayOrder`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and invalidation tracking starts before user callbacks
        // run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Must mirror the CREATE TABLE above: purchaseToken is non-null TEXT at key position 1,
        // and userUuid is nullable TEXT outside the key. Room runs this after a migration; any
        // difference from the migrated file throws.
        final HashMap<String, TableInfo.Column> _columnsGooglePayOrder = new HashMap<String, TableInfo.Column>(2);
        _columnsGooglePayOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1));
        _columnsGooglePayOrder.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGooglePayOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGooglePayOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePayOrder = new TableInfo("GooglePayOrder", _columnsGooglePayOrder, _foreignKeysGooglePayOrder, _indicesGooglePayOrder);
        final TableInfo _existingGooglePayOrder = TableInfo.read(_db, "GooglePayOrder");
        // TableInfo equality compares columns, foreign keys and indices. An extra column or index
        // in the migrated file therefore also throws.
        if (! _infoGooglePayOrder.equals(_existingGooglePayOrder)) {
          throw new IllegalStateException("Migration didn't properly handle GooglePayOrder(org.cocos2dx.javascript.db.GooglePayOrder).\n"
                  + " Expected:\n" + _infoGooglePayOrder + "\n"
                  + " Found:\n" + _existingGooglePayOrder);
        }
      }
    }, "0dec24469cbbc3fa2117b9b53798e7a7", "ef9623306dd44432795777107a83e217");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "GooglePayOrder");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GooglePayOrder`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run only after endTransaction, so they see the committed delete.
      // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
      // inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GooglePayDao googlePayDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock. The second null
    // check under synchronized makes concurrent first callers share one GooglePayDao_Impl.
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
