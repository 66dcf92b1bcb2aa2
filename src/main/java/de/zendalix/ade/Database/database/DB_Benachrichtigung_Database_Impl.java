/*
 * Builds and checks the SQLite storage behind DB_Benachrichtigung_Database: one table,
 * Benachrichtigung, at schema version 1. createOpenHelper gives a RoomOpenHelper delegate to the
 * open-helper factory from the configuration. That delegate creates the table and stores the
 * identity hash on a new file, checks the on-disk layout after migrations, and on open passes the
 * database to the invalidation tracker and the registered callbacks. getBenachrichtigungDao
 * creates one BenachrichtigungDaoImpl per database object on first use, and clearAllTables empties
 * the table away from the main thread.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Benachrichtigung_Database_Impl extends DB_Benachrichtigung_Database {
  // Written only under the lock in getBenachrichtigungDao; volatile so a thread taking the
  // unlocked fast path sees a fully built DAO rather than a stale null.
  private volatile BenachrichtigungDao _benachrichtigungDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version this class creates and validates; the two hash
    // strings after the delegate are what RoomOpenHelper compares with the value stored in
    // room_master_table when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must stay in step with the layout check in onValidateSchema. Apart from uid, only
        // ErhaltenDatum and Gelesen are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Benachrichtigung` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `ErhaltenDatum` INTEGER NOT NULL, `Kategorie` TEXT, `Referenz` TEXT, `Titel` TEXT, `Nachricht` TEXT, `Absender` TEXT, `AbsenderId` TEXT, `MitarbeiterId` TEXT, `Gelesen` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps room_master_table at one row, so running
        // creation again overwrites the stored hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '469f242cada5dd48073b43421dc0c753')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively; the table is dropped before callbacks
        // hear onDestructiveMigration, so they see the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `Benachrichtigung`");
        // mCallbacks may be null when no callbacks were registered; each loop here skips that case.
        List<? extends RoomDatabase.Callback> _callbacks = DB_Benachrichtigung_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a fresh file, so callbacks may
        // already write into Benachrichtigung.
        List<? extends RoomDatabase.Callback> _callbacks = DB_Benachrichtigung_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Stores the opened database and forwards it to the registered callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker and the callbacks run, so anything they reach can already read it.
        DB_Benachrichtigung_Database_Impl.this.mDatabase = _db;
        DB_Benachrichtigung_Database_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = DB_Benachrichtigung_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so leftover FTS sync triggers are removed before
        // migrations alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout keyed by column name; each Column gives name, declared type, NOT NULL
        // flag, primary key position (1 only for uid, 0 for the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsBenachrichtigung = new HashMap<String, TableInfo.Column>(11);
        _columnsBenachrichtigung.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsBenachrichtigung.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("ErhaltenDatum", new TableInfo.Column("ErhaltenDatum", "INTEGER", true, 0, null, 1));
        _columnsBenachrichtigung.put("Kategorie", new TableInfo.Column("Kategorie", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Referenz", new TableInfo.Column("Referenz", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Titel", new TableInfo.Column("Titel", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Nachricht", new TableInfo.Column("Nachricht", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Absender", new TableInfo.Column("Absender", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("AbsenderId", new TableInfo.Column("AbsenderId", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("MitarbeiterId", new TableInfo.Column("MitarbeiterId", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Gelesen", new TableInfo.Column("Gelesen", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected layout lists no foreign keys and no indices.
        final HashSet _foreignKeysBenachrichtigung = new HashSet<>(0);
        final HashSet _indicesBenachrichtigung = new HashSet<>(0);
        final TableInfo _infoBenachrichtigung = new TableInfo("Benachrichtigung", _columnsBenachrichtigung, _foreignKeysBenachrichtigung, _indicesBenachrichtigung);
        // Reads the live columns, keys and indices of the table from the open file for the
        // comparison below.
        final TableInfo _existingBenachrichtigung = TableInfo.read(_db, "Benachrichtigung");
        // Any difference yields an invalid result whose message prints both layouts, and
        // RoomOpenHelper then refuses to open the database. For example, a file whose Gelesen
        // column allows NULL differs from the true NOT NULL flag expected above.
        if (! _infoBenachrichtigung.equals(_existingBenachrichtigung)) {
          return new RoomOpenHelper.ValidationResult(false, "Benachrichtigung(de.zendalix.ade.Database.model.DB_Model_Benachrichtigung).\n"
                  + " Expected:\n" + _infoBenachrichtigung + "\n"
                  + " Found:\n" + _existingBenachrichtigung);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "469f242cada5dd48073b43421dc0c753", "c2545573e4e0d6f00f19d91cc1799d43");
    // The helper gets the context and file name from the configuration and _openCallback as its
    // callback, so create, upgrade and open events all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so the tracker watches just the Benachrichtigung table
    // named last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Benachrichtigung");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface; the list itself comes from BenachrichtigungDaoImpl.
    _typeConvertersMap.put(BenachrichtigungDao.class, BenachrichtigungDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public BenachrichtigungDao getBenachrichtigungDao() {
    // Double-checked locking: the unsynchronized read serves every call after the first, and the
    // second check under the lock stops two threads that both saw null from creating two DAOs.
    if (_benachrichtigungDao != null) {
      return _benachrichtigungDao;
    } else {
      synchronized(this) {
        if(_benachrichtigungDao == null) {
          _benachrichtigungDao = new BenachrichtigungDaoImpl(this);
        }
        return _benachrichtigungDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before a writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE did not throw; otherwise
      // endTransaction in finally rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Benachrichtigung`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if the delete failed. The full checkpoint moves WAL
      // content into the main file. VACUUM is skipped while a transaction is still open, as when
      // the caller holds an outer one, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
