/*
 * Declares the GPS Room database and its data-access interface, and hands out one process-wide
 * instance stored in the file ADE_GPS, with five schema migrations registered.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.GpsMigrations;
import app.model.OrderRecord;

import java.util.List;

public abstract class DB_GPS_Database extends RoomDatabase {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built database.
     */
    private static volatile DB_GPS_Database INSTANCE;

    public abstract GpsDao getGpsDao();

    public static DB_GPS_Database getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DB_GPS_Database.class) {
                if (INSTANCE == null) {
                    // Only the first caller's context is used to build the database; later calls
                    // ignore their argument. Room chains the registered migrations by their start
                    // and end versions, not by the order in which they are added.
                    INSTANCE = Room.databaseBuilder(context, DB_GPS_Database.class, "ADE_GPS")
                            .addMigrations(GpsMigrations.addMitarbeiterIdColumn)
                            .addMigrations(GpsMigrations.addStatusInfoColumn)
                            .addMigrations(GpsMigrations.addGeocodedColumn)
                            .addMigrations(GpsMigrations.addFahrzeugIdColumn)
                            .addMigrations(GpsMigrations.addAccuracySpeedBearingColumns)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * DAO interface for the GPS table.
     */
    public interface GpsDao {

        List<OrderRecord> getAll();

        List<OrderRecord> getAllPending();

        void insert(OrderRecord orderRecord);

        void update(OrderRecord orderRecord);

        void delete(OrderRecord orderRecord);

        void deleteAll();
    }
}
