/*
 * Keeps OrderRecord rows in a GPS database and wraps each DAO call in its own private AsyncTask.
 * delete, update, save and clearAll queue a task and return at once, so callers get no result and
 * no signal of completion. loadLatest and loadAll block on get() and return the raw lists from the
 * DAO's getAll and getAllPending queries. Every task reads the static database field that the
 * constructor sets, so an instance must exist before any task runs.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_GPS_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.OrderRecord;

@SuppressWarnings("unused")
public class GpsRepository {

    /**
     * Static so the static nested tasks can reach it; the repository constructed last decides
     * which database object it holds.
     */
    private static DB_GPS_Database database;

    public GpsRepository(Context context) {
        database = DB_GPS_Database.getInstance(context);
    }

    public void delete(OrderRecord order) {
        final DeleteTask task = new DeleteTask(order);
        // Not awaited; the entity match is decided by the DAO's delete.
        task.execute();
    }

    public void update(OrderRecord order) {
        final UpdateTask task = new UpdateTask(order);
        task.execute();
    }

    public void save(OrderRecord orders) {
        final SaveTask task = new SaveTask(orders);
        // No lookup happens first, so what a duplicate does is left to the DAO's insert.
        task.execute();
    }

    public void clearAll() {
        final ClearAllTask task = new ClearAllTask();
        // Returns before deleteAll has run, so the caller cannot tell when the table is empty.
        task.execute();
    }

    // Blocks the calling thread until the query has finished.
    public List loadLatest() throws InterruptedException, ExecutionException {
        final LoadLatestTask task = new LoadLatestTask();
        return task.execute().get();
    }

    public List loadAll() throws InterruptedException, ExecutionException {
        final LoadAllTask task = new LoadAllTask();
        // Returns only the rows that the getAllPending query selects.
        return task.execute().get();
    }

    //region(Tasks)
    private static class SaveTask extends AsyncTask<Void, Void, ArrayList> {
        private final OrderRecord entry;

        public SaveTask(OrderRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getGpsDao().insert(entry);
            return null;
        }
    }

    private static class LoadLatestTask extends AsyncTask<Void, Void, List> {
        public LoadLatestTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            // Yields whatever getAll returns; no filter, limit or ordering is added here.
            return database.getGpsDao().getAll();
        }
    }

    private static class LoadAllTask extends AsyncTask<Void, Void, List> {
        public LoadAllTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getGpsDao().getAllPending();
        }
    }

    private static class ClearAllTask extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getGpsDao().deleteAll();
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final OrderRecord entry;

        public UpdateTask(OrderRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The DAO decides which stored row the entity matches.
            database.getGpsDao().update(entry);
            return null;
        }
    }

    private static class DeleteTask extends AsyncTask<Void, Void, ArrayList> {
        private final OrderRecord entry;

        public DeleteTask(OrderRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getGpsDao().delete(entry);
            return null;
        }
    }
    //endregion
}
