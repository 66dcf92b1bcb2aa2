// Stand-in for Google Play services' fused location (needs the Google Play services app, which this host lacks): a request for fixes, kept as Android's own LocationRequest (whose qualities have the same numbers as these priorities) and the provider that serves it.
package com.google.android.gms.location;

import android.location.LocationManager;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    final android.location.LocationRequest request;
    final String provider;

    private LocationRequest(android.location.LocationRequest request, String provider) {
        this.request = request;
        this.provider = provider;
    }

    public static final class Builder {
        private final android.location.LocationRequest.Builder builder;
        private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

        public Builder(long intervalMillis) {
            builder = new android.location.LocationRequest.Builder(intervalMillis);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            builder.setQuality(priority);
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            builder.setIntervalMillis(intervalMillis);
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            builder.setMinUpdateIntervalMillis(minUpdateIntervalMillis);
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            builder.setMaxUpdateDelayMillis(maxUpdateDelayMillis);
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(builder.build(), priority == PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        }
    }
}
