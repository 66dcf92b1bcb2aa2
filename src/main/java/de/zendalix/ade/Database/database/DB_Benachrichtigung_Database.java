/*
 * Declares the Room database stored as ADE_Benachrichtigung for Benachrichtigung records, built
 * once and shared; its DAO inserts, updates and deletes single records, lists all records, deletes
 * all of them, and looks records up by an id_timestamp string.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import app.model.Benachrichtigung;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

public abstract class DB_Benachrichtigung_Database extends RoomDatabase {
    private static volatile DB_Benachrichtigung_Database instance;
    public abstract DB_Benachrichtigung_Database.BenachrichtigungDao getBenachrichtigungDao();

    public static DB_Benachrichtigung_Database getInstance(final Context context) {
        if (instance == null) {
            synchronized (DB_Benachrichtigung_Database.class) {
                // The second check under the class lock makes sure only one database is built;
                // later Context arguments are not used.
                if (instance == null) {
                    instance = (DB_Benachrichtigung_Database) Room.databaseBuilder(context, DB_Benachrichtigung_Database.class, "ADE_Benachrichtigung").build();
                }
            }
        }
        return instance;
    }

    public interface BenachrichtigungDao {
        void insert(Benachrichtigung benachrichtigung);
        void deleteAll();
        List getAll();
        /**
         * Returns a list, so one id_timestamp can match several records or none.
         */
        List findByKey(String id_timestamp);
        void delete(Benachrichtigung benachrichtigung);
        void update(Benachrichtigung benachrichtigung);
    }
}
