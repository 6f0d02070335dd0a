/*
 * Implements GooglePayDao with hand-bound SQLite statements on the GooglePayOrder table. The
 * constructor prepares an insert adapter and a delete adapter on the given RoomDatabase, and
 * insertOrder and deleteOrder each run theirs inside their own transaction. The two query methods
 * bind one argument, map cursor rows into new GooglePayOrder objects, and close the cursor and
 * release the statement in finally blocks, even when reading a row throws.
 */
package org.cocos2dx.javascript.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class GooglePayDao_Impl implements GooglePayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGooglePayOrder;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGooglePayOrder;

  public GooglePayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGooglePayOrder = new EntityInsertionAdapter<GooglePayOrder>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT with purchaseToken as the primary key means storing a token that is
        // already present fails the constraint and throws. A null token also throws, because that
        // column is NOT NULL.
        return "INSERT OR ABORT INTO `GooglePayOrder`(`purchaseToken`,`userUuid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayOrder value) {
        // Placeholders are 1-based and follow the INSERT column list: 1 is purchaseToken and 2 is
        // userUuid.
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPurchaseToken());
        }
        if (value.getUserUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUuid());
        }
      }
    };
    this.__deletionAdapterOfGooglePayOrder = new EntityDeletionOrUpdateAdapter<GooglePayOrder>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by primary key only, so the userUuid of the object passed in plays no
        // part in which row is removed.
        return "DELETE FROM `GooglePayOrder` WHERE `purchaseToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayOrder value) {
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPurchaseToken());
        }
      }
    };
  }

  @Override
  public void insertOrder(GooglePayOrder order) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached. A throwing
    // insert therefore rolls back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGooglePayOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrder(GooglePayOrder order) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfGooglePayOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GooglePayOrder> queryOrderList(String uuid) {
    final String _sql = "SELECT * FROM googlePayOrder WHERE userUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL, and NULL = NULL is not true in SQL. A null argument
    // therefore returns an empty list, even for rows whose userUuid is null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter.
      final int _cursorIndexOfPurchaseToken = _cursor.getColumnIndexOrThrow("purchaseToken");
      final int _cursorIndexOfUserUuid = _cursor.getColumnIndexOrThrow("userUuid");
      final List<GooglePayOrder> _result = new ArrayList<GooglePayOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        final GooglePayOrder _item = new GooglePayOrder(_tmpPurchaseToken,_tmpUserUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GooglePayOrder queryOrderByToken(String purchaseToken) {
    final String _sql = "SELECT * FROM googlepayorder WHERE purchaseToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (purchaseToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseToken);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPurchaseToken = _cursor.getColumnIndexOrThrow("purchaseToken");
      final int _cursorIndexOfUserUuid = _cursor.getColumnIndexOrThrow("userUuid");
      final GooglePayOrder _result;
      // purchaseToken is the primary key, so at most one row matches. No match returns null, which
      // googlePayVerifySuccess checks before deleting.
      if(_cursor.moveToFirst()) {
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        _result = new GooglePayOrder(_tmpPurchaseToken,_tmpUserUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
