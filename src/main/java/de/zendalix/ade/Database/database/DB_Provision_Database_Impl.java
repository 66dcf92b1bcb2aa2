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
 * Version 3 (ProvisionenMigrations 1->2 and 2->3), two tables. The schema is the one
 * ProvisionDao_Impl writes and reads; the hashes are Room's identity and legacy hashes of that
 * schema. The migrations add AusgezahltArt and LohnExportMonat with DEFAULT 0; the columns here
 * declare no default, so Room does not compare it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Provision_Database_Impl extends DB_Provision_Database {
    private volatile ProvisionDao dao;

    @Override
    public ProvisionDao getDao() {
        if (dao != null) {
            return dao;
        }
        synchronized(this) {
            if(dao == null) {
                dao = new ProvisionDao_Impl(this);
            }
            return dao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap<>(0);
        HashMap _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProvisionsArt", "Provisionen");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ProvisionsArt`");
            _db.execSQL("DELETE FROM `Provisionen`");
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
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProvisionsArt` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Name` TEXT, `Beschreibung` TEXT, `Betrag` REAL NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Provisionen` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Datum` INTEGER NOT NULL, `MitarbeiterName` TEXT, `MitarbeiterId` TEXT, `AngelegtName` TEXT, `AngelegtId` TEXT, `Betrag` REAL NOT NULL, `ProvisionsArt` TEXT, `ProvisionsArtId` TEXT, `Status` INTEGER NOT NULL, `StatusGrund` TEXT, `Auftragsnummer` TEXT, `Kennzeichen` TEXT, `Vorgangsnummer` TEXT, `AuszahlungZulassen` INTEGER NOT NULL, `Ausgezahlt` INTEGER NOT NULL, `AusgezahltAm` INTEGER NOT NULL, `KasseId` TEXT, `AusgezahltArt` INTEGER NOT NULL, `LohnExportMonat` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f8eb002351a023aaaacf2534bf5c97f')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ProvisionsArt`");
                _db.execSQL("DROP TABLE IF EXISTS `Provisionen`");
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Provision_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Provision_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                DB_Provision_Database_Impl.this.mDatabase = _db;
                DB_Provision_Database_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Provision_Database_Impl.this.mCallbacks;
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
                final HashMap<String, TableInfo.Column> _columnsProvisionsArt = new HashMap<>(5);
                _columnsProvisionsArt.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsProvisionsArt.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
                _columnsProvisionsArt.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                _columnsProvisionsArt.put("Beschreibung", new TableInfo.Column("Beschreibung", "TEXT", false, 0, null, 1));
                _columnsProvisionsArt.put("Betrag", new TableInfo.Column("Betrag", "REAL", true, 0, null, 1));
                final HashSet _foreignKeysProvisionsArt = new HashSet<>(0);
                final HashSet _indicesProvisionsArt = new HashSet<>(0);
                final TableInfo _infoProvisionsArt = new TableInfo("ProvisionsArt", _columnsProvisionsArt, _foreignKeysProvisionsArt, _indicesProvisionsArt);
                final TableInfo _existingProvisionsArt = TableInfo.read(_db, "ProvisionsArt");
                if (! _infoProvisionsArt.equals(_existingProvisionsArt)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProvisionsArt(app.model.SettingsRecord).\n"
                            + " Expected:\n" + _infoProvisionsArt + "\n"
                            + " Found:\n" + _existingProvisionsArt);
                }
                final HashMap<String, TableInfo.Column> _columnsProvisionen = new HashMap<>(21);
                _columnsProvisionen.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsProvisionen.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Datum", new TableInfo.Column("Datum", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("MitarbeiterName", new TableInfo.Column("MitarbeiterName", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("MitarbeiterId", new TableInfo.Column("MitarbeiterId", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("AngelegtName", new TableInfo.Column("AngelegtName", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("AngelegtId", new TableInfo.Column("AngelegtId", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Betrag", new TableInfo.Column("Betrag", "REAL", true, 0, null, 1));
                _columnsProvisionen.put("ProvisionsArt", new TableInfo.Column("ProvisionsArt", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("ProvisionsArtId", new TableInfo.Column("ProvisionsArtId", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("StatusGrund", new TableInfo.Column("StatusGrund", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Auftragsnummer", new TableInfo.Column("Auftragsnummer", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Kennzeichen", new TableInfo.Column("Kennzeichen", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("Vorgangsnummer", new TableInfo.Column("Vorgangsnummer", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("AuszahlungZulassen", new TableInfo.Column("AuszahlungZulassen", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("Ausgezahlt", new TableInfo.Column("Ausgezahlt", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("AusgezahltAm", new TableInfo.Column("AusgezahltAm", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("KasseId", new TableInfo.Column("KasseId", "TEXT", false, 0, null, 1));
                _columnsProvisionen.put("AusgezahltArt", new TableInfo.Column("AusgezahltArt", "INTEGER", true, 0, null, 1));
                _columnsProvisionen.put("LohnExportMonat", new TableInfo.Column("LohnExportMonat", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysProvisionen = new HashSet<>(0);
                final HashSet _indicesProvisionen = new HashSet<>(0);
                final TableInfo _infoProvisionen = new TableInfo("Provisionen", _columnsProvisionen, _foreignKeysProvisionen, _indicesProvisionen);
                final TableInfo _existingProvisionen = TableInfo.read(_db, "Provisionen");
                if (! _infoProvisionen.equals(_existingProvisionen)) {
                    return new RoomOpenHelper.ValidationResult(false, "Provisionen(app.model.InvoiceRecord).\n"
                            + " Expected:\n" + _infoProvisionen + "\n"
                            + " Found:\n" + _existingProvisionen);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0f8eb002351a023aaaacf2534bf5c97f", "e0014e86cf97efed66960e18573a1531");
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
        _typeConvertersMap.put(ProvisionDao.class, ProvisionDao_Impl.emptyList());
        return _typeConvertersMap;
    }
}
