/*
 * Provides the Room database for the Fahrzeuge table. createOpenHelper wraps a delegate for schema
 * version 4 in a RoomOpenHelper, which creates, drops, migrates and validates the table when the
 * file is opened. The CREATE TABLE statement, the column list in onValidateSchema and the identity
 * hash written to room_master_table must agree, or opening the database fails. onOpen stores the
 * database in mDatabase and starts the invalidation tracker, which watches only Fahrzeuge. The DAO
 * is built lazily, once per database instance, and shared by all callers.
 */
package de.zendalix.ade.Database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Fahrzeuge_Database_Impl extends DB_Fahrzeuge_Database {
  // Lazily created DAO; volatile so that the unlocked first check in getFahrzeugeDao sees a fully
  // constructed instance published by another thread.
  private volatile FahrzeugeDao _fahrzeugeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // decide between creating the schema and migrating it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only uid and Active are NOT NULL, and Active defaults to 0 so inserts may omit it; every
        // other column is nullable TEXT. Any change here must also be made in onValidateSchema
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Fahrzeuge` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Active` INTEGER NOT NULL DEFAULT 0, `KdNr` TEXT, `ID` TEXT, `Typ` TEXT, `Kennzeichen` TEXT, `Aufbau` TEXT, `Alias` TEXT, `Fin` TEXT, `Zu1` TEXT, `Zu2` TEXT, `Versbei` TEXT, `Versnr` TEXT, `Bj` TEXT, `HU` TEXT, `AU` TEXT, `SP` TEXT, `TP` TEXT, `Lange` TEXT, `Breite` TEXT, `Hohe` TEXT, `Nutzl` TEXT, `GG` TEXT, `EK` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the first hash string passed to
        // RoomOpenHelper at the end of the delegate, or the identity check on open fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0185495bc3d232740c0c478fa426375c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Fahrzeuge`");
        // Registered callbacks learn of the destructive migration only after the table has been
        // dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Only forwards the creation event to the registered callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Order matters: mDatabase must be set and internalInitInvalidationTracker must run before
        // user callbacks, so callbacks already see a usable database and invalidation tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Nothing needs to run before migrations for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after migrations to remove Room's FTS sync triggers; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 24 equals the column count: uid, Active and the 22 TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsFahrzeuge = new HashMap<String, TableInfo.Column>(24);
        // The arguments are name, declared type, notNull, primary key position (1 for the single
        // key column, 0 otherwise) and default value.
        _columnsFahrzeuge.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" mirrors DEFAULT 0 in the CREATE TABLE statement above.
        _columnsFahrzeuge.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("KdNr", new TableInfo.Column("KdNr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Typ", new TableInfo.Column("Typ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Kennzeichen", new TableInfo.Column("Kennzeichen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Aufbau", new TableInfo.Column("Aufbau", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Alias", new TableInfo.Column("Alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Fin", new TableInfo.Column("Fin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Zu1", new TableInfo.Column("Zu1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Zu2", new TableInfo.Column("Zu2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Versbei", new TableInfo.Column("Versbei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Versnr", new TableInfo.Column("Versnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Bj", new TableInfo.Column("Bj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("HU", new TableInfo.Column("HU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("AU", new TableInfo.Column("AU", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("SP", new TableInfo.Column("SP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("TP", new TableInfo.Column("TP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Lange", new TableInfo.Column("Lange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Breite", new TableInfo.Column("Breite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Hohe", new TableInfo.Column("Hohe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("Nutzl", new TableInfo.Column("Nutzl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("GG", new TableInfo.Column("GG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFahrzeuge.put("EK", new TableInfo.Column("EK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices. Adding either one
        // to the DDL also requires adding it here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFahrzeuge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFahrzeuge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFahrzeuge = new TableInfo("Fahrzeuge", _columnsFahrzeuge, _foreignKeysFahrzeuge, _indicesFahrzeuge);
        // Reads the columns, keys and indices that actually exist in the opened file.
        final TableInfo _existingFahrzeuge = TableInfo.read(db, "Fahrzeuge");
        // Any difference fails validation, including a missing table, which reads back with no
        // columns.
        if (!_infoFahrzeuge.equals(_existingFahrzeuge)) {
          // The message names the entity class and prints the expected and found schemas, so a
          // migration that left the table in the wrong shape can be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "Fahrzeuge(de.zendalix.ade.Database.model.DB_Model_Fahrzeuge).\n"
                  + " Expected:\n" + _infoFahrzeuge + "\n"
                  + " Found:\n" + _existingFahrzeuge);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0185495bc3d232740c0c478fa426375c", "acfe7e8539300d7ad25106e5b0725357");
    // The helper receives the context, the file name and the callback above; the concrete SQLite
    // implementation comes from the factory carried in config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only Fahrzeuge is observed; no shadow tables or views map changes back to it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Fahrzeuge");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so either every row is removed or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Fahrzeuge`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete throws; the checkpoint then copies the write-ahead
      // log back into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so when the caller already holds an outer
      // transaction the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO class to the converter classes that FahrzeugeDao_Impl reports as required.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FahrzeugeDao.class, FahrzeugeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations are declared, so this method and getAutoMigrations
  // both return empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The fast path returns the cached DAO without locking;
  // otherwise the check is repeated under this instance's monitor, so at most one
  // FahrzeugeDao_Impl is built per database.
  @Override
  public FahrzeugeDao getFahrzeugeDao() {
    if (_fahrzeugeDao != null) {
      return _fahrzeugeDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO while this
        // one waited for the lock.
        if(_fahrzeugeDao == null) {
          _fahrzeugeDao = new de.zendalix.ade.Database.database.FahrzeugeDao_Impl(this);
        }
        return _fahrzeugeDao;
      }
    }
  }
}
