/*
 * Implements the Abtretung database on Room around one table, Abtretung, and hands out a single
 * lazily made DAO. createOpenHelper connects a RoomOpenHelper delegate to the SQLite open helper.
 * When the file is opened, Room calls createAllTables for a new file and onValidateSchema to
 * compare the table on disk with the expected columns. It then calls onOpen, which stores the
 * handle and starts invalidation tracking. The table name Abtretung must match across
 * createAllTables, onValidateSchema, dropAllTables, clearAllTables and createInvalidationTracker.
 * The schema is version 1, and getAutoMigrations supplies no auto migrations.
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
public final class DB_Abtretung_Database_Impl extends DB_Abtretung_Database {
    // Cached DAO; volatile, so a thread reading it outside the lock sees a fully built object.
    private volatile AbtretungDao dao;

    @Override
    public AbtretungDao getAbtretungDao() {
        // Fast path without locking once the DAO exists; the check repeats inside the lock so two
        // threads racing here still build only one AbtretungDaoImpl bound to this database.
        if (dao != null) {
            return dao;
        }
        synchronized(this) {
            if(dao == null) {
                dao = new AbtretungDaoImpl(this);
            }
            return dao;
        }
    }

    // The table name passed here is the only table that createAllTables creates. An extra table created there
    // would need its name added here as well.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps passed to the tracker stay empty, so it tracks only the one named table.
        HashMap _foreignKeys = new HashMap<>(0);
        HashMap _columns = new HashMap<>(0);
        return new InvalidationTracker(this, _foreignKeys, _columns, "Abtretung");
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread, because the delete,
        // checkpoint and VACUUM below are blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All rows go in one transaction; setTransactionSuccessful is reached only when the
            // DELETE did not throw, so a failure rolls the delete back when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Abtretung`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even when the DELETE fails: it ends the transaction, forces a
            // full WAL checkpoint so the changes are written back to the main file, and closes the
            // returned cursor at once.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection; it then rebuilds the file to give back
            // freed space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelper) {
        // Delegate(1) declares schema version 1; the two strings after the delegate are the
        // identity hash and the legacy hash, which RoomOpenHelper compares with the value stored
        // in room_master_table when the file is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags must stay in step with the expected
                // columns built in onValidateSchema below. Any mismatch there makes that check return false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Abtretung` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AufNr` TEXT, `Datum` INTEGER NOT NULL, `Ort` TEXT, `HalterName` TEXT, `HalterStrasse` TEXT, `HalterStrasseNr` TEXT, `HalterPlz` TEXT, `HalterOrt` TEXT, `GeschaedigterKennzeichen` TEXT, `GeschaedigterFahrzeug` TEXT, `GeschaedigterFIN` TEXT, `GeschaedigterKMStand` TEXT, `GeschaedigterErstzulassung` TEXT, `GeschaedigterVersichertBei` TEXT, `Geschaedigter_Vorsteuer` INTEGER NOT NULL, `VerursacherKennzeichen` TEXT, `VerursacherFahrzeug` TEXT, `VerursacherVersichertBei` TEXT, `VerursacherVersicherungsnummer` TEXT, `VerursacherSchadennummer` TEXT, `VerursacherName` TEXT, `VerursacherStrasse` TEXT, `VerursacherStrasseNr` TEXT, `VerursacherPlz` TEXT, `VerursacherOrt` TEXT, `VerursacherTelefonnummer` TEXT, `Vertragsbedingungen` INTEGER NOT NULL, `StandortId` TEXT, `KundeEmail` TEXT, `isValid` INTEGER NOT NULL)");
                // room_master_table holds one row with id 42 for the identity hash, and INSERT OR
                // REPLACE keeps it at that single row; the stored string must equal the identity
                // hash passed to RoomOpenHelper below, or opening fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8880dedc5fc80ae61766cf3810918ccb')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Runs when Room rebuilds the file instead of migrating it: the table is dropped
                // first, then each registered callback is told through onDestructiveMigration, and
                // the null check skips this when there is no callback list.
                _db.execSQL("DROP TABLE IF EXISTS `Abtretung`");
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Abtretung_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Called after createAllTables on a brand-new file, so callbacks see the table
                // already in place.
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Abtretung_Database_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The handle is stored first, then internalInitInvalidationTracker runs, and only then are the callbacks told.
                // This order means every callback sees the stored handle.
                DB_Abtretung_Database_Impl.this.mDatabase = _db;
                DB_Abtretung_Database_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = DB_Abtretung_Database_Impl.this.mCallbacks;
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
                // Removes any FTS sync triggers before migration steps run; this database creates
                // no FTS table, and onPostMigrate adds nothing back.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected layout of Abtretung with 31 columns; each Column gives name, SQL type,
                // NOT NULL flag and primary key position, which is 1 only for uid and 0 for the
                // rest. Only uid, Datum, Geschaedigter_Vorsteuer, Vertragsbedingungen and isValid
                // are NOT NULL, matching the CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsAbtretung = new HashMap<>(31);
                _columnsAbtretung.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsAbtretung.put("AufNr", new TableInfo.Column("AufNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Datum", new TableInfo.Column("Datum", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("Ort", new TableInfo.Column("Ort", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterName", new TableInfo.Column("HalterName", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterStrasse", new TableInfo.Column("HalterStrasse", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterStrasseNr", new TableInfo.Column("HalterStrasseNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterPlz", new TableInfo.Column("HalterPlz", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterOrt", new TableInfo.Column("HalterOrt", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterKennzeichen", new TableInfo.Column("GeschaedigterKennzeichen", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterFahrzeug", new TableInfo.Column("GeschaedigterFahrzeug", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterFIN", new TableInfo.Column("GeschaedigterFIN", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterKMStand", new TableInfo.Column("GeschaedigterKMStand", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterErstzulassung", new TableInfo.Column("GeschaedigterErstzulassung", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterVersichertBei", new TableInfo.Column("GeschaedigterVersichertBei", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Geschaedigter_Vorsteuer", new TableInfo.Column("Geschaedigter_Vorsteuer", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("VerursacherKennzeichen", new TableInfo.Column("VerursacherKennzeichen", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherFahrzeug", new TableInfo.Column("VerursacherFahrzeug", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherVersichertBei", new TableInfo.Column("VerursacherVersichertBei", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherVersicherungsnummer", new TableInfo.Column("VerursacherVersicherungsnummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherSchadennummer", new TableInfo.Column("VerursacherSchadennummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherName", new TableInfo.Column("VerursacherName", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherStrasse", new TableInfo.Column("VerursacherStrasse", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherStrasseNr", new TableInfo.Column("VerursacherStrasseNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherPlz", new TableInfo.Column("VerursacherPlz", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherOrt", new TableInfo.Column("VerursacherOrt", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherTelefonnummer", new TableInfo.Column("VerursacherTelefonnummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Vertragsbedingungen", new TableInfo.Column("Vertragsbedingungen", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("KundeEmail", new TableInfo.Column("KundeEmail", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
                // Empty sets: the table is expected to carry no foreign keys and no indices.
                final HashSet _foreignKeysAbtretung = new HashSet<>(0);
                final HashSet _indicesAbtretung = new HashSet<>(0);
                final TableInfo _infoAbtretung = new TableInfo("Abtretung", _columnsAbtretung, _foreignKeysAbtretung, _indicesAbtretung);
                // TableInfo.read inspects the live table on disk, and equals then compares it with
                // the expected name, columns, foreign keys and indices.
                final TableInfo _existingAbtretung = TableInfo.read(_db, "Abtretung");
                // On a mismatch the result is false, with a message that places the expected table
                // beside the found one; Room raises it as an error when opening the database.
                if (! _infoAbtretung.equals(_existingAbtretung)) {
                    return new RoomOpenHelper.ValidationResult(false, "Abtretung(de.zendalix.ade.Database.model.DB_Model_Abtretung).\n"
                            + " Expected:\n" + _infoAbtretung + "\n"
                            + " Found:\n" + _existingAbtretung);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8880dedc5fc80ae61766cf3810918ccb", "bb7cd24ec50ecbe3003daa4674f172b8");
        // The factory from the DatabaseConfiguration builds the helper with the same context and
        // file name and with the RoomOpenHelper above as its callback, so every create, open and
        // upgrade passes through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_openHelper.context).name(_openHelper.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = _openHelper.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecs) {
        // No auto migrations: a new empty list is returned on every call.
        return new ArrayList<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on every call, as getAutoMigrations does.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes it needs, as listed by
        // AbtretungDaoImpl.getEmptyList.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AbtretungDao.class, AbtretungDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }
}
