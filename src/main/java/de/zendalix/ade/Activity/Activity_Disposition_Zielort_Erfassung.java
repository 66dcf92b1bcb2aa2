/*
 * Captures the destination of a Job received under the "auftragObject" extra and, on save, returns
 * that Job with coordinates and address texts written back under the same key. Four inputs each
 * fill the address fields, set latLng and redraw one marker: a tapped point of interest through
 * the Places client, a tapped map point through reverse geocoding, a typed address search, and the
 * device's last location or an app broadcast. After each lookup the last* fields snapshot the
 * field texts, so saving can tell whether the user edited the address afterwards. Nothing works
 * until onCreate finds a non-empty key, because the map, its handlers and the save button are
 * bound only then.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;

import app.model.Job;
import app.model.UserRecord;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;

import com.google.android.gms.tasks.Task;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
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

import app.mapper.GeocodeHelper;
import app.mapper.HtmlTextCodec;
import app.mapper.PermissionHelper;
import app.mapper.RsaKeyHelper;
import util.StringUtils;
import app.mapper.ToastHelper;

/**
 * Lets the user set the destination of the order it receives, either through the handlers
 * registered in onMapReady(GoogleMap), an address search, the current location or an app broadcast. Each source
 * fills the address fields, sets latLng and snapshots the fields; saving returns the order with
 * these values.
 */
public class Activity_Disposition_Zielort_Erfassung extends AppCompatActivity implements OnMapReadyCallback {

    ///
    /// Initialisierung von Variablen
    ///

    /*
     * [0] Layout-relevanter Code
     */
    ProgressDialog progressDialog; // Progressdialog zur Information (Standort)

    /**
     * Address inputs filled by populateFields and every lookup, then read by returnResult and
     * compared against the last* snapshots in onSaveClicked.
     */
    EditText nameField;
    EditText streetField;
    EditText houseNumberField;
    EditText postalCodeField;
    EditText cityField;
    EditText stateField;
    EditText countryField;
    EditText countryCodeField;
    Button saveButton;

    /*
     * [0] Allgemeine Codes
     */
    private final String logTag = "DISPO_EORT_ERFASSUNG"; // Log-Tag für Logging
    /**
     * Loaded in onCreate from the FeatureKeys.connection file in private mode.
     */
    SharedPreferences preferences; // Shared Preferences Variable für den Zugriff auf gespeicherte Variablen
    /**
     * Texts of the address fields taken right after the last lookup or after populateFields. Every
     * path that changes latLng rewrites all seven together, so they always describe the same
     * lookup as the current marker. The name field has no snapshot, so editing only the name never
     * opens the dialog.
     */
    String lastStreet,
            lastHouseNumber,
            lastPostalCode,
            lastCity,
            lastState,
            lastCountry,
            lastCountryCode; // "Gedächtniss" der gesucht Adresse für Überprüfung

    // Empfang
    BroadcastReceiver locationReceiver; // BroadcastReceiver um Intents mit Koordinaten zu empfangen
    /**
     * Matches only the IntentFilterKeys.transportTargetFilter action, rebuilt on every onStart.
     */
    IntentFilter receiverFilter; // IntentFilter um die Coordinatenempfänger von allen anderen Empfängern zu filtern
    /**
     * Set to the last broadcast that carried a "Latitude" extra.
     */
    Intent receivedIntent; // Empfangener Intent

    /*
     * [0] STORAGE
     */
    RsaKeyHelper storage; // Sicherer schlüsselspeicher

    /*
     * [0] MAP
     */
    LatLng latLng;
    /**
     * Looked up in onCreate; its asynchronous map callback is what sets map.
     */
    SupportMapFragment mapFragment;
    GoogleMap map;
    /**
     * Rebuilt for every new point; map.clear() runs first on most paths, so the map shows one
     * marker.
     */
    MarkerOptions marker;

    /*
     * [0] Zielortdaten
     */
    Job order;

    /*
     * [0] API /GEOCODING
     */
    private String apiKey = "";

    //Google API Files

    PlacesClient placesClient;
    ///
    /// Initialisierung von Variablen ENDE
    ///

    ///
    /// DISPATCH
    ///

    UserRecord settings;

    /**
     * Übernimmt die zuvor angefragten Geokoordinaten und speichert diese im Intent
     */
    private void returnResult() {
        // latLng is null until onMapReady reads stored coordinates or a lookup succeeds, so saving
        // before that only shows the toast and keeps the activity open.
        if (latLng != null) {
            String latitude = String.valueOf(latLng.latitude);
            String longitude = String.valueOf(latLng.longitude);


            // Both coordinates become strings via String.valueOf and pass through StringUtils.pad
            // with the same fixed arguments before they are stored on the Job.
            order.setZielLat(StringUtils.pad(latitude, "0", 10, 10));
            order.setZielLong(StringUtils.pad(longitude, "0", 10, 10));


            // Every field text, name included, goes through HtmlTextCodec.encodeAngleBrackets
            // before it is stored, whether it came from a lookup or was typed in.
            order.setZielName(HtmlTextCodec.encodeAngleBrackets(nameField.getText().toString()));
            order.setZielStrasse(HtmlTextCodec.encodeAngleBrackets(streetField.getText().toString()));
            order.setZielHausnummer(HtmlTextCodec.encodeAngleBrackets(houseNumberField.getText().toString()));
            order.setZielPostleitzahl(HtmlTextCodec.encodeAngleBrackets(postalCodeField.getText().toString()));
            order.setZielStadt(HtmlTextCodec.encodeAngleBrackets(cityField.getText().toString()));
            order.setZielBundesland(HtmlTextCodec.encodeAngleBrackets(stateField.getText().toString()));
            order.setZielLand(HtmlTextCodec.encodeAngleBrackets(countryField.getText().toString()));
            order.setZielLandCode(HtmlTextCodec.encodeAngleBrackets(countryCodeField.getText().toString()));


            // The result key matches the key onCreate reads, so the caller gets back the same kind
            // of object it sent.
            Intent intent = new Intent().putExtra("auftragObject", order);

            setResult(AppCompatActivity.RESULT_OK, intent);
            finish();
        } else {
            // The activity stays open here, so the user can pick a point and save again.
            ToastHelper.show(getApplicationContext(), "Standort konnt nicht übernommen werden\n Bitte erneut versuchen", Toast.LENGTH_LONG);
        }
    }

    /**
     * Callers may call this whether or not a dialog was shown; it cancels only a dialog that is
     * still visible.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    ///
    /// DISPATCH ENDE
    ///

    /**
     * Binded die Informationen die vom Intent mitgegeben wurden an alle ID-Komponenten insofern dort verfügbar
     */
    private void populateFields() {
        // Only non-null, non-empty values replace the layout's field text, and each is decoded
        // with HtmlTextCodec.decodeLineMarkersToHtml, the counterpart of the encoding done when
        // saving.
        if (order.getZielName() != null && !order.getZielName().isEmpty())
            nameField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielName()));
        if (order.getZielStrasse() != null && !order.getZielStrasse().isEmpty())
            streetField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielStrasse()));
        if (order.getZielHausnummer() != null && !order.getZielHausnummer().isEmpty())
            houseNumberField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielHausnummer()));
        if (order.getZielPostleitzahl() != null && !order.getZielPostleitzahl().isEmpty())
            postalCodeField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielPostleitzahl()));
        if (order.getZielStadt() != null && !order.getZielStadt().isEmpty())
            cityField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielStadt()));
        if (order.getZielBundesland() != null && !order.getZielBundesland().isEmpty())
            stateField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielBundesland()));
        if (order.getZielLand() != null && !order.getZielLand().isEmpty())
            countryField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielLand()));
        if (order.getZielLandCode() != null && !order.getZielLandCode().isEmpty())
            countryCodeField.setText(HtmlTextCodec.decodeLineMarkersToHtml(order.getZielLandCode()));
    }

    /**
     * Übernimmt die Informationen, die bei erfolgreicher Abfrage eines Ortes erhalten wurden
     *
     * @param task Task mit der FetchPlaceResponse
     */
    private void onPlaceFetched(Task task) {
        // The task will contain the FetchPlaceResponse if successful.
        if (task.isSuccessful()) {
            // The task comes from placesClient.fetchPlace, so its result is cast to
            // FetchPlaceResponse; a failed task skips everything down to hideProgress.
            FetchPlaceResponse response = (FetchPlaceResponse) task.getResult();

            // The name and the full formatted address are written first; the street field keeps
            // that full address only if no component has the type "route".
            nameField.setText(response.getPlace().getName());
            streetField.setText(response.getPlace().getAddress());
            // Each component sets at most one field, the first type that matches in the order
            // route, street_number, postal_code, locality, administrative_area_level_1, country.
            // Fields with no matching component keep their earlier text. Country writes both the
            // long name and the short name, the short one into the code field.
            for (int i = 0; i < response.getPlace().getAddressComponents().asList().size(); i++) {
                if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("route")) {
                    streetField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("street_number")) {
                    houseNumberField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("postal_code")) {
                    postalCodeField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("locality")) {
                    cityField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("administrative_area_level_1")) {
                    stateField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                } else if (response.getPlace().getAddressComponents().asList().get(i).getTypes().contains("country")) {
                    countryField.setText(response.getPlace().getAddressComponents().asList().get(i).getName());
                    countryCodeField.setText(response.getPlace().getAddressComponents().asList().get(i).getShortName());
                }
            }
            // The snapshots are taken after the loop, so they hold the texts the user now sees,
            // leftovers from earlier lookups included.
            lastStreet = streetField.getText().toString();
            lastHouseNumber = houseNumberField.getText().toString();
            lastPostalCode = postalCodeField.getText().toString();
            lastCity = cityField.getText().toString();
            lastState = stateField.getText().toString();
            lastCountry = countryField.getText().toString();
            lastCountryCode = countryCodeField.getText().toString();
            // The fields list built in fetchPlace includes LAT_LNG, which is what makes this value
            // available.
            double lat = response.getPlace().getLatLng().latitude;
            double lng = response.getPlace().getLatLng().longitude;
            latLng = new LatLng(lat, lng);
            ///
            /// Visualisierung des abgefragten Standortes auf der Karte
            ///
            {
                // Clears the old marker before drawing the new one at zoom 17, centred on the
                // place.
                map.clear();
                marker = new MarkerOptions();
                marker.position(latLng);
                marker.title("Gewählter Abladeort");
                marker.draggable(false);
                map.addMarker(marker);
                map.moveCamera(CameraUpdateFactory.zoomTo(17));
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
        hideProgress();
    }

    /**
     * Fragt die Details des auf der Karte ausgewählten Ortes ab
     *
     * @param item Auf der Karte ausgewählter Ort
     */
    private void fetchPlace(PointOfInterest item) {
        // Specify the fields to return
        List<Place.Field> fields = Arrays.asList(
                Place.Field.ID,
                Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS,
                Place.Field.NAME,
                Place.Field.LAT_LNG);

        // Build a request using the fields
        FetchPlaceRequest request = FetchPlaceRequest.builder(item.placeId, fields).build();

        // Places is initialised with the decrypted key and a new client is created on every tap,
        // so the latest apiKey is always used.
        Places.initialize(getApplicationContext(), apiKey);

        placesClient = Places.createClient(getApplicationContext());


        // The progress dialog stays up until onPlaceFetched runs, which hides it on success and on
        // failure alike.
        showLocationProgress();


        // The request is asynchronous; the fields change only in the completion callback.
        placesClient.fetchPlace(request).addOnCompleteListener(this::onPlaceFetched);
    }

    private void reverseGeocode(LatLng lat)
    {
        try {
            // latLng is replaced only once the lookup found an address. When the geocoder returns
            // nothing or throws, the point, the field texts and the snapshots stay as they were.
            Geocoder myGeocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            // The lookup is synchronous and asks for at most one address, and only the first entry
            // is used.
            List<Address> addresses = myGeocoder.getFromLocation(lat.latitude,
                    lat.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                latLng = new LatLng(lat.latitude,
                        lat.longitude);
                // matches treats the house number as a regular expression over the whole feature
                // name. With feature name "12" and house number "12" the name field is cleared, so
                // a bare number is not stored as the place name. A missing value on either side
                // also clears it.
                if (addresses.get(0).getFeatureName() != null && addresses.get(0).getSubThoroughfare() != null && !addresses.get(0).getFeatureName().matches(addresses.get(0).getSubThoroughfare()))
                    nameField.setText(addresses.get(0).getFeatureName());
                else
                    nameField.setText("");
                // Each address part falls back to "" when the geocoder has no value, so no old
                // text survives a successful lookup.
                if (addresses.get(0).getThoroughfare() != null)
                    streetField.setText(addresses.get(0).getThoroughfare());
                else
                    streetField.setText("");
                if (addresses.get(0).getSubThoroughfare() != null)
                    houseNumberField.setText(addresses.get(0).getSubThoroughfare());
                else
                    houseNumberField.setText("");
                if (addresses.get(0).getPostalCode() != null)
                    postalCodeField.setText(addresses.get(0).getPostalCode());
                else
                    postalCodeField.setText("");
                if (addresses.get(0).getLocality() != null)
                    cityField.setText(addresses.get(0).getLocality());
                else
                    cityField.setText("");
                if (addresses.get(0).getAdminArea() != null)
                    stateField.setText(addresses.get(0).getAdminArea());
                else
                    stateField.setText("");
                if (addresses.get(0).getCountryName() != null)
                    countryField.setText(addresses.get(0).getCountryName());
                else
                    countryField.setText("");
                if (addresses.get(0).getCountryCode() != null)
                    countryCodeField.setText(addresses.get(0).getCountryCode());
                else
                    countryCodeField.setText("");
                // Snapshots follow the field writes so that an unchanged save goes straight
                // through returnResult.
                lastStreet = streetField.getText().toString();
                lastHouseNumber = houseNumberField.getText().toString();
                lastPostalCode = postalCodeField.getText().toString();
                lastCity = cityField.getText().toString();
                lastState = stateField.getText().toString();
                lastCountry = countryField.getText().toString();
                lastCountryCode = countryCodeField.getText().toString();
                ///
                /// Visualisierung des abgefragten Standortes auf der Karte
                ///
                {
                    map.clear();
                    marker = new MarkerOptions();
                    marker.position(latLng);

                    marker.title("Gewählter Abladeort");
                    marker.draggable(false);
                    map.addMarker(marker);
                    map.moveCamera(CameraUpdateFactory.zoomTo(17));
                    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }
        } catch (IOException e) {
            // The IOException is only printed; the fields, latLng and the marker stay as they
            // were.
            e.printStackTrace();
        }

    }

    /**
     * Übernimmt den aktuellen Standort des Nutzers
     *
     * @param location Gibt Lokation im Task mit
     */
    private void applyLocation(Location location) {

            // The map is cleared before the helper runs, so the old marker is gone even if the
            // helper finds no address.
            map.clear();
            // GeocodeHelper is built from the fix's coordinates and supplies every address text
            // written below; the name field is always emptied.
            GeocodeHelper geocoder = new GeocodeHelper(getApplicationContext(), location.getLatitude(), location.getLongitude()
            );
            nameField.setText("");
            streetField.setText(geocoder.getStreet());
            houseNumberField.setText(geocoder.getHouseNumber());
            postalCodeField.setText(geocoder.getPostalCode());
            cityField.setText(geocoder.getCity());
            stateField.setText(geocoder.getAdminArea());
            countryField.setText(geocoder.getCountryName());
            countryCodeField.setText(geocoder.getCountryCode());


        // The raw fix stands in when the geocoder found no address.
        latLng = geocoder.isFound() ? new LatLng(geocoder.getLatitude(), geocoder.getLongitude()) : new LatLng(location.getLatitude(), location.getLongitude());
        // Snapshots are taken after the helper's values are written, even when the helper found
        // nothing, so an immediate save is accepted without the dialog.
        lastStreet = streetField.getText().toString();
        lastHouseNumber = houseNumberField.getText().toString();
        lastPostalCode = postalCodeField.getText().toString();
        lastCity = cityField.getText().toString();
        lastState = stateField.getText().toString();
        lastCountry = countryField.getText().toString();
        lastCountryCode = countryCodeField.getText().toString();
        marker = new MarkerOptions();
        marker.position(latLng);
        marker.title("Ihr Standort");
        marker.draggable(false);
        // Draws the marker at latLng, the helper's point if it found one and otherwise the raw
        // fix.
        map.addMarker(marker);
        map.moveCamera(CameraUpdateFactory.zoomTo(17));
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        hideProgress();
    }

    /**
     * Used both for a failed task and for a null last location; the exception is ignored and only
     * the progress dialog is closed.
     */
    private void onLocationFailed(Exception e) {
        hideProgress();
    }

    private void onSaveClicked(View v) {
        // Saving goes straight through only when every field still equals its snapshot from the
        // last lookup; any edit opens the dialog instead. The snapshots are never null here,
        // because the button is bound only in the branch of onCreate that also fills them.
        if (lastStreet.equals(streetField.getText().toString())
                && lastHouseNumber.equals(houseNumberField.getText().toString())
                && lastPostalCode.equals(postalCodeField.getText().toString())
                && lastCity.equals(cityField.getText().toString())
                && lastState.equals(stateField.getText().toString())
                && lastCountry.equals(countryField.getText().toString())
                && lastCountryCode.equals(countryCodeField.getText().toString())) {
            returnResult();
        } else {
            showAddressChangedDialog();
        }
    }

    ///
    /// Select Dialog

    private void onAddressChosen(List addresses, DialogInterface dialog1, int i) {
        // The index i is the position clicked in the list, which matches the position in addresses
        // because showAddressChoices builds one label per address in the same order.
        applyAddress((Address) addresses.get(i));
    }

    private static void cancelAddressPicker(DialogInterface dialog1, int i) {
        dialog1.cancel();
    }

    ///
    /// Search dialog
    private void onSearchConfirmed(EditText input, DialogInterface dialog1, int i) {
        // An empty search only shows a toast; any other text goes to geocodeAddress unchanged.
        String str = input.getText().toString();
        if (str.isEmpty()) {
            ToastHelper.show(getApplicationContext(), "Bite tragen Sie eine Adresse ein.", Toast.LENGTH_LONG);
        } else {
            geocodeAddress(str);
        }
    }

    private static void cancelAddressSearch(DialogInterface dialog1, int i) {
        dialog1.cancel();
    }

    ///
    /// Address-match dialog
    private void onRetrySearch(DialogInterface dialog1, int i) {
        // Keeps the current object, not a copy, so the identity comparison below is true only when
        // a lookup assigned a new LatLng.
        LatLng previousLatLng = latLng;
        // The query is built from the edited fields in the order postal code, city, street, house
        // number, joined by single spaces. For example, "PLZ", "City", "Street" and "5" give "PLZ
        // City Street 5"; empty fields leave extra spaces.
        geocodeAddress(postalCodeField.getText().toString()
                + " " + cityField.getText().toString()
                + " " + streetField.getText().toString()
                + " " + houseNumberField.getText().toString()
        );
        // geocodeAddress returns only after the lookup. With exactly one match, applyAddress has
        // already replaced latLng and the fields, and the result is sent. With several matches
        // the choice dialog stays open; with no match or an exception nothing is sent.
        if (latLng != previousLatLng)
            returnResult();
    }

    /**
     * Choosing "Nein" only closes the dialog; nothing is saved, so the user can keep editing or
     * save again.
     */
    private static void ignoreDialog(DialogInterface dialog1, int i) {
    }

    /**
     * Shared by a single geocoder match and by a choice from showAddressChoices. It rewrites every
     * address field except the name, snapshots them and moves the marker to the address's own
     * coordinates.
     */
    private void applyAddress(Address address) {
        streetField.setText(address.getThoroughfare());
        houseNumberField.setText(address.getSubThoroughfare());
        postalCodeField.setText(address.getPostalCode());
        cityField.setText(address.getLocality());
        stateField.setText(address.getAdminArea());
        countryField.setText(address.getCountryName());
        // Unlike reverseGeocode, values are set here without null checks. A null value leaves an
        // empty field, so its snapshot holds "".
        countryCodeField.setText(address.getCountryCode());
        lastStreet = streetField.getText().toString();
        lastHouseNumber = houseNumberField.getText().toString();
        lastPostalCode = postalCodeField.getText().toString();
        lastCity = cityField.getText().toString();
        lastState = stateField.getText().toString();
        lastCountry = countryField.getText().toString();
        lastCountryCode = countryCodeField.getText().toString();
        latLng = new LatLng(address.getLatitude(), address.getLongitude());
        map.clear();
        marker = new MarkerOptions();
        marker.position(latLng);
        marker.title("Gewählter Abladeort");
        marker.draggable(false);
        map.addMarker(marker);
        map.moveCamera(CameraUpdateFactory.zoomTo(17));
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Shows a toast and stops when PermissionHelper reports that the needed permissions are
     * missing.
     */
    private void requestCurrentLocation() {
        if (PermissionHelper.hasRequiredPermissions(getApplicationContext())) {
            showLocationProgress();
            // The literal 0 is PackageManager.PERMISSION_GRANTED, so the method returns only when
            // neither fine nor coarse location is granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0)
                return;
            // Asks for the last known fix, not a fresh one. A null location goes to
            // onLocationFailed, so the progress dialog is closed on that path as well.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null)
                            applyLocation((Location) location);
                        else
                            onLocationFailed(null);
                    })
                    .addOnFailureListener(this::onLocationFailed);
        } else {
            ToastHelper.show(getApplicationContext(), "GPS Berechtigung fehlt!", Toast.LENGTH_LONG);
        }
    }

    /**
     * Called only from the branch of onCreate that also fills the snapshots, which onSaveClicked
     * relies on.
     */
    private void bindSaveButton() {
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Used by geocodeAddress only when it gets more than one match.
     */
    private void showAddressChoices(List addresses) {
        List addressLines = new ArrayList();
        // Each label joins the non-null postal code, locality, street and house number with
        // spaces, then trims. With no postal code and locality "A", the label " A" becomes "A".
        for (int i = 0; i < addresses.size(); ++i) {
            StringBuilder address_buffer = new StringBuilder();
            if (((Address) addresses.get(i)).getPostalCode() != null) {
                address_buffer.append(((Address) addresses.get(i)).getPostalCode());
            }
            if (((Address) addresses.get(i)).getLocality() != null) {
                address_buffer.append(" ").append(((Address) addresses.get(i)).getLocality());
            }
            if (((Address) addresses.get(i)).getThoroughfare() != null) {
                address_buffer.append(" ").append(((Address) addresses.get(i)).getThoroughfare());
            }
            if (((Address) addresses.get(i)).getSubThoroughfare() != null) {
                address_buffer.append(" ").append(((Address) addresses.get(i)).getSubThoroughfare());
            }
            addressLines.add(address_buffer.toString().trim());
        }

        // toArray fills the presized array, so the items keep the same order as addresses.
        CharSequence[] items = new CharSequence[addressLines.size()];
        items = (CharSequence[]) addressLines.toArray(items);

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogTheme3));
        builder.setTitle("Gefundene Einträge");
        // Tapping an item applies that address; the list dialog closes on its own after a choice.
        builder.setItems(items, (dialog, i) -> onAddressChosen(addresses, dialog, i));
        builder.setNegativeButton("Abbruch", (dialog, i) -> cancelAddressPicker(dialog, i));
        builder.show();
    }

    /**
     * Builds the search dialog by hand so that a plain EditText can sit inside it.
     */
    private void showAddressSearch() {
        EditText input = new EditText(this);

        ViewGroup.MarginLayoutParams lp_input = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // setMargins takes pixels, so these 16-pixel side margins look smaller on dense screens.
        lp_input.setMargins(16, 0, 16, 0);
        input.setLayoutParams(lp_input);
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogTheme3)).create();

        dialog.setTitle("Adresse suchen");

        dialog.setMessage("Bitte tragen Sie eine Adresse ein");
        dialog.setCancelable(true);

        dialog.setView(input);

        // The entered text is read only when the button is pressed, so whatever is typed at that
        // moment is searched.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen", (dialog1, i) -> onSearchConfirmed(input, dialog1, i));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialog1, i) -> cancelAddressSearch(dialog1, i));
        dialog.show();
    }

    /**
     * Reached from onSaveClicked when any field differs from its snapshot.
     */
    private void showAddressChangedDialog() {
        AlertDialog thedialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogTheme3)).create();

        thedialog.setTitle("Daten wurden geändert?");

        thedialog.setMessage("Möglicherweise stimmen die Koordinaten nicht mit den Angaben überein. Möchten Sie die Koordinaten erneut suchen?");


        // "Suchen" re-geocodes the edited fields and saves only if that lookup moved latLng.
        thedialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen", this::onRetrySearch);
        thedialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Nein", Activity_Disposition_Zielort_Erfassung::ignoreDialog);
        thedialog.show();
    }

    /**
     * Zeigt den Ladenbildschirm um eine längere Verzögerung (um Feedback zu geben)
     */
    private void showLocationProgress() {
        // Each call creates a new indeterminate dialog and keeps only the newest in
        // progressDialog, which hideProgress then closes.
        progressDialog = ProgressDialog.show(this, "", "Standort wird abgefragt ...", true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // Stored coordinates are used only when both strings are longer than five characters;
        // otherwise the map opens at a fixed overview point.
        if (order.getZielLat().length() > 5 && order.getZielLong().length() > 5) {
            map.moveCamera(CameraUpdateFactory.zoomTo(17));
            // The stored strings are parsed back into doubles, so returning without changes keeps
            // the incoming destination.
            latLng = new LatLng(Double.parseDouble(order.getZielLat()), Double.parseDouble(order.getZielLong()));
            marker = new MarkerOptions();
            marker.position(latLng);
            marker.title("Aktueller Zielort");
            marker.draggable(false);
            map.addMarker(marker);
            map.moveCamera(CameraUpdateFactory.zoomTo(17));
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            // No latLng is set on this path, so saving needs a lookup first.
            map.moveCamera(CameraUpdateFactory.zoomTo(5));
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(51.471902, 10.783982)));
        }

        // Both tap handlers are registered only after map is set, because the handlers they call
        // draw on it.
        map.setOnPoiClickListener(this::fetchPlace);

        // A tap on an empty map spot reverse geocodes that point; a tap on a point of interest
        // goes to the POI listener instead.
        map.setOnMapClickListener(this::reverseGeocode);
    }

    public void geocodeAddress(String str) {

        // Uses the activity as context and the geocoder's default locale.
        Geocoder coder = new Geocoder(this);
        List<Address> addresses;

        try {
            // Asks for at most five matches; the call blocks until the geocoder answers.
            addresses = coder.getFromLocationName(str, 5);// Here 5 represent max location result to returned, by documents it recommended 5 to 10
            // Exactly one match is applied at once, several open the choice list, and no match
            // changes nothing and gives no message.
            if (addresses.size() == 1)
                applyAddress(addresses.get(0));
            else if (addresses.size() > 1)
                showAddressChoices(addresses);
        } catch (Exception ex) {// catch network related error and exceteded query error
            // Every exception, network errors included, is only logged under logTag, so a failed
            // search leaves the fields and latLng unchanged.
            Logger2.log(logTag, ex.toString());
        }
    }

    /*
     * [M]
     * onCreate
     * Ausführung bei einem Neustart oder Start der Activity
     * PARAMETER
     * savedInstanceState: Bundle zu einem Bundle welches angeworfen wurde
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getApplicationContext().getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
        storage = new RsaKeyHelper(getApplicationContext());
        setContentView(R.layout.activity_disposition_zielort_erfassung);

        // The Job arrives under the same key returnResult uses to send it back.
        order = (Job) getIntent().getSerializableExtra("auftragObject");

        settings = UserRecord.loadCurrent(getApplicationContext());

        // The same decrypted key later initialises Places in fetchPlace.
        apiKey = settings.getDecryptedKey();

        nameField = findViewById(R.id.adort_erfassung_name_box);
        streetField = findViewById(R.id.adort_erfassung_strasse_box);
        houseNumberField = findViewById(R.id.adort_erfassung_strasse_nr_box);
        postalCodeField = findViewById(R.id.adort_erfassung_postleitzahl_box);
        cityField = findViewById(R.id.adort_erfassung_stadt_box);
        stateField = findViewById(R.id.adort_erfassung_bundesland_box);
        countryField = findViewById(R.id.adort_erfassung_land_box);
        countryCodeField = findViewById(R.id.adort_erfassung_landcode_box);
        saveButton = findViewById(R.id.adort_erfassung_button_uebernehmen);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.entladeort_erfassung_map);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Zielort Erfassung");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // With an empty key the map is never requested and the save button stays unbound, so the
        // screen only shows the toast.
        if(!apiKey.isEmpty()) {
            Objects.requireNonNull(mapFragment)
                    .getMapAsync(this);

            bindSaveButton();
            populateFields();
            // The first snapshots are the values from populateFields, so saving an unchanged
            // incoming destination skips the dialog.
            lastStreet = streetField.getText().toString();
            lastHouseNumber = houseNumberField.getText().toString();
            lastPostalCode = postalCodeField.getText().toString();
            lastCity = cityField.getText().toString();
            lastState = stateField.getText().toString();
            lastCountry = countryField.getText().toString();
            lastCountryCode = countryCodeField.getText().toString();
        }else
            ToastHelper.show(getApplicationContext(), "Es ist ein fehler aufgetreten, bitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the values onOptionsItemSelected checks to open the search or ask
        // for the location.
        menu.add(0, 0, 0, "Adresse suchen")
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search_white_24dp, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(1, 1, 0, "Standort abfragen")
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_my_location_white_24dp, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        try {
            // locationReceiver is nulled after unregistering so that a second call skips it.
            if (locationReceiver != null) {
                unregisterReceiver(locationReceiver);
                locationReceiver = null;
            }
        } catch (IllegalArgumentException e) {

            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the error is logged and teardown goes on.
            Logger2.error("DISPO_EORT_ERFASSUNG", e.toString(), e);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Id 0 opens the search dialog, id 1 asks for the current location, and the home arrow
        // behaves like the back button.
        if (itemId == 0) {
            showAddressSearch();
        } else if (itemId == 1) {
            requestCurrentLocation();
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // The superclass result is returned for every item, the handled ones included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A receiver left from an earlier start is unregistered first, so each start leaves at
        // most one receiver registered.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
        // Only broadcasts with this action reach the receiver.
        receiverFilter = new IntentFilter(IntentFilterKeys.transportTargetFilter);
        locationReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A broadcast counts as a location only when it carries "Latitude";
                        // anything else shows the failure toast and changes nothing.
                        if (intent.hasExtra("Latitude")) {

                            receivedIntent = intent;
                            //
                            // Text
                            {
                                // Clears the map and the name, then fills the address fields from
                                // string extras; a missing extra leaves its field empty.
                                map.clear();

                                nameField.setText("");
                                streetField.setText(intent.getStringExtra("Str"));
                                houseNumberField.setText(intent.getStringExtra("StrNr"));
                                postalCodeField.setText(intent.getStringExtra("Plz"));
                                cityField.setText(intent.getStringExtra("Ort"));
                                stateField.setText(intent.getStringExtra("BLand"));
                                countryField.setText(intent.getStringExtra("Land"));
                                countryCodeField.setText(intent.getStringExtra("LandCode"));
                                // Snapshots follow the broadcast texts so that an unchanged save
                                // goes straight to returnResult.
                                lastStreet = streetField.getText().toString();
                                lastHouseNumber = houseNumberField.getText().toString();
                                lastPostalCode = postalCodeField.getText().toString();
                                lastCity = cityField.getText().toString();
                                lastState = stateField.getText().toString();
                                lastCountry = countryField.getText().toString();
                                lastCountryCode = countryCodeField.getText().toString();
                                //
                                // Karte
                                //

                                latLng = new LatLng(intent.getDoubleExtra("Latitude", 0), intent.getDoubleExtra("Longitude", 0));
                                marker = new MarkerOptions();
                                marker.position(latLng);
                                marker.title("Ihr Standort");
                                marker.draggable(false);
                                // Missing coordinate extras default to 0; the marker and camera
                                // use latLng exactly as built.
                                map.addMarker(marker);
                                //Positioniert die Karte auf den ausgesuchten Standort

                                map.moveCamera(CameraUpdateFactory.zoomTo(17));
                                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                                // Closes a progress dialog that a location request may have
                                // opened.
                                hideProgress();
                            }
                        } else {
                            // The message only tells the user that the location could not be read
                            // and asks them to try again.
                            ToastHelper.show(getApplicationContext(), "Standort konnte nicht abgefragt werden\nBitte erneut versuchen", Toast.LENGTH_LONG);
                        }
                    }
                };

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app (core 1.6.0 has
        // no ContextCompat.registerReceiver).
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 an export flag must be passed; older versions use the two-argument call.
            registerReceiver(locationReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locationReceiver, receiverFilter);
        }
    }
}
