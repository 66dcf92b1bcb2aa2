/*
 * Reads and writes the provision database's DAO, with one private AsyncTask per call. Five loaders
 * block on get(), and each returns a raw list from a different DAO query: loadPending from
 * getOpen, loadDone from getAllEntries, loadExpired from getArchived, loadUpcoming from
 * getCompleted and loadRecent from getPending. store inserts a SettingsRecord and update changes
 * an InvoiceRecord. These two writes and the two clearing methods return before their work
 * finishes. Every task reads the static database field that the constructor sets.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Provision_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.InvoiceRecord;
import app.model.SettingsRecord;

/**
 * Repository class for the provision database.
 */
@SuppressWarnings("unused")
public class ProvisionRepository {
    /**
     * Static so the static tasks can reach it; the repository constructed last replaces the object
     * every task uses.
     */
    private static DB_Provision_Database database;

    public ProvisionRepository(Context context) {
        database = DB_Provision_Database.getInstance(context);
    }

    public List loadPending() throws InterruptedException, ExecutionException {
        final LoadPendingTask task = new LoadPendingTask();
        // Each loader blocks the calling thread until its query finishes; a failure inside the
        // query arrives as ExecutionException.
        return task.execute().get();
    }

    public List loadDone() throws InterruptedException, ExecutionException {
        final LoadDoneTask task = new LoadDoneTask();
        // The returned List is raw, so callers cast its elements themselves.
        return task.execute().get();
    }

    public List loadExpired() throws InterruptedException, ExecutionException {
        final LoadExpiredTask task = new LoadExpiredTask();
        return task.execute().get();
    }

    public List loadUpcoming() throws InterruptedException, ExecutionException {
        final LoadUpcomingTask task = new LoadUpcomingTask();
        return task.execute().get();
    }

    public List loadRecent() throws InterruptedException, ExecutionException {
        final LoadRecentTask task = new LoadRecentTask();
        return task.execute().get();
    }

    public void store(SettingsRecord entry) {
        // No lookup happens first, so what a duplicate does is left to the DAO's insert.
        final StoreTask task = new StoreTask(entry);
        task.execute();
    }

    public void update(InvoiceRecord entry) {
        // update takes an InvoiceRecord, a different type from the SettingsRecord that store
        // inserts.
        final UpdateTask task = new UpdateTask(entry);
        task.execute();
    }

    public void purge() {
        // purge calls the DAO's clear and clearAll calls deleteAll. Neither is awaited, and the
        // DAO queries decide which rows each one removes.
        final PurgeTask task = new PurgeTask();
        task.execute();
    }

    public void clearAll() {
        final ClearAllTask task = new ClearAllTask();
        // The caller gets no completion signal, so a loader called next is not guaranteed to see
        // the deletion.
        task.execute();
    }

    //region(Tasks)
    private static class LoadRecentTask extends AsyncTask<Void, Void, List> {
        public LoadRecentTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getPending();
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final InvoiceRecord entry;

        public UpdateTask(InvoiceRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The DAO decides which stored row the entity matches.
            database.getDao().update(entry);
            return null;
        }
    }

    private static class PurgeTask extends AsyncTask<Void, Void, ArrayList> {
        public PurgeTask() {
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Runs clear, which is a separate DAO query from the deleteAll in ClearAllTask.
            database.getDao().clear();
            return null;
        }
    }

    private static class StoreTask extends AsyncTask<Void, Void, ArrayList> {
        private final SettingsRecord entry;

        public StoreTask(SettingsRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().insert(entry);
            return null;
        }
    }

    private static class ClearAllTask extends AsyncTask<Void, Void, ArrayList> {
        public ClearAllTask() {
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Runs deleteAll.
            database.getDao().deleteAll();
            return null;
        }
    }

    private static class LoadPendingTask extends AsyncTask<Void, Void, List> {
        public LoadPendingTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getOpen();
        }
    }

    private static class LoadDoneTask extends AsyncTask<Void, Void, List> {
        public LoadDoneTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getAllEntries();
        }
    }

    private static class LoadExpiredTask extends AsyncTask<Void, Void, List> {
        public LoadExpiredTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getArchived();
        }
    }

    private static class LoadUpcomingTask extends AsyncTask<Void, Void, List> {
        public LoadUpcomingTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getCompleted();
        }
    }
    //endregion
}
