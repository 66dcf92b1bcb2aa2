package app.database;

import migration.Migration;

import db.SqlDatabase;

public abstract class UserMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "SessionToken" hinzu
    public static Migration addSessionTokenColumn = new Migration(1,2) {
        @Override
        public void migrate(SqlDatabase database) {
            // Existing users get a NULL SessionToken until one is written.
            database.execSql("ALTER TABLE USER ADD COLUMN SessionToken TEXT");
        }
    };

    // endregion

}
