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
public final class DB_Benachrichtigung_Database_Impl extends DB_Benachrichtigung_Database {
  private volatile BenachrichtigungDao _benachrichtigungDao;

  @Override
  protected j0.h_2 h(f0.f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(1) {
      @Override
      public void a(j0.g_2 _db) {
        // The column list must stay in step with the layout check in g. Apart from uid, only
        // ErhaltenDatum and Gelesen are NOT NULL.
        _db.v("CREATE TABLE IF NOT EXISTS `Benachrichtigung` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `ErhaltenDatum` INTEGER NOT NULL, `Kategorie` TEXT, `Referenz` TEXT, `Titel` TEXT, `Nachricht` TEXT, `Absender` TEXT, `AbsenderId` TEXT, `MitarbeiterId` TEXT, `Gelesen` INTEGER NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so each creation overwrites the stored
        // hash instead of adding rows. The literal equals the first string passed after the
        // callback.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '469f242cada5dd48073b43421dc0c753')");
      }

      @Override
      public void b(j0.g_2 _db) {
        // Dropping the table discards every stored notification before the registered callbacks
        // run.
        _db.v("DROP TABLE IF EXISTS `Benachrichtigung`");
        // h may be null when no callbacks were registered; each loop here skips that case.
        List<? extends q_2.b_2> _callbacks = DB_Benachrichtigung_Database_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(j0.g_2 _db) {
        List<? extends q_2.b_2> _callbacks = DB_Benachrichtigung_Database_Impl.this.h;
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
        DB_Benachrichtigung_Database_Impl.this.a = _db;
        DB_Benachrichtigung_Database_Impl.this.u(_db);
        List<? extends q_2.b_2> _callbacks = DB_Benachrichtigung_Database_Impl.this.h;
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
        // A capacity of 11 equals the number of columns put below.
        final HashMap<String, h0.d_2.a_2> _columnsBenachrichtigung = new HashMap<String, h0.d_2.a_2>(11);
        // Only uid has 1 in the fourth argument. The third argument is true exactly for the NOT
        // NULL columns of the CREATE statement.
        _columnsBenachrichtigung.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsBenachrichtigung.put("Id", new h0.d_2.a_2("Id", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("ErhaltenDatum", new h0.d_2.a_2("ErhaltenDatum", "INTEGER", true, 0, null, 1));
        _columnsBenachrichtigung.put("Kategorie", new h0.d_2.a_2("Kategorie", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Referenz", new h0.d_2.a_2("Referenz", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Titel", new h0.d_2.a_2("Titel", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Nachricht", new h0.d_2.a_2("Nachricht", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Absender", new h0.d_2.a_2("Absender", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("AbsenderId", new h0.d_2.a_2("AbsenderId", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("MitarbeiterId", new h0.d_2.a_2("MitarbeiterId", "TEXT", false, 0, null, 1));
        _columnsBenachrichtigung.put("Gelesen", new h0.d_2.a_2("Gelesen", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBenachrichtigung = new HashSet<>(0);
        final HashSet _indicesBenachrichtigung = new HashSet<>(0);
        final h0.d_2 _infoBenachrichtigung = new h0.d_2("Benachrichtigung", _columnsBenachrichtigung, _foreignKeysBenachrichtigung, _indicesBenachrichtigung);
        final h0.d_2 _existingBenachrichtigung = h0.d_2.a(_db, "Benachrichtigung");
        // On a mismatch the message lists both layouts so the differing column can be read off. On
        // a match the message is null.
        if (! _infoBenachrichtigung.equals(_existingBenachrichtigung)) {
          return new s_2.c_2(false, "Benachrichtigung(de.zendalix.ade.Database.model.DB_Model_Benachrichtigung).\n"
                  + " Expected:\n" + _infoBenachrichtigung + "\n"
                  + " Found:\n" + _existingBenachrichtigung);
        }
        return new s_2.c_2(true, null);
      }
    }, "469f242cada5dd48073b43421dc0c753", "c2545573e4e0d6f00f19d91cc1799d43");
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
    // Only the Benachrichtigung table is tracked, with no views or shadow tables. The name must
    // match the table created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Benachrichtigung");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BenachrichtigungDao.class, BenachrichtigungDaoImpl.emptyList());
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
  public BenachrichtigungDao getBenachrichtigungDao() {
    // The volatile field lets the fast path skip locking. The second null check inside the lock
    // ensures only one BenachrichtigungDaoImpl is built per database object.
    if (_benachrichtigungDao != null) {
      return _benachrichtigungDao;
    } else {
      synchronized(this) {
        if(_benachrichtigungDao == null) {
          _benachrichtigungDao = new BenachrichtigungDaoImpl(this);
        }
        return _benachrichtigungDao;
      }
    }
  }
}
