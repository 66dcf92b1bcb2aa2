/*
 * Upgrades the Auftrag table of a Room-managed SQLite database step by step from schema version 1
 * up to 60, almost entirely by adding columns. Each public static field holds a Migration whose
 * start and end versions differ by exactly one. Its migrate method issues ALTER TABLE ADD COLUMN
 * statements through the SupportSQLiteDatabase that Room hands in; the step from 46 to 47 also
 * runs an UPDATE. When Room is given these migrations and opens a file at an older version, it
 * runs them in ascending order inside the upgrade transaction. For example, going from 57 to 60
 * runs 57_58, then 58_59, then 59_60. Room then checks the resulting table against the entity it
 * expects. The steps share no state except the table itself, so each one relies only on the
 * columns that earlier steps created.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Enthält alle Migrationen für die Auftrag Table
 */
public abstract class AuftragMigrations
{
    // ##################################### Eigenschaften ##################################################################################################
    public static Migration MIGRATION_1_2  =  new Migration( 1,  2)
                                        {
                                            // Room calls migrate only for a database whose stored
                                            // version is 1 on its way up. A database created fresh
                                            // gets its table straight from the entity and runs
                                            // none of these steps.
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // No default is given, so SQLite appends ZielName at
                                                // the end of the column list and leaves it NULL on
                                                // every existing row. If a ZielName column already
                                                // exists, the statement throws and the whole upgrade
                                                // is rolled back.
                                                database.execSQL
                                                (
                                                 "ALTER TABLE Auftrag ADD COLUMN ZielName TEXT");
                                            }
                                        };

    /**
     * This is the largest single step in the class, with nineteen columns in one version bump. All
     * nineteen statements run in the same upgrade transaction, so if any one fails, none of the
     * columns survive and the file stays at version 2.
     */
    public static Migration MIGRATION_2_3  =  new Migration( 2,  3)
                                        {
                                            // The database arrives opened at version 2. Version 3
                                            // is recorded only after this method returns without
                                            // an exception.
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // AID is nullable TEXT without a default, so rows
                                                // carried over from version 2 read NULL until the
                                                // app writes a value.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AID TEXT");
                                                // SQLite rejects adding a NOT NULL column whose
                                                // default is NULL, so every NOT NULL column in this
                                                // class carries an explicit DEFAULT. Existing rows
                                                // receive that default, here 0.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGRollf INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGNeutral INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGAutomatik INTEGER NOT NULL DEFAULT 0");
                                                // FZGLang, FZGBreit, FZGHoch and FZGZGG are declared
                                                // TEXT rather than INTEGER. Under SQLite's TEXT
                                                // affinity, a number bound to them is converted and
                                                // stored as a string.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGLang TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGBreit TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGHoch TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGZGG TEXT");
                                                // FZGEZ is INTEGER with default 0, unlike the TEXT
                                                // columns around it, so pre-existing rows read 0
                                                // here rather than NULL.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGEZ INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGFIN TEXT");
                                                // The AH columns repeat the FZG types from this same
                                                // step. Lang, Breit, Hoch and ZGG are TEXT; EZ and
                                                // Rollf are INTEGER defaulting to 0. AHTyp and
                                                // AHKennz are extra TEXT columns.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHLang TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHBreit TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHHoch TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHZGG TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHEZ INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHTyp TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHKennz TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHRollf INTEGER NOT NULL DEFAULT 0");
                                                // Personen is nullable TEXT. It is the last column
                                                // appended in this step, so it sits after all the AH
                                                // columns in the table's physical order.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Personen TEXT");
                                            }
                                        };

    /**
     * EinsatzortLat and EinsatzortLong are both TEXT, so any number stored there is kept as a
     * string, and rows from version 3 read NULL for both.
     */
    public static Migration MIGRATION_3_4  =  new Migration( 3,  4)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN EinsatzortLat TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN EinsatzortLong TEXT");
                                            }
                                        };

    /**
     * Every row present at version 4 starts with Unterbrochen set to 0.
     */
    public static Migration MIGRATION_4_5  =  new Migration( 4,  5)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Unterbrochen INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    public static Migration MIGRATION_5_6  =  new Migration( 5,  6)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // StatusAlt is the only column in this class whose
                                                // default is -1 instead of 0, so rows existing at
                                                // version 5 read -1 after the upgrade. If the entity
                                                // declares a default value for this column, it has
                                                // to be -1 as well, or Room's post-migration schema
                                                // check fails.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusAlt INTEGER NOT NULL DEFAULT -1");
                                            }
                                        };

    /**
     * This step adds a single nullable TEXT column, and the version moves from 6 to 7 as soon as
     * migrate returns normally.
     */
    public static Migration MIGRATION_6_7  =  new Migration( 6,  7)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN EinsatzortName TEXT");
                                            }
                                        };

    /**
     * Six INTEGER columns, each defaulting to 0, are added in a fixed order, and SQLite appends
     * them in that order. Room's schema check matches columns by name, not by position, so
     * reordering these statements would not break validation.
     */
    public static Migration MIGRATION_7_8  =  new Migration( 7,  8)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusStart INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusEinsatzortAn INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusEinsatzortAb INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusZielortAn INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusZielortAb INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusEnde INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * RueckfahrtMin and RueckfahrtKM are INTEGER NOT NULL, so old rows start at 0. The matching
     * TEXT columns only arrive in the next step, from version 9 to 10.
     */
    public static Migration MIGRATION_8_9  =  new Migration( 8,  9)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN RueckfahrtMin INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN RueckfahrtKM INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * These three TEXT columns arrive one version after their INTEGER counterparts, so a database
     * stopped at version 9 has RueckfahrtMin and RueckfahrtKM but none of these.
     */
    public static Migration MIGRATION_9_10 =  new Migration( 9, 10)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN RueckfahrtName TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN RueckfahrtLat TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN RueckfahrtLong TEXT");
                                            }
                                        };

    /**
     * HinfahrtMin and HinfahrtKM mirror the Rueckfahrt INTEGER pair from version 8 to 9, with the
     * same default of 0.
     */
    public static Migration MIGRATION_10_11 = new Migration(10, 11)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HinfahrtMin INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HinfahrtKM INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * HinfahrtName, HinfahrtLat and HinfahrtLong mirror the TEXT trio added for Rueckfahrt from
     * version 9 to 10, and all three start as NULL.
     */
    public static Migration MIGRATION_11_12 = new Migration(11, 12)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HinfahrtName TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HinfahrtLat TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HinfahrtLong TEXT");
                                            }
                                        };

    /**
     * Fehlercode is TEXT without a default, so it stays NULL on existing rows until the app writes
     * it.
     */
    public static Migration MIGRATION_12_13 = new Migration(12, 13)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Fehlercode TEXT");
                                            }
                                        };

    /**
     * FahrerKennung and HalterKennung are plain nullable TEXT; their Name companions are added
     * only in the next step.
     */
    public static Migration MIGRATION_13_14 = new Migration(13, 14)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrerKennung TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HalterKennung TEXT");
                                            }
                                        };

    /**
     * Twelve columns in three groups. The statements do not depend on each other, so their order
     * only decides where SQLite places each new column at the end of the table.
     */
    public static Migration MIGRATION_14_15 = new Migration(14, 15)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // ErfolgreichePannenhilfe is INTEGER defaulting to
                                                // 0, while SchuldfrageKennung, despite its Kennung
                                                // suffix, is TEXT and starts as NULL.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErfolgreichePannenhilfe INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN SchuldfrageKennung TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGRollfText TEXT");

                                                // In this group, each Kennung column is INTEGER
                                                // defaulting to 0 and is paired with a nullable TEXT
                                                // column of the same stem plus Text. Existing rows
                                                // therefore start with 0 and a NULL text.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZugaenglichKennung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZugaenglichKennungText TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN WartezeitKennung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN WartezeitKennungText TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN BergungKennung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN BergungKennungText TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN SonstigeBemerkungen TEXT");

                                                // These two complete the FahrerKennung and
                                                // HalterKennung TEXT columns from version 13 to 14
                                                // with nullable Name counterparts.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrerKennungName TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN HalterKennungName TEXT");
                                            }
                                        };

    /**
     * PortaAuftragArt and PortaAuftragTyp are nullable TEXT, so rows from version 15 read NULL for
     * both.
     */
    public static Migration MIGRATION_15_16 = new Migration(15, 16)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaAuftragArt TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaAuftragTyp TEXT");

                                                // SQLite records no relation between these Zeit
                                                // columns and the similarly named ones added in
                                                // version 14 to 15. No foreign key, trigger or CHECK
                                                // ties them together, so keeping related values
                                                // consistent rests with the code that writes them.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErfolgreichePannenhilfeText TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErfolgreichePannenhilfeZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FZGRollfZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN WartezeitZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZugaenglichZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN BergungZeit INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * UnterschriftFehltGrund is INTEGER defaulting to 0, while both Rolle columns are nullable
     * TEXT. UnterschriftRolleVorName joins them later, from version 21 to 22.
     */
    public static Migration MIGRATION_16_17 = new Migration(16, 17)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN UnterschriftFehltGrund INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN UnterschriftRolle TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN UnterschriftRolleName TEXT");
                                            }
                                        };

    /**
     * Starthilfe starts at 0 on every row present at version 17.
     */
    public static Migration MIGRATION_17_18 = new Migration(17, 18)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Starthilfe INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * TBUpload is INTEGER NOT NULL with 0 on existing rows, so a migrated row reads the same as a
     * newly inserted row that was given 0.
     */
    public static Migration MIGRATION_18_19 = new Migration(18, 19)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN TBUpload INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * These are eight INTEGER NOT NULL columns, each 0 on rows that existed at version 19. There
     * is no CHECK constraint, so SQLite accepts any integer later written to them, not only 0 and
     * 1.
     */
    public static Migration MIGRATION_19_20 = new Migration(19, 20)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Beschaedigungsrisiko INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN NaechsteWerkstatt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Radschrauben INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Schadensfrei INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN DokumentierteVorschaeden INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Vorsteuerabzugsberechtigt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN WeiterOhneKunde INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN DatenVollstaendigErfasst INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * Abtretung, an INTEGER defaulting to 0, is the only change from version 20 to 21.
     */
    public static Migration MIGRATION_20_21 = new Migration(20, 21)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Abtretung INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * All four new columns are nullable TEXT, so rows from version 21 read NULL for
     * Schadenursache, UnterschriftRolleVorName, MitgliedVorname and MitgliedNachname.
     */
    public static Migration MIGRATION_21_22 = new Migration(21, 22)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Schadenursache TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN UnterschriftRolleVorName TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN MitgliedVorname TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN MitgliedNachname TEXT");
                                            }
                                        };

    /**
     * FahrzeugModell, FahrzeugHSN, FahrzeugTSN and FahrzeugKilometerstand are TEXT, so SQLite
     * keeps their values as strings. Only FahrzeugSonderkennzeichen is INTEGER, defaulting to 0.
     */
    public static Migration MIGRATION_22_23 = new Migration(22, 23)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugModell TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugHSN TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugTSN TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugKilometerstand TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugSonderkennzeichen INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * FahrzeugArt joins the Fahrzeug columns from version 22 to 23 as nullable TEXT.
     */
    public static Migration MIGRATION_23_24 = new Migration(23, 24)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrzeugArt TEXT");
                                            }
                                        };

    /**
     * AHModell, AHArt and AHSonderkennzeichen take the same types as FahrzeugModell, FahrzeugArt
     * and FahrzeugSonderkennzeichen from versions 22 to 24. AHHersteller is an additional TEXT
     * column with no Fahrzeug counterpart in this class.
     */
    public static Migration MIGRATION_24_25 = new Migration(24, 25)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHHersteller TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHModell TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHArt TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AHSonderkennzeichen INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * AuftragLA is nullable TEXT and starts as NULL on every migrated row.
     */
    public static Migration MIGRATION_25_26 = new Migration(25, 26)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AuftragLA TEXT");
                                            }
                                        };

    /**
     * Storno is INTEGER defaulting to 0, so rows migrated from version 26 read 0.
     */
    public static Migration MIGRATION_26_27 = new Migration(26, 27)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Storno INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * Unterschrift is nullable TEXT. It is tied to the other Unterschrift columns only by name,
     * and it starts as NULL on existing rows.
     */
    public static Migration MIGRATION_27_28 = new Migration(27, 28)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Unterschrift TEXT");
                                            }
                                        };

    public static Migration MIGRATION_28_29 = new Migration(28, 29)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // SFotoHash has a DEFAULT but no NOT NULL. Existing
                                                // rows, and inserts that leave the column out,
                                                // receive the literal '{}', yet an explicit NULL can
                                                // still be stored. Room compares this default
                                                // against the entity only if the entity declares a
                                                // default value.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN SFotoHash TEXT DEFAULT '{}'");
                                            }
                                        };

    public static Migration MIGRATION_29_30 = new Migration(29, 30)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // PortaHash follows the SFotoHash pattern with the
                                                // literal '[]' as its default, so rows from version
                                                // 29 read '[]' rather than NULL.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaHash TEXT DEFAULT '[]'");
                                            }
                                        };

    /**
     * UnterschriftFotoNr is TEXT, so under SQLite's TEXT affinity any number written there is
     * stored as a string.
     */
    public static Migration MIGRATION_30_31 = new Migration(30, 31)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN UnterschriftFotoNr TEXT");
                                            }
                                        };

    /**
     * PortaAuftraggeber is nullable TEXT. The separate AuftraggeberId column only appears later,
     * from version 38 to 39.
     */
    public static Migration MIGRATION_31_32 = new Migration(31, 32)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaAuftraggeber TEXT");
                                            }
                                        };

    /**
     * PortaHilfeart, a nullable TEXT column, is the single change from version 32 to 33.
     */
    public static Migration MIGRATION_32_33 = new Migration(32, 33)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaHilfeart TEXT");
                                            }
                                        };

    public static Migration MIGRATION_33_34 = new Migration(33, 34)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // PortaHashBelege takes the same '[]' default as
                                                // PortaHash from version 29 to 30 and, like it,
                                                // stays nullable.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaHashBelege TEXT DEFAULT '[]'");
                                            }
                                        };

    /**
     * The Zusatz columns come in a P pair and an E pair. Each pair has an INTEGER Zeit column
     * defaulting to 0 and a nullable TEXT Text column.
     */
    public static Migration MIGRATION_34_35 = new Migration(34, 35)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZusatzPZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZusatzPText TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZusatzEZeit INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ZusatzEText TEXT");
                                            }
                                        };

    /**
     * LeistungsnehmerArt starts as NULL on all rows present at version 35.
     */
    public static Migration MIGRATION_35_36 = new Migration(35, 36)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN LeistungsnehmerArt TEXT");
                                            }
                                        };

    /**
     * PlusMitglied is INTEGER NOT NULL, so rows from version 36 read 0.
     */
    public static Migration MIGRATION_36_37 = new Migration(36, 37)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PlusMitglied INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * EinsatzortBundesland and EinsatzortLandCode extend the Einsatzort columns from versions 3 to
     * 4 and 6 to 7, both as nullable TEXT.
     */
    public static Migration MIGRATION_37_38 = new Migration(37, 38)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN EinsatzortBundesland TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN EinsatzortLandCode TEXT");
                                            }
                                        };

    /**
     * AuftraggeberId is TEXT, so identifiers are stored as strings, and old rows read NULL.
     */
    public static Migration MIGRATION_38_39 = new Migration(38, 39)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AuftraggeberId TEXT");
                                            }
                                        };

    /**
     * GrundId follows the same nullable TEXT pattern as AuftraggeberId one version earlier.
     */
    public static Migration MIGRATION_39_40 = new Migration(39, 40)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN GrundId TEXT");
                                            }
                                        };

    /**
     * WichtigeInfo is nullable TEXT. Its INTEGER companion WichtigeInfoState is added separately,
     * from version 41 to 42, so a database stopped at version 41 has only this column.
     */
    public static Migration MIGRATION_40_41 = new Migration(40, 41)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN WichtigeInfo TEXT");
                                            }
                                        };

    /**
     * WichtigeInfoState defaults to 0, so every row carried over from version 41 starts at 0,
     * whether or not its WichtigeInfo is NULL.
     */
    public static Migration MIGRATION_41_42 = new Migration(41, 42)
                                        {
                                                @Override
                                                public void migrate(SupportSQLiteDatabase database)
                                                {
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN WichtigeInfoState INTEGER NOT NULL DEFAULT 0");
                                                }
                                        };

    /**
     * PortaBeschreibung is nullable TEXT and starts as NULL on rows from version 42.
     */
    public static Migration MIGRATION_42_43 = new Migration(42, 43)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaBeschreibung TEXT");
                                            }
                                        };

    /**
     * StatusDateTime is INTEGER defaulting to 0, while StatusText, AktuellerStandort and StatusTyp
     * are nullable TEXT. Migrated rows therefore hold 0 and three NULLs.
     */
    public static Migration MIGRATION_43_44 = new Migration(43, 44)
                                         {
                                                @Override
                                                public void migrate(SupportSQLiteDatabase database)
                                                {
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusDateTime INTEGER NOT NULL DEFAULT 0");
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusText TEXT");
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN AktuellerStandort TEXT");
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusTyp TEXT");
                                                }
                                        };

    /**
     * StatusUpload, an INTEGER defaulting to 0, is added one version after the status columns from
     * 43 to 44.
     */
    public static Migration MIGRATION_44_45 = new Migration(44, 45)
                                        {
                                                @Override
                                                public void migrate(SupportSQLiteDatabase database)
                                                {
                                                    database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusUpload INTEGER NOT NULL DEFAULT 0");
                                                }
                                        };

    /**
     * Mitgliedstyp, Festpreis and TransportKM are all TEXT, so SQLite keeps their values as
     * strings, and all three start as NULL.
     */
    public static Migration MIGRATION_45_46 = new Migration(45, 46)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Mitgliedstyp TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Festpreis TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN TransportKM TEXT");
                                            }
                                        };

    public static Migration MIGRATION_46_47 = new Migration(46, 47)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // The column default fills JobState with 0 on every
                                                // existing row as the column is added.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN JobState INTEGER NOT NULL DEFAULT 0");
                                                // This writes 0 into JobState for every row in the
                                                // table at migration time. On an empty table it
                                                // changes nothing and still succeeds.
                                                database.execSQL("UPDATE Auftrag SET JobState = 0");
                                            }
                                        };

    /**
     * Zweitschleppen is INTEGER NOT NULL, so rows from version 47 read 0.
     */
    public static Migration MIGRATION_47_48 = new Migration(47, 48)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Zweitschleppen INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * Sixteen INTEGER NOT NULL columns, all defaulting to 0, so every row carried over from
     * version 48 starts with all of them at 0. Four of them are paired with a column of the same
     * stem ending in Bergung.
     */
    public static Migration MIGRATION_48_49 = new Migration(48, 49)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaHavaristInformiert INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAmEinsatzort INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaWeiterfahrtMoeglich INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaWeiterfahrtMoeglichBergung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaKeineWeitereAktion INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaKeineWeitereAktionBergung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaWeiterfahrtEingeschraenktMoeglich INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaWeiterfahrtEingeschraenktMoeglichBergung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAbschleppenErforderlich INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAbschleppenErforderlichBergung INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaFahrzeugEingestellt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaStartZweitschleppen INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAbschleppenAbgeschlossen INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAbgeholt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaAufgeladen INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaPickupAbgeschlossen INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * Four more StatusPorta columns, INTEGER with default 0, are added one version after the
     * sixteen from version 48 to 49.
     */
    public static Migration MIGRATION_49_50 = new Migration(49, 50)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaHavaristVorabInformiert INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaFahrradEingestellt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaFahrradUebergeben INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusPortaFahrradInAnfahrt INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * FahrradModell is TEXT, while FahrradAnhaenger, AnzahlKinderFahrraeder and AnzahlPersonenU14
     * are INTEGER defaulting to 0. Migrated rows therefore start these three at 0 rather than
     * NULL.
     */
    public static Migration MIGRATION_50_51 = new Migration(50, 51)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrradModell TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN FahrradAnhaenger INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AnzahlKinderFahrraeder INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AnzahlPersonenU14 INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * StatusRueckgaengig starts at 0 for every row present at version 51.
     */
    public static Migration MIGRATION_51_52 = new Migration(51, 52)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusRueckgaengig INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * Three INTEGER-plus-TEXT pairs: each Anzahl or Gewechselt column defaults to 0, and its
     * Beschreibung partner starts as NULL. Column names are stored exactly as spelled here, so the
     * entity must use the same spelling for Room's check to pass.
     */
    public static Migration MIGRATION_52_53 = new Migration(52, 53)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradschlauchAnzahl INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradschlauchBeschreibung TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradventielAnzahl INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradventielBeschreibung TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradketteGewechselt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErsatzFahrradketteGewechseltBeschreibung TEXT");
                                            }
                                        };

    /**
     * Fehlfahrt is INTEGER NOT NULL, so rows from version 53 read 0.
     */
    public static Migration MIGRATION_53_54 = new Migration(53, 54)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN Fehlfahrt INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * ErinnerungFotos and ErinnerungFotosZeit are both INTEGER defaulting to 0.
     * ErinnerungFotosAnzahl follows in the next step, from version 55 to 56.
     */
    public static Migration MIGRATION_54_55 = new Migration(54,55)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErinnerungFotos INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErinnerungFotosZeit INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * ErinnerungFotosAnzahl joins the two ErinnerungFotos columns from version 54 to 55, with the
     * same INTEGER default of 0.
     */
    public static Migration MIGRATION_55_56 = new Migration(55,56)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN ErinnerungFotosAnzahl INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * StandortId is TEXT, like AuftraggeberId and GrundId, so old rows read NULL.
     */
    public static Migration MIGRATION_56_57 = new Migration(56,57)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StandortId TEXT");
                                            }
                                        };

    /**
     * Eight AufStandplatz columns. Four INTEGER columns (Gesetzt, Start, Ende and Sichergestellt)
     * default to 0, and four TEXT columns (Standort, StandortId, Stellplatz and StellplatzId)
     * start as NULL.
     */
    public static Migration MIGRATION_57_58 = new Migration(57,58)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzGesetzt INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzStart INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzEnde INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzStandort TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzStandortId TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzStellplatz TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzStellplatzId TEXT");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzSichergestellt INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

    public static Migration MIGRATION_58_59 = new Migration(58,59)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                // DOUBLE is not one of SQLite's storage classes, but
                                                // a declared type containing DOUB gets REAL
                                                // affinity. That is the affinity Room expects for a
                                                // floating-point field, which lets the schema check
                                                // match this column.
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN AufStandplatzVerwarngeld DOUBLE NOT NULL DEFAULT 0");
                                            }
                                        };

    /**
     * StatusViaRest, PortaPrio and PortaTerminEdit are INTEGER defaulting to 0. This is the last
     * step here, so 60 is the highest version these migrations reach.
     */
    public static Migration MIGRATION_59_60 = new Migration(59,60)
                                        {
                                            @Override
                                            public void migrate(SupportSQLiteDatabase database)
                                            {
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN StatusViaRest INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaPrio INTEGER NOT NULL DEFAULT 0");
                                                database.execSQL("ALTER TABLE Auftrag ADD COLUMN PortaTerminEdit INTEGER NOT NULL DEFAULT 0");
                                            }
                                        };

}
