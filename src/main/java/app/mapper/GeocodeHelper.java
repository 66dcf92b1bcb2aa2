/*
 * Reverse-geocodes one coordinate pair into a postal address, once, inside the constructor, and
 * then hands out its parts through getters. The lookup runs only when NetworkUtils reports the
 * device online, and it keeps the first result, if there is one. Every getter falls back to "" or
 * 0.0 when no address was found or the field is missing, so callers need no null checks.
 * getFormattedAddress builds on four of those getters.
 */
package app.mapper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.network.NetworkUtils;

import logging.Logger2;

/*

 Klasse um einen Koordinatenpunkt in Adresse umzuwandeln

 Die Klasse wird über latitude, longitude erzeugt und dann werden die jeweiligen
 Daten wie PLZ, Stadt, Strasse etc abgefragt.

 */

public class GeocodeHelper {

    /**
     * Null until a lookup returns at least one result; every getter checks it before use.
     */
    private Address address;
    /**
     * Becomes true only together with address being set.
     */
    private boolean found = false;

    /**
     * Geocoder.getFromLocation is synchronous, so the constructor can block the calling thread
     * until the lookup answers. Both I/O failures and invalid arguments are caught, which leaves
     * found false.
     */
    public GeocodeHelper(Context context, double latitude, double longitude) {
        try {
            if (NetworkUtils.isOnline(context)) {
                Geocoder coder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one result, which is why only index 0 is ever read.
                List<Address> addressList = coder.getFromLocation(latitude, longitude, 1);
                if (addressList != null && addressList.size() > 0 ) {
                    address = addressList.get(0);
                    found = true;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // "grpc failed" errors are not logged
            if(!e.toString().contains("grpc failed")) {
                Logger2.logWarning("GeoCodeHelper", e.toString());
            }
        }
    }

    /**
     * Returns the latitude of the matched address, which can differ from the requested one, or 0.0
     * when nothing was found.
     */
    public double getLatitude() {
        if (address != null) {
            return address.getLatitude();
        }
        return 0.0;
    }

    public boolean isFound() {
        return found;
    }

    public String getCity() {
        if ((address != null) && (address.getLocality() != null)) {
            return address.getLocality();
        }
        return "";
    }

    public String getCountryName() {
        if ((address != null) && (address.getCountryName() != null)) {
            return address.getCountryName();
        }
        return "";
    }

    public String getCountryCode() {
        if ((address != null) && (address.getCountryCode() != null)) {
            return address.getCountryCode();
        }
        return "";
    }

    public String getPostalCode() {
        if ((address != null) && (address.getPostalCode() != null)) {
            return address.getPostalCode();
        }
        return "";
    }

    public String getAdminArea() {
        if ((address != null) && (address.getAdminArea() != null)) {
            return address.getAdminArea();
        }
        return "";
    }

    /**
     * The thoroughfare holds only the street name; the house number comes separately from
     * getHouseNumber.
     */
    public String getStreet() {
        if ((address != null) && (address.getThoroughfare() != null)) {
            return address.getThoroughfare();
        }
        return "";
    }

    public String getHouseNumber() {
        if ((address != null) && (address.getSubThoroughfare() != null)) {
            return address.getSubThoroughfare();
        }
        return "";
    }

    public double getLongitude() {
        if (address != null) {
            return address.getLongitude();
        }
        return 0.0;
    }

    /**
     * Example: "10115", "Berlin", "Hauptstr", "5" give "10115 Berlin Hauptstr 5". A missing city
     * leaves a double space inside ("10115  Hauptstr 5"), because trim only removes spaces at the
     * ends.
     */
    public String getFormattedAddress() {
        return (getPostalCode() + " " + getCity() + " " + getStreet() + " " + getHouseNumber()).trim();
    }
}
