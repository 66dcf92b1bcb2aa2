// Stand-in for the Google Places SDK (com.google.android.libraries.places, which no registry here serves): looks a place id up with Android's Geocoder (a place id here is a name or an address the Geocoder finds) and answers with the fields asked for.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> result = new TaskCompletionSource<>();
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(request.getPlaceId(), 1);
            if (found == null || found.isEmpty()) throw new IOException("Place not found: " + request.getPlaceId());
            result.setResult(FetchPlaceResponse.newInstance(toPlace(found.get(0), request.getPlaceFields())));
        } catch (IOException | IllegalArgumentException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    private static Place toPlace(Address address, List<Place.Field> fields) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) lines.append(", ");
            lines.append(address.getAddressLine(i));
        }
        List<AddressComponent> components = new ArrayList<>();
        addComponent(components, address.getSubThoroughfare(), null, "street_number");
        addComponent(components, address.getThoroughfare(), null, "route");
        addComponent(components, address.getPostalCode(), null, "postal_code");
        addComponent(components, address.getLocality(), null, "locality");
        addComponent(components, address.getAdminArea(), null, "administrative_area_level_1");
        addComponent(components, address.getCountryName(), address.getCountryCode(), "country");
        return new Place(
                fields.contains(Place.Field.NAME) ? address.getFeatureName() : null,
                fields.contains(Place.Field.ADDRESS) ? lines.toString() : null,
                fields.contains(Place.Field.ADDRESS_COMPONENTS) ? new AddressComponents(components) : null,
                fields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null);
    }

    private static void addComponent(List<AddressComponent> components, String name, String shortName, String type) {
        if (name != null) components.add(new AddressComponent(name, shortName != null ? shortName : name, type));
    }
}
