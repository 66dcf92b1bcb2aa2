/*
 * Declares the Room database for user records, its UserDao contract and one shared instance that
 * is built lazily. getInstance uses double-checked locking on the class with a volatile field, so
 * at most one database is built and only the first caller's context is used.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.UserRecord;

import app.database.UserMigrations;

public abstract class DB_User_Database extends RoomDatabase {

    public interface UserDao{
        UserRecord getUser();

        void insert(UserRecord record);

        void update(UserRecord record);

        void clear();
    }

    public abstract UserDao getUserDao();
    private static volatile DB_User_Database instance;

    public static DB_User_Database getInstance(final Context context){
        if(instance==null){
            synchronized (DB_User_Database.class){
                if(instance==null) {
                    // Opens the file ADE_User and registers UserMigrations.addSessionTokenColumn
                    // for Room to use when the stored version is older.
                    instance = Room.databaseBuilder(context, DB_User_Database.class, "ADE_User")
                            .addMigrations(UserMigrations.addSessionTokenColumn)
                            .build();
                }
            }
        }
        return instance;
    }
}
