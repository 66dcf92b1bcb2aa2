/*
 * Declares the employee database and keeps one process-wide instance of it, stored in the file
 * ADE_Mitarbeiter and reached through the DAO that getDao returns.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

import app.model.ShipmentRecord;

public abstract class DB_Mitarbeiter_Database extends RoomDatabase {


    // Singleton-Instanz
    private static volatile DB_Mitarbeiter_Database instance;

    /**
     * Double-checked locking on the class means only the first call builds the database, so later
     * contexts are ignored. No migrations are registered.
     */
    public static DB_Mitarbeiter_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Mitarbeiter_Database.class) {
                if (instance == null) {
                    instance = (DB_Mitarbeiter_Database) Room.databaseBuilder(context,
                                    DB_Mitarbeiter_Database.class, "ADE_Mitarbeiter")
                            .build();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface MitarbeiterDao {
        void insert(ShipmentRecord mitarbeiter);

        List getAll();

        List getByMitarbeiterId(String id);

        void update(ShipmentRecord mitarbeiter);

        void deleteAll();
    }

    public abstract MitarbeiterDao getDao();
}
