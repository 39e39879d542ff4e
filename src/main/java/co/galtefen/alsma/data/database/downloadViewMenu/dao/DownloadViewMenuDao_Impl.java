/*
 * Stores cached view-menu responses as rows of the DownloadViewMenuEntity table in the Room
 * database passed to the constructor. The constructor prepares one insert adapter and two reusable
 * DELETE statements. Each of the three write methods runs its statement inside its own
 * transaction. getViewMenu runs a one-row SELECT by requestHash. The shared statements are
 * acquired before use and released afterwards, so later calls can reuse the same compiled
 * statement.
 */
package co.galtefen.alsma.data.database.downloadViewMenu.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.galtefen.alsma.data.database.downloadViewMenu.entity.DownloadViewMenuEntity;

@SuppressWarnings("unchecked")
public final class DownloadViewMenuDao_Impl implements DownloadViewMenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDownloadViewMenuEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFoNetwork;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DownloadViewMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the entity's three fields to the placeholders in the column order of the INSERT. OR
    // REPLACE makes an insert that violates a unique constraint overwrite the existing row instead
    // of throwing.
    this.__insertionAdapterOfDownloadViewMenuEntity = new EntityInsertionAdapter<DownloadViewMenuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadViewMenuEntity`(`requestHash`,`networkId`,`responseString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadViewMenuEntity value) {
        stmt.bindLong(1, value.getRequestHash());
        // Nullable string fields get an explicit bindNull. Positions 1 to 3 must stay in step with
        // the column list in createQuery.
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
        final String _query = "DELETE FROM DownloadViewMenuEntity WHERE networkId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadViewMenuEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(DownloadViewMenuEntity downloadViewMenuEntity) {
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadViewMenuEntity.insert(downloadViewMenuEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFoNetwork(String networkId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFoNetwork.acquire();
    __db.beginTransaction();
    try {
      // A null networkId binds SQL NULL. Since networkId = NULL is never true in SQL, that call
      // deletes no rows.
      if (networkId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, networkId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction has ended, so it returns for
      // reuse even when the delete throws.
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
  public DownloadViewMenuEntity getViewMenu(final int requestHash) {
    final String _sql = "SELECT * FROM DownloadViewMenuEntity WHERE requestHash = ? LIMIT 1";
    // Takes a pooled query object sized for one bound argument. The release in the finally block
    // hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestHash);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, instead of
      // returning -1.
      final int _cursorIndexOfRequestHash = _cursor.getColumnIndexOrThrow("requestHash");
      final int _cursorIndexOfNetworkId = _cursor.getColumnIndexOrThrow("networkId");
      final int _cursorIndexOfResponseString = _cursor.getColumnIndexOrThrow("responseString");
      final DownloadViewMenuEntity _result;
      // Only the first row is read. When no row matches, the method returns null, so callers must
      // handle a missing cache entry.
      if(_cursor.moveToFirst()) {
        final int _tmpRequestHash;
        _tmpRequestHash = _cursor.getInt(_cursorIndexOfRequestHash);
        final String _tmpNetworkId;
        _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        final String _tmpResponseString;
        _tmpResponseString = _cursor.getString(_cursorIndexOfResponseString);
        _result = new DownloadViewMenuEntity(_tmpRequestHash,_tmpNetworkId,_tmpResponseString);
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
