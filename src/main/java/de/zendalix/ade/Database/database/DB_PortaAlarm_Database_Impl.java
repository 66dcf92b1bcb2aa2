package de.zendalix.ade.Database.database;

import f0.q_2;
import f0.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema setup and schema check for the PortaAlarm table; CREATE statement, table list and
 * expected columns change together.
 */
@SuppressWarnings({"deprecation", "resource"})
public final class DB_PortaAlarm_Database_Impl extends DB_PortaAlarm_Database {
  // Volatile so the unlocked read in getDao only sees a fully built DAO.
  private volatile PortaAlarmDao _dao;

  @Override
  public PortaAlarmDao getDao()
  {
    if (this._dao != null) {
      return this._dao;
    }
    PortaAlarmDao tmp;
    synchronized (this) {
      // Second check under the lock, so concurrent callers share one DAO.
      if (this._dao == null) {
        this._dao = new PortaAlarmDaoImpl(this);
      }
      tmp = this._dao;
    }
    return tmp;
  }


  @Override
  protected androidx.room.c_2 g()
  {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name the same table as the CREATE statement below.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "PortaAlarm");
  }

  // The identity hash written during creation matches the literal passed after the callback; both
  // change with any column change.
  @Override
  protected j0.h_2 h(f0.f_2 configuration)
  {final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2){public void a(j0.g_2 _db){_db.v("CREATE TABLE IF NOT EXISTS `PortaAlarm` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Aid` TEXT, `PartnerNr` TEXT, `Auftragsgrund` TEXT, `FahrzeugHersteller` TEXT, `FahrzeugKennzeichen` TEXT, `Einsatzort` TEXT, `Abladeort` TEXT, `Prio` INTEGER NOT NULL, `Termin` INTEGER NOT NULL)");
_db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// Row id 42 holds the hash; INSERT OR REPLACE keeps a single row.
_db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '403bc4e63c38c6e6bd8a7f6ace741696')");
}
// The table is dropped first, then callbacks are notified.
public void b(j0.g_2 _db){_db.v("DROP TABLE IF EXISTS `PortaAlarm`");
List<? extends q_2.b_2> _callbacks = DB_PortaAlarm_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.b(_db);
}
}
}

public void c(j0.g_2 _db){List<? extends q_2.b_2> _callbacks = DB_PortaAlarm_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.a(_db);
}
}
}

// The connection is stored and u() run before callbacks receive it.
public void d(j0.g_2 _db){DB_PortaAlarm_Database_Impl.this.a = _db;
DB_PortaAlarm_Database_Impl.this.u(_db);
final List<? extends q_2.b_2> _callbacks = DB_PortaAlarm_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.c(_db);
}
}
}

public void e(j0.g_2 _db){}

public void f(j0.g_2 _db){h0.b_2.a(_db);
}

@Override
@SuppressWarnings({"cast", "deprecation"})
public s_2.c_2 g(j0.g_2 _db)
{
final HashMap<String, h0.d_2.a_2> _columnsPortaAlarm = new HashMap<String, h0.d_2.a_2>(10);
_columnsPortaAlarm.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
_columnsPortaAlarm.put("Aid", new h0.d_2.a_2("Aid", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("PartnerNr", new h0.d_2.a_2("PartnerNr", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Auftragsgrund", new h0.d_2.a_2("Auftragsgrund", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("FahrzeugHersteller", new h0.d_2.a_2("FahrzeugHersteller", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("FahrzeugKennzeichen", new h0.d_2.a_2("FahrzeugKennzeichen", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Einsatzort", new h0.d_2.a_2("Einsatzort", "TEXT", false, 0, null, 1));
_columnsPortaAlarm.put("Abladeort", new h0.d_2.a_2("Abladeort", "TEXT", false, 0, null, 1));
// Prio and Termin are the only non-key columns expected NOT NULL. An upgraded table whose added
// columns allow nulls fails this check even when names and types match.
_columnsPortaAlarm.put("Prio", new h0.d_2.a_2("Prio", "INTEGER", true, 0, null, 1));
_columnsPortaAlarm.put("Termin", new h0.d_2.a_2("Termin", "INTEGER", true, 0, null, 1));
final HashSet _foreignKeysPortaAlarm = new HashSet(0);
final HashSet _indicesPortaAlarm = new HashSet(0);
final h0.d_2 _infoPortaAlarm = new h0.d_2("PortaAlarm", _columnsPortaAlarm, _foreignKeysPortaAlarm, _indicesPortaAlarm);
final h0.d_2 _existingPortaAlarm = h0.d_2.a(_db, "PortaAlarm");
// A mismatch ends opening with expected and found table shapes in the message.
if (!_infoPortaAlarm.equals(_existingPortaAlarm)) {
return new s_2.c_2(false, "PortaAlarm(de.zendalix.ade.Database.model.DB_Model_PortaAlarm).\n Expected:\n" + _infoPortaAlarm + "\n Found:\n" + _existingPortaAlarm);
}
return new s_2.c_2(true, null);
}
}, "403bc4e63c38c6e6bd8a7f6ace741696", "e6e6c8a9e152bfeb6d1f08d416c7f996");
final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
final j0.h_2 _helper = configuration.c.a(_sqliteConfig);
return _helper;
}

@Override
public List j(Map autoMigrationSpecs)
{
// No automatic migrations; upgrades rely on the migration passed to the builder.
return new ArrayList<>();
}

@Override
public Set o()
{
final Set _autoMigrationSpecsSet = new HashSet<>();
return _autoMigrationSpecsSet;
}

@Override
protected Map<Class<?>, List<Class<?>>> p()
{
final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
_typeConvertersMap.put(PortaAlarmDao.class, PortaAlarmDaoImpl.getRequiredConverters());
return _typeConvertersMap;
}
}
