/*
 * Gives Auftrag rows blocking reads and fire-and-forget writes against the DAO of
 * DB_Auftrag_Database, each through its own AsyncTask. Public methods create a task. Those that
 * return a value call get() and then post-process the result: the size test in hasOrders, the
 * first-element pick in findFirstByCode and the default object in getCurrent. All tasks read the
 * static database field set by the constructor, so construction must come first. Three different
 * DAO clearing queries sit behind archive, clear and deleteAll.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.Auftrag;
import de.zendalix.ade.Database.database.DB_Auftrag_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class OrderStore {

    /**
     * Shared across instances and overwritten by each constructor; tasks read it when they run.
     */
    private static DB_Auftrag_Database database;

    public OrderStore(Context context) {
        database = DB_Auftrag_Database.getInstance(context);
    }

    public boolean hasOrders(String code) throws InterruptedException, ExecutionException {
        // Uses the same getByAufNr query as findFirstByCode. An empty list gives false, and one or
        // more rows give true.
        List result = new HasOrdersTask(code).execute().get();
        return result.size() != 0;
    }

    public void insert(Auftrag order) {
        new InsertTask(order).execute();
    }

    public void clear() {
        // clear reaches the DAO's clearAll, while deleteAll below reaches the DAO's deleteAll.
        new ClearTask().execute();
    }

    /**
     * Queues the DAO's clearCache query and returns without waiting for it.
     */
    public void archive() { new ArchiveTask().execute(); }

    public void update(Auftrag order) {
        new UpdateTask(order).execute();
    }

    public void remove(Auftrag order) {
        // Passes the whole Auftrag to the DAO's delete, unlike removeByCode and deleteByCode,
        // which pass only a code.
        new RemoveTask(order).execute();
    }

    public Auftrag findFirstByCode(String code) throws InterruptedException, ExecutionException {
        List result = new FindFirstTask(code).execute().get();
        // Takes element 0 of the getByAufNr list, or null when the list is empty. The cast relies
        // on the raw list holding Auftrag objects.
        return result.size() > 0 ? (Auftrag) result.get(0) : null;
    }

    public List findByDate(String date) throws InterruptedException, ExecutionException {
        return new FindByDateTask(date).execute().get();
    }

    public List findByStatus(String status) throws InterruptedException, ExecutionException {
        // Blocking; FindByStatusTask calls the DAO's getByStatus, not a method named findByStatus.
        return new FindByStatusTask(status).execute().get();
    }

    public Auftrag getCurrent() throws InterruptedException, ExecutionException {
        Auftrag order = new GetCurrentTask().execute().get();
        // A null from the DAO is replaced with a new default-constructed Auftrag, so callers never
        // receive null here and cannot tell that case from a stored row by the reference alone.
        return order != null ? order : new Auftrag();
    }

    public void deleteAll() {
        new DeleteAllTask().execute();
    }

    public void removeByCode(String code) {
        // Calls the DAO's removeByCode, while deleteByCode below uses a different query,
        // deleteByAufNr, with the same kind of argument.
        new RemoveByCodeTask(code).execute();
    }

    public void deleteByCode(String code) {
        new DeleteByCodeTask(code).execute();
    }

    private static class ArchiveTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().clearCache();
            return null;
        }
    }

    private static class ClearTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().clearAll();
            return null;
        }
    }

    private static class DeleteAllTask extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... voids) {
            database.getAuftragDao().deleteAll();
            return null;
        }
    }

    private static class FindByDateTask extends AsyncTask<Void, Void, List> {

        String date;

        public FindByDateTask(String date) {
            this.date = date;
        }

        protected List doInBackground(Void... voids) {
            return database.getAuftragDao().findByDate(date);
        }
    }

    private static class FindByStatusTask extends AsyncTask<Void, Void, List> {

        String status;

        public FindByStatusTask(String status) {
            this.status = status;
        }

        protected List doInBackground(Void... voids) {
            return database.getAuftragDao().getByStatus(status);
        }
    }

    private static class FindFirstTask extends AsyncTask<Void, Void, List> {

        String code;

        public FindFirstTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            return database.getAuftragDao().getByAufNr(code);
        }
    }

    private static class GetCurrentTask extends AsyncTask<Void, Void, Auftrag> {

        protected Auftrag doInBackground(Void... voids) {
            return database.getAuftragDao().getCurrent();
        }
    }

    private static class HasOrdersTask extends AsyncTask<Void, Void, List> {

        String code;

        public HasOrdersTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            // Runs the same getByAufNr query as FindFirstTask; only the caller's handling of the
            // list differs.
            return database.getAuftragDao().getByAufNr(code);
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {

        private final Auftrag order;

        public InsertTask(Auftrag order) {
            this.order = order;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().insert(order);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {

        private final Auftrag order;

        public UpdateTask(Auftrag order) {
            this.order = order;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().update(order);
            return null;
        }
    }

    private static class RemoveTask extends AsyncTask<Void, Void, ArrayList> {

        private final Auftrag order;

        public RemoveTask(Auftrag order) {
            this.order = order;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().delete(order);
            return null;
        }
    }

    private static class RemoveByCodeTask extends AsyncTask<Void, Void, ArrayList> {

        String code;

        public RemoveByCodeTask(String code) {
            this.code = code;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().removeByCode(code);
            return null;
        }
    }

    private static class DeleteByCodeTask extends AsyncTask<Void, Void, ArrayList> {

        private final String code;

        public DeleteByCodeTask(String code) {
            this.code = code;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAuftragDao().deleteByAufNr(code);
            return null;
        }
    }
}
