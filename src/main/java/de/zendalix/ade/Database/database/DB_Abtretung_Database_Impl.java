package de.zendalix.ade.Database.database;

import f0.q_2;
import f0.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Abtretung_Database_Impl extends DB_Abtretung_Database {
    // Created on first use while holding this object's lock. It is volatile so that a thread
    // reading it without the lock sees a fully built object.
    private volatile AbtretungDao dao;

    @Override
    public AbtretungDao getAbtretungDao() {
        // Fast path without the lock once the object exists. The check is repeated inside the lock
        // because another thread may have created it in between.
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

    // The table name passed here is the only table that a creates. An extra table created there
    // would need its name added here as well.
    @Override
    protected androidx.room.c_2 g() {
        HashMap _foreignKeys = new HashMap<>(0);
        HashMap _columns = new HashMap<>(0);
        return new androidx.room.c_2(this, _foreignKeys, _columns, "Abtretung");
    }

    @Override
    protected j0.h_2 h(f0.f_2 _openHelper) {
        final s_2 _openCallback = new s_2(_openHelper, new s_2.b_2(1) {
            @Override
            public void a(final j0.g_2 _db) {
                // Column names, types and NOT NULL flags must stay in step with the expected
                // columns built in g below. Any mismatch there makes that check return false.
                _db.v("CREATE TABLE IF NOT EXISTS `Abtretung` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AufNr` TEXT, `Datum` INTEGER NOT NULL, `Ort` TEXT, `HalterName` TEXT, `HalterStrasse` TEXT, `HalterStrasseNr` TEXT, `HalterPlz` TEXT, `HalterOrt` TEXT, `GeschaedigterKennzeichen` TEXT, `GeschaedigterFahrzeug` TEXT, `GeschaedigterFIN` TEXT, `GeschaedigterKMStand` TEXT, `GeschaedigterErstzulassung` TEXT, `GeschaedigterVersichertBei` TEXT, `Geschaedigter_Vorsteuer` INTEGER NOT NULL, `VerursacherKennzeichen` TEXT, `VerursacherFahrzeug` TEXT, `VerursacherVersichertBei` TEXT, `VerursacherVersicherungsnummer` TEXT, `VerursacherSchadennummer` TEXT, `VerursacherName` TEXT, `VerursacherStrasse` TEXT, `VerursacherStrasseNr` TEXT, `VerursacherPlz` TEXT, `VerursacherOrt` TEXT, `VerursacherTelefonnummer` TEXT, `Vertragsbedingungen` INTEGER NOT NULL, `StandortId` TEXT, `KundeEmail` TEXT, `isValid` INTEGER NOT NULL)");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is identical to the first string passed to the callback
                // constructor below. Keep both copies the same if either is changed.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8880dedc5fc80ae61766cf3810918ccb')");
            }

            @Override
            public void b(final j0.g_2 _db) {
                // Only this table is dropped. Registered callbacks are then given the same handle,
                // and the list is null when none were added, hence the check.
                _db.v("DROP TABLE IF EXISTS `Abtretung`");
                final List<q_2.b_2> _callbacks = DB_Abtretung_Database_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(final j0.g_2 _db) {
                final List<q_2.b_2> _callbacks = DB_Abtretung_Database_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void d(final j0.g_2 _db) {
                // The handle is stored first, then u runs, and only then are the callbacks told.
                // This order means every callback sees the stored handle.
                DB_Abtretung_Database_Impl.this.a = _db;
                DB_Abtretung_Database_Impl.this.u(_db);
                final List<q_2.b_2> _callbacks = DB_Abtretung_Database_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.c(_db);
                    }
                }
            }

            @Override
            public void e(final j0.g_2 _db) {
            }

            @Override
            public void f(final j0.g_2 _db) {
                h0.b_2.a(_db);
            }

            @Override
            public s_2.c_2 g(final j0.g_2 _db) {
                // There is one entry per column of the CREATE TABLE above, 31 in all. The third
                // argument is true exactly for the NOT NULL columns uid, Datum,
                // Geschaedigter_Vorsteuer, Vertragsbedingungen and isValid. Only uid, the PRIMARY
                // KEY, has 1 in the fourth argument.
                final HashMap<String, h0.d_2.a_2> _columnsAbtretung = new HashMap<>(31);
                _columnsAbtretung.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsAbtretung.put("AufNr", new h0.d_2.a_2("AufNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Datum", new h0.d_2.a_2("Datum", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("Ort", new h0.d_2.a_2("Ort", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterName", new h0.d_2.a_2("HalterName", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterStrasse", new h0.d_2.a_2("HalterStrasse", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterStrasseNr", new h0.d_2.a_2("HalterStrasseNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterPlz", new h0.d_2.a_2("HalterPlz", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("HalterOrt", new h0.d_2.a_2("HalterOrt", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterKennzeichen", new h0.d_2.a_2("GeschaedigterKennzeichen", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterFahrzeug", new h0.d_2.a_2("GeschaedigterFahrzeug", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterFIN", new h0.d_2.a_2("GeschaedigterFIN", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterKMStand", new h0.d_2.a_2("GeschaedigterKMStand", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterErstzulassung", new h0.d_2.a_2("GeschaedigterErstzulassung", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("GeschaedigterVersichertBei", new h0.d_2.a_2("GeschaedigterVersichertBei", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Geschaedigter_Vorsteuer", new h0.d_2.a_2("Geschaedigter_Vorsteuer", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("VerursacherKennzeichen", new h0.d_2.a_2("VerursacherKennzeichen", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherFahrzeug", new h0.d_2.a_2("VerursacherFahrzeug", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherVersichertBei", new h0.d_2.a_2("VerursacherVersichertBei", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherVersicherungsnummer", new h0.d_2.a_2("VerursacherVersicherungsnummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherSchadennummer", new h0.d_2.a_2("VerursacherSchadennummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherName", new h0.d_2.a_2("VerursacherName", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherStrasse", new h0.d_2.a_2("VerursacherStrasse", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherStrasseNr", new h0.d_2.a_2("VerursacherStrasseNr", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherPlz", new h0.d_2.a_2("VerursacherPlz", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherOrt", new h0.d_2.a_2("VerursacherOrt", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("VerursacherTelefonnummer", new h0.d_2.a_2("VerursacherTelefonnummer", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("Vertragsbedingungen", new h0.d_2.a_2("Vertragsbedingungen", "INTEGER", true, 0, null, 1));
                _columnsAbtretung.put("StandortId", new h0.d_2.a_2("StandortId", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("KundeEmail", new h0.d_2.a_2("KundeEmail", "TEXT", false, 0, null, 1));
                _columnsAbtretung.put("isValid", new h0.d_2.a_2("isValid", "INTEGER", true, 0, null, 1));
                // Both sets are empty because the CREATE TABLE above declares no foreign keys or
                // indices. Adding either there needs a matching entry here.
                final HashSet _foreignKeysAbtretung = new HashSet<>(0);
                final HashSet _indicesAbtretung = new HashSet<>(0);
                final h0.d_2 _infoAbtretung = new h0.d_2("Abtretung", _columnsAbtretung, _foreignKeysAbtretung, _indicesAbtretung);
                final h0.d_2 _existingAbtretung = h0.d_2.a(_db, "Abtretung");
                // On inequality, false is returned together with both descriptions, so the message
                // shows the expected layout next to the one found.
                if (! _infoAbtretung.equals(_existingAbtretung)) {
                    return new s_2.c_2(false, "Abtretung(de.zendalix.ade.Database.model.DB_Model_Abtretung).\n"
                            + " Expected:\n" + _infoAbtretung + "\n"
                            + " Found:\n" + _existingAbtretung);
                }
                return new s_2.c_2(true, null);
            }
        }, "8880dedc5fc80ae61766cf3810918ccb", "bb7cd24ec50ecbe3003daa4674f172b8");
        // The name and the flag from the open helper are passed on unchanged. The only addition is
        // the callback built above.
        final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(_openHelper.a).d(_openHelper.b).c(_openCallback).b();
        final j0.h_2 _helper = _openHelper.c.a(_sqliteConfig);
        return _helper;
    }

    // A new empty list is returned on every call, so callers can change it without affecting later
    // calls.
    @Override
    public List j(final Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public Set o() {
        // A new empty set is returned on every call, as j does.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AbtretungDao.class, AbtretungDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }
}
