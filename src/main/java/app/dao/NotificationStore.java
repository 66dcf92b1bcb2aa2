/*
 * Queues Benachrichtigung reads and writes against the DAO of DB_Benachrichtigung_Database on
 * AsyncTask workers. The constructor fills a static database field that the nested tasks read when
 * they run, so a store must be built before any call. clear, insert and update return right away,
 * while findByKey and findAll block the caller through get() until the DAO returns its list.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.Benachrichtigung;
import de.zendalix.ade.Database.database.DB_Benachrichtigung_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NotificationStore {

    /**
     * One field for all instances; the most recent constructor call decides which database the
     * tasks use.
     */
    private static DB_Benachrichtigung_Database database;

    public NotificationStore(Context context) {
        database = DB_Benachrichtigung_Database.getInstance(context);
    }

    public void clear() {
        // Calls the DAO's deleteAll without waiting. A findAll made straight after is queued
        // behind it on AsyncTask's default serial executor, so it runs only after the delete.
        new ClearTask().execute();
    }

    public List findByKey(String key) throws InterruptedException, ExecutionException {
        // get() throws ExecutionException when the DAO call fails and InterruptedException if the
        // waiting thread is interrupted.
        return new FindByKeyTask(key).execute().get();
    }

    public List findAll() throws InterruptedException, ExecutionException {
        return new FindAllTask().execute().get();
    }

    public void insert(Benachrichtigung notification) {
        new InsertTask(notification).execute();
    }

    public void update(Benachrichtigung notification) {
        new UpdateTask(notification).execute();
    }

    private static class ClearTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getBenachrichtigungDao().deleteAll();
            return null;
        }
    }

    private static class FindByKeyTask extends AsyncTask<Void, Void, List> {

        String key;

        public FindByKeyTask(String key) {
            this.key = key;
        }

        protected List doInBackground(Void... voids) {
            return database.getBenachrichtigungDao().findByKey(key);
        }
    }

    private static class FindAllTask extends AsyncTask<Void, Void, List> {

        protected List doInBackground(Void... voids) {
            return database.getBenachrichtigungDao().getAll();
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {

        private final Benachrichtigung notification;

        public InsertTask(Benachrichtigung notification) {
            this.notification = notification;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getBenachrichtigungDao().insert(notification);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {

        private final Benachrichtigung notification;

        public UpdateTask(Benachrichtigung notification) {
            this.notification = notification;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getBenachrichtigungDao().update(notification);
            return null;
        }
    }
}
