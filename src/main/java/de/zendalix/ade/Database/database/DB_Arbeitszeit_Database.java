/*
 * Declares the Room database stored as ADE_Arbeitszeit with one shared instance and a DAO for
 * RecurringJob records that inserts one job, lists all jobs and deletes all of them.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

import app.model.RecurringJob;

public abstract class DB_Arbeitszeit_Database extends RoomDatabase {
    private static volatile DB_Arbeitszeit_Database instance;
    public abstract DB_Arbeitszeit_Database.WiederArbeitDao getWiederArbeitDao();

    /**
     * Built once under the class lock; later calls return the same instance and ignore their
     * Context.
     */
    public static DB_Arbeitszeit_Database getInstance(final Context context) {
        if (instance == null) {
            synchronized (DB_Arbeitszeit_Database.class) {
                if (instance == null) {
                    instance = (DB_Arbeitszeit_Database) Room.databaseBuilder(context, DB_Arbeitszeit_Database.class, "ADE_Arbeitszeit").build();
                }
            }
        }
        return instance;
    }

    public interface WiederArbeitDao {
        void insert(RecurringJob job);
        void deleteAll();
        List getAll();
    }
}
