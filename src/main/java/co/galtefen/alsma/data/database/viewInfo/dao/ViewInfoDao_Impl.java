/*
 * Data access for the ViewInfoEntity table backed by Room. Each row stores a response string under
 * an int request hash, together with a network id. The constructor builds one insertion adapter
 * and two reusable delete statements over the shared RoomDatabase. Insert and both deletes run
 * inside a transaction that commits only once setTransactionSuccessful is reached, and getViewInfo
 * runs a one-row query. Each shared statement is handed back in a finally block after use so later
 * calls can reuse it.
 */
package co.galtefen.alsma.data.database.viewInfo.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.galtefen.alsma.data.database.viewInfo.entity.ViewInfoEntity;

public final class ViewInfoDao_Impl implements ViewInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfViewInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFoNetwork;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewInfoEntity = new EntityInsertionAdapter<ViewInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that collides on the table's key overwrites the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `ViewInfoEntity`(`requestHash`,`networkId`,`responseString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewInfoEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery. Nullable strings go
        // through bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getRequestHash());
        if (value.getNetworkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNetworkId());
        }
        if (value.getResponseString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResponseString());
        }
      }
    };
    this.__preparedStmtOfDeleteFoNetwork = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ViewInfoEntity WHERE networkId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ViewInfoEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(ViewInfoEntity viewInfoEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewInfoEntity.insert(viewInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFoNetwork(String networkId) {
    // acquire hands out the cached compiled statement. It is released in the finally block, after
    // the transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFoNetwork.acquire();
    __db.beginTransaction();
    try {
      // With a null id the clause becomes networkId = NULL, which SQL never treats as true, so no
      // rows are deleted.
      if (networkId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, networkId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFoNetwork.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ViewInfoEntity getViewInfo(int requestHash) {
    // LIMIT 1 returns a single row even if several share the hash, and the query does not fix
    // which one.
    final String _sql = "SELECT * FROM ViewInfoEntity WHERE requestHash = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestHash);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name before any row is read. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing.
      final int _cursorIndexOfRequestHash = _cursor.getColumnIndexOrThrow("requestHash");
      final int _cursorIndexOfNetworkId = _cursor.getColumnIndexOrThrow("networkId");
      final int _cursorIndexOfResponseString = _cursor.getColumnIndexOrThrow("responseString");
      final ViewInfoEntity _result;
      // If the result set is empty, moveToFirst fails and the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final int _tmpRequestHash;
        _tmpRequestHash = _cursor.getInt(_cursorIndexOfRequestHash);
        final String _tmpNetworkId;
        if (_cursor.isNull(_cursorIndexOfNetworkId)) {
          _tmpNetworkId = null;
        } else {
          _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        }
        final String _tmpResponseString;
        if (_cursor.isNull(_cursorIndexOfResponseString)) {
          _tmpResponseString = null;
        } else {
          _tmpResponseString = _cursor.getString(_cursorIndexOfResponseString);
        }
        _result = new ViewInfoEntity(_tmpRequestHash,_tmpNetworkId,_tmpResponseString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
