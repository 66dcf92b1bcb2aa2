package location;

import android.content.Context;
import android.content.Intent;

import de.zendalix.ade.Service.ServiceLocationUpdates;

/**
 * Starts and stops the GPS tracking of an active driver: ServiceLocationUpdates with "run" true
 * or false.
 */
public abstract class LocationTracker {

    public static void start(Context context) {
        context.startService(new Intent(context, ServiceLocationUpdates.class).putExtra("run", true));
    }

    public static void stop(Context context) {
        context.startService(new Intent(context, ServiceLocationUpdates.class).putExtra("run", false));
    }
}
