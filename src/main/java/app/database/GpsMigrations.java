package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Versions run from 1 to 6 without gaps, and each step adds only columns.
 */
public abstract class GpsMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "MitarbeiterId" in der Tabelle "GPS" der Datenbank hinzu
    public static Migration addMitarbeiterIdColumn = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GPS ADD COLUMN MitarbeiterId TEXT");
        }

    };

    // fügt die in der App verwendte Spalte "StatusInfo" in der Tabelle "GPS" der Datenbank hinzu
    public static Migration addStatusInfoColumn = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GPS ADD COLUMN StatusInfo TEXT");
        }

    };

    // fügt die in der App verwendte Spalte "Geocoded" in der Tabelle "GPS" der Datenbank hinzu
    public static Migration addGeocodedColumn = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default lets the NOT NULL column be added to a filled table. Existing fixes
            // start with Geocoded 0.
            database.execSQL("ALTER TABLE GPS ADD COLUMN Geocoded INTEGER NOT NULL DEFAULT 0");
        }

    };

    // fügt die in der App verwendte Spalte "FahrzeugId" in der Tabelle "GPS" der Datenbank hinzu
    public static Migration addFahrzeugIdColumn = new Migration(4, 5) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GPS ADD COLUMN FahrzeugId TEXT");
        }

    };

    /**
     * Accuracy, Speed and Bearing are stored as TEXT. Existing rows get NULL in all three.
     */
    public static Migration addAccuracySpeedBearingColumns = new Migration(5 ,6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE GPS ADD COLUMN Accuracy TEXT");
            database.execSQL("ALTER TABLE GPS ADD COLUMN Speed TEXT");
            database.execSQL("ALTER TABLE GPS ADD COLUMN Bearing TEXT");
        }
    };

    // endregion

}
