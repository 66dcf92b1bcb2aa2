/*
 * Wraps the Dienstplan DAO of DB_Dienstplan_Database so that each call runs on an AsyncTask
 * worker. Deleting and inserting only queue a task, while findByKey blocks on get() for the list.
 * The nested tasks read a static database field that the constructor sets, so a store must be
 * created before any call.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.Dienstplan;
import de.zendalix.ade.Database.database.DB_Dienstplan_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ServiceScheduleStore {

    private static DB_Dienstplan_Database database;

    public ServiceScheduleStore(Context context) {
        database = DB_Dienstplan_Database.getInstance(context);
    }

    public void clearAll() {
        new ClearAllTask().execute();
    }

    public List findByKey(String key) throws InterruptedException, ExecutionException {
        // Runs the DAO's findByOwner with the key. get() waits and rethrows a query failure as
        // ExecutionException.
        return new FindByKeyTask(key).execute().get();
    }

    public void insert(Dienstplan schedule) {
        new InsertTask(schedule).execute();
    }

    public void deleteByKey(String key) {
        // Calls deleteByOwner, which takes the same key that findByKey passes to findByOwner, and
        // returns before the delete has run.
        new DeleteByKeyTask(key).execute();
    }

    private static class ClearAllTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getDienstplanDao().deleteAll();
            return null;
        }
    }

    private static class FindByKeyTask extends AsyncTask<Void, Void, List> {

        private final String key;

        public FindByKeyTask(String key) {
            this.key = key;
        }

        protected List doInBackground(Void... voids) {
            return database.getDienstplanDao().findByOwner(key);
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {

        private final Dienstplan schedule;

        public InsertTask(Dienstplan schedule) {
            this.schedule = schedule;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getDienstplanDao().insert(schedule);
            return null;
        }
    }

    private static class DeleteByKeyTask extends AsyncTask<Void, Void, ArrayList> {

        private final String key;

        public DeleteByKeyTask(String key) {
            this.key = key;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getDienstplanDao().deleteByOwner(key);
            return null;
        }
    }
}
