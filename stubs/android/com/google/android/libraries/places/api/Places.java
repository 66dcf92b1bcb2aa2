// Stand-in for the Google Places SDK (com.google.android.libraries.places, which no registry here serves): set up with an API key, it makes the clients that look places up.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalStateException("Places must be initialized with an API key first");
        return new PlacesClient(context.getApplicationContext());
    }
}
