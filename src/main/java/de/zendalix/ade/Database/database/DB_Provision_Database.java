/*
 * Declares the commission database and keeps one process-wide instance, stored in the file
 * ADE_Provision with two migrations registered on the builder for upgrading existing files. Access
 * goes through the DAO from getDao.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

import app.database.ProvisionenMigrations;
import app.model.InvoiceRecord;
import app.model.SettingsRecord;

public abstract class DB_Provision_Database extends RoomDatabase {

    // Singleton
    private static volatile DB_Provision_Database instance;

    /**
     * Double-checked locking builds the database only on the first call, so later contexts are
     * ignored. Each addMigrations call adds to the builder's set, so the two migrations are both
     * available when Room looks for an upgrade path, and a version with no path makes the open
     * fail.
     */
    public static DB_Provision_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Provision_Database.class) {
                if (instance == null) {
                    instance = (DB_Provision_Database) Room.databaseBuilder(context,
                                    DB_Provision_Database.class, "ADE_Provision")
                            .addMigrations(ProvisionenMigrations.addKasseAndAusgezahltColumns)
                            .addMigrations(ProvisionenMigrations.addKennzeichenColumn)
                            .build();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface ProvisionDao {

        /**
         * Inserts take a SettingsRecord (commission type), while update adds an InvoiceRecord
         * (commission).
         */
        void insert(SettingsRecord record);

        void update(InvoiceRecord entry);

        void deleteAll();

        void clear();

        List getPending();

        List getOpen();

        List getAllEntries();

        List getArchived();

        List getCompleted();
    }

    public abstract ProvisionDao getDao();
}
