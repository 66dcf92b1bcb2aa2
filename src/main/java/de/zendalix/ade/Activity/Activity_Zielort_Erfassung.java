/*
 * Lets the user pick a destination for an order on a map, edit its address fields, and hand the
 * order back as the activity result. The order arrives as the serialized "auftragObject" extra.
 * onCreate fills the fields from it, and onMapReady places a marker when stored coordinates exist.
 * Four routes set a new position and refill the fields: tapping a point of interest, tapping the
 * map, the current-location menu item and the address search dialog. Each route also copies the
 * field texts into the s* snapshot strings, and the confirm button checks the fields against that
 * snapshot before returnResult writes position and fields into the order.
 */
package de.zendalix.ade.Activity;

import app.constants.ActionKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.model.Auftrag;
import app.model.UserRecord;

import logging.Logger2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import de.zendalix.ade.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.mapper.AuftragHelper;
import app.mapper.GeocodeHelper;
import app.mapper.HtmlTextCodec;
import app.mapper.PermissionHelper;
import app.mapper.RsaKeyHelper;
import util.StringUtils;
import app.mapper.ToastHelper;

/**
 * The activity is its own map callback. googleMap is assigned only in onMapReady, which runs only
 * after getMapAsync in onCreate, and that call happens only when the decrypted key is non-empty.
 */
public class Activity_Zielort_Erfassung extends AppCompatActivity implements OnMapReadyCallback  {

    /**
     * The order being edited. The broadcast receiver may replace it with a merged copy, and
     * returnResult writes the chosen destination into it before returning it.
     */
    Auftrag order;
    UserRecord settings;
    /**
     * Empty means no usable key: the map is not loaded and the confirm button gets no listener.
     * The same value initializes Places on every point-of-interest tap.
     */
    private String apiKey = "";

    PlacesClient placesClient;
    SharedPreferences prefs;
    Toolbar toolbar;
    EditText name, street, houseNumber, postalCode, city, state, country, countryCode;
    /**
     * Snapshot of the address field texts taken each time the code itself filled the fields. The
     * confirm button compares the live texts against it to detect manual edits. They are first set
     * in onCreate's non-empty-key branch, which is also the only place the confirm listener is
     * installed.
     */
    String sStreet, sHouseNumber, sPostalCode, sCity, sState, sCountry, sCountryCode;
    Button cOrderButton;
    ProgressDialog cProgressDialog;
    BroadcastReceiver receiver;
    IntentFilter filter;
    /**
     * Taken from the "saveOnExit" extra. When true, returnResult also saves the order before
     * returning it.
     */
    boolean savePosition = false;

    /**
     * The coordinate that returnResult stores in the order. It stays null until onMapReady finds
     * stored coordinates or one of the picking routes succeeds, and returnResult refuses to finish
     * while it is null.
     */
    LatLng position;

    RsaKeyHelper geoHelper;

    private final String TAG = "DISPO_EORT_ERFASSUNG";

    SupportMapFragment mapFragment;
    GoogleMap googleMap;
    /**
     * Rebuilt for every new marker. The map is cleared first, so at most one marker set by these
     * routes is visible.
     */
    MarkerOptions markerOptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getApplicationContext().getSharedPreferences(FeatureKeys.connection, 0);
        geoHelper = new RsaKeyHelper(getApplicationContext());
        setContentView(R.layout.activity_zielort_erfassung);

        // Later code dereferences the order without a null check, so callers must pass this extra.
        order = (Auftrag) getIntent().getSerializableExtra("auftragObject");
        settings = UserRecord.loadCurrent(getApplicationContext());

        // A missing extra keeps the default false.
        if (getIntent().hasExtra("saveOnExit"))
            savePosition = getIntent().getBooleanExtra("saveOnExit", false);

        // The decrypted key from the stored user record decides which branch below runs.
        apiKey = settings.getDecryptedKey();

        name            = (EditText) findViewById(R.id.et_name);
        street          = (EditText) findViewById(R.id.et_street);
        houseNumber     = (EditText) findViewById(R.id.et_house_number);
        postalCode      = (EditText) findViewById(R.id.et_postalCode);
        city            = (EditText) findViewById(R.id.et_city);
        state           = (EditText) findViewById(R.id.et_state);
        country         = (EditText) findViewById(R.id.et_country);
        countryCode     = (EditText) findViewById(R.id.et_country_code);
        cOrderButton    = (Button) findViewById(R.id.btn_aceept);


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        toolbar = findViewById(R.id.toolbar_zielort_erfassung);
        toolbar.setTitle("Zielort Erfassung");
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so the action bar is expected to exist.
        // requireNonNull throws if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);



        // Order matters here. fillFieldsFromOrder runs before the snapshot is taken, so prefilled
        // values the user leaves alone count as unchanged. If the snapshot were taken first it
        // would hold the layout's initial texts, and confirming a prefilled order without edits
        // would open the changed-data dialog.
        if (!apiKey.isEmpty()) {
            mapFragment.getMapAsync(this);
            setupConfirmButton();
            fillFieldsFromOrder();

            sStreet = street.getText().toString();
            sHouseNumber = houseNumber.getText().toString();
            sPostalCode = postalCode.getText().toString();
            sCity = city.getText().toString();
            sState = state.getText().toString();
            sCountry = country.getText().toString();
            sCountryCode = countryCode.getText().toString();

        } else {
            // Without a key the screen stays open with no map and an inert confirm button.
            ToastHelper.show(getApplicationContext(), "Es ist ein fehler aufgetreten, bitte versuchen Sie es erneut", 1);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Ids 0 and 1 given to these two items are the ids onOptionsItemSelected dispatches on.
        ToastHelper.cancelToasts(getApplicationContext());
        menu.add(0,0,0,"Adresse suchen").setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search_address, null)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(1,1,0,"Standort abfragen").setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_current_location, null)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);


        return super.onCreateOptionsMenu(menu);
    }



    @Override
    protected void onStop() {

        // The receiver registered in onStart is released here. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered. That case is only
        // logged.
        try { if (receiver != null) { unregisterReceiver(receiver); receiver = null; } }
        catch (IllegalArgumentException ex) { Logger2.logException(TAG, ex.toString(), ex); }

        super.onStop();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Item 0 opens the address search, item 1 asks for the device location, and the toolbar's
        // home item goes back.
        switch (item.getItemId()){

            case 0:
                showSearchDialog();
                break;

            case 1:
                requestCurrentLocation();
                break;

            case android.R.id.home:
                // Going back this way never calls setResult, so the caller receives the default
                // canceled result and an unchanged order.
                onBackPressed();

                break;

            default:

        }
        // Every case, handled or not, returns whatever the superclass reports.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is recreated on each start and released in onStop, so it only listens while
        // the activity is visible.
        filter = new IntentFilter(IntentFilterKeys.targetLocationFilter);
        receiver = new BroadcastReceiver() { @Override public void onReceive(Context context, Intent receivedIntent) {
            // A broadcast without an "action" extra is ignored.
            String action = receivedIntent.getStringExtra("action"); if (action == null) return;
            // String.matches treats the action key as a regular expression that must match the
            // whole action string.
            if(action.matches(ActionKeys.targetCaptureTimeUpdate)){
                Auftrag o = (Auftrag) receivedIntent.getSerializableExtra("auftragObject");
                // An update is merged only for the order shown here, when the ids match (again as
                // a regular expression). The merged result from AuftragHelper.copy replaces the
                // held order.
                if(order.getOrderId().matches(o.getOrderId()))order = AuftragHelper.copy(order, o);
            }
        }};
        // The not-exported flag exists from Android 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    /**
     * The only path that sets RESULT_OK. It copies position and all eight field texts into the
     * order, optionally saves it, and finishes.
     */
    private void returnResult() {

        if (position != null) {

            // String.valueOf gives the plain decimal text of the double, for example 48.5 becomes
            // "48.5". StringUtils.pad then formats it with "0", 10 and 10 before it is stored.
            String lat              = String.valueOf(position.latitude);
            String lng              = String.valueOf(position.longitude);
            String loc_name         = name.getText().toString();
            String loc_street       = street.getText().toString();
            String loc_hNr          = houseNumber.getText().toString();
            String loc_pc           = postalCode.getText().toString();
            String loc_city         = city.getText().toString();
            String loc_state        = state.getText().toString();
            String loc_country      = country.getText().toString();
            String loc_countryCode  = countryCode.getText().toString();

            order.setDestinationLatitude(StringUtils.pad(lat, "0", 10, 10));
            order.setDestinationLongitude(StringUtils.pad(lng, "0", 10, 10));
            // Text fields are stored through encodeAngleBrackets. fillFieldsFromOrder reads them
            // back through decodeLineMarkersToHtml.
            order.setDestinationName(HtmlTextCodec.encodeAngleBrackets(loc_name));
            order.setDestinationStreet(HtmlTextCodec.encodeAngleBrackets(loc_street));
            order.setDestinationHouseNumber(HtmlTextCodec.encodeAngleBrackets(loc_hNr));
            order.setDestinationPostalCode(HtmlTextCodec.encodeAngleBrackets(loc_pc));
            order.setDestinationCity(HtmlTextCodec.encodeAngleBrackets(loc_city));
            order.setDestinationState(HtmlTextCodec.encodeAngleBrackets(loc_state));
            order.setDestinationCountry(HtmlTextCodec.encodeAngleBrackets(loc_country));
            order.setDestinationCountryCode(HtmlTextCodec.encodeAngleBrackets(loc_countryCode));

            // Runs only when the caller asked for saving through "saveOnExit". The result intent
            // is sent either way.
            if(savePosition)order.save(getApplicationContext(), true, false, null);

            // The result carries the order under the same key it arrived with.
            Intent intent = new Intent();
            intent.putExtra("auftragObject", order);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // With no position the activity stays open so the user can pick a point first.
            ToastHelper.show(getApplicationContext(), "Standort konnt nicht übernommen werden\n Bitte erneut versuchen", 1);
        }
    }

    /**
     * Does nothing when no dialog was ever shown or it is already closed. Several success and
     * failure callbacks call it.
     */
    private void dismissProgress() {

        if (cProgressDialog != null) {
            if (cProgressDialog.isShowing()) {
                cProgressDialog.cancel();
            }
        }
    }

    /**
     * A null or empty stored value leaves the field with its layout text rather than clearing it.
     */
    private void fillFieldsFromOrder() {

        if(order.getDestinationName() != null) if(!order.getDestinationName().isEmpty())name.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationName()));
        if(order.getDestinationStreet() != null) if(!order.getDestinationStreet().isEmpty())street.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationStreet()));
        if(order.getDestinationHouseNumber() != null) if(!order.getDestinationHouseNumber().isEmpty())houseNumber.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationHouseNumber()));
        if(order.getDestinationPostalCode() != null) if(!order.getDestinationPostalCode().isEmpty())postalCode.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationPostalCode()));
        if(order.getDestinationCity() != null) if(!order.getDestinationCity().isEmpty())city.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationCity()));
        if(order.getDestinationState() != null) if(!order.getDestinationState().isEmpty())state.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationState()));
        if(order.getDestinationCountry() != null) if(!order.getDestinationCountry().isEmpty())country.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationCountry()));
        if(order.getDestinationCountryCode() != null) if(!order.getDestinationCountryCode().isEmpty())countryCode.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getDestinationCountryCode()));

    }

    private void setupConfirmButton() {

        cOrderButton.setOnClickListener((view) -> {

            // Seven of the eight fields are compared. The name field is not, so editing only the
            // name still returns directly. For example, changing the house number from "12" to
            // "14" fails the check and opens the changed-data dialog.
            if (sStreet.equals(street.getText().toString()) &&
                sHouseNumber.equals(houseNumber.getText().toString()) &&
                sPostalCode.equals(postalCode.getText().toString()) &&
                sCity.equals(city.getText().toString()) &&
                sState.equals(state.getText().toString()) &&
                sCountry.equals(country.getText().toString()) &&
                sCountryCode.equals(countryCode.getText().toString())) {

                    returnResult();
                } else
                    showChangedDataDialog();

        });

    }

    @Override
    public void onMapReady(GoogleMap pMap) {

        googleMap = pMap;

        float zoomLevel = 17.0f;

        // Coordinates count as stored only when both texts are longer than five characters. For
        // example "48.137" (6 characters) passes and "0" does not. Text of that length that is not
        // numeric makes parseDouble throw.
        if (order.getDestinationLatitude().length() > 5 && order.getDestinationLongitude().length() > 5) {

            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));

            double lat = Double.parseDouble(order.getDestinationLatitude());
            double lng = Double.parseDouble(order.getDestinationLongitude());

            // Setting position here means confirming without picking anything returns the stored
            // coordinates again.
            position = new LatLng( lat, lng);

            markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.title("Aktueller Zielort");
            markerOptions.draggable(false);
            googleMap.addMarker(markerOptions);

            googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));

        } else {

            //Geht auf Deutschland
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(5.0f));
            // This local variable hides the field, so position stays null and confirm refuses
            // until a point is picked.
            LatLng position = new LatLng(51.471902,10.783982);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));

        }

        // Taps on a point of interest go to the Places lookup. Taps anywhere else on the map go to
        // reverse geocoding.
        googleMap.setOnPoiClickListener(pClickEvent -> {

            fetchPlaceById(pClickEvent);

        });

        googleMap.setOnMapClickListener(pLatLng -> { reverseGeocode(pLatLng); });


    }

    /**
     * Fetches the tapped place's id, address, address components, name and coordinates. The fields
     * and marker are filled in onPlaceFetched once the request completes.
     */
    private void fetchPlaceById(PointOfInterest placeID) {

        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG);

        FetchPlaceRequest request = FetchPlaceRequest.builder(placeID.placeId, placeFields).build();

        // Places is initialized and a new client is created on every tap, each time with the
        // current key.
        Places.initialize(getApplicationContext(), apiKey);

        placesClient = Places.createClient(getApplicationContext());

        // onPlaceFetched closes this dialog whether the fetch succeeded or failed.
        showProgress();

        placesClient.fetchPlace(request).addOnCompleteListener(pClickEvent -> onPlaceFetched(pClickEvent));

    }

    /**
     * On success it fills the fields, takes a new snapshot and moves the marker. On failure it
     * only closes the progress dialog, leaving fields, position and marker as they were, with no
     * message.
     */
    private void onPlaceFetched(Task<FetchPlaceResponse> pClickEvent) {

        if(pClickEvent.isSuccessful()) { //Succes

            FetchPlaceResponse response = (FetchPlaceResponse) pClickEvent.getResult();

            // The street field first gets the full formatted address. A "route" component
            // overwrites it below, so the full address remains only when the place has no route
            // component.
            name.setText(response.getPlace().getName());
            street.setText(response.getPlace().getAddress());

            // Each component fills the first field whose type it carries, in the order of this
            // else-if chain. Fields with no matching component keep their previous text rather
            // than being cleared, unlike in reverseGeocode.
            for (int i = 0; i < response.getPlace().getAddressComponents().asList().size(); i++) {

                if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("route"))
                    street.setText(response.getPlace().getAddressComponents().asList().get(i).getName());

                else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("street_number"))
                    houseNumber.setText(response.getPlace().getAddressComponents().asList().get(i).getName());

                else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("postal_code"))
                    postalCode.setText(response.getPlace().getAddressComponents().asList().get(i).getName());

                else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("locality"))
                    city.setText(response.getPlace().getAddressComponents().asList().get(i).getName());

                else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("administrative_area_level_1"))
                    state.setText(response.getPlace().getAddressComponents().asList().get(i).getName());

                else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("country")) {
                    country.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                    // The country field gets the long name and the country code field gets the
                    // short name of the same component.
                    countryCode.setText(response.getPlace().getAddressComponents().asList().get(i).getShortName());
                }
            }

            // The snapshot is taken after all fields are filled, so confirming without edits
            // returns directly.
            sStreet = street.getText().toString();
            sHouseNumber = houseNumber.getText().toString();
            sPostalCode = postalCode.getText().toString();
            sCity = city.getText().toString();
            sState = state.getText().toString();
            sCountry = country.getText().toString();
            sCountryCode = countryCode.getText().toString();

            double latitude = response.getPlace().getLatLng().latitude;
            double longitude = response.getPlace().getLatLng().longitude;

            position = new LatLng(latitude, longitude);

            // Clearing first removes the earlier marker before the new one is added.
            googleMap.clear();

            markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.title("Gewählter Abladeort");
            markerOptions.draggable(false);
            googleMap.addMarker(markerOptions);

            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));


        }

        dismissProgress();

    }

    private void reverseGeocode(LatLng pLatLng){

        try {

            // position is only set once the lookup finds an address. If the geocoder throws or
            // finds nothing, position, fields, snapshot and marker stay as before.

            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            addresses = geocoder.getFromLocation(pLatLng.latitude, pLatLng.longitude, 1); // Here 1 represent max location result to returned

            if (addresses != null) {
                if(addresses.size() > 0) {

                    // The feature name becomes the name only when it differs from the house
                    // number. For example, a feature name "12" with house number "12" clears the
                    // name field. If either value is null, the name is cleared too.
                    if(addresses.get(0).getFeatureName() != null && addresses.get(0).getSubThoroughfare() != null)
                    {
                        if(!addresses.get(0).getFeatureName().matches(addresses.get(0).getSubThoroughfare()))
                            name.setText(addresses.get(0).getFeatureName());
                        else
                            name.setText("");
                    } else
                        name.setText("");

                    // Each field is overwritten with the address value, or cleared when that value
                    // is null, so no text from an earlier pick survives.
                    if(addresses.get(0).getThoroughfare() != null)
                        street.setText(addresses.get(0).getThoroughfare());
                    else
                        street.setText("");

                    if(addresses.get(0).getSubThoroughfare() != null)
                        houseNumber.setText(addresses.get(0).getSubThoroughfare());
                    else
                        houseNumber.setText("");

                    if(addresses.get(0).getPostalCode() != null)
                        postalCode.setText(addresses.get(0).getPostalCode());
                    else
                        postalCode.setText("");

                    if(addresses.get(0).getLocality() != null)
                        city.setText(addresses.get(0).getLocality());
                    else
                        city.setText("");

                    if(addresses.get(0).getAdminArea() != null)
                        state.setText(addresses.get(0).getAdminArea());
                    else
                        state.setText("");

                    if(addresses.get(0).getCountryName() != null)
                        country.setText(addresses.get(0).getCountryName());
                    else
                        country.setText("");

                    if(addresses.get(0).getCountryCode() != null)
                        countryCode.setText(addresses.get(0).getCountryCode());
                    else
                        countryCode.setText("");

                    sStreet         = street.getText().toString();
                    sHouseNumber    = houseNumber.getText().toString();
                    sPostalCode     = postalCode.getText().toString();
                    sCity           = city.getText().toString();
                    sState          = state.getText().toString();
                    sCountry        = country.getText().toString();
                    sCountryCode    = countryCode.getText().toString();

                    position = new LatLng(pLatLng.latitude, pLatLng.longitude);

                    googleMap.clear();

                    markerOptions = new MarkerOptions();
                    markerOptions.position(position);
                    markerOptions.title("Gewählter Abladeort");
                    markerOptions.draggable(false);
                    googleMap.addMarker(markerOptions);

                    googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));

                }
            }

        } catch (IOException e) {

            // A failing lookup is only printed. State stays as before, as the comment above
            // describes.
            e.printStackTrace();

        }
    }

    /**
     * The map is updated asynchronously from the last known fix, through showCurrentLocation or
     * onLocationError.
     */
    @SuppressLint("MissingPermission")
    private void requestCurrentLocation() {

        // PermissionHelper decides first. When it reports missing permissions, only a toast is
        // shown.
        if (PermissionHelper.hasRequiredPermissions(getApplicationContext())) {

            showProgress();

            // Returns only when both fine and coarse location are denied. Either one is enough to
            // continue.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;

            }

            // The last known location can be null even on success. showCurrentLocation handles
            // that case.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(pLocation -> showCurrentLocation(pLocation)).addOnFailureListener(pError -> onLocationError(pError));


        } else {

            ToastHelper.show(getApplicationContext(), "GPS Berechtigung fehlt!", 1);

        }

    }

    /**
     * On a null fix it closes the progress dialog and shows a toast, leaving fields and position
     * as they were. Otherwise it looks up the address for the fix and replaces fields, snapshot
     * and marker.
     */
    private void showCurrentLocation(Location pLocation) {

        if (pLocation == null) {
            dismissProgress();
            ToastHelper.show(getApplicationContext(), "Standort konnt nicht übernommen werden\n Bitte erneut versuchen", 1);
            return;
        }

        // The map is cleared before the lookup, so the previous marker is gone even before the new
        // one is placed.
        googleMap.clear();

        GeocodeHelper geo = new GeocodeHelper(getApplicationContext(), pLocation.getLatitude(), pLocation.getLongitude());

        // The name is cleared because the geocoded address supplies none.
        name.setText("");

        street.setText(geo.getStreet());
        houseNumber.setText(geo.getHouseNumber());
        postalCode.setText(geo.getPostalCode());
        city.setText(geo.getCity());
        state.setText(geo.getAdminArea());
        country.setText(geo.getCountryName());
        countryCode.setText(geo.getCountryCode());

        // The marker and result use the coordinates as returned by GeocodeHelper, or the raw fix when
        // it found no address.
        position = geo.isFound() ? new LatLng(geo.getLatitude(), geo.getLongitude()) : new LatLng(pLocation.getLatitude(), pLocation.getLongitude());

        sStreet = street.getText().toString();
        sHouseNumber = houseNumber.getText().toString();
        sPostalCode = postalCode.getText().toString();
        sCity = city.getText().toString();
        sState = state.getText().toString();
        sCountry = country.getText().toString();
        sCountryCode = countryCode.getText().toString();

        markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title("Ihr Standort");
        markerOptions.draggable(false);
        googleMap.addMarker(markerOptions);

        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));

        dismissProgress();


    }

    /**
     * A failed location request only closes the progress dialog, with no message and no change to
     * position.
     */
    private void onLocationError(Exception pClickEvent) {

        dismissProgress();
    }

    /**
     * Looks up at most five matches for free text. Exactly one match is applied directly. Several
     * open a choice dialog, and none changes nothing. Any exception is logged and leaves state
     * unchanged.
     */
    public void geocodeAddress(String pAddressString){

        Geocoder geocoder = new Geocoder(this);

        List<Address> list = null;

        try {

            list = geocoder.getFromLocationName(pAddressString, 5);

            if (list.size() == 1) {

                Address geoAddress = list.get(0);
                applyAddress(geoAddress);

            } else if (list.size() > 1) {

                //Es wurden mehr als ein Ort gefunden
                showAddressChoices(list);
            }

        } catch (Exception e) {
            Logger2.log(TAG, e.toString());
        }

    }

    /**
     * Each match becomes one label of the form "postal locality street number", with missing parts
     * skipped. For example, a null postal code with locality "Town" builds " Town", which trim
     * turns into "Town". The label list keeps the order of the matches, so the tapped index maps
     * back to the same Address.
     */
    private void showAddressChoices(List<Address> pAddressList) {

        List<String> addressList = new ArrayList<>();

        for (int i = 0; i < pAddressList.size(); i++){

            StringBuilder builder = new StringBuilder();

            if(pAddressList.get(i).getPostalCode() != null) builder.append(pAddressList.get(i).getPostalCode());
            if(pAddressList.get(i).getLocality() != null) builder.append(" ").append(pAddressList.get(i).getLocality());
            if(pAddressList.get(i).getThoroughfare() != null) builder.append(" ").append(pAddressList.get(i).getThoroughfare());
            if(pAddressList.get(i).getSubThoroughfare() != null) builder.append(" ").append(pAddressList.get(i).getSubThoroughfare());

            addressList.add(builder.toString().trim());
        }


        String[] stringArray = addressList.toArray(new String[addressList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_App));
        builder.setTitle("Gefundene Einträge");
        builder.setItems(stringArray, (dialog, which) -> onAddressChosen(pAddressList, dialog, which));
        builder.setNegativeButton("Abbruch", (dialog, which) -> cancelDialog(dialog, which));
        builder.show();


    }

    private void onAddressChosen(List<Address> pAddressList, DialogInterface dialog, int which) {

        // which is the index of the tapped label, and that index equals the position of the match
        // in pAddressList.
        Address address = pAddressList.get(which);
        applyAddress(address);

    }

    private static void cancelDialog(DialogInterface dialog, int which) {

        dialog.cancel();

    }

    /**
     * The search text is handled when "Suchen" is pressed. Cancelling or dismissing the dialog
     * does nothing else.
     */
    private void showSearchDialog() {

        final EditText input = new EditText(this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixel values, so the 16 is not scaled for screen density.
        lp.setMargins(16, 0, 16, 0);
        input.setLayoutParams(lp);

        AlertDialog cDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_App)).create();

        cDialog.setTitle("Adresse suchen");
        cDialog.setMessage("Bitte tragen Sie eine Adresse ein");
        cDialog.setCancelable(true);
        cDialog.setView(input);

        cDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen", (dialog, which) -> onSearchTextEntered(input, dialog, which));
        cDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialog, which) -> cancelSearch(dialog, which));

        cDialog.show();

    }

    private void onSearchTextEntered(EditText pET, DialogInterface dialog, int which) {

        String searchText = pET.getText().toString();

        // Empty input gets only a toast, and the user must reopen the search from the menu.
        if (searchText.isEmpty())
            ToastHelper.show(getApplicationContext(), "Bite tragen Sie eine Adresse ein.", 1);
        else
            geocodeAddress(searchText);

    }

    private static void cancelSearch(DialogInterface dialog, int which) {

        dialog.cancel();

    }

    /**
     * Replaces the seven address fields, snapshot and marker with the chosen Address. The name
     * field keeps its previous text. A null getter result shows as an empty field, so the snapshot
     * then records an empty string.
     */
    private void applyAddress(Address pAddress) {

        street.setText(pAddress.getThoroughfare());
        houseNumber.setText(pAddress.getSubThoroughfare());
        postalCode.setText(pAddress.getPostalCode());
        city.setText(pAddress.getLocality());
        state.setText(pAddress.getAdminArea());
        country.setText(pAddress.getCountryName());
        countryCode.setText(pAddress.getCountryCode());

        sStreet = street.getText().toString();
        sHouseNumber = houseNumber.getText().toString();
        sPostalCode = postalCode.getText().toString();
        sCity = city.getText().toString();
        sState = state.getText().toString();
        sCountry = country.getText().toString();
        sCountryCode = countryCode.getText().toString();

        // A new LatLng is always created here. onRetryGeocode relies on that to detect that a
        // match was applied.
        position = new LatLng(pAddress.getLatitude(), pAddress.getLongitude());

        googleMap.clear();

        markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title("Gewählter Abladeort");
        markerOptions.draggable(false);
        googleMap.addMarker(markerOptions);

        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
    }

    /**
     * Offers a new forward geocode of the edited address. "Nein" leaves the screen open without
     * returning.
     */
    private void showChangedDataDialog() {

        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_App)).create();

        dialog.setTitle("Daten wurden geändert?");
        dialog.setMessage("Möglicherweise stimmen die Koordinaten nicht mit den Angaben überein. Möchten Sie die Koordinaten erneut suchen?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen", (pDialogInterface, pI) -> onRetryGeocode(pDialogInterface, pI));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Nein", (pDialogInterface, pI) -> ignoreDialog(pDialogInterface, pI));

        dialog.show();

    }

    /**
     * Builds the query as postal code, city, street and house number, separated by spaces, for
     * example "12345 Town Main Street 5".
     */
    private void onRetryGeocode(DialogInterface dialog, int i) {
        LatLng before = position;
        geocodeAddress(
                postalCode.getText().toString() + " " +
                city.getText().toString() + " " +
                street.getText().toString() + " " +
                houseNumber.getText().toString());

        // geocodeAddress runs synchronously, so a single match updates position before
        // returnResult reads it. With several matches the choice dialog opens and the user
        // confirms again after picking; with none the screen stays open.
        if (position != before) returnResult();
    }

    /**
     * Does nothing itself. The dialog closes because its button was pressed.
     */
    private static void ignoreDialog(DialogInterface dialog, int i) { }

    /**
     * Shows an indeterminate, titleless dialog. Each call stores a new dialog in the field, so
     * dismissProgress closes only the most recent one.
     */
    private void showProgress() {

        cProgressDialog = ProgressDialog.show(this, "", "Standort wird abgefragt ...", true);

    }


}
