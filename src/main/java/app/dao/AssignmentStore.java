/*
 * Runs each AssignmentDocument write or lookup against the DAO from DB_Abtretung_Database on an
 * AsyncTask worker thread. The constructor stores the database in a static field that all four
 * nested tasks read when they run, so a store must be constructed before any task executes. save,
 * update and delete only queue their task and return at once, while findByCode blocks on get()
 * until it has a result.
 */
package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import app.model.AssignmentDocument;
import de.zendalix.ade.Database.database.DB_Abtretung_Database;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class AssignmentStore {

    /**
     * Shared by every instance; each constructor overwrites it with whatever getInstance returns
     * for the given context, and the tasks read the value current when they run.
     */
    private static DB_Abtretung_Database database;

    public AssignmentStore(Context context) {
        database = DB_Abtretung_Database.getInstance(context);
    }

    public void save(AssignmentDocument assignment) {
        new SaveTask(assignment).execute();
    }

    public void delete(AssignmentDocument assignment) {
        new DeleteTask(assignment).execute();
    }

    public AssignmentDocument findByCode(String code) throws InterruptedException, ExecutionException{
        // get() holds the calling thread until findByKey has run. An exception in the query comes
        // back wrapped in ExecutionException, and an interrupt while waiting comes back as
        // InterruptedException. Because execute() uses AsyncTask's default serial executor, a save
        // or update queued earlier runs before this lookup.
        return new FindByCodeTask(code).execute().get();
    }

    public void update(AssignmentDocument assignment) {
        new UpdateTask(assignment).execute();
    }

    private static class SaveTask extends AsyncTask<Void, Void, ArrayList> {

        private final AssignmentDocument assignment;

        public SaveTask(AssignmentDocument assignment) {
            this.assignment = assignment;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAbtretungDao().insert(assignment);
            return null;
        }
    }

    private static class DeleteTask extends AsyncTask<Void, Void, ArrayList> {

        private final AssignmentDocument assignment;

        public DeleteTask(AssignmentDocument assignment) {
            this.assignment = assignment;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAbtretungDao().delete(assignment);
            return null;
        }
    }

    private static class FindByCodeTask extends AsyncTask<Void, Void, AssignmentDocument> {

        private String code;

        public FindByCodeTask(String code) {
            this.code = code;
        }

        protected AssignmentDocument doInBackground(Void... voids) {
            return database.getAbtretungDao().findByKey(code);
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, ArrayList> {

        private final AssignmentDocument assignment;

        public UpdateTask(AssignmentDocument assignment) {
            this.assignment = assignment;
        }

        protected ArrayList doInBackground(Void... voids) {
            database.getAbtretungDao().update(assignment);
            return null;
        }
    }
}
