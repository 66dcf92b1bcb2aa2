package testsupport;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder in tests (@Config(shadows = TestGeocoder.class)): every lookup, by position
 * or by name, finds the addresses given to answer(). Robolectric's own shadow keeps its answer per
 * Geocoder object, which a test can't reach when the app makes its own.
 */
@Implements(Geocoder.class)
public class TestGeocoder {

    private static List<Address> addresses = new ArrayList<>();

    public static void answer(Address... found) {
        addresses = Arrays.asList(found);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses = new ArrayList<>();
    }
}
