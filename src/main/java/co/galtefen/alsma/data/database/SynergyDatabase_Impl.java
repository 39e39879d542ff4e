/*
 * Defines a Room database whose SQLite file holds four cache tables, and hands out one lazily
 * built DAO per table. createOpenHelper wires a RoomOpenHelper delegate whose callbacks run when
 * the file is first created, opened, migrated or destructively rebuilt. onOpen stores the handle
 * and starts the invalidation tracker, which watches the same four tables listed in
 * createInvalidationTracker. Every DAO is built with this instance, so all reads and writes go
 * through the helper made here. Table names must match across createAllTables, dropAllTables,
 * validateMigration, clearAllTables and the tracker, or one of them will touch a table the others
 * do not know.
 */
package co.galtefen.alsma.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.galtefen.alsma.data.database.downloadViewMenu.dao.DownloadViewMenuDao;
import co.galtefen.alsma.data.database.downloadViewMenu.dao.DownloadViewMenuDao_Impl;
import co.galtefen.alsma.data.database.explore.dao.ExploreDao;
import co.galtefen.alsma.data.database.explore.dao.ExploreDao_Impl;
import co.galtefen.alsma.data.database.seance.SeanceStartDao;
import co.galtefen.alsma.data.database.seance.SeanceStartDao_Impl;
import co.galtefen.alsma.data.database.viewInfo.dao.ViewInfoDao;
import co.galtefen.alsma.data.database.viewInfo.dao.ViewInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class SynergyDatabase_Impl extends SynergyDatabase {
  /**
   * Cached DAO instances, null until first requested; volatile so a thread that takes the unlocked
   * fast path in a getter sees a fully constructed object.
   */
  private volatile ExploreDao _exploreDao;

  private volatile SeanceStartDao _seanceStartDao;

  private volatile DownloadViewMenuDao _downloadViewMenuDao;

  private volatile ViewInfoDao _viewInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 8 goes to the delegate, and RoomOpenHelper compares it with the file's stored
    // version to choose between create, migrate or plain open. The first trailing string is the
    // identity hash also written into room_master_table below; the second is a legacy hash the
    // helper accepts as well.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // requestHash is a TEXT primary key, so a second row with the same hash breaks the key
        // unless the insert names a conflict strategy; expirationTime is indexed so rows can be
        // filtered by time without a full scan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExploreEntity` (`requestHash` TEXT NOT NULL, `exploreString` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, PRIMARY KEY(`requestHash`))");
        // Unlike the table statements, the index statements have no IF NOT EXISTS, so this method
        // relies on running against a database that lacks these indexes.
        _db.execSQL("CREATE  INDEX `index_ExploreEntity_exploreString` ON `ExploreEntity` (`exploreString`)");
        _db.execSQL("CREATE  INDEX `index_ExploreEntity_expirationTime` ON `ExploreEntity` (`expirationTime`)");
        // key is the sole primary key, so there is one row per key value; every INTEGER column
        // here is NOT NULL while every TEXT column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StartSeanceResponse` (`id` TEXT, `errorId` TEXT, `errorMessage` TEXT, `hasUser` INTEGER NOT NULL, `isAuthenticated` INTEGER NOT NULL, `instanceId` TEXT, `userId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `ts` TEXT, `key` INTEGER NOT NULL, `uiTextUpdated` INTEGER NOT NULL, `androidVersion` TEXT, `supported_ui_langs_updated` INTEGER NOT NULL, `supported_data_langs_updated` INTEGER NOT NULL, `settings_updated` INTEGER NOT NULL, `exploreUpdated` INTEGER NOT NULL, `supported_assembly_views_updated` INTEGER NOT NULL, `view_cache_contexts` TEXT, `seance_id` TEXT, `settings` TEXT, `network_name` TEXT, `productId` TEXT, `platformName` TEXT, `langId` TEXT, `roleId` TEXT, `modeId` TEXT, `modeTypeId` TEXT, `networkId` TEXT, `networkName` TEXT, PRIMARY KEY(`key`))");
        // Here requestHash is INTEGER, unlike ExploreEntity's TEXT key; responseString may be NULL
        // in this table but is NOT NULL in ViewInfoEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadViewMenuEntity` (`requestHash` INTEGER NOT NULL, `networkId` TEXT, `responseString` TEXT, PRIMARY KEY(`requestHash`))");
        _db.execSQL("CREATE  INDEX `index_DownloadViewMenuEntity_networkId` ON `DownloadViewMenuEntity` (`networkId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewInfoEntity` (`requestHash` INTEGER NOT NULL, `networkId` TEXT, `responseString` TEXT NOT NULL, PRIMARY KEY(`requestHash`))");
        _db.execSQL("CREATE  INDEX `index_ViewInfoEntity_networkId` ON `ViewInfoEntity` (`networkId`)");
        // The row with id 42 holds the identity string RoomOpenHelper reads back on later opens;
        // INSERT OR REPLACE keeps a single row even if this runs more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"04f5cb193627618924a7c8b01f11625a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table survives, and createAllTables
        // overwrites its row when the tables are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `ExploreEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StartSeanceResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadViewMenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewInfoEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback in list order, after the tables exist;
        // mCallbacks is null when no callbacks were configured, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the handle before anything else means the tracker setup and the callbacks below
        // reach an open database through this instance.
        mDatabase = _db;
        // Prepares the tracker on this connection so later writes to the four tracked tables can
        // be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file, throwing on the first mismatch so a faulty migration stops the open instead
      // of running against the wrong schema. In each Column the boolean is NOT NULL and the last
      // number is the column's position in the primary key, 0 meaning not part of it.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsExploreEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsExploreEntity.put("requestHash", new TableInfo.Column("requestHash", "TEXT", true, 1));
        _columnsExploreEntity.put("exploreString", new TableInfo.Column("exploreString", "TEXT", true, 0));
        _columnsExploreEntity.put("expirationTime", new TableInfo.Column("expirationTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreEntity = new HashSet<TableInfo.Index>(2);
        _indicesExploreEntity.add(new TableInfo.Index("index_ExploreEntity_exploreString", false, Arrays.asList("exploreString")));
        _indicesExploreEntity.add(new TableInfo.Index("index_ExploreEntity_expirationTime", false, Arrays.asList("expirationTime")));
        final TableInfo _infoExploreEntity = new TableInfo("ExploreEntity", _columnsExploreEntity, _foreignKeysExploreEntity, _indicesExploreEntity);
        final TableInfo _existingExploreEntity = TableInfo.read(_db, "ExploreEntity");
        // TableInfo equality covers columns, foreign keys and indices, so a missing index fails
        // this check just as a wrong column type would.
        if (! _infoExploreEntity.equals(_existingExploreEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ExploreEntity(co.galtefen.alsma.data.database.explore.entity.ExploreEntity).\n"
                  + " Expected:\n" + _infoExploreEntity + "\n"
                  + " Found:\n" + _existingExploreEntity);
        }
        // Capacity 29 matches the 29 columns put below.
        final HashMap<String, TableInfo.Column> _columnsStartSeanceResponse = new HashMap<String, TableInfo.Column>(29);
        _columnsStartSeanceResponse.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("errorId", new TableInfo.Column("errorId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("hasUser", new TableInfo.Column("hasUser", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("isAuthenticated", new TableInfo.Column("isAuthenticated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("instanceId", new TableInfo.Column("instanceId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("personId", new TableInfo.Column("personId", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("ts", new TableInfo.Column("ts", "TEXT", false, 0));
        // Position 1 marks key as the first and only primary key column, matching PRIMARY
        // KEY(`key`) in createAllTables.
        _columnsStartSeanceResponse.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsStartSeanceResponse.put("uiTextUpdated", new TableInfo.Column("uiTextUpdated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("androidVersion", new TableInfo.Column("androidVersion", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("supported_ui_langs_updated", new TableInfo.Column("supported_ui_langs_updated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("supported_data_langs_updated", new TableInfo.Column("supported_data_langs_updated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("settings_updated", new TableInfo.Column("settings_updated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("exploreUpdated", new TableInfo.Column("exploreUpdated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("supported_assembly_views_updated", new TableInfo.Column("supported_assembly_views_updated", "INTEGER", true, 0));
        _columnsStartSeanceResponse.put("view_cache_contexts", new TableInfo.Column("view_cache_contexts", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("seance_id", new TableInfo.Column("seance_id", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("network_name", new TableInfo.Column("network_name", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("platformName", new TableInfo.Column("platformName", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("langId", new TableInfo.Column("langId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("modeId", new TableInfo.Column("modeId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("modeTypeId", new TableInfo.Column("modeTypeId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0));
        _columnsStartSeanceResponse.put("networkName", new TableInfo.Column("networkName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartSeanceResponse = new HashSet<TableInfo.ForeignKey>(0);
        // This table declares no indices, so the file must have none on it or the comparison
        // fails.
        final HashSet<TableInfo.Index> _indicesStartSeanceResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartSeanceResponse = new TableInfo("StartSeanceResponse", _columnsStartSeanceResponse, _foreignKeysStartSeanceResponse, _indicesStartSeanceResponse);
        final TableInfo _existingStartSeanceResponse = TableInfo.read(_db, "StartSeanceResponse");
        if (! _infoStartSeanceResponse.equals(_existingStartSeanceResponse)) {
          throw new IllegalStateException("Migration didn't properly handle StartSeanceResponse(co.galtefen.alsma.data.response.StartSeanceResponse).\n"
                  + " Expected:\n" + _infoStartSeanceResponse + "\n"
                  + " Found:\n" + _existingStartSeanceResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadViewMenuEntity = new HashMap<String, TableInfo.Column>(3);
        // requestHash is expected as INTEGER here, whereas the same-named column in ExploreEntity
        // is TEXT; the two must not be conflated in a migration.
        _columnsDownloadViewMenuEntity.put("requestHash", new TableInfo.Column("requestHash", "INTEGER", true, 1));
        _columnsDownloadViewMenuEntity.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0));
        _columnsDownloadViewMenuEntity.put("responseString", new TableInfo.Column("responseString", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadViewMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadViewMenuEntity = new HashSet<TableInfo.Index>(1);
        _indicesDownloadViewMenuEntity.add(new TableInfo.Index("index_DownloadViewMenuEntity_networkId", false, Arrays.asList("networkId")));
        final TableInfo _infoDownloadViewMenuEntity = new TableInfo("DownloadViewMenuEntity", _columnsDownloadViewMenuEntity, _foreignKeysDownloadViewMenuEntity, _indicesDownloadViewMenuEntity);
        final TableInfo _existingDownloadViewMenuEntity = TableInfo.read(_db, "DownloadViewMenuEntity");
        if (! _infoDownloadViewMenuEntity.equals(_existingDownloadViewMenuEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DownloadViewMenuEntity(co.galtefen.alsma.data.database.downloadViewMenu.entity.DownloadViewMenuEntity).\n"
                  + " Expected:\n" + _infoDownloadViewMenuEntity + "\n"
                  + " Found:\n" + _existingDownloadViewMenuEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsViewInfoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsViewInfoEntity.put("requestHash", new TableInfo.Column("requestHash", "INTEGER", true, 1));
        _columnsViewInfoEntity.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0));
        // true here matches the NOT NULL on responseString in createAllTables; changing one
        // without the other makes every migrated open throw.
        _columnsViewInfoEntity.put("responseString", new TableInfo.Column("responseString", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewInfoEntity = new HashSet<TableInfo.Index>(1);
        _indicesViewInfoEntity.add(new TableInfo.Index("index_ViewInfoEntity_networkId", false, Arrays.asList("networkId")));
        final TableInfo _infoViewInfoEntity = new TableInfo("ViewInfoEntity", _columnsViewInfoEntity, _foreignKeysViewInfoEntity, _indicesViewInfoEntity);
        final TableInfo _existingViewInfoEntity = TableInfo.read(_db, "ViewInfoEntity");
        if (! _infoViewInfoEntity.equals(_existingViewInfoEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ViewInfoEntity(co.galtefen.alsma.data.database.viewInfo.entity.ViewInfoEntity).\n"
                  + " Expected:\n" + _infoViewInfoEntity + "\n"
                  + " Found:\n" + _existingViewInfoEntity);
        }
      }
    }, "04f5cb193627618924a7c8b01f11625a", "2ff8c473c4394abc10e4e45578264711");
    // The helper is built from the configured context and file name with the callback above; the
    // configuration's factory picks the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table names given here are the only ones observers can be notified about; a new entity
    // table must be added here too.
    return new InvalidationTracker(this, "ExploreEntity","StartSeanceResponse","DownloadViewMenuEntity","ViewInfoEntity");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls because the deletes, checkpoint and VACUUM all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ExploreEntity`");
      _db.execSQL("DELETE FROM `StartSeanceResponse`");
      _db.execSQL("DELETE FROM `DownloadViewMenuEntity`");
      _db.execSQL("DELETE FROM `ViewInfoEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs whether or not the deletes succeeded, ending the transaction before the
      // checkpoint and VACUUM, which need it closed.
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletions back into the main file so VACUUM can
      // reclaim the space; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an enclosing transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExploreDao exploreDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second check under
    // synchronized(this) stops two threads that both saw null from building two DAOs.
    if (_exploreDao != null) {
      return _exploreDao;
    } else {
      synchronized(this) {
        if(_exploreDao == null) {
          _exploreDao = new ExploreDao_Impl(this);
        }
        return _exploreDao;
      }
    }
  }

  /**
   * Same lazy pattern as exploreDao, sharing the lock on this instance, so only one getter builds
   * at a time.
   */
  @Override
  public SeanceStartDao startSeanceDao() {
    if (_seanceStartDao != null) {
      return _seanceStartDao;
    } else {
      synchronized(this) {
        if(_seanceStartDao == null) {
          _seanceStartDao = new SeanceStartDao_Impl(this);
        }
        return _seanceStartDao;
      }
    }
  }

  /**
   * Same lazy, locked construction; the DAO is built once and reused for the life of this
   * database.
   */
  @Override
  public DownloadViewMenuDao downloadViewMenuDao() {
    if (_downloadViewMenuDao != null) {
      return _downloadViewMenuDao;
    } else {
      synchronized(this) {
        if(_downloadViewMenuDao == null) {
          _downloadViewMenuDao = new DownloadViewMenuDao_Impl(this);
        }
        return _downloadViewMenuDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as the other getters; each DAO receives this database and runs
   * its queries through it.
   */
  @Override
  public ViewInfoDao viewInfoDao() {
    if (_viewInfoDao != null) {
      return _viewInfoDao;
    } else {
      synchronized(this) {
        if(_viewInfoDao == null) {
          _viewInfoDao = new ViewInfoDao_Impl(this);
        }
        return _viewInfoDao;
      }
    }
  }
}
