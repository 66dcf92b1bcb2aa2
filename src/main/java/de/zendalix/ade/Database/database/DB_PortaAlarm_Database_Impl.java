/*
 * Creates, validates and opens the PortaAlarm table at schema version 2, and hands out one shared
 * DAO. The RoomOpenHelper delegate builds the table and identity row on a new file. After creation
 * or migration, it compares the live layout with the ten expected columns. On open, it stores the
 * connection and starts the invalidation tracker before user callbacks. clearAllTables empties the
 * table in a transaction, then checkpoints and compacts the file.
 */
package de.zendalix.ade.Database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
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

@SuppressWarnings({"deprecation", "resource"})
public final class DB_PortaAlarm_Database_Impl extends DB_PortaAlarm_Database {
  // Volatile, so the DAO published inside the lock is seen fully built by readers on the unlocked
  // path.
  private volatile PortaAlarmDao _dao;

  @Override
  public PortaAlarmDao getDao()
  {
    // Fast path without locking. The re-check under the lock ensures a single PortaAlarmDaoImpl
    // per database.
    if (this._dao != null) {
      return this._dao;
    }
    PortaAlarmDao tmp;
    synchronized (this) {
      if (this._dao == null) {
        this._dao = new PortaAlarmDaoImpl(this);
      }
      tmp = this._dao;
    }
    return tmp;
  }


  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PortaAlarm is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PortaAlarm");
  }

  // The version 2 and the first hash passed to RoomOpenHelper must match the file. Any migration
  // registered in DB_PortaAlarm_Database has to end with exactly the layout that onValidateSchema
  // expects.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2){public void createAllTables(SupportSQLiteDatabase _db){_db.execSQL("CREATE TABLE IF NOT EXISTS `PortaAlarm` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Aid` TEXT, `PartnerNr` TEXT, `Auftragsgrund` TEXT, `FahrzeugHersteller` TEXT, `FahrzeugKennzeichen` TEXT, `Einsatzort` TEXT, `Abladeort` TEXT, `Prio` INTEGER NOT NULL, `Termin` INTEGER NOT NULL)");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// INSERT OR REPLACE keeps a single identity row, id 42, holding the same hash as the
// RoomOpenHelper argument.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '403bc4e63c38c6e6bd8a7f6ace741696')");
}
// Drops the table and then notifies callbacks of the destructive migration. createAllTables
// rebuilds the table afterwards.
public void dropAllTables(SupportSQLiteDatabase _db){_db.execSQL("DROP TABLE IF EXISTS `PortaAlarm`");
List<? extends RoomDatabase.Callback> _callbacks = DB_PortaAlarm_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onDestructiveMigration(_db);
}
}
}

// Called for a new file after the table exists, so callbacks may seed rows.
public void onCreate(SupportSQLiteDatabase _db){List<? extends RoomDatabase.Callback> _callbacks = DB_PortaAlarm_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onCreate(_db);
}
}
}

// The connection is stored and internalInitInvalidationTracker() run before callbacks receive it.
public void onOpen(SupportSQLiteDatabase _db){DB_PortaAlarm_Database_Impl.this.mDatabase = _db;
DB_PortaAlarm_Database_Impl.this.internalInitInvalidationTracker(_db);
final List<? extends RoomDatabase.Callback> _callbacks = DB_PortaAlarm_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onOpen(_db);
}
}
}

public void onPostMigrate(SupportSQLiteDatabase _db){}

// Removes FTS sync triggers before migrations. onPostMigrate restores none.
public void onPreMigrate(SupportSQLiteDatabase _db){DBUtil.dropFtsSyncTriggers(_db);
}

@Override
@SuppressWarnings({"cast", "deprecation"})
public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
{
// uid is the NOT NULL key at position 1, and the six TEXT columns are nullable.
final HashMap<String, TableInfo.Column> _columnsPortaAlarm = new HashMap<String, TableInfo.Column>(10);
_columnsPortaAlarm.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
_columnsPortaAlarm.put("Aid", new TableInfo.Column("Aid", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("PartnerNr", new TableInfo.Column("PartnerNr", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Auftragsgrund", new TableInfo.Column("Auftragsgrund", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("FahrzeugHersteller", new TableInfo.Column("FahrzeugHersteller", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("FahrzeugKennzeichen", new TableInfo.Column("FahrzeugKennzeichen", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Einsatzort", new TableInfo.Column("Einsatzort", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Abladeort", new TableInfo.Column("Abladeort", "TEXT", false, 0, null, 1));
// Prio and Termin are NOT NULL with no default in createAllTables, so every insert must give them
// a value, and the check fails if a file holds them as nullable.
_columnsPortaAlarm.put("Prio", new TableInfo.Column("Prio", "INTEGER", true, 0, null, 1));
_columnsPortaAlarm.put("Termin", new TableInfo.Column("Termin", "INTEGER", true, 0, null, 1));
final HashSet _foreignKeysPortaAlarm = new HashSet(0);
final HashSet _indicesPortaAlarm = new HashSet(0);
final TableInfo _infoPortaAlarm = new TableInfo("PortaAlarm", _columnsPortaAlarm, _foreignKeysPortaAlarm, _indicesPortaAlarm);
// Any difference in columns, types or nullability between the file and the expected set fails
// validation, and Room refuses the open, showing both layouts.
final TableInfo _existingPortaAlarm = TableInfo.read(_db, "PortaAlarm");
if (!_infoPortaAlarm.equals(_existingPortaAlarm)) {
return new RoomOpenHelper.ValidationResult(false, "PortaAlarm(de.zendalix.ade.Database.model.DB_Model_PortaAlarm).\n Expected:\n" + _infoPortaAlarm + "\n Found:\n" + _existingPortaAlarm);
}
return new RoomOpenHelper.ValidationResult(true, null);
}
}, "403bc4e63c38c6e6bd8a7f6ace741696", "e6e6c8a9e152bfeb6d1f08d416c7f996");
// Hooks the delegate into a helper made by the configured factory. A null name from the
// configuration means an in-memory database.
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
return _helper;
}

// No auto-migrations, so upgrades come only from the migration added on the builder.
@Override
public List getAutoMigrations(Map autoMigrationSpecs)
{
return new ArrayList<>();
}

@Override
public Set getRequiredAutoMigrationSpecs()
{
final Set _autoMigrationSpecsSet = new HashSet<>();
return _autoMigrationSpecsSet;
}

@Override
protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
{
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
// Room checks at initialisation that every converter class this DAO reports is supplied.
_typeConvertersMap.put(PortaAlarmDao.class, PortaAlarmDaoImpl.getRequiredConverters());
return _typeConvertersMap;
}

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected, since the delete and compaction block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in its own transaction, so a failure leaves the table as it was.
      _db.execSQL("DELETE FROM `PortaAlarm`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure. The FULL checkpoint flushes the write-ahead log, and VACUUM is
      // skipped while an outer transaction is open because SQLite forbids it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
