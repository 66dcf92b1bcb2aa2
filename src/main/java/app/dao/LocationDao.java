package app.dao;

import android.content.Context;
import android.os.AsyncTask;

import de.zendalix.ade.Database.database.DB_Standort_Database;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.model.AddressRecord;
import app.model.PreferenceRecord;

/**
 * Repository class for the firm's locations ({@link AddressRecord}) and their parking spaces
 * ({@link PreferenceRecord}).
 */
public class LocationDao {

    private static DB_Standort_Database database;

    public LocationDao(Context context) {
        database = DB_Standort_Database.getInstance(context);
    }

    /**
     * Every location. Blocks until the query has run.
     */
    public List<AddressRecord> getLocations() throws InterruptedException, ExecutionException {
        return new LoadLocationsTask().execute().get();
    }

    /**
     * The locations that have a partner number.
     */
    public List<AddressRecord> getAll() throws InterruptedException, ExecutionException {
        return new LoadPartnerLocationsTask().execute().get();
    }

    /**
     * The parking spaces of one location.
     */
    public List<PreferenceRecord> getSpaces(String locationId) throws InterruptedException, ExecutionException {
        return new LoadSpacesTask(locationId).execute().get();
    }

    public AddressRecord findById(String locationId) throws InterruptedException, ExecutionException {
        return new FindByIdTask(locationId).execute().get();
    }

    public void clearLocations() {
        new ClearLocationsTask().execute();
    }

    public void clearSpaces() {
        new ClearSpacesTask().execute();
    }

    public void insertSpace(PreferenceRecord space) {
        new InsertSpaceTask(space).execute();
    }

    public void insertLocation(AddressRecord location) {
        new InsertLocationTask(location).execute();
    }

    //region(Tasks)
    private static class LoadLocationsTask extends AsyncTask<Void, Void, List<AddressRecord>> {
        @Override
        protected List<AddressRecord> doInBackground(Void... voids) {
            return database.getDao().getAll();
        }
    }

    private static class LoadPartnerLocationsTask extends AsyncTask<Void, Void, List<AddressRecord>> {
        @Override
        protected List<AddressRecord> doInBackground(Void... voids) {
            return database.getDao().findAllLocations();
        }
    }

    private static class LoadSpacesTask extends AsyncTask<Void, Void, List<PreferenceRecord>> {
        private final String locationId;

        public LoadSpacesTask(String locationId) {
            this.locationId = locationId;
        }

        @Override
        protected List<PreferenceRecord> doInBackground(Void... voids) {
            return database.getDao().findByName(locationId);
        }
    }

    private static class FindByIdTask extends AsyncTask<Void, Void, AddressRecord> {
        private final String locationId;

        public FindByIdTask(String locationId) {
            this.locationId = locationId;
        }

        @Override
        protected AddressRecord doInBackground(Void... voids) {
            return database.getDao().findLocationById(locationId);
        }
    }

    private static class ClearLocationsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            database.getDao().clear();
            return null;
        }
    }

    private static class ClearSpacesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            database.getDao().deleteAll();
            return null;
        }
    }

    private static class InsertSpaceTask extends AsyncTask<Void, Void, Void> {
        private final PreferenceRecord entry;

        public InsertSpaceTask(PreferenceRecord entry) {
            this.entry = entry;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.getDao().update(entry);
            return null;
        }
    }

    private static class InsertLocationTask extends AsyncTask<Void, Void, Void> {
        private final AddressRecord entry;

        public InsertLocationTask(AddressRecord entry) {
            this.entry = entry;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.getDao().insert(entry);
            return null;
        }
    }
    //endregion
}
