/*
 * Caches explore responses in the ExploreEntity table, keyed by a string requestHash and carrying
 * an expirationTime per row. Writes go through an insert-or-replace adapter, a delete-by-key
 * adapter and two shared DELETE statements, and each write runs in its own transaction. explore
 * reads back at most one row by requestHash. The two clear methods differ only in whether rows
 * whose expirationTime is 0 survive.
 */
package co.galtefen.alsma.data.database.explore.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.galtefen.alsma.data.database.explore.entity.ExploreEntity;

@SuppressWarnings("unchecked")
public final class ExploreDao_Impl implements ExploreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExploreEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExploreEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAllWithStyle;

  private final SharedSQLiteStatement __preparedStmtOfClearAllExplores;

  public ExploreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExploreEntity = new EntityInsertionAdapter<ExploreEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExploreEntity`(`requestHash`,`exploreString`,`expirationTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExploreEntity value) {
        // Null strings are bound as SQL NULL. Placeholder positions 1 to 3 follow the column list
        // in createQuery, so reordering either one requires reordering the other.
        if (value.getRequestHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestHash());
        }
        if (value.getExploreString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExploreString());
        }
        // expirationTime is bound without a null check. explore reads it back with getLong.
        stmt.bindLong(3, value.getExpirationTime());
      }
    };
    this.__deletionAdapterOfExploreEntity = new EntityDeletionOrUpdateAdapter<ExploreEntity>(__db) {
      @Override
      public String createQuery() {
        // The delete adapter matches on requestHash alone, so remove uses only the entity's key
        // and ignores its other two fields.
        return "DELETE FROM `ExploreEntity` WHERE `requestHash` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExploreEntity value) {
        // A null key binds NULL, which = ? never matches, so removing such an entity deletes
        // nothing.
        if (value.getRequestHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestHash());
        }
      }
    };
    this.__preparedStmtOfClearAllWithStyle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows whose expirationTime is exactly 0. For example, rows with times 0,
        // 500 and -1 leave just the 0 row.
        final String _query = "DELETE FROM ExploreEntity WHERE expirationTime != 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllExplores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExploreEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(ExploreEntity exploreEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfExploreEntity.insert(exploreEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(ExploreEntity exploreEntity) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted. The count is discarded here, so removing an
      // entity that is not stored completes silently.
      __deletionAdapterOfExploreEntity.handle(exploreEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllWithStyle() {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, the same order the other shared statement uses.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllWithStyle.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllWithStyle.release(_stmt);
    }
  }

  @Override
  public void clearAllExplores() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllExplores.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes, including those with expirationTime 0 that
      // clearAllWithStyle keeps.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllExplores.release(_stmt);
    }
  }

  @Override
  public ExploreEntity explore(final String requestHash) {
    final String _sql = "SELECT * FROM ExploreEntity WHERE requestHash = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null requestHash binds NULL, which matches no row, so the lookup then returns null.
    if (requestHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestHash);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRequestHash = _cursor.getColumnIndexOrThrow("requestHash");
      final int _cursorIndexOfExploreString = _cursor.getColumnIndexOrThrow("exploreString");
      final int _cursorIndexOfExpirationTime = _cursor.getColumnIndexOrThrow("expirationTime");
      final ExploreEntity _result;
      // LIMIT 1 together with moveToFirst yields at most one entity. With no match the result is
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpRequestHash;
        _tmpRequestHash = _cursor.getString(_cursorIndexOfRequestHash);
        final String _tmpExploreString;
        _tmpExploreString = _cursor.getString(_cursorIndexOfExploreString);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        _result = new ExploreEntity(_tmpRequestHash,_tmpExploreString,_tmpExpirationTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a column throws, which
      // avoids leaking either one.
      _cursor.close();
      _statement.release();
    }
  }
}
