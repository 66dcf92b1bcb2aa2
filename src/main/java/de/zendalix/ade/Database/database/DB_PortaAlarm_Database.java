package de.zendalix.ade.Database.database;

import android.content.Context;

import f0.q_2;

import java.util.List;

import app.database.PortaAlarmMigrations;
import model.DB_Model_PortaAlarm;

/**
 * Shared alarm database. Unlike the employee database, its builder is also given a migration for
 * the Prio and Termin columns.
 */
public abstract class DB_PortaAlarm_Database extends q_2 {

    // Singleton-Instanz
    private static volatile DB_PortaAlarm_Database instance;

    /**
     * Same double-checked locking; the context from the first call wins and later arguments are
     * ignored.
     */
    public static DB_PortaAlarm_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_PortaAlarm_Database.class) {
                if (instance == null) {
                    instance = (DB_PortaAlarm_Database) f0.p_2.a(context,
                                    DB_PortaAlarm_Database.class, "ADE_PORTA_ALARM")
                            .b(PortaAlarmMigrations.addPrioAndTerminColumns)
                            .d();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface PortaAlarmDao {
        long insert(DB_Model_PortaAlarm alarm);

        List getAll();

        void delete(DB_Model_PortaAlarm alarm);

        void deleteAll();

        void deleteByAid(String aid);
    }

    public abstract PortaAlarmDao getDao();
}
