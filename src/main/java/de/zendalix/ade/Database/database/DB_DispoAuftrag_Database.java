/*
 * Declares the Room database kept in the file ADE_DISPOAUFTRAG and the DAO contract used for Job
 * and DispoBild rows. getInstance builds it once with the migrations from DispoAuftragMigrations
 * and returns that one object on every later call.
 */
package de.zendalix.ade.Database.database;

import android.content.Context;

import app.database.DispoAuftragMigrations;

import app.model.DispoBild;
import app.model.Job;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.List;

public abstract class DB_DispoAuftrag_Database extends RoomDatabase {

    private static volatile DB_DispoAuftrag_Database instance = null;

    /**
     * Double-checked locking on the class object with a volatile field: the context of the first
     * call that finds null is the one the database is built with, and later contexts are ignored.
     */
    public static DB_DispoAuftrag_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_DispoAuftrag_Database.class) {
                if (instance == null) {
                    // Six migrations are chained on the builder before build() runs. A new migration
                    // from DispoAuftragMigrations is registered only by adding it to this chain.
                    instance = Room.databaseBuilder(context, DB_DispoAuftrag_Database.class, "ADE_DISPOAUFTRAG")
                        .addMigrations(DispoAuftragMigrations.addPortaBeschreibungColumn)
                    .addMigrations(DispoAuftragMigrations.addFahrerStandortColumns)
                    .addMigrations(DispoAuftragMigrations.addAuftragFlagColumns)
                    .addMigrations(DispoAuftragMigrations.createDispoBild)
                    .addMigrations(DispoAuftragMigrations.recreateDispoBild)
                    .addMigrations(DispoAuftragMigrations.recreateDispoBildWithKey)
                    .build();
                }
            }
        }
        return instance;
    }

    public abstract DB_DispoAuftrag_Database.DispoAuftragDao getDispoAuftragDao();

    /**
     * Queries return raw Lists and counts return int, so the element type of each list is not
     * fixed by this interface and is not checked at compile time.
     */
    public interface DispoAuftragDao {

        void deleteAll();

        List findByOwner(String owner);

        List findByGroup(String Gruppe);

        List findByDate(String Verfallsdatum);

        void clearItems();

        int countByOwner(String date);

        List findByLizenzWithStatus2(String Auftrag);

        void insertItem(DispoBild item);

        int countByGroup(String Gruppe);

        void insertAuftrag(Job auftrag);

        List findByKey(String Key);

        List findByType(String Typ);

        void clearAll();

        void updateAuftrag(Job auftrag);

        List findByStatus(String Status);

        int countByKey(String Auftrag);
    }
}
