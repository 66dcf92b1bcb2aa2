package de.zendalix.ade.Database.database;

import android.content.Context;

import f0.q_2;

import app.model.UserRecord;

import app.database.UserMigrations;

public abstract class DB_User_Database extends q_2 {

    public interface UserDao{
        UserRecord getUser();

        void insert(UserRecord record);

        void update(UserRecord record);

        void clear();
    }

    public abstract UserDao getUserDao();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DB_User_Database instance;

    /**
     * Only the first call's context is used. Later calls return the cached instance for file
     * "ADE_User".
     */
    public static DB_User_Database getInstance(final Context context){
        if(instance==null){
            synchronized (DB_User_Database.class){
                if(instance==null) {
                    instance = f0.p_2.a(context, DB_User_Database.class, "ADE_User")
                            .b(UserMigrations.addSessionTokenColumn)
                            .d();
                }
            }
        }
        return instance;
    }
}
