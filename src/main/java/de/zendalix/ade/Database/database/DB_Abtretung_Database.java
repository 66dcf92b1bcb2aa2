/*
 * Declares the Room database stored as ADE_Abtretung and its DAO for AssignmentDocument records,
 * which finds a record by AufNr and inserts, updates or deletes it; getInstance lazily builds one
 * shared instance, and callers reach the records through getAbtretungDao.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.AssignmentDocument;

public abstract class DB_Abtretung_Database extends RoomDatabase {
    private static volatile DB_Abtretung_Database instance;
    public abstract AbtretungDao getAbtretungDao();

    public static DB_Abtretung_Database getInstance(final Context context) {
        // The check runs twice, around the class lock, so only the first caller builds the
        // database; the Context passed on later calls is never used.
        if (instance == null) {
            synchronized (DB_Abtretung_Database.class) {
                if (instance == null) {
                    instance = (DB_Abtretung_Database) Room.databaseBuilder(context, DB_Abtretung_Database.class, "ADE_Abtretung").build();
                }
            }
        }
        return instance;
    }

    public interface AbtretungDao {
        AssignmentDocument findByKey(String AufNr);

        void insert(AssignmentDocument document);

        void update(AssignmentDocument document);

        void delete(AssignmentDocument document);
    }
}
