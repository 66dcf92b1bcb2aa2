/*
 * Declares the Room database that holds vehicle records and gives access to one shared instance of
 * it. The first call to getInstance builds the database under a class lock with three migrations
 * registered, and every later call returns that same object. The nested interface declares the
 * vehicle reads, deletes and writes that callers use through getFahrzeugeDao.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.FahrzeugeMigrations;
import app.model.VehicleRecord;

import java.util.List;

public abstract class DB_Fahrzeuge_Database extends RoomDatabase {

    public abstract FahrzeugeDao getFahrzeugeDao();

    /**
     * Volatile, so the unlocked null check in getInstance sees a fully built database that another
     * thread published.
     */
    private static volatile DB_Fahrzeuge_Database instance;

    /**
     * Only the context from the first successful call is used. Later calls ignore their argument
     * and return the cached instance.
     */
    public static DB_Fahrzeuge_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Fahrzeuge_Database.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                                    context,
                                    DB_Fahrzeuge_Database.class,
                                    "ADE_FAHRZEUGE")
                            .addMigrations(FahrzeugeMigrations.addIdColumn)
                            .addMigrations(FahrzeugeMigrations.addActiveColumn)
                            .addMigrations(FahrzeugeMigrations.addKdNrColumnAndClear)
                            .build();
                }
            }
        }
        return instance;
    }


    public interface FahrzeugeDao {
        List<VehicleRecord> getAll();

        VehicleRecord getFirst();

        VehicleRecord findById(String id);

        VehicleRecord findByKeys(String kenn, String id);

        List<VehicleRecord> getAllBy(String kdNr);

        void deleteOlds();

        void deleteById(String id);

        void truncate();

        void insert(VehicleRecord vehicle);

        void delete(VehicleRecord vehicle);

        void update(VehicleRecord vehicle);
    }

}
