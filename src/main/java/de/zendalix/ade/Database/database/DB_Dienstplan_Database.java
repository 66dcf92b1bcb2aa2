/*
 * Declares the Room database kept in the file ADE_Dienstplan and the DAO contract for Dienstplan
 * rows. getInstance builds it once, registering DienstplanMigrations.addArtColumn, and returns
 * that same object on every later call.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import app.database.DienstplanMigrations;

import app.model.Dienstplan;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

public abstract class DB_Dienstplan_Database extends RoomDatabase {

    private static volatile DB_Dienstplan_Database instance = null;

    /**
     * Double-checked locking on the class with a volatile field: only the context from the first
     * call builds the database, and later contexts are ignored.
     */
    public static DB_Dienstplan_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Dienstplan_Database.class) {
                if (instance == null)
                    instance = Room.databaseBuilder(context, DB_Dienstplan_Database.class, "ADE_Dienstplan")
                        .addMigrations(DienstplanMigrations.addArtColumn)
                        .build();
            }
        }
        return instance;
    }

    public abstract DienstplanDao getDienstplanDao();

    public interface DienstplanDao {

        void deleteAll();

        void insert(Dienstplan dienstplan);

        void deleteByOwner(String BesitzerId);

        List findByOwner(String BesitzerId);
    }

}
