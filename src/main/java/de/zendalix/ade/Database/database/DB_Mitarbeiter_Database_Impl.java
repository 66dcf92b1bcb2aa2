/*
 * Creates, validates and opens the single Mitarbeiter table at schema version 1, and lazily
 * supplies one shared DAO. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * SQLite helper factory. That delegate builds the table and identity row on a new file, checks the
 * live columns against the expected layout, and attaches the invalidation tracker on open before
 * user callbacks run. clearAllTables empties the table in a transaction and then compacts the
 * file.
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
public final class DB_Mitarbeiter_Database_Impl extends DB_Mitarbeiter_Database {
  // Volatile, so a DAO assigned under the lock is fully visible to threads that read it without
  // locking in getDao.
  private volatile MitarbeiterDao _dao;

  @Override
  public MitarbeiterDao getDao()
  {
    // Unlocked fast path. The second null check under the lock makes sure only one
    // MitarbeiterDaoImpl is created for this database.
    if (this._dao != null) {
      return this._dao;
    }
    MitarbeiterDao tmp;
    synchronized (this) {
      if (this._dao == null) {
        this._dao = new MitarbeiterDaoImpl(this);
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
    // Only the Mitarbeiter table is tracked, with no shadow tables or views, so observers hear
    // only of writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Mitarbeiter");
  }

  // The version 1 and the first hash given to RoomOpenHelper must match what an existing file
  // records. The hash written into room_master_table below is the same string.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1){public void createAllTables(SupportSQLiteDatabase _db){_db.execSQL("CREATE TABLE IF NOT EXISTS `Mitarbeiter` (`Uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MitarbeiterId` TEXT, `FirebaseToken` TEXT, `Vorname` TEXT, `Nachname` TEXT, `Rechnungsname` TEXT, `Email` TEXT)");
_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// INSERT OR REPLACE keeps room_master_table at one row, id 42, holding the identity hash.
_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e948fa0f1861ff5c0a97b4ea05b5519')");
}
// After the table is dropped, callbacks are told of the destructive migration, and createAllTables
// then rebuilds the table empty.
public void dropAllTables(SupportSQLiteDatabase _db){_db.execSQL("DROP TABLE IF EXISTS `Mitarbeiter`");
List<? extends RoomDatabase.Callback> _callbacks = DB_Mitarbeiter_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onDestructiveMigration(_db);
}
}
}

// Callbacks see the new file only after the table and identity row are in place.
public void onCreate(SupportSQLiteDatabase _db){List<? extends RoomDatabase.Callback> _callbacks = DB_Mitarbeiter_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onCreate(_db);
}
}
}

// The connection is stored and internalInitInvalidationTracker() run before any callback receives it.
public void onOpen(SupportSQLiteDatabase _db){DB_Mitarbeiter_Database_Impl.this.mDatabase = _db;
DB_Mitarbeiter_Database_Impl.this.internalInitInvalidationTracker(_db);
final List<? extends RoomDatabase.Callback> _callbacks = DB_Mitarbeiter_Database_Impl.this.mCallbacks;
if (_callbacks != null) {
for (RoomDatabase.Callback _callback : _callbacks) {
_callback.onOpen(_db);
}
}
}

public void onPostMigrate(SupportSQLiteDatabase _db){}

// Removes FTS sync triggers before migration steps. The empty onPostMigrate re-adds none.
public void onPreMigrate(SupportSQLiteDatabase _db){DBUtil.dropFtsSyncTriggers(_db);
}

@Override
@SuppressWarnings({"cast", "deprecation"})
public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
{
// Seven expected columns. Uid is NOT NULL and primary-key position 1, and every other column is
// nullable TEXT outside the key. Names are compared exactly, so the case of Uid must match
// createAllTables.
final HashMap<String, TableInfo.Column> _columnsMitarbeiter = new HashMap<String, TableInfo.Column>(7);
_columnsMitarbeiter.put("Uid", new TableInfo.Column("Uid", "INTEGER", true, 1, null, 1));
_columnsMitarbeiter.put("MitarbeiterId", new TableInfo.Column("MitarbeiterId", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("FirebaseToken", new TableInfo.Column("FirebaseToken", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Vorname", new TableInfo.Column("Vorname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Nachname", new TableInfo.Column("Nachname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Rechnungsname", new TableInfo.Column("Rechnungsname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysMitarbeiter = new HashSet(0);
final HashSet _indicesMitarbeiter = new HashSet(0);
final TableInfo _infoMitarbeiter = new TableInfo("Mitarbeiter", _columnsMitarbeiter, _foreignKeysMitarbeiter, _indicesMitarbeiter);
// Reads the file's actual layout. An added, dropped or retyped column, or a nullability change,
// fails the check, and Room refuses the open with both layouts in the message.
final TableInfo _existingMitarbeiter = TableInfo.read(_db, "Mitarbeiter");
if (!_infoMitarbeiter.equals(_existingMitarbeiter)) {
return new RoomOpenHelper.ValidationResult(false, "Mitarbeiter(de.zendalix.ade.Database.model.DB_Model_Mitarbeiter).\n Expected:\n" + _infoMitarbeiter + "\n Found:\n" + _existingMitarbeiter);
}
return new RoomOpenHelper.ValidationResult(true, null);
}
}, "7e948fa0f1861ff5c0a97b4ea05b5519", "addcdb3eedd682f21b3da0e8f48b3ec8");
// Installs the delegate as the callback of a helper from the configured factory. A null name from
// the configuration opens an in-memory database.
final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
return _helper;
}

// With no auto-migrations, upgrades rely on the builder's migrations, and DB_Mitarbeiter_Database
// registers none.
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
// MitarbeiterDaoImpl reports the converter classes it needs, and Room checks that each one is
// supplied when the database is initialised.
_typeConvertersMap.put(MitarbeiterDao.class, MitarbeiterDaoImpl.getRequiredConverters());
return _typeConvertersMap;
}

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected, since the delete, checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Mitarbeiter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in the finally block, so it runs even after a failed delete. The FULL checkpoint
      // writes log contents into the main file, and VACUUM then runs only when no outer
      // transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
