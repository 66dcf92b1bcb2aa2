/*
 * Runs queries and writes for two kinds of rows, Job and DispoBild, through the single DAO from
 * DB_DispoAuftrag_Database, each on its own AsyncTask. Every public method builds a fresh task.
 * Write and delete methods only queue that task, while lookup and count methods block on get() and
 * then shape the result, for example into a boolean or a first element. The constructor fills the
 * static database field that all nested tasks read at run time, so a store must exist before any
 * call. Several task and DAO names differ from the public method that uses them, so follow the
 * call chain rather than the names.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.DispoBild;
import app.model.Job;
import de.zendalix.ade.Database.database.DB_DispoAuftrag_Database;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DispoOrderStore {

    /**
     * Static and reassigned by every constructor. Tasks read it inside doInBackground, so they use
     * the value current when they run, not the value at task creation.
     */
    private static DB_DispoAuftrag_Database database;

    public DispoOrderStore(Context context) {
        database = DB_DispoAuftrag_Database.getInstance(context);
    }

    /**
     * Calls the DAO's findByKey query (Id = ?), and returns true when any row comes back.
     */
    public boolean hasEntries(String code) throws InterruptedException, ExecutionException {
        // get() waits on the calling thread. A failure inside the query arrives as
        // ExecutionException rather than as a false result.
        List result = new HasEntriesTask(code).execute().get();
        return result.size() != 0;
    }

    /**
     * Calls a different DAO query, findByType (DispoBild ScanId = ?), with the same kind of
     * argument; true when any row comes back.
     */
    public boolean hasEntriesByCode(String code) throws InterruptedException, ExecutionException {
        // Same blocking size test as hasEntries; only the DAO query behind the task differs.
        List result = new HasEntriesByCodeTask(code).execute().get();
        return result.size() != 0;
    }

    public void insert(Job entry) {
        // Returns before insertAuftrag runs. A blocking getter called afterwards is queued behind
        // this insert on AsyncTask's default serial executor, so it runs after the insert.
        new InsertTask(entry).execute();
    }

    /**
     * Queues the DAO's insertItem for a whole DispoBild and does not wait for it.
     */
    public void insertGroup(DispoBild dispoBild) {
        new InsertGroupTask(dispoBild).execute();
    }

    /**
     * Empties the DispoAuftrag table (settings "Dispositions-Datenbank leeren"; logout with
     * deleteAll).
     */
    public void clear() {
        // Reaches the DAO's deleteAll through ClearTask, while the store's own deleteAll reaches
        // the DAO's clearAll, so the two names are swapped between layers.
        new ClearTask().execute();
    }

    /**
     * Empties the DispoBild table, the picture rows; on logout together with clear and the
     * pictures folder.
     */
    public void deleteAll() {
        new DeleteAllTask().execute();
    }

    public void clearEntries() {
        // Calls the DAO's clearItems, a third clearing query separate from deleteAll and clearAll,
        // and returns without waiting.
        new ClearEntriesTask().execute();
    }

    public void update(Job entry) {
        // Queues updateAuftrag and returns at once; the stored row changes only after the task has
        // run.
        new UpdateTask(entry).execute();
    }

    public Job findFirstByCode(String code) throws InterruptedException, ExecutionException {
        List result = new FindFirstTask(code).execute().get();
        // Runs the DAO's findByOwner (Id = ?) and keeps only the first row, or returns null when the
        // list is empty.
        return result.size() > 0 ? (Job) result.get(0) : null;
    }

    public List findByCode(String code) throws InterruptedException, ExecutionException {
        // Returns every DispoBild row from the DAO's findByGroup (Aufnr = ?), unlike findFirstByCode
        // above.
        return new FindByCodeTask(code).execute().get();
    }

    public List findByDate(String date) throws InterruptedException, ExecutionException {
        // Runs FindByDateTask2, which calls the DAO's findByDate (DispoStatus 1).
        return new FindByDateTask2(date).execute().get();
    }

    public List findByStatus(String status) throws InterruptedException, ExecutionException {
        // Blocking call that passes the status string unchanged to the DAO's findByStatus.
        return new FindByStatusTask(status).execute().get();
    }

    public int countByCode(String auftragsnummer) throws InterruptedException, ExecutionException {
        // The Integer from countByGroup is unboxed to int on return. Query failures surface as
        // ExecutionException.
        return new CountByCodeTask(auftragsnummer).execute().get();
    }

    public int countByDate(String date) throws InterruptedException, ExecutionException {
        // Goes through CountByDateTask, which passes the date string to the DAO's countByKey.
        return new CountByDateTask(date).execute().get();
    }

    public int countByStatus(String status) throws InterruptedException, ExecutionException {
        // Runs FindByKeywordTask, whose background step calls the DAO's countByOwner (DispoStatus 3) with the
        // given status.
        return new FindByKeywordTask(status).execute().get();
    }

    public List findByKeyword(String keyword) throws InterruptedException, ExecutionException {
        // Runs FindByDateTask, whose background step passes the keyword to the DAO's
        // findByLizenzWithStatus2 (DispoStatus 2).
        return new FindByDateTask(keyword).execute().get();
    }

    private static class HasEntriesTask extends AsyncTask<Void, Void, List> {

        String code;

        public HasEntriesTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            // hasEntries tests only the size of this list and does not look at the rows.
            return database.getDispoAuftragDao().findByKey(code);
        }
    }

    private static class HasEntriesByCodeTask extends AsyncTask<Void, Void, List> {

        String code;

        public HasEntriesByCodeTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            return database.getDispoAuftragDao().findByType(code);
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, ArrayList> {

        private final Job entry;

        public InsertTask(Job entry) {
            this.entry = entry;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().insertAuftrag(entry);
            return null;
        }
    }

    private static class InsertGroupTask extends AsyncTask<Void, Void, ArrayList> {

        private final DispoBild group;

        public InsertGroupTask(DispoBild group) {
            this.group = group;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().insertItem(group);
            return null;
        }
    }

    private static class ClearTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().deleteAll();
            return null;
        }
    }

    private static class DeleteAllTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().clearAll();
            return null;
        }
    }

    private static class ClearEntriesTask extends AsyncTask<Void, Void, ArrayList> {

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().clearItems();
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {

        private final Job entry;

        public UpdateTask(Job entry) {
            this.entry = entry;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getDispoAuftragDao().updateAuftrag(entry);
            return null;
        }
    }

    private static class FindByCodeTask extends AsyncTask<Void, Void, List> {

        String code;

        public FindByCodeTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            // findByCode hands this list to the caller as it is, without copying or filtering it.
            return database.getDispoAuftragDao().findByGroup(code);
        }
    }

    private static class FindByDateTask2 extends AsyncTask<Void, Void, List> {

        String date;

        public FindByDateTask2(String date) {
            this.date = date;
        }

        protected List doInBackground(Void... voids) {
            return database.getDispoAuftragDao().findByDate(date);
        }
    }

    private static class FindByStatusTask extends AsyncTask<Void, Void, List> {

        String status;

        public FindByStatusTask(String status) {
            this.status = status;
        }

        protected List doInBackground(Void... voids) {
            return database.getDispoAuftragDao().findByStatus(status);
        }
    }

    private static class FindFirstTask extends AsyncTask<Void, Void, List> {

        String code;

        public FindFirstTask(String code) {
            this.code = code;
        }

        protected List doInBackground(Void... voids) {
            // findFirstByCode keeps only element 0 of this list.
            return database.getDispoAuftragDao().findByOwner(code);
        }
    }

    /**
     * Calls findByLizenzWithStatus2, and is used only by findByKeyword, not by findByDate.
     */
    private static class FindByDateTask extends AsyncTask<Void, Void, List> {
        /**
         * Named date, but it holds the keyword passed in by findByKeyword.
         */
        String date;
        public FindByDateTask(String date) {
            this.date = date;
        }
        protected List doInBackground(Void... voids) {
            return database.getDispoAuftragDao().findByLizenzWithStatus2(date);
        }
    }

    /**
     * Returns the DAO's countByOwner for the value it holds, and is used only by countByStatus.
     */
    private static class FindByKeywordTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Named keyword, but it holds the status passed in by countByStatus.
         */
        String keyword;
        public FindByKeywordTask(String keyword) {
            this.keyword = keyword;
        }
        protected Integer doInBackground(Void... voids) {
            return database.getDispoAuftragDao().countByOwner(keyword);
        }
    }

    private static class CountByCodeTask extends AsyncTask<Void, Void, Integer> {
        String code;
        public CountByCodeTask(String code) {
            this.code = code;
        }
        protected Integer doInBackground(Void... voids) {
            return database.getDispoAuftragDao().countByGroup(code);
        }
    }

    private static class CountByDateTask extends AsyncTask<Void, Void, Integer> {
        String date;
        public CountByDateTask(String date) {
            this.date = date;
        }
        protected Integer doInBackground(Void... voids) {
            // Of all the tasks, only this one calls countByKey.
            return database.getDispoAuftragDao().countByKey(date);
        }
    }
}
