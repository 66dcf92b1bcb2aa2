/*
 * Stores VehicleRecord rows in a vehicle database through private AsyncTasks, one per DAO call.
 * Every read blocks the caller on get(). loadAll and loadByKey return raw lists, while findByPair,
 * findById and loadCurrent return a single record from findByKeys, findById and getFirst. The six
 * write methods queue their task and return immediately. deleteByKey goes to the DAO's deleteById,
 * purge goes to truncate and clearAll goes to deleteOlds, so the three removals differ by DAO
 * query. All tasks read the static database field that the constructor sets.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Fahrzeuge_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.VehicleRecord;

/**
 * Repository class for CRUD-operations with {@link VehicleRecord}.
 *
 * @see VehicleRecord
 */
@SuppressWarnings("unused")
public class VehicleRepository {

    /**
     * Static so the static tasks can reach it; the repository constructed last decides which
     * object it holds.
     */
    private static DB_Fahrzeuge_Database database;

    @SuppressWarnings("WeakerAccess")
    public VehicleRepository(Context context) {
        database = DB_Fahrzeuge_Database.getInstance(context);
    }

    public List loadAll() throws InterruptedException, ExecutionException {
        // Blocks until getAll returns; a query failure surfaces as ExecutionException.
        return new LoadAllTask().execute().get();
    }

    public VehicleRecord findByPair(String key, String id) throws InterruptedException, ExecutionException {
        // Both strings are passed to findByKeys in the order given.
        final FindByPairTask task = new FindByPairTask(key, id);

        return task.execute().get();
    }

    public List loadByKey(String key) throws InterruptedException, ExecutionException {
        // Returns the raw list from getAllBy for this key.
        LoadByKeyTask task = new LoadByKeyTask(key);

        return task.execute().get();
    }

    public VehicleRecord findById(String id) throws InterruptedException, ExecutionException {
        final FindByIdTask task = new FindByIdTask(id);
        // The id string goes straight to the DAO's findById, and the record it returns is passed
        // back unchanged.
        return task.execute().get();
    }

    public VehicleRecord loadCurrent() throws InterruptedException, ExecutionException {
        final LoadCurrentTask task = new LoadCurrentTask();
        // The DAO's getFirst query decides which row counts as first.
        return task.execute().get();
    }

    public void insert(VehicleRecord vehicle_record) {
        final InsertTask task = new InsertTask(vehicle_record);
        // No lookup happens first, so what a duplicate does is left to the DAO's insert.
        task.execute();
    }

    public void update(VehicleRecord vehicle_record) {
        final UpdateTask task = new UpdateTask(vehicle_record);
        // Not awaited; the DAO decides which stored row the entity matches.
        task.execute();
    }

    public void delete(VehicleRecord vehicle_record) {
        final DeleteTask task = new DeleteTask(vehicle_record);
        task.execute();
    }

    public void deleteByKey(String key) {
        final DeleteByKeyTask task = new DeleteByKeyTask(key);
        // Passes the key to the DAO's deleteById and returns before the delete has run.
        task.execute();
    }

    public void purge() {
        final PurgeTask task = new PurgeTask();
        // Runs truncate without waiting; callers get no completion signal.
        task.execute();
    }

    public void clearAll() {
        final ClearAllTask task = new ClearAllTask();
        // Runs deleteOlds, not truncate; the DAO query decides which rows it removes.
        task.execute();
    }


    //region(Tasks)
    private static class LoadAllTask extends AsyncTask<Void, Void, List> {
        @Override
        protected List doInBackground(Void... voids) {
            return database.getFahrzeugeDao().getAll();
        }
    }

    private static class FindByPairTask extends AsyncTask<Void, Void, VehicleRecord> {
        private final String key;
        private final String id;

        public FindByPairTask(String key, String id) {
            this.key = key;
            this.id = id;
        }

        @Override
        protected VehicleRecord doInBackground(Void... voids) {
            return database.getFahrzeugeDao().findByKeys(key, id);
        }
    }

    private static class LoadByKeyTask extends AsyncTask<Void, Void, List> {
        String key;

        public LoadByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected List doInBackground(Void... voids) {
            return database.getFahrzeugeDao().getAllBy(key);
        }
    }

    private static class LoadCurrentTask extends AsyncTask<Void, Void, VehicleRecord> {
        @Override
        protected VehicleRecord doInBackground(Void... voids) {
            return database.getFahrzeugeDao().getFirst();
        }
    }

    private static class FindByIdTask extends AsyncTask<Void, Void, VehicleRecord> {

        private final String id;

        public FindByIdTask(String id) {
            this.id = id;
        }

        @Override
        protected VehicleRecord doInBackground(Void... voids) {
            return database.getFahrzeugeDao().findById(id);
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {
        private final VehicleRecord entry;

        public InsertTask(VehicleRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getFahrzeugeDao().insert(entry);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final VehicleRecord entry;

        public UpdateTask(VehicleRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getFahrzeugeDao().update(entry);
            return null;
        }
    }

    private static class DeleteTask extends AsyncTask<Void, Void, ArrayList> {
        private final VehicleRecord entry;

        public DeleteTask(VehicleRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getFahrzeugeDao().delete(entry);
            return null;
        }
    }

    /**
     * Its result type is Void, whereas most write tasks here declare ArrayList; both kinds return
     * null.
     */
    private static class DeleteByKeyTask extends AsyncTask<Void, Void, Void> {
        private final String key;

        public DeleteByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.getFahrzeugeDao().deleteById(key);
            return null;
        }
    }

    private static class PurgeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Runs the DAO's truncate, a separate query from the deleteOlds in ClearAllTask.
            database.getFahrzeugeDao().truncate();
            return null;
        }
    }

    private static class ClearAllTask extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Runs deleteOlds; unlike PurgeTask, it does not call truncate.
            database.getFahrzeugeDao().deleteOlds();
            return null;
        }
    }
    //endregion
}
