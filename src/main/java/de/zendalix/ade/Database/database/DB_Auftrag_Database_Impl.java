/*
 * Sets up a Room database over one SQLite table, Auftrag. It hands out a single lazily built DAO,
 * deletes all rows on request, and builds the open helper that the database's SQLite factory uses.
 * RoomOpenHelper drives an anonymous delegate whose hooks create or drop the table, pass lifecycle
 * events to the registered callbacks in mCallbacks, and compare the live table with an expected
 * column map. onOpen stores the open connection in mDatabase and starts the invalidation tracker
 * before any callback's onOpen runs. The auto-migration and type-converter methods return fixed
 * data, empty except for one converter entry.
 */
package de.zendalix.ade.Database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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
 * Room database class for the single table Auftrag. The schema is written out twice: once as the
 * CREATE TABLE text in createAllTables(), and once as the expected column map in
 * onValidateSchema(). Both must change together.
 * The first string passed after the callback object must also stay equal to the value written into
 * room_master_table in createAllTables().
 */
public final class DB_Auftrag_Database_Impl extends DB_Auftrag_Database {
    /**
     * Holds the one DAO instance. It starts null and is assigned only inside the synchronized
     * block of getAuftragDao(). Without volatile, a thread reading it on the unlocked fast path
     * could see a reference to an object whose construction it cannot yet fully observe.
     * Double-checked locking depends on that guarantee.
     */
    private volatile DB_Auftrag_Database.AuftragDao auftragDao;

    /**
     * Double-checked lazy creation. The first caller builds the DAO, and every later caller on
     * this database instance gets that same object back. There is no way to replace or reset it.
     */
    @Override
    public DB_Auftrag_Database.AuftragDao getAuftragDao() {
        // Fast path. Once the field is set, calls return here without taking the lock, so repeated
        // DAO lookups cost only a volatile read.
        if (auftragDao != null) {
            return auftragDao;
        } else {
            // The lock is this database object itself, so DAO creation is serialized with any
            // other code that synchronizes on the same instance.
            synchronized(this) {
                // Checked again under the lock because two threads can both see null at the first
                // check. The thread that enters second finds the field already set and reuses it
                // instead of constructing a second AuftragDaoImpl that would overwrite the first.
                if(auftragDao == null) {
                    auftragDao = new de.zendalix.ade.Database.database.AuftragDaoImpl(this);
                }
                // Returning inside the block hands back the value seen while holding the lock,
                // whether this thread created it or found it already set.
                return auftragDao;
            }
        }
    }

    /**
     * The table name array lists only Auftrag, the one table created in createAllTables(). A table added to the
     * CREATE statements would need its name added here as well. Both maps are created empty with
     * capacity 0.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // The tracker watches only the table names in the trailing array. Observers registered for
        // Auftrag are told when a write through this database touches that table. A table created
        // in SQL but missing from this array would never trigger its observers.
        return new InvalidationTracker(this, map, map2, new String[]{"Auftrag"});
    }

    /**
     * Deletes every row of Auftrag and then tries to shrink the database file. The order is fixed:
     * delete inside a transaction, close the transaction, checkpoint the write-ahead log, then
     * VACUUM only if no transaction remains open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries, because the delete, checkpoint and VACUUM all block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase rather than db directly, so it pairs with
            // the endTransaction call in finally and the invalidation tracker can see the change
            // once the transaction ends.
            super.beginTransaction();
            // Without a WHERE clause this removes every row. AUTOINCREMENT keeps its counter in
            // sqlite_sequence, and this DELETE leaves that counter alone. If the highest uid was
            // 57 before the clear, the next inserted row gets 58, not 1.
            db.execSQL("DELETE FROM `Auftrag`");
            // Reached only if the DELETE did not throw. If it threw, endTransaction in finally
            // ends the transaction without marking it successful, the delete is rolled back, and
            // the table keeps its rows.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, even after an exception. Any
            // exception from the try block still propagates once the remaining finally steps have
            // run.
            super.endTransaction();
            // A FULL checkpoint copies pages still waiting in the write-ahead log into the main
            // database file before VACUUM rewrites that file. The returned cursor is closed at
            // once and its row is never read.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. When the caller already had an
            // outer transaction active, this step is skipped: the rows are gone once that
            // transaction commits, but the file is not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the open helper from config. The anonymous callback object creates, drops, opens and
     * checks the Auftrag table. The builder at the end copies config.context and config.name and attaches
     * the helper built here.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper calls the delegate's hooks while opening the file. It checks the
        // delegate's version argument and the two hash strings after the delegate against what the
        // file records, and uses that to decide between creating, migrating or validating.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(60) {
            // RoomOpenHelper calls this to build the schema on a file that has none. Because every
            // statement uses IF NOT EXISTS or INSERT OR REPLACE, running it again on a file that
            // already has the schema does not fail.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns declared NOT NULL without a DEFAULT must get a value on every insert, or
                // SQLite rejects the row. Only the columns carrying DEFAULT 0, '{}' or '[]' may be
                // left out of an insert. Every column here has an entry in onValidateSchema() with the same name,
                // type, nullability and default text, so edit both places together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Auftrag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `JobState` INTEGER NOT NULL, `Id` TEXT, `Filename` TEXT, `Gestartet` INTEGER NOT NULL, `Eingegangen` INTEGER NOT NULL, `Erhalten` INTEGER NOT NULL, `Beendet` INTEGER NOT NULL, `Auftragsnummer` TEXT, `Anrufer` TEXT, `Grund` TEXT, `GrundId` TEXT, `EinsatzortKomplett` TEXT, `EinsatzortLat` TEXT, `EinsatzortLong` TEXT, `EinsatzortName` TEXT, `EinsatzortStraße` TEXT, `EinsatzortHausnummer` TEXT, `EinsatzortPostleitzahl` TEXT, `EinsatzortStadt` TEXT, `EinsatzortBundesland` TEXT, `EinsatzortLand` TEXT, `EinsatzortLandCode` TEXT, `Fahrzeug` TEXT, `FahrzeugModell` TEXT, `FahrradModell` TEXT, `FahrzeugArt` TEXT, `FahrzeugHSN` TEXT, `FahrzeugTSN` TEXT, `FahrzeugKilometerstand` TEXT, `FahrzeugSonderkennzeichen` INTEGER NOT NULL DEFAULT 0, `Kennzeichen` TEXT, `FahrzeugFarbe` TEXT, `Auftraggeber` TEXT, `AuftraggeberId` TEXT, `MitgliedVorname` TEXT, `MitgliedNachname` TEXT, `Mitgliedsnummer` TEXT, `Mitgliedstyp` TEXT, `ZielLat` TEXT, `ZielLong` TEXT, `ZielAdresseKomplett` TEXT, `ZielName` TEXT, `ZielStraße` TEXT, `ZielHausnummer` TEXT, `ZielPostleitzahl` TEXT, `ZielStadt` TEXT, `ZielBundesland` TEXT, `ZielLand` TEXT, `ZielLandCode` TEXT, `Telefonnummer` TEXT, `Fahrer` TEXT, `Einsatzfahrzeug` TEXT, `Termin` INTEGER NOT NULL, `Beschreibung` TEXT, `Beschreibung_Neu` TEXT, `PortaBeschreibung` TEXT, `Schaden` TEXT, `Status` INTEGER NOT NULL, `StatusDateTime` INTEGER NOT NULL, `StatusText` TEXT, `StatusTyp` TEXT, `StatusPortaHavaristInformiert` INTEGER NOT NULL, `StatusPortaAmEinsatzort` INTEGER NOT NULL, `StatusPortaWeiterfahrtMoeglich` INTEGER NOT NULL, `StatusPortaWeiterfahrtMoeglichBergung` INTEGER NOT NULL, `StatusPortaKeineWeitereAktion` INTEGER NOT NULL, `StatusPortaKeineWeitereAktionBergung` INTEGER NOT NULL, `StatusPortaWeiterfahrtEingeschraenktMoeglich` INTEGER NOT NULL, `StatusPortaWeiterfahrtEingeschraenktMoeglichBergung` INTEGER NOT NULL, `StatusPortaAbschleppenErforderlich` INTEGER NOT NULL, `StatusPortaAbschleppenErforderlichBergung` INTEGER NOT NULL, `StatusPortaFahrzeugEingestellt` INTEGER NOT NULL, `StatusPortaStartZweitschleppen` INTEGER NOT NULL, `StatusPortaAbschleppenAbgeschlossen` INTEGER NOT NULL, `StatusPortaAbgeholt` INTEGER NOT NULL, `StatusPortaAufgeladen` INTEGER NOT NULL, `StatusPortaPickupAbgeschlossen` INTEGER NOT NULL, `StatusPortaHavaristVorabInformiert` INTEGER NOT NULL, `StatusPortaFahrradEingestellt` INTEGER NOT NULL, `StatusPortaFahrradUebergeben` INTEGER NOT NULL, `StatusPortaFahrradInAnfahrt` INTEGER NOT NULL, `AktuellerStandort` TEXT, `StatusStart` INTEGER NOT NULL, `StatusEinsatzortAn` INTEGER NOT NULL, `StatusEinsatzortAb` INTEGER NOT NULL, `StatusZielortAn` INTEGER NOT NULL, `StatusZielortAb` INTEGER NOT NULL, `StatusEnde` INTEGER NOT NULL, `StatusUpload` INTEGER NOT NULL, `StatusRueckgaengig` INTEGER NOT NULL, `Fotos` INTEGER NOT NULL, `Einsatznotizen` INTEGER NOT NULL, `Logs` TEXT, `Maut` INTEGER, `MautInfo` TEXT, `Con1` INTEGER NOT NULL, `Con2` INTEGER NOT NULL, `Con3` INTEGER NOT NULL, `Uberstunden` INTEGER NOT NULL, `BesitzerId` TEXT, `AID` TEXT, `FZGRollf` INTEGER NOT NULL, `FZGNeutral` INTEGER NOT NULL, `FZGAutomatik` INTEGER NOT NULL, `FZGLang` TEXT, `FZGBreit` TEXT, `FZGHoch` TEXT, `FZGZGG` TEXT, `FZGEZ` INTEGER NOT NULL, `FZGFIN` TEXT, `AHLang` TEXT, `AHBreit` TEXT, `AHHoch` TEXT, `AHZGG` TEXT, `AHEZ` INTEGER NOT NULL, `AHTyp` TEXT, `AHKennz` TEXT, `AHRollf` INTEGER NOT NULL, `AHHersteller` TEXT, `AHModell` TEXT, `AHArt` TEXT, `AHSonderkennzeichen` INTEGER NOT NULL DEFAULT 0, `FahrradAnhaenger` INTEGER NOT NULL, `Personen` TEXT, `Unterbrochen` INTEGER NOT NULL, `StatusAlt` INTEGER NOT NULL, `RueckfahrtMin` INTEGER NOT NULL, `RueckfahrtKM` INTEGER NOT NULL, `RueckfahrtName` TEXT, `RueckfahrtLat` TEXT, `RueckfahrtLong` TEXT, `HinfahrtMin` INTEGER NOT NULL, `HinfahrtKM` INTEGER NOT NULL, `HinfahrtName` TEXT, `HinfahrtLat` TEXT, `HinfahrtLong` TEXT, `Fehlercode` TEXT, `FahrerKennung` TEXT, `HalterKennung` TEXT, `ErfolgreichePannenhilfe` INTEGER NOT NULL, `SchuldfrageKennung` TEXT, `FZGRollfText` TEXT, `ZugaenglichKennung` INTEGER NOT NULL, `ZugaenglichKennungText` TEXT, `WartezeitKennung` INTEGER NOT NULL, `WartezeitKennungText` TEXT, `BergungKennung` INTEGER NOT NULL, `BergungKennungText` TEXT, `SonstigeBemerkungen` TEXT, `FahrerKennungName` TEXT, `HalterKennungName` TEXT, `PortaAuftragArt` TEXT, `PortaAuftragTyp` TEXT, `ErfolgreichePannenhilfeText` TEXT, `ErfolgreichePannenhilfeZeit` INTEGER NOT NULL DEFAULT 0, `FZGRollfZeit` INTEGER NOT NULL DEFAULT 0, `WartezeitZeit` INTEGER NOT NULL DEFAULT 0, `ZugaenglichZeit` INTEGER NOT NULL DEFAULT 0, `BergungZeit` INTEGER NOT NULL DEFAULT 0, `UnterschriftFehltGrund` INTEGER NOT NULL DEFAULT 0, `UnterschriftRolle` TEXT, `UnterschriftRolleName` TEXT, `UnterschriftRolleVorName` TEXT, `Starthilfe` INTEGER NOT NULL DEFAULT 0, `TBUpload` INTEGER NOT NULL DEFAULT 0, `Beschaedigungsrisiko` INTEGER NOT NULL DEFAULT 0, `NaechsteWerkstatt` INTEGER NOT NULL DEFAULT 0, `Radschrauben` INTEGER NOT NULL DEFAULT 0, `Schadensfrei` INTEGER NOT NULL DEFAULT 0, `DokumentierteVorschaeden` INTEGER NOT NULL DEFAULT 0, `Abtretung` INTEGER NOT NULL DEFAULT 0, `Vorsteuerabzugsberechtigt` INTEGER NOT NULL DEFAULT 0, `WeiterOhneKunde` INTEGER NOT NULL DEFAULT 0, `DatenVollstaendigErfasst` INTEGER NOT NULL DEFAULT 0, `Schadenursache` TEXT, `AuftragLA` TEXT, `PortaHilfeart` TEXT, `Storno` INTEGER NOT NULL DEFAULT 0, `Fehlfahrt` INTEGER NOT NULL DEFAULT 0, `Unterschrift` TEXT, `SFotoHash` TEXT DEFAULT '{}', `PortaHash` TEXT DEFAULT '[]', `UnterschriftFotoNr` TEXT, `PortaAuftraggeber` TEXT, `PortaHashBelege` TEXT DEFAULT '[]', `ZusatzPZeit` INTEGER NOT NULL DEFAULT 0, `ZusatzPText` TEXT, `ZusatzEZeit` INTEGER NOT NULL DEFAULT 0, `ZusatzEText` TEXT, `LeistungsnehmerArt` TEXT, `PlusMitglied` INTEGER NOT NULL DEFAULT 0, `WichtigeInfo` TEXT, `WichtigeInfoState` INTEGER NOT NULL DEFAULT 0, `Festpreis` TEXT, `TransportKM` TEXT, `Zweitschleppen` INTEGER NOT NULL, `AnzahlKinderFahrraeder` INTEGER NOT NULL, `AnzahlPersonenU14` INTEGER NOT NULL, `ErsatzFahrradschlauchAnzahl` INTEGER NOT NULL DEFAULT 0, `ErsatzFahrradschlauchBeschreibung` TEXT, `ErsatzFahrradventielAnzahl` INTEGER NOT NULL DEFAULT 0, `ErsatzFahrradventielBeschreibung` TEXT, `ErsatzFahrradketteGewechselt` INTEGER NOT NULL, `ErsatzFahrradketteGewechseltBeschreibung` TEXT, `ErinnerungFotos` INTEGER NOT NULL, `ErinnerungFotosZeit` INTEGER NOT NULL, `ErinnerungFotosAnzahl` INTEGER NOT NULL, `StandortId` TEXT, `AufStandplatzGesetzt` INTEGER NOT NULL, `AufStandplatzStart` INTEGER NOT NULL, `AufStandplatzEnde` INTEGER NOT NULL, `AufStandplatzStandort` TEXT, `AufStandplatzStandortId` TEXT, `AufStandplatzStellplatz` TEXT, `AufStandplatzStellplatzId` TEXT, `AufStandplatzSichergestellt` INTEGER NOT NULL, `AufStandplatzVerwarngeld` REAL NOT NULL, `StatusViaRest` INTEGER NOT NULL, `PortaPrio` INTEGER NOT NULL, `PortaTerminEdit` INTEGER NOT NULL)");
                // IF NOT EXISTS lets createAllTables() run against a database where the table is already present
                // without failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row uses a fixed id, so the table keeps at most one row. INSERT OR REPLACE
                // overwrites that row instead of failing on the primary key when createAllTables() runs again.
                // The quoted string must equal the first string passed to RoomOpenHelper after the callback
                // object.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfd47e08edfe0662362790d42a4a6ca7')");
            }

            // Drops the table before notifying the callbacks, so each callback's onDestructiveMigration sees the
            // database without Auftrag.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets the drop succeed on a file where Auftrag was never created, so
                // destructive handling still works on a partially built database.
                db.execSQL("DROP TABLE IF EXISTS `Auftrag`");
                // The callback list mCallbacks may be null. In that case no callback runs and the drop
                // still happens.
                List callbacks = DB_Auftrag_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    // Callbacks run in list order. An exception thrown by one ends the loop and
                    // propagates, so the callbacks after it are not notified.
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Creates nothing itself. It only passes db to each registered callback's onCreate.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Same null rule as in dropAllTables(): a null list means no callbacks are called.
                List callbacks = DB_Auftrag_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            // The order matters here. Field mDatabase is assigned first, then internalInitInvalidationTracker(db) runs,
            // then the callbacks' onOpen. Anything reached from the tracker or from a callback
            // therefore already finds this db stored in mDatabase.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                DB_Auftrag_Database_Impl.this.mDatabase = db;
                DB_Auftrag_Database_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = DB_Auftrag_Database_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Left empty, so no step runs after a migration. Any work that must follow a migration
            // would need to be added to this body.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before migrations run.
                // createAllTables() creates no FTS table, so with this schema the call finds
                // nothing of its own to remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the live Auftrag table with a column map built in code. RoomOpenHelper uses
            // the returned result to decide whether the open may proceed.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Initial capacity 221 equals the number of put calls below, one per column of the
                // CREATE statement in createAllTables().
                HashMap hashMap = new HashMap(221);
                // The arguments follow the DDL in createAllTables(). The boolean is true exactly where the
                // column is NOT NULL. The fourth argument is 1 only for uid, the PRIMARY KEY
                // column, and 0 elsewhere. The fifth is the DEFAULT clause text, or null when
                // there is none. A new column needs a line here matching its DDL in all of these.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // JobState shows the usual pattern for a NOT NULL column without a default: true,
                // 0 and null. SQLite rejects an insert that omits this column, because no value
                // can be filled in.
                hashMap.put("JobState", new TableInfo.Column("JobState", "INTEGER", true, 0, null, 1));
                hashMap.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, 1));
                hashMap.put("Filename", new TableInfo.Column("Filename", "TEXT", false, 0, null, 1));
                hashMap.put("Gestartet", new TableInfo.Column("Gestartet", "INTEGER", true, 0, null, 1));
                hashMap.put("Eingegangen", new TableInfo.Column("Eingegangen", "INTEGER", true, 0, null, 1));
                hashMap.put("Erhalten", new TableInfo.Column("Erhalten", "INTEGER", true, 0, null, 1));
                hashMap.put("Beendet", new TableInfo.Column("Beendet", "INTEGER", true, 0, null, 1));
                hashMap.put("Auftragsnummer", new TableInfo.Column("Auftragsnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Anrufer", new TableInfo.Column("Anrufer", "TEXT", false, 0, null, 1));
                hashMap.put("Grund", new TableInfo.Column("Grund", "TEXT", false, 0, null, 1));
                hashMap.put("GrundId", new TableInfo.Column("GrundId", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortKomplett", new TableInfo.Column("EinsatzortKomplett", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLat", new TableInfo.Column("EinsatzortLat", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLong", new TableInfo.Column("EinsatzortLong", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortName", new TableInfo.Column("EinsatzortName", "TEXT", false, 0, null, 1));
                // The key and the Column name must match the DDL identifier character for
                // character, including the ß. A transliterated spelling here would not find the
                // real column, and validation would fail.
                hashMap.put("EinsatzortStraße", new TableInfo.Column("EinsatzortStraße", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortHausnummer", new TableInfo.Column("EinsatzortHausnummer", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortPostleitzahl", new TableInfo.Column("EinsatzortPostleitzahl", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortStadt", new TableInfo.Column("EinsatzortStadt", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortBundesland", new TableInfo.Column("EinsatzortBundesland", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLand", new TableInfo.Column("EinsatzortLand", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLandCode", new TableInfo.Column("EinsatzortLandCode", "TEXT", false, 0, null, 1));
                hashMap.put("Fahrzeug", new TableInfo.Column("Fahrzeug", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugModell", new TableInfo.Column("FahrzeugModell", "TEXT", false, 0, null, 1));
                hashMap.put("FahrradModell", new TableInfo.Column("FahrradModell", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugArt", new TableInfo.Column("FahrzeugArt", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugHSN", new TableInfo.Column("FahrzeugHSN", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugTSN", new TableInfo.Column("FahrzeugTSN", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugKilometerstand", new TableInfo.Column("FahrzeugKilometerstand", "TEXT", false, 0, null, 1));
                // This is the first column with a default. The DDL text DEFAULT 0 becomes the
                // fifth argument "0", as a string, and NOT NULL becomes true. Removing the default
                // from only one of the two places makes the comparison differ.
                hashMap.put("FahrzeugSonderkennzeichen", new TableInfo.Column("FahrzeugSonderkennzeichen", "INTEGER", true, 0, "0", 1));
                hashMap.put("Kennzeichen", new TableInfo.Column("Kennzeichen", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugFarbe", new TableInfo.Column("FahrzeugFarbe", "TEXT", false, 0, null, 1));
                hashMap.put("Auftraggeber", new TableInfo.Column("Auftraggeber", "TEXT", false, 0, null, 1));
                hashMap.put("AuftraggeberId", new TableInfo.Column("AuftraggeberId", "TEXT", false, 0, null, 1));
                hashMap.put("MitgliedVorname", new TableInfo.Column("MitgliedVorname", "TEXT", false, 0, null, 1));
                hashMap.put("MitgliedNachname", new TableInfo.Column("MitgliedNachname", "TEXT", false, 0, null, 1));
                hashMap.put("Mitgliedsnummer", new TableInfo.Column("Mitgliedsnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Mitgliedstyp", new TableInfo.Column("Mitgliedstyp", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLat", new TableInfo.Column("ZielLat", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLong", new TableInfo.Column("ZielLong", "TEXT", false, 0, null, 1));
                hashMap.put("ZielAdresseKomplett", new TableInfo.Column("ZielAdresseKomplett", "TEXT", false, 0, null, 1));
                hashMap.put("ZielName", new TableInfo.Column("ZielName", "TEXT", false, 0, null, 1));
                hashMap.put("ZielStraße", new TableInfo.Column("ZielStraße", "TEXT", false, 0, null, 1));
                hashMap.put("ZielHausnummer", new TableInfo.Column("ZielHausnummer", "TEXT", false, 0, null, 1));
                hashMap.put("ZielPostleitzahl", new TableInfo.Column("ZielPostleitzahl", "TEXT", false, 0, null, 1));
                hashMap.put("ZielStadt", new TableInfo.Column("ZielStadt", "TEXT", false, 0, null, 1));
                hashMap.put("ZielBundesland", new TableInfo.Column("ZielBundesland", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLand", new TableInfo.Column("ZielLand", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLandCode", new TableInfo.Column("ZielLandCode", "TEXT", false, 0, null, 1));
                hashMap.put("Telefonnummer", new TableInfo.Column("Telefonnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Fahrer", new TableInfo.Column("Fahrer", "TEXT", false, 0, null, 1));
                hashMap.put("Einsatzfahrzeug", new TableInfo.Column("Einsatzfahrzeug", "TEXT", false, 0, null, 1));
                hashMap.put("Termin", new TableInfo.Column("Termin", "INTEGER", true, 0, null, 1));
                hashMap.put("Beschreibung", new TableInfo.Column("Beschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("Beschreibung_Neu", new TableInfo.Column("Beschreibung_Neu", "TEXT", false, 0, null, 1));
                hashMap.put("PortaBeschreibung", new TableInfo.Column("PortaBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("Schaden", new TableInfo.Column("Schaden", "TEXT", false, 0, null, 1));
                hashMap.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusDateTime", new TableInfo.Column("StatusDateTime", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusText", new TableInfo.Column("StatusText", "TEXT", false, 0, null, 1));
                hashMap.put("StatusTyp", new TableInfo.Column("StatusTyp", "TEXT", false, 0, null, 1));
                hashMap.put("StatusPortaHavaristInformiert", new TableInfo.Column("StatusPortaHavaristInformiert", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAmEinsatzort", new TableInfo.Column("StatusPortaAmEinsatzort", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtMoeglich", new TableInfo.Column("StatusPortaWeiterfahrtMoeglich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtMoeglichBergung", new TableInfo.Column("StatusPortaWeiterfahrtMoeglichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaKeineWeitereAktion", new TableInfo.Column("StatusPortaKeineWeitereAktion", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaKeineWeitereAktionBergung", new TableInfo.Column("StatusPortaKeineWeitereAktionBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtEingeschraenktMoeglich", new TableInfo.Column("StatusPortaWeiterfahrtEingeschraenktMoeglich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtEingeschraenktMoeglichBergung", new TableInfo.Column("StatusPortaWeiterfahrtEingeschraenktMoeglichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenErforderlich", new TableInfo.Column("StatusPortaAbschleppenErforderlich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenErforderlichBergung", new TableInfo.Column("StatusPortaAbschleppenErforderlichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrzeugEingestellt", new TableInfo.Column("StatusPortaFahrzeugEingestellt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaStartZweitschleppen", new TableInfo.Column("StatusPortaStartZweitschleppen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenAbgeschlossen", new TableInfo.Column("StatusPortaAbschleppenAbgeschlossen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbgeholt", new TableInfo.Column("StatusPortaAbgeholt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAufgeladen", new TableInfo.Column("StatusPortaAufgeladen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaPickupAbgeschlossen", new TableInfo.Column("StatusPortaPickupAbgeschlossen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaHavaristVorabInformiert", new TableInfo.Column("StatusPortaHavaristVorabInformiert", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradEingestellt", new TableInfo.Column("StatusPortaFahrradEingestellt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradUebergeben", new TableInfo.Column("StatusPortaFahrradUebergeben", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradInAnfahrt", new TableInfo.Column("StatusPortaFahrradInAnfahrt", "INTEGER", true, 0, null, 1));
                hashMap.put("AktuellerStandort", new TableInfo.Column("AktuellerStandort", "TEXT", false, 0, null, 1));
                hashMap.put("StatusStart", new TableInfo.Column("StatusStart", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEinsatzortAn", new TableInfo.Column("StatusEinsatzortAn", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEinsatzortAb", new TableInfo.Column("StatusEinsatzortAb", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusZielortAn", new TableInfo.Column("StatusZielortAn", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusZielortAb", new TableInfo.Column("StatusZielortAb", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEnde", new TableInfo.Column("StatusEnde", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusUpload", new TableInfo.Column("StatusUpload", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusRueckgaengig", new TableInfo.Column("StatusRueckgaengig", "INTEGER", true, 0, null, 1));
                hashMap.put("Fotos", new TableInfo.Column("Fotos", "INTEGER", true, 0, null, 1));
                hashMap.put("Einsatznotizen", new TableInfo.Column("Einsatznotizen", "INTEGER", true, 0, null, 1));
                hashMap.put("Logs", new TableInfo.Column("Logs", "TEXT", false, 0, null, 1));
                // Maut is an INTEGER column declared without NOT NULL, so it gets false here and a
                // stored NULL is allowed. Its INTEGER neighbours here are NOT NULL and reject
                // NULL.
                hashMap.put("Maut", new TableInfo.Column("Maut", "INTEGER", false, 0, null, 1));
                hashMap.put("MautInfo", new TableInfo.Column("MautInfo", "TEXT", false, 0, null, 1));
                hashMap.put("Con1", new TableInfo.Column("Con1", "INTEGER", true, 0, null, 1));
                hashMap.put("Con2", new TableInfo.Column("Con2", "INTEGER", true, 0, null, 1));
                hashMap.put("Con3", new TableInfo.Column("Con3", "INTEGER", true, 0, null, 1));
                hashMap.put("Uberstunden", new TableInfo.Column("Uberstunden", "INTEGER", true, 0, null, 1));
                hashMap.put("BesitzerId", new TableInfo.Column("BesitzerId", "TEXT", false, 0, null, 1));
                hashMap.put("AID", new TableInfo.Column("AID", "TEXT", false, 0, null, 1));
                hashMap.put("FZGRollf", new TableInfo.Column("FZGRollf", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGNeutral", new TableInfo.Column("FZGNeutral", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGAutomatik", new TableInfo.Column("FZGAutomatik", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGLang", new TableInfo.Column("FZGLang", "TEXT", false, 0, null, 1));
                hashMap.put("FZGBreit", new TableInfo.Column("FZGBreit", "TEXT", false, 0, null, 1));
                hashMap.put("FZGHoch", new TableInfo.Column("FZGHoch", "TEXT", false, 0, null, 1));
                hashMap.put("FZGZGG", new TableInfo.Column("FZGZGG", "TEXT", false, 0, null, 1));
                hashMap.put("FZGEZ", new TableInfo.Column("FZGEZ", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGFIN", new TableInfo.Column("FZGFIN", "TEXT", false, 0, null, 1));
                hashMap.put("AHLang", new TableInfo.Column("AHLang", "TEXT", false, 0, null, 1));
                hashMap.put("AHBreit", new TableInfo.Column("AHBreit", "TEXT", false, 0, null, 1));
                hashMap.put("AHHoch", new TableInfo.Column("AHHoch", "TEXT", false, 0, null, 1));
                hashMap.put("AHZGG", new TableInfo.Column("AHZGG", "TEXT", false, 0, null, 1));
                hashMap.put("AHEZ", new TableInfo.Column("AHEZ", "INTEGER", true, 0, null, 1));
                hashMap.put("AHTyp", new TableInfo.Column("AHTyp", "TEXT", false, 0, null, 1));
                hashMap.put("AHKennz", new TableInfo.Column("AHKennz", "TEXT", false, 0, null, 1));
                hashMap.put("AHRollf", new TableInfo.Column("AHRollf", "INTEGER", true, 0, null, 1));
                hashMap.put("AHHersteller", new TableInfo.Column("AHHersteller", "TEXT", false, 0, null, 1));
                hashMap.put("AHModell", new TableInfo.Column("AHModell", "TEXT", false, 0, null, 1));
                hashMap.put("AHArt", new TableInfo.Column("AHArt", "TEXT", false, 0, null, 1));
                hashMap.put("AHSonderkennzeichen", new TableInfo.Column("AHSonderkennzeichen", "INTEGER", true, 0, "0", 1));
                hashMap.put("FahrradAnhaenger", new TableInfo.Column("FahrradAnhaenger", "INTEGER", true, 0, null, 1));
                hashMap.put("Personen", new TableInfo.Column("Personen", "TEXT", false, 0, null, 1));
                hashMap.put("Unterbrochen", new TableInfo.Column("Unterbrochen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusAlt", new TableInfo.Column("StatusAlt", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtMin", new TableInfo.Column("RueckfahrtMin", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtKM", new TableInfo.Column("RueckfahrtKM", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtName", new TableInfo.Column("RueckfahrtName", "TEXT", false, 0, null, 1));
                hashMap.put("RueckfahrtLat", new TableInfo.Column("RueckfahrtLat", "TEXT", false, 0, null, 1));
                hashMap.put("RueckfahrtLong", new TableInfo.Column("RueckfahrtLong", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtMin", new TableInfo.Column("HinfahrtMin", "INTEGER", true, 0, null, 1));
                hashMap.put("HinfahrtKM", new TableInfo.Column("HinfahrtKM", "INTEGER", true, 0, null, 1));
                hashMap.put("HinfahrtName", new TableInfo.Column("HinfahrtName", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtLat", new TableInfo.Column("HinfahrtLat", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtLong", new TableInfo.Column("HinfahrtLong", "TEXT", false, 0, null, 1));
                hashMap.put("Fehlercode", new TableInfo.Column("Fehlercode", "TEXT", false, 0, null, 1));
                hashMap.put("FahrerKennung", new TableInfo.Column("FahrerKennung", "TEXT", false, 0, null, 1));
                hashMap.put("HalterKennung", new TableInfo.Column("HalterKennung", "TEXT", false, 0, null, 1));
                hashMap.put("ErfolgreichePannenhilfe", new TableInfo.Column("ErfolgreichePannenhilfe", "INTEGER", true, 0, null, 1));
                hashMap.put("SchuldfrageKennung", new TableInfo.Column("SchuldfrageKennung", "TEXT", false, 0, null, 1));
                hashMap.put("FZGRollfText", new TableInfo.Column("FZGRollfText", "TEXT", false, 0, null, 1));
                hashMap.put("ZugaenglichKennung", new TableInfo.Column("ZugaenglichKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("ZugaenglichKennungText", new TableInfo.Column("ZugaenglichKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("WartezeitKennung", new TableInfo.Column("WartezeitKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("WartezeitKennungText", new TableInfo.Column("WartezeitKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("BergungKennung", new TableInfo.Column("BergungKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("BergungKennungText", new TableInfo.Column("BergungKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("SonstigeBemerkungen", new TableInfo.Column("SonstigeBemerkungen", "TEXT", false, 0, null, 1));
                hashMap.put("FahrerKennungName", new TableInfo.Column("FahrerKennungName", "TEXT", false, 0, null, 1));
                hashMap.put("HalterKennungName", new TableInfo.Column("HalterKennungName", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftragArt", new TableInfo.Column("PortaAuftragArt", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftragTyp", new TableInfo.Column("PortaAuftragTyp", "TEXT", false, 0, null, 1));
                hashMap.put("ErfolgreichePannenhilfeText", new TableInfo.Column("ErfolgreichePannenhilfeText", "TEXT", false, 0, null, 1));
                // In this run of INTEGER columns (five *Zeit columns and UnterschriftFehltGrund),
                // each is NOT NULL with DEFAULT 0, so each line has true and "0". An insert may
                // leave these columns out, and SQLite then stores 0.
                hashMap.put("ErfolgreichePannenhilfeZeit", new TableInfo.Column("ErfolgreichePannenhilfeZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("FZGRollfZeit", new TableInfo.Column("FZGRollfZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("WartezeitZeit", new TableInfo.Column("WartezeitZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZugaenglichZeit", new TableInfo.Column("ZugaenglichZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("BergungZeit", new TableInfo.Column("BergungZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("UnterschriftFehltGrund", new TableInfo.Column("UnterschriftFehltGrund", "INTEGER", true, 0, "0", 1));
                hashMap.put("UnterschriftRolle", new TableInfo.Column("UnterschriftRolle", "TEXT", false, 0, null, 1));
                hashMap.put("UnterschriftRolleName", new TableInfo.Column("UnterschriftRolleName", "TEXT", false, 0, null, 1));
                hashMap.put("UnterschriftRolleVorName", new TableInfo.Column("UnterschriftRolleVorName", "TEXT", false, 0, null, 1));
                hashMap.put("Starthilfe", new TableInfo.Column("Starthilfe", "INTEGER", true, 0, "0", 1));
                hashMap.put("TBUpload", new TableInfo.Column("TBUpload", "INTEGER", true, 0, "0", 1));
                hashMap.put("Beschaedigungsrisiko", new TableInfo.Column("Beschaedigungsrisiko", "INTEGER", true, 0, "0", 1));
                hashMap.put("NaechsteWerkstatt", new TableInfo.Column("NaechsteWerkstatt", "INTEGER", true, 0, "0", 1));
                hashMap.put("Radschrauben", new TableInfo.Column("Radschrauben", "INTEGER", true, 0, "0", 1));
                hashMap.put("Schadensfrei", new TableInfo.Column("Schadensfrei", "INTEGER", true, 0, "0", 1));
                hashMap.put("DokumentierteVorschaeden", new TableInfo.Column("DokumentierteVorschaeden", "INTEGER", true, 0, "0", 1));
                hashMap.put("Abtretung", new TableInfo.Column("Abtretung", "INTEGER", true, 0, "0", 1));
                hashMap.put("Vorsteuerabzugsberechtigt", new TableInfo.Column("Vorsteuerabzugsberechtigt", "INTEGER", true, 0, "0", 1));
                hashMap.put("WeiterOhneKunde", new TableInfo.Column("WeiterOhneKunde", "INTEGER", true, 0, "0", 1));
                hashMap.put("DatenVollstaendigErfasst", new TableInfo.Column("DatenVollstaendigErfasst", "INTEGER", true, 0, "0", 1));
                hashMap.put("Schadenursache", new TableInfo.Column("Schadenursache", "TEXT", false, 0, null, 1));
                hashMap.put("AuftragLA", new TableInfo.Column("AuftragLA", "TEXT", false, 0, null, 1));
                hashMap.put("PortaHilfeart", new TableInfo.Column("PortaHilfeart", "TEXT", false, 0, null, 1));
                hashMap.put("Storno", new TableInfo.Column("Storno", "INTEGER", true, 0, "0", 1));
                hashMap.put("Fehlfahrt", new TableInfo.Column("Fehlfahrt", "INTEGER", true, 0, "0", 1));
                hashMap.put("Unterschrift", new TableInfo.Column("Unterschrift", "TEXT", false, 0, null, 1));
                // For a TEXT default, the fifth argument keeps the SQL quotes, '{}' and not {},
                // exactly as written in the DDL. The column also allows NULL: an insert that omits
                // it stores '{}', while an explicit NULL is kept as NULL.
                hashMap.put("SFotoHash", new TableInfo.Column("SFotoHash", "TEXT", false, 0, "'{}'", 1));
                // Same rule as SFotoHash, but with the quoted default '[]'. PortaHashBelege below
                // follows the same pattern.
                hashMap.put("PortaHash", new TableInfo.Column("PortaHash", "TEXT", false, 0, "'[]'", 1));
                hashMap.put("UnterschriftFotoNr", new TableInfo.Column("UnterschriftFotoNr", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftraggeber", new TableInfo.Column("PortaAuftraggeber", "TEXT", false, 0, null, 1));
                hashMap.put("PortaHashBelege", new TableInfo.Column("PortaHashBelege", "TEXT", false, 0, "'[]'", 1));
                hashMap.put("ZusatzPZeit", new TableInfo.Column("ZusatzPZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZusatzPText", new TableInfo.Column("ZusatzPText", "TEXT", false, 0, null, 1));
                hashMap.put("ZusatzEZeit", new TableInfo.Column("ZusatzEZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZusatzEText", new TableInfo.Column("ZusatzEText", "TEXT", false, 0, null, 1));
                hashMap.put("LeistungsnehmerArt", new TableInfo.Column("LeistungsnehmerArt", "TEXT", false, 0, null, 1));
                hashMap.put("PlusMitglied", new TableInfo.Column("PlusMitglied", "INTEGER", true, 0, "0", 1));
                hashMap.put("WichtigeInfo", new TableInfo.Column("WichtigeInfo", "TEXT", false, 0, null, 1));
                hashMap.put("WichtigeInfoState", new TableInfo.Column("WichtigeInfoState", "INTEGER", true, 0, "0", 1));
                hashMap.put("Festpreis", new TableInfo.Column("Festpreis", "TEXT", false, 0, null, 1));
                hashMap.put("TransportKM", new TableInfo.Column("TransportKM", "TEXT", false, 0, null, 1));
                // Zweitschleppen sits among columns that carry DEFAULT 0 but has no default
                // itself. An insert that omits it fails on NOT NULL instead of storing 0.
                hashMap.put("Zweitschleppen", new TableInfo.Column("Zweitschleppen", "INTEGER", true, 0, null, 1));
                hashMap.put("AnzahlKinderFahrraeder", new TableInfo.Column("AnzahlKinderFahrraeder", "INTEGER", true, 0, null, 1));
                hashMap.put("AnzahlPersonenU14", new TableInfo.Column("AnzahlPersonenU14", "INTEGER", true, 0, null, 1));
                hashMap.put("ErsatzFahrradschlauchAnzahl", new TableInfo.Column("ErsatzFahrradschlauchAnzahl", "INTEGER", true, 0, "0", 1));
                hashMap.put("ErsatzFahrradschlauchBeschreibung", new TableInfo.Column("ErsatzFahrradschlauchBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErsatzFahrradventielAnzahl", new TableInfo.Column("ErsatzFahrradventielAnzahl", "INTEGER", true, 0, "0", 1));
                hashMap.put("ErsatzFahrradventielBeschreibung", new TableInfo.Column("ErsatzFahrradventielBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErsatzFahrradketteGewechselt", new TableInfo.Column("ErsatzFahrradketteGewechselt", "INTEGER", true, 0, null, 1));
                hashMap.put("ErsatzFahrradketteGewechseltBeschreibung", new TableInfo.Column("ErsatzFahrradketteGewechseltBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErinnerungFotos", new TableInfo.Column("ErinnerungFotos", "INTEGER", true, 0, null, 1));
                hashMap.put("ErinnerungFotosZeit", new TableInfo.Column("ErinnerungFotosZeit", "INTEGER", true, 0, null, 1));
                hashMap.put("ErinnerungFotosAnzahl", new TableInfo.Column("ErinnerungFotosAnzahl", "INTEGER", true, 0, null, 1));
                hashMap.put("StandortId", new TableInfo.Column("StandortId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzGesetzt", new TableInfo.Column("AufStandplatzGesetzt", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzStart", new TableInfo.Column("AufStandplatzStart", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzEnde", new TableInfo.Column("AufStandplatzEnde", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzStandort", new TableInfo.Column("AufStandplatzStandort", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStandortId", new TableInfo.Column("AufStandplatzStandortId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStellplatz", new TableInfo.Column("AufStandplatzStellplatz", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStellplatzId", new TableInfo.Column("AufStandplatzStellplatzId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzSichergestellt", new TableInfo.Column("AufStandplatzSichergestellt", "INTEGER", true, 0, null, 1));
                // This column is declared REAL, so the type string here must be REAL too. Changing
                // its storage type means editing the DDL and this line together.
                hashMap.put("AufStandplatzVerwarngeld", new TableInfo.Column("AufStandplatzVerwarngeld", "REAL", true, 0, null, 1));
                hashMap.put("StatusViaRest", new TableInfo.Column("StatusViaRest", "INTEGER", true, 0, null, 1));
                hashMap.put("PortaPrio", new TableInfo.Column("PortaPrio", "INTEGER", true, 0, null, 1));
                hashMap.put("PortaTerminEdit", new TableInfo.Column("PortaTerminEdit", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices, which matches the DDL.
                // It declares neither.
                TableInfo expected = new TableInfo("Auftrag", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table's actual columns, foreign keys and indices from db. If Auftrag
                // does not exist, the result has no columns, cannot equal the 221-column
                // expectation, and the invalid branch is taken.
                TableInfo existing = TableInfo.read(db, "Auftrag");
                // Both sides hold their columns in maps keyed by name, so the physical column
                // order in the table does not affect the comparison. A column that differs in
                // type, nullability or primary-key position makes the result false.
                if (expected.equals(existing)) {
                    // On success the result carries no message.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table, then the model class in parentheses, and prints the
                // expected and found table descriptions one after the other. A mismatch can be
                // traced by comparing the two dumps column by column.
                return new RoomOpenHelper.ValidationResult(false, "Auftrag(de.zendalix.ade.Database.model.DB_Model_Auftrag).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "dfd47e08edfe0662362790d42a4a6ca7", "9f42fe7e837c9f9c03b937db1fbe2103");
        // The helper built above is attached to a builder seeded from config.context and config.name.
        // The result is handed to config.sqliteOpenHelperFactory.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        // The factory from config decides which SQLite implementation opens the file. This method
        // only supplies the context, the name and the RoomOpenHelper callback.
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    /**
     * No auto-migrations are declared. The map of spec instances is not read, and a new empty list
     * is returned on each call.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    /**
     * Empty for the same reason as getAutoMigrations(): no AutoMigrationSpec class has to be
     * supplied when the database is built.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * The map has exactly one entry, keyed by the AuftragDao interface class, with the value taken
     * from AuftragDaoImpl.getRequiredConverters(). A second DAO type would need its own entry here.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The map is returned as built, without copying, so the caller receives this new instance.
        HashMap hashMap = new HashMap();
        hashMap.put(DB_Auftrag_Database.AuftragDao.class, de.zendalix.ade.Database.database.AuftragDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
