package de.zendalix.ade.Database.database;

import androidx.room.InvalidationTracker;

import f0.q_2;
import f0.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Dienstplan_Database_Impl extends DB_Dienstplan_Database {
  private volatile DienstplanDao _dienstplanDao;

  @Override
  protected j0.h_2 h(f0.f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(2) {
      @Override
      public void a(j0.g_2 _db) {
        // The column list must stay in step with the layout check in g. Apart from uid, only Datum
        // is NOT NULL.
        _db.v("CREATE TABLE IF NOT EXISTS `Dienstplan` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BesitzerId` TEXT, `Datum` INTEGER NOT NULL, `Tag` TEXT, `EFzg` TEXT, `Art` TEXT, `Schicht` TEXT, `Von` TEXT, `Bis` TEXT)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42. The literal equals the first string passed
        // after the callback.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae916b9f23e8eef1d2fd8f705374967e')");
      }

      @Override
      public void b(j0.g_2 _db) {
        // Dropping the table discards every stored row before the registered callbacks run.
        _db.v("DROP TABLE IF EXISTS `Dienstplan`");
        List<? extends q_2.b_2> _callbacks = DB_Dienstplan_Database_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(j0.g_2 _db) {
        List<? extends q_2.b_2> _callbacks = DB_Dienstplan_Database_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      // Stores the opened database and forwards it to the registered callbacks.
      @Override
      public void d(j0.g_2 _db) {
        // Assigned before u and the callbacks run, so anything they reach can already read it.
        DB_Dienstplan_Database_Impl.this.a = _db;
        DB_Dienstplan_Database_Impl.this.u(_db);
        List<? extends q_2.b_2> _callbacks = DB_Dienstplan_Database_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(j0.g_2 _db) {
      }

      @Override
      public void f(j0.g_2 _db) {
        h0.b_2.a(_db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public s_2.c_2 g(j0.g_2 _db) {
        // A capacity of 9 equals the number of columns put below.
        final HashMap<String, h0.d_2.a_2> _columnsDienstplan = new HashMap<String, h0.d_2.a_2>(9);
        // Only uid has 1 in the fourth argument. The third argument is true exactly for uid and
        // Datum, the NOT NULL columns.
        _columnsDienstplan.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsDienstplan.put("BesitzerId", new h0.d_2.a_2("BesitzerId", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Datum", new h0.d_2.a_2("Datum", "INTEGER", true, 0, null, 1));
        _columnsDienstplan.put("Tag", new h0.d_2.a_2("Tag", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("EFzg", new h0.d_2.a_2("EFzg", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Art", new h0.d_2.a_2("Art", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Schicht", new h0.d_2.a_2("Schicht", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Von", new h0.d_2.a_2("Von", "TEXT", false, 0, null, 1));
        _columnsDienstplan.put("Bis", new h0.d_2.a_2("Bis", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDienstplan = new HashSet<>(0);
        final HashSet _indicesDienstplan = new HashSet<>(0);
        final h0.d_2 _infoDienstplan = new h0.d_2("Dienstplan", _columnsDienstplan, _foreignKeysDienstplan, _indicesDienstplan);
        final h0.d_2 _existingDienstplan = h0.d_2.a(_db, "Dienstplan");
        // On a mismatch both layouts are listed in the message; on a match the message is null.
        if (! _infoDienstplan.equals(_existingDienstplan)) {
          return new s_2.c_2(false, "Dienstplan(de.zendalix.ade.Database.model.DB_Model_Dienstplan).\n"
                  + " Expected:\n" + _infoDienstplan + "\n"
                  + " Found:\n" + _existingDienstplan);
        }
        return new s_2.c_2(true, null);
      }
    }, "ae916b9f23e8eef1d2fd8f705374967e", "46f9e90b8074d315bb9450bd63918c0b");
    final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final j0.h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Dienstplan is tracked; the name must match the table created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Dienstplan");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DienstplanDao.class, DienstplanDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set o() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public DienstplanDao getDienstplanDao() {
    // The volatile field plus the second check under the lock ensure one DienstplanDaoImpl per
    // database object.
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
}
