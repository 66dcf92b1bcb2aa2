/*
 * Synchronises the app's locally cached server lists with a data-integrity endpoint. fetchUpdates
 * posts one JSON payload with user, device and the version string of every stored list, then reads
 * a response whose "data" object holds one section per list. For each section flagged "update" it
 * calls a matching method, which replaces the local copy (file, SharedPreferences or repository
 * rows) and then writes that section's new version into the shared JsonConfig. Those saved
 * versions are what the next request reports, so a section whose version was not saved is reported
 * unchanged next time. Each section method catches its own errors, so one failing section is only
 * logged. The caller learns the overall outcome through the SyncCallback.
 */
package app.sync2;

import app.constants.FeatureKeys;
import app.constants.CallContactKeys;
import app.constants.IntentFilterKeys;
import app.constants.ListVersionKeys;
import app.constants.SyncKeys;
import app.constants.MediaUrls;
import app.constants.PreferenceKeys;
import app.constants.ProvisionPermissionKeys;
import app.constants.ServerPrefKeys;
import app.constants.StateKeys;
import app.constants.StoragePaths;
import app.constants.UserApiUrls;
import app.constants.VehicleFieldKeys;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.notify.NotificationHelper;
import app.mapper.DateTimeParser;
import app.mapper.JsonConfig;
import app.mapper.RsaKeyHelper;
import app.mapper.WidgetUpdater;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;
import app.dao.LocationDao;
import app.dao.ProvisionRepository;
import app.dao.VehicleRepository;
import app.dao.WorkTimeStore;
import app.model.AddressRecord;
import app.model.PreferenceRecord;
import app.model.RecurringJob;
import app.model.SettingsRecord;
import app.model.UserRecord;
import app.model.VehicleRecord;
import callback.SyncCallback;
import logging.Logger2;

import de.zendalix.ade.Service.ServiceLocationUpdates;
import de.zendalix.ade.Widget.WidgetReceiver_Schnellwahl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import info.AppInfo;
import device.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per sync run: the constructor fixes context and forceDownload, and all other state
 * is loaded fresh inside fetchUpdates, so nothing carries over between runs.
 */
public class ServerUpdater {

    /**
     * Used as the tag for every Log and Logger2 entry written by this class.
     */
    private static final String TAG = "HTTP_IntegrityCheck";

    private final Context context;
    /**
     * Sent as syncData.forceDownload; set only by the constructors and never changed afterwards.
     */
    private boolean forceDownload;

    /**
     * Same as the two-argument constructor with forceDownload false.
     */
    public ServerUpdater(Context context) {
        this.context = context;
        this.forceDownload = false;
    }

    public ServerUpdater(Context context, boolean forceDownload) {
        this.context = context;
        this.forceDownload = forceDownload;
    }

    /**
     * Runs the whole sync on the calling thread, which blocks until the request finishes or the 30
     * second limits expire, and then while every flagged section is written.
     */
    public static void runFetch(ServerUpdater u, SyncCallback cb) {
        u.fetchUpdates(cb);
    }

    /**
     * Outcomes reach cba, when it is not null, as follows: offline gives onError with a German
     * message; a non-2xx status gives onError("Ressource konnte nicht gefunden werden"); a
     * response with result true gives onSuccess after all flagged sections ran; result false gives
     * onError with the server's "message"; an IOException or JSONException gives onError with an
     * empty string. Callback calls come from whichever thread runs this method.
     */
    private void fetchUpdates(SyncCallback cba) {
        // Seconds, applied to the call, connect, write and read timeouts alike; callTimeout bounds
        // the whole exchange, so even a slow trickle of data ends after 30 seconds.
        int TIME_OUT = 30;
        boolean networkIsAvailable;
        networkIsAvailable = NetworkUtils.isOnline(context);

        // Returning here means no payload is built and no stored version or list is touched.
        if (!networkIsAvailable) {
            String errorString = "Es besteht keine Internetverbindung";
            Log.e(TAG, errorString);
            if (cba != null) {
                cba.onError(errorString);
            }
            return;
        }

        // These two records feed the payload; userRecord is also handed to ResponseHandler,
        // updateVehicleList and updateMainConfig, so all of them work on this one in-memory copy.
        UserRecord userRecord = UserRecord.loadCurrent(context);
        VehicleRecord vehicleRecord = VehicleRecord.loadCurrent(context);

        // mkdirs returns false when the directory already exists, so its result is ignored; it
        // only ensures the folder is present.
        new File(StoragePaths.getDataIntegrityDir(context)).mkdirs();
        // Read here for the versions sent, and written by every section method; each of them calls
        // save itself after its own put.
        JsonConfig jsonConfig = new JsonConfig(context);
        UserApiUrls apiEndpoints = new UserApiUrls();

        String apiEndpoint = apiEndpoints.getDataIntegrityCheckUrl(context);

        HttpClientFactory clientFactory = new HttpClientFactory();
        OkHttpClient.Builder clientBuilder = clientFactory.createClient(context).newBuilder();
        // With retries off, a failed connection is not retried by OkHttp and surfaces at once as
        // an IOException, handled by the catch at the end.
        clientBuilder.retryOnConnectionFailure(false);
        clientBuilder.callTimeout(TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);

        JsonObject userInfo = new JsonObject();
        // customerNumber is filled from getDisplayName, the same value updateVehicleList uses as
        // the owning key for vehicle rows.
        userInfo.addProperty("id", userRecord.getId());
        userInfo.addProperty("sessionToken", userRecord.getSessionToken());
        userInfo.addProperty("customerNumber", userRecord.getDisplayName());
        userInfo.addProperty("fahrerModus", userRecord.isDriverMode());
        userInfo.addProperty("einsatzfahrzeug", vehicleRecord.getVehicleName());
        userInfo.addProperty("einsatzfahrzeugId", vehicleRecord.getSearchNumber());

        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("deviceId", DeviceInfo.getImei(context));
        deviceInfo.addProperty("deviceName", DeviceInfo.getDeviceName());
        deviceInfo.addProperty("firebaseToken", userRecord.getFirebaseToken());
        deviceInfo.addProperty("appVersionName", AppInfo.getVersionName(context));
        deviceInfo.addProperty("appVersionCode", AppInfo.getVersionCode(context));
        deviceInfo.addProperty("androidSDK", AppInfo.getAndroidSdk());
        deviceInfo.addProperty("androidSDKName", AppInfo.getAndroidSdkName());
        deviceInfo.addProperty("androidSDKCode", AppInfo.getAndroidSdkCode());
        deviceInfo.addProperty("phoneNumber", AppInfo.getPhoneNumber(context));

        // Each version falls back to "0" when JsonConfig holds no entry, so a fresh install
        // reports "0" for every list.
        JsonObject syncData = new JsonObject();
        syncData.addProperty("forceDownload", forceDownload);
        syncData.addProperty("fahrzeuglisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.vehicleList, "0"));
        syncData.addProperty("preislisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.priceList, "0"));
        syncData.addProperty("feiertaglisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.holidayList, "0"));
        syncData.addProperty("standortlisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.locationList, "0"));
        syncData.addProperty("schnellwahllisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.quickDialList, "0"));
        // Unlike the versions this is a boolean flag read from SharedPreferences, and it counts as
        // true when the key was never written.
        syncData.addProperty("schnellwahllisteSync", context.getSharedPreferences(FeatureKeys.changeCheck, Context.MODE_PRIVATE).getBoolean(SyncKeys.contactServerSync, true));
        syncData.addProperty("portafehlerlisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.portaErrorList, "0"));
        syncData.addProperty("auftraggeberlisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.clientList, "0"));
        syncData.addProperty("mainconfigVersion", jsonConfig.getStringOrDefault(ListVersionKeys.mainConfig, "0"));
        syncData.addProperty("provisionsartlisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.commissionTypes, "0"));
        syncData.addProperty("wiederkehrendearbeitlisteVersion", jsonConfig.getStringOrDefault(ListVersionKeys.recurringJobList, "0"));

        // Resulting body shape: {"user":{...},"device":{...},"syncData":{...}}.
        JsonObject payload = new JsonObject();
        payload.add("user", userInfo);
        payload.add("device", deviceInfo);
        payload.add("syncData", syncData);

        MediaType contentType = MediaType.parse("application/json");
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(payload.toString(), contentType);

        // Credentials.basic builds the standard "Basic " header value from the user name and
        // password returned by MediaUrls.
        Request request = new Request.Builder().addHeader("Authorization", Credentials.basic(new MediaUrls().getDecodedUsername(context), new MediaUrls().getDecodedPassword(context))).url(apiEndpoint).post(body).build();

        OkHttpClient client = clientBuilder.build();


        try {

            // execute blocks this thread; network failures and timeouts throw IOException into the
            // catch below.
            Response okResponse = client.newCall(request).execute();
            Response response = okResponse;

            // Any status outside 200 to 299 is reported with the same fixed message, without
            // reading the body.
            if (!response.isSuccessful()) {
                if (cba != null) {
                    cba.onError("Ressource konnte nicht gefunden werden");
                }
            } else {

                // A body can be read only once; bodyStr is the only copy used from here on.
                String bodyStr = response.body().string();

                // Throws JSONException when the body is not a JSON object, which ends in
                // onError("").
                JSONObject result = new JSONObject(bodyStr);

                // ResponseHandler.handle sees every parsed response before "result" is
                // checked, so it also runs for responses whose "result" is false.
                ResponseHandler.handle(result, userRecord, context);

                // getBoolean throws when "result" is missing, so a response without it is treated
                // like a parse failure.
                if (result.getBoolean("result")) {

                    // Every section below is read with getJSONObject and getBoolean, so each of
                    // these keys must be present in "data". A missing one throws, skips all later
                    // sections and ends in onError(""), while sections already applied keep their
                    // changes. Sections run in this fixed order.
                    if (result.getJSONObject("data").getJSONObject("appupdate").getBoolean("update")) {
                        // Stored as an integer via putInteger, unlike the list versions, and not
                        // sent back in syncData; the notification is shown on every run where the
                        // server flags an update.
                        jsonConfig.putInteger(ListVersionKeys.appUpdate, result.getJSONObject("data").getJSONObject("appupdate").getInt("version"));
                        jsonConfig.save();
                        NotificationHelper.showUpdateNotification(context);
                    }

                    if (result.getJSONObject("data").getJSONObject("fahrzeugliste").getBoolean("update")) {
                        // Receives userRecord because vehicles are matched and pruned per customer
                        // key taken from it.
                        updateVehicleList(result.getJSONObject("data").getJSONObject("fahrzeugliste"), context, userRecord, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("preisliste").getBoolean("update")) {
                        updatePriceList(result.getJSONObject("data").getJSONObject("preisliste"), context, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("feiertage").getBoolean("update")) {
                        updateHolidays(result.getJSONObject("data").getJSONObject("feiertage"), context, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("standorte").getBoolean("update")) {
                        updateLocations(result.getJSONObject("data").getJSONObject("standorte"), context, jsonConfig);
                    }

                    // Key "provisionart" feeds the commission-type store, whose version is
                    // reported as provisionsartlisteVersion.
                    if (result.getJSONObject("data").getJSONObject("provisionart").getBoolean("update")) {
                        updateCommissionTypes(result.getJSONObject("data").getJSONObject("provisionart"), context, jsonConfig);
                    }

                    // Key "schnellwahl" feeds the quick-dial slots; its version is reported as
                    // schnellwahllisteVersion.
                    if (result.getJSONObject("data").getJSONObject("schnellwahl").getBoolean("update")) {
                        updateQuickDial(result.getJSONObject("data").getJSONObject("schnellwahl"), context, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("auftraggeber").getBoolean("update")) {
                        saveCustomerList(result.getJSONObject("data").getJSONObject("auftraggeber"), context, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("portafehler").getBoolean("update")) {
                        updatePortaErrorList(result.getJSONObject("data").getJSONObject("portafehler"), context, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("mainconfig").getBoolean("update")) {
                        // userRecord is passed so the GPS intervals can be compared with the
                        // stored values before they are overwritten and persisted.
                        updateMainConfig(result.getJSONObject("data").getJSONObject("mainconfig"), context, userRecord, jsonConfig);
                    }

                    if (result.getJSONObject("data").getJSONObject("wiederarbeit").getBoolean("update")) {
                        updateRecurringJobs(result.getJSONObject("data").getJSONObject("wiederarbeit"), context, jsonConfig);
                    }

                    // Section methods only log their failures, so onSuccess means the response was
                    // processed, not that every flagged section was stored.
                    if (cba != null) {
                        cba.onSuccess(result);
                    }

                } else {
                    if (cba != null) {
                        // getString throws when "message" is absent, which turns this branch into
                        // onError("").
                        cba.onError(result.getString("message"));
                    }
                }

            }
            // Closing the body releases the underlying connection back to the client.
            response.body().close();

        } catch (IOException | JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
            if (cba != null) {
                // An empty string is passed, so callers get no detail; the exception itself goes
                // only to Logger2.
                cba.onError("");
            }
        }

    }

    /**
     * Replaces auftraggeber.json with the section's "data" array as compact JSON text. FileWriter
     * without the append flag truncates an existing file. The version is saved only after the
     * writer has been closed without error, so on any failure the old version is reported next
     * time.
     */
    private void saveCustomerList(JSONObject result, Context context, JsonConfig jsonConfig) {
        try {
            File file = new File(StoragePaths.getAuftraggeberDir(context), "auftraggeber.json");
            // Creates the directory returned by StoragePaths if it does not exist yet, so
            // FileWriter can create the file.
            file.getParentFile().mkdirs();

            try (FileWriter writer = new FileWriter(file)) {
                JSONArray array = result.getJSONArray("data");

                writer.append(array.toString());
                writer.flush();
            }

            jsonConfig.putString(ListVersionKeys.clientList, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Auftraggeberliste wurde aktualisiert");

        } catch (JSONException | IOException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Upserts every server vehicle, then deletes local vehicles of this customer that the server
     * no longer lists. Example: local rows A and B, server list B and C gives B updated, C
     * inserted and A deleted. Every field is read with getString, so a missing field throws;
     * vehicles before it stay written, while pruning and the version update are skipped.
     */
    private void updateVehicleList(JSONObject result, Context context, UserRecord userRecord, JsonConfig jsonConfig) {
        try {
            JSONArray vehicleList = result.getJSONArray("data");

            for (int i = 0; i < vehicleList.length(); ++i) {
                boolean insertNew = false;
                JSONObject source = vehicleList.getJSONObject(i);
                VehicleRecord r;
                // Lookup key is the pair of search number and display name; a null result means no
                // local row exists for this vehicle and customer, so a new record is built below.
                r = new VehicleRepository(context).findByPair(source.getString(VehicleFieldKeys.searchNumber), userRecord.getDisplayName());

                if (r == null) {
                    r = new VehicleRecord();
                    // The customer number is set only on new records; existing rows keep the value
                    // they already hold.
                    r.setCustomerNumber(userRecord.getDisplayName());
                    insertNew = true;
                }

                r.setType(source.getString(VehicleFieldKeys.type));
                r.setLicensePlate(source.getString(VehicleFieldKeys.licensePlate));
                r.setBody(source.getString(VehicleFieldKeys.body));
                r.setAlias(source.getString(VehicleFieldKeys.alias));
                r.setFin(source.getString(VehicleFieldKeys.fin));
                r.setExtra1(source.getString(VehicleFieldKeys.extra1));
                r.setExtra2(source.getString(VehicleFieldKeys.extra2));
                r.setInsuredAt(source.getString(VehicleFieldKeys.insuredAt));
                r.setInsuranceNumber(source.getString(VehicleFieldKeys.insuranceNumber));
                r.setBuildYear(source.getString(VehicleFieldKeys.buildYear));
                r.setMainInspection(source.getString(VehicleFieldKeys.mainInspection));
                r.setEmissionTest(source.getString(VehicleFieldKeys.emissionTest));
                r.setSpecialEquipment(source.getString(VehicleFieldKeys.specialEquipment));
                r.setTpms(source.getString(VehicleFieldKeys.tpms));
                r.setLength(source.getString(VehicleFieldKeys.length));
                r.setWidth(source.getString(VehicleFieldKeys.width));
                r.setHeight(source.getString(VehicleFieldKeys.height));
                r.setPayload(source.getString(VehicleFieldKeys.payload));
                r.setGrossWeight(source.getString(VehicleFieldKeys.grossWeight));
                r.setEmissionClass(source.getString(VehicleFieldKeys.emissionClass));
                // Set last and equal to the lookup key, so a later run finds this row again with
                // findByPair.
                r.setSearchNumber(source.getString(VehicleFieldKeys.searchNumber));

                // Records found by findByPair are updated in place; new ones are inserted.
                if (insertNew) {
                    new VehicleRepository(context).insert(r);
                } else {
                    new VehicleRepository(context).update(r);
                }
            }

            // Loaded after the upsert loop, so it already contains the rows inserted above.
            List<VehicleRecord> allLocVehicles = new VehicleRepository(context).loadByKey(userRecord.getDisplayName());

            // Remove local vehicles that are no longer in the server list
            for (int i = 0; i < allLocVehicles.size(); ++i) {
                boolean found = false;
                for (int k = 0; k < vehicleList.length(); ++k) {
                    JSONObject source = vehicleList.getJSONObject(k);
                    // Nested scan over the server list for each local row: n local rows and m
                    // server rows cost n times m comparisons.
                    if (allLocVehicles.get(i).getSearchNumber().equals(source.getString(VehicleFieldKeys.searchNumber))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    new VehicleRepository(context).delete(allLocVehicles.get(i));
                }
            }

            // Reached only after every upsert and deletion succeeded.
            jsonConfig.putString(ListVersionKeys.vehicleList, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Fahrzeugliste wurde aktualisiert");

        } catch (JSONException | ExecutionException | InterruptedException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Rebuilds the holiday store from scratch. Each entry's "datum" is read as yyyy-MM-dd and
     * stored three ways under index i from 0: TAG_i_DATUM as dd.MM.yyyy text, TAG_i_LONG as epoch
     * milliseconds, and TAG_i_NAME. No count key is written, so entries are contiguous from index
     * 0.
     */
    private void updateHolidays(JSONObject data, Context context, JsonConfig jsonConfig) {
        try {
            // Both formats use the default locale and time zone, so TAG_i_LONG is midnight of that
            // day in the device's zone.
            SimpleDateFormat sdf_ym = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf_dm = new SimpleDateFormat("dd.MM.yyyy");

            SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.holidays, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear().apply();

            JSONArray fhList = data.getJSONArray("data");

            for (int i = 0; i < fhList.length(); ++i) {

                // A date not matching yyyy-MM-dd throws ParseException; the final apply is then
                // never reached, so the store stays as cleared above and the version is not saved.
                Date tmp = sdf_ym.parse(fhList.getJSONObject(i).getString("datum"));

                String datum = sdf_dm.format(tmp);

                editor.putString("TAG_" + i + "_DATUM", datum);
                editor.putLong("TAG_" + i + "_LONG", tmp.getTime());
                editor.putString("TAG_" + i + "_NAME", fhList.getJSONObject(i).getString("name"));
            }

            editor.apply();

            jsonConfig.putString(ListVersionKeys.holidayList, data.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Feiertagliste wurde aktualisiert");

        } catch (JSONException | ParseException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Writes the section's "data" object, not an array, as compact JSON text into
     * portafehler.json, replacing any earlier file. The version is saved only once the file was
     * written and closed.
     */
    private void updatePortaErrorList(JSONObject result, Context context, JsonConfig jsonConfig) {
        try {
            File file = new File(StoragePaths.getPortaErrorDir(context), "portafehler.json");
            file.getParentFile().mkdirs();

            try (FileWriter writer = new FileWriter(file)) {
                JSONObject data = result.getJSONObject("data");

                writer.append(data.toString());
                writer.flush();
            }

            jsonConfig.putString(ListVersionKeys.portaErrorList, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Portafehlerliste wurde aktualisiert");

        } catch (IOException | JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Clears the "Kostenrechner" store and refills fixed slots: six order types, three fixed
     * prices, two cleaning entries with three flags, two fees, one binder price, twelve surcharges
     * with name, price, von and bis, plus a variable behinderung list. Prices are stored as the
     * strings received. Any missing key throws before the final apply, which leaves the store
     * empty as cleared and sends the broadcast with result false.
     */
    private void updatePriceList(JSONObject data, Context context, JsonConfig jsonConfig) {
        try {
            JSONObject priceList = data.getJSONObject("data");

            SharedPreferences prefs = context.getSharedPreferences("Kostenrechner", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Clearing first removes keys from an earlier, longer behinderung list that the loop
            // below would not overwrite.
            editor.clear().apply();

            // Auftragsarten
            editor.putString(PreferenceKeys.auftragsart1Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart1").getString("name"));
            editor.putString(PreferenceKeys.auftragsart2Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart2").getString("name"));
            editor.putString(PreferenceKeys.auftragsart3Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart3").getString("name"));
            editor.putString(PreferenceKeys.auftragsart4Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart4").getString("name"));
            editor.putString(PreferenceKeys.auftragsart5Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart5").getString("name"));
            editor.putString(PreferenceKeys.auftragsart6Name, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart6").getString("name"));

            editor.putString(PreferenceKeys.auftragsart1Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart1").getString("preis"));
            editor.putString(PreferenceKeys.auftragsart2Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart2").getString("preis"));
            editor.putString(PreferenceKeys.auftragsart3Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart3").getString("preis"));
            editor.putString(PreferenceKeys.auftragsart4Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart4").getString("preis"));
            editor.putString(PreferenceKeys.auftragsart5Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart5").getString("preis"));
            editor.putString(PreferenceKeys.auftragsart6Preis, priceList.getJSONObject("auftragsarten").getJSONObject("auftragsart6").getString("preis"));

            // Festpreis
            editor.putString(PreferenceKeys.adacFestpreis1, priceList.getJSONObject("adacfestpreis").getString("fp1"));
            editor.putString(PreferenceKeys.adacFestpreis2, priceList.getJSONObject("adacfestpreis").getString("fp2"));
            editor.putString(PreferenceKeys.adacFestpreis3, priceList.getJSONObject("adacfestpreis").getString("fp3"));

            // Reinigung
            editor.putString(PreferenceKeys.reinigung1Name, priceList.getJSONObject("reinigung").getJSONObject("reinigung1").getString("name"));
            editor.putString(PreferenceKeys.reinigung2Name, priceList.getJSONObject("reinigung").getJSONObject("reinigung2").getString("name"));

            editor.putString(PreferenceKeys.reinigung1Preis, priceList.getJSONObject("reinigung").getJSONObject("reinigung1").getString("preis"));
            editor.putString(PreferenceKeys.reinigung2Preis, priceList.getJSONObject("reinigung").getJSONObject("reinigung2").getString("preis"));

            editor.putBoolean(PreferenceKeys.reinigungFestpreis, priceList.getJSONObject("reinigung").getBoolean("festpreis"));
            editor.putBoolean(PreferenceKeys.reinigungProzentual, priceList.getJSONObject("reinigung").getBoolean("prozentual"));
            editor.putBoolean(PreferenceKeys.reinigungDauer, priceList.getJSONObject("reinigung").getBoolean("dauer"));

            // Gebühren
            editor.putString(PreferenceKeys.gebuehr1Name, priceList.getJSONObject("gebuehr").getJSONObject("gebuehr1").getString("name"));
            editor.putString(PreferenceKeys.gebuehr2Name, priceList.getJSONObject("gebuehr").getJSONObject("gebuehr2").getString("name"));

            editor.putString(PreferenceKeys.gebuehr1Preis, priceList.getJSONObject("gebuehr").getJSONObject("gebuehr1").getString("preis"));
            editor.putString(PreferenceKeys.gebuehr2Preis, priceList.getJSONObject("gebuehr").getJSONObject("gebuehr2").getString("preis"));

            // Bindemittel
            editor.putString(PreferenceKeys.bindemittelPreis, priceList.getJSONObject("bindemittel").getString("preis"));

            // Zuschläge
            editor.putString(PreferenceKeys.zuschlag1Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag1").getString("name"));
            editor.putString(PreferenceKeys.zuschlag2Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag2").getString("name"));
            editor.putString(PreferenceKeys.zuschlag3Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag3").getString("name"));
            editor.putString(PreferenceKeys.zuschlag4Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag4").getString("name"));
            editor.putString(PreferenceKeys.zuschlag5Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag5").getString("name"));
            editor.putString(PreferenceKeys.zuschlag6Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag6").getString("name"));
            editor.putString(PreferenceKeys.zuschlag7Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag7").getString("name"));
            editor.putString(PreferenceKeys.zuschlag8Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag8").getString("name"));
            editor.putString(PreferenceKeys.zuschlag9Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag9").getString("name"));
            editor.putString(PreferenceKeys.zuschlag10Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag10").getString("name"));
            editor.putString(PreferenceKeys.zuschlag11Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag11").getString("name"));
            editor.putString(PreferenceKeys.zuschlag12Name, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag12").getString("name"));

            editor.putString(PreferenceKeys.zuschlag1Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag1").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag2Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag2").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag3Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag3").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag4Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag4").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag5Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag5").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag6Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag6").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag7Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag7").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag8Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag8").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag9Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag9").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag10Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag10").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag11Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag11").getString("preis"));
            editor.putString(PreferenceKeys.zuschlag12Preis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag12").getString("preis"));

            editor.putString(PreferenceKeys.zuschlag1Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag1").getString("von"));
            editor.putString(PreferenceKeys.zuschlag2Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag2").getString("von"));
            editor.putString(PreferenceKeys.zuschlag3Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag3").getString("von"));
            editor.putString(PreferenceKeys.zuschlag4Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag4").getString("von"));
            editor.putString(PreferenceKeys.zuschlag5Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag5").getString("von"));
            editor.putString(PreferenceKeys.zuschlag6Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag6").getString("von"));
            editor.putString(PreferenceKeys.zuschlag7Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag7").getString("von"));
            editor.putString(PreferenceKeys.zuschlag8Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag8").getString("von"));
            editor.putString(PreferenceKeys.zuschlag9Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag9").getString("von"));
            editor.putString(PreferenceKeys.zuschlag10Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag10").getString("von"));
            editor.putString(PreferenceKeys.zuschlag11Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag11").getString("von"));
            editor.putString(PreferenceKeys.zuschlag12Von, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag12").getString("von"));

            editor.putString(PreferenceKeys.zuschlag1Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag1").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag2Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag2").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag3Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag3").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag4Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag4").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag5Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag5").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag6Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag6").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag7Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag7").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag8Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag8").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag9Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag9").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag10Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag10").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag11Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag11").getString("bis"));
            editor.putString(PreferenceKeys.zuschlag12Bis, priceList.getJSONObject("zuschlag").getJSONObject("zuschlag12").getString("bis"));

            // Behinderung: customers are numbered from 1, as the cost calculator lists them (0 is none)
            for (int k = 0; k < priceList.getJSONArray("behinderung").length(); ++k) {
                editor.putString("BEHINDERUNG_" + (k + 1) + "_NAME", priceList.getJSONArray("behinderung").getJSONObject(k).getString("name"));
                editor.putString("BEHINDERUNG_" + (k + 1) + "_VOLLFAHRT", priceList.getJSONArray("behinderung").getJSONObject(k).getString("vollfahrtpreis"));
                editor.putString("BEHINDERUNG_" + (k + 1) + "_LEERFAHRT", priceList.getJSONArray("behinderung").getJSONObject(k).getString("leerfahrtpreis"));
                editor.putString("BEHINDERUNG_" + (k + 1) + "_VERWALTUNG", priceList.getJSONArray("behinderung").getJSONObject(k).getString("verwaltungskosten"));
            }

            // apply updates the in-memory preferences at once, so readers of this store see the
            // new prices when the broadcast below arrives.
            editor.apply();

            jsonConfig.putString(ListVersionKeys.priceList, data.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Preisliste wurde aktualisiert");
            // An open cost calculator settings screen shows the new prices
            context.sendBroadcast(new Intent(IntentFilterKeys.costCalcSyncFilter).putExtra("result", true));

        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
            // Failures are reported with result false, so a listener learns that the store may now
            // be empty.
            context.sendBroadcast(new Intent(IntentFilterKeys.costCalcSyncFilter).putExtra("result", false));
        }
    }

    /**
     * Replaces all commission types: the store is purged first, then one record per entry is
     * stored. A failure inside the loop leaves the types stored so far and keeps the old version,
     * so the next request reports it again.
     */
    private void updateCommissionTypes(JSONObject result, Context context, JsonConfig jsonConfig) {
        try {
            JSONArray commissions = result.getJSONArray("data");
            new ProvisionRepository(context).purge();
            for (int i = 0; i < commissions.length(); ++i) {
                SettingsRecord record = new SettingsRecord();
                record.setId(commissions.getJSONObject(i).getString("id"));
                record.setName(commissions.getJSONObject(i).getString("name"));
                record.setDescription(commissions.getJSONObject(i).getString("beschreibung"));
                // org.json's getDouble also accepts a numeric string, so "betrag" may arrive as a
                // number or as text.
                record.setAmount(commissions.getJSONObject(i).getDouble("betrag"));

                new ProvisionRepository(context).store(record);
            }

            jsonConfig.putString(ListVersionKeys.commissionTypes, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Provisionsarten aktualisiert");
        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Fills up to five quick-dial slots from keys R1Name and R1Nr through R5Name and R5Nr. A slot
     * is overwritten only when both its name and number are present; otherwise it keeps its
     * previous values, since this store is never cleared. Example: data holding R1Name, R1Nr and
     * R3Name changes slot 1 only.
     */
    private void updateQuickDial(JSONObject data, Context context, JsonConfig jsonConfig) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.widget, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject dialList = data.getJSONObject("data");

            if (dialList.has("R1Name") && dialList.has("R1Nr")) {
                editor.putString(CallContactKeys.callContactName1, dialList.getString("R1Name"));
                editor.putString(CallContactKeys.callContactNumber1, dialList.getString("R1Nr"));
                // Each slot is applied on its own, so slots written before a later failure stay
                // stored.
                editor.apply();
            }

            if (dialList.has("R2Name") && dialList.has("R2Nr")) {
                editor.putString(CallContactKeys.callContactName2, dialList.getString("R2Name"));
                editor.putString(CallContactKeys.callContactNumber2, dialList.getString("R2Nr"));
                editor.apply();
            }

            if (dialList.has("R3Name") && dialList.has("R3Nr")) {
                editor.putString(CallContactKeys.callContactName3, dialList.getString("R3Name"));
                editor.putString(CallContactKeys.callContactNumber3, dialList.getString("R3Nr"));
                editor.apply();
            }

            if (dialList.has("R4Name") && dialList.has("R4Nr")) {
                editor.putString(CallContactKeys.callContactName4, dialList.getString("R4Name"));
                editor.putString(CallContactKeys.callContactNumber4, dialList.getString("R4Nr"));
                editor.apply();
            }

            if (dialList.has("R5Name") && dialList.has("R5Nr")) {
                editor.putString(CallContactKeys.callContactName5, dialList.getString("R5Name"));
                editor.putString(CallContactKeys.callContactNumber5, dialList.getString("R5Nr"));
                editor.apply();
            }

            // Runs after all slots were applied, so the widget refresh and the broadcast below
            // read the new entries.
            WidgetUpdater.update(context, WidgetReceiver_Schnellwahl.class);

            context.sendBroadcast(new Intent(IntentFilterKeys.quickDialFilter).putExtra("action", "refresh"));

            jsonConfig.putString(ListVersionKeys.quickDialList, data.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Schnellwahl aktualisiert");

        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Clears all locations and all parking spaces, then inserts every location with its optional
     * "stellplaetze" list. Spaces are inserted before their own location. A failure partway leaves
     * only the entries inserted so far and keeps the old version.
     */
    private void updateLocations(JSONObject result, Context context, JsonConfig jsonConfig) {
        try {
            JSONArray locations = result.getJSONArray("data");
            new LocationDao(context).clearLocations();
            new LocationDao(context).clearSpaces();

            for (int i = 0; i < locations.length(); ++i) {
                AddressRecord record = new AddressRecord();
                record.setLocationId(locations.getJSONObject(i).getString("StandortId"));
                record.setLocationName(locations.getJSONObject(i).getString("StandortName"));
                record.setLocationNumber(locations.getJSONObject(i).getString("StandortNr"));
                record.setCashDeskName(locations.getJSONObject(i).getString("KasseName"));
                record.setCashDeskNumber(locations.getJSONObject(i).getString("KasseNr"));
                record.setCompany1(locations.getJSONObject(i).getString("Firma1"));
                record.setCompany2(locations.getJSONObject(i).getString("Firma2"));
                record.setZip(locations.getJSONObject(i).getString("Plz"));
                record.setCity(locations.getJSONObject(i).getString("Ort"));
                record.setStreet(locations.getJSONObject(i).getString("Str"));
                record.setLatitude(locations.getJSONObject(i).getString("Lat"));
                record.setLongitude(locations.getJSONObject(i).getString("Lon"));
                record.setPortaPartnerNumber(locations.getJSONObject(i).getString("PortaIIPartnerNr"));

                // Locations without a "stellplaetze" key are stored without spaces rather than
                // failing.
                if (locations.getJSONObject(i).has("stellplaetze")) {
                    JSONArray locations_stellplaetze = locations.getJSONObject(i).getJSONArray("stellplaetze");

                    for (int k = 0; k < locations_stellplaetze.length(); ++k) {
                        PreferenceRecord sp = new PreferenceRecord();
                        sp.setSpaceId(locations_stellplaetze.getJSONObject(k).getString("StellplatzId"));
                        sp.setSpaceName(locations_stellplaetze.getJSONObject(k).getString("StellplatzName"));
                        sp.setLocationId(locations_stellplaetze.getJSONObject(k).getString("StandortId"));
                        sp.setLocationName(locations_stellplaetze.getJSONObject(k).getString("StandortName"));
                        // "Standard" must be a JSON boolean or the strings true or false,
                        // otherwise getBoolean throws.
                        sp.setDefault(locations_stellplaetze.getJSONObject(k).getBoolean("Standard"));

                        new LocationDao(context).insertSpace(sp);
                    }
                }

                new LocationDao(context).insertLocation(record);
            }

            jsonConfig.putString(ListVersionKeys.locationList, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Standort & Stellplatz aktualisiert");

        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Replaces all recurring jobs: deleteAll first, then one insert per entry. A failure partway
     * leaves a partial list and keeps the old version.
     */
    private void updateRecurringJobs(JSONObject result, Context context, JsonConfig jsonConfig) {
        try {
            JSONArray jobs = result.getJSONArray("data");
            new WorkTimeStore(context).deleteAll();

            for (int i = 0; i < jobs.length(); ++i) {
                RecurringJob r = new RecurringJob();
                r.setId(jobs.getJSONObject(i).getString("id"));
                r.setName(jobs.getJSONObject(i).getString("name"));
                r.setLocationId(jobs.getJSONObject(i).getString("standortId"));
                r.setLocationName(jobs.getJSONObject(i).getString("standortName"));
                r.setProductive(jobs.getJSONObject(i).getBoolean("produktiv"));

                new WorkTimeStore(context).insert(r);
            }

            jsonConfig.putString(ListVersionKeys.recurringJobList, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "Wiederkehrende Arbeiten aktualisiert");
        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Applies four independent blocks: user data with GPS intervals, departure check, intranet
     * access and commission permission. Each block catches any Exception, so a missing key in one
     * block skips only that block. The version is still saved afterwards, so a skipped block is
     * not retried on the next request unless the server flags this section again.
     */
    private void updateMainConfig(JSONObject result, Context context, UserRecord userRecord, JsonConfig jsonConfig) {
        try {
            JSONObject data = result.getJSONObject("data");

            try {
                // Restart location updates only when the GPS intervals changed
                if (TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardInterval")) != userRecord.getSyncIntervalMillis() || TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardMaxInterval")) != userRecord.getRetryIntervalMillis()) {
                    // The service receives the new values as "interval" and "maxWaitTime" extras
                    // in milliseconds.
                    context.startService(new Intent(context, ServiceLocationUpdates.class).putExtra("interval", TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardInterval"))).putExtra("maxWaitTime", TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardMaxInterval"))));
                }

                userRecord.setCompanyName(data.getJSONObject("firma").getString("firmaName"));
                userRecord.setCompanyStreet(data.getJSONObject("firma").getString("firmaStr"));
                userRecord.setCompanyStreetNo(data.getJSONObject("firma").getString("firmaStrNr"));
                userRecord.setCompanyZip(data.getJSONObject("firma").getString("firmaPlz"));
                userRecord.setCompanyCity(data.getJSONObject("firma").getString("firmaOrt"));
                userRecord.setExpressOrder(data.getJSONObject("auftrag").getBoolean("blitzauftrag"));
                // The "apikey" string is stored as received.
                userRecord.setEncryptedKey(data.getJSONObject("google").getString("apikey"));
                userRecord.setSyncIntervalMillis(TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardInterval")));
                userRecord.setRetryIntervalMillis(TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardMaxInterval")));

                // Persisting happens only if every read above succeeded; a missing firma field
                // skips it, even though the location service may already have been restarted.
                userRecord.persistTo(context);

                // Tells the main screen to reload user data now that the record is saved.
                context.sendBroadcast(new Intent(IntentFilterKeys.mainActivityFilter).putExtra("customAction", "RefreshUserData"));

            } catch (Exception e){
                Logger2.logError(TAG, e.toString(), e);
            }

            try {
                SharedPreferences send = context.getSharedPreferences(FeatureKeys.departureCheck, Context.MODE_PRIVATE);
                SharedPreferences.Editor sende = send.edit();
                sende.putBoolean(StateKeys.active, data.getJSONObject("abfahrtskontrolle").getBoolean("isActive"));
                // DateTimeParser turns the "time" string into milliseconds, stored as the next
                // departure check time.
                sende.putLong(StateKeys.next, DateTimeParser.parseMillis(data.getJSONObject("abfahrtskontrolle").getString("time")));
                sende.apply();
            } catch (Exception e) {
                Logger2.logError(TAG, e.toString(), e);
            }

            try {
                SharedPreferences send = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
                SharedPreferences.Editor sende = send.edit();

                // The URL is stored as plain text, while user name and password below pass through
                // RsaKeyHelper.encrypt first.
                sende.putString(ServerPrefKeys.intranet, data.getJSONObject("intranet").getString("url"));

                RsaKeyHelper rsaKeyHelper= new RsaKeyHelper(context);
                sende.putString(ServerPrefKeys.intranetUserName, rsaKeyHelper.encrypt(data.getJSONObject("intranet").getString("bn")));
                sende.putString(ServerPrefKeys.intranetPassword, rsaKeyHelper.encrypt(data.getJSONObject("intranet").getString("pw")));

                // If either encrypt call throws, this apply is never reached and none of the three
                // connection values is stored.
                sende.apply();
            } catch (Exception e) {
                Logger2.logError(TAG, e.toString(), e);
            }

            try {
                SharedPreferences send = context.getSharedPreferences(FeatureKeys.provision, Context.MODE_PRIVATE);
                SharedPreferences.Editor sende = send.edit();
                sende.putBoolean(ProvisionPermissionKeys.provisionPermission, data.getJSONObject("sonstiges").getBoolean("provisionerlauben"));
                sende.apply();
                // Sent again after the permission is applied, so the main screen can reload even
                // if the user-data block above failed.
                context.sendBroadcast(new Intent(IntentFilterKeys.mainActivityFilter).putExtra("customAction", "RefreshUserData"));
            } catch (Exception e) {
                Logger2.logError(TAG, e.toString(), e);
            }

            jsonConfig.putString(ListVersionKeys.mainConfig, result.getString("version"));
            jsonConfig.save();

            Log.i(TAG, "MainConfig wurde aktualisiert");

        } catch (JSONException e) {
            Logger2.logError(TAG, e.toString(), e);
        }
    }

    /**
     * Each call creates and starts a new thread running a SyncTask built from this updater and cb,
     * and returns at once; callbacks are then delivered on that background thread, not the
     * caller's.
     */
    public void startAsync(SyncCallback cb) {
        new Thread(new SyncTask(this, cb)).start();
    }

}
