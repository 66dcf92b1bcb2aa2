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
 * Schema description for the Standort, StandortVorschlag and Stellplatz tables. The CREATE
 * statements, the column maps in g and the table names given to the InvalidationTracker must all
 * describe the same three tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_Standort_Database_Impl extends DB_Standort_Database {
  // volatile so the unsynchronized read in getDao never sees a half-built StandortDao_Impl.
  private volatile StandortDao _standortDao;

  @Override
  protected j0.h_2 h(f0.f_2 config) {
    // The first string after the callback must equal the identity_hash value written into
    // room_master_table below. Change both together whenever the schema changes.
    final s_2 _openHelper = new s_2(config, new s_2.b_2(6) {
      @Override
      public void a(j0.g_2 _db) {
        // Every column here needs a matching entry in g. Otherwise the equals check there fails
        // for this table.
        _db.v("CREATE TABLE IF NOT EXISTS `Standort` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StandortId` TEXT, `StandortName` TEXT, `StandortNr` TEXT, `KasseName` TEXT, `KasseNr` TEXT, `Firma1` TEXT, `Firma2` TEXT, `Plz` TEXT, `Ort` TEXT, `Str` TEXT, `Lat` TEXT, `Lon` TEXT, `ADACPartnerNr` TEXT)");
        _db.v("CREATE TABLE IF NOT EXISTS `StandortVorschlag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Latitude` TEXT, `Longitude` TEXT, `DatumZeit` INTEGER NOT NULL, `Str` TEXT, `StrNr` TEXT, `Ort` TEXT, `Plz` TEXT, `Typ` TEXT)");
        _db.v("CREATE TABLE IF NOT EXISTS `Stellplatz` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StellplatzId` TEXT, `StellplatzName` TEXT, `StandortId` TEXT, `StandortName` TEXT, `Standard` INTEGER NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row. Running this again overwrites the
        // stored hash instead of adding a second row.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3117297606f34bf04146ec5b1f7682eb')");
      }

      @Override
      public void b(j0.g_2 _db) {
        // All three tables are dropped before any callback runs, so callbacks see the database
        // without them.
        _db.v("DROP TABLE IF EXISTS `Standort`");
        _db.v("DROP TABLE IF EXISTS `StandortVorschlag`");
        _db.v("DROP TABLE IF EXISTS `Stellplatz`");
        // A null callback list means none are registered. The size is read once before the loop
        // starts.
        final List<q_2.b_2> _callbacks = DB_Standort_Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(j0.g_2 _db) {
        final List<q_2.b_2> _callbacks = DB_Standort_Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j0.g_2 _db) {
        // The field is set before u and the callbacks run, so they can already reach the database
        // through it.
        DB_Standort_Database_Impl.this.a = _db;
        DB_Standort_Database_Impl.this.u(_db);
        final List<q_2.b_2> _callbacks = DB_Standort_Database_Impl.this.h;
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
        // The capacity equals the column count: 14 puts follow for the 14 columns of Standort.
        final HashMap<String, h0.d_2.a_2> _columnsStandort = new HashMap<String, h0.d_2.a_2>(14);
        // The third argument is true exactly for columns declared NOT NULL above (uid here,
        // DatumZeit and Standard below). A 1 in the fourth argument appears only on uid, the
        // primary key.
        _columnsStandort.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsStandort.put("StandortId", new h0.d_2.a_2("StandortId", "TEXT", false, 0, null, 1));
        _columnsStandort.put("StandortName", new h0.d_2.a_2("StandortName", "TEXT", false, 0, null, 1));
        _columnsStandort.put("StandortNr", new h0.d_2.a_2("StandortNr", "TEXT", false, 0, null, 1));
        _columnsStandort.put("KasseName", new h0.d_2.a_2("KasseName", "TEXT", false, 0, null, 1));
        _columnsStandort.put("KasseNr", new h0.d_2.a_2("KasseNr", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Firma1", new h0.d_2.a_2("Firma1", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Firma2", new h0.d_2.a_2("Firma2", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Plz", new h0.d_2.a_2("Plz", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Ort", new h0.d_2.a_2("Ort", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Str", new h0.d_2.a_2("Str", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Lat", new h0.d_2.a_2("Lat", "TEXT", false, 0, null, 1));
        _columnsStandort.put("Lon", new h0.d_2.a_2("Lon", "TEXT", false, 0, null, 1));
        _columnsStandort.put("ADACPartnerNr", new h0.d_2.a_2("ADACPartnerNr", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so any found on the table makes the comparison
        // fail.
        final HashSet _foreignKeysStandort = new HashSet(0);
        final HashSet _indicesStandort = new HashSet(0);
        final h0.d_2 _infoStandort = new h0.d_2("Standort", _columnsStandort, _foreignKeysStandort, _indicesStandort);
        final h0.d_2 _existingStandort = h0.d_2.a(_db, "Standort");
        // The first mismatching table returns false with both descriptions in the message. Tables
        // after it are not checked.
        if (!_infoStandort.equals(_existingStandort)) {
          return new s_2.c_2(false, "Standort(de.zendalix.ade.Database.model.DB_Model_Standort).\n"
                  + " Expected:\n" + _infoStandort + "\n"
                  + " Found:\n" + _existingStandort);
        }
        final HashMap<String, h0.d_2.a_2> _columnsStandortVorschlag = new HashMap<String, h0.d_2.a_2>(9);
        _columnsStandortVorschlag.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsStandortVorschlag.put("Latitude", new h0.d_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Longitude", new h0.d_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("DatumZeit", new h0.d_2.a_2("DatumZeit", "INTEGER", true, 0, null, 1));
        _columnsStandortVorschlag.put("Str", new h0.d_2.a_2("Str", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("StrNr", new h0.d_2.a_2("StrNr", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Ort", new h0.d_2.a_2("Ort", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Plz", new h0.d_2.a_2("Plz", "TEXT", false, 0, null, 1));
        _columnsStandortVorschlag.put("Typ", new h0.d_2.a_2("Typ", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStandortVorschlag = new HashSet(0);
        final HashSet _indicesStandortVorschlag = new HashSet(0);
        final h0.d_2 _infoStandortVorschlag = new h0.d_2("StandortVorschlag", _columnsStandortVorschlag, _foreignKeysStandortVorschlag, _indicesStandortVorschlag);
        final h0.d_2 _existingStandortVorschlag = h0.d_2.a(_db, "StandortVorschlag");
        if (!_infoStandortVorschlag.equals(_existingStandortVorschlag)) {
          return new s_2.c_2(false, "StandortVorschlag(de.zendalix.ade.Database.model.DB_Model_StandortVorschlag).\n"
                  + " Expected:\n" + _infoStandortVorschlag + "\n"
                  + " Found:\n" + _existingStandortVorschlag);
        }
        final HashMap<String, h0.d_2.a_2> _columnsStellplatz = new HashMap<String, h0.d_2.a_2>(6);
        _columnsStellplatz.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsStellplatz.put("StellplatzId", new h0.d_2.a_2("StellplatzId", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StellplatzName", new h0.d_2.a_2("StellplatzName", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StandortId", new h0.d_2.a_2("StandortId", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("StandortName", new h0.d_2.a_2("StandortName", "TEXT", false, 0, null, 1));
        _columnsStellplatz.put("Standard", new h0.d_2.a_2("Standard", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStellplatz = new HashSet(0);
        final HashSet _indicesStellplatz = new HashSet(0);
        final h0.d_2 _infoStellplatz = new h0.d_2("Stellplatz", _columnsStellplatz, _foreignKeysStellplatz, _indicesStellplatz);
        final h0.d_2 _existingStellplatz = h0.d_2.a(_db, "Stellplatz");
        if (!_infoStellplatz.equals(_existingStellplatz)) {
          return new s_2.c_2(false, "Stellplatz(de.zendalix.ade.Database.model.DB_Model_Stellplatz).\n"
                  + " Expected:\n" + _infoStellplatz + "\n"
                  + " Found:\n" + _existingStellplatz);
        }
        // Reached only when all three tables matched.
        return new s_2.c_2(true, null);
      }
    }, "3117297606f34bf04146ec5b1f7682eb", "63de3e33ee374247297d5d6ba0cb94bb");
    // The builder is fed the name and callback from config together with the helper built above.
    final j0.h_2.b_2 _sqliteConfig = j0.h_2.b_2.a(config.a).d(config.b).c(_openHelper).b();
    final j0.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // Both maps are empty. Only the three table names listed here are passed in, so a new table
    // must be added here too.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Standort","StandortVorschlag","Stellplatz");
  }

  // Double-checked locking creates at most one StandortDao_Impl per database instance. Later calls
  // return it without locking.
  @Override
  public StandortDao getDao() {
    if (_standortDao != null) {
      return _standortDao;
    } else {
      synchronized(this) {
        if(_standortDao == null) {
          _standortDao = new StandortDao_Impl(this);
        }
        return _standortDao;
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
    _typeConvertersMap.put(StandortDao.class, StandortDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
