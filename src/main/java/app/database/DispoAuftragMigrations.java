/*
 * Holds Room Migration objects that take the DispoAuftrag schema and the DispoBild table from
 * version 1 to 7, one version per step, each as raw SQL. Steps 1→2 through 3→4 only add columns to
 * DispoAuftrag, so its rows survive. Steps 4→5 through 6→7 create DispoBild and then rebuild it,
 * and the last step drops it together with its rows.
 */
package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DispoAuftragMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "PortaBeschreibung" in der Tabelle "DispoAuftrag" der Datenbank hinzu
    public static Migration addPortaBeschreibungColumn = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN PortaBeschreibung TEXT");
        }

    };

    // fügt die in der App verwendten Spalten "FahrerStandort", "FahrerStandortLat" und "FahrerStandortLong" in der Tabelle "DispoAuftrag" der Datenbank hinzu
    public static Migration addFahrerStandortColumns = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN FahrerStandort TEXT");
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN FahrerStandortLat TEXT");
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN FahrerStandortLong TEXT");
        }

    };

    // fügt die in der App verwendten Spalten "AuftragBeenden" und "AuftragStonieren" in der Tabelle "DispoAuftrag" der Datenbank hinzu
    public static Migration addAuftragFlagColumns = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts a NOT NULL column in ADD COLUMN only when it has a default, so
            // DEFAULT 0 is needed here; every existing order row gets 0 in both flags.
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN AuftragBeenden INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE DispoAuftrag ADD COLUMN AuftragStonieren INTEGER NOT NULL DEFAULT 0");
        }

    };


    public static Migration createDispoBild = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS DispoBild " +
                    "(uid INT NOT NULL," +
                    "ScanId TEXT," +
                    "Aufnr TEXT," +
                    "Name TEXT," +
                    "Datum INTEGER NOT NULL DEFAULT 0," +
                    "ErstellerName TEXT," +
                    "Hash TEXT, PRIMARY KEY(uid))");
        }
    };

    public static Migration recreateDispoBild = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS leaves a DispoBild created by 4→5 untouched; the table is created
            // here, with uid declared INTEGER, only where it is missing.
            database.execSQL("CREATE TABLE IF NOT EXISTS DispoBild (uid INTEGER,ScanId TEXT,Aufnr TEXT,Name TEXT,Datum INTEGER NOT NULL DEFAULT 0,ErstellerName TEXT,Hash TEXT,PRIMARY KEY(uid))");
        }
    };

    public static Migration recreateDispoBildWithKey = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DROP TABLE without IF EXISTS throws when DispoBild is missing, but a database that
            // passed 4→5 or 5→6 has it. All picture rows are lost, and the table returns with uid
            // as INTEGER NOT NULL.
            database.execSQL("DROP TABLE DispoBild");
            database.execSQL("CREATE TABLE IF NOT EXISTS DispoBild (uid INTEGER NOT NULL,ScanId TEXT,Aufnr TEXT,Name TEXT,Datum INTEGER NOT NULL DEFAULT 0,ErstellerName TEXT,Hash TEXT,PRIMARY KEY(uid))");
        }
    };
    // endregion

}
