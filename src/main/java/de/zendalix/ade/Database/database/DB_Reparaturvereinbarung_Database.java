package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.TaskRecord;

public abstract class DB_Reparaturvereinbarung_Database extends RoomDatabase {
    private static volatile DB_Reparaturvereinbarung_Database instance;
    public abstract ReparaturvereinbarungDao getDao();

    /**
     * Double-checked locking, as in the other databases. Only the context from the first call is
     * used.
     */
    public static DB_Reparaturvereinbarung_Database getInstance(final Context context) {
        if (instance == null) {
            synchronized (DB_Reparaturvereinbarung_Database.class) {
                if (instance == null) {
                    instance = (DB_Reparaturvereinbarung_Database) Room.databaseBuilder(context, DB_Reparaturvereinbarung_Database.class, "ADE_Reparaturvereinbarung").build();
                }
            }
        }
        return instance;
    }

    public interface ReparaturvereinbarungDao {
        void insert(TaskRecord task);

        void update(TaskRecord task);

        void delete(TaskRecord task);

        TaskRecord findById(String id);
    }
}
