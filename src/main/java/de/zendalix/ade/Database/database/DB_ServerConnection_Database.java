package de.zendalix.ade.Database.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.ContactRecord;

import java.util.List;

/**
 * Process-wide Room database "ADE_ServerConnection" for the stored server connections
 * (ContactRecord rows).
 */
public abstract class DB_ServerConnection_Database extends RoomDatabase {

    public abstract ServerConnectionDao getServerConnectionDao();

    private static volatile DB_ServerConnection_Database instance;

    /**
     * Only the first call's context is used to build the database. Later contexts are ignored.
     */
    public static DB_ServerConnection_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_ServerConnection_Database.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                                    context,
                                    DB_ServerConnection_Database.class,
                                    "ADE_ServerConnection")
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Data access for ContactRecord rows. findByName looks a connection up by its Kundennummer.
     */
    public interface ServerConnectionDao {
        void insert(ContactRecord contact);

        void update(ContactRecord contact);

        void delete(ContactRecord contact);

        ContactRecord findByName(String contactName);

        void deleteAll();

        void purge();

        List<ContactRecord> getAll();
    }
}
