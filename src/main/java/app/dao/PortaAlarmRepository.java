/*
 * Manages ReportRecord rows in an alarm database and runs each DAO call in a private AsyncTask.
 * loadAll, findByKey and insert block the caller on get(); update and clearAll only queue their
 * task. insert passes back the Long that the DAO's insert returns, and findByKey waits for a
 * delete by aid. Every task reads the static database field that the constructor sets, so an
 * instance must be built first.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_PortaAlarm_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.ReportRecord;

/**
 * Repository class for CRUD-operations with {@link ReportRecord}.
 *
 * @see ReportRecord
 */
@SuppressWarnings("unused")
public class PortaAlarmRepository {

    /**
     * Static so the static task classes can use it; the repository constructed last decides which
     * object it holds.
     */
    private static DB_PortaAlarm_Database database;

    @SuppressWarnings("WeakerAccess")
    public PortaAlarmRepository(Context context) {
        database = DB_PortaAlarm_Database.getInstance(context);
    }

    public List loadAll() throws InterruptedException, ExecutionException {
        final LoadAllTask task = new LoadAllTask();
        // Blocks until getAll returns; a query failure surfaces as ExecutionException.
        return task.execute().get();
    }

    /**
     * Removes the alarm with this aid (DELETE ... WHERE aid = ?) and waits until it is gone.
     */
    public void findByKey(String key) throws InterruptedException, ExecutionException {
        final FindByKeyTask task = new FindByKeyTask(key);
        // The result is discarded; get() only waits and turns a failed delete into
        // ExecutionException.
        task.execute().get();
    }

    public Long insert(ReportRecord record) throws InterruptedException, ExecutionException {
        final InsertTask task = new InsertTask(record);
        // Returns the DAO's insert value unchanged; a failed insert is thrown as
        // ExecutionException, not returned.
        return task.execute().get();
    }

    public void update(ReportRecord record) {
        final UpdateTask task = new UpdateTask(record);
        // Not awaited, so the caller cannot tell when the row has changed.
        task.execute();
    }

    public void clearAll() {
        final ClearAllTask task = new ClearAllTask();
        // Not awaited, so the caller cannot tell when the rows are gone.
        task.execute();
    }


    //region(Tasks)
    private static class LoadAllTask extends AsyncTask<Void, Void, List> {
        public LoadAllTask() {
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getAll();
        }
    }

    private static class FindByKeyTask extends AsyncTask<Void, Void, ReportRecord> {
        private final String key;

        public FindByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected ReportRecord doInBackground(Void... voids) {
            // The result type is ReportRecord, but the task deletes and returns null.
            database.getDao().deleteByAid(key);
            return null;
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, Long> {
        private final ReportRecord entry;

        public InsertTask(ReportRecord entry) {
            this.entry = entry;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            return database.getDao().insert(entry);
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final ReportRecord entry;

        public UpdateTask(ReportRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().update(entry);
            return null;
        }
    }

    private static class ClearAllTask extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().deleteAll();
            return null;
        }
    }
    //endregion
}
