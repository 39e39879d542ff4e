/*
 * Saves a StartSeanceResponse as one row of the StartSeanceResponse table and rebuilds it later.
 * insert flattens the object into 29 bound values: strings become text or NULL, booleans become 1
 * or 0, and view_cache_contexts and settings become JSON through TypeConverter. The nested
 * current_state_context is spread over eight extra columns. startSeance reads the row whose key
 * column is 0 and rebuilds the object field by field. It parses the JSON back into objects and
 * recreates the nested context only when at least one of its columns holds a value. Both methods
 * depend on the same column names and positions, so a schema change must update both.
 */
package co.galtefen.alsma.data.database.seance;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.galtefen.alsma.data.database.typeConverter.TypeConverter;
import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.response.StartSeanceResponse;

@SuppressWarnings("unchecked")
public final class SeanceStartDao_Impl implements SeanceStartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStartSeanceResponse;

  /**
   * One converter instance handles both directions, so JSON written during insert is parsed by the
   * matching method in startSeance.
   */
  private final TypeConverter __typeConverter = new TypeConverter();

  public SeanceStartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartSeanceResponse = new EntityInsertionAdapter<StartSeanceResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions used in bind. Position 21,
        // network_name, belongs to the response itself, while position 29, networkName, belongs to
        // current_state_context.
        return "INSERT OR REPLACE INTO `StartSeanceResponse`(`id`,`errorId`,`errorMessage`,`hasUser`,`isAuthenticated`,`instanceId`,`userId`,`personId`,`ts`,`key`,`uiTextUpdated`,`androidVersion`,`supported_ui_langs_updated`,`supported_data_langs_updated`,`settings_updated`,`exploreUpdated`,`supported_assembly_views_updated`,`view_cache_contexts`,`seance_id`,`settings`,`network_name`,`productId`,`platformName`,`langId`,`roleId`,`modeId`,`modeTypeId`,`networkId`,`networkName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartSeanceResponse value) {
        // Each nullable string is bound as text or as an explicit NULL. A value bound to the wrong
        // position would land silently in another column.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.errorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.errorId);
        }
        if (value.errorMessage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.errorMessage);
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. startSeance turns any nonzero
        // value back into true.
        _tmp = value.hasUser ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAuthenticated ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.instanceId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.instanceId);
        }
        // userId and personId are bound as longs with no null checks.
        stmt.bindLong(7, value.userId);
        stmt.bindLong(8, value.personId);
        if (value.ts == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ts);
        }
        // The key written here decides what startSeance can return, because it reads only the row
        // stored with key 0. A response saved with key 5 is stored but never returned by that
        // query.
        stmt.bindLong(10, value.key);
        final int _tmp_2;
        _tmp_2 = value.uiTextUpdated ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.androidVersion == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.androidVersion);
        }
        final int _tmp_3;
        _tmp_3 = value.supported_ui_langs_updated ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.supported_data_langs_updated ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.settings_updated ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.exploreUpdated ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.supported_assembly_views_updated ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        final String _tmp_8;
        // The context list is serialized to a JSON string. If the converter returns null, the
        // column stores NULL.
        _tmp_8 = __typeConverter.contextModelResponseItemsToJson(value.view_cache_contexts);
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        if (value.seance_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.seance_id);
        }
        final String _tmp_9;
        // settings is stored as JSON in the same way, and a null converter result becomes NULL in
        // column 20.
        _tmp_9 = __typeConverter.instancePreferencesUpdateModelToJson(value.settings);
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        if (value.network_name == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.network_name);
        }
        // The nested context is flattened into columns 22 to 29 of this same row, with each field
        // fetched through its getter.
        final ContextModelResponse _tmpCurrent_state_context = value.current_state_context;
        if (_tmpCurrent_state_context != null) {
          final String _tmpCurrent_state_contextProductId;
          _tmpCurrent_state_contextProductId = _tmpCurrent_state_context.getProductId();
          if (_tmpCurrent_state_contextProductId == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCurrent_state_contextProductId);
          }
          final String _tmpCurrent_state_contextPlatformName;
          _tmpCurrent_state_contextPlatformName = _tmpCurrent_state_context.getPlatformName();
          if (_tmpCurrent_state_contextPlatformName == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrent_state_contextPlatformName);
          }
          final String _tmpCurrent_state_contextLangId;
          _tmpCurrent_state_contextLangId = _tmpCurrent_state_context.getLangId();
          if (_tmpCurrent_state_contextLangId == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCurrent_state_contextLangId);
          }
          final String _tmpCurrent_state_contextRoleId;
          _tmpCurrent_state_contextRoleId = _tmpCurrent_state_context.getRoleId();
          if (_tmpCurrent_state_contextRoleId == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCurrent_state_contextRoleId);
          }
          final String _tmpCurrent_state_contextModeId;
          _tmpCurrent_state_contextModeId = _tmpCurrent_state_context.getModeId();
          if (_tmpCurrent_state_contextModeId == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpCurrent_state_contextModeId);
          }
          final String _tmpCurrent_state_contextModeTypeId;
          _tmpCurrent_state_contextModeTypeId = _tmpCurrent_state_context.getModeTypeId();
          if (_tmpCurrent_state_contextModeTypeId == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpCurrent_state_contextModeTypeId);
          }
          final String _tmpCurrent_state_contextNetworkId;
          _tmpCurrent_state_contextNetworkId = _tmpCurrent_state_context.getNetworkId();
          if (_tmpCurrent_state_contextNetworkId == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpCurrent_state_contextNetworkId);
          }
          final String _tmpCurrent_state_contextNetworkName;
          _tmpCurrent_state_contextNetworkName = _tmpCurrent_state_context.getNetworkName();
          if (_tmpCurrent_state_contextNetworkName == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpCurrent_state_contextNetworkName);
          }
        } else {
          // When there is no context, all eight columns get NULL. startSeance later reads that
          // pattern as an absent context.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
  }

  @Override
  public void insert(StartSeanceResponse seanceResponse) {
    __db.beginTransaction();
    try {
      // The insert runs inside a transaction. An exception skips setTransactionSuccessful, so
      // endTransaction rolls the row back.
      __insertionAdapterOfStartSeanceResponse.insert(seanceResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StartSeanceResponse startSeance() {
    // Fetches the row stored with key 0. Nothing is bound, which is why acquire is given an
    // argument count of 0.
    final String _sql = "SELECT * FROM StartSeanceResponse WHERE `key` = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved before any value is read. A column missing from the table
      // throws IllegalArgumentException here rather than partway through building the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfErrorId = _cursor.getColumnIndexOrThrow("errorId");
      final int _cursorIndexOfErrorMessage = _cursor.getColumnIndexOrThrow("errorMessage");
      final int _cursorIndexOfHasUser = _cursor.getColumnIndexOrThrow("hasUser");
      final int _cursorIndexOfIsAuthenticated = _cursor.getColumnIndexOrThrow("isAuthenticated");
      final int _cursorIndexOfInstanceId = _cursor.getColumnIndexOrThrow("instanceId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfTs = _cursor.getColumnIndexOrThrow("ts");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfUiTextUpdated = _cursor.getColumnIndexOrThrow("uiTextUpdated");
      final int _cursorIndexOfAndroidVersion = _cursor.getColumnIndexOrThrow("androidVersion");
      final int _cursorIndexOfSupportedUiLangsUpdated = _cursor.getColumnIndexOrThrow("supported_ui_langs_updated");
      final int _cursorIndexOfSupportedDataLangsUpdated = _cursor.getColumnIndexOrThrow("supported_data_langs_updated");
      final int _cursorIndexOfSettingsUpdated = _cursor.getColumnIndexOrThrow("settings_updated");
      final int _cursorIndexOfExploreUpdated = _cursor.getColumnIndexOrThrow("exploreUpdated");
      final int _cursorIndexOfSupportedAssemblyViewsUpdated = _cursor.getColumnIndexOrThrow("supported_assembly_views_updated");
      final int _cursorIndexOfViewCacheContexts = _cursor.getColumnIndexOrThrow("view_cache_contexts");
      final int _cursorIndexOfSeanceId = _cursor.getColumnIndexOrThrow("seance_id");
      final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
      final int _cursorIndexOfNetworkName = _cursor.getColumnIndexOrThrow("network_name");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfPlatformName = _cursor.getColumnIndexOrThrow("platformName");
      final int _cursorIndexOfLangId = _cursor.getColumnIndexOrThrow("langId");
      final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("roleId");
      final int _cursorIndexOfModeId = _cursor.getColumnIndexOrThrow("modeId");
      final int _cursorIndexOfModeTypeId = _cursor.getColumnIndexOrThrow("modeTypeId");
      final int _cursorIndexOfNetworkId = _cursor.getColumnIndexOrThrow("networkId");
      // The _1 suffix keeps the context's networkName column apart from the response's own
      // network_name column resolved above.
      final int _cursorIndexOfNetworkName_1 = _cursor.getColumnIndexOrThrow("networkName");
      final StartSeanceResponse _result;
      if(_cursor.moveToFirst()) {
        final ContextModelResponse _tmpCurrent_state_context;
        // The context is rebuilt only when at least one of its eight columns is non-NULL. A stored
        // context with only langId set comes back with that langId and seven null fields. A
        // context whose eight values were all null is saved as eight NULLs and comes back as null,
        // not as an empty object.
        if (!_cursor.isNull(_cursorIndexOfProductId) || !_cursor.isNull(_cursorIndexOfPlatformName) || !_cursor.isNull(_cursorIndexOfLangId) || !_cursor.isNull(_cursorIndexOfRoleId) || !_cursor.isNull(_cursorIndexOfModeId) || !_cursor.isNull(_cursorIndexOfModeTypeId) || !_cursor.isNull(_cursorIndexOfNetworkId) || !_cursor.isNull(_cursorIndexOfNetworkName_1)) {
          _tmpCurrent_state_context = new ContextModelResponse();
          final String _tmpProductId;
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          _tmpCurrent_state_context.setProductId(_tmpProductId);
          final String _tmpPlatformName;
          _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
          _tmpCurrent_state_context.setPlatformName(_tmpPlatformName);
          final String _tmpLangId;
          _tmpLangId = _cursor.getString(_cursorIndexOfLangId);
          _tmpCurrent_state_context.setLangId(_tmpLangId);
          final String _tmpRoleId;
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
          _tmpCurrent_state_context.setRoleId(_tmpRoleId);
          final String _tmpModeId;
          _tmpModeId = _cursor.getString(_cursorIndexOfModeId);
          _tmpCurrent_state_context.setModeId(_tmpModeId);
          final String _tmpModeTypeId;
          _tmpModeTypeId = _cursor.getString(_cursorIndexOfModeTypeId);
          _tmpCurrent_state_context.setModeTypeId(_tmpModeTypeId);
          final String _tmpNetworkId;
          _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
          _tmpCurrent_state_context.setNetworkId(_tmpNetworkId);
          final String _tmpNetworkName;
          _tmpNetworkName = _cursor.getString(_cursorIndexOfNetworkName_1);
          _tmpCurrent_state_context.setNetworkName(_tmpNetworkName);
        }  else  {
          _tmpCurrent_state_context = null;
        }
        // The result is created with the no-argument constructor and its fields are assigned
        // directly. The names used here must match the entity's fields.
        _result = new StartSeanceResponse();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpErrorId;
        _tmpErrorId = _cursor.getString(_cursorIndexOfErrorId);
        _result.errorId = _tmpErrorId;
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        _result.errorMessage = _tmpErrorMessage;
        final boolean _tmpHasUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasUser);
        // Any nonzero integer reads as true, so the 1 written by insert restores true and 0
        // restores false.
        _tmpHasUser = _tmp != 0;
        _result.hasUser = _tmpHasUser;
        final boolean _tmpIsAuthenticated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuthenticated);
        _tmpIsAuthenticated = _tmp_1 != 0;
        _result.isAuthenticated = _tmpIsAuthenticated;
        final String _tmpInstanceId;
        _tmpInstanceId = _cursor.getString(_cursorIndexOfInstanceId);
        _result.instanceId = _tmpInstanceId;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final long _tmpPersonId;
        _tmpPersonId = _cursor.getLong(_cursorIndexOfPersonId);
        _result.personId = _tmpPersonId;
        final String _tmpTs;
        _tmpTs = _cursor.getString(_cursorIndexOfTs);
        _result.ts = _tmpTs;
        final int _tmpKey;
        // key is read with getInt. insert widened it to a long when binding, so any int value
        // survives the round trip.
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.key = _tmpKey;
        final boolean _tmpUiTextUpdated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUiTextUpdated);
        _tmpUiTextUpdated = _tmp_2 != 0;
        _result.uiTextUpdated = _tmpUiTextUpdated;
        final String _tmpAndroidVersion;
        _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
        _result.androidVersion = _tmpAndroidVersion;
        final boolean _tmpSupported_ui_langs_updated;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportedUiLangsUpdated);
        _tmpSupported_ui_langs_updated = _tmp_3 != 0;
        _result.supported_ui_langs_updated = _tmpSupported_ui_langs_updated;
        final boolean _tmpSupported_data_langs_updated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportedDataLangsUpdated);
        _tmpSupported_data_langs_updated = _tmp_4 != 0;
        _result.supported_data_langs_updated = _tmpSupported_data_langs_updated;
        final boolean _tmpSettings_updated;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSettingsUpdated);
        _tmpSettings_updated = _tmp_5 != 0;
        _result.settings_updated = _tmpSettings_updated;
        final boolean _tmpExploreUpdated;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExploreUpdated);
        _tmpExploreUpdated = _tmp_6 != 0;
        _result.exploreUpdated = _tmpExploreUpdated;
        final boolean _tmpSupported_assembly_views_updated;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedAssemblyViewsUpdated);
        _tmpSupported_assembly_views_updated = _tmp_7 != 0;
        _result.supported_assembly_views_updated = _tmpSupported_assembly_views_updated;
        final String _tmpView_cache_contexts;
        _tmpView_cache_contexts = _cursor.getString(_cursorIndexOfViewCacheContexts);
        // The stored JSON string is handed to the converter to rebuild the list. A NULL column
        // passes null to the converter.
        _result.view_cache_contexts = __typeConverter.jsonToContextModelResponseItems(_tmpView_cache_contexts);
        final String _tmpSeance_id;
        _tmpSeance_id = _cursor.getString(_cursorIndexOfSeanceId);
        _result.seance_id = _tmpSeance_id;
        final String _tmpSettings;
        _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        // settings is parsed back from column 20 with the converter method that matches
        // instancePreferencesUpdateModelToJson.
        _result.settings = __typeConverter.jsonToInstancePreferencesUpdateModel(_tmpSettings);
        final String _tmpNetwork_name;
        _tmpNetwork_name = _cursor.getString(_cursorIndexOfNetworkName);
        _result.network_name = _tmpNetwork_name;
        // The context built earlier is attached last. It stays null when all eight of its columns
        // were NULL.
        _result.current_state_context = _tmpCurrent_state_context;
      } else {
        // No row with key 0 leads to null, so callers must handle the case where no seance has
        // been stored yet.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column read or a JSON
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
