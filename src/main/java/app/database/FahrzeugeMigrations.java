package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class FahrzeugeMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "ID" in der Tabelle "Fahrzeuge" der Datenbank hinzu
    public static Migration addIdColumn = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Fahrzeuge ADD COLUMN ID TEXT");
        }

    };

    // fügt die in der App verwendte Spalte "Active" in der Tabelle "Fahrzeuge" der Datenbank hinzu
    public static Migration addActiveColumn = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The default lets the NOT NULL column be added to a filled table. Existing vehicles
            // get Active 0.
            database.execSQL("ALTER TABLE Fahrzeuge ADD COLUMN Active INTEGER NOT NULL DEFAULT 0");
        }

    };

    // fügt die in der App verwendte Spalte "KdNr" in der Tabelle "Fahrzeuge" der Datenbank hinzu
    public static Migration addKdNrColumnAndClear = new Migration(3, 4) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Fahrzeuge ADD COLUMN KdNr TEXT");
            // Every row is removed after KdNr is added, so the table is empty at version 4 and no
            // old vehicle keeps a NULL KdNr.
            database.execSQL("DELETE FROM Fahrzeuge");
        }

    };

    // endregion

}
