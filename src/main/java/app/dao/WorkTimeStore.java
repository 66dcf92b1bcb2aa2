/*
 * Stores and reads RecurringJob rows through getWiederArbeitDao of DB_Arbeitszeit_Database, each
 * call on its own AsyncTask. deleteAll and insert return at once, while getAll blocks on get().
 * The constructor sets the static database field, and the tasks read it when they run.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.RecurringJob;
import de.zendalix.ade.Database.database.DB_Arbeitszeit_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class WorkTimeStore {

    private static DB_Arbeitszeit_Database database;

    public WorkTimeStore(Context context) {
        database = DB_Arbeitszeit_Database.getInstance(context);
    }

    public void deleteAll() {
        new DeleteAllTask().execute();
    }

    public List getAll() throws InterruptedException, ExecutionException {
        // Blocks the calling thread until the DAO's getAll finishes; a failure there surfaces as
        // ExecutionException.
        return new GetAllTask().execute().get();
    }

    public void insert(RecurringJob workTime) {
        // Queued after any earlier deleteAll on AsyncTask's default serial executor, so a clear
        // followed by inserts keeps that order.
        new InsertTask(workTime).execute();
    }

    private static class DeleteAllTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getWiederArbeitDao().deleteAll();
            return null;
        }
    }

    private static class GetAllTask extends AsyncTask<Void, Void, List> {

        protected List doInBackground(Void... voids) {
            return database.getWiederArbeitDao().getAll();
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {

        private RecurringJob workTime;

        public InsertTask(RecurringJob workTime) {
            this.workTime = workTime;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getWiederArbeitDao().insert(workTime);
            return null;
        }
    }
}
