package de.zendalix.ade.Database.database;

import android.content.Context;

import f0.q_2;

import java.util.List;

import model.DB_Model_Mitarbeiter;

/**
 * Shared employee database, obtained through getInstance rather than constructed directly.
 */
public abstract class DB_Mitarbeiter_Database extends q_2 {


    // Singleton-Instanz
    private static volatile DB_Mitarbeiter_Database instance;

    /**
     * Double-checked locking on the class. Only the first caller's context is used; later calls
     * ignore their argument.
     */
    public static DB_Mitarbeiter_Database getInstance(Context context) {
        if (instance == null) {
            synchronized (DB_Mitarbeiter_Database.class) {
                if (instance == null) {
                    instance = (DB_Mitarbeiter_Database) f0.p_2.a(context,
                                    DB_Mitarbeiter_Database.class, "ADE_Mitarbeiter")
                            .d();
                }
            }
        }
        return instance;
    }

    // DAO
    public interface MitarbeiterDao {
        void insert(DB_Model_Mitarbeiter mitarbeiter);

        List getAll();

        List getByMitarbeiterId(String id);

        void delete(DB_Model_Mitarbeiter mitarbeiter);

        void deleteAll();
    }

    public abstract MitarbeiterDao getDao();
}
