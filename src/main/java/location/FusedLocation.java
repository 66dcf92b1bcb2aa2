package location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

/**
 * The fused location client for one-off position queries (last known location).
 */
public abstract class FusedLocation {

    public static FusedLocationProviderClient getInstance(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
