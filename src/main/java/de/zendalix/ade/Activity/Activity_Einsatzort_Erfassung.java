/*
 * Lets the user set an order's deployment location on a map or through address fields, and returns
 * the order to the caller. onCreate reads the Auftrag from the intent, fills the fields from it
 * and requests the map. onMapReady then marks any stored coordinates and routes point-of-interest
 * taps to a Places lookup and other map taps to reverse geocoding. Menu address search, device
 * location and both tap paths each write the fields, the saved* snapshots and the shared position,
 * and redraw one marker. Saving compares the fields with those snapshots and either returns the
 * order or first offers a new geocoder search; while the screen is started, a broadcast receiver
 * merges updates for the same order number into the held order.
 */
package de.zendalix.ade.Activity;

import app.constants.ActionKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;

import app.model.Auftrag;
import app.model.UserRecord;

import android.Manifest;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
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

import logging.Logger2;

import app.mapper.AuftragHelper;
import app.mapper.GeocodeHelper;
import app.mapper.HtmlTextCodec;
import util.StringUtils;
import app.mapper.PermissionHelper;
import app.mapper.RsaKeyHelper;
import app.mapper.ToastHelper;

/**
 * Screen for capturing the deployment location of an order.
 * The user can search for the location on a map or by address
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Activity_Einsatzort_Erfassung extends AppCompatActivity implements OnMapReadyCallback {
    // Order under edit, read from the "auftragObject" extra, possibly replaced by the broadcast
    // receiver, and returned under the same key.
    Auftrag auftrag;
    UserRecord userRecord;
    EditText nameField;
    EditText streetField;
    EditText houseNumberField;
    EditText postalCodeField;
    EditText cityField;
    EditText stateField;
    EditText countryField;
    EditText countryCodeField;
    // Snapshots of the address fields, taken each time code (not the user) fills them;
    // onSaveClicked compares them with the current text to detect manual edits. They are first set
    // in the same onCreate branch that attaches the save listener, so they are set before the save
    // listener can run.
    String savedStreet;
    String savedHouseNumber;
    String savedPostalCode;
    String savedCity;
    String savedState;
    String savedCountry;
    String savedCountryCode;
    Button saveButton;

    // Coordinates written into the order on save. Stays null until stored coordinates, a search, a
    // tap or a device fix sets it, and returnResult refuses to finish while it is null.
    LatLng position;

    ProgressDialog progressDialog;
    BroadcastReceiver receiver;
    IntentFilter receiverFilter;
    SharedPreferences preferences;
    RsaKeyHelper locationProvider;
    SupportMapFragment mapFragment;
    GoogleMap googleMap;
    MarkerOptions markerOptions;
    PlacesClient placesClient;
    // Overwritten in onCreate with the user's decrypted key; an empty key skips map setup, and
    // fetchPlaceDetails initializes Places with it.
    private String apiKey = "";
    private final String logTag = "EORT_ERFASSUNG";
    // Taken from the optional "saveOnExit" extra; when true, returnResult also saves the order
    // before finishing.
    boolean saveOnExit = false;

    // Cancels only a dialog that is showing, so every lookup callback can call it whether or not
    // progress was shown.
    private void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    // Copies each non-empty stored location part into its field after passing it through
    // HtmlTextCodec; null or empty parts leave the field as the layout created it.
    private void fillFieldsFromAssignment() {
        if(auftrag.getLocationName() != null && !auftrag.getLocationName().isEmpty()) {
            nameField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationName()));
        }
        if(auftrag.getLocationStreet() != null && !auftrag.getLocationStreet().isEmpty()) {
            streetField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationStreet()));
        }
        if(auftrag.getLocationHouseNumber() != null && !auftrag.getLocationHouseNumber().isEmpty()) {
            houseNumberField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationHouseNumber()));
        }
        if(auftrag.getLocationPostalCode() != null && !auftrag.getLocationPostalCode().isEmpty()) {
            postalCodeField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationPostalCode()));
        }
        if(auftrag.getLocationCity() != null && !auftrag.getLocationCity().isEmpty()) {
            cityField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationCity()));
        }
        if(auftrag.getLocationState() != null && !auftrag.getLocationState().isEmpty()) {
            stateField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationState()));
        }
        if(auftrag.getLocationCountry() != null && !auftrag.getLocationCountry().isEmpty()) {
            countryField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationCountry()));
        }
        if(auftrag.getLocationCountryCode() != null && !auftrag.getLocationCountryCode().isEmpty()) {
            countryCodeField.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getLocationCountryCode()));
        }
    }

    // Completion callback for fetchPlace. On success the name gets the place name and the street
    // first gets the full formatted address, which a "route" component then replaces. Each
    // component fills only the first field its types match in the else-if chain; a country
    // component fills both name and short code. Fields with no matching component keep their
    // earlier text. The progress dialog is closed on success and failure alike; a failed task
    // changes nothing else.
    private void applyPlaceResult(Task task) {
        if(task.isSuccessful()) {
            FetchPlaceResponse response = (FetchPlaceResponse) task.getResult();
            nameField.setText(response.getPlace().getName());
            streetField.setText(response.getPlace().getAddress());
            // requireNonNull throws when the place has no address components, before the snapshots
            // or position are touched.
            for(int i = 0; i < Objects.requireNonNull(response.getPlace().getAddressComponents()).asList().size(); i++) {
                if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("route")) {
                    streetField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("street_number")) {
                    houseNumberField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("postal_code")) {
                    postalCodeField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("locality")) {
                    cityField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("administrative_area_level_1")) {
                    stateField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if(response.getPlace().getAddressComponents().asList().get(i).getTypes()
                        .contains("country")) {
                    countryField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                    countryCodeField.setText(response.getPlace().getAddressComponents().asList().get(i).getShortName());
                }
            }
            // Snapshots are taken after filling, so saving right after a tap returns the order
            // without the recheck dialog.
            savedStreet = streetField.getText().toString();
            savedHouseNumber = houseNumberField.getText().toString();
            savedPostalCode = postalCodeField.getText().toString();
            savedCity = cityField.getText().toString();
            savedState = stateField.getText().toString();
            savedCountry = countryField.getText().toString();
            savedCountryCode = countryCodeField.getText().toString();
            // The Place is asked for LAT_LNG in fetchPlaceDetails; requireNonNull throws if it
            // still comes back missing.
            double latitude = Objects.requireNonNull(response.getPlace().getLatLng()).latitude;
            double longitude = response.getPlace().getLatLng().longitude;
            position = new LatLng(latitude, longitude);
            // Clearing first keeps exactly one marker on the map; the two camera moves set zoom 17
            // and then center on the point at that zoom.
            googleMap.clear();
            markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.title("Gewählter Abladeort");
            markerOptions.draggable(false);
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
        dismissProgress();
    }

    // Handles a tap on a map point of interest. Only the five fields that applyPlaceResult reads
    // are requested. Places is initialized and a new client created on every tap, using apiKey
    // loaded in onCreate. The progress dialog is shown before the request and closed by
    // applyPlaceResult.
    private void fetchPlaceDetails(PointOfInterest place) {
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.NAME,
                Place.Field.LAT_LNG);
        FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(place.placeId, placeFields).build();
        Places.initialize(getApplicationContext(), apiKey);
        placesClient = Places.createClient(getApplicationContext());
        showLocationProgress();
        placesClient.fetchPlace(placeRequest)
                .addOnCompleteListener(this::applyPlaceResult);
    }

    // Handles a tap on the map outside a point of interest with a synchronous geocoder call for at
    // most one address. Unlike fillFromAddress, every missing part clears its field, so no text
    // from the previous location survives. No progress dialog is shown for this path.
    private void applyReverseGeocode(LatLng lng) {
        try {
            // The position is set only once an address was found, so on an IOException or an
            // empty result it keeps the previous place, matching the fields and marker.
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lng.latitude, lng.longitude, 1);
            if(addresses != null) {
                if(addresses.size() > 0) {
                    position = new LatLng(lng.latitude, lng.longitude);
                    // the feature name is only used if it is not just the house number
                    if(addresses.get(0).getFeatureName() != null && addresses.get(0).getSubThoroughfare() != null && !addresses.get(0).getFeatureName().matches(addresses.get(0).getSubThoroughfare())) {
                        nameField.setText(addresses.get(0).getFeatureName());
                    } else {
                        nameField.setText("");
                    }
                    if(addresses.get(0).getThoroughfare() != null) {
                        streetField.setText(addresses.get(0).getThoroughfare());
                    } else {
                        streetField.setText("");
                    }
                    if(addresses.get(0).getSubThoroughfare() != null) {
                        houseNumberField.setText(addresses.get(0).getSubThoroughfare());
                    } else {
                        houseNumberField.setText("");
                    }
                    if(addresses.get(0).getPostalCode() != null) {
                        postalCodeField.setText(addresses.get(0).getPostalCode());
                    } else {
                        postalCodeField.setText("");
                    }
                    if(addresses.get(0).getLocality() != null) {
                        cityField.setText(addresses.get(0).getLocality());
                    } else {
                        cityField.setText("");
                    }
                    if(addresses.get(0).getAdminArea() != null) {
                        stateField.setText(addresses.get(0).getAdminArea());
                    } else {
                        stateField.setText("");
                    }
                    if(addresses.get(0).getCountryName() != null) {
                        countryField.setText(addresses.get(0).getCountryName());
                    } else {
                        countryField.setText("");
                    }
                    if(addresses.get(0).getCountryCode() != null) {
                        countryCodeField.setText(addresses.get(0).getCountryCode());
                    } else {
                        countryCodeField.setText("");
                    }
                    // Snapshot after filling, so the tapped address counts as unchanged when
                    // saved.
                    savedStreet = streetField.getText().toString();
                    savedHouseNumber = houseNumberField.getText().toString();
                    savedPostalCode = postalCodeField.getText().toString();
                    savedCity = cityField.getText().toString();
                    savedState = stateField.getText().toString();
                    savedCountry = countryField.getText().toString();
                    savedCountryCode = countryCodeField.getText().toString();
                    googleMap.clear();
                    markerOptions = new MarkerOptions();
                    markerOptions.position(position);
                    markerOptions.title("Gewählter Abladeort");
                    markerOptions.draggable(false);
                    googleMap.addMarker(markerOptions);
                    googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                }
            }
        } catch(IOException ex) {
            // The failure is only printed; the user sees no message.
            ex.printStackTrace();
        }
    }

    // Success path for the last known device location. GeocodeHelper turns the coordinates into
    // address parts and the name is cleared. When the map is not ready yet the marker is only
    // prepared, but position and snapshots are still set, so saving still works. The marker title
    // here differs from the other paths.
    private void applyLocation(Location location) {
        if(googleMap != null) {
            googleMap.clear();
        }
        GeocodeHelper geoObj = new GeocodeHelper(getApplicationContext(), location.getLatitude(), location.getLongitude());
        nameField.setText("");
        streetField.setText(geoObj.getStreet());
        houseNumberField.setText(geoObj.getHouseNumber());
        postalCodeField.setText(geoObj.getPostalCode());
        cityField.setText(geoObj.getCity());
        stateField.setText(geoObj.getAdminArea());
        countryField.setText(geoObj.getCountryName());
        countryCodeField.setText(geoObj.getCountryCode());
        // The marker and saved position use the coordinates reported by GeocodeHelper, or the
        // device location when it found no address.
        position = geoObj.isFound() ? new LatLng(geoObj.getLatitude(), geoObj.getLongitude()) : new LatLng(location.getLatitude(), location.getLongitude());
        // Snapshots are taken from the fields after GeocodeHelper filled them.
        savedStreet = streetField.getText().toString();
        savedHouseNumber = houseNumberField.getText().toString();
        savedPostalCode = postalCodeField.getText().toString();
        savedCity = cityField.getText().toString();
        savedState = stateField.getText().toString();
        savedCountry = countryField.getText().toString();
        savedCountryCode = countryCodeField.getText().toString();
        markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title("Ihr Standort");
        markerOptions.draggable(false);
        if(googleMap != null) {
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
        dismissProgress();
    }

    // The exception is dropped; only the progress dialog is closed and fields and position stay as
    // they were.
    private void onLocationError(Exception exception) {
        dismissProgress();
    }

    // Compares the seven address fields with their snapshots; the name field is not compared, so
    // editing only the name returns at once. Example: the snapshot postal code is 10115 and the
    // user types 10117, so the recheck dialog opens instead.
    private void onSaveClicked(View view) {
        if(savedStreet.equals(streetField.getText().toString()) && savedHouseNumber.equals(houseNumberField.getText().toString())
                && savedPostalCode.equals(postalCodeField.getText().toString()) && savedCity.equals(cityField.getText().toString())
                && savedState.equals(stateField.getText().toString()) && savedCountry.equals(countryField.getText().toString())
                && savedCountryCode.equals(countryCodeField.getText().toString())) {
            returnResult();
        } else {
            showChangedDataDialog();
        }
    }

    // Writes position and field text into the order and finishes with RESULT_OK. Each coordinate
    // is turned into text with String.valueOf and then passed through StringUtils.pad with "0",
    // 10, 10; each field is encoded with HtmlTextCodec.encodeAngleBrackets. With no position only
    // a toast is shown and the screen stays open.
    private void returnResult() {
        if(position != null) {
            String lat = String.valueOf(position.latitude);
            String lon = String.valueOf(position.longitude);
            auftrag.setLocationLatitude(StringUtils.pad(lat, "0", 10, 10));
            auftrag.setLocationLongitude(StringUtils.pad(lon, "0", 10, 10));
            auftrag.setLocationName(HtmlTextCodec.encodeAngleBrackets(nameField.getText().toString()));
            auftrag.setLocationStreet(HtmlTextCodec.encodeAngleBrackets(streetField.getText().toString()));
            auftrag.setLocationHouseNumber(HtmlTextCodec.encodeAngleBrackets(houseNumberField.getText().toString()));
            auftrag.setLocationPostalCode(HtmlTextCodec.encodeAngleBrackets(postalCodeField.getText().toString()));
            auftrag.setLocationCity(HtmlTextCodec.encodeAngleBrackets(cityField.getText().toString()));
            auftrag.setLocationState(HtmlTextCodec.encodeAngleBrackets(stateField.getText().toString()));
            auftrag.setLocationCountry(HtmlTextCodec.encodeAngleBrackets(countryField.getText().toString()));
            auftrag.setLocationCountryCode(HtmlTextCodec.encodeAngleBrackets(countryCodeField.getText().toString()));
            // Saving here happens before setResult, so the caller receives an order that is
            // already stored when the flag is set.
            if(saveOnExit) {
                auftrag.save(getApplicationContext(), true, false, null);
            }
            setResult(RESULT_OK, new Intent().putExtra("auftragObject", auftrag));
            finish();
        } else {
            ToastHelper.show(getApplicationContext(), "Standort konnt nicht übernommen werden\n Bitte erneut versuchen", 1);
        }
    }

    // The tapped row index is used directly on the list, which works because showAddressChoices
    // builds its rows in list order.
    private void onAddressChosen(List addresses, DialogInterface dialog, int index) {
        fillFromAddress((Address) addresses.get(index));
    }

    private static void onListCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    // An empty query only shows a toast; the dialog closes in either case, so the user opens the
    // search again from the menu.
    private void onSearchConfirmed(EditText input, DialogInterface dialog, int which) {
        String query = input.getText().toString();
        if(query.isEmpty()) {
            ToastHelper.show(getApplicationContext(), "Bite tragen Sie eine Adresse ein.", 1);
        } else {
            searchAddress(query);
        }
    }

    private static void onSearchCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    // Searches with the edited fields joined as postal code, city, street and number, e.g. "10117
    // Berlin Hauptstraße 5".
    private void onRecheckConfirmed(DialogInterface dialog, int which) {
        // before is compared by reference. fillFromAddress always creates a new LatLng, so any
        // single match counts as a change, even at identical coordinates.
        LatLng before = position;
        searchAddress(postalCodeField.getText().toString() + " "
                + cityField.getText().toString() + " "
                + streetField.getText().toString() + " "
                + houseNumberField.getText().toString());
        // The search runs first and blocks until the geocoder answers. Only when it found exactly
        // one match (position replaced) is the order returned; with several matches the user
        // picks one and saves again, with none the screen stays open.
        if(position != before) {
            returnResult();
        }
    }

    // "Nein" only closes the dialog; the order is not returned and the edits stay on screen.
    private static void ignoreChange(DialogInterface dialog, int which) {
    }

    // Stores the map, then shows the stored location or a fixed overview, and only then registers
    // the tap listeners. Setting position here means that saving without any change returns the
    // stored coordinates.
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Length decides, not the value: "0.0" (3 characters) counts as no location, "52.5200" (7
        // characters) is parsed. A longer text that is not a number makes parseDouble throw.
        if(auftrag.getLocationLatitude().length() > 5 && auftrag.getLocationLongitude().length() > 5) {
            this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            double lat = Double.parseDouble(auftrag.getLocationLatitude());
            double lon = Double.parseDouble(auftrag.getLocationLongitude());
            position = new LatLng(lat, lon);
            markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.title("Aktueller Einsatzort");
            markerOptions.draggable(false);
            this.googleMap.addMarker(markerOptions);
            this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        } else {
            // No usable stored coordinates: zoom 5 around a fixed fallback point, with no marker
            // and no position.
            this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(5));
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(51.471902, 10.783982)));
        }
        // Point-of-interest taps go to fetchPlaceDetails and other map taps to
        // applyReverseGeocode.
        this.googleMap.setOnPoiClickListener(Activity_Einsatzort_Erfassung.this::fetchPlaceDetails);
        this.googleMap.setOnMapClickListener(Activity_Einsatzort_Erfassung.this::applyReverseGeocode);
    }

    // Synchronous forward geocoding for at most five matches. One match fills the fields directly,
    // two to five open the choice list, and none leaves everything unchanged without a message.
    // Any exception is only logged. onRecheckConfirmed relies on a single match having replaced
    // position when this returns.
    public void searchAddress(String address) {
        List<Address> adresses;
        Geocoder coder = new Geocoder(Activity_Einsatzort_Erfassung.this);
        try {
            adresses = coder.getFromLocationName(address, 5);
            if(adresses.size() == 1) {
                fillFromAddress(adresses.get(0));
            } else if(adresses.size() > 1) {
                showAddressChoices(adresses);
            }
        } catch(Exception ex) {
            Logger2.error(logTag, ex.toString());
        }
    }

    // Fills the seven address fields from one geocoder result and leaves the name field alone.
    // Missing parts are passed as null, which an EditText shows as empty text. Snapshots and
    // position come from the same address, and the marker is redrawn only when the map is ready.
    private void fillFromAddress(Address adresses) {
        streetField.setText(adresses.getThoroughfare());
        houseNumberField.setText(adresses.getSubThoroughfare());
        postalCodeField.setText(adresses.getPostalCode());
        cityField.setText(adresses.getLocality());
        stateField.setText(adresses.getAdminArea());
        countryField.setText(adresses.getCountryName());
        countryCodeField.setText(adresses.getCountryCode());
        savedStreet = streetField.getText().toString();
        savedHouseNumber = houseNumberField.getText().toString();
        savedPostalCode = postalCodeField.getText().toString();
        savedCity = cityField.getText().toString();
        savedState = stateField.getText().toString();
        savedCountry = countryField.getText().toString();
        savedCountryCode = countryCodeField.getText().toString();
        position = new LatLng(adresses.getLatitude(), adresses.getLongitude());
        if(googleMap != null) {
            googleMap.clear();
            markerOptions = new MarkerOptions();
            markerOptions.position(position);
            markerOptions.title("Gewählter Abladeort");
            markerOptions.draggable(false);
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    // Shows a toast and stops when PermissionHelper reports missing permissions. Otherwise it asks
    // the fused provider for the last cached fix, which may be null when none exists; then only
    // the progress dialog is closed.
    private void requestCurrentLocation() {
        if(!PermissionHelper.hasRequiredPermissions(getApplicationContext())) {
            ToastHelper.show(getApplicationContext(), "GPS Berechtigung fehlt!", 1);
            return;
        }
        showLocationProgress();
        // getLastLocation needs fine or coarse location, so the method stops only when both are
        // denied.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(result -> {
                    if(result != null) {
                        applyLocation((Location) result);
                    } else {
                        dismissProgress();
                    }
                })
                .addOnFailureListener(error -> onLocationError(error));
    }

    private void setupSaveButton() {
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    // Each row joins postal code, locality, street and number with spaces, skipping null parts;
    // trim drops the leading space when the postal code is missing. Example: null, "Berlin",
    // "Hauptstraße", null gives " Berlin Hauptstraße", shown as "Berlin Hauptstraße".
    private void showAddressChoices(List addresses) {
        ArrayList item;
        item = new ArrayList<String>();
        for(int i = 0; i < addresses.size(); i++) {
            StringBuilder stringBuffer = new StringBuilder();
            if(((Address) addresses.get(i)).getPostalCode() != null) {
                stringBuffer.append(((Address) addresses.get(i)).getPostalCode());
            }
            if(((Address) addresses.get(i)).getLocality() != null) {
                stringBuffer.append(" ").append(((Address) addresses.get(i)).getLocality());
            }
            if(((Address) addresses.get(i)).getThoroughfare() != null) {
                stringBuffer.append(" ").append(((Address) addresses.get(i)).getThoroughfare());
            }
            if(((Address) addresses.get(i)).getSubThoroughfare() != null) {
                stringBuffer.append(" ").append(((Address) addresses.get(i)).getSubThoroughfare());
            }
            item.add(stringBuffer.toString().trim());
        }
        // setItems takes an array, and rows keep list order so the tapped index selects the
        // matching Address.
        String[] array = (String[]) item.toArray(new String[item.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Base_Theme_ACASMobile));
        builder.setTitle("Gefundene Einträge");
        builder.setItems(array, (listInterface, index) -> onAddressChosen(addresses, listInterface, index));
        builder.setNegativeButton("Abbruch", (listInterface, i) -> onListCancel(listInterface, i));
        builder.show();
    }

    // Builds a one-field input dialog; the lambda captures input so that onSearchConfirmed reads
    // the typed text when "Suchen" is pressed.
    private void showSearchDialog() {
        EditText input;
        input = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 16 is not scaled for screen density.
        params.setMargins(16, 0, 16, 0);
        input.setLayoutParams(params);
        AlertDialog inputDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.Base_Theme_ACASMobile)
        ).create();
        inputDialog.setTitle("Adresse suchen");
        inputDialog.setMessage("Bitte tragen Sie eine Adresse ein");
        inputDialog.setCancelable(true);
        inputDialog.setView(input);
        inputDialog.setButton(
                DialogInterface.BUTTON_POSITIVE, "Suchen"
                , (dialogInterface, i) -> onSearchConfirmed(input, dialogInterface, i)
        );
        inputDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialogInterface, i) -> onSearchCancel(dialogInterface, i));
        inputDialog.show();
    }

    // Shown when the address fields differ from their snapshots: "Suchen" geocodes the edited text
    // through onRecheckConfirmed, and "Nein" keeps the screen open without returning.
    private void showChangedDataDialog() {
        AlertDialog recheckDataDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.Base_Theme_ACASMobile)
        ).create();
        recheckDataDialog.setTitle("Daten wurden geändert?");
        recheckDataDialog.setMessage("Möglicherweise stimmen die Koordinaten nicht mit den Angaben überein. Möchten Sie die Koordinaten erneut suchen?");
        recheckDataDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "Suchen",
                this::onRecheckConfirmed
        );
        recheckDataDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, "Nein",
                Activity_Einsatzort_Erfassung::ignoreChange
        );
        recheckDataDialog.show();
    }

    // Each call creates a new indeterminate dialog and overwrites the field, so dismissProgress
    // reaches only the most recent one.
    private void showLocationProgress() {
        progressDialog = ProgressDialog.show(this,
                "",
                "Standort wird abgefragt ...",
                true);
    }

    // The order of steps matters: the layout before findViewById, the key before any map work, and
    // the fields filled before the snapshots, so opening and saving at once returns the order
    // unchanged with no dialog. With an empty key the map is never requested and no save listener
    // is attached; only a toast appears.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getApplicationContext().getSharedPreferences(FeatureKeys.connection, 0);
        locationProvider = new RsaKeyHelper(getApplicationContext());
        setContentView(R.layout.fragment_entfernungsermittlung);
        // Later code dereferences auftrag without checks, so the caller must supply this extra.
        auftrag = (Auftrag) getIntent().getSerializableExtra("auftragObject");
        userRecord = UserRecord.loadCurrent(getApplicationContext());
        // Without the extra, saveOnExit keeps its false default.
        if(getIntent().hasExtra("saveOnExit")) {
            saveOnExit = getIntent().getBooleanExtra("saveOnExit", false);
        }
        // Must run before the emptiness check below, which gates the map, the save button and the
        // fields.
        apiKey = userRecord.getDecryptedKey();
        nameField = findViewById(R.id.name);
        streetField = findViewById(R.id.street);
        houseNumberField = findViewById(R.id.house_number);
        postalCodeField = findViewById(R.id.postal_code);
        cityField = findViewById(R.id.city);
        stateField = findViewById(R.id.bland);
        countryField = findViewById(R.id.country);
        countryCodeField = findViewById(R.id.country_code);
        saveButton = findViewById(R.id.btnSaveLoad);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // requireNonNull throws when the activity theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("E-Ort Erfassung");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        if(!apiKey.isEmpty()) {
            mapFragment.getMapAsync(this);
            setupSaveButton();
            fillFieldsFromAssignment();
            // field snapshots, to detect changes
            savedStreet = streetField.getText().toString();
            savedHouseNumber = houseNumberField.getText().toString();
            savedPostalCode = postalCodeField.getText().toString();
            savedCity = cityField.getText().toString();
            savedState = stateField.getText().toString();
            savedCountry = countryField.getText().toString();
            savedCountryCode = countryCodeField.getText().toString();
        } else {
            ToastHelper.show(getApplicationContext(), "Es ist ein fehler aufgetreten, bitte versuchen Sie es erneut", 1);
        }
    }

    // Item ids 0 (search) and 1 (current location) are the values matched in
    // onOptionsItemSelected.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "Adresse suchen").setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search, null)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(1, 1, 0, "Standort abfragen").setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_my_location, null)).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        // The receiver registered in onStart is released here. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered. That case is only
        // logged.
        try {
            if(receiver != null) {
                unregisterReceiver(receiver);
                // Clearing the field keeps a later onStop from unregistering the same receiver
                // twice.
                receiver = null;
            }
        } catch(IllegalArgumentException ex) {
            Logger2.error(logTag, ex.toString(), ex);
        }
        super.onStop();
    }

    // Maps item 1 to the device location, 0 to the address search and the home arrow to back
    // navigation; every item is then passed on to super, whose result is returned.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case 1:
                requestCurrentLocation();
                break;
            case 0:
                showSearchDialog();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // A new receiver is created and registered on every start and released in onStop, so updates
    // arrive only while the screen is visible.
    @Override
    public void onStart() {
        super.onStart();
        receiverFilter = new IntentFilter(IntentFilterKeys.deployLocationFilter);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent currentIntent) {
                // A broadcast without an "action" extra is ignored.
                String action = currentIntent.getStringExtra("action");
                if (action == null) return;
                // Only the location-capture time update action is handled; any other action leaves
                // the held order unchanged.
                if(action.matches(ActionKeys.locationCaptureTimeUpdate)) {
                    Auftrag tmpAkt = (Auftrag) currentIntent.getSerializableExtra("auftragObject");
                    // matches uses the incoming order number as a full regex pattern, so plain
                    // numbers compare like equals; on a match AuftragHelper.copy merges the
                    // incoming order into the held one.
                    if(auftrag.getOrderNumber().matches(tmpAkt.getOrderNumber())) {
                        auftrag = AuftragHelper.copy(auftrag, tmpAkt);
                    }
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app; the flag
        // exists from Android 13 on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, receiverFilter);
        }
    }
}
