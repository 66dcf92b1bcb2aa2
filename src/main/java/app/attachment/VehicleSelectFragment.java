/*
 * Shows the current user's vehicles in a list backed by VehicleAdapter and drives three dialogs
 * from it: a read-only info sheet, a damage report form handed to DamageReporter, and a
 * four-choice action menu. onCreateView loads the current UserRecord and stored vehicle, then
 * loadVehicles fetches and sorts the vehicles, copies them into items and calls setupList to
 * attach the adapter and click handlers. Taps write the chosen vehicle to storage and refresh the
 * list so getView can mark it against selectedVehicle; long presses go through showActionMenu to
 * handleActionChoice.
 */
package app.attachment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import de.zendalix.ade.Activity.Activity_FuhrparkSchaden;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.dao.VehicleRepository;

import app.model.UserRecord;
import app.model.VehicleRecord;

import app.sync2.DamageReporter;
import app.sync2.ServerUpdater;

import app.mapper.ToastHelper;

import logging.Logger2;

import util.ListRefresher;

/**
 * Lists the user's vehicles. A tap makes a row the current vehicle, and a long press opens a
 * per-vehicle menu. items holds a leading "Kein Fahrzeug" entry, then one VehicleRecord per entry of
 * vehicles in the same sorted order. onVehicleClicked relies on that offset of one.
 */
public class VehicleSelectFragment extends Fragment {
    Context activityContext;
    /**
     * The context from onAttach; setupList builds the adapter with it and showActionMenu themes
     * its dialog with it.
     */
    Context context;
    List items = new ArrayList<>();
    TextView emptyText;
    /**
     * Vehicle stored as current; getView compares each row's id with its vehicle id to place the
     * check mark, so it must be loaded before the first list draw.
     */
    VehicleRecord selectedVehicle;
    View rootView;
    /**
     * The current UserRecord; loadVehicles uses its display name as the lookup key and
     * submitDamageReport its employee id.
     */
    UserRecord vehicleStore;
    /**
     * Vehicles as loaded and sorted by name; onVehicleClicked takes the chosen record from here,
     * not from the copies in items.
     */
    List vehicles = new ArrayList<>();

    /**
     * Positive-button handler for the info dialog; an AlertDialog button closes the dialog on its
     * own, so no work is needed.
     */
    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Maps the chosen index of showActionMenu's item array: 0 info, 1 damage report, 2 damage
     * history, 3 cancel, so the order must stay in step with that array. Example: tapping "Schaden
     * Historie" gives which == 2 and starts Activity_FuhrparkSchaden with the vehicle's id as
     * "fahrzeugId".
     */
    private void handleActionChoice(VehicleRecord vehicleInfo, DialogInterface dialog, int which) {
        if (which == 0) {
            dialog.dismiss();
            showVehicleInfo(vehicleInfo);
        } else if (which == 1) {
            showDamageDialog(vehicleInfo);
        } else if (which == 2) {
            startActivity(new Intent(getActivity(), Activity_FuhrparkSchaden.class).putExtra("fahrzeugId", vehicleInfo.getId()));
        } else if (which == 3) {
            dialog.dismiss();
        }
    }

    /**
     * Runs when "Senden" is pressed: copies the spinner's selected label, the mileage text and the
     * description as plain strings into a DamageReporter and submits it, with DamageReportCallback
     * showing the outcome as a toast. Mileage is passed as entered text, with no number check
     * here.
     */
    private void submitDamageReport(VehicleRecord vehicleInfo, Spinner damageTypeSpinner, EditText mileageField, TextView descriptionView, DialogInterface dialog, int which) {
        DamageReporter reporter = new DamageReporter();
        reporter.setVehicleId(vehicleInfo.getId());
        reporter.setEmployeeId(vehicleStore.getEmployeeId());
        reporter.setDamageType(damageTypeSpinner.getSelectedItem().toString());
        reporter.setMileage(mileageField.getText().toString());
        reporter.setDescription(descriptionView.getText().toString());
        reporter.submitReport(getActivity(), new DamageReportCallback(this));
    }

    /**
     * Negative-button handler; the dialog closes on its own, so nothing else happens on cancel.
     */
    private static void doNothingCancel(DialogInterface dialog, int which) {
    }

    /**
     * Fills the info layout from the record; plate and fuel type are shown upper-case and tyre
     * size as width/height, e.g. 205 and 55 become "205/55".
     */
    private void showVehicleInfo(VehicleRecord vehicleInfo) {
        View fahrzeugAuswahlDialog = getLayoutInflater().inflate(R.layout.dialog_fahrzeug_alle_angaben, null);
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_brand)).setText(vehicleInfo.getBrand());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_plate)).setText(vehicleInfo.getPlate().toUpperCase());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_name)).setText(vehicleInfo.getModel());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_full_name)).setText(vehicleInfo.getName());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_fuel_type)).setText(vehicleInfo.getFuelType().toUpperCase());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_tire_size)).setText(vehicleInfo.getTireWidth() + "/" + vehicleInfo.getTireHeight());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_motor_size)).setText(vehicleInfo.getEngineType());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_transmission)).setText(vehicleInfo.getTransmission());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_color)).setText(vehicleInfo.getColor());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_code)).setText(vehicleInfo.getRegistrationCode());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_country)).setText(vehicleInfo.getCountry());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_owner)).setText(vehicleInfo.getOwner());
        ((TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_equipment)).setText(vehicleInfo.getEquipment());
        TextView vehicle_length = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_length);
        // Each measurement gets its unit suffix only when non-empty, so an empty value leaves the
        // layout's own text in place; e.g. length "4500" shows "4500 mm".
        if (!vehicleInfo.getLength().isEmpty()) {
            vehicle_length.setText(vehicleInfo.getLength() + " mm");
        }
        TextView vehicle_wheelbase = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_wheelbase);
        if (!vehicleInfo.getWheelbase().isEmpty()) {
            vehicle_wheelbase.setText(vehicleInfo.getWheelbase() + " mm");
        }
        TextView vehicle_height = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_height);
        if (!vehicleInfo.getHeight().isEmpty()) {
            vehicle_height.setText(vehicleInfo.getHeight() + " mm");
        }
        TextView vehicle_weight = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_weight);
        if (!vehicleInfo.getWeight().isEmpty()) {
            vehicle_weight.setText(vehicleInfo.getWeight() + " KG");
        }
        TextView vehicle_payload = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_payload);
        if (!vehicleInfo.getPayload().isEmpty()) {
            vehicle_payload.setText(vehicleInfo.getPayload() + " KG");
        }
        TextView vehicle_price = (TextView) fahrzeugAuswahlDialog.findViewById(R.id.vehicle_price);
        if (!vehicleInfo.getPrice().isEmpty()) {
            vehicle_price.setText("EURO " + vehicleInfo.getPrice());
        }
        // Built and shown at once; the single "Schließen" button only closes it.
        AlertDialog create = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppCompatAlertDialogStyle)).create();
        create.setTitle("Fahrzeug-Info " + vehicleInfo.getName());
        create.setView(fahrzeugAuswahlDialog);
        create.setButton(DialogInterface.BUTTON_POSITIVE, "Schließen", (dialog, which) -> doNothing(dialog, which));
        create.show();
    }

    private void showActionMenu(VehicleRecord vehicleInfo) {
        String name = vehicleInfo.getName();
        AlertDialog.Builder showDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle));
        showDialog.setTitle(name + " |  Bitte wählen");
        // setItems hands the tapped index to handleActionChoice together with the vehicleInfo
        // captured here.
        showDialog.setItems(new String[]{"Fahrzeuginformationen", "Schaden melden", "Schaden Historie", "Abbrechen"}, (dialog, which) -> handleActionChoice(vehicleInfo, dialog, which));
        showDialog.create().show();
    }

    /**
     * Builds the damage form; the spinner, mileage field and description view are captured by the
     * "Senden" lambda and read only when it is pressed, so the values sent are the ones last
     * entered.
     */
    private void showDamageDialog(VehicleRecord vehicleInfo) {
        View dialog_fahrzeugschaden_melden = getLayoutInflater().inflate(R.layout.dialog_fahrzeugschaden_melden, null);
        Spinner spinner_schaden = (Spinner) dialog_fahrzeugschaden_melden.findViewById(R.id.spinner_schaden);
        EditText km_et = (EditText) dialog_fahrzeugschaden_melden.findViewById(R.id.kmstand);
        TextView description = (TextView) dialog_fahrzeugschaden_melden.findViewById(R.id.beschreibung);
        // The chosen label string itself is what submitDamageReport sends as the damage type.
        String[] strArr = new String[]{"Defekt", "Inspektion", "Prüfung", "Schaden", "Sonstiges", "Unfall"};

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), 2131493103, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_schaden.setAdapter(arrayAdapter);
        // Index 3 preselects "Schaden" in strArr; reordering the array changes the default.
        spinner_schaden.setSelection(3, true);

        AlertDialog create = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AppCompatAlertDialogStyle)).create();
        create.setTitle("Fahrzeug-Info " + vehicleInfo.getName());
        create.setView(dialog_fahrzeugschaden_melden);
        create.setButton(DialogInterface.BUTTON_POSITIVE, "Senden", (dialog, which) -> submitDamageReport(vehicleInfo, spinner_schaden, km_et, description, dialog, which));
        create.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialog, which) -> doNothingCancel(dialog, which));
        create.show();
    }

    /**
     * Loads the vehicles stored for the current user's display name and builds items from them. On
     * ExecutionException or InterruptedException the error is logged, vehicles is emptied and the
     * empty text reports the failure.
     */
    private void loadVehicles() {
        // Set only in the catch block, so the empty text can tell a failed load from a user with
        // no vehicles.
        boolean loadFailed = false;
        try {
            vehicles = new VehicleRepository(getActivity()).loadByKey(vehicleStore.getDisplayName());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.log("FAHRZEUGWAHL", e.toString());
            vehicles = new ArrayList<>();
            loadFailed = true;
        }
        // Cleared before rebuilding so repeated loads do not stack entries.
        items.clear();
        // Sorting vehicles before copying keeps items[i + 1] and vehicles[i] the same vehicle.
        // compareTo is case-sensitive, so "Zafira" sorts before "astra".
        Collections.sort(vehicles, (fahrzeugInformation, t1) -> compareByName((VehicleRecord) fahrzeugInformation, (VehicleRecord) t1));
        // The placeholder is added only when there is at least one vehicle, so an empty result
        // shows no rows at all.
        if (vehicles.size() > 0) {
            VehicleRecord resetdata = new VehicleRecord();
            resetdata.setBrand("Kein Fahrzeug");
            items.add(resetdata);

            for (int i = 0; i < vehicles.size(); i++) {
                // Each row gets a fresh copy holding the fields listed below; fields not copied
                // keep whatever a new VehicleRecord holds.
                VehicleRecord vehicles_details = new VehicleRecord();
                vehicles_details.setBrand(((VehicleRecord) vehicles.get(i)).getBrand());
                vehicles_details.setName(((VehicleRecord) vehicles.get(i)).getName());
                vehicles_details.setColor(((VehicleRecord) vehicles.get(i)).getColor());
                vehicles_details.setDoors(((VehicleRecord) vehicles.get(i)).getDoors());
                vehicles_details.setRegistrationCode(((VehicleRecord) vehicles.get(i)).getRegistrationCode());
                vehicles_details.setFirstRegistration(((VehicleRecord) vehicles.get(i)).getFirstRegistration());
                vehicles_details.setInspectionDate(((VehicleRecord) vehicles.get(i)).getInspectionDate());
                vehicles_details.setTireWidth(((VehicleRecord) vehicles.get(i)).getTireWidth());
                vehicles_details.setTireHeight(((VehicleRecord) vehicles.get(i)).getTireHeight());
                vehicles_details.setWheelbase(((VehicleRecord) vehicles.get(i)).getWheelbase());
                vehicles_details.setPlate(((VehicleRecord) vehicles.get(i)).getPlate());
                vehicles_details.setModel(((VehicleRecord) vehicles.get(i)).getModel());
                vehicles_details.setEngineType(((VehicleRecord) vehicles.get(i)).getEngineType());
                vehicles_details.setTransmission(((VehicleRecord) vehicles.get(i)).getTransmission());
                vehicles_details.setEquipment(((VehicleRecord) vehicles.get(i)).getEquipment());
                vehicles_details.setPrice(((VehicleRecord) vehicles.get(i)).getPrice());
                vehicles_details.setId(((VehicleRecord) vehicles.get(i)).getId());
                vehicles_details.setSeats(((VehicleRecord) vehicles.get(i)).getSeats());
                vehicles_details.setHeight(((VehicleRecord) vehicles.get(i)).getHeight());
                vehicles_details.setFuelType(((VehicleRecord) vehicles.get(i)).getFuelType());
                vehicles_details.setVehicleId(((VehicleRecord) vehicles.get(i)).getVehicleId());
                items.add(vehicles_details);
            }

            // The empty text is hidden only here; the else branch reuses it to report the reason.
            emptyText.setVisibility(View.GONE);
        } else {

            emptyText.setText(loadFailed ? "Fahrzeuge konnten nicht geladen werden" : "Keine Fahrzeuge regestriert");
        }
        // Called in both branches, so the adapter and listeners exist even when items is empty.
        setupList();
    }

    /**
     * "Kein Fahrzeug" clears the stored vehicle and the header fields. Any other row stores its
     * vehicle as current and shows it in the header. In both cases a server update starts and selectedVehicle is reloaded, so
     * the check mark moves on redraw.
     */
    private void onVehicleClicked(ArrayAdapter adapter, ListView lsv_mitarbeiter, AdapterView adapterView, View view, int i, long l) {
        // matches treats the text as a regular expression over the whole brand; "Kein Fahrzeug"
        // has no special characters, so it acts as an exact comparison.
        if (((VehicleRecord) items.get(i)).getBrand().matches("Kein Fahrzeug")) {
            new VehicleRepository(getActivity()).clearAll();
            MainActivity.setHeaderText(R.id.textView_vehicle_type, "");
            MainActivity.setHeaderText(R.id.textView_vehicle_name, "");
        } else {
            // items has the "Kein Fahrzeug" entry at index 0, so vehicles is shifted by one
            VehicleRecord vehicle = (VehicleRecord) vehicles.get(i - 1);
            vehicle.setAsCurrent(getActivity());
            MainActivity.setHeaderText(R.id.textView_vehicle_type, vehicle.getType());
            MainActivity.setHeaderText(R.id.textView_vehicle_name, vehicle.getLicensePlate());
            ToastHelper.show(getActivity(), "Fahrzeug gewählt:\n" + vehicle.getBrand() + " " + vehicle.getName(), 1);
        }

        ServerUpdater sync = new ServerUpdater(getActivity());
        sync.startAsync(null);
        // Reloaded after the store change so getView compares rows against the new choice;
        // notifyDataSetChanged and invalidateViews then redraw the visible rows.
        selectedVehicle = VehicleRecord.loadCurrent(getActivity());
        adapter.notifyDataSetChanged();
        lsv_mitarbeiter.invalidateViews();
        ListRefresher.refresh(context, 100);
    }

    private boolean onVehicleLongClicked(AdapterView adapterView, View view, int i, long l) {
        showActionMenu((VehicleRecord) items.get(i));
        // Returning true consumes the long press, so the ListView does not also deliver it as a
        // click.
        return true;
    }

    private static int compareByName(VehicleRecord vehicleRecord, VehicleRecord vehicleRecord2) {
        return vehicleRecord.getName().compareTo(vehicleRecord2.getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps the attach context for the adapter and the action menu dialog.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vehiclelist_select, container, false);
        // emptyText, vehicleStore and selectedVehicle are all read inside loadVehicles or the
        // adapter it creates, so they are assigned before loadVehicles runs.
        emptyText = rootView.findViewById(R.id.txt_vehicle_select_empty);
        vehicleStore = UserRecord.loadCurrent(getActivity());
        selectedVehicle = VehicleRecord.loadCurrent(getActivity());
        activityContext = getActivity();
        loadVehicles();
        return rootView;
    }

    /**
     * Creates a new adapter over the shared items list on each call; the click lambda captures
     * this adapter and list view so onVehicleClicked refreshes exactly what is on screen.
     */
    public void setupList() {
        ArrayAdapter arrayAdapter = new VehicleAdapter(context);
        ListView lsv_mitarbeiter = rootView.findViewById(R.id.lsv_vehicle_select);
        lsv_mitarbeiter.setAdapter(arrayAdapter);
        lsv_mitarbeiter.setOnItemClickListener((adapterView, view, i, l) -> onVehicleClicked(arrayAdapter, lsv_mitarbeiter, adapterView, view, i, l));
        lsv_mitarbeiter.setOnItemLongClickListener((adapterView, view, i, l) -> onVehicleLongClicked(adapterView, view, i, l));
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {

        TextView brandText;
        TextView nameText;
        TextView plateText;
        TextView priceText;
        ImageView statusIcon;
    }

    /**
     * Backed directly by items, so it shows whatever loadVehicles put there once notified.
     */
    private class VehicleAdapter extends ArrayAdapter {

        public VehicleAdapter(Context context) {
            super(context, R.layout.row_fahrzeug_auswahl, items);
        }

        /**
         * Only delegates to ArrayAdapter.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VehicleRecord item = (VehicleRecord) items.get(position);
            ViewHolder h1;
            // A null convertView means there is no row to recycle: one is inflated and a fresh
            // ViewHolder stored as its tag; otherwise the holder is taken back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_fahrzeug_auswahl, parent, false);
                h1 = new ViewHolder();

                h1.nameText = convertView.findViewById(R.id.vehicle_details);
                h1.brandText = convertView.findViewById(R.id.vs_brand);
                h1.plateText = convertView.findViewById(R.id.vs_plate);
                h1.priceText = convertView.findViewById(R.id.vs_price);

                h1.statusIcon = convertView.findViewById(R.id.vs_icon_added);

                convertView.setTag(h1);
            } else {
                h1 = (ViewHolder) convertView.getTag();
            }

            // if we're here we've got a row view to bind to
            h1.nameText.setText(item.getBrand());
            // Views are filled by id: vehicle_details gets the brand, vs_brand the model, vs_plate
            // the plate and vs_price the name.
            h1.brandText.setText(item.getModel());
            h1.plateText.setText(item.getPlate());
            h1.priceText.setText(item.getName());
            // The mark shows where the stored vehicle id matches this row's id as a regular
            // expression; the else branch hides it because a recycled row may still show an
            // earlier mark.
            if (selectedVehicle.getVehicleId().matches(item.getId())) {
                h1.statusIcon.setVisibility(View.VISIBLE);
                h1.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.ic_check, null));
                // MULTIPLY tints the check drawable with the green color resource.
                h1.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.ads_green), PorterDuff.Mode.MULTIPLY);
            } else {
                h1.statusIcon.setVisibility(View.GONE);
            }

            return convertView;
        }

    }
}
