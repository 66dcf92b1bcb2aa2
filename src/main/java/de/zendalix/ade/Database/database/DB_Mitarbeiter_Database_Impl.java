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
 * Schema setup and schema check for the single Mitarbeiter table; CREATE statement, table list and
 * expected columns must stay in step.
 */
@SuppressWarnings({"deprecation", "resource"})
public final class DB_Mitarbeiter_Database_Impl extends DB_Mitarbeiter_Database {
  // Volatile so the unlocked read in getDao never sees a half-built DAO.
  private volatile MitarbeiterDao _dao;

  @Override
  public MitarbeiterDao getDao()
  {
    if (this._dao != null) {
      return this._dao;
    }
    MitarbeiterDao tmp;
    synchronized (this) {
      // Second check under the lock, so racing callers end up sharing one instance.
      if (this._dao == null) {
        this._dao = new MitarbeiterDaoImpl(this);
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
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "Mitarbeiter");
  }

  // The identity hash written during creation is the same literal passed after the callback;
  // change both whenever the table changes.
  @Override
  protected j0.h_2 h(f0.f_2 configuration)
  {final s_2 _openCallback = new s_2(configuration, new s_2.b_2(1){public void a(j0.g_2 _db){_db.v("CREATE TABLE IF NOT EXISTS `Mitarbeiter` (`Uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MitarbeiterId` TEXT, `FirebaseToken` TEXT, `Vorname` TEXT, `Nachname` TEXT, `Rechnungsname` TEXT, `Email` TEXT)");
_db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
// Row id 42 holds the hash; INSERT OR REPLACE keeps it a single row.
_db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e948fa0f1861ff5c0a97b4ea05b5519')");
}
public void b(j0.g_2 _db){_db.v("DROP TABLE IF EXISTS `Mitarbeiter`");
List<? extends q_2.b_2> _callbacks = DB_Mitarbeiter_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.b(_db);
}
}
}

public void c(j0.g_2 _db){List<? extends q_2.b_2> _callbacks = DB_Mitarbeiter_Database_Impl.this.h;
if (_callbacks != null) {
for (q_2.b_2 _callback : _callbacks) {
_callback.a(_db);
}
}
}

// The connection is stored and u() run before any callback receives it.
public void d(j0.g_2 _db){DB_Mitarbeiter_Database_Impl.this.a = _db;
DB_Mitarbeiter_Database_Impl.this.u(_db);
final List<? extends q_2.b_2> _callbacks = DB_Mitarbeiter_Database_Impl.this.h;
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
final HashMap<String, h0.d_2.a_2> _columnsMitarbeiter = new HashMap<String, h0.d_2.a_2>(7);
// The key here is spelled "Uid", unlike "uid" in the other databases; the CREATE statement uses
// the same spelling, and the two must match exactly.
_columnsMitarbeiter.put("Uid", new h0.d_2.a_2("Uid", "INTEGER", true, 1, null, 1));
_columnsMitarbeiter.put("MitarbeiterId", new h0.d_2.a_2("MitarbeiterId", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("FirebaseToken", new h0.d_2.a_2("FirebaseToken", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Vorname", new h0.d_2.a_2("Vorname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Nachname", new h0.d_2.a_2("Nachname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Rechnungsname", new h0.d_2.a_2("Rechnungsname", "TEXT", false, 0, null, 1));
_columnsMitarbeiter.put("Email", new h0.d_2.a_2("Email", "TEXT", false, 0, null, 1));
final HashSet _foreignKeysMitarbeiter = new HashSet(0);
final HashSet _indicesMitarbeiter = new HashSet(0);
final h0.d_2 _infoMitarbeiter = new h0.d_2("Mitarbeiter", _columnsMitarbeiter, _foreignKeysMitarbeiter, _indicesMitarbeiter);
final h0.d_2 _existingMitarbeiter = h0.d_2.a(_db, "Mitarbeiter");
// Any difference in name, type or NOT NULL flag fails with expected and found side by side.
if (!_infoMitarbeiter.equals(_existingMitarbeiter)) {
return new s_2.c_2(false, "Mitarbeiter(de.zendalix.ade.Database.model.DB_Model_Mitarbeiter).\n Expected:\n" + _infoMitarbeiter + "\n Found:\n" + _existingMitarbeiter);
}
return new s_2.c_2(true, null);
}
}, "7e948fa0f1861ff5c0a97b4ea05b5519", "addcdb3eedd682f21b3da0e8f48b3ec8");
final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
final j0.h_2 _helper = configuration.c.a(_sqliteConfig);
return _helper;
}

@Override
public List j(Map autoMigrationSpecs)
{
// No automatic migrations are provided.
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
_typeConvertersMap.put(MitarbeiterDao.class, MitarbeiterDaoImpl.getRequiredConverters());
return _typeConvertersMap;
}
}
