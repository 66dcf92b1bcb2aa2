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

/**
 * Schema for the single User table. The CREATE statement, the map in g and the tracker's table
 * name must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_User_Database_Impl extends DB_User_Database {
  // volatile so getUserDao's unlocked read never returns a partly constructed UserDao_Impl.
  private volatile UserDao _userDao;

  @Override
  protected j0.h_2 h(f0.f_2 config) {
    // The first string after the callback must match the identity_hash inserted into
    // room_master_table below.
    final s_2 _openHelper = new s_2(config, new s_2.b_2(2) {
      @Override
      public void a(j0.g_2 _db) {
        // Each column needs an identical entry in g, including NOT NULL. A missing or extra one
        // fails the check there.
        _db.v("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LoggedIn` INTEGER NOT NULL, `Vorname` TEXT, `Nachname` TEXT, `Alias` TEXT, `AliasReverse` TEXT, `Firma` TEXT, `FirmaStr` TEXT, `FirmaStrNr` TEXT, `FirmaPlz` TEXT, `FirmaOrt` TEXT, `MitarbId` TEXT, `Kundennummer` TEXT, `FirebaseToken` TEXT, `GoogleApiKey` TEXT, `SessionToken` TEXT, `StandardGpsInterval` INTEGER NOT NULL, `StandardGpsMaxInterval` INTEGER NOT NULL, `AktiverDisponent` INTEGER NOT NULL, `AktiverFahrer` INTEGER NOT NULL, `Blitzauftrag` INTEGER NOT NULL, `DispoViewStyle` INTEGER NOT NULL, `PermissionFahrer` INTEGER NOT NULL, `PermissionBuro` INTEGER NOT NULL, `PermissionDisponent` INTEGER NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id leaves exactly one hash row.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2c28ede4bee1586cb253a21f6686dad')");
      }

      @Override
      public void b(j0.g_2 _db) {
        // The table is dropped before the callbacks are notified.
        _db.v("DROP TABLE IF EXISTS `User`");
        final List<q_2.b_2> _callbacks = DB_User_Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(j0.g_2 _db) {
        final List<q_2.b_2> _callbacks = DB_User_Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j0.g_2 _db) {
        // Set before u and the callbacks run, so they see the field filled.
        DB_User_Database_Impl.this.a = _db;
        DB_User_Database_Impl.this.u(_db);
        final List<q_2.b_2> _callbacks = DB_User_Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).c(_db);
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

      @Override
      public s_2.c_2 g(j0.g_2 _db) {
        // Capacity 25 matches the 25 columns put below.
        final HashMap<String, h0.d_2.a_2> _columnsUser = new HashMap<String, h0.d_2.a_2>(25);
        // The third argument is true exactly for the NOT NULL columns. The fourth is 1 only on
        // uid, the primary key.
        _columnsUser.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsUser.put("LoggedIn", new h0.d_2.a_2("LoggedIn", "INTEGER", true, 0, null, 1));
        _columnsUser.put("Vorname", new h0.d_2.a_2("Vorname", "TEXT", false, 0, null, 1));
        _columnsUser.put("Nachname", new h0.d_2.a_2("Nachname", "TEXT", false, 0, null, 1));
        _columnsUser.put("Alias", new h0.d_2.a_2("Alias", "TEXT", false, 0, null, 1));
        _columnsUser.put("AliasReverse", new h0.d_2.a_2("AliasReverse", "TEXT", false, 0, null, 1));
        _columnsUser.put("Firma", new h0.d_2.a_2("Firma", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaStr", new h0.d_2.a_2("FirmaStr", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaStrNr", new h0.d_2.a_2("FirmaStrNr", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaPlz", new h0.d_2.a_2("FirmaPlz", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirmaOrt", new h0.d_2.a_2("FirmaOrt", "TEXT", false, 0, null, 1));
        _columnsUser.put("MitarbId", new h0.d_2.a_2("MitarbId", "TEXT", false, 0, null, 1));
        _columnsUser.put("Kundennummer", new h0.d_2.a_2("Kundennummer", "TEXT", false, 0, null, 1));
        _columnsUser.put("FirebaseToken", new h0.d_2.a_2("FirebaseToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("GoogleApiKey", new h0.d_2.a_2("GoogleApiKey", "TEXT", false, 0, null, 1));
        _columnsUser.put("SessionToken", new h0.d_2.a_2("SessionToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("StandardGpsInterval", new h0.d_2.a_2("StandardGpsInterval", "INTEGER", true, 0, null, 1));
        _columnsUser.put("StandardGpsMaxInterval", new h0.d_2.a_2("StandardGpsMaxInterval", "INTEGER", true, 0, null, 1));
        _columnsUser.put("AktiverDisponent", new h0.d_2.a_2("AktiverDisponent", "INTEGER", true, 0, null, 1));
        _columnsUser.put("AktiverFahrer", new h0.d_2.a_2("AktiverFahrer", "INTEGER", true, 0, null, 1));
        _columnsUser.put("Blitzauftrag", new h0.d_2.a_2("Blitzauftrag", "INTEGER", true, 0, null, 1));
        _columnsUser.put("DispoViewStyle", new h0.d_2.a_2("DispoViewStyle", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionFahrer", new h0.d_2.a_2("PermissionFahrer", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionBuro", new h0.d_2.a_2("PermissionBuro", "INTEGER", true, 0, null, 1));
        _columnsUser.put("PermissionDisponent", new h0.d_2.a_2("PermissionDisponent", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final h0.d_2 _infoUser = new h0.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final h0.d_2 _existingUser = h0.d_2.a(_db, "User");
        // On mismatch, both the expected and the found description go into the message.
        if (!_infoUser.equals(_existingUser)) {
          return new s_2.c_2(false, "User(de.zendalix.ade.Database.model.DB_Model_User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        return new s_2.c_2(true, null);
      }
    }, "a2c28ede4bee1586cb253a21f6686dad", "ce089e54abb2b9bffe2c254ef9815e13");
    final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(config.a).d(config.b).c(_openHelper).b();
    final j0.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // "User" is the only table handed to the tracker.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "User");
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
