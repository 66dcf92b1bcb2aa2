/*
 * Shows the recorded damages of one vehicle, newest first. onCreate wires the list view to a
 * DamageAdapter that shares the damages list, then loadDamages asks DamageListLoader for the
 * vehicle named by the intent extra "fahrzeugId". The callback converts each JSON entry into a
 * Damage, appends it to damages and posts updateList to the UI thread. updateList toggles the
 * empty message, sorts the list and refreshes the adapter. getView fills one row per damage and
 * hides the note and completion fields when they have no value.
 */
package de.zendalix.ade.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.R;

import entity.Damage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

import app.sync2.DamageListLoader;

import app.callback.DamageListCallback;

import logging.Logger2;

public class Activity_FuhrparkSchaden extends AppCompatActivity {
    ListView listView;
    TextView emptyText;
    ProgressBar progressBar;
    /**
     * Shared with DamageAdapter: the loader callback fills it, updateList sorts it, and getView
     * reads it by position.
     */
    ArrayList<Damage> damages = new ArrayList<Damage>();
    ArrayAdapter adapter = null;
    /**
     * Parses the server's date strings in the pattern yyyy-MM-dd; displayDateFormat writes the
     * same date back as day.month.year for the rows.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd'.'MM'.'yyyy");

    private void loadDamages() {

        DamageListLoader damageList = new DamageListLoader();
        damageList.setVehicleId(getIntent().getStringExtra("fahrzeugId"));
        // Both callback branches end in runOnUiThread, so the views are only touched on the UI
        // thread, whatever thread the loader calls back on.
        damageList.loadDamageList(getApplicationContext(), new DamageListCallback() {
            @Override
            public void onFailure() {
                // On failure the list is left unchanged, so if nothing was loaded the empty
                // message is shown.
                runOnUiThread(() -> updateList());
            }

            @Override
            public void onSuccess(JSONArray jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry has its own try, so a missing key or an unparsable date drops
                    // only that entry; the others are still added.
                    try {
                        Damage damage = new Damage();

                        if (!jsonArray.getJSONObject(i).getString("angelegtdatum").isEmpty()) {
                            damage.setCreatedDate(isoDateFormat.parse(jsonArray.getJSONObject(i).getString("angelegtdatum")));
                        } else {
                            // A missing creation date becomes the epoch (time 0), the oldest
                            // possible value, so such damages sort to the end of the newest-first
                            // list.
                            damage.setCreatedDate(new Date(0));
                        }
                        damage.setCreatedBy(jsonArray.getJSONObject(i).getString("angelegtvon"));
                        damage.setType(jsonArray.getJSONObject(i).getString("art"));
                        damage.setDescription(jsonArray.getJSONObject(i).getString("schaden"));
                        damage.setMileage(jsonArray.getJSONObject(i).getString("kmstand"));
                        // The completion date stays null when the field is empty; getView uses
                        // that null to hide the completion fields.
                        if (!jsonArray.getJSONObject(i).getString("erledigtdatum").isEmpty()) {
                            damage.setCompletedDate(isoDateFormat.parse(jsonArray.getJSONObject(i).getString("erledigtdatum")));
                        }
                        damage.setCompletedBy(jsonArray.getJSONObject(i).getString("erledigtvon"));
                        damage.setNote(jsonArray.getJSONObject(i).getString("text"));

                        damages.add(damage);
                    } catch (JSONException | ParseException ex) {
                        Logger2.logError("Activity_FuhrparkSchaden", ex.toString(), ex);
                    }
                }

                runOnUiThread(() -> updateList());
            }
        });


    }

    /**
     * Sorts descending by creation date: right is compared to left, so if left was created later
     * the result is negative and left comes first.
     */
    private static int compareByDate(Damage left, Damage right) {
        return right.getCreatedDate().compareTo(left.getCreatedDate());
    }

    /**
     * Runs on the UI thread after every load, whether it succeeded or failed.
     */
    private void updateList() {
        if (!damages.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setText("Kein Schaden angelegt");
            emptyText.setVisibility(View.VISIBLE);
        }

        // Sorting in place also reorders the adapter, because DamageAdapter was given this same
        // list. notifyDataSetChanged then redraws the rows with the new count.
        Collections.sort(damages, (left, right) -> compareByDate(left, right));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fuhrpark_schaden);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Schadens\u00fcbersicht");

        emptyText = findViewById(R.id.fehlermeldungFuhrparkSchaden);

        listView = findViewById(R.id.fuhrparkschadenListView);
        progressBar = findViewById(R.id.progressBar);
        // Hidden right away; this screen does not show loading progress.
        progressBar.setVisibility(View.GONE);

        adapter = new DamageAdapter(getApplicationContext());
        listView.setAdapter(adapter);

        loadDamages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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

    /**
     * Renders from the activity's damages list, which it also receives as its backing list, so the
     * item count follows that list.
     */
    private class DamageAdapter extends ArrayAdapter<Damage> {

        public DamageAdapter(Context context) {
            super(context, R.layout.damage_item, damages);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DamageViewHolder holder = null;
            Damage damage = damages.get(position);

            // Only a new row inflates the layout and looks up its views; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {

                convertView = getLayoutInflater().inflate(R.layout.damage_item, parent, false);

                holder = new DamageViewHolder();

                holder.createdDate = convertView.findViewById(R.id.damage_createdDate);
                holder.createdBy = convertView.findViewById(R.id.damage_createdBy);
                holder.type = convertView.findViewById(R.id.damage_type);
                holder.description = convertView.findViewById(R.id.damage_description);
                holder.mileage = convertView.findViewById(R.id.damage_mileage);
                holder.noteLabel = convertView.findViewById(R.id.damage_noteLabel);
                holder.noteText = convertView.findViewById(R.id.damage_noteText);
                holder.completedLabel = convertView.findViewById(R.id.damage_completedLabel);
                holder.completedDate = convertView.findViewById(R.id.damage_completedDate);
                holder.completedBy = convertView.findViewById(R.id.damage_completedBy);

                convertView.setTag(holder);
            } else {
                holder = (DamageViewHolder) convertView.getTag();
            }

            holder.createdDate.setText(displayDateFormat.format(damage.getCreatedDate()));
            holder.createdBy.setText(damage.getCreatedBy());
            holder.type.setText(damage.getType());
            holder.description.setText(damage.getDescription());
            holder.mileage.setText(damage.getMileage());

            // An empty note hides both its label and its text; getNote must return non-null here.
            if (damage.getNote().isEmpty()) {
                holder.noteLabel.setVisibility(View.GONE);
                holder.noteText.setVisibility(View.GONE);
            } else {
                // recycled rows may have been hidden before
                holder.noteLabel.setVisibility(View.VISIBLE);
                holder.noteText.setVisibility(View.VISIBLE);
            }
            holder.noteText.setText(damage.getNote());

            // Each branch sets the visibility of all three completion views, so a recycled row
            // never keeps another damage's state.
            if (damage.getCompletedDate() != null) {
                holder.completedDate.setText(displayDateFormat.format(damage.getCompletedDate()));
                holder.completedBy.setText(damage.getCompletedBy());
                holder.completedLabel.setVisibility(View.VISIBLE);
                holder.completedDate.setVisibility(View.VISIBLE);
                holder.completedBy.setVisibility(View.VISIBLE);
            } else {
                holder.completedLabel.setVisibility(View.GONE);
                holder.completedDate.setVisibility(View.GONE);
                holder.completedBy.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Caches one row's views so that findViewById runs only once per inflated row.
     */
    static class DamageViewHolder {
        TextView createdDate;
        TextView createdBy;
        TextView type;
        TextView description;
        TextView mileage;
        TextView noteLabel;
        TextView noteText;
        TextView completedLabel;
        TextView completedDate;
        TextView completedBy;
    }
}
