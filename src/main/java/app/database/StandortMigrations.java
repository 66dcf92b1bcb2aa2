/*
 * Holds Room migrations from version 1 to 6 for location data. Steps 1→2, 3→4 and 4→5 add nullable
 * TEXT columns to Standort, while 2→3 and 5→6 create the new tables StandortVorschlag and
 * Stellplatz. No step drops anything, so existing Standort rows keep their data, with NULL in each
 * added column.
 */
package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class StandortMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "Firma1", "Firma2", "Plz", "Ort", "Str", "Lat" und "Lon" hinzu
    public static Migration addStandortAddressColumns = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE adds one column per statement, hence seven calls; Lat and Lon
            // are stored as TEXT, not as numbers.
            database.execSQL("ALTER TABLE Standort ADD COLUMN Firma1 TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Firma2 TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Plz TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Ort TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Str TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Lat TEXT");
            database.execSQL("ALTER TABLE Standort ADD COLUMN Lon TEXT");
        }
    };

    public static Migration createStandortVorschlag = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Without IF NOT EXISTS this throws if StandortVorschlag already exists. The leading
            // spaces inside some fragments are just whitespace to SQLite's parser.
            database.execSQL("CREATE TABLE StandortVorschlag " +
                    "(uid INTEGER NOT NULL," +
                    "Latitude TEXT, " +
                    "Longitude TEXT, " +
                    "DatumZeit INTEGER NOT NULL DEFAULT 0, " +
                    "Str TEXT, " +
                    " StrNr TEXT, " +
                    "Ort TEXT, " +
                    " Plz TEXT," +
                    " Typ TEXT, " +
                    "PRIMARY KEY(uid))");
        }
    };

    public static Migration addADACPartnerNrColumn = new Migration(3,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Standort ADD COLUMN ADACPartnerNr TEXT");
        }
    };

    public static Migration addStandortIdColumn = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Standort ADD COLUMN StandortId TEXT");
        }
    };

    public static Migration createStellplatz = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Standard is NOT NULL DEFAULT 0, so an insert that leaves it out stores 0; the new
            // table starts empty.
            database.execSQL("CREATE TABLE Stellplatz (uid INTEGER NOT NULL,StellplatzId TEXT, StellplatzName TEXT, " +
                    "StandortId TEXT , StandortName TEXT, Standard INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(uid))");
        }
    };

    // endregion

}
