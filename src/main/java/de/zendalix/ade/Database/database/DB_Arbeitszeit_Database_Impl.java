/*
 * Implements the Arbeitszeit database on Room around one table, WiederArbeit, with six columns.
 * createOpenHelper connects a RoomOpenHelper delegate to the SQLite open helper. Opening the file
 * creates the table when the file is new and compares it with the expected columns. It then stores
 * the handle and starts invalidation tracking. clearAllTables empties the table, and
 * getWiederArbeitDao hands out one lazily made WiederArbeitDaoImpl; the schema is version 1, with
 * no auto migrations.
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
public final class DB_Arbeitszeit_Database_Impl extends DB_Arbeitszeit_Database {
    // Volatile, so the unlocked check in getWiederArbeitDao sees a fully built DAO.
    private volatile WiederArbeitDao dao;

    @Override
    public WiederArbeitDao getWiederArbeitDao() {
        if (dao != null) {
            return dao;
        }
        // Locks on this database; the second null check keeps two racing threads from building two
        // DAOs.
        synchronized(this) {
            if(dao == null) {
                dao = new WiederArbeitDaoImpl(this);
            }
            return dao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _foreignKeys = new HashMap<>(0);
        HashMap _columns = new HashMap<>(0);
        // The tracker watches only WiederArbeit; both maps passed to it are empty.
        return new InvalidationTracker(this, _foreignKeys, _columns, "WiederArbeit");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM are
        // blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // setTransactionSuccessful is reached only if the DELETE returns, so a failing delete
            // is rolled back when the transaction ends.
            _db.execSQL("DELETE FROM `WiederArbeit`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in the finally block even after a failed delete and writes the
            // WAL back into the main file; the cursor it returns is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelper) {
        // Version 1; the two strings after the delegate are the identity hash and the legacy hash,
        // which are compared with room_master_table when the file is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags must stay in step with the expected
                // columns built in onValidateSchema below, or that check returns false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WiederArbeit` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Name` TEXT, `StandortId` TEXT, `StandortName` TEXT, `Produktiv` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The string stored in the single row with id 42 must equal the identity hash
                // passed below, or Room will not open the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ac1d4de42394afcc14930f690360283')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Drops the table first, then tells every registered callback about the
                // destructive migration; a null callback list skips that step.
                _db.execSQL("DROP TABLE IF EXISTS `WiederArbeit`");
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Arbeitszeit_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Runs after the table has been created in a new file.
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Arbeitszeit_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The handle is stored before internalInitInvalidationTracker runs and before the callbacks are told, so each
                // callback sees it stored.
                DB_Arbeitszeit_Database_Impl.this.mDatabase = _db;
                DB_Arbeitszeit_Database_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Arbeitszeit_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migration steps run; nothing here creates any,
                // and onPostMigrate restores none.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Six expected columns: only uid and Produktiv are NOT NULL, and uid alone has
                // primary key position 1, as in the CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsWiederArbeit = new HashMap<>(6);
                _columnsWiederArbeit.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsWiederArbeit.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("StandortName", new TableInfo.Column("StandortName", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("Produktiv", new TableInfo.Column("Produktiv", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysWiederArbeit = new HashSet<>(0);
                final HashSet _indicesWiederArbeit = new HashSet<>(0);
                final TableInfo _infoWiederArbeit = new TableInfo("WiederArbeit", _columnsWiederArbeit, _foreignKeysWiederArbeit, _indicesWiederArbeit);
                // Reads the live table and compares it with the expected layout, including the
                // empty foreign key and index sets; on a mismatch Room gets false and a message
                // showing both layouts.
                final TableInfo _existingWiederArbeit = TableInfo.read(_db, "WiederArbeit");
                if (! _infoWiederArbeit.equals(_existingWiederArbeit)) {
                    return new RoomOpenHelper.ValidationResult(false, "WiederArbeit(de.zendalix.ade.Database.model.DB_Model_WiederArbeit).\n"
                            + " Expected:\n" + _infoWiederArbeit + "\n"
                            + " Found:\n" + _existingWiederArbeit);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5ac1d4de42394afcc14930f690360283", "ca8df5e4048101a080ef35b5e1eab9f2");
        // The factory from the configuration builds the helper with the same context and file
        // name, with the RoomOpenHelper above as its callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_openHelper.context).name(_openHelper.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = _openHelper.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on every call, so no auto migration spec is required.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO interface to the converter classes listed by
        // WiederArbeitDaoImpl.getEmptyList.
        _typeConvertersMap.put(WiederArbeitDao.class, WiederArbeitDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }
}
