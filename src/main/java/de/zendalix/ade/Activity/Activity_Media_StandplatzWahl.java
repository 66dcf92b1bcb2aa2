/*
 * Shows a searchable list of spot records fetched by SpotLoader and returns the chosen record's
 * renr to the calling activity. onCreate binds the adapter to an empty list and starts the load.
 * On success the callback, moved onto the UI thread, decodes the Base64 JSON payload into SpotItem
 * objects, sorts them, copies them into allSpots and only then enables item clicks. Two lists are
 * shared: spots backs the visible rows and is replaced by each filter result, while allSpots keeps
 * the full sorted set that every search scans. Searching runs on submit only, and closing the
 * search view brings back the full list.
 */
package de.zendalix.ade.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.example.loadinganimation.LoadingAnimation;

import de.zendalix.ade.R;

import model.SpotItem;

import network.SpotLoader;

import callback.ResultCallback;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Media_StandplatzWahl extends AppCompatActivity {
    TextView emptyText;
    ListView listView;
    ProgressBar progressBar;
    LoadingAnimation loadingAnimation;
    SearchView searchView;

    /**
     * Backs the visible rows; getView and onItemClick index into it, so after a filter a position
     * refers to the filtered list, not the full one.
     */
    ArrayList spots = new ArrayList();
    /**
     * Full sorted result of the load, filled in sortSpots; filtering reads from it and never
     * writes to it.
     */
    ArrayList allSpots = new ArrayList();
    ArrayAdapter adapter = null;

    private void loadSpots(JSONObject response) {
        SpotItem spot;

        try {
            // The "data" field is Base64 text holding a JSON array of objects, each of which must
            // carry renr, fahrzeug, kennzeichen and stellplatzname, or getString throws and the
            // catch below ends the loop.
            JSONArray pairs = new JSONArray(new String(Base64.decode(response.getString("data"), Base64.DEFAULT)));

            for (int i = 0; i < pairs.length(); i++) {
                spot = new SpotItem();
                spot.setRenr(pairs.getJSONObject(i).getString("renr"));
                spot.setVehicle(pairs.getJSONObject(i).getString("fahrzeug"));
                spot.setPlate(pairs.getJSONObject(i).getString("kennzeichen"));
                spot.setSpotName(pairs.getJSONObject(i).getString("stellplatzname"));
                spots.add(spot);
            }

            // With an empty array the message replaces the list and allSpots stays empty, which
            // onSearchClose checks before refiltering.
            if (spots.size() > 0) {
                emptyText.setVisibility(View.GONE);
                // Sorting comes before notifyDataSetChanged so the first drawn order is already
                // the renr order; sortSpots also copies the sorted items into allSpots.
                sortSpots();
                adapter.notifyDataSetChanged();
            } else {
                emptyText.setText("Der Standplatz ist leer");
                emptyText.setVisibility(View.VISIBLE);
            }
            loadingAnimation.setVisibility(View.GONE);
        } catch (JSONException e) {
            Logger2.error("AcivityMediaStandplatzWahl", e.toString());
        }
    }

    private void onSearchClick(View view) {
        getSupportActionBar().setTitle("");
    }

    private boolean onSearchClose() {
        getSupportActionBar().setTitle("Bitte Rechnung auswählen");
        // An empty string takes the else branch of performFiltering and puts all of allSpots back
        // on screen; returning false lets the SearchView do its default close.
        if (!allSpots.isEmpty())
            adapter.getFilter().filter("");
        return false;
    }

    // Orders by the renr's characters 6-8 first, then by its first five characters
    private static int compareByRenr(SpotItem spot1, SpotItem spot2) {
        // The two slices are joined into a key and compared as text: for renr "12345/24" the key
        // is "2412345", so a renr ending in 23 sorts before one ending in 24 whatever its first
        // five characters. Every renr needs at least 8 characters, or substring throws.
        return (spot1.getRenr().substring(6, 8) + spot1.getRenr().substring(0, 5)).compareTo(spot2.getRenr().substring(6, 8) + spot2.getRenr().substring(0, 5));
    }

    private void sortSpots() {
        Collections.sort(spots, (Comparator<SpotItem>) (spot1, spot2) -> compareByRenr(spot1, spot2));
        // addAll appends to allSpots; loadSpots calls this once per load, after spots has been
        // filled.
        allSpots.addAll(spots);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // Hands the renr back under the extra key "renr" and closes the screen; position indexes
        // spots, so it matches the row as currently filtered.
        setResult(RESULT_OK, new Intent().putExtra("renr", ((SpotItem) spots.get(position)).getRenr()));
        finish();
    }

    private class SpotAdapter extends ArrayAdapter {
        public SpotAdapter(Context context) {
            super(context, R.layout.activity_list_media_standplatzwahl_spot, spots);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();

                    // A non-empty constraint keeps each item of allSpots whose renr, vehicle or
                    // plate starts with it, compared in upper case, e.g. "ab" matches plate
                    // "AB-123" but not "XAB-1".
                    if (constraint != null && constraint.toString().length() > 0) {
                        int count = allSpots.size();
                        final ArrayList foundSpots = new ArrayList();
                        SpotItem spot;

                        for (int i = 0; i < count; i++) {
                            spot = (SpotItem) allSpots.get(i);

                            if (spot.getRenr().toUpperCase().startsWith(constraint.toString().toUpperCase()) ||
                                    spot.getVehicle().toUpperCase().startsWith(constraint.toString().toUpperCase()) ||
                                    spot.getPlate().toUpperCase().startsWith(constraint.toString().toUpperCase())) {
                                foundSpots.add(spot);
                            }
                        }

                        filterResults.values = foundSpots;
                        filterResults.count = foundSpots.size();
                    } else {
                        // A null or empty constraint returns allSpots itself, so the list shows
                        // the full sorted set again.
                        synchronized (this) {
                            filterResults.values = allSpots;
                            filterResults.count = allSpots.size();
                        }
                    }

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // spots now points to the result list, which getView and onItemClick read; the
                    // adapter's own list is then emptied and refilled with the same items so
                    // getCount matches the new size.
                    spots = (ArrayList) results.values;
                    notifyDataSetChanged();
                    clear();

                    int spotsCount = spots.size();

                    for (int i = 0; i < spotsCount; i++)
                        add((SpotItem) spots.get(i));

                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpotViewHolder holder;
            // Rows are read from the spots field rather than through getItem.
            SpotItem item = (SpotItem) spots.get(position);

            // A recycled row reuses the holder stored as its tag, skipping the inflate and four
            // lookups; all four texts are set again below so nothing from the row's earlier item
            // remains.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_list_media_standplatzwahl_spot, parent, false);

                holder = new SpotViewHolder();
                holder.renrView = convertView.findViewById(R.id.activityListMediaWzGKontrollRenr);
                holder.vehicleView = convertView.findViewById(R.id.activityListMediaWzGKontrollFahrzeug);
                holder.plateView = convertView.findViewById(R.id.activityListMediaWzGKontrollKennzeichen);
                holder.spotNameView = convertView.findViewById(R.id.activityListMediaWzGKontrollStellplatzname);

                convertView.setTag(holder);
            } else {
                holder = (SpotViewHolder) convertView.getTag();
            }

            holder.renrView.setText(item.getRenr());
            holder.vehicleView.setText(item.getVehicle());
            holder.plateView.setText(item.getPlate());
            holder.spotNameView.setText(item.getSpotName());

            return convertView;
        }
    }

    static class SpotViewHolder {
        TextView renrView;
        TextView vehicleView;
        TextView plateView;
        TextView spotNameView;
    }

    private void bindItemClick() {
        // Bound only after the first successful load, so taps before then do nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_media_standplatzwahl);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bitte Rechnung auswählen");

        emptyText = findViewById(R.id.activityListMediaWzGStandplatzEmptyText);
        listView = findViewById(R.id.activityListMediaWzGStandplatzListView);
        progressBar = findViewById(R.id.activityListMediaWzGStandplatzProgressBar);
        progressBar.setVisibility(View.GONE);
        loadingAnimation = findViewById(R.id.loadingAnimationView);
        loadingAnimation.setTextMsg("Daten werden geladen");

        // The adapter is set on the empty spots list before loading starts; loadSpots fills that
        // same list and then calls notifyDataSetChanged.
        adapter = new SpotAdapter(getApplicationContext());
        listView.setAdapter(adapter);

        new SpotLoader(getApplicationContext()).load(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // Views may only be changed on the UI thread, so the result is handed over through
                // runOnUiThread.
                runOnUiThread(() -> handleSpots(result));
            }

            @Override
            public void onError(String method) {
                // On error only the method string is logged; the loading animation stays shown and
                // clicks stay unbound.
                Logger2.error("AcivityMediaStandplatzWahl", method);
            }

            private void handleSpots(JSONObject _result) {
                loadSpots(_result);
                bindItemClick();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_list_media_standplatzwahl_menu, menu);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs on submit only; onQueryTextChange returns false, so typing alone
                // leaves the list as it is.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Opening the search clears the title; closing it restores the title in onSearchClose.
        searchView.setOnSearchClickListener(view -> onSearchClick(view));
        searchView.setOnCloseListener(() -> onSearchClose());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
