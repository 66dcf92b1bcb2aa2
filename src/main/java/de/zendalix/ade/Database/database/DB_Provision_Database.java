package de.zendalix.ade.Database.database;

import android.content.Context;

import f0.q_2;

import java.util.List;

import app.database.ProvisionenMigrations;
import model.ProvisionEntry;
import model.ProvisionRecord;

/**
 * Shared provision database. Two migration objects are handed to its builder, in this order.
 */
public abstract class DB_Provision_Database extends q_2 {

    // Singleton
    private static volatile DB_Provision_Database instance;

    /**
     * Double-checked locking on the class; only the first caller's context is used, and later
     * calls return that instance unchanged.
     */
    public static DB_Provision_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Provision_Database.class) {
                if (instance == null) {
                    instance = (DB_Provision_Database) f0.p_2.a(context,
                                    DB_Provision_Database.class, "ADE_Provision")
                            .b(ProvisionenMigrations.addKasseAndAusgezahltColumns)
                            .b(ProvisionenMigrations.addKennzeichenColumn)
                            .d();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface ProvisionDao {

        /**
         * Inserts take a ProvisionRecord, while update takes a ProvisionEntry.
         */
        void insert(ProvisionRecord record);

        void update(ProvisionEntry entry);

        void deleteAll();

        void clearAll();

        List getAllAlleEntry();

        List getAllAusstehend();

        List getAllOffen();

        List getAllArchiv();

        List getAllKassiert();
    }

    public abstract ProvisionDao getDao();
}
