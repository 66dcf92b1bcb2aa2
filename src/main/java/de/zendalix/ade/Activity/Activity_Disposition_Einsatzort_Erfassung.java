/*
 * Lets the user pick a job's location on a Google map and edit its address fields, then returns
 * the updated Job to the calling activity. The Job arrives as the "auftragObject" extra, and its
 * stored address and coordinates prefill the fields and the marker. A new point can come from a
 * POI tap (Places fetch), a plain map tap (reverse geocoding), a typed address search, the
 * device's last location or a location broadcast. Each successful path writes the address fields,
 * snapshots them into the original* fields, sets selectedLatLng and redraws a single marker. On
 * save, the fields are compared with that snapshot: a match writes everything into the Job and
 * finishes with RESULT_OK, while a mismatch first offers a new coordinate search.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import de.zendalix.ade.R;

import app.model.Job;
import app.model.UserRecord;

import logging.Logger2;

import app.mapper.GeocodeHelper;
import app.mapper.HtmlTextCodec;
import app.mapper.PermissionHelper;
import app.mapper.RsaKeyHelper;
import util.StringUtils;
import app.mapper.ToastHelper;

public class Activity_Disposition_Einsatzort_Erfassung extends androidx.appcompat.app.AppCompatActivity implements OnMapReadyCallback {
    /**
     * Location broadcast receiver. It is null until the first onStart, replaced on every onStart
     * and unregistered in onDestroy.
     */
    BroadcastReceiver locationReceiver;
    /**
     * Decrypted Places key set in onCreate. An empty key makes onCreate skip map loading, the save
     * listener and prefilling. fetchPlaceDetails initializes Places with this key on every POI
     * tap.
     */
    private String placesApiKey = "";
    /**
     * Log tag used by searchAddress and onDestroy.
     */
    private final String TAG = "DISPO_EORT_ERFASSUNG";
    /**
     * Current user record loaded in onCreate; here it only supplies the Places key.
     */
    UserRecord mapsConfig;

    /**
     * The eight address inputs. All but placeNameEdit are part of the snapshot that
     * validateAndSave checks.
     */
    EditText placeNameEdit, streetEdit, houseNumberEdit, postalCodeEdit, cityEdit, stateEdit, countryEdit, countryCodeEdit;
    /**
     * Snapshot of seven fields, excluding the place name, taken after the onCreate prefill and
     * after each successful location fill. Because the place name is not in it, editing only the
     * place name saves without asking. These fields stay null if onCreate skipped prefilling, but
     * in that case the save button also has no listener.
     */
    String originalStreet, originalHouseNumber, originalPostalCode, originalCity, originalState, originalCountry, originalCountryCode;

    /**
     * Save button; it gets a click listener only when a Places key is present.
     */
    Button saveButton;
    /**
     * Spinner for Places fetches and device location queries. Each showProgressDialog call
     * replaces this reference, so dismissProgress only reaches the latest dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Rebuilt on every onStart from IntentFilterKeys.transportTargetFilter.
     */
    IntentFilter intentFilter;

    /**
     * Last received location broadcast that carried a "Latitude" extra.
     */
    Intent locationIntent;
    /**
     * Connection preferences opened in onCreate with mode 0, which is MODE_PRIVATE.
     */
    SharedPreferences preferences;
    RsaKeyHelper keyHelper;
    /**
     * Map fragment from the layout. getMapAsync is only called when a Places key exists, so
     * onMapReady and all map listeners depend on that.
     */
    SupportMapFragment mapFragment;
    /**
     * Assigned in onMapReady; every marker-drawing path uses it.
     */
    GoogleMap googleMap;
    /**
     * Recreated each time a marker is drawn; only the last options object is kept.
     */
    MarkerOptions markerOptions;
    /**
     * A new client is created on each POI tap in fetchPlaceDetails.
     */
    PlacesClient placesClient;
    /**
     * The Job being edited. It is received and returned under the "auftragObject" key, and
     * saveResult mutates it before sending it back.
     */
    Job auftrag;
    /**
     * The point that will be saved. It stays null until onMapReady parses stored coordinates or a
     * location path succeeds, and saveResult refuses with a toast while it is null.
     * searchCoordinatesAgain compares its reference to detect a new hit.
     */
    LatLng selectedLatLng;





    // Methoden
    private void saveResult() {
        // Saves only when a point has been chosen; otherwise a toast appears and the activity
        // stays open. Coordinates become decimal strings and pass through StringUtils.pad with
        // "0", 10, 10 before storing. Every address field, the place name included, passes through
        // HtmlTextCodec.encodeAngleBrackets.
        if (selectedLatLng != null) {
            String lat;
            String lng;

            lat = String.valueOf(selectedLatLng.latitude);
            lng = String.valueOf(selectedLatLng.longitude);
            auftrag.setLatitude(StringUtils.pad(lat,"0",10,10));
            auftrag.setLongitude(StringUtils.pad(lng,"0",10,10));
            auftrag.setPlaceName(HtmlTextCodec.encodeAngleBrackets(placeNameEdit.getText().toString()));
            auftrag.setStreet(HtmlTextCodec.encodeAngleBrackets(streetEdit.getText().toString()));
            auftrag.setHouseNumber(HtmlTextCodec.encodeAngleBrackets(houseNumberEdit.getText().toString()));
            auftrag.setPostalCode(HtmlTextCodec.encodeAngleBrackets(postalCodeEdit.getText().toString()));
            auftrag.setCity(HtmlTextCodec.encodeAngleBrackets(cityEdit.getText().toString()));
            auftrag.setState(HtmlTextCodec.encodeAngleBrackets(stateEdit.getText().toString()));
            auftrag.setCountry(HtmlTextCodec.encodeAngleBrackets(countryEdit.getText().toString()));
            auftrag.setCountryCode(HtmlTextCodec.encodeAngleBrackets(countryCodeEdit.getText().toString()));

            // The same extra key the Job arrived under carries the mutated Job back. finish() then
            // closes the screen straight away.
            setResult(Activity.RESULT_OK, new Intent().putExtra("auftragObject", auftrag));
            finish();

        } else
            ToastHelper.show(getApplicationContext(), "Standort konnt nicht übernommen werden\n Bitte erneut versuchen", 1);
    }
    private void dismissProgress() {
        // Cancels only when a dialog exists and is still showing, so calling this after a failure,
        // or twice, has no further effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private void populateFields() {
        // Copies only non-null, non-empty Job values into the inputs, so empty Job values leave
        // the layout's default text. Each value is read through
        // HtmlTextCodec.decodeLineMarkersToHtml. Called once from onCreate, before the snapshot is
        // taken.
        if (auftrag.getPlaceName() != null && !auftrag.getPlaceName().isEmpty()) {
            placeNameEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getPlaceName()));
        }
        if (auftrag.getStreet() != null && !auftrag.getStreet().isEmpty()) {
            streetEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getStreet()));
        }
        if (auftrag.getHouseNumber() != null && !auftrag.getHouseNumber().isEmpty()) {
            houseNumberEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getHouseNumber()));
        }
        if (auftrag.getPostalCode() != null && !auftrag.getPostalCode().isEmpty()) {
            postalCodeEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getPostalCode()));
        }
        if (auftrag.getCity() != null && !auftrag.getCity().isEmpty()) {
            cityEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getCity()));
        }
        if (auftrag.getState() != null && !auftrag.getState().isEmpty()) {
            stateEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getState()));
        }
        if (auftrag.getCountry() != null && !auftrag.getCountry().isEmpty()) {
            countryEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getCountry()));
        }
        if (auftrag.getCountryCode() != null && !auftrag.getCountryCode().isEmpty()) {
            countryCodeEdit.setText(HtmlTextCodec.decodeLineMarkersToHtml(auftrag.getCountryCode()));
        }
    }

    private void handlePlaceResult(Task<FetchPlaceResponse> task) {
        // A failed task changes nothing, and the spinner is still dismissed below. On success the
        // name fills the place name field, and the full address string goes into the street field
        // as a fallback.
        if (task.isSuccessful()) {
            FetchPlaceResponse response = task.getResult();
        placeNameEdit.setText(response.getPlace().getName());
        streetEdit.setText(response.getPlace().getAddress());

        AddressComponents components;
        // Each component is tested against the types in this fixed order, and only the first match
        // counts. For example, a component typed both "locality" and "political" fills the city. A
        // "route" component overwrites the full-address fallback in street. A field with no
        // matching component keeps its earlier text. requireNonNull throws if the place has no
        // components.
        for (int index = 0; ; ++index) {
            components = response.getPlace().getAddressComponents();
            Objects.requireNonNull(components);
            if (index >= components.asList().size())
                break;
            if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("route"))
                streetEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
            else if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("street_number"))
                houseNumberEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
            else if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("postal_code"))
                postalCodeEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
            else if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("locality"))
                cityEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
            else if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("administrative_area_level_1"))
                stateEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
            else if (response.getPlace().getAddressComponents().asList().get(index).getTypes().contains("country")) {
                countryEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getName());
                // Country name and country short code both come from the same "country" component.
                countryCodeEdit.setText(response.getPlace().getAddressComponents().asList().get(index).getShortName());
            }
        }
        // Snapshot of the filled fields, so the fetched address counts as unchanged on save.
        originalStreet = streetEdit.getText().toString();
        originalHouseNumber = houseNumberEdit.getText().toString();
        originalPostalCode = postalCodeEdit.getText().toString();
        originalCity = cityEdit.getText().toString();
        originalState = stateEdit.getText().toString();
        originalCountry = countryEdit.getText().toString();
        originalCountryCode = countryCodeEdit.getText().toString();

        // The place's coordinates become the saved point, and the map is cleared and redrawn with
        // one marker at zoom 17, centered on it.
        LatLng latLng = response.getPlace().getLatLng();
            Objects.requireNonNull(latLng);
        double lat = latLng.latitude;
        double lng = response.getPlace().getLatLng().longitude;
        selectedLatLng = new LatLng(lat, lng);
        googleMap.clear();
        markerOptions = new MarkerOptions();
        markerOptions.position(selectedLatLng);
        markerOptions.title("Gewählter Abladeort");
        markerOptions.draggable(false);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
        }
        // Runs on success and failure alike, closing the spinner opened in fetchPlaceDetails.
        dismissProgress();
    }

    private void fetchPlaceDetails(PointOfInterest placeSelection) {
        // Requests only these five fields; handlePlaceResult reads the name, address, components
        // and LatLng from them.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.NAME,
                Place.Field.LAT_LNG);
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeSelection.placeId, fields).build();
        // Places is initialized with the decrypted key, and a fresh client is created on every POI
        // tap, before the fetch starts.
        Places.initialize(getApplicationContext(),placesApiKey);
        placesClient = Places.createClient(getApplicationContext());
        // The spinner opens here and closes in handlePlaceResult when the task completes, whether
        // it succeeded or not.
        showProgressDialog();
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        placesClient.fetchPlace(request)
                .addOnCompleteListener(task -> activity_Disposition_Einsatzort_Erfassung.handlePlaceResult(task));
    }

    /**
     * Map tap handler. selectedLatLng is set only once an address was found, so when the geocoder
     * finds nothing or throws, the point, the address fields and the marker keep their previous
     * values.
     */
    private void reverseGeocode(LatLng latLng) {
        try {
            // Geocoder.getFromLocation blocks the calling thread, here the map click thread.
            // maxResults 1 means only the best match is read.
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (list != null && list.size() > 0) {
                selectedLatLng = new LatLng(latLng.latitude, latLng.longitude);
                // The feature name becomes the place name only when both it and the house number
                // are non-null and the feature name does not match the house number used as a
                // regex. For example, feature "12" with house number "12" gives an empty place
                // name, while feature "Markt" with "12" keeps "Markt".
                if (list.get(0).getFeatureName() != null && list.get(0).getSubThoroughfare() != null && !list.get(0).getFeatureName().matches(list.get(0).getSubThoroughfare()))
                    placeNameEdit.setText(list.get(0).getFeatureName());
                else
                    placeNameEdit.setText("");
                // A null address part clears its field rather than keeping the previous text,
                // unlike handlePlaceResult.
                if (list.get(0).getThoroughfare() != null)
                    streetEdit.setText(list.get(0).getThoroughfare());
                else
                    streetEdit.setText("");
                if (list.get(0).getSubThoroughfare() != null)
                    houseNumberEdit.setText(list.get(0).getSubThoroughfare());
                else
                    houseNumberEdit.setText("");
                if (list.get(0).getPostalCode() != null)
                    postalCodeEdit.setText(list.get(0).getPostalCode());
                else
                    postalCodeEdit.setText("");
                if (list.get(0).getLocality() != null)
                    cityEdit.setText(list.get(0).getLocality());
                else
                    cityEdit.setText("");
                if (list.get(0).getAdminArea() != null)
                    stateEdit.setText(list.get(0).getAdminArea());
                else
                    stateEdit.setText("");
                if (list.get(0).getCountryName() != null)
                    countryEdit.setText(list.get(0).getCountryName());
                else
                    countryEdit.setText("");
                // The country code is the found address's own, not the country of its locale.
                if (list.get(0).getCountryCode() != null)
                    countryCodeEdit.setText(list.get(0).getCountryCode());
                else
                    countryCodeEdit.setText("");
                // Snapshot after filling, so the geocoded address counts as unchanged on save.
                originalStreet = streetEdit.getText().toString();
                originalHouseNumber = houseNumberEdit.getText().toString();
                originalPostalCode = postalCodeEdit.getText().toString();
                originalCity = cityEdit.getText().toString();
                originalState = stateEdit.getText().toString();
                originalCountry = countryEdit.getText().toString();
                originalCountryCode = countryCodeEdit.getText().toString();
                googleMap.clear();
                markerOptions = new MarkerOptions();
                markerOptions.position(selectedLatLng);
                markerOptions.title("Gewählter Abladeort");
                markerOptions.draggable(false);
                googleMap.addMarker(markerOptions);
                googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
            }
        } catch (IOException ioException) {
            // Geocoder IO failures only print a stack trace; the user sees no message and nothing
            // changes.
            ioException.printStackTrace();
        }
    }

    /**
     * Success path of requestDeviceLocation. Clears the map and the place name, then fills the
     * seven address fields from a GeocodeHelper built on the device coordinates.
     */
    private void applyLocation(Location location) {
        googleMap.clear();
        GeocodeHelper geocodeHelper = new GeocodeHelper(getApplicationContext(),location.getLatitude(),location.getLongitude());
        placeNameEdit.setText("");
        streetEdit.setText(geocodeHelper.getStreet());
        houseNumberEdit.setText(geocodeHelper.getHouseNumber());
        postalCodeEdit.setText(geocodeHelper.getPostalCode());
        cityEdit.setText(geocodeHelper.getCity());
        stateEdit.setText(geocodeHelper.getAdminArea());
        countryEdit.setText(geocodeHelper.getCountryName());
        countryCodeEdit.setText(geocodeHelper.getCountryCode());
        // The stored point is the coordinate reported by GeocodeHelper, or the raw Location when it
        // found no address.
        selectedLatLng = geocodeHelper.isFound() ? new LatLng(geocodeHelper.getLatitude(), geocodeHelper.getLongitude()) : new LatLng(location.getLatitude(), location.getLongitude());
        // Snapshot after filling, so the geocoded address counts as unchanged.
        originalStreet = streetEdit.getText().toString();
        originalHouseNumber = houseNumberEdit.getText().toString();
        originalPostalCode = postalCodeEdit.getText().toString();
        originalCity = cityEdit.getText().toString();
        originalState = stateEdit.getText().toString();
        originalCountry = countryEdit.getText().toString();
        originalCountryCode = countryCodeEdit.getText().toString();
        markerOptions = new MarkerOptions();
        markerOptions.position(selectedLatLng);
        // The marker is titled "Ihr Standort" rather than "Gewählter Abladeort", marking it as the
        // device position.
        markerOptions.title("Ihr Standort");
        markerOptions.draggable(false);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
        // Closes the spinner opened in requestDeviceLocation.
        dismissProgress();
    }

    /**
     * Used both for a failed location task and for a null last location, which passes null here.
     * It only closes the spinner: no message is shown and the fields stay untouched.
     */
    private void onLocationFailed(Exception e) {
        dismissProgress();
    }

    // Bei geänderten Adressfeldern wird eine erneute Koordinatensuche angeboten
    private void validateAndSave(View view) {
        // All seven snapshotted fields must match exactly with String.equals, so case and
        // whitespace count. Any difference shows the dialog instead of saving.
        if (originalStreet.equals(streetEdit.getText().toString())
                && originalHouseNumber.equals(houseNumberEdit.getText().toString())
                && originalPostalCode.equals(postalCodeEdit.getText().toString())
                && originalCity.equals(cityEdit.getText().toString())
                && originalState.equals(stateEdit.getText().toString())
                && originalCountry.equals(countryEdit.getText().toString())
                && originalCountryCode.equals(countryCodeEdit.getText().toString()))
            saveResult();
        else
            showDataChangedDialog();
    }

    /**
     * selection is the tapped row index. It equals the list index because showAddressChoices
     * builds its rows in list order.
     */
    private void onAddressChosen(List addresses, DialogInterface dialogInterface, int selection) {
        fillFromAddress((Address) addresses.get(selection));
    }

    private static void cancelAddressList(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * The query text comes from the dialog's EditText. The dialog closes on the button press even
     * when the text is empty, and then the toast asks for input.
     */
    private void onSearchQuery(EditText editText, DialogInterface dialogInterface, int selection) {
        String searchString = editText.getText().toString();
        if (!searchString.isEmpty())
            searchAddress(searchString);
        else
            ToastHelper.show(getApplicationContext(), "Bite tragen Sie eine Adresse ein.", 1);
    }

    private static void cancelAddressSearch(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * The query is postal code, city, street and number joined by spaces, e.g. "12345 Stadt Weg
     * 1", built from the current field values rather than typed by the user.
     */
    private void searchCoordinatesAgain(DialogInterface dialogInterface, int which) {
        LatLng previousLatLng = selectedLatLng;
        searchAddress(postalCodeEdit.getText().toString() + " " +
                cityEdit.getText().toString() + " " +
                streetEdit.getText().toString() + " " +
                houseNumberEdit.getText().toString());
        // This is a reference comparison. fillFromAddress assigns a new LatLng on a single hit, so
        // only that case saves here, after the fields have been replaced by the geocoder's values.
        // Several hits open the choice list and leave selectedLatLng unchanged, as do zero hits
        // and geocoder errors, so nothing is saved. After a list pick, the user must press save
        // again; the pick became the snapshot, so that save goes through directly.
        if (selectedLatLng != previousLatLng)
            saveResult();
    }

    /**
     * "Nein" only closes the dialog. The edited fields and the old snapshot stay as they are, so
     * the next save asks again.
     */
    private static void ignoreChangedData(DialogInterface dialogInterface, int which) {
        // Benutzer möchte keine erneute Suche
    }

    /**
     * Used for a single search hit and for a list choice. It overwrites the seven address fields
     * but not the place name, and a null part shows as empty text. It then takes the snapshot and
     * uses the Address latitude and longitude as the saved point.
     */
    private void fillFromAddress(Address address) {
        streetEdit.setText(address.getThoroughfare());
        houseNumberEdit.setText(address.getSubThoroughfare());
        postalCodeEdit.setText(address.getPostalCode());
        cityEdit.setText(address.getLocality());
        stateEdit.setText(address.getAdminArea());
        countryEdit.setText(address.getCountryName());
        countryCodeEdit.setText(address.getCountryCode());
        originalStreet = streetEdit.getText().toString();
        originalHouseNumber = houseNumberEdit.getText().toString();
        originalPostalCode = postalCodeEdit.getText().toString();
        originalCity = cityEdit.getText().toString();
        originalState = stateEdit.getText().toString();
        originalCountry = countryEdit.getText().toString();
        originalCountryCode = countryCodeEdit.getText().toString();
        selectedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
        googleMap.clear();
        markerOptions = new MarkerOptions();
        markerOptions.position(selectedLatLng);
        markerOptions.title("Gewählter Abladeort");
        markerOptions.draggable(false);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
    }

    /**
     * Without PermissionHelper's approval, only a toast is shown. With it, the spinner opens, and
     * either fine or coarse location permission is then needed before the fused provider is asked
     * for its last known location. That cached value can be null, which routes to
     * onLocationFailed.
     */
    private void requestDeviceLocation() {
        if (PermissionHelper.hasRequiredPermissions(getApplicationContext())) {
            showProgressDialog();
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
                    if (location != null)
                        applyLocation((Location) location);
                    else
                        onLocationFailed(null);
                }).addOnFailureListener(e -> onLocationFailed(e));
            }
        } else {
            ToastHelper.show(getApplicationContext(), "GPS Berechtigung fehlt!", 1);
        }
    }

    /**
     * Called only from onCreate's branch with a non-empty key, so without a key the button does
     * nothing.
     */
    private void setupSubmitListener() {
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        saveButton.setOnClickListener(view -> activity_Disposition_Einsatzort_Erfassung.validateAndSave(view));
    }

    /**
     * The list is a raw List and each element is cast to Address. Each row is postal code,
     * locality, street and number, each non-null part appended with a leading space, then trimmed.
     * For example, no postal code with "Stadt", "Weg", "1" gives " Stadt Weg 1", trimmed to "Stadt
     * Weg 1". An entry with all four parts null shows as an empty row.
     */
    private void showAddressChoices(List list) {
        // Aufbauen der Adressen Liste aus den einzelnen Bestandteilen
        List<String> arrayList = new ArrayList();
        for (int index = 0; index < list.size(); ++index) {
            StringBuilder stringBuilder = new StringBuilder();
            if (((Address) list.get(index)).getPostalCode() != null) {
                stringBuilder.append(((Address) list.get(index)).getPostalCode());
            }
            if (((Address) list.get(index)).getLocality() != null) {
                stringBuilder.append(" ").append(((Address) list.get(index)).getLocality());
            }
            if (((Address) list.get(index)).getThoroughfare() != null) {
                stringBuilder.append(" ").append(((Address) list.get(index)).getThoroughfare());
            }
            if (((Address) list.get(index)).getSubThoroughfare() != null) {
                stringBuilder.append(" ").append(((Address) list.get(index)).getSubThoroughfare());
            }
            arrayList.add(stringBuilder.toString().trim());
        }
        CharSequence[] adr = arrayList.toArray(new String[arrayList.size()]);

        // Dialog mit der Ergebnisliste zur Auswahl aufbauen und anzeigen
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(Activity_Disposition_Einsatzort_Erfassung.this, 2131951628));
        builder.setTitle("Gefundene Eintr" + "\u00e4" + "ge");
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        // The same list object is captured, so the tapped row index selects the matching Address.
        builder.setItems(adr, (dialogInterface, which) -> activity_Disposition_Einsatzort_Erfassung.onAddressChosen(list, dialogInterface, which));
        // "Abbruch" only cancels; fields, snapshot and point stay unchanged.
        builder.setNegativeButton("Abbruch", (dialogInterface, which) -> cancelAddressList(dialogInterface, which));
        builder.show();
    }

    /**
     * A single EditText with 16-pixel side margins sits inside an AlertDialog that the back key
     * can cancel. "Suchen" hands the text to onSearchQuery, which calls searchAddress.
     */
    private void showAddressSearchDialog() {
        // Aufbau und Anzeige des Suchdialogs
        EditText editText = new EditText(Activity_Disposition_Einsatzort_Erfassung.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 16, 0);
        editText.setLayoutParams(layoutParams);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(Activity_Disposition_Einsatzort_Erfassung.this, 2131951628)).create();
        dialog.setTitle("Adresse suchen");
        dialog.setMessage("Bitte tragen Sie eine Adresse ein");
        dialog.setCancelable(true);
        dialog.setView(editText);
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen",
                (dialog1, which) -> activity_Disposition_Einsatzort_Erfassung.onSearchQuery(editText, dialog1, which));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen",
                (dialog1, which) -> cancelAddressSearch(dialog1, which));

        dialog.show();
    }

    /**
     * "Suchen" runs a new geocoder search and then saves if a single hit was applied. "Nein" only closes the dialog without
     * saving.
     */
    private void showDataChangedDialog() {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(Activity_Disposition_Einsatzort_Erfassung.this, 2131951628)).create();
        dialog.setTitle("Daten wurden geändert?");
        dialog.setMessage("Möglicherweise stimmen die Koordinaten nicht mit den Angaben überein. Möchten Sie die Koordinaten erneut suchen?");
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        // "Suchen" goes to searchCoordinatesAgain, which geocodes the current field values instead
        // of asking for a query.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen",
                (dialog1, which) -> activity_Disposition_Einsatzort_Erfassung.searchCoordinatesAgain(dialog1, which));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Nein",
                (dialog1, which) -> ignoreChangedData(dialog1, which));
        dialog.show();
    }

    /**
     * Indeterminate spinner with an empty title, opened by fetchPlaceDetails and
     * requestDeviceLocation and closed by dismissProgress. Each call replaces the stored dialog.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(Activity_Disposition_Einsatzort_Erfassung.this, "", "Standort wird abgefragt ...", true);
    }

    /**
     * Only reached when onCreate found a Places key. If both stored coordinate strings are longer
     * than five characters, they are parsed with Double.parseDouble, which throws for non-numeric
     * text. They then become the saved point and an "Aktueller Einsatzort" marker at zoom 17.
     * Otherwise the camera shows a fixed point at zoom 5 and selectedLatLng stays null, so saving
     * needs a new pick. For example, "" fails the length check and "48.1234" passes.
     */
    @Override
    // Map Funktionen
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (auftrag.getLatitude().length() > 5 && auftrag.getLongitude().length() > 5) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
            selectedLatLng = new LatLng(Double.parseDouble(auftrag.getLatitude()), Double.parseDouble(auftrag.getLongitude()));
            markerOptions = new MarkerOptions();
            markerOptions.position(selectedLatLng);
            markerOptions.title("Aktueller Einsatzort");
            markerOptions.draggable(false);
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(5.0f));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(51.471902, 10.783982)));
        }
        Activity_Disposition_Einsatzort_Erfassung activity_Disposition_Einsatzort_Erfassung = this;
        // POI taps go to the Places fetch and other map taps to reverse geocoding; on success both
        // replace the fields and the marker.
        googleMap.setOnPoiClickListener(poi -> activity_Disposition_Einsatzort_Erfassung.fetchPlaceDetails(poi));
        googleMap.setOnMapClickListener(latlng -> activity_Disposition_Einsatzort_Erfassung.reverseGeocode(latlng));
    }

    // Adresssuche über den Geocoder
    public void searchAddress(String manual) {
        // Forward geocoding blocks the calling thread and returns at most 5 results. One result is
        // applied at once, several open a choice list, and zero results do nothing and show no
        // message. Any exception is only logged under TAG. Callers are onSearchQuery and
        // searchCoordinatesAgain.
        Geocoder coder = new Geocoder(this);
        try {
            List<Address> addresses = coder.getFromLocationName(manual, 5);
            if (addresses.size() == 1) {
                fillFromAddress(addresses.get(0));
            } else if (addresses.size() > 1) {
                showAddressChoices(addresses);
            }
        } catch (Exception e) {
            Logger2.log(TAG, e.toString());
        }
    }

    /**
     * setContentView must come before the findViewById calls. The Job comes from the
     * "auftragObject" extra, and the Places key from
     * UserRecord.loadCurrent(...).getDecryptedKey(). With an empty key, only a toast is shown: the
     * map never loads and save has no listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getApplicationContext().getSharedPreferences(FeatureKeys.connection, 0);
        keyHelper = new RsaKeyHelper(getApplicationContext());

        setContentView(R.layout.activity_disposition_einsatzort_erfassung);

        auftrag = (Job) getIntent().getSerializableExtra("auftragObject");

        mapsConfig = UserRecord.loadCurrent(getApplicationContext());
        placesApiKey = mapsConfig.getDecryptedKey();

        placeNameEdit = (EditText) findViewById(R.id.edittext_Orts_bezeichnung);
        streetEdit = (EditText) findViewById(R.id.edittext_Strabe);
        houseNumberEdit = (EditText) findViewById(R.id.edittext_Hausnummer);
        postalCodeEdit = (EditText) findViewById(R.id.edittext_Postlzahl);
        cityEdit = (EditText) findViewById(R.id.edittext_Stadt);
        stateEdit = (EditText) findViewById(R.id.edittext_Bundesland);
        countryEdit = (EditText) findViewById(R.id.edittext_Land);
        countryCodeEdit = (EditText) findViewById(R.id.edittext_LandCode);
        saveButton = (Button) findViewById(R.id.einsatzort_erfassung_save);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Actionbar Create
        getSupportActionBar().setTitle("Einsatzort Erfassung");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // Shows the Up arrow, whose android.R.id.home click onOptionsItemSelected treats as back.
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        if (!placesApiKey.isEmpty()) {
            mapFragment.getMapAsync(this);

            setupSubmitListener();
            populateFields();

            // Snapshot after populateFields, so the prefilled Job values count as unchanged. A
            // save without edits goes straight to saveResult, which still needs the point that
            // onMapReady set.
            originalStreet = streetEdit.getText().toString();
            originalHouseNumber = houseNumberEdit.getText().toString();
            originalPostalCode = postalCodeEdit.getText().toString();
            originalCity = cityEdit.getText().toString();
            originalState = stateEdit.getText().toString();
            originalCountry = countryEdit.getText().toString();
            originalCountryCode = countryCodeEdit.getText().toString();
        } else {
            ToastHelper.show(getApplicationContext(), "Es ist ein fehler aufgetreten, bitte versuchen Sie es erneut", 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ones onOptionsItemSelected dispatches on. setShowAsAction(1) is
        // SHOW_AS_ACTION_IF_ROOM, so the items appear as action icons when space allows.
        menu.add(0, 0, 0, "Adresse suchen")
                .setIcon(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_userdialogmenu_adresse, null))
                .setShowAsAction(1);
        menu.add(1, 1, 0, "Standort abfragen")
                .setIcon(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_userdialogmenu_gps, null))
                .setShowAsAction(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Unregisters and clears the receiver. An IllegalArgumentException, which
        // unregisterReceiver throws for a receiver that is not registered, is logged instead of
        // propagated, so super.onDestroy still runs.
        try {
            if (locationReceiver != null) {
                unregisterReceiver(locationReceiver);
                locationReceiver = null;
            }
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger2.error(TAG, illegalArgumentException.toString(), illegalArgumentException);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Dispatches on the ids from onCreateOptionsMenu. Home acts like back, so the activity
        // finishes without a result set here, and the caller sees RESULT_CANCELED.
        if (itemId == 0) {
            // Adresse suchen
            showAddressSearchDialog();
        } else if (itemId == 1) {
            // GPS Standort
            requestDeviceLocation();
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // super is called for every item and its value is returned, even after the item was
        // handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A new receiver is created and registered on every onStart, replacing the previous one. The
     * last one is unregistered in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
        // The filter is rebuilt on each start from IntentFilterKeys.transportTargetFilter.
        intentFilter = new IntentFilter(IntentFilterKeys.transportTargetFilter);
        // Empfang von Standortdaten per Broadcast
        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only intents with a "Latitude" extra are applied; any other intent shows a
                // toast. Fields come from the string extras Str, StrNr, Plz, Ort, BLand, Land and
                // LandCode, where a missing extra gives null and shows as empty. The point comes
                // from Latitude and Longitude, with 0 as the default for a missing Longitude. Then
                // comes the snapshot, an "Ihr Standort" marker and spinner dismissal.
                if (intent.hasExtra("Latitude")) {
                    locationIntent = intent;
                    googleMap.clear();
                    // Standort Ortsbezeichnung leer
                    placeNameEdit.setText("");
                    streetEdit.setText(intent.getStringExtra("Str"));
                    houseNumberEdit.setText(intent.getStringExtra("StrNr"));
                    postalCodeEdit.setText(intent.getStringExtra("Plz"));
                    cityEdit.setText(intent.getStringExtra("Ort"));
                    stateEdit.setText(intent.getStringExtra("BLand"));
                    countryEdit.setText(intent.getStringExtra("Land"));
                    countryCodeEdit.setText(intent.getStringExtra("LandCode"));
                    originalStreet = streetEdit.getText().toString();
                    originalHouseNumber = houseNumberEdit.getText().toString();
                    originalPostalCode = postalCodeEdit.getText().toString();
                    originalCity = cityEdit.getText().toString();
                    originalState = stateEdit.getText().toString();
                    originalCountry = countryEdit.getText().toString();
                    originalCountryCode = countryCodeEdit.getText().toString();
                    selectedLatLng = new LatLng(intent.getDoubleExtra("Latitude", 0), intent.getDoubleExtra("Longitude", 0));
                    markerOptions = new MarkerOptions();
                    markerOptions.position(selectedLatLng);
                    markerOptions.title("Ihr Standort");
                    markerOptions.draggable(false);
                    googleMap.addMarker(markerOptions);
                    googleMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedLatLng));
                    dismissProgress();
                    return;
                }
                ToastHelper.show(getApplicationContext(), "Standort konnte nicht abgefragt werden\nBitte erneut versuchen", 1);
            }
        };
        // On API 33 and later, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching this receiver. Older versions use the two-argument registration.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(locationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationReceiver, intentFilter);
        }
    }
}
