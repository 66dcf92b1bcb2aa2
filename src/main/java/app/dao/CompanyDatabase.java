package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_ServerConnection_Database;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.ContactRecord;

/**
 * Repository class for the stored server connections ({@link ContactRecord}), one per customer
 * number.
 */
public class CompanyDatabase {

    private static DB_ServerConnection_Database database;

    public CompanyDatabase(Context context) {
        database = DB_ServerConnection_Database.getInstance(context);
    }

    /**
     * Blocks until the query has run. Returns null when no connection has this customer number.
     */
    public ContactRecord findByCustomerNumber(String customerNumber) throws InterruptedException, ExecutionException {
        return new FindByNumberTask(customerNumber).execute().get();
    }

    public ContactRecord findByNumber(String customerNumber) throws InterruptedException, ExecutionException {
        return findByCustomerNumber(customerNumber);
    }

    /**
     * Every stored connection; blocks until the query has run.
     */
    public List<ContactRecord> getAll() throws InterruptedException, ExecutionException {
        return new GetAllTask().execute().get();
    }

    public void insert(ContactRecord contact) {
        new InsertTask(contact).execute();
    }

    public void update(ContactRecord contact) {
        new UpdateTask(contact).execute();
    }

    public void save(ContactRecord contact) {
        insert(contact);
    }

    public void deleteAll() {
        new DeleteAllTask().execute();
    }

    /**
     * Marks every connection as not in use; no row is removed.
     */
    public void removeAll() {
        new PurgeTask().execute();
    }

    //region(Tasks)
    private static class FindByNumberTask extends AsyncTask<Void, Void, ContactRecord> {
        private final String number;

        public FindByNumberTask(String number) {
            this.number = number;
        }

        @Override
        protected ContactRecord doInBackground(Void... voids) {
            return database.getServerConnectionDao().findByName(number);
        }
    }

    private static class GetAllTask extends AsyncTask<Void, Void, List<ContactRecord>> {
        @Override
        protected List<ContactRecord> doInBackground(Void... voids) {
            return database.getServerConnectionDao().getAll();
        }
    }

    private static class InsertTask extends AsyncTask<Void, Void, Void> {
        private final ContactRecord entry;

        public InsertTask(ContactRecord entry) {
            this.entry = entry;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.getServerConnectionDao().insert(entry);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, Void> {
        private final ContactRecord entry;

        public UpdateTask(ContactRecord entry) {
            this.entry = entry;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.getServerConnectionDao().update(entry);
            return null;
        }
    }

    private static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            database.getServerConnectionDao().deleteAll();
            return null;
        }
    }

    private static class PurgeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            database.getServerConnectionDao().purge();
            return null;
        }
    }
    //endregion
}
