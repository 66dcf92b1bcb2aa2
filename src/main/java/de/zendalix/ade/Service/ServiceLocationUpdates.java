package de.zendalix.ade.Service;

import app.notify.NotificationHelper;

import app.constants.ActionKeys;
import app.constants.AuftragArt;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.constants.ReminderKeys;
import app.constants.TypeCodes;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.rules.FormRuleResult;
import app.rules.FormRules;

import app.model.Auftrag;
import app.model.OrderRecord;
import app.model.UserRecord;
import app.model.VehicleRecord;

import app.dao.GpsRepository;
import app.dao.OrderStore;

import app.network.LocationUploader;
import app.network.NetworkUtils;

import app.mapper.CostUtils;
import app.mapper.GeocodeHelper;
import app.mapper.OrderChecker;

import logging.Logger2;

import com.google.firebase.FirebaseApp;

/**
 * Foreground service that requests location fixes, stores each one with a geocoded address, passes
 * the stored fixes to LocationUploader, and advances the current order's timestamps and status
 * from its distance to the start and load points.
 */
public class ServiceLocationUpdates extends Service {
    /**
     * True from startLocationUpdates until stopLocationUpdates, and while true a repeated run=true
     * start is ignored.
     */
    private boolean requesting = false;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private HandlerThread locationThread;
    private long interval;
    private long maxWaitTime;

    /**
     * Moves the order through at most one step per fix. Entering the destination radius sets the
     * start time (status 2, or 1002 plus a completion time when a status note exists). Leaving it
     * sets arrival (3). Entering the load radius sets the load time (4), and leaving it sets
     * unload (5). Each branch needs the previous timestamp set and its own still 0, and empty
     * coordinates disable a branch. If a fix meets the first matching branch's preconditions but
     * not its distance test, nothing happens and the later branches are not tried. A coordinate
     * that doesn't parse throws NumberFormatException, which the callback catches and logs.
     */
    private void checkProximity(Auftrag auftrag, OrderRecord gpsRecord) {
        if (!gpsRecord.getLatitude().isEmpty() && !gpsRecord.getLongitude().isEmpty()
                && auftrag.getStartTimestamp() == 0
                && (!auftrag.getDestLatitude().isEmpty() && !auftrag.getDestLongitude().isEmpty())
                && (!auftrag.getDestLatitude().matches("0.00000") && !auftrag.getDestLongitude().matches("0.00000"))) {
            double proximityRadius = getProximityRadius(auftrag, 0);

            Location startPoint = new Location("Start");
            startPoint.setLatitude(Double.parseDouble(gpsRecord.getLatitude()));
            startPoint.setLongitude(Double.parseDouble(gpsRecord.getLongitude()));
            Location targetPoint = new Location("Destination");
            targetPoint.setLatitude(Double.parseDouble(auftrag.getDestLatitude()));
            targetPoint.setLongitude(Double.parseDouble(auftrag.getDestLongitude()));

            // distanceTo returns metres, matching the radius from getProximityRadius.
            if (startPoint.distanceTo(targetPoint) <= proximityRadius) {
                Date currentDate = new Date();
                auftrag.setStartTimestamp(currentDate.getTime());

                if (!auftrag.getStatusNote().isEmpty()) {
                    auftrag.updateStatus(getApplicationContext(), currentDate.getTime(), 1002, true, true, TypeCodes.typeA);
                    auftrag.setCompletionTimestamp(currentDate.getTime());
                } else {
                    auftrag.updateStatus(getApplicationContext(), currentDate.getTime(), 2, true, true, TypeCodes.typeA);
                }

                auftrag.save(getApplicationContext(), true, false, null);
                sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment)
                        .putExtra("action", ActionKeys.fragmentRefreshTime)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter)
                        .putExtra("action", ActionKeys.activityTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.statusNewFilter)
                        .putExtra("action", ActionKeys.statusMessagesTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.completionFilter)
                        .putExtra("action", ActionKeys.completionTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.cameraFilter)
                        .putExtra("action", ActionKeys.cameraTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.deployLocationFilter)
                        .putExtra("action", ActionKeys.locationCaptureTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.targetLocationFilter)
                        .putExtra("action", ActionKeys.targetCaptureTimeUpdate)
                        .putExtra("auftragObject", auftrag));
            }
        } else if (!gpsRecord.getLatitude().isEmpty() && !gpsRecord.getLongitude().isEmpty()
                && auftrag.getArrivalTimestamp() == 0
                && auftrag.getStartTimestamp() > 0
                && (!auftrag.getDestLatitude().isEmpty() && !auftrag.getDestLongitude().isEmpty())
                && (!auftrag.getDestLatitude().matches("0.00000") && !auftrag.getDestLongitude().matches("0.00000"))) {
            double proximityRadius = getProximityRadius(auftrag, 0);

            Location startPoint = new Location("Start");
            startPoint.setLatitude(Double.parseDouble(gpsRecord.getLatitude()));
            startPoint.setLongitude(Double.parseDouble(gpsRecord.getLongitude()));
            Location targetPoint = new Location("Destination");
            targetPoint.setLatitude(Double.parseDouble(auftrag.getDestLatitude()));
            targetPoint.setLongitude(Double.parseDouble(auftrag.getDestLongitude()));

            // Leaving is tested with >=, so a fix exactly on the radius counts as both inside and
            // outside.
            if (startPoint.distanceTo(targetPoint) >= proximityRadius) {
                Date currentDate = new Date();
                auftrag.setArrivalTimestamp(currentDate.getTime());

                auftrag.updateStatus(getApplicationContext(), currentDate.getTime(), 3, true, true, TypeCodes.typeA);
                auftrag.setLoadCount(auftrag.getLoadCount());

                // Reset at arrival. checkIdleTimeout sets it when the photo reminder is shown.
                auftrag.setReminderSent(false);
                auftrag.save(getApplicationContext(), true, false, null);
                sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment)
                        .putExtra("action", ActionKeys.fragmentRefreshTime)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter)
                        .putExtra("action", ActionKeys.activityTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.statusNewFilter)
                        .putExtra("action", ActionKeys.statusMessagesTimeUpdate)
                        .putExtra("auftragObject", auftrag));
            }
        } else if (!gpsRecord.getLatitude().isEmpty() && !gpsRecord.getLongitude().isEmpty()
                && auftrag.getLoadTimestamp() == 0
                && auftrag.getArrivalTimestamp() > 0
                && (!auftrag.getLoadLatitude().isEmpty() && !auftrag.getLoadLongitude().isEmpty())
                && (!auftrag.getLoadLatitude().matches("0.00000") && !auftrag.getLoadLongitude().matches("0.00000"))) {
            double proximityRadius = getProximityRadius(auftrag, 1);

            Location startPoint = new Location("Start");
            startPoint.setLatitude(Double.parseDouble(gpsRecord.getLatitude()));
            startPoint.setLongitude(Double.parseDouble(gpsRecord.getLongitude()));
            Location targetPoint = new Location("Destination");
            targetPoint.setLatitude(Double.parseDouble(auftrag.getLoadLatitude()));
            targetPoint.setLongitude(Double.parseDouble(auftrag.getLoadLongitude()));

            if (startPoint.distanceTo(targetPoint) <= proximityRadius) {
                Date currentDate = new Date();
                auftrag.updateStatus(getApplicationContext(), currentDate.getTime(), 4, true, true, TypeCodes.typeA);

                auftrag.setLoadTimestamp(currentDate.getTime());
                auftrag.save(getApplicationContext(), true, false, null);
                sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment)
                        .putExtra("action", ActionKeys.fragmentRefreshTime)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter)
                        .putExtra("action", ActionKeys.activityTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.statusNewFilter)
                        .putExtra("action", ActionKeys.statusMessagesTimeUpdate)
                        .putExtra("auftragObject", auftrag));
            }
        } else if (!gpsRecord.getLatitude().isEmpty() && !gpsRecord.getLongitude().isEmpty()
                && auftrag.getUnloadTimestamp() == 0
                && auftrag.getLoadTimestamp() > 0
                && (!auftrag.getLoadLatitude().isEmpty() && !auftrag.getLoadLongitude().isEmpty())
                && (!auftrag.getLoadLatitude().matches("0.00000") && !auftrag.getLoadLongitude().matches("0.00000"))) {
            double proximityRadius = getProximityRadius(auftrag, 1);

            Location startPoint = new Location("Start");
            startPoint.setLatitude(Double.parseDouble(gpsRecord.getLatitude()));
            startPoint.setLongitude(Double.parseDouble(gpsRecord.getLongitude()));
            Location targetPoint = new Location("Destination");
            targetPoint.setLatitude(Double.parseDouble(auftrag.getLoadLatitude()));
            targetPoint.setLongitude(Double.parseDouble(auftrag.getLoadLongitude()));

            if (startPoint.distanceTo(targetPoint) >= proximityRadius) {
                Date currentDate = new Date();
                auftrag.updateStatus(getApplicationContext(), currentDate.getTime(), 5, true, true, TypeCodes.typeA);
                auftrag.setUnloadTimestamp(currentDate.getTime());
                auftrag.save(getApplicationContext(), true, false, null);
                sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment)
                        .putExtra("action", ActionKeys.fragmentRefreshTime)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.jobRefreshFilter)
                        .putExtra("action", ActionKeys.activityTimeUpdate)
                        .putExtra("auftragObject", auftrag));

                sendBroadcast(new Intent(IntentFilterKeys.statusNewFilter)
                        .putExtra("action", ActionKeys.statusMessagesTimeUpdate)
                        .putExtra("auftragObject", auftrag));
            }
        }
    }

    /**
     * When photo reminders are enabled and the order isn't completed, this shows the no-photos
     * notification in two cases: a pickup with no loads ten minutes after the start, or a delivery
     * with all loads ten minutes after loading. A pickup needs a start timestamp and a delivery a
     * load timestamp. The reminder flag isn't read here, so the notification repeats
     * on every fix while the condition holds.
     */
    private void checkIdleTimeout(Auftrag auftrag) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(FeatureKeys.settings, Context.MODE_PRIVATE);
        boolean reminderPhotos = sharedPreferences.getBoolean(ReminderKeys.reminderPhotos, false);

        if (reminderPhotos && ((!auftrag.isCompleted() && AuftragArt.pickup.equals(auftrag.getType())
                && auftrag.getLoadCount() == 0 && auftrag.getStartTimestamp() > 0 && hasElapsed(auftrag.getStartTimestamp(), (new Date()).getTime(), TimeUnit.MINUTES.toMillis(10)))
                || (!auftrag.isCompleted() && AuftragArt.delivery.equals(auftrag.getType())
                && auftrag.getLoadCount() == auftrag.getMaxLoadCount() && auftrag.getLoadTimestamp() > 0 && hasElapsed(auftrag.getLoadTimestamp(), (new Date()).getTime(), TimeUnit.MINUTES.toMillis(10)))
        )) {
            NotificationHelper.showNoPhotosNotification(getApplicationContext());
            auftrag.setReminderSent(true);
            auftrag.save(getApplicationContext(), false, false, null);
        }
    }

    /**
     * First argument is the start time and second is the current time. Start 0, now 600000 and
     * duration 600000 give true.
     */
    public boolean hasElapsed(long milliSecondsStart, long startMillis, long duration) {
        return ((startMillis - milliSecondsStart) >= duration);
    }

    /**
     * Radius in metres from zone plus number, taken from the start (type 0) or the end (any other
     * type), case-insensitive. A followed by a digit gives 1000. B or L followed by a digit gives
     * 500. ST followed by a digit gives 500. Any other code of two or more characters gives 250,
     * and a shorter code gives 1000. So "b12" gives 500, "ST4" 500, "S4" 250 and "" 1000.
     */
    private int getProximityRadius(Auftrag auftrag, int type) {
        String ziel;
        if (type == 0) {
            ziel = auftrag.getStartZone().trim() + auftrag.getStartNumber().trim();
        } else {
            ziel = auftrag.getEndZone().trim() + auftrag.getEndNumber().trim();
        }

        if (ziel.length() >= 2) {
            if (Character.isLetter(ziel.charAt(0)) && Character.isDigit(ziel.charAt(1))
                    && ziel.substring(0, 1).toUpperCase().matches("A")) {
                return 1000;
            } else if (Character.isLetter(ziel.charAt(0)) && Character.isDigit(ziel.charAt(1))
                    && (ziel.substring(0, 1).toUpperCase().matches("B") || ziel.substring(0, 1).toUpperCase().matches("L"))) {
                return 500;
            } else if (ziel.length() >= 3 && Character.isLetter(ziel.charAt(0)) && Character.isLetter(ziel.charAt(1))
                    && Character.isDigit(ziel.charAt(2)) && ziel.substring(0, 1).toUpperCase().matches("S")
                    && ziel.substring(1, 2).toUpperCase().matches("T")) {
                return 500;
            }
            return 250;
        }
        return 1000;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationThread = new HandlerThread("ServiceLocationUpdates");
        locationThread.start();
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        locationThread.quitSafely();
        super.onDestroy();
    }

    /**
     * run=true starts updates, taking timings from the order's form rules when it has a tour id
     * and from the user settings otherwise. run=false stops updates and ends the service. An
     * interval extra without run restarts updates with the new timings. A null intent, as after a
     * START_STICKY restart, leaves updates off.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            FirebaseApp.initializeApp(getApplicationContext());

            UserRecord user = UserRecord.loadCurrent(getApplicationContext());

            FirebaseCrashlytics crashlytics2 = FirebaseCrashlytics.getInstance();
            crashlytics2.setCustomKey("company", user.getCompanyName());
            crashlytics2.setCustomKey("user", user.getUserName());
            crashlytics2.setCustomKey("kdnr", user.getDisplayName());
            crashlytics2.setCustomKey("aktiverFahrer", user.isDriverActive());
            crashlytics2.setCustomKey("aktiverDisponent", user.isDispatcherActive());
            crashlytics2.setCustomKey("isFahrer", user.isDriver());
            crashlytics2.setCustomKey("isBuro", user.isPremium());
            crashlytics2.setCustomKey("isDisponent", user.isDispatcher());

            try {
                Auftrag aktuellerAuftrag = new OrderStore(getApplicationContext()).getCurrent();

                // Entered for every non-null intent, including run=false just before
                // stopForeground.
                startForeground(NotificationIds.locationUpdates, NotificationHelper.buildAppActiveNotification(getApplicationContext()));

                // start or stop the updates
                if (intent.hasExtra("run")) {
                    if (intent.getBooleanExtra("run", false)) {
                        if (!requesting) {
                            if (!aktuellerAuftrag.getTourId().isEmpty()) {
                                FormRuleResult result = FormRules.forOrder(getApplicationContext(), aktuellerAuftrag).evaluate();
                                interval = result.getIntervalMillis();
                                maxWaitTime = result.getMaxWaitMillis();
                            } else {
                                interval = user.getSyncIntervalMillis();
                                maxWaitTime = user.getRetryIntervalMillis();
                            }

                            startLocationUpdates();
                        }
                    } else {
                        stopLocationUpdates();
                        stopForeground(true);
                        stopSelf();
                    }
                } else {
                    // update the interval if currently is updating
                    if (intent.hasExtra("interval")) {
                        // Restarts updates even if they were stopped. Without a maxWaitTime extra
                        // the previous wait time stays in force.
                        interval = intent.getLongExtra("interval", TimeUnit.MINUTES.toMillis(2));

                        if (intent.hasExtra("maxWaitTime")) {
                            maxWaitTime = intent.getLongExtra("maxWaitTime", interval * 3);
                        }

                        stopLocationUpdates();
                        startLocationUpdates();
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Logger2.log("ServiceLocationUpdates", e.toString());
            }
        }

        return START_STICKY;
    }

    /**
     * With isOldData true the stored position, time and identity fields are kept and only the
     * geocoded address parts are refreshed. With false a new record gets the current date and
     * time, the position, user, vehicle and order type, and the tour id only when the order has
     * one.
     */
    private OrderRecord fillLocationData(OrderRecord gpsData, GeocodeHelper geocodeHelper, Auftrag auftrag, UserRecord user, VehicleRecord vehicle, String latitude, String longitude, String accuracy, String speed, String bearing, boolean isOldData) {
        if (!isOldData) {
            Date currentDate = new Date();
            gpsData.setDate(CostUtils.formatDate(currentDate));
            gpsData.setTime(CostUtils.formatTimeWithSeconds(currentDate));

            if (!auftrag.getTourId().isEmpty()) {
                gpsData.setTourId(auftrag.getTourId());
            }

            gpsData.setLatitude(latitude);
            gpsData.setLongitude(longitude);
            gpsData.setAccuracy(accuracy);
            gpsData.setSpeed(speed);
            gpsData.setBearing(bearing);
            gpsData.setUserName(user.getUserName());
            gpsData.setVehicleCode(vehicle.getVehicleCode());
            gpsData.setVehicleName(vehicle.getVehicleName());
            gpsData.setDeviceId(user.getDeviceId());
            gpsData.setDriverId(user.getDriverId());
            gpsData.setType(OrderChecker.typeOf(auftrag.getType()));
        }

        gpsData.setGeocodeFound(geocodeHelper.isFound());
        gpsData.setAddress(geocodeHelper.getFormattedAddress());
        gpsData.setStreet(geocodeHelper.getStreet());
        gpsData.setHouseNumber(geocodeHelper.getHouseNumber());
        gpsData.setPostalCode(geocodeHelper.getPostalCode());
        gpsData.setCity(geocodeHelper.getCity());
        gpsData.setAdminArea(geocodeHelper.getAdminArea());
        gpsData.setCountry(geocodeHelper.getCountryName());
        gpsData.setCountryCode(geocodeHelper.getCountryCode());

        return gpsData;
    }

    /**
     * For each delivery: when online, stored fixes are re-geocoded and saved, then the new fix is
     * stored and all stored fixes go to LocationUploader. After that, orders with a tour id are
     * checked. The two checks have separate catches, so a failure in the proximity check still
     * lets the idle check run.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                try {
                    Auftrag auftrag = new OrderStore(getApplicationContext()).getCurrent();
                    VehicleRecord fahrzeugdaten = VehicleRecord.load(getApplicationContext());
                    UserRecord user = UserRecord.loadCurrent(getApplicationContext());

                    GpsRepository dao = new GpsRepository(getApplicationContext());
                    List<OrderRecord> noNetworkGPSData = dao.loadLatest();

                    boolean connected = NetworkUtils.isOnline(getApplicationContext());

                    if (connected) {
                        for (int i = 0; i < noNetworkGPSData.size(); i++) {
                            // A stored coordinate that doesn't parse throws NumberFormatException,
                            // which this method doesn't catch, and the rest of the callback is
                            // skipped.
                            GeocodeHelper geoCoder = new GeocodeHelper(getApplicationContext(), Double.parseDouble(noNetworkGPSData.get(i).getLatitude()), Double.parseDouble(noNetworkGPSData.get(i).getLongitude()));
                            OrderRecord oldRecord = fillLocationData(noNetworkGPSData.get(i), geoCoder, auftrag, user, fahrzeugdaten, noNetworkGPSData.get(i).getLatitude(), noNetworkGPSData.get(i).getLongitude(), noNetworkGPSData.get(i).getAccuracy(), noNetworkGPSData.get(i).getSpeed(), noNetworkGPSData.get(i).getBearing(), true);
                            oldRecord.save(getApplicationContext());
                        }
                    }

                    OrderRecord gpsData = new OrderRecord();
                    // Only the newest fix of a batched delivery is stored, so fixes held back for
                    // up to maxWaitTime before it are dropped.
                    GeocodeHelper geoCoder = new GeocodeHelper(getApplicationContext(), locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                    gpsData = fillLocationData(gpsData, geoCoder, auftrag, user, fahrzeugdaten, String.valueOf(locationResult.getLastLocation().getLatitude()), String.valueOf(locationResult.getLastLocation().getLongitude()), String.valueOf(locationResult.getLastLocation().getAccuracy()), String.valueOf(locationResult.getLastLocation().getSpeed()), String.valueOf(locationResult.getLastLocation().getBearing()), false);
                    new GpsRepository(getApplicationContext()).save(gpsData);

                    List<OrderRecord> currentGPSData = new GpsRepository(getApplicationContext()).loadAll();
                    new LocationUploader(getApplicationContext(), currentGPSData);

                    if (!auftrag.getTourId().isEmpty()) {
                        try {
                            checkProximity(auftrag, gpsData);
                        } catch (Exception e) {
                            Logger2.logException("ServiceLocationUpdates", e.toString(), e);
                        }

                        try {
                            checkIdleTimeout(auftrag);
                        } catch (Exception e) {
                            Logger2.logException("ServiceLocationUpdates", e.toString(), e);
                        }
                    }
                } catch (ExecutionException | InterruptedException e) {
                    Logger2.logException("ServiceLocationUpdates", e.toString(), e);
                }
            }
        };
    }

    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

            // Created once and reused, so stopLocationUpdates removes the same instance that was
            // registered.
            if (locationCallback == null) {
                createLocationCallback();
            }

            requesting = true;

            LocationRequest locationRequest = new LocationRequest.Builder(interval)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setIntervalMillis(interval)
                    .setMinUpdateIntervalMillis(interval)
                    .setMaxUpdateDelayMillis(maxWaitTime)
                    .build();

            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, locationThread.getLooper());
        }
    }

    /**
     * Before any start only the flag is cleared.
     */
    private void stopLocationUpdates() {
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        requesting = false;
    }
}
