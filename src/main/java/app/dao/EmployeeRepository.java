/*
 * Stores ShipmentRecord rows through a DAO and runs each DAO call inside its own private
 * AsyncTask. save works as an upsert: it blocks on a lookup by the record's key, then queues
 * either an update that reuses the stored row's id or an insert. clearAll only queues its task,
 * while loadAll blocks the caller until the list arrives. The static database field is set by the
 * constructor, so the tasks work only after an instance has been built.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Mitarbeiter_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.ShipmentRecord;
import logging.Logger2;

@SuppressWarnings("unused")
public class EmployeeRepository {

    /**
     * Static so the static task classes can read it; each construction replaces it with what
     * getInstance returns for that context.
     */
    private static DB_Mitarbeiter_Database database;

    private final Context context;

    @SuppressWarnings("WeakerAccess")
    public EmployeeRepository(Context context) {
        this.context = context;
        database = DB_Mitarbeiter_Database.getInstance(context);
    }

    public void save(ShipmentRecord shipment) {
        try {
            // get() waits for the lookup, so the insert-or-update choice is made on the rows
            // present at that moment; a query failure arrives as ExecutionException and is only
            // logged, with nothing written.
            final List<ShipmentRecord> shipments = new LoadByKeyTask(shipment.getKey()).execute().get();
            if (shipments.size() > 0) {
                // When several rows share the key, the first row's id is taken: stored ids 7 and 9
                // make the update target id 7.
                shipment.setId(shipments.get(0).getId()); //set employees-id so update will work correctly
                final UpdateTask task = new UpdateTask(shipment);
                // Neither write is awaited, so save returns before the row has changed.
                task.execute();
            } else {
                final InsertTask task = new InsertTask(shipment);
                task.execute();
            }
        } catch (InterruptedException | ExecutionException ex) {
            Logger2.log("DB_HANDLER_MESSENGER", ex.toString());
        }
    }

    public void clearAll() {
        final ClearAllTask task = new ClearAllTask();
        task.execute();
    }

    public List loadAll() throws InterruptedException, ExecutionException {
        final LoadAllTask task = new LoadAllTask();
        // Blocks until getAll finishes; a failure inside the query comes back wrapped in
        // ExecutionException.
        return task.execute().get();
    }

    //region(Tasks)
    private static class LoadByKeyTask extends AsyncTask<Void, Void, List> {
        private final String key;

        public LoadByKeyTask(String key) {
            this.key = key;
        }

        @Override
        protected List doInBackground(Void... voids) {
            // Receives the record key passed from save.
            return database.getDao().getByMitarbeiterId(key);
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {
        private final ShipmentRecord entry;

        public UpdateTask(ShipmentRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().update(entry);
            return null;
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {
        private final ShipmentRecord entry;

        public InsertTask(ShipmentRecord entry) {
            this.entry = entry;
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            database.getDao().insert(entry);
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

    private static class LoadAllTask extends AsyncTask<Void, Void, List> {
        @Override
        protected List doInBackground(Void... voids) {
            return database.getDao().getAll();
        }
    }
    //endregion
}
