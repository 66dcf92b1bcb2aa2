/*
 * Holds two Room migrations for the Provisionen table, 1→2 and 2→3, both adding columns with ALTER
 * TABLE so existing rows are kept.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ProvisionenMigrations {

    // region Constants

    // fügt die in der App verwendten Spalten "KasseId", "AusgezahltArt" und "LohnExportMonat" hinzu
    public static Migration addKasseAndAusgezahltColumns = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Provisionen ADD COLUMN KasseId TEXT");
            // NOT NULL needs DEFAULT 0 under SQLite's ADD COLUMN rule, so every existing row
            // starts with 0 in AusgezahltArt and LohnExportMonat.
            database.execSQL("ALTER TABLE Provisionen ADD COLUMN AusgezahltArt INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Provisionen ADD COLUMN LohnExportMonat INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static Migration addKennzeichenColumn = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Provisionen ADD COLUMN Kennzeichen TEXT");
        }
    };

    // endregion

}
