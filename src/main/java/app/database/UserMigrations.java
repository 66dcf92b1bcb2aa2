package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class UserMigrations {

    // region Constants

    // fügt die in der App verwendte Spalte "SessionToken" hinzu
    public static Migration addSessionTokenColumn = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing users get a NULL SessionToken until one is written.
            database.execSQL("ALTER TABLE USER ADD COLUMN SessionToken TEXT");
        }
    };

    // endregion

}
