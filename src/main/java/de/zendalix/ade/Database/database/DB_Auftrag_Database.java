/*
 * Declares the Room database stored as ADE_AUFTRAG for Auftrag records and builds one shared
 * instance. That instance registers the whole chain of schema migrations, whose last step ends at
 * version 60. Callers get the instance from getInstance and reach records through getAuftragDao.
 * The DAO inserts, updates and deletes single orders, looks orders up or deletes them by AufNr,
 * Name, Status or StandortId, clears stored data, and queries or deletes by owner as its doc
 * comments describe. The migration steps come from AuftragMigrations.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.AuftragMigrations;
import app.model.Auftrag;

import java.util.List;

public abstract class DB_Auftrag_Database extends RoomDatabase {
    /**
     * Shared instance; volatile, so the unlocked check in getInstance sees a fully built database.
     */
    private static volatile DB_Auftrag_Database instance;
    public abstract AuftragDao getAuftragDao();

    /**
     * Builds the database on the first call only; the Context passed on later calls is ignored,
     * and every later call returns the same object without locking.
     */
    public static DB_Auftrag_Database getInstance(final Context context) {
        if (instance == null) {
            // The class lock, together with the second null check, stops two threads that both saw
            // null from building two databases.
            synchronized (DB_Auftrag_Database.class) {
                // The steps run from 1_2 to 59_60, each going up by exactly one, so a database at
                // any number from 1 to 59 has an unbroken chain to 60. A new number needs its step
                // appended before build, and a gap would break the chain for every database below it.
                if (instance == null) {
                    // Every schema migration is registered so that older databases are upgraded in place
                    instance =
                            (DB_Auftrag_Database) Room.databaseBuilder(context, DB_Auftrag_Database.class, "ADE_AUFTRAG")
                            .addMigrations(AuftragMigrations.MIGRATION_1_2)
                            .addMigrations(AuftragMigrations.MIGRATION_2_3)
                            .addMigrations(AuftragMigrations.MIGRATION_3_4)
                            .addMigrations(AuftragMigrations.MIGRATION_4_5)
                            .addMigrations(AuftragMigrations.MIGRATION_5_6)
                            .addMigrations(AuftragMigrations.MIGRATION_6_7)
                            .addMigrations(AuftragMigrations.MIGRATION_7_8)
                            .addMigrations(AuftragMigrations.MIGRATION_8_9)
                            .addMigrations(AuftragMigrations.MIGRATION_9_10)
                            .addMigrations(AuftragMigrations.MIGRATION_10_11)
                            .addMigrations(AuftragMigrations.MIGRATION_11_12)
                            .addMigrations(AuftragMigrations.MIGRATION_12_13)
                            .addMigrations(AuftragMigrations.MIGRATION_13_14)
                            .addMigrations(AuftragMigrations.MIGRATION_14_15)
                            .addMigrations(AuftragMigrations.MIGRATION_15_16)
                            .addMigrations(AuftragMigrations.MIGRATION_16_17)
                            .addMigrations(AuftragMigrations.MIGRATION_17_18)
                            .addMigrations(AuftragMigrations.MIGRATION_18_19)
                            .addMigrations(AuftragMigrations.MIGRATION_19_20)
                            .addMigrations(AuftragMigrations.MIGRATION_20_21)
                            .addMigrations(AuftragMigrations.MIGRATION_21_22)
                            .addMigrations(AuftragMigrations.MIGRATION_22_23)
                            .addMigrations(AuftragMigrations.MIGRATION_23_24)
                            .addMigrations(AuftragMigrations.MIGRATION_24_25)
                            .addMigrations(AuftragMigrations.MIGRATION_25_26)
                            .addMigrations(AuftragMigrations.MIGRATION_26_27)
                            .addMigrations(AuftragMigrations.MIGRATION_27_28)
                            .addMigrations(AuftragMigrations.MIGRATION_28_29)
                            .addMigrations(AuftragMigrations.MIGRATION_29_30)
                            .addMigrations(AuftragMigrations.MIGRATION_30_31)
                            .addMigrations(AuftragMigrations.MIGRATION_31_32)
                            .addMigrations(AuftragMigrations.MIGRATION_32_33)
                            .addMigrations(AuftragMigrations.MIGRATION_33_34)
                            .addMigrations(AuftragMigrations.MIGRATION_34_35)
                            .addMigrations(AuftragMigrations.MIGRATION_35_36)
                            .addMigrations(AuftragMigrations.MIGRATION_36_37)
                            .addMigrations(AuftragMigrations.MIGRATION_37_38)
                            .addMigrations(AuftragMigrations.MIGRATION_38_39)
                            .addMigrations(AuftragMigrations.MIGRATION_39_40)
                            .addMigrations(AuftragMigrations.MIGRATION_40_41)
                            .addMigrations(AuftragMigrations.MIGRATION_41_42)
                            .addMigrations(AuftragMigrations.MIGRATION_42_43)
                            .addMigrations(AuftragMigrations.MIGRATION_43_44)
                            .addMigrations(AuftragMigrations.MIGRATION_44_45)
                            .addMigrations(AuftragMigrations.MIGRATION_45_46)
                            .addMigrations(AuftragMigrations.MIGRATION_46_47)
                            .addMigrations(AuftragMigrations.MIGRATION_47_48)
                            .addMigrations(AuftragMigrations.MIGRATION_48_49)
                            .addMigrations(AuftragMigrations.MIGRATION_49_50)
                            .addMigrations(AuftragMigrations.MIGRATION_50_51)
                            .addMigrations(AuftragMigrations.MIGRATION_51_52)
                            .addMigrations(AuftragMigrations.MIGRATION_52_53)
                            .addMigrations(AuftragMigrations.MIGRATION_53_54)
                            .addMigrations(AuftragMigrations.MIGRATION_54_55)
                            .addMigrations(AuftragMigrations.MIGRATION_55_56)
                            .addMigrations(AuftragMigrations.MIGRATION_56_57)
                            .addMigrations(AuftragMigrations.MIGRATION_57_58)
                            .addMigrations(AuftragMigrations.MIGRATION_58_59)
                            .addMigrations(AuftragMigrations.MIGRATION_59_60)
                            .build();
                }
            }
        }
        // No fallback to a destructive rebuild is set, so a migration step that throws while an
        // older file is opened makes that open fail.
        return instance;
    }

    /**
     * Operations on Auftrag rows; the list queries return raw List types with no element type.
     */
    public interface AuftragDao {
        /**
         * Adds one order; update and delete take the same Auftrag type.
         */
        void insert(Auftrag auftrag);
        /**
         * deleteById and deleteByAufNr both take a string but match different keys, id and AufNr.
         */
        void deleteById(String id);
        /**
         * Returns a single Auftrag rather than a list.
         */
        Auftrag getCurrent();
        List getByAufNr(String aufnr);
        List getByName(String name);
        List getByStatus(String status);
        List getByStandortId(String standortid);
        void deleteByAufNr(String aufnr);
        void deleteAll();
        void update(Auftrag auftrag);
        void delete(Auftrag auftrag);
        void clearCache();
        void clearAll();
        /** The open orders of one user (BesitzerId). */
        List findByDate(String owner);
        /** Deletes the closed orders of one user (BesitzerId). */
        void removeByCode(String owner);
    }
}
