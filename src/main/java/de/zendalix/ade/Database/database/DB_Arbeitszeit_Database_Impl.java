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
public final class DB_Arbeitszeit_Database_Impl extends DB_Arbeitszeit_Database {
    private volatile WiederArbeitDao dao;

    @Override
    public WiederArbeitDao getWiederArbeitDao() {
        if (dao != null) {
            return dao;
        }
        synchronized(this) {
            if(dao == null) {
                dao = new WiederArbeitDaoImpl(this);
            }
            return dao;
        }
    }

    @Override
    protected androidx.room.c_2 g() {
        HashMap _foreignKeys = new HashMap<>(0);
        HashMap _columns = new HashMap<>(0);
        return new androidx.room.c_2(this, _foreignKeys, _columns, "WiederArbeit");
    }

    @Override
    protected j0.h_2 h(f0.f_2 _openHelper) {
        final s_2 _openCallback = new s_2(_openHelper, new s_2.b_2(1) {
            @Override
            public void a(final j0.g_2 _db) {
                // Column names, types and NOT NULL flags must stay in step with the expected
                // columns built in g below, or that check returns false.
                _db.v("CREATE TABLE IF NOT EXISTS `WiederArbeit` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Name` TEXT, `StandortId` TEXT, `StandortName` TEXT, `Produktiv` INTEGER NOT NULL)");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is identical to the first string passed to the callback
                // constructor below, and both copies must change together.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ac1d4de42394afcc14930f690360283')");
            }

            @Override
            public void b(final j0.g_2 _db) {
                // Only this table is dropped before the registered callbacks are told. The null
                // check covers the case where none were added.
                _db.v("DROP TABLE IF EXISTS `WiederArbeit`");
                final List<q_2.b_2> _callbacks = DB_Arbeitszeit_Database_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(final j0.g_2 _db) {
                final List<q_2.b_2> _callbacks = DB_Arbeitszeit_Database_Impl.this.h;
                if (_callbacks != null) {
                    for (q_2.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void d(final j0.g_2 _db) {
                // The handle is stored before u runs and before the callbacks are told, so each
                // callback sees it stored.
                DB_Arbeitszeit_Database_Impl.this.a = _db;
                DB_Arbeitszeit_Database_Impl.this.u(_db);
                final List<q_2.b_2> _callbacks = DB_Arbeitszeit_Database_Impl.this.h;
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
                // One entry per column of the CREATE TABLE above, six in all. The third argument
                // is true only for uid and Produktiv, the NOT NULL columns. Only uid, the PRIMARY
                // KEY, has 1 in the fourth argument.
                final HashMap<String, h0.d_2.a_2> _columnsWiederArbeit = new HashMap<>(6);
                _columnsWiederArbeit.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsWiederArbeit.put("Id", new h0.d_2.a_2("Id", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("Name", new h0.d_2.a_2("Name", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("StandortId", new h0.d_2.a_2("StandortId", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("StandortName", new h0.d_2.a_2("StandortName", "TEXT", false, 0, null, 1));
                _columnsWiederArbeit.put("Produktiv", new h0.d_2.a_2("Produktiv", "INTEGER", true, 0, null, 1));
                // Empty because the CREATE TABLE above declares no foreign keys or indices.
                final HashSet _foreignKeysWiederArbeit = new HashSet<>(0);
                final HashSet _indicesWiederArbeit = new HashSet<>(0);
                final h0.d_2 _infoWiederArbeit = new h0.d_2("WiederArbeit", _columnsWiederArbeit, _foreignKeysWiederArbeit, _indicesWiederArbeit);
                final h0.d_2 _existingWiederArbeit = h0.d_2.a(_db, "WiederArbeit");
                // On inequality the result is false and carries the expected and found
                // descriptions side by side.
                if (! _infoWiederArbeit.equals(_existingWiederArbeit)) {
                    return new s_2.c_2(false, "WiederArbeit(de.zendalix.ade.Database.model.DB_Model_WiederArbeit).\n"
                            + " Expected:\n" + _infoWiederArbeit + "\n"
                            + " Found:\n" + _existingWiederArbeit);
                }
                return new s_2.c_2(true, null);
            }
        }, "5ac1d4de42394afcc14930f690360283", "ca8df5e4048101a080ef35b5e1eab9f2");
        final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(_openHelper.a).d(_openHelper.b).c(_openCallback).b();
        final j0.h_2 _helper = _openHelper.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List j(final Map autoMigrationSpecs) {
        // A new empty list is returned on every call.
        return new ArrayList<>();
    }

    @Override
    public Set o() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(WiederArbeitDao.class, WiederArbeitDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }
}
