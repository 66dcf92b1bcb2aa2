/*
 * Declares the alarm database and keeps one process-wide instance, stored in the file
 * ADE_PORTA_ALARM with one migration registered for upgrading existing files.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

import app.database.PortaAlarmMigrations;
import app.model.ReportRecord;

public abstract class DB_PortaAlarm_Database extends RoomDatabase {

    // Singleton-Instanz
    private static volatile DB_PortaAlarm_Database instance;

    /**
     * Double-checked locking means only the first call's context builds the instance. A stored
     * version with no matching migration makes Room fail on open, since no destructive fallback is
     * set on the builder.
     */
    public static DB_PortaAlarm_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_PortaAlarm_Database.class) {
                if (instance == null) {
                    instance = (DB_PortaAlarm_Database) Room.databaseBuilder(context,
                                    DB_PortaAlarm_Database.class, "ADE_PORTA_ALARM")
                            .addMigrations(PortaAlarmMigrations.addPrioAndTerminColumns)
                            .build();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface PortaAlarmDao {
        long insert(ReportRecord alarm);

        List getAll();

        void delete(ReportRecord alarm);

        void update(ReportRecord alarm);

        void deleteAll();

        void deleteByAid(String aid);
    }

    public abstract PortaAlarmDao getDao();
}
