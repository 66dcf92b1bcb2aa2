/*
 * Implements the Room database for dispatch orders and their images: it creates, validates and
 * drops the `DispoAuftrag` and `DispoBild` tables, clears them, and hands out one shared DAO.
 * `createOpenHelper` wraps a `RoomOpenHelper` delegate around the configured SQLite helper
 * factory. The helper calls `createAllTables` for a new file, `onValidateSchema` when a schema
 * check is needed, and `onOpen` on each open. `onOpen` stores the connection in the inherited
 * `mDatabase` and starts invalidation tracking for the two tables that `createInvalidationTracker`
 * lists. The inherited `mCallbacks` list, which may be null, is notified at create, open and
 * destructive-migration time.
 */
package de.zendalix.ade.Database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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
 * Concrete database class whose schema strings, column maps and identity hashes describe the same
 * two tables and must be changed together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DB_DispoAuftrag_Database_Impl extends DB_DispoAuftrag_Database {
  // Holds the DAO once it has been built. It is volatile so that a thread taking the unlocked fast
  // path in getDispoAuftragDao sees a fully constructed instance.
  private volatile DispoAuftragDao _dispoAuftragDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to decide between creating the tables, migrating them, or opening them
    // as they are.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Order table with an auto-incremented `uid` key. `DispoStatus` is the only column with a
        // declared default (0), and the validation map below expects that same default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DispoAuftrag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `Eingegangen` INTEGER NOT NULL, `Auftragsnummer` TEXT, `Anrufer` TEXT, `AuftragsGrund` TEXT, `AuftragsGrundId` TEXT, `EinsatzortKomplett` TEXT, `EinsatzortLat` TEXT, `EinsatzortLong` TEXT, `EinsatzortName` TEXT, `EinsatzortStraße` TEXT, `EinsatzortHausnummer` TEXT, `EinsatzortPostleitzahl` TEXT, `EinsatzortStadt` TEXT, `EinsatzortBundesland` TEXT, `EinsatzortLand` TEXT, `EinsatzortLandCode` TEXT, `ZielLat` TEXT, `ZielLong` TEXT, `ZielAdresseKomplett` TEXT, `ZielName` TEXT, `ZielStraße` TEXT, `ZielHausnummer` TEXT, `ZielPostleitzahl` TEXT, `ZielStadt` TEXT, `ZielBundesland` TEXT, `ZielLand` TEXT, `ZielLandCode` TEXT, `FahrzeugHersteller` TEXT, `FahrzeugModell` TEXT, `FahrzeugArt` TEXT, `FahrzeugKennzeichen` TEXT, `Auftraggeber` TEXT, `AuftraggeberId` TEXT, `HavaristVorname` TEXT, `HavaristNachname` TEXT, `HavaristMitgliedsnummer` TEXT, `HavaristMitgliedsTyp` TEXT, `HavaristTelefonnummer` TEXT, `Fahrer` TEXT, `FahrerId` TEXT, `Einsatzfahrzeug` TEXT, `EinsatzfahrzeugId` TEXT, `Termin` INTEGER NOT NULL, `Beschreibung` TEXT, `Beschreibung_Neu` TEXT, `PortaBeschreibung` TEXT, `Schaden` TEXT, `Standort` TEXT, `AID` TEXT, `FahrzeugLaenge` TEXT, `FahrzeugBreite` TEXT, `FahrzeugHoehe` TEXT, `FahrzeugGesamtGewicht` TEXT, `FahrzeugFin` TEXT, `Personen` TEXT, `DispoStatus` INTEGER NOT NULL DEFAULT 0, `LizenzKundennummer` TEXT, `FahrerStatus` TEXT, `AnkunftEinsatzort` TEXT, `DispoStandort` TEXT, `FreigabeFestpreis` TEXT, `FreigabeTransportKM` TEXT, `FahrerStandort` TEXT, `FahrerStandortLat` TEXT, `FahrerStandortLong` TEXT, `AuftragBeenden` INTEGER NOT NULL, `AuftragStonieren` INTEGER NOT NULL)");
        // Image table, keyed the same way as the order table and with no foreign key to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DispoBild` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ScanId` TEXT, `Aufnr` TEXT, `Name` TEXT, `Datum` INTEGER NOT NULL, `ErstellerName` TEXT, `Hash` TEXT)");
        // Room keeps the schema identity hash in a single row with id 42. On later opens the hash
        // stored there is compared with the one passed to RoomOpenHelper, and a mismatch stops the
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash literal must equal the first hash argument given to RoomOpenHelper at the end
        // of the delegate, or the database created here would fail its own identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb70ce4cd76b7b2cf5aff979b313a8ad')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DispoAuftrag`");
        db.execSQL("DROP TABLE IF EXISTS `DispoBild`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned before internalInitInvalidationTracker, which sets up invalidation tracking on
        // this same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Callbacks are notified only after the connection is stored and tracking is set up, so a
        // callback that works with the database finds it ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 69 equals the number of columns put below. DispoBild uses 7 for the same
        // reason.
        final HashMap<String, TableInfo.Column> _columnsDispoAuftrag = new HashMap<String, TableInfo.Column>(69);
        // The Column arguments are name, type affinity, not-null flag, position in the primary key
        // (1 for the first key column, 0 for a column outside the key), default value and origin.
        // `uid` is the only key column.
        _columnsDispoAuftrag.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Eingegangen", new TableInfo.Column("Eingegangen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Auftragsnummer", new TableInfo.Column("Auftragsnummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Anrufer", new TableInfo.Column("Anrufer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AuftragsGrund", new TableInfo.Column("AuftragsGrund", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AuftragsGrundId", new TableInfo.Column("AuftragsGrundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortKomplett", new TableInfo.Column("EinsatzortKomplett", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortLat", new TableInfo.Column("EinsatzortLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortLong", new TableInfo.Column("EinsatzortLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortName", new TableInfo.Column("EinsatzortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortStraße", new TableInfo.Column("EinsatzortStraße", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortHausnummer", new TableInfo.Column("EinsatzortHausnummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortPostleitzahl", new TableInfo.Column("EinsatzortPostleitzahl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortStadt", new TableInfo.Column("EinsatzortStadt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortBundesland", new TableInfo.Column("EinsatzortBundesland", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortLand", new TableInfo.Column("EinsatzortLand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzortLandCode", new TableInfo.Column("EinsatzortLandCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielLat", new TableInfo.Column("ZielLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielLong", new TableInfo.Column("ZielLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielAdresseKomplett", new TableInfo.Column("ZielAdresseKomplett", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielName", new TableInfo.Column("ZielName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielStraße", new TableInfo.Column("ZielStraße", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielHausnummer", new TableInfo.Column("ZielHausnummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielPostleitzahl", new TableInfo.Column("ZielPostleitzahl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielStadt", new TableInfo.Column("ZielStadt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielBundesland", new TableInfo.Column("ZielBundesland", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielLand", new TableInfo.Column("ZielLand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("ZielLandCode", new TableInfo.Column("ZielLandCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugHersteller", new TableInfo.Column("FahrzeugHersteller", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugModell", new TableInfo.Column("FahrzeugModell", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugArt", new TableInfo.Column("FahrzeugArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugKennzeichen", new TableInfo.Column("FahrzeugKennzeichen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Auftraggeber", new TableInfo.Column("Auftraggeber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AuftraggeberId", new TableInfo.Column("AuftraggeberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("HavaristVorname", new TableInfo.Column("HavaristVorname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("HavaristNachname", new TableInfo.Column("HavaristNachname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("HavaristMitgliedsnummer", new TableInfo.Column("HavaristMitgliedsnummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("HavaristMitgliedsTyp", new TableInfo.Column("HavaristMitgliedsTyp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("HavaristTelefonnummer", new TableInfo.Column("HavaristTelefonnummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Fahrer", new TableInfo.Column("Fahrer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrerId", new TableInfo.Column("FahrerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Einsatzfahrzeug", new TableInfo.Column("Einsatzfahrzeug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("EinsatzfahrzeugId", new TableInfo.Column("EinsatzfahrzeugId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER NOT NULL columns such as `Termin` and `Eingegangen` must be written with a
        // value, because only `DispoStatus` has a default.
        _columnsDispoAuftrag.put("Termin", new TableInfo.Column("Termin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Beschreibung", new TableInfo.Column("Beschreibung", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Beschreibung_Neu", new TableInfo.Column("Beschreibung_Neu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("PortaBeschreibung", new TableInfo.Column("PortaBeschreibung", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Schaden", new TableInfo.Column("Schaden", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Standort", new TableInfo.Column("Standort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AID", new TableInfo.Column("AID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugLaenge", new TableInfo.Column("FahrzeugLaenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugBreite", new TableInfo.Column("FahrzeugBreite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugHoehe", new TableInfo.Column("FahrzeugHoehe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugGesamtGewicht", new TableInfo.Column("FahrzeugGesamtGewicht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrzeugFin", new TableInfo.Column("FahrzeugFin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("Personen", new TableInfo.Column("Personen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default must match `DEFAULT 0` in the CREATE statement, because the default is
        // part of the column description compared against the database.
        _columnsDispoAuftrag.put("DispoStatus", new TableInfo.Column("DispoStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("LizenzKundennummer", new TableInfo.Column("LizenzKundennummer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrerStatus", new TableInfo.Column("FahrerStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AnkunftEinsatzort", new TableInfo.Column("AnkunftEinsatzort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("DispoStandort", new TableInfo.Column("DispoStandort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FreigabeFestpreis", new TableInfo.Column("FreigabeFestpreis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FreigabeTransportKM", new TableInfo.Column("FreigabeTransportKM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrerStandort", new TableInfo.Column("FahrerStandort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrerStandortLat", new TableInfo.Column("FahrerStandortLat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("FahrerStandortLong", new TableInfo.Column("FahrerStandortLong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AuftragBeenden", new TableInfo.Column("AuftragBeenden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoAuftrag.put("AuftragStonieren", new TableInfo.Column("AuftragStonieren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys or indices, so both sets are empty. An existing
        // table that has gained an index would therefore not equal the expected layout.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDispoAuftrag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDispoAuftrag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDispoAuftrag = new TableInfo("DispoAuftrag", _columnsDispoAuftrag, _foreignKeysDispoAuftrag, _indicesDispoAuftrag);
        // Reads the live table's columns, foreign keys and indices from the open connection, for
        // comparison with the expected layout.
        final TableInfo _existingDispoAuftrag = TableInfo.read(db, "DispoAuftrag");
        if (!_infoDispoAuftrag.equals(_existingDispoAuftrag)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts, so the differing column can be spotted from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "DispoAuftrag(de.zendalix.ade.Database.model.DB_Model_DispoAuftrag).\n"
                  + " Expected:\n" + _infoDispoAuftrag + "\n"
                  + " Found:\n" + _existingDispoAuftrag);
        }
        final HashMap<String, TableInfo.Column> _columnsDispoBild = new HashMap<String, TableInfo.Column>(7);
        _columnsDispoBild.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("ScanId", new TableInfo.Column("ScanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("Aufnr", new TableInfo.Column("Aufnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("Datum", new TableInfo.Column("Datum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("ErstellerName", new TableInfo.Column("ErstellerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDispoBild.put("Hash", new TableInfo.Column("Hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDispoBild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDispoBild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDispoBild = new TableInfo("DispoBild", _columnsDispoBild, _foreignKeysDispoBild, _indicesDispoBild);
        final TableInfo _existingDispoBild = TableInfo.read(db, "DispoBild");
        if (!_infoDispoBild.equals(_existingDispoBild)) {
          return new RoomOpenHelper.ValidationResult(false, "DispoBild(de.zendalix.ade.Database.model.DB_Model_DispoBild).\n"
                  + " Expected:\n" + _infoDispoBild + "\n"
                  + " Found:\n" + _existingDispoBild);
        }
        // Both tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb70ce4cd76b7b2cf5aff979b313a8ad", "1b22f6c761d1087c531a30587100d36f");
    // The helper is configured with the database name from the Room configuration and the
    // RoomOpenHelper callback, so every create, upgrade and open passes through the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views. Only writes to `DispoAuftrag` and
    // `DispoBild` notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DispoAuftrag","DispoBild");
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking I/O, so it is rejected on the main thread unless the configuration
    // allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If the second one throws, endTransaction runs without
      // the success flag and the first delete is rolled back as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DispoAuftrag`");
      _db.execSQL("DELETE FROM `DispoBild`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in `finally`, so it happens whether or not the deletes succeeded. The checkpoint
      // moves write-ahead-log pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When the caller is still inside an outer transaction,
      // the compaction is skipped and only the deletes stay.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type-converter classes it needs, so Room can check that they were
    // supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DispoAuftragDao.class, DispoAuftragDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any upgrade path to version 7 must come from migrations
    // registered on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DispoAuftragDao getDispoAuftragDao() {
    if (_dispoAuftragDao != null) {
      return _dispoAuftragDao;
    } else {
      synchronized(this) {
        // A second check under the lock makes sure that threads racing past the first check still
        // share one DAO instance.
        if(_dispoAuftragDao == null) {
          _dispoAuftragDao = new DispoAuftragDaoImpl(this);
        }
        return _dispoAuftragDao;
      }
    }
  }
}
