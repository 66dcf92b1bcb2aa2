/*
 * Supplies Room's schema for the single User table at version 2 and the open helper that creates,
 * migrates and checks it. createOpenHelper passes an anonymous delegate to RoomOpenHelper:
 * createAllTables builds the table and writes the identity hash, onValidateSchema compares the
 * live table with 25 hard-coded columns, and onOpen hands the database to the invalidation tracker
 * before any callback. clearAllTables deletes every row in a transaction and then compacts the
 * file, and getUserDao lazily creates one UserDao_Impl per instance.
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

/**
 * Schema for the single User table. The CREATE statement, the map in onValidateSchema and the
 * tracker's table name must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_User_Database_Impl extends DB_User_Database {
  // Volatile so the unlocked read in getUserDao sees a fully built UserDao_Impl once another
  // thread has stored it.
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 is the schema version Room compares with the one stored in the file. The two
    // strings at the end of this call are the identity hash and the legacy hash, and the first
    // must equal the value written into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column needs an identical entry in onValidateSchema, including NOT NULL. A missing
        // or extra one fails the check there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LoggedIn` INTEGER NOT NULL, `Vorname` TEXT, `Nachname` TEXT, `Alias` TEXT, `AliasReverse` TEXT, `Firma` TEXT, `FirmaStr` TEXT, `FirmaStrNr` TEXT, `FirmaPlz` TEXT, `FirmaOrt` TEXT, `MitarbId` TEXT, `Kundennummer` TEXT, `FirebaseToken` TEXT, `GoogleApiKey` TEXT, `SessionToken` TEXT, `StandardGpsInterval` INTEGER NOT NULL, `StandardGpsMaxInterval` INTEGER NOT NULL, `AktiverDisponent` INTEGER NOT NULL, `AktiverFahrer` INTEGER NOT NULL, `Blitzauftrag` INTEGER NOT NULL, `DispoViewStyle` INTEGER NOT NULL, `PermissionFahrer` INTEGER NOT NULL, `PermissionBuro` INTEGER NOT NULL, `PermissionDisponent` INTEGER NOT NULL)");
        // room_master_table holds the identity hash Room checks on later opens; dropAllTables
        // leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so creating again overwrites
        // the hash and adds no second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2c28ede4bee1586cb253a21f6686dad')");
      }

      // Used for a destructive migration: User is dropped first and the callbacks are told
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        // The null check lets this run when mCallbacks was never filled; onCreate and onOpen guard
        // the same way.
        final List<? extends RoomDatabase.Callback> _callbacks = DB_User_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file; an upgrade of an existing file does not reach
      // it.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = DB_User_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before internalInitInvalidationTracker and the callbacks run, so they see the field
        // filled.
        DB_User_Database_Impl.this.mDatabase = _db;
        // The tracker is set up on every open, before the callbacks, so it is ready when a
        // callback uses the database.
        DB_User_Database_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = DB_User_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty: nothing has to happen after a migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before migrations change the table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room runs this to check that the file matches the entity; a false result carries the
      // message built below, and Room reports it as an error instead of opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 25 equals the column count: 14 nullable TEXT columns and 11 NOT NULL INTEGER
        // columns, which are uid, LoggedIn and the nine from StandardGpsInterval to
        // PermissionDisponent.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(25);
        // The arguments are name, type, the NOT NULL flag, the primary-key position (1 for uid, 0
        // elsewhere) and a null default.
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsUser.put("LoggedIn", new TableInfo.Column("LoggedIn", "INTEGER", true, 0, null, 1));
        _columnsUser.put("Vorname", new TableInfo.Column("Vorname", "TEXT", false, 0, null, 1));
        _columnsUser.put("Nachname", new TableInfo.Column("Nachname", "TEXT", false, 0, null, 1));
        _columnsUser.put("Alias", new TableInfo.Column("Alias", "TEXT", false, 0, null, 1));
        _columnsUser.put("AliasReverse", new TableInfo.Column("AliasReverse", "TEXT", false, 0, null, 1));
        _columnsUser.put("Firma", new TableInfo.Column("Firma", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaStr", new TableInfo.Column("FirmaStr", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaStrNr", new TableInfo.Column("FirmaStrNr", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaPlz", new TableInfo.Column("FirmaPlz", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaOrt", new TableInfo.Column("FirmaOrt", "TEXT", false, 0, null, 1));
        _columnsUser.put("MitarbId", new TableInfo.Column("MitarbId", "TEXT", false, 0, null, 1));
        _columnsUser.put("Kundennummer", new TableInfo.Column("Kundennummer", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirebaseToken", new TableInfo.Column("FirebaseToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("GoogleApiKey", new TableInfo.Column("GoogleApiKey", "TEXT", false, 0, null, 1));
        // SessionToken has to be listed here as well; a User table without it fails the equals
        // check below.
        _columnsUser.put("SessionToken", new TableInfo.Column("SessionToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("StandardGpsInterval", new TableInfo.Column("StandardGpsInterval", "INTEGER", true, 0, null, 1));
        _columnsUser.put("StandardGpsMaxInterval", new TableInfo.Column("StandardGpsMaxInterval", "INTEGER", true, 0, null, 1));
        _columnsUser.put("AktiverDisponent", new TableInfo.Column("AktiverDisponent", "INTEGER", true, 0, null, 1));
        _columnsUser.put("AktiverFahrer", new TableInfo.Column("AktiverFahrer", "INTEGER", true, 0, null, 1));
        _columnsUser.put("Blitzauftrag", new TableInfo.Column("Blitzauftrag", "INTEGER", true, 0, null, 1));
        _columnsUser.put("DispoViewStyle", new TableInfo.Column("DispoViewStyle", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionFahrer", new TableInfo.Column("PermissionFahrer", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionBuro", new TableInfo.Column("PermissionBuro", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionDisponent", new TableInfo.Column("PermissionDisponent", "INTEGER", true, 0, null, 1));
        // Empty sets mean the expected table declares no foreign keys and no indices.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the table as it exists in the open file for comparison with the
        // expected description.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and prints both the expected and the found description.
          return new RoomOpenHelper.ValidationResult(false, "User(de.zendalix.ade.Database.model.DB_Model_User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when the User table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2c28ede4bee1586cb253a21f6686dad", "ce089e54abb2b9bffe2c254ef9815e13");
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The configured factory builds the actual helper for the file named by config.name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views; the tracker watches only the User table.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "User");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, because the
    // delete and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is rolled back by endTransaction if it fails before setTransactionSuccessful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL back into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when an outer one is still open the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // After the first call the volatile field is read without taking the lock.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null do not each build a
        // UserDao_Impl.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // No automatic migrations exist; each call returns a new empty list and ignores the spec map.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  // Empty: no auto-migration spec classes have to be given to the builder.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao_Impl reports the converter classes it needs, so Room can check at startup that they
    // were given to the builder.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
