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
 * Room database class for the single table Auftrag. The schema is written out twice: once as the
 * CREATE TABLE text in a(), and once as the expected column map in g(). Both must change together.
 * The first string passed after the callback object must also stay equal to the value written into
 * room_master_table in a().
 */
public final class DB_Auftrag_Database_Impl extends DB_Auftrag_Database {
    /**
     * Volatile is required for the double-checked locking in getAuftragDao(). Without it, another
     * thread could see a non-null reference before the AuftragDaoImpl constructor has finished.
     */
    private volatile DB_Auftrag_Database.AuftragDao auftragDao;

    /**
     * Lazily creates exactly one AuftragDaoImpl per database instance. Once the field is set,
     * callers take the unlocked fast path and never contend for the monitor.
     */
    @Override
    public DB_Auftrag_Database.AuftragDao getAuftragDao() {
        if (auftragDao != null) {
            return auftragDao;
        } else {
            synchronized(this) {
                // Second null check under the lock. Two threads can both pass the unlocked check
                // above, and only the first one to enter may construct the DAO. Otherwise the
                // second would overwrite the first and callers would hold different DAO objects.
                if(auftragDao == null) {
                    auftragDao = new de.zendalix.ade.Database.database.AuftragDaoImpl(this);
                }
                return auftragDao;
            }
        }
    }

    /**
     * The table name array lists only Auftrag, the one table created in a(). A table added to the
     * CREATE statements would need its name added here as well. Both maps are created empty with
     * capacity 0.
     */
    @Override
    protected androidx.room.c_2 g() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new androidx.room.c_2(this, map, map2, new String[]{"Auftrag"});
    }

    /**
     * Builds the open helper from config. The anonymous callback object creates, drops, opens and
     * checks the Auftrag table. The builder at the end copies config.a and config.b and attaches
     * the helper built here.
     */
    @Override
    protected j0.h_2 h(f0.f_2 config) {
        s_2 roomOpenHelper = new s_2(config, new s_2.b_2(60) {
            @Override
            public void a(j0.g_2 db) {
                // Columns declared NOT NULL without a DEFAULT must get a value on every insert, or
                // SQLite rejects the row. Only the columns carrying DEFAULT 0, '{}' or '[]' may be
                // left out of an insert. Every column here has an entry in g() with the same name,
                // type, nullability and default text, so edit both places together.
                db.v("CREATE TABLE IF NOT EXISTS `Auftrag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `JobState` INTEGER NOT NULL, `Id` TEXT, `Filename` TEXT, `Gestartet` INTEGER NOT NULL, `Eingegangen` INTEGER NOT NULL, `Erhalten` INTEGER NOT NULL, `Beendet` INTEGER NOT NULL, `Auftragsnummer` TEXT, `Anrufer` TEXT, `Grund` TEXT, `GrundId` TEXT, `EinsatzortKomplett` TEXT, `EinsatzortLat` TEXT, `EinsatzortLong` TEXT, `EinsatzortName` TEXT, `EinsatzortStraße` TEXT, `EinsatzortHausnummer` TEXT, `EinsatzortPostleitzahl` TEXT, `EinsatzortStadt` TEXT, `EinsatzortBundesland` TEXT, `EinsatzortLand` TEXT, `EinsatzortLandCode` TEXT, `Fahrzeug` TEXT, `FahrzeugModell` TEXT, `FahrradModell` TEXT, `FahrzeugArt` TEXT, `FahrzeugHSN` TEXT, `FahrzeugTSN` TEXT, `FahrzeugKilometerstand` TEXT, `FahrzeugSonderkennzeichen` INTEGER NOT NULL DEFAULT 0, `Kennzeichen` TEXT, `FahrzeugFarbe` TEXT, `Auftraggeber` TEXT, `AuftraggeberId` TEXT, `MitgliedVorname` TEXT, `MitgliedNachname` TEXT, `Mitgliedsnummer` TEXT, `Mitgliedstyp` TEXT, `ZielLat` TEXT, `ZielLong` TEXT, `ZielAdresseKomplett` TEXT, `ZielName` TEXT, `ZielStraße` TEXT, `ZielHausnummer` TEXT, `ZielPostleitzahl` TEXT, `ZielStadt` TEXT, `ZielBundesland` TEXT, `ZielLand` TEXT, `ZielLandCode` TEXT, `Telefonnummer` TEXT, `Fahrer` TEXT, `Einsatzfahrzeug` TEXT, `Termin` INTEGER NOT NULL, `Beschreibung` TEXT, `Beschreibung_Neu` TEXT, `PortaBeschreibung` TEXT, `Schaden` TEXT, `Status` INTEGER NOT NULL, `StatusDateTime` INTEGER NOT NULL, `StatusText` TEXT, `StatusTyp` TEXT, `StatusPortaHavaristInformiert` INTEGER NOT NULL, `StatusPortaAmEinsatzort` INTEGER NOT NULL, `StatusPortaWeiterfahrtMoeglich` INTEGER NOT NULL, `StatusPortaWeiterfahrtMoeglichBergung` INTEGER NOT NULL, `StatusPortaKeineWeitereAktion` INTEGER NOT NULL, `StatusPortaKeineWeitereAktionBergung` INTEGER NOT NULL, `StatusPortaWeiterfahrtEingeschraenktMoeglich` INTEGER NOT NULL, `StatusPortaWeiterfahrtEingeschraenktMoeglichBergung` INTEGER NOT NULL, `StatusPortaAbschleppenErforderlich` INTEGER NOT NULL, `StatusPortaAbschleppenErforderlichBergung` INTEGER NOT NULL, `StatusPortaFahrzeugEingestellt` INTEGER NOT NULL, `StatusPortaStartZweitschleppen` INTEGER NOT NULL, `StatusPortaAbschleppenAbgeschlossen` INTEGER NOT NULL, `StatusPortaAbgeholt` INTEGER NOT NULL, `StatusPortaAufgeladen` INTEGER NOT NULL, `StatusPortaPickupAbgeschlossen` INTEGER NOT NULL, `StatusPortaHavaristVorabInformiert` INTEGER NOT NULL, `StatusPortaFahrradEingestellt` INTEGER NOT NULL, `StatusPortaFahrradUebergeben` INTEGER NOT NULL, `StatusPortaFahrradInAnfahrt` INTEGER NOT NULL, `AktuellerStandort` TEXT, `StatusStart` INTEGER NOT NULL, `StatusEinsatzortAn` INTEGER NOT NULL, `StatusEinsatzortAb` INTEGER NOT NULL, `StatusZielortAn` INTEGER NOT NULL, `StatusZielortAb` INTEGER NOT NULL, `StatusEnde` INTEGER NOT NULL, `StatusUpload` INTEGER NOT NULL, `StatusRueckgaengig` INTEGER NOT NULL, `Fotos` INTEGER NOT NULL, `Einsatznotizen` INTEGER NOT NULL, `Logs` TEXT, `Maut` INTEGER, `MautInfo` TEXT, `Con1` INTEGER NOT NULL, `Con2` INTEGER NOT NULL, `Con3` INTEGER NOT NULL, `Uberstunden` INTEGER NOT NULL, `BesitzerId` TEXT, `AID` TEXT, `FZGRollf` INTEGER NOT NULL, `FZGNeutral` INTEGER NOT NULL, `FZGAutomatik` INTEGER NOT NULL, `FZGLang` TEXT, `FZGBreit` TEXT, `FZGHoch` TEXT, `FZGZGG` TEXT, `FZGEZ` INTEGER NOT NULL, `FZGFIN` TEXT, `AHLang` TEXT, `AHBreit` TEXT, `AHHoch` TEXT, `AHZGG` TEXT, `AHEZ` INTEGER NOT NULL, `AHTyp` TEXT, `AHKennz` TEXT, `AHRollf` INTEGER NOT NULL, `AHHersteller` TEXT, `AHModell` TEXT, `AHArt` TEXT, `AHSonderkennzeichen` INTEGER NOT NULL DEFAULT 0, `FahrradAnhaenger` INTEGER NOT NULL, `Personen` TEXT, `Unterbrochen` INTEGER NOT NULL, `StatusAlt` INTEGER NOT NULL, `RueckfahrtMin` INTEGER NOT NULL, `RueckfahrtKM` INTEGER NOT NULL, `RueckfahrtName` TEXT, `RueckfahrtLat` TEXT, `RueckfahrtLong` TEXT, `HinfahrtMin` INTEGER NOT NULL, `HinfahrtKM` INTEGER NOT NULL, `HinfahrtName` TEXT, `HinfahrtLat` TEXT, `HinfahrtLong` TEXT, `Fehlercode` TEXT, `FahrerKennung` TEXT, `HalterKennung` TEXT, `ErfolgreichePannenhilfe` INTEGER NOT NULL, `SchuldfrageKennung` TEXT, `FZGRollfText` TEXT, `ZugaenglichKennung` INTEGER NOT NULL, `ZugaenglichKennungText` TEXT, `WartezeitKennung` INTEGER NOT NULL, `WartezeitKennungText` TEXT, `BergungKennung` INTEGER NOT NULL, `BergungKennungText` TEXT, `SonstigeBemerkungen` TEXT, `FahrerKennungName` TEXT, `HalterKennungName` TEXT, `PortaAuftragArt` TEXT, `PortaAuftragTyp` TEXT, `ErfolgreichePannenhilfeText` TEXT, `ErfolgreichePannenhilfeZeit` INTEGER NOT NULL DEFAULT 0, `FZGRollfZeit` INTEGER NOT NULL DEFAULT 0, `WartezeitZeit` INTEGER NOT NULL DEFAULT 0, `ZugaenglichZeit` INTEGER NOT NULL DEFAULT 0, `BergungZeit` INTEGER NOT NULL DEFAULT 0, `UnterschriftFehltGrund` INTEGER NOT NULL DEFAULT 0, `UnterschriftRolle` TEXT, `UnterschriftRolleName` TEXT, `UnterschriftRolleVorName` TEXT, `Starthilfe` INTEGER NOT NULL DEFAULT 0, `TBUpload` INTEGER NOT NULL DEFAULT 0, `Beschaedigungsrisiko` INTEGER NOT NULL DEFAULT 0, `NaechsteWerkstatt` INTEGER NOT NULL DEFAULT 0, `Radschrauben` INTEGER NOT NULL DEFAULT 0, `Schadensfrei` INTEGER NOT NULL DEFAULT 0, `DokumentierteVorschaeden` INTEGER NOT NULL DEFAULT 0, `Abtretung` INTEGER NOT NULL DEFAULT 0, `Vorsteuerabzugsberechtigt` INTEGER NOT NULL DEFAULT 0, `WeiterOhneKunde` INTEGER NOT NULL DEFAULT 0, `DatenVollstaendigErfasst` INTEGER NOT NULL DEFAULT 0, `Schadenursache` TEXT, `AuftragLA` TEXT, `PortaHilfeart` TEXT, `Storno` INTEGER NOT NULL DEFAULT 0, `Fehlfahrt` INTEGER NOT NULL DEFAULT 0, `Unterschrift` TEXT, `SFotoHash` TEXT DEFAULT '{}', `PortaHash` TEXT DEFAULT '[]', `UnterschriftFotoNr` TEXT, `PortaAuftraggeber` TEXT, `PortaHashBelege` TEXT DEFAULT '[]', `ZusatzPZeit` INTEGER NOT NULL DEFAULT 0, `ZusatzPText` TEXT, `ZusatzEZeit` INTEGER NOT NULL DEFAULT 0, `ZusatzEText` TEXT, `LeistungsnehmerArt` TEXT, `PlusMitglied` INTEGER NOT NULL DEFAULT 0, `WichtigeInfo` TEXT, `WichtigeInfoState` INTEGER NOT NULL DEFAULT 0, `Festpreis` TEXT, `TransportKM` TEXT, `Zweitschleppen` INTEGER NOT NULL, `AnzahlKinderFahrraeder` INTEGER NOT NULL, `AnzahlPersonenU14` INTEGER NOT NULL, `ErsatzFahrradschlauchAnzahl` INTEGER NOT NULL DEFAULT 0, `ErsatzFahrradschlauchBeschreibung` TEXT, `ErsatzFahrradventielAnzahl` INTEGER NOT NULL DEFAULT 0, `ErsatzFahrradventielBeschreibung` TEXT, `ErsatzFahrradketteGewechselt` INTEGER NOT NULL, `ErsatzFahrradketteGewechseltBeschreibung` TEXT, `ErinnerungFotos` INTEGER NOT NULL, `ErinnerungFotosZeit` INTEGER NOT NULL, `ErinnerungFotosAnzahl` INTEGER NOT NULL, `StandortId` TEXT, `AufStandplatzGesetzt` INTEGER NOT NULL, `AufStandplatzStart` INTEGER NOT NULL, `AufStandplatzEnde` INTEGER NOT NULL, `AufStandplatzStandort` TEXT, `AufStandplatzStandortId` TEXT, `AufStandplatzStellplatz` TEXT, `AufStandplatzStellplatzId` TEXT, `AufStandplatzSichergestellt` INTEGER NOT NULL, `AufStandplatzVerwarngeld` REAL NOT NULL, `StatusViaRest` INTEGER NOT NULL, `PortaPrio` INTEGER NOT NULL, `PortaTerminEdit` INTEGER NOT NULL)");
                // IF NOT EXISTS lets a() run against a database where the table is already present
                // without failing.
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row uses a fixed id, so the table keeps at most one row. INSERT OR REPLACE
                // overwrites that row instead of failing on the primary key when a() runs again.
                // The quoted string must equal the first string passed to s_2 after the callback
                // object.
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfd47e08edfe0662362790d42a4a6ca7')");
            }

            // Drops the table before notifying the callbacks, so each callback's b sees the
            // database without Auftrag.
            @Override
            public void b(j0.g_2 db) {
                db.v("DROP TABLE IF EXISTS `Auftrag`");
                // The callback list h may be null. In that case no callback runs and the drop
                // still happens.
                List callbacks = DB_Auftrag_Database_Impl.this.h;
                if (callbacks != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) callbacks) {
                        callback.b(db);
                    }
                }
            }

            // Creates nothing itself. It only passes db to each registered callback's a.
            @Override
            public void c(j0.g_2 db) {
                // Same null rule as in b(): a null list means no callbacks are called.
                List callbacks = DB_Auftrag_Database_Impl.this.h;
                if (callbacks != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) callbacks) {
                        callback.a(db);
                    }
                }
            }

            // The order matters here. Field a is assigned first, then u(db) runs, then the
            // callbacks' c. Anything reached from u or from a callback therefore already finds
            // this db stored in a.
            @Override
            public void d(j0.g_2 db) {
                DB_Auftrag_Database_Impl.this.a = db;
                DB_Auftrag_Database_Impl.this.u(db);
                List callbacks = DB_Auftrag_Database_Impl.this.h;
                if (callbacks != null) {
                    for (q_2.b_2 callback : (List<q_2.b_2>) callbacks) {
                        callback.c(db);
                    }
                }
            }

            // Does nothing. No step of the other callbacks depends on it.
            @Override
            public void e(j0.g_2 db) {

            }

            @Override
            public void f(j0.g_2 db) {
                h0.b_2.a(db);
            }

            // Builds the expected description of Auftrag and compares it with the one obtained
            // from db. On a match it returns true with a null message. On a mismatch it returns
            // false with a message listing both descriptions.
            @Override
            public s_2.c_2 g(j0.g_2 db) {
                // Initial capacity 221 equals the number of put calls below, one per column of the
                // CREATE statement in a().
                HashMap hashMap = new HashMap(221);
                // The arguments follow the DDL in a(). The boolean is true exactly where the
                // column is NOT NULL. The fourth argument is 1 only for uid, the PRIMARY KEY
                // column, and 0 elsewhere. The fifth is the DEFAULT clause text, or null when
                // there is none. A new column needs a line here matching its DDL in all of these.
                hashMap.put("uid", new h0.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("JobState", new h0.d_2.a_2("JobState", "INTEGER", true, 0, null, 1));
                hashMap.put("Id", new h0.d_2.a_2("Id", "TEXT", false, 0, null, 1));
                hashMap.put("Filename", new h0.d_2.a_2("Filename", "TEXT", false, 0, null, 1));
                hashMap.put("Gestartet", new h0.d_2.a_2("Gestartet", "INTEGER", true, 0, null, 1));
                hashMap.put("Eingegangen", new h0.d_2.a_2("Eingegangen", "INTEGER", true, 0, null, 1));
                hashMap.put("Erhalten", new h0.d_2.a_2("Erhalten", "INTEGER", true, 0, null, 1));
                hashMap.put("Beendet", new h0.d_2.a_2("Beendet", "INTEGER", true, 0, null, 1));
                hashMap.put("Auftragsnummer", new h0.d_2.a_2("Auftragsnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Anrufer", new h0.d_2.a_2("Anrufer", "TEXT", false, 0, null, 1));
                hashMap.put("Grund", new h0.d_2.a_2("Grund", "TEXT", false, 0, null, 1));
                hashMap.put("GrundId", new h0.d_2.a_2("GrundId", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortKomplett", new h0.d_2.a_2("EinsatzortKomplett", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLat", new h0.d_2.a_2("EinsatzortLat", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLong", new h0.d_2.a_2("EinsatzortLong", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortName", new h0.d_2.a_2("EinsatzortName", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortStraße", new h0.d_2.a_2("EinsatzortStraße", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortHausnummer", new h0.d_2.a_2("EinsatzortHausnummer", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortPostleitzahl", new h0.d_2.a_2("EinsatzortPostleitzahl", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortStadt", new h0.d_2.a_2("EinsatzortStadt", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortBundesland", new h0.d_2.a_2("EinsatzortBundesland", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLand", new h0.d_2.a_2("EinsatzortLand", "TEXT", false, 0, null, 1));
                hashMap.put("EinsatzortLandCode", new h0.d_2.a_2("EinsatzortLandCode", "TEXT", false, 0, null, 1));
                hashMap.put("Fahrzeug", new h0.d_2.a_2("Fahrzeug", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugModell", new h0.d_2.a_2("FahrzeugModell", "TEXT", false, 0, null, 1));
                hashMap.put("FahrradModell", new h0.d_2.a_2("FahrradModell", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugArt", new h0.d_2.a_2("FahrzeugArt", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugHSN", new h0.d_2.a_2("FahrzeugHSN", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugTSN", new h0.d_2.a_2("FahrzeugTSN", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugKilometerstand", new h0.d_2.a_2("FahrzeugKilometerstand", "TEXT", false, 0, null, 1));
                // Default "0" here matches DEFAULT 0 in the DDL. A column whose DEFAULT is added
                // or removed in one place but not the other makes the descriptions differ.
                hashMap.put("FahrzeugSonderkennzeichen", new h0.d_2.a_2("FahrzeugSonderkennzeichen", "INTEGER", true, 0, "0", 1));
                hashMap.put("Kennzeichen", new h0.d_2.a_2("Kennzeichen", "TEXT", false, 0, null, 1));
                hashMap.put("FahrzeugFarbe", new h0.d_2.a_2("FahrzeugFarbe", "TEXT", false, 0, null, 1));
                hashMap.put("Auftraggeber", new h0.d_2.a_2("Auftraggeber", "TEXT", false, 0, null, 1));
                hashMap.put("AuftraggeberId", new h0.d_2.a_2("AuftraggeberId", "TEXT", false, 0, null, 1));
                hashMap.put("MitgliedVorname", new h0.d_2.a_2("MitgliedVorname", "TEXT", false, 0, null, 1));
                hashMap.put("MitgliedNachname", new h0.d_2.a_2("MitgliedNachname", "TEXT", false, 0, null, 1));
                hashMap.put("Mitgliedsnummer", new h0.d_2.a_2("Mitgliedsnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Mitgliedstyp", new h0.d_2.a_2("Mitgliedstyp", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLat", new h0.d_2.a_2("ZielLat", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLong", new h0.d_2.a_2("ZielLong", "TEXT", false, 0, null, 1));
                hashMap.put("ZielAdresseKomplett", new h0.d_2.a_2("ZielAdresseKomplett", "TEXT", false, 0, null, 1));
                hashMap.put("ZielName", new h0.d_2.a_2("ZielName", "TEXT", false, 0, null, 1));
                hashMap.put("ZielStraße", new h0.d_2.a_2("ZielStraße", "TEXT", false, 0, null, 1));
                hashMap.put("ZielHausnummer", new h0.d_2.a_2("ZielHausnummer", "TEXT", false, 0, null, 1));
                hashMap.put("ZielPostleitzahl", new h0.d_2.a_2("ZielPostleitzahl", "TEXT", false, 0, null, 1));
                hashMap.put("ZielStadt", new h0.d_2.a_2("ZielStadt", "TEXT", false, 0, null, 1));
                hashMap.put("ZielBundesland", new h0.d_2.a_2("ZielBundesland", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLand", new h0.d_2.a_2("ZielLand", "TEXT", false, 0, null, 1));
                hashMap.put("ZielLandCode", new h0.d_2.a_2("ZielLandCode", "TEXT", false, 0, null, 1));
                hashMap.put("Telefonnummer", new h0.d_2.a_2("Telefonnummer", "TEXT", false, 0, null, 1));
                hashMap.put("Fahrer", new h0.d_2.a_2("Fahrer", "TEXT", false, 0, null, 1));
                hashMap.put("Einsatzfahrzeug", new h0.d_2.a_2("Einsatzfahrzeug", "TEXT", false, 0, null, 1));
                hashMap.put("Termin", new h0.d_2.a_2("Termin", "INTEGER", true, 0, null, 1));
                hashMap.put("Beschreibung", new h0.d_2.a_2("Beschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("Beschreibung_Neu", new h0.d_2.a_2("Beschreibung_Neu", "TEXT", false, 0, null, 1));
                hashMap.put("PortaBeschreibung", new h0.d_2.a_2("PortaBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("Schaden", new h0.d_2.a_2("Schaden", "TEXT", false, 0, null, 1));
                hashMap.put("Status", new h0.d_2.a_2("Status", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusDateTime", new h0.d_2.a_2("StatusDateTime", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusText", new h0.d_2.a_2("StatusText", "TEXT", false, 0, null, 1));
                hashMap.put("StatusTyp", new h0.d_2.a_2("StatusTyp", "TEXT", false, 0, null, 1));
                hashMap.put("StatusPortaHavaristInformiert", new h0.d_2.a_2("StatusPortaHavaristInformiert", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAmEinsatzort", new h0.d_2.a_2("StatusPortaAmEinsatzort", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtMoeglich", new h0.d_2.a_2("StatusPortaWeiterfahrtMoeglich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtMoeglichBergung", new h0.d_2.a_2("StatusPortaWeiterfahrtMoeglichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaKeineWeitereAktion", new h0.d_2.a_2("StatusPortaKeineWeitereAktion", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaKeineWeitereAktionBergung", new h0.d_2.a_2("StatusPortaKeineWeitereAktionBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtEingeschraenktMoeglich", new h0.d_2.a_2("StatusPortaWeiterfahrtEingeschraenktMoeglich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaWeiterfahrtEingeschraenktMoeglichBergung", new h0.d_2.a_2("StatusPortaWeiterfahrtEingeschraenktMoeglichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenErforderlich", new h0.d_2.a_2("StatusPortaAbschleppenErforderlich", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenErforderlichBergung", new h0.d_2.a_2("StatusPortaAbschleppenErforderlichBergung", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrzeugEingestellt", new h0.d_2.a_2("StatusPortaFahrzeugEingestellt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaStartZweitschleppen", new h0.d_2.a_2("StatusPortaStartZweitschleppen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbschleppenAbgeschlossen", new h0.d_2.a_2("StatusPortaAbschleppenAbgeschlossen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAbgeholt", new h0.d_2.a_2("StatusPortaAbgeholt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaAufgeladen", new h0.d_2.a_2("StatusPortaAufgeladen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaPickupAbgeschlossen", new h0.d_2.a_2("StatusPortaPickupAbgeschlossen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaHavaristVorabInformiert", new h0.d_2.a_2("StatusPortaHavaristVorabInformiert", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradEingestellt", new h0.d_2.a_2("StatusPortaFahrradEingestellt", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradUebergeben", new h0.d_2.a_2("StatusPortaFahrradUebergeben", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusPortaFahrradInAnfahrt", new h0.d_2.a_2("StatusPortaFahrradInAnfahrt", "INTEGER", true, 0, null, 1));
                hashMap.put("AktuellerStandort", new h0.d_2.a_2("AktuellerStandort", "TEXT", false, 0, null, 1));
                hashMap.put("StatusStart", new h0.d_2.a_2("StatusStart", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEinsatzortAn", new h0.d_2.a_2("StatusEinsatzortAn", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEinsatzortAb", new h0.d_2.a_2("StatusEinsatzortAb", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusZielortAn", new h0.d_2.a_2("StatusZielortAn", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusZielortAb", new h0.d_2.a_2("StatusZielortAb", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusEnde", new h0.d_2.a_2("StatusEnde", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusUpload", new h0.d_2.a_2("StatusUpload", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusRueckgaengig", new h0.d_2.a_2("StatusRueckgaengig", "INTEGER", true, 0, null, 1));
                hashMap.put("Fotos", new h0.d_2.a_2("Fotos", "INTEGER", true, 0, null, 1));
                hashMap.put("Einsatznotizen", new h0.d_2.a_2("Einsatznotizen", "INTEGER", true, 0, null, 1));
                hashMap.put("Logs", new h0.d_2.a_2("Logs", "TEXT", false, 0, null, 1));
                // Maut is the only INTEGER column without NOT NULL, hence false here. The Java
                // field mapped to it must accept null.
                hashMap.put("Maut", new h0.d_2.a_2("Maut", "INTEGER", false, 0, null, 1));
                hashMap.put("MautInfo", new h0.d_2.a_2("MautInfo", "TEXT", false, 0, null, 1));
                hashMap.put("Con1", new h0.d_2.a_2("Con1", "INTEGER", true, 0, null, 1));
                hashMap.put("Con2", new h0.d_2.a_2("Con2", "INTEGER", true, 0, null, 1));
                hashMap.put("Con3", new h0.d_2.a_2("Con3", "INTEGER", true, 0, null, 1));
                hashMap.put("Uberstunden", new h0.d_2.a_2("Uberstunden", "INTEGER", true, 0, null, 1));
                hashMap.put("BesitzerId", new h0.d_2.a_2("BesitzerId", "TEXT", false, 0, null, 1));
                hashMap.put("AID", new h0.d_2.a_2("AID", "TEXT", false, 0, null, 1));
                hashMap.put("FZGRollf", new h0.d_2.a_2("FZGRollf", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGNeutral", new h0.d_2.a_2("FZGNeutral", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGAutomatik", new h0.d_2.a_2("FZGAutomatik", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGLang", new h0.d_2.a_2("FZGLang", "TEXT", false, 0, null, 1));
                hashMap.put("FZGBreit", new h0.d_2.a_2("FZGBreit", "TEXT", false, 0, null, 1));
                hashMap.put("FZGHoch", new h0.d_2.a_2("FZGHoch", "TEXT", false, 0, null, 1));
                hashMap.put("FZGZGG", new h0.d_2.a_2("FZGZGG", "TEXT", false, 0, null, 1));
                hashMap.put("FZGEZ", new h0.d_2.a_2("FZGEZ", "INTEGER", true, 0, null, 1));
                hashMap.put("FZGFIN", new h0.d_2.a_2("FZGFIN", "TEXT", false, 0, null, 1));
                hashMap.put("AHLang", new h0.d_2.a_2("AHLang", "TEXT", false, 0, null, 1));
                hashMap.put("AHBreit", new h0.d_2.a_2("AHBreit", "TEXT", false, 0, null, 1));
                hashMap.put("AHHoch", new h0.d_2.a_2("AHHoch", "TEXT", false, 0, null, 1));
                hashMap.put("AHZGG", new h0.d_2.a_2("AHZGG", "TEXT", false, 0, null, 1));
                hashMap.put("AHEZ", new h0.d_2.a_2("AHEZ", "INTEGER", true, 0, null, 1));
                hashMap.put("AHTyp", new h0.d_2.a_2("AHTyp", "TEXT", false, 0, null, 1));
                hashMap.put("AHKennz", new h0.d_2.a_2("AHKennz", "TEXT", false, 0, null, 1));
                hashMap.put("AHRollf", new h0.d_2.a_2("AHRollf", "INTEGER", true, 0, null, 1));
                hashMap.put("AHHersteller", new h0.d_2.a_2("AHHersteller", "TEXT", false, 0, null, 1));
                hashMap.put("AHModell", new h0.d_2.a_2("AHModell", "TEXT", false, 0, null, 1));
                hashMap.put("AHArt", new h0.d_2.a_2("AHArt", "TEXT", false, 0, null, 1));
                hashMap.put("AHSonderkennzeichen", new h0.d_2.a_2("AHSonderkennzeichen", "INTEGER", true, 0, "0", 1));
                hashMap.put("FahrradAnhaenger", new h0.d_2.a_2("FahrradAnhaenger", "INTEGER", true, 0, null, 1));
                hashMap.put("Personen", new h0.d_2.a_2("Personen", "TEXT", false, 0, null, 1));
                hashMap.put("Unterbrochen", new h0.d_2.a_2("Unterbrochen", "INTEGER", true, 0, null, 1));
                hashMap.put("StatusAlt", new h0.d_2.a_2("StatusAlt", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtMin", new h0.d_2.a_2("RueckfahrtMin", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtKM", new h0.d_2.a_2("RueckfahrtKM", "INTEGER", true, 0, null, 1));
                hashMap.put("RueckfahrtName", new h0.d_2.a_2("RueckfahrtName", "TEXT", false, 0, null, 1));
                hashMap.put("RueckfahrtLat", new h0.d_2.a_2("RueckfahrtLat", "TEXT", false, 0, null, 1));
                hashMap.put("RueckfahrtLong", new h0.d_2.a_2("RueckfahrtLong", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtMin", new h0.d_2.a_2("HinfahrtMin", "INTEGER", true, 0, null, 1));
                hashMap.put("HinfahrtKM", new h0.d_2.a_2("HinfahrtKM", "INTEGER", true, 0, null, 1));
                hashMap.put("HinfahrtName", new h0.d_2.a_2("HinfahrtName", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtLat", new h0.d_2.a_2("HinfahrtLat", "TEXT", false, 0, null, 1));
                hashMap.put("HinfahrtLong", new h0.d_2.a_2("HinfahrtLong", "TEXT", false, 0, null, 1));
                hashMap.put("Fehlercode", new h0.d_2.a_2("Fehlercode", "TEXT", false, 0, null, 1));
                hashMap.put("FahrerKennung", new h0.d_2.a_2("FahrerKennung", "TEXT", false, 0, null, 1));
                hashMap.put("HalterKennung", new h0.d_2.a_2("HalterKennung", "TEXT", false, 0, null, 1));
                hashMap.put("ErfolgreichePannenhilfe", new h0.d_2.a_2("ErfolgreichePannenhilfe", "INTEGER", true, 0, null, 1));
                hashMap.put("SchuldfrageKennung", new h0.d_2.a_2("SchuldfrageKennung", "TEXT", false, 0, null, 1));
                hashMap.put("FZGRollfText", new h0.d_2.a_2("FZGRollfText", "TEXT", false, 0, null, 1));
                hashMap.put("ZugaenglichKennung", new h0.d_2.a_2("ZugaenglichKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("ZugaenglichKennungText", new h0.d_2.a_2("ZugaenglichKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("WartezeitKennung", new h0.d_2.a_2("WartezeitKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("WartezeitKennungText", new h0.d_2.a_2("WartezeitKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("BergungKennung", new h0.d_2.a_2("BergungKennung", "INTEGER", true, 0, null, 1));
                hashMap.put("BergungKennungText", new h0.d_2.a_2("BergungKennungText", "TEXT", false, 0, null, 1));
                hashMap.put("SonstigeBemerkungen", new h0.d_2.a_2("SonstigeBemerkungen", "TEXT", false, 0, null, 1));
                hashMap.put("FahrerKennungName", new h0.d_2.a_2("FahrerKennungName", "TEXT", false, 0, null, 1));
                hashMap.put("HalterKennungName", new h0.d_2.a_2("HalterKennungName", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftragArt", new h0.d_2.a_2("PortaAuftragArt", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftragTyp", new h0.d_2.a_2("PortaAuftragTyp", "TEXT", false, 0, null, 1));
                hashMap.put("ErfolgreichePannenhilfeText", new h0.d_2.a_2("ErfolgreichePannenhilfeText", "TEXT", false, 0, null, 1));
                hashMap.put("ErfolgreichePannenhilfeZeit", new h0.d_2.a_2("ErfolgreichePannenhilfeZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("FZGRollfZeit", new h0.d_2.a_2("FZGRollfZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("WartezeitZeit", new h0.d_2.a_2("WartezeitZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZugaenglichZeit", new h0.d_2.a_2("ZugaenglichZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("BergungZeit", new h0.d_2.a_2("BergungZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("UnterschriftFehltGrund", new h0.d_2.a_2("UnterschriftFehltGrund", "INTEGER", true, 0, "0", 1));
                hashMap.put("UnterschriftRolle", new h0.d_2.a_2("UnterschriftRolle", "TEXT", false, 0, null, 1));
                hashMap.put("UnterschriftRolleName", new h0.d_2.a_2("UnterschriftRolleName", "TEXT", false, 0, null, 1));
                hashMap.put("UnterschriftRolleVorName", new h0.d_2.a_2("UnterschriftRolleVorName", "TEXT", false, 0, null, 1));
                hashMap.put("Starthilfe", new h0.d_2.a_2("Starthilfe", "INTEGER", true, 0, "0", 1));
                hashMap.put("TBUpload", new h0.d_2.a_2("TBUpload", "INTEGER", true, 0, "0", 1));
                hashMap.put("Beschaedigungsrisiko", new h0.d_2.a_2("Beschaedigungsrisiko", "INTEGER", true, 0, "0", 1));
                hashMap.put("NaechsteWerkstatt", new h0.d_2.a_2("NaechsteWerkstatt", "INTEGER", true, 0, "0", 1));
                hashMap.put("Radschrauben", new h0.d_2.a_2("Radschrauben", "INTEGER", true, 0, "0", 1));
                hashMap.put("Schadensfrei", new h0.d_2.a_2("Schadensfrei", "INTEGER", true, 0, "0", 1));
                hashMap.put("DokumentierteVorschaeden", new h0.d_2.a_2("DokumentierteVorschaeden", "INTEGER", true, 0, "0", 1));
                hashMap.put("Abtretung", new h0.d_2.a_2("Abtretung", "INTEGER", true, 0, "0", 1));
                hashMap.put("Vorsteuerabzugsberechtigt", new h0.d_2.a_2("Vorsteuerabzugsberechtigt", "INTEGER", true, 0, "0", 1));
                hashMap.put("WeiterOhneKunde", new h0.d_2.a_2("WeiterOhneKunde", "INTEGER", true, 0, "0", 1));
                hashMap.put("DatenVollstaendigErfasst", new h0.d_2.a_2("DatenVollstaendigErfasst", "INTEGER", true, 0, "0", 1));
                hashMap.put("Schadenursache", new h0.d_2.a_2("Schadenursache", "TEXT", false, 0, null, 1));
                hashMap.put("AuftragLA", new h0.d_2.a_2("AuftragLA", "TEXT", false, 0, null, 1));
                hashMap.put("PortaHilfeart", new h0.d_2.a_2("PortaHilfeart", "TEXT", false, 0, null, 1));
                hashMap.put("Storno", new h0.d_2.a_2("Storno", "INTEGER", true, 0, "0", 1));
                hashMap.put("Fehlfahrt", new h0.d_2.a_2("Fehlfahrt", "INTEGER", true, 0, "0", 1));
                hashMap.put("Unterschrift", new h0.d_2.a_2("Unterschrift", "TEXT", false, 0, null, 1));
                // The default keeps its single quotes, '{}' rather than {}, exactly as it appears
                // after DEFAULT in the CREATE statement. Dropping the quotes would make the
                // descriptions differ.
                hashMap.put("SFotoHash", new h0.d_2.a_2("SFotoHash", "TEXT", false, 0, "'{}'", 1));
                // Same quoting rule as SFotoHash, with '[]' as the default text. PortaHashBelege
                // below uses the same value.
                hashMap.put("PortaHash", new h0.d_2.a_2("PortaHash", "TEXT", false, 0, "'[]'", 1));
                hashMap.put("UnterschriftFotoNr", new h0.d_2.a_2("UnterschriftFotoNr", "TEXT", false, 0, null, 1));
                hashMap.put("PortaAuftraggeber", new h0.d_2.a_2("PortaAuftraggeber", "TEXT", false, 0, null, 1));
                hashMap.put("PortaHashBelege", new h0.d_2.a_2("PortaHashBelege", "TEXT", false, 0, "'[]'", 1));
                hashMap.put("ZusatzPZeit", new h0.d_2.a_2("ZusatzPZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZusatzPText", new h0.d_2.a_2("ZusatzPText", "TEXT", false, 0, null, 1));
                hashMap.put("ZusatzEZeit", new h0.d_2.a_2("ZusatzEZeit", "INTEGER", true, 0, "0", 1));
                hashMap.put("ZusatzEText", new h0.d_2.a_2("ZusatzEText", "TEXT", false, 0, null, 1));
                hashMap.put("LeistungsnehmerArt", new h0.d_2.a_2("LeistungsnehmerArt", "TEXT", false, 0, null, 1));
                hashMap.put("PlusMitglied", new h0.d_2.a_2("PlusMitglied", "INTEGER", true, 0, "0", 1));
                hashMap.put("WichtigeInfo", new h0.d_2.a_2("WichtigeInfo", "TEXT", false, 0, null, 1));
                hashMap.put("WichtigeInfoState", new h0.d_2.a_2("WichtigeInfoState", "INTEGER", true, 0, "0", 1));
                hashMap.put("Festpreis", new h0.d_2.a_2("Festpreis", "TEXT", false, 0, null, 1));
                hashMap.put("TransportKM", new h0.d_2.a_2("TransportKM", "TEXT", false, 0, null, 1));
                hashMap.put("Zweitschleppen", new h0.d_2.a_2("Zweitschleppen", "INTEGER", true, 0, null, 1));
                hashMap.put("AnzahlKinderFahrraeder", new h0.d_2.a_2("AnzahlKinderFahrraeder", "INTEGER", true, 0, null, 1));
                hashMap.put("AnzahlPersonenU14", new h0.d_2.a_2("AnzahlPersonenU14", "INTEGER", true, 0, null, 1));
                hashMap.put("ErsatzFahrradschlauchAnzahl", new h0.d_2.a_2("ErsatzFahrradschlauchAnzahl", "INTEGER", true, 0, "0", 1));
                hashMap.put("ErsatzFahrradschlauchBeschreibung", new h0.d_2.a_2("ErsatzFahrradschlauchBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErsatzFahrradventielAnzahl", new h0.d_2.a_2("ErsatzFahrradventielAnzahl", "INTEGER", true, 0, "0", 1));
                hashMap.put("ErsatzFahrradventielBeschreibung", new h0.d_2.a_2("ErsatzFahrradventielBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErsatzFahrradketteGewechselt", new h0.d_2.a_2("ErsatzFahrradketteGewechselt", "INTEGER", true, 0, null, 1));
                hashMap.put("ErsatzFahrradketteGewechseltBeschreibung", new h0.d_2.a_2("ErsatzFahrradketteGewechseltBeschreibung", "TEXT", false, 0, null, 1));
                hashMap.put("ErinnerungFotos", new h0.d_2.a_2("ErinnerungFotos", "INTEGER", true, 0, null, 1));
                hashMap.put("ErinnerungFotosZeit", new h0.d_2.a_2("ErinnerungFotosZeit", "INTEGER", true, 0, null, 1));
                hashMap.put("ErinnerungFotosAnzahl", new h0.d_2.a_2("ErinnerungFotosAnzahl", "INTEGER", true, 0, null, 1));
                hashMap.put("StandortId", new h0.d_2.a_2("StandortId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzGesetzt", new h0.d_2.a_2("AufStandplatzGesetzt", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzStart", new h0.d_2.a_2("AufStandplatzStart", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzEnde", new h0.d_2.a_2("AufStandplatzEnde", "INTEGER", true, 0, null, 1));
                hashMap.put("AufStandplatzStandort", new h0.d_2.a_2("AufStandplatzStandort", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStandortId", new h0.d_2.a_2("AufStandplatzStandortId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStellplatz", new h0.d_2.a_2("AufStandplatzStellplatz", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzStellplatzId", new h0.d_2.a_2("AufStandplatzStellplatzId", "TEXT", false, 0, null, 1));
                hashMap.put("AufStandplatzSichergestellt", new h0.d_2.a_2("AufStandplatzSichergestellt", "INTEGER", true, 0, null, 1));
                // The only REAL column, declared NOT NULL with no default, so every insert must
                // supply it.
                hashMap.put("AufStandplatzVerwarngeld", new h0.d_2.a_2("AufStandplatzVerwarngeld", "REAL", true, 0, null, 1));
                hashMap.put("StatusViaRest", new h0.d_2.a_2("StatusViaRest", "INTEGER", true, 0, null, 1));
                hashMap.put("PortaPrio", new h0.d_2.a_2("PortaPrio", "INTEGER", true, 0, null, 1));
                hashMap.put("PortaTerminEdit", new h0.d_2.a_2("PortaTerminEdit", "INTEGER", true, 0, null, 1));
                // Both sets are passed empty, matching a CREATE statement that declares nothing
                // beyond the columns and the primary key.
                h0.d_2 expected = new h0.d_2("Auftrag", hashMap, new HashSet(0), new HashSet(0));
                h0.d_2 existing = h0.d_2.a(db, "Auftrag");
                // Only a full match returns true. Any difference in a single column's name, type,
                // nullability, key position or default makes this false.
                if (expected.equals(existing)) {
                    return new s_2.c_2(true, null);
                }
                // The message names the table and model class, then prints the expected
                // description followed by the one found, each after its own label on a new line.
                return new s_2.c_2(false, "Auftrag(de.zendalix.ade.Database.model.DB_Model_Auftrag).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "dfd47e08edfe0662362790d42a4a6ca7", "9f42fe7e837c9f9c03b937db1fbe2103");
        // The helper built above is attached to a builder seeded from config.a and config.b. The
        // result is handed to config.c.
        j0.h_2.b_2 openHelperConfig = j0.h_2.b_2.a(config.a).d(config.b).c(roomOpenHelper).b();
        return config.c.a(openHelperConfig);
    }

    /**
     * Ignores the map argument and returns a new, empty, modifiable list on every call.
     */
    @Override
    public List j(Map map) {
        return new ArrayList();
    }

    /**
     * Returns a new, empty, modifiable set on every call, so callers never share one instance.
     */
    @Override
    public Set o() {
        return new HashSet();
    }

    /**
     * The map has exactly one entry, keyed by the AuftragDao interface class, with the value taken
     * from AuftragDaoImpl.n(). A second DAO type would need its own entry here.
     */
    @Override
    protected Map p() {
        HashMap hashMap = new HashMap();
        hashMap.put(DB_Auftrag_Database.AuftragDao.class, de.zendalix.ade.Database.database.AuftragDaoImpl.n());
        return hashMap;
    }
}
