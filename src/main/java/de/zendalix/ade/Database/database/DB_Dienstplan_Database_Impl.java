/*
 * Builds and checks the SQLite storage behind DB_Dienstplan_Database: one table, Dienstplan, at
 * schema version 2. createOpenHelper gives a RoomOpenHelper delegate to the configured open-helper
 * factory. The delegate creates the table and records the identity hash on a new file, checks the
 * on-disk layout once migrations from the builder have run, and on open hands the database to the
 * invalidation tracker and callbacks. getDienstplanDao creates one DienstplanDaoImpl on first use,
 * and clearAllTables deletes every row and compacts the file.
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
public final class DB_Dienstplan_Database_Impl extends DB_Dienstplan_Database {
  // Set only inside the lock in getDienstplanDao; volatile so the unlocked read never sees a
  // half-built DAO.
  private volatile DienstplanDao _dienstplanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is what a new file is created at and what an older file must be brought to by a
    // migration registered on the builder. The two hashes after the delegate are checked against
    // room_master_table on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must stay in step with the layout check in onValidateSchema. Apart from uid, only Datum
        // is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dienstplan` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `Datum` INTEGER NOT NULL, `Tag` TEXT, `EFzg` TEXT, `Art` TEXT, `Schicht` TEXT, `Von` TEXT, `Bis` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single hash row, so a repeated creation
        // replaces it rather than hitting the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae916b9f23e8eef1d2fd8f705374967e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first so callbacks told of the destructive migration see the
        // database already emptied.
        _db.execSQL("DROP TABLE IF EXISTS `Dienstplan`");
        List<? extends RoomDatabase.Callback> _callbacks = DB_Dienstplan_Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so callbacks can already write Dienstplan
        // rows.
        List<? extends RoomDatabase.Callback> _callbacks = DB_Dienstplan_Database_Impl.this.mCallbacks;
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
        DB_Dienstplan_Database_Impl.this.mDatabase = _db;
        DB_Dienstplan_Database_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = DB_Dienstplan_Database_Impl.this.mCallbacks;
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
        // Clears FTS sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Nine expected columns; uid is the only one with primary key position 1, and only uid and
        // Datum carry the NOT NULL flag true.
        final HashMap<String, TableInfo.Column> _columnsDienstplan = new HashMap<String, TableInfo.Column>(9);
        _columnsDienstplan.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsDienstplan.put("BesitzerId", new TableInfo.Column("BesitzerId", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Datum", new TableInfo.Column("Datum", "INTEGER", true, 0, null, 1));
        _columnsDienstplan.put("Tag", new TableInfo.Column("Tag", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("EFzg", new TableInfo.Column("EFzg", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Art", new TableInfo.Column("Art", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Schicht", new TableInfo.Column("Schicht", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Von", new TableInfo.Column("Von", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Bis", new TableInfo.Column("Bis", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected on this table.
        final HashSet _foreignKeysDienstplan = new HashSet<>(0);
        final HashSet _indicesDienstplan = new HashSet<>(0);
        final TableInfo _infoDienstplan = new TableInfo("Dienstplan", _columnsDienstplan, _foreignKeysDienstplan, _indicesDienstplan);
        // Reads the actual columns, keys and indices from the file for comparison.
        final TableInfo _existingDienstplan = TableInfo.read(_db, "Dienstplan");
        // On any mismatch, for example a Datum column found nullable or the Art column missing,
        // the result is invalid and carries both layouts; RoomOpenHelper then stops the open with
        // that message.
        if (! _infoDienstplan.equals(_existingDienstplan)) {
          return new RoomOpenHelper.ValidationResult(false, "Dienstplan(de.zendalix.ade.Database.model.DB_Model_Dienstplan).\n"
                  + " Expected:\n" + _infoDienstplan + "\n"
                  + " Found:\n" + _existingDienstplan);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ae916b9f23e8eef1d2fd8f705374967e", "46f9e90b8074d315bb9450bd63918c0b");
    // Context and file name come from the configuration; the callback routes create, upgrade and
    // open through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, invalidation is tracked for the Dienstplan table alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Dienstplan");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list is whatever DienstplanDaoImpl reports, keyed by the DAO interface.
    _typeConvertersMap.put(DienstplanDao.class, DienstplanDaoImpl.getRequiredConverters());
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
  public DienstplanDao getDienstplanDao() {
    // After the first call the unsynchronized read returns the DAO; the check repeated under the
    // lock makes sure racing first callers share one instance.
    if (_dienstplanDao != null) {
      return _dienstplanDao;
    } else {
      synchronized(this) {
        if(_dienstplanDao == null) {
          _dienstplanDao = new DienstplanDaoImpl(this);
        }
        return _dienstplanDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check comes before the writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Dienstplan`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and VACUUM run in finally even after a failed delete; VACUUM is
      // left out while an outer transaction is still open, since SQLite refuses to vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
