package app.database;

import migration.Migration;

import db.SqlDatabase;

public abstract class DienstplanMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "Art" in der Tabelle "Dienstplan" der Datenbank hinzu
    public static Migration addArtColumn = new Migration(1, 2) {

        @Override
        public void migrate(SqlDatabase database) {
            // Art has no default, so existing rows get NULL in it.
            database.execSql("ALTER TABLE Dienstplan ADD COLUMN Art TEXT");
        }

    };

    // endregion

}
