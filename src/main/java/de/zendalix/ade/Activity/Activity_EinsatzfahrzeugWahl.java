/*
 * An Android screen that lets the user pick one stored vehicle and hands the choice back to the
 * screen that started it. On creation it attaches an inner list adapter, loads every VehicleRecord
 * from VehicleRepository into a shared list, sorts that list by name and then wires the tap
 * handler. The adapter and the tap handler both index the same shared list, so a row position
 * always maps to the same record. Tapping a row puts the vehicle id and a display name into the
 * result intent and closes the screen.
 */
package de.zendalix.ade.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dao.VehicleRepository;

import de.zendalix.ade.R;

import app.model.VehicleRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

/**
 * Result contract: on a tap it returns RESULT_OK with the String extras "EinsatzfahrzeugName" and
 * "EinsatzfahrzeugId". Leaving through the up arrow sets no result here.
 */
public class Activity_EinsatzfahrzeugWahl extends AppCompatActivity {

    ListView listView;
    TextView emptyView;
    ProgressBar progressBar;

    /**
     * This list is passed to the ArrayAdapter constructor, so the adapter counts and draws exactly
     * these records in this order.
     */
    ArrayList vehicles = new ArrayList();
    /**
     * Holds the repository result and is replaced on each load.
     */
    List entities = new ArrayList();
    ArrayAdapter adapter = null;

    /**
     * Rebuilds the shared list from the repository. Both lists are cleared first. If the load
     * throws, the exception is only logged, the screen shows an empty list, and the empty view
     * keeps whatever visibility it had before.
     */
    private void loadVehicles() {
        try {
            entities.clear();
            vehicles.clear();
            // The two checked exceptions caught below can only come from this load, before any
            // record is copied.
            entities = (new VehicleRepository(getApplicationContext())).loadAll();
            // Every record becomes a VehicleRecord. The adapter and the selection handler both read
            // this copy, not the repository entities.
            for (int i = 0; i < entities.size(); i++) {
                VehicleRecord vehicleInfo = new VehicleRecord();
                vehicleInfo.setId(((VehicleRecord) entities.get(i)).getId());
                vehicleInfo.setTitle(((VehicleRecord) entities.get(i)).getTitle());
                vehicleInfo.setDetail(((VehicleRecord) entities.get(i)).getDetail());
                vehicleInfo.setSubtitle(((VehicleRecord) entities.get(i)).getSubtitle());
                vehicleInfo.setCategory(((VehicleRecord) entities.get(i)).getCategory());
                vehicleInfo.setRegistration(((VehicleRecord) entities.get(i)).getRegistration());
                vehicleInfo.setInspection(((VehicleRecord) entities.get(i)).getInspection());
                vehicleInfo.setCapacity(((VehicleRecord) entities.get(i)).getCapacity());
                vehicleInfo.setSeats(((VehicleRecord) entities.get(i)).getSeats());
                vehicleInfo.setWidth(((VehicleRecord) entities.get(i)).getWidth());
                vehicleInfo.setName(((VehicleRecord) entities.get(i)).getName());
                vehicleInfo.setPlate(((VehicleRecord) entities.get(i)).getPlate());
                vehicleInfo.setOwner(((VehicleRecord) entities.get(i)).getOwner());
                vehicleInfo.setStation(((VehicleRecord) entities.get(i)).getStation());
                vehicleInfo.setEngine(((VehicleRecord) entities.get(i)).getEngine());
                vehicleInfo.setFuel(((VehicleRecord) entities.get(i)).getFuel());
                vehicleInfo.setColor(((VehicleRecord) entities.get(i)).getColor());
                vehicleInfo.setNotes(((VehicleRecord) entities.get(i)).getNotes());
                vehicleInfo.setHeight(((VehicleRecord) entities.get(i)).getHeight());
                vehicleInfo.setPayload(((VehicleRecord) entities.get(i)).getPayload());
                vehicleInfo.setLength(((VehicleRecord) entities.get(i)).getLength());

                vehicles.add(vehicleInfo);
            }
            // Sorting runs only when there are records. With names "B" and "A", position 0 becomes
            // "A" for both the adapter and the tap handler.
            if (vehicles.size() > 0) {
                emptyView.setVisibility(View.GONE);
                sortVehicles();
            }else{
                emptyView.setText("Keine Einsatzfahrzeuge gespeichert");
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (ExecutionException e) {
            Logger2.log("MitarbeiterWahl", e.toString());
        } catch (InterruptedException e) {
            Logger2.log("MitarbeiterWahl", e.toString());
        }
    }

    /**
     * Position comes straight from the ListView and indexes the shared list. This works because
     * sorting reorders that list in place rather than building a new one.
     */
    private void onVehicleSelected(AdapterView parent, View view, int position, long id) {

            String Id=( (VehicleRecord) vehicles.get(position)).getId();
            String Name = ((VehicleRecord) vehicles.get(position)).getSubtitle();
            // Fall back to the name when no subtitle is set
            if (Name.isEmpty()){
                Name=((VehicleRecord) vehicles.get(position)).getName();
            }
            // The starting intent is reused as the result, so the caller also gets back any extras
            // it sent in.
            Intent test = getIntent();
            test.putExtra("EinsatzfahrzeugName", Name);
            test.putExtra("EinsatzfahrzeugId", Id);
            // The result must be set before finish, or the caller only sees the default cancelled
            // result.
            setResult(RESULT_OK, test);
            finish();

    }

    /**
     * Plain String.compareTo, so the order is case-sensitive by character code: "Zeta" sorts
     * before "alpha" because 'Z' (90) is lower than 'a' (97).
     */
    private static int compareByName(VehicleRecord lhs, VehicleRecord rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    /**
     * Must run after the list is filled, because the handler reads positions from the shared list.
     */
    private void setupItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onVehicleSelected(parent, view, position, id);
        });
    }

    /**
     * Sorts in place, so the adapter built on this list sees the new order once it is notified.
     */
    private void sortVehicles() {
        Collections.sort(vehicles, (lhs, rhs) -> compareByName((VehicleRecord) lhs, (VehicleRecord) rhs));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einsatzfahrzeug_wahl);
        // This enables the up arrow, which onOptionsItemSelected maps to back navigation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bitte Einsatzfahrzeug auswählen");
        emptyView = findViewById(R.id.emptyView);
        listView = findViewById(R.id.listView);
        progressBar = findViewById(R.id.mProgressBar);
        progressBar.setVisibility(View.GONE);
        // The adapter is attached before loading, so it is notified after loadVehicles fills the
        // shared list.
        adapter = new VehicleAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        loadVehicles();
        adapter.notifyDataSetChanged();
        setupItemClick();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Back navigation closes the screen without calling setResult, so the caller gets no
            // vehicle.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches the row's text views and is stored as the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    static class ViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView detailView;
        TextView lengthView;
        TextView widthView;
        TextView heightView;
        TextView payloadView;
        TextView nameView;
    }

    /**
     * Reads records from the outer shared list rather than from its own item accessor. Both point
     * at the same list.
     */
    private class VehicleAdapter extends ArrayAdapter {

        public VehicleAdapter(Context context) {
            super(context, R.layout.vehicelrow, vehicles);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            VehicleRecord vehicle = (VehicleRecord) vehicles.get(position);
            if (convertView == null) {
                vi = getLayoutInflater().inflate(R.layout.vehicelrow, parent, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) vi.findViewById(R.id.titleView);
                viewHolder.subtitleView = (TextView) vi.findViewById(R.id.subtitleView);
                viewHolder.detailView = (TextView) vi.findViewById(R.id.detailView);
                viewHolder.lengthView = (TextView) vi.findViewById(R.id.lengthView);
                viewHolder.widthView = (TextView) vi.findViewById(R.id.widthView);
                viewHolder.heightView = (TextView) vi.findViewById(R.id.heightView);
                viewHolder.payloadView = (TextView) vi.findViewById(R.id.payloadView);
                viewHolder.nameView = (TextView) vi.findViewById(R.id.name);
                vi.setTag(viewHolder);
            } else {
                vi = (View) convertView;
            }
            ViewHolder viewHolder = (ViewHolder) vi.getTag();
            viewHolder.titleView.setText(vehicle.getTitle());
            viewHolder.subtitleView.setText(vehicle.getSubtitle());
            viewHolder.detailView.setText(vehicle.getDetail());

            // All three dimension labels appear if any one is non-empty. For example, length "5"
            // with the others empty shows "L: 5", "B: " and "H: ".
            if (vehicle.getLength().length() > 0 ||vehicle.getWidth().length()>0||vehicle.getHeight().length()>0) {
                viewHolder.lengthView.setText("L: " + vehicle.getLength());
                viewHolder.widthView.setText("B: " + vehicle.getWidth());
                viewHolder.heightView.setText("H: " + vehicle.getHeight());
                viewHolder.lengthView.setVisibility(View.VISIBLE);
                viewHolder.widthView.setVisibility(View.VISIBLE);
                viewHolder.heightView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lengthView.setVisibility(View.GONE);
                viewHolder.widthView.setVisibility(View.GONE);
                viewHolder.heightView.setVisibility(View.GONE);
            }
            // A payload of "1200" shows as "Nutzlast: 1200 KG". An empty payload hides the view so
            // a recycled row does not keep an old value.
            if(vehicle.getPayload().length()>0) {
                viewHolder.payloadView.setText("Nutzlast: " + vehicle.getPayload() + " KG");
                viewHolder.payloadView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.payloadView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(vehicle.getName());

            return vi;
        }
    }
}
