package app.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class PortaAlarmMigrations {

    // region Constants

    // fügt die in der App verwendten Spalte "Prio" und "Termin" der Tabelle "PortaAlarm" der Datenbank hinzu
    public static Migration addPrioAndTerminColumns = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns are NOT NULL, so the DEFAULT fills existing alarms with 0.
            database.execSQL("ALTER TABLE PortaAlarm ADD COLUMN Prio INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE PortaAlarm ADD COLUMN Termin INTEGER NOT NULL DEFAULT 0");
        }

    };

    // endregion

}
