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
 * Version 1, one table. The schema is the one ReparaturvereinbarungDaoImpl writes and reads; the
 * hashes are Room's identity and legacy hashes of that schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Reparaturvereinbarung_Database_Impl extends DB_Reparaturvereinbarung_Database {
    private volatile ReparaturvereinbarungDao dao;

    @Override
    public ReparaturvereinbarungDao getDao() {
        if (dao != null) {
            return dao;
        }
        synchronized(this) {
            if(dao == null) {
                dao = new ReparaturvereinbarungDaoImpl(this);
            }
            return dao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Reparaturvereinbarung");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Reparaturvereinbarung`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelper) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Reparaturvereinbarung` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AufNr` TEXT, `Datum` INTEGER NOT NULL, `HalterName` TEXT, `HalterStrasse` TEXT, `HalterStrasseNr` TEXT, `HalterPlz` TEXT, `HalterOrt` TEXT, `HalterFahrzeug` TEXT, `HalterKennzeichen` TEXT, `HalterTelefonnummer` TEXT, `HalterEmail` TEXT, `Schadensbeschreibung` TEXT, `Vertragsbedingungen` INTEGER NOT NULL, `StandortId` TEXT, `isValid` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d325f66fdfc32dd2da1d4149fe30b52')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Reparaturvereinbarung`");
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Reparaturvereinbarung_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Reparaturvereinbarung_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                DB_Reparaturvereinbarung_Database_Impl.this.mDatabase = _db;
                DB_Reparaturvereinbarung_Database_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Reparaturvereinbarung_Database_Impl.this.mCallbacks;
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsReparaturvereinbarung = new HashMap<>(16);
                _columnsReparaturvereinbarung.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsReparaturvereinbarung.put("AufNr", new TableInfo.Column("AufNr", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("Datum", new TableInfo.Column("Datum", "INTEGER", true, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterName", new TableInfo.Column("HalterName", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterStrasse", new TableInfo.Column("HalterStrasse", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterStrasseNr", new TableInfo.Column("HalterStrasseNr", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterPlz", new TableInfo.Column("HalterPlz", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterOrt", new TableInfo.Column("HalterOrt", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterFahrzeug", new TableInfo.Column("HalterFahrzeug", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterKennzeichen", new TableInfo.Column("HalterKennzeichen", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterTelefonnummer", new TableInfo.Column("HalterTelefonnummer", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("HalterEmail", new TableInfo.Column("HalterEmail", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("Schadensbeschreibung", new TableInfo.Column("Schadensbeschreibung", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("Vertragsbedingungen", new TableInfo.Column("Vertragsbedingungen", "INTEGER", true, 0, null, 1));
                _columnsReparaturvereinbarung.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
                _columnsReparaturvereinbarung.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysReparaturvereinbarung = new HashSet<>(0);
                final HashSet _indicesReparaturvereinbarung = new HashSet<>(0);
                final TableInfo _infoReparaturvereinbarung = new TableInfo("Reparaturvereinbarung", _columnsReparaturvereinbarung, _foreignKeysReparaturvereinbarung, _indicesReparaturvereinbarung);
                final TableInfo _existingReparaturvereinbarung = TableInfo.read(_db, "Reparaturvereinbarung");
                if (! _infoReparaturvereinbarung.equals(_existingReparaturvereinbarung)) {
                    return new RoomOpenHelper.ValidationResult(false, "Reparaturvereinbarung(app.model.TaskRecord).\n"
                            + " Expected:\n" + _infoReparaturvereinbarung + "\n"
                            + " Found:\n" + _existingReparaturvereinbarung);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2d325f66fdfc32dd2da1d4149fe30b52", "cc3c1867e451b1ed1dc82fcccfed5fd1");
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
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ReparaturvereinbarungDao.class, ReparaturvereinbarungDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
