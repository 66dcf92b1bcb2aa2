package de.zendalix.ade.Database.database;

import android.content.Context;

import app.database.AuftragMigrations;
import app.model.Auftrag;
import f0.q_2;

import java.util.List;

public abstract class DB_Auftrag_Database extends q_2 {
    private static volatile DB_Auftrag_Database instance;
    public abstract AuftragDao getAuftragDao();

    /**
     * Double-checked locking on the class. The volatile field lets later calls return without the
     * lock, and the inner check stops two threads from both building an instance.
     */
    public static DB_Auftrag_Database getInstance(final Context context) {
        if (instance == null) {
            synchronized (DB_Auftrag_Database.class) {
                // The steps run from 1_2 to 59_60, each going up by exactly one, so a database at
                // any number from 1 to 59 has an unbroken chain to 60. A new number needs its step
                // appended before d, and a gap would break the chain for every database below it.
                if (instance == null) {
                    // Every schema migration is registered so that older databases are upgraded in place
                    instance =
                            (DB_Auftrag_Database) f0.p_2.a(context, DB_Auftrag_Database.class, "ADE_AUFTRAG")
                            .b(AuftragMigrations.MIGRATION_1_2)
                            .b(AuftragMigrations.MIGRATION_2_3)
                            .b(AuftragMigrations.MIGRATION_3_4)
                            .b(AuftragMigrations.MIGRATION_4_5)
                            .b(AuftragMigrations.MIGRATION_5_6)
                            .b(AuftragMigrations.MIGRATION_6_7)
                            .b(AuftragMigrations.MIGRATION_7_8)
                            .b(AuftragMigrations.MIGRATION_8_9)
                            .b(AuftragMigrations.MIGRATION_9_10)
                            .b(AuftragMigrations.MIGRATION_10_11)
                            .b(AuftragMigrations.MIGRATION_11_12)
                            .b(AuftragMigrations.MIGRATION_12_13)
                            .b(AuftragMigrations.MIGRATION_13_14)
                            .b(AuftragMigrations.MIGRATION_14_15)
                            .b(AuftragMigrations.MIGRATION_15_16)
                            .b(AuftragMigrations.MIGRATION_16_17)
                            .b(AuftragMigrations.MIGRATION_17_18)
                            .b(AuftragMigrations.MIGRATION_18_19)
                            .b(AuftragMigrations.MIGRATION_19_20)
                            .b(AuftragMigrations.MIGRATION_20_21)
                            .b(AuftragMigrations.MIGRATION_21_22)
                            .b(AuftragMigrations.MIGRATION_22_23)
                            .b(AuftragMigrations.MIGRATION_23_24)
                            .b(AuftragMigrations.MIGRATION_24_25)
                            .b(AuftragMigrations.MIGRATION_25_26)
                            .b(AuftragMigrations.MIGRATION_26_27)
                            .b(AuftragMigrations.MIGRATION_27_28)
                            .b(AuftragMigrations.MIGRATION_28_29)
                            .b(AuftragMigrations.MIGRATION_29_30)
                            .b(AuftragMigrations.MIGRATION_30_31)
                            .b(AuftragMigrations.MIGRATION_31_32)
                            .b(AuftragMigrations.MIGRATION_32_33)
                            .b(AuftragMigrations.MIGRATION_33_34)
                            .b(AuftragMigrations.MIGRATION_34_35)
                            .b(AuftragMigrations.MIGRATION_35_36)
                            .b(AuftragMigrations.MIGRATION_36_37)
                            .b(AuftragMigrations.MIGRATION_37_38)
                            .b(AuftragMigrations.MIGRATION_38_39)
                            .b(AuftragMigrations.MIGRATION_39_40)
                            .b(AuftragMigrations.MIGRATION_40_41)
                            .b(AuftragMigrations.MIGRATION_41_42)
                            .b(AuftragMigrations.MIGRATION_42_43)
                            .b(AuftragMigrations.MIGRATION_43_44)
                            .b(AuftragMigrations.MIGRATION_44_45)
                            .b(AuftragMigrations.MIGRATION_45_46)
                            .b(AuftragMigrations.MIGRATION_46_47)
                            .b(AuftragMigrations.MIGRATION_47_48)
                            .b(AuftragMigrations.MIGRATION_48_49)
                            .b(AuftragMigrations.MIGRATION_49_50)
                            .b(AuftragMigrations.MIGRATION_50_51)
                            .b(AuftragMigrations.MIGRATION_51_52)
                            .b(AuftragMigrations.MIGRATION_52_53)
                            .b(AuftragMigrations.MIGRATION_53_54)
                            .b(AuftragMigrations.MIGRATION_54_55)
                            .b(AuftragMigrations.MIGRATION_55_56)
                            .b(AuftragMigrations.MIGRATION_56_57)
                            .b(AuftragMigrations.MIGRATION_57_58)
                            .b(AuftragMigrations.MIGRATION_58_59)
                            .b(AuftragMigrations.MIGRATION_59_60)
                            .d();
                }
            }
        }
        // Every caller shares this one instance and the migrations registered with it, whatever
        // context it passes.
        return instance;
    }

    public interface AuftragDao {
        void insert(Auftrag auftrag);
        /**
         * The id parameter here and the aufnr parameter in deleteByAufNr are separate ways to
         * select rows to delete.
         */
        void deleteById(String id);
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
    }
}
