/*
 * Handles TaskRecord persistence in a repair-agreement database and runs each DAO call in a
 * private AsyncTask. findByKey is the only blocking method; it returns the single record that the
 * DAO's findById gives for the key. insert, update and delete queue their task and return at once.
 * Every task reads the static database field that the constructor assigns.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Reparaturvereinbarung_Database;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import app.model.TaskRecord;

/**
 * Repository class for CRUD-operations with {@link TaskRecord}.
 *
 * @see TaskRecord
 */
@SuppressWarnings("unused")
public class RepairAgreementRepository {
    /**
     * Static so the static tasks can reach it; the repository constructed last decides which
     * object it holds.
     */
    private static DB_Reparaturvereinbarung_Database database;

    @SuppressWarnings("WeakerAccess")
    public RepairAgreementRepository(Context context) {
        database = DB_Reparaturvereinbarung_Database.getInstance(context);
    }

    public void delete(TaskRecord record) {
        final DeleteTask task = new DeleteTask(record);
        // The DAO decides which row the entity matches; the call returns before the delete.
        task.execute();
    }

    public void update(TaskRecord record) {
        final UpdateTask task = new UpdateTask(record);
        task.execute();
    }

    public void insert(TaskRecord record) {
        final InsertTask task = new InsertTask(record);
        // Not awaited; callers get no row id and no signal of completion.
        task.execute();
    }

    public TaskRecord findByKey(String key) throws InterruptedException, ExecutionException {
        final FindByKeyTask task = new FindByKeyTask(key);
        // get() waits for findById; the record it returns is passed back unchanged, and a query
        // failure surfaces as ExecutionException.
        return task.execute().get();
    }


    //region(Tasks)
    private static class FindByKeyTask extends AsyncTask<Void, Void,TaskRecord> {
        private String key;

        public FindByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected TaskRecord doInBackground(Void... voids) {
            return database.getDao().findById(key);
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {
        private final TaskRecord entry;

        public InsertTask(TaskRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().insert(entry);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final TaskRecord entry;

        public UpdateTask(TaskRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The DAO decides which stored row the entity matches.
            database.getDao().update(entry);
            return null;
        }
    }

    private static class DeleteTask extends AsyncTask<Void, Void, ArrayList> {

        private final TaskRecord entry;

        public DeleteTask(TaskRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().delete(entry);
            return null;
        }
    }
    //endregion
}
