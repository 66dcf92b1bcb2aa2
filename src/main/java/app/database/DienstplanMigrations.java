package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DienstplanMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "Art" in der Tabelle "Dienstplan" der Datenbank hinzu
    public static Migration addArtColumn = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Art has no default, so existing rows get NULL in it.
            database.execSQL("ALTER TABLE Dienstplan ADD COLUMN Art TEXT");
        }

    };

    // endregion

}
