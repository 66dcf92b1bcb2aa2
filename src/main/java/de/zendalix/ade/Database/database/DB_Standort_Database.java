package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.StandortMigrations;
import app.model.AddressRecord;
import app.model.PreferenceRecord;
import app.model.SyncRecord;

import java.util.List;

/**
 * Process-wide Room database "ADE_Standort" with the firm's locations (Standort), their parking
 * spaces (Stellplatz) and the location suggestions (StandortVorschlag).
 */
public abstract class DB_Standort_Database extends RoomDatabase {

    public abstract StandortDao getDao();

    private static volatile DB_Standort_Database instance;

    /**
     * Only the first call's context is used to build the database. Later contexts are ignored.
     */
    public static DB_Standort_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Standort_Database.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, DB_Standort_Database.class, "ADE_Standort")
                            .addMigrations(StandortMigrations.addStandortAddressColumns)
                            .addMigrations(StandortMigrations.createStandortVorschlag)
                            .addMigrations(StandortMigrations.addADACPartnerNrColumn)
                            .addMigrations(StandortMigrations.addStandortIdColumn)
                            .addMigrations(StandortMigrations.createStellplatz)
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Data access for the three tables. update stores a parking space, clear empties Standort and
     * deleteAll empties Stellplatz.
     */
    public interface StandortDao {
        void insert(AddressRecord location);

        void update(PreferenceRecord space);

        void clear();

        void deleteAll();

        List<AddressRecord> findAllLocations();

        AddressRecord findLocationById(String uid);

        List<SyncRecord> findAllActive();

        List<PreferenceRecord> findByName(String name);

        List<AddressRecord> getAll();
    }
}
