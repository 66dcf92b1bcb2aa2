/*
 * Lists the current user's orders in a fragment that switches between an open view and a closed
 * view, chosen in a sort dialog that sets filterMode to 0 or 1. loadOrders fetches from OrderStore
 * into orders and sortOrders sorts them by date. refreshDisplayList then copies each Auftrag into
 * an OrderItem in displayedOrders, and bindListAdapter attaches OrderAdapter, which renders
 * displayedOrders; click handlers treat a position as indexing both lists alike. onCreateView may
 * raise a vehicle or departure-check dialog, guarded by a static flag. A receiver registered from
 * onStart to onStop triggers reloads or per-order updates, onResume reloads each time, and
 * long-press selection in the closed view collects order codes for bulk deletion.
 */
package app.attachment;

import app.constants.ActionKeys;
import app.constants.AccessPermissionKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ModuleKeys;
import app.constants.PermissionKeys;
import app.constants.SettingKeys;
import app.constants.StateKeys;

import com.google.android.gms.location.LocationServices;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import de.zendalix.ade.Activity.Activity_Abfahrtskontrolle;
import de.zendalix.ade.Activity.Activity_Auftrag;
import de.zendalix.ade.Activity.Activity_AuftraggeberWahl;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

import model.Auftraggeber;
import model.Auftragart;
import model.OrderItem;

import app.model.Auftrag;
import app.model.Job;
import app.model.VehicleRecord;
import app.model.UserRecord;

import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.mapper.CostUtils;
import app.mapper.DateTimeParser;
import app.mapper.GeocodeHelper;
import app.mapper.ToastHelper;
import app.notify.NotificationHelper;
import app.sync2.ExpressOrderCreator;
import logging.Logger2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;

public class OrderListFragment extends Fragment {

    /**
     * Set in onAttach; used for preferences, records, receiver registration and the cast to
     * MainActivity when switching fragments.
     */
    Context context;
    /**
     * Preferences of the departureCheck file; checkDepartureControl reads the active flag and the
     * next-due time from it.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Preferences of the settings file; closedOrdersSort chooses the sort direction of the closed
     * view.
     */
    SharedPreferences statePrefs;
    SharedPreferences.Editor stateEditor;
    BroadcastReceiver receiver;
    IntentFilter filter;

    ListView listView;
    View rootView;
    /**
     * Null until the first non-empty list is bound, which is why onActivityResult checks it before
     * notifying.
     */
    ArrayAdapter adapter = null;
    TextView emptyText;
    /**
     * Raw Auftrag list for the current view; loadOrders replaces it with the store result, and
     * click handlers index it by list position.
     */
    public List orders = new ArrayList<>();
    /**
     * Order codes, not ids, of the rows picked in selection mode; addSelection keeps it free of
     * duplicates.
     */
    List selectedIds = new ArrayList<>();
    /**
     * OrderItem rows built from orders in the same sequence; this is the list the adapter renders.
     */
    List displayedOrders = new ArrayList<>();
    ArrayList tempList = new ArrayList<>();
    /**
     * Renders day.month.year - hours:minutes in 24-hour form for the row date and time fields.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd'.'MM'.'yyyy' - 'HH:mm");
    /**
     * The order the store reports as current; its code earns the car icon and write access in the
     * open view.
     */
    Auftrag selectedVehicle;
    /**
     * 0 shows open orders and 1 closed orders; only onSortChosen changes it.
     */
    private int filterMode = 0;
    /**
     * True while rows are being picked for deletion; it changes the options menu and checkbox
     * visibility.
     */
    boolean selectionMode = false;
    VehicleRecord session;
    UserRecord userManager;
    /**
     * Static, so it outlives fragment recreation: while it is true onCreateView skips the
     * departure check, and the departure dialog handlers reset it to false.
     */
    private static boolean departureCheckShown;
    /**
     * First visible row remembered per view, so switching between open and closed restores each
     * list's own scroll offset.
     */
    private int openScrollPosition = 0;
    private int closedScrollPosition = 0;

    private void showSortDialog() {
        // Option 0 selects the open view and option 1 the closed view; onSortChosen maps the index
        // straight to filterMode.
        final String[] stateOptions = {"Offen", "Abgeschlossen"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle));
        dialogBuilder.setTitle("Auftr\u00e4ge sotieren");
        dialogBuilder.setItems(stateOptions, (dialog, which) -> onSortChosen(dialog, which));
        dialogBuilder.show();
    }

    private void sortOrders() {
        // Closed orders follow the closedOrdersSort setting, where "0", also the default when
        // unset, gives oldest first and any other value newest first; open orders are always
        // oldest first.
        if (filterMode == 1) {
            if (statePrefs.getString(SettingKeys.closedOrdersSort, "0").matches("0")) {
                Collections.sort(orders, (o1, o2) -> compareByDateAscending((Auftrag) o1, (Auftrag) o2));
            } else {
                Collections.sort(orders, (o1, o2) -> compareByDateDescending((Auftrag) o1, (Auftrag) o2));
            }
        } else {
            Collections.sort(orders, (o1, o2) -> compareByDateDefault((Auftrag) o1, (Auftrag) o2));
        }
        // refreshDisplayList appends to displayedOrders, so callers must clear it first, as
        // loadOrders does.
        refreshDisplayList();
    }

    private void requestLocationAndCreate(Auftraggeber auftraggeber, Auftragart auftragart) {
        // Either fine or coarse permission suffices. Without both, only a generic error toast
        // appears and no permission is requested.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The last known location may be null, which createOrderAtLocation answers with an
            // error toast.
            LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation()
                    .addOnSuccessListener(location -> createOrderAtLocation(auftraggeber, auftragart, (Location) location))
                    .addOnFailureListener(this::logLoadError);
        } else {
            ToastHelper.show(getActivity(), "Es ist ein Fehler aufgetreten", Toast.LENGTH_LONG);
        }
    }

    /**
     * Both values come from the client picker's result; if either is null no dialog appears and
     * nothing happens.
     */
    private void showCreateConfirm(Auftraggeber auftraggeber, Auftragart auftragart) {
        if (auftraggeber != null && auftragart != null) {
            AlertDialog createDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(),
                            R.style.NormalDialogStyle)).create();
            createDialog.setTitle("Auftrag anlegen?");
            createDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Anlegen",
                    (dialog, which) -> onCreateConfirmed(auftraggeber, auftragart, dialog, which));
            createDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen",
                    (dialog, which) -> ignoreDialogClick(dialog, which));
            createDialog.show();
        }
    }

    private void openClientPicker() {
        Intent intent = new Intent(getActivity(), Activity_AuftraggeberWahl.class);
        // Request code 1 routes the picker's result to the showCreateConfirm branch of
        // onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Each OrderItem is a flattened copy of one Auftrag with millisecond fields turned into Date
     * objects; a stored 0 becomes the epoch, which getView treats as unset for the time and range
     * fields.
     */
    private void refreshDisplayList() {
        for (Auftrag order : (List<Auftrag>) orders) {
            OrderItem item = new OrderItem();
            item.setId(order.getId());
            item.setCode(order.getCode());
            item.setTitle(order.getTitle());
            item.setDate(new Date(order.getDateMillis()));
            item.setClient(order.getClient());
            item.setPlate(order.getPlate());
            item.setType(order.getType());
            item.setRouteFromCity(order.getRouteFromCity());
            item.setRouteFromZip(order.getRouteFromZip());
            item.setRouteToCity(order.getRouteToCity());
            item.setRouteToZip(order.getRouteToZip());
            item.setInfo(order.getInfo());
            item.setExtra1(order.getExtra1());
            item.setExtra2(order.getExtra2());
            item.setStreet(order.getStreet());
            item.setHouseNumber(order.getHouseNumber());
            item.setCity(order.getCity());
            item.setNote(order.getNote());
            item.setTime(new Date(order.getTimeMillis()));
            item.setRangeStart(new Date(order.getRangeStartMillis()));
            item.setRangeEnd(new Date(order.getRangeEndMillis()));
            item.setFlagged(order.isFlagged());
            item.setActive(order.isActive());
            displayedOrders.add(item);
        }
        // With no rows no adapter is bound, so the list keeps the null adapter that loadOrders set
        // and only the empty text shows, worded for the current view.
        if (!displayedOrders.isEmpty()) {
            emptyText.setVisibility(View.GONE);
            bindListAdapter();
        } else {
            if (filterMode == 0)
                emptyText.setText("Keine offnen Auftr\u00e4ge");
            else
                emptyText.setText("Keine abgeschlossenen Auftr\u00e4ge");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void logTimestamps() {
        for (int i = 0; i < 100; i++) {
            Log.e("XXX", new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss")
                    .format(selectedVehicle.getTimestamp()));
        }
    }

    private void addSelection(String id) {
        if (!selectedIds.contains(id)) {
            selectedIds.add(id);
        }
        // Rebuilding the menu lets the delete action appear once the first code is present.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * An empty check list on the session leads to the vehicle dialog instead. Otherwise the
     * departure dialog appears only when the active flag is set and the stored next-due time has
     * passed; with no stored time it defaults to 0 milliseconds, so an active check is due at
     * once.
     */
    private void checkDepartureControl() {
        if (session.getChecks().isEmpty()) {
            showVehicleDialog();
        } else {
            Date currentDate = new Date();
            Date nextDate = new Date(prefs.getLong(StateKeys.next, 0));
            if (prefs.getBoolean(StateKeys.active, false)) {
                if (currentDate.after(nextDate)) {
                    departureCheckShown = true;
                    showDepartureDialog();
                }
            }
        }
    }

    /**
     * Package-private so OrderListCallback can call it after a successful creation. It clears both
     * lists, refreshes the current order, detaches the adapter and replaces orders with the store
     * result for the current view before sorting and rebuilding. ExecutionException and
     * InterruptedException from the store are only logged, which leaves the list empty.
     */
    final void loadOrders() {
        try {
            orders.clear();
            displayedOrders.clear();
            selectedVehicle = new OrderStore(getActivity()).getCurrent();
            // The list stays without an adapter unless refreshDisplayList finds rows and binds a
            // new one.
            listView.setAdapter(null);
            if (filterMode == 0) {
                orders = new OrderStore(getActivity()).findByDate(userManager.getKey());
                setActionBarTitle("Offene Auftr\u00e4ge");
            }
            if (filterMode == 1) {
                orders = new OrderStore(getActivity()).findByStatus(userManager.getKey());
                setActionBarTitle("Abgeschlossene Auftr\u00e4ge");
            }
            sortOrders();
        } catch (ExecutionException | InterruptedException e) {
            Logger2.info("MEINE_AUFTR\u00c4GE", e.toString());
        }
    }

    /**
     * Builds a Job from the chosen client and order type, the reverse-geocoded address of the
     * location and the current user and vehicle, then hands it to ExpressOrderCreator. The
     * callback reloads the list on success or toasts the failure message.
     */
    private void createOrderAtLocation(Auftraggeber auftraggeber, Auftragart auftragart,
                                       Location location) {
        if (location != null) {
            GeocodeHelper geocodeHelper = new GeocodeHelper(getActivity(),
                    location.getLatitude(), location.getLongitude());
            Job job = new Job();
            job.setClient(auftraggeber.getName());
            job.setClientId(auftraggeber.getId());
            job.setTypeName(auftragart.getName());
            job.setTypeId(auftragart.getId());
            job.setStreet(geocodeHelper.getStreet());
            job.setHouseNumber(geocodeHelper.getHouseNumber());
            job.setPostalCode(geocodeHelper.getPostalCode());
            job.setCity(geocodeHelper.getCity());
            job.setAdminArea(geocodeHelper.getAdminArea());
            job.setCountry(geocodeHelper.getCountryName());
            job.setCountryCode(geocodeHelper.getCountryCode());
            // Coordinates are stored as strings in Java's default double formatting.
            job.setLatitude(String.valueOf(location.getLatitude()));
            job.setLongitude(String.valueOf(location.getLongitude()));
            job.setRemark("OHNE");
            job.setUserId(userManager.getId());
            job.setUserKey(userManager.getKey());
            job.setVehicleId(session.getId());
            job.setVehicleCode(session.getCode());
            ExpressOrderCreator creator = new ExpressOrderCreator(getActivity());
            creator.setOrder(job);
            creator.createOrderAsync(new OrderListCallback(OrderListFragment.this));
        } else {
            String message = "Es ist ein Fehler aufgetreten";
            Logger2.info("MEINE_AUFTR\u00c4GE", message);
            ToastHelper.show(getActivity(), message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Failure path of the location lookup: logs the exception with its stack trace and shows the
     * generic error toast.
     */
    private void logLoadError(Exception e) {
        Logger2.error("MEINE_AUFTR\u00c4GE", e.toString(), e);
        ToastHelper.show(getActivity(), "Es ist ein Fehler aufgetreten", Toast.LENGTH_LONG);
    }

    private void onCreateConfirmed(Auftraggeber auftraggeber, Auftragart auftragart,
                                   DialogInterface dialog, int which) {
        requestLocationAndCreate(auftraggeber, auftragart);
    }

    private static void ignoreDialogClick(final DialogInterface dialog, final int id) {
    }

    /**
     * In selection mode a tap toggles the row's selection by order code. Otherwise it opens the
     * order screen with request code 0 and an access level: write for the open row whose code
     * matches the current order, read for the other open rows, delete for every closed row. The
     * position indexes orders directly.
     */
    private void onItemClick(AdapterView parent, View v, int position, long id) {
        if (selectionMode) {
            if (((OrderItem) displayedOrders.get(position)).isSelected()) {
                removeSelection(((OrderItem) displayedOrders.get(position)).getCode());
                ((OrderItem) displayedOrders.get(position)).setSelected(false);
            } else {
                addSelection(((OrderItem) displayedOrders.get(position)).getCode());
                ((OrderItem) displayedOrders.get(position)).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (filterMode == 0) {
                if (selectedVehicle != null
                        && ((Auftrag) orders.get(position)).getCode().matches(selectedVehicle.getCode())) {
                    startActivityForResult(new Intent(getActivity(), Activity_Auftrag.class)
                            .putExtra("auftragObject", (Serializable) orders.get(position))
                            .putExtra(PermissionKeys.permissionOrder,
                                    AccessPermissionKeys.permissionWrite), 0);
                } else {
                    startActivityForResult(new Intent(getActivity(), Activity_Auftrag.class)
                            .putExtra("auftragObject", (Serializable) orders.get(position))
                            .putExtra(PermissionKeys.permissionOrder,
                                    AccessPermissionKeys.permissionRead), 0);
                }
            }
            if (filterMode == 1) {
                startActivityForResult(new Intent(getActivity(), Activity_Auftrag.class)
                        .putExtra("auftragObject", (Serializable) orders.get(position))
                        .putExtra(PermissionKeys.permissionOrder,
                                AccessPermissionKeys.permissionDelete), 0);
            }
        }
    }

    /**
     * Registered only in the closed view. It turns on selection mode and toggles the pressed row,
     * and returning true consumes the press so no click follows.
     */
    private boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        selectionMode = true;
        if (((OrderItem) displayedOrders.get(position)).isSelected()) {
            removeSelection(((OrderItem) displayedOrders.get(position)).getCode());
            ((OrderItem) displayedOrders.get(position)).setSelected(false);
        } else {
            addSelection(((OrderItem) displayedOrders.get(position)).getCode());
            ((OrderItem) displayedOrders.get(position)).setSelected(true);
        }
        adapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
        return true;
    }

    private void onRejectSubmit(EditText editText, DialogInterface dialog, int which) {
        String reason = editText.getText().toString();
        // An empty reason is replaced with a fixed text before DateTimeParser.logRejection records
        // it.
        if (reason.isEmpty()) reason = "Es wurde kein Grund angegeben";
        DateTimeParser.logRejection(getActivity(), reason);
        ToastHelper.show(getActivity(), "Abfahrtskontrolle wurde abgelehnt", Toast.LENGTH_LONG);
    }

    /**
     * Going back reopens the departure dialog and marks it as shown again.
     */
    private void onRejectCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        showDepartureDialog();
        departureCheckShown = true;
    }

    /**
     * This handler, like onDepartureStart and onSelectVehicle, clears the static flag so the next
     * onCreateView runs the check again.
     */
    private void onDepartureRejected(DialogInterface dialog, int which) {
        showRejectDialog();
        departureCheckShown = false;
    }

    private void onDepartureStart(DialogInterface dialog, int which) {
        // Started with closeable false through plain startActivity, so no result reaches
        // onActivityResult.
        startActivity(new Intent(getActivity(), Activity_Abfahrtskontrolle.class)
                .putExtra("closeable", false));
        departureCheckShown = false;
    }

    private void onSelectVehicle(DialogInterface dialog, int which) {
        // The cast requires the fragment to be attached to MainActivity.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.showFragment(new VehicleSelectFragment(), ModuleKeys.vehicleSelection);
        mainActivity.setCheckedMenuItem(1);
        departureCheckShown = false;
    }

    /**
     * Deletes each selected code from the store one at a time, then leaves selection mode, reloads
     * the current view and clears the collected codes.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedIds.size(); i++) {
            jsonArray.put(selectedIds.get(i));
            new OrderStore(getActivity()).deleteByCode((String) selectedIds.get(i));
        }
        selectionMode = false;
        loadOrders();
        getActivity().invalidateOptionsMenu();
        selectedIds.clear();
    }

    private static void ignoreCancelClick(final DialogInterface dialog, final int id) {
    }

    /**
     * Sole button of the non-cancelable vehicle dialog; switches to the vehicle-selection
     * fragment.
     */
    private void onVehicleSelectConfirm(DialogInterface dialog, int which) {
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.showFragment(new VehicleSelectFragment(), ModuleKeys.vehicleSelection);
        mainActivity.setCheckedMenuItem(1);
    }

    private void onSearchConfirm(EditText editText, DialogInterface dialog, int which) {
        if (editText.getText().toString().isEmpty()) {
            ToastHelper.show(getActivity(), "Bitte tragen Sie einen Suchbegriff ein", Toast.LENGTH_LONG);
        }
    }

    private static void onSearchCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onSortChosen(DialogInterface dialog, int which) {
        // Both branches reload, and the menu is rebuilt because the create action exists only in
        // the open view.
        if (which == 0) {
            filterMode = 0;
            loadOrders();
        } else {
            filterMode = 1;
            loadOrders();
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Date.compareTo is negative when o1 is earlier, so sorting with this puts the oldest first.
     */
    private static int compareByDateAscending(Auftrag o1, Auftrag o2) {
        Date date1 = new Date(o1.getDateMillis());
        Date date2 = new Date(o2.getDateMillis());
        return date1.compareTo(date2);
    }

    /**
     * Arguments are swapped against the ascending comparator, so the newest comes first.
     */
    private static int compareByDateDescending(Auftrag o1, Auftrag o2) {
        Date date1 = new Date(o1.getDateMillis());
        Date date2 = new Date(o2.getDateMillis());
        return date2.compareTo(date1);
    }

    /**
     * Same oldest-first order as compareByDateAscending; used for the open view.
     */
    private static int compareByDateDefault(Auftrag o1, Auftrag o2) {
        Date date1 = new Date(o1.getDateMillis());
        Date date2 = new Date(o2.getDateMillis());
        return date1.compareTo(date2);
    }

    /**
     * Entry point for onResume and the refresh broadcast.
     */
    private void reloadOrders() {
        displayedOrders.clear();
        loadOrders();
    }

    private void removeSelection(String id) {
        // The argument is a String, so List.remove(Object) runs, not the index overload; an absent
        // code changes nothing.
        selectedIds.remove(id);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Does nothing when the fragment is detached or the activity has no support action bar; the
     * cast assumes an AppCompatActivity host.
     */
    private void setActionBarTitle(String title) {
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Non-cancelable, so the user either submits a reason or goes back to the departure dialog;
     * the margins are given in pixels.
     */
    private void showRejectDialog() {
        EditText editText = new EditText(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 0, 8, 0);
        editText.setLayoutParams(layoutParams);
        AlertDialog rejectDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle)).create();
        rejectDialog.setTitle("Hinweise");
        rejectDialog.setMessage("Aus welchem Grund wird die Abfahrskontrolle abgelehnt?");
        rejectDialog.setCancelable(false);
        rejectDialog.setView(editText);
        rejectDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Absenden",
                (dialog, which) -> onRejectSubmit(editText, dialog, which));
        rejectDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Zur\u00fcck",
                (dialog, which) -> onRejectCancel(dialog, which));
        rejectDialog.show();
    }

    /**
     * Non-cancelable with three exits: start the check, switch the vehicle or reject; the
     * session's name and plate appear under the prompt.
     */
    private void showDepartureDialog() {
        AlertDialog departureDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle)).create();
        departureDialog.setTitle("Abfahrtskontrolle");
        departureDialog.setMessage("Bitte f\u00fchren Sie vor Fahrtantritt eine Abfahrtskontrolle durch \n \n"
                + session.getName() + "\n"
                + session.getPlate());
        departureDialog.setCancelable(false);
        departureDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Durchf\u00fchren",
                (dialog, which) -> onDepartureStart(dialog, which));
        departureDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Fahrzeugwahl",
                (dialog, which) -> onSelectVehicle(dialog, which));
        departureDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Ablehnen",
                (dialog, which) -> onDepartureRejected(dialog, which));
        departureDialog.show();
    }

    /**
     * The negative button does nothing beyond closing the dialog, so the selection stays as it
     * was.
     */
    private void showDeleteDialog() {
        AlertDialog deleteDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle)).create();
        deleteDialog.setTitle("Auftr\u00e4ge l\u00f6schen?");
        deleteDialog.setMessage("M\u00f6chten Sie die ausgew\u00e4hlten Auftr\u00e4ge wirklich l\u00f6schen?");
        deleteDialog.setCancelable(false);
        deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ja, l\u00f6schen",
                (dialog, which) -> onDeleteConfirmed(dialog, which));
        deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen",
                (dialog, which) -> ignoreCancelClick(dialog, which));
        deleteDialog.show();
    }

    /**
     * A single button and no cancel, so the only way out is vehicle selection.
     */
    private void showVehicleDialog() {
        AlertDialog vehicleDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle)).create();
        vehicleDialog.setTitle("Fahrzeugwahl");
        vehicleDialog.setMessage("Sie haben momentan kein Fahrzeug ausgew\u00e4hlt");
        vehicleDialog.setCancelable(false);
        vehicleDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Fahrzeugwahl",
                (dialog, which) -> onVehicleSelectConfirm(dialog, which));
        vehicleDialog.show();
    }

    private void showSearchDialog() {
        EditText editText = new EditText(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 16, 0);
        editText.setLayoutParams(layoutParams);
        AlertDialog searchDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(),
                        R.style.NormalDialogStyle)).create();
        searchDialog.setTitle("Suchen");
        searchDialog.setMessage("Bitte tragen Sie einen Suchbegriff ein");
        searchDialog.setCancelable(true);
        searchDialog.setView(editText);
        searchDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Suchen",
                (dialog, which) -> onSearchConfirm(editText, dialog, which));
        searchDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen",
                (dialog, which) -> onSearchCancel(dialog, which));
        searchDialog.show();
    }

    /**
     * Creates a fresh OrderAdapter over displayedOrders each time and registers the listeners
     * again. Long press, and with it selection mode, is enabled only in the closed view. The list
     * then jumps to the remembered first row of the current view.
     */
    public void bindListAdapter() {
        this.adapter = new OrderAdapter(this.context);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));
        if (filterMode == 0) {
            listView.setOnItemLongClickListener(null);
        } else {
            listView.setOnItemLongClickListener((parent, view, position, id) ->
                    onItemLongClick(parent, view, position, id));
        }
        // Remember the scroll position separately for open and closed orders
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Saved on every scroll state change, so the value is the first visible row at the
                // last start or stop of scrolling.
                if (filterMode == 0) {
                    openScrollPosition = view.getFirstVisiblePosition();
                } else {
                    closedScrollPosition = view.getFirstVisiblePosition();
                }
            }
        });
        if (filterMode == 0) {
            listView.setSelection(openScrollPosition);
        } else {
            listView.setSelection(closedScrollPosition);
        }
    }

    /**
     * Request code 0 is the order screen: a returned order replaces the entry in orders with the
     * same code, or is removed when the delete extra is true, and the adapter is told to redraw.
     * Request code 1 is the client picker, whose client and order type feed the creation dialog.
     * Other codes and non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (returnedIntent.hasExtra("auftragObject")) {
                Auftrag intentObject = (Auftrag) returnedIntent.getSerializableExtra("auftragObject");
                if (!returnedIntent.getBooleanExtra("delete", false)) {
                    for (int i = 0; i < orders.size(); i++) {
                        // The first code match wins; with no match orders stays unchanged.
                        if (((Auftrag) orders.get(i)).getCode().matches(intentObject.getCode())) {
                            orders.set(i, intentObject);
                            break;
                        }
                    }
                } else {
                    // Removal depends on Auftrag.equals, since the object comes from the result
                    // intent.
                    orders.remove(intentObject);
                }
                if (this.adapter != null) {
                    try {
                        this.adapter.notifyDataSetChanged();
                        listView.invalidateViews();
                        return;
                    } catch (Exception e) {
                        Logger2.info("MEINE_AUFTR\u00c4GE", e.toString());
                        return;
                    }
                }
                return;
            }
            return;
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showCreateConfirm(
                    (Auftraggeber) returnedIntent.getSerializableExtra("auftraggeberObject"),
                    (Auftragart) returnedIntent.getSerializableExtra("auftragartObject"));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stored here because onCreateView needs it for preferences, records and the vehicle
        // session.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Runs again on every invalidateOptionsMenu. Item ids match the branches of
     * onOptionsItemSelected: 0 sort, 2 end selection, 3 delete, 4 select all, 5 create. In
     * selection mode delete appears only when at least one code is selected; outside it, create
     * appears only in the open view and when the user may create orders.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ToastHelper.cancelToasts(getActivity());
        if (selectionMode) {
            if (selectedIds.size() > 0) {
                menu.add(3, 3, 0, "L\u00f6schen").setIcon(R.drawable.ic_action_delete).setShowAsAction(2);
            }
            menu.add(4, 4, 0, "Alle ausw\u00e4hlen").setIcon(R.drawable.ic_action_select_all).setShowAsAction(2);
            menu.add(2, 2, 0, "Auswahl beenden").setIcon(R.drawable.ic_action_cancel).setShowAsAction(2);
        } else {
            if (filterMode == 0 && userManager.canCreateOrders()) {
                menu.add(5, 5, 0, "Anlegen").setIcon(R.drawable.ic_action_new).setShowAsAction(2);
            }
            menu.add(0, 0, 0, "Sotieren").setIcon(R.drawable.ic_action_sort).setShowAsAction(2);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loads the user, both preference files, the vehicle session and the list views; the list
        // itself is filled later by onResume.
        this.rootView = inflater.inflate(R.layout.order_list, container, false);
        setHasOptionsMenu(true);
        // Must be set here, since loadOrders reads its key and onCreateOptionsMenu its create
        // permission.
        userManager = UserRecord.loadCurrent(context);
        prefs = context.getSharedPreferences(FeatureKeys.departureCheck, 0);
        prefsEditor = prefs.edit();
        statePrefs = context.getSharedPreferences(FeatureKeys.settings, 0);
        stateEditor = statePrefs.edit();
        emptyText = (TextView) this.rootView.findViewById(R.id.emptyText);
        listView = (ListView) this.rootView.findViewById(R.id.listView);
        session = VehicleRecord.load(context);
        // The departure check runs only while the static flag is clear.
        if (!departureCheckShown) {
            checkDepartureControl();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop normally removes the receiver first; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, which is only logged.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException e) {
            Logger2.error("MEINE_AUFTR\u00c4GE", e.toString(), e);
        }
    }

    /**
     * Dispatches on the ids added in onCreateOptionsMenu. End selection (2) unticks every
     * displayed row and clears the codes; select all (4) ticks every displayed row and adds its
     * code, with duplicates skipped by addSelection. The superclass result is returned for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 0) {
            showSortDialog();
        } else if (id == 1) {
            showSearchDialog();
        } else if (id == 2) {
            selectionMode = false;
            int i = 0;
            while (i < displayedOrders.size()) {
                ((OrderItem) displayedOrders.get(i)).setSelected(false);
                i++;
            }
            selectedIds.clear();
            adapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        } else if (id == 3) {
            showDeleteDialog();
        } else if (id == 4) {
            for (int i = 0; i < displayedOrders.size(); i++) {
                ((OrderItem) displayedOrders.get(i)).setSelected(true);
                addSelection(((OrderItem) displayedOrders.get(i)).getCode());
            }
            adapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        } else if (id == 5) {
            openClientPicker();
        } else if (item.getItemId() == 99) {
            logTimestamps();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the receiver is registered only while the fragment is started;
        // setting it to null keeps onDestroy from unregistering it again.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the store each time the fragment comes to the front, including right after
        // onActivityResult has patched orders in memory.
        reloadOrders();
        NotificationHelper.cancelNotification(context, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart creates a new filter and receiver, which onStop unregisters.
        this.filter = new IntentFilter(IntentFilterKeys.myOrdersFragment);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents without an action extra are ignored.
                String action = intent.getStringExtra("action");
                if (action == null) return;
                // String.matches compares the whole action with the key used as a regular
                // expression.
                if (action.matches(ActionKeys.fragmentRefreshJobs)) {
                    reloadOrders();
                } else {
                    String action2 = intent.getStringExtra("action");
                    Objects.requireNonNull(action2);
                    // A time refresh merges the sent order into the entry with the same code
                    // through AuftragHelper.copy and stops at the first match.
                    if (action2.matches(ActionKeys.fragmentRefreshTime)) {
                        Auftrag intentObject = (Auftrag) intent.getSerializableExtra("auftragObject");
                        for (int x = 0; x < orders.size(); x++) {
                            if (((Auftrag) orders.get(x)).getCode().matches(intentObject.getCode())) {
                                orders.set(x, AuftragHelper.copy((Auftrag) orders.get(x), intentObject));
                                return;
                            }
                        }
                    }
                }
            }
        };
        // From API 33 a context-registered receiver needs an export flag; 4 is
        // Context.RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this.receiver, this.filter, 4);
        } else {
            context.registerReceiver(this.receiver, this.filter);
        }
    }

    /**
     * Backed by displayedOrders itself, so changes to that list appear after notifyDataSetChanged
     * without rebuilding the adapter.
     */
    private class OrderAdapter extends ArrayAdapter {

        public OrderAdapter(Context context) {
            super(context, R.layout.list_item_auftrag, displayedOrders);
        }

        /**
         * Checks the code at this position in orders against selectedIds and flips the matching
         * displayed row.
         */
        private void toggleSelection(int position, View v) {
            if (selectedIds.contains(((Auftrag) orders.get(position)).getCode())) {
                ((OrderItem) displayedOrders.get(position)).setSelected(false);
                removeSelection(((OrderItem) displayedOrders.get(position)).getCode());
            } else {
                ((OrderItem) displayedOrders.get(position)).setSelected(true);
                addSelection(((OrderItem) displayedOrders.get(position)).getCode());
            }
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the view's tag and rebinds every
         * field, so a recycled row shows nothing left over from its previous item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            OrderItem currentItem = (OrderItem) displayedOrders.get(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_item_auftrag, parent, false);
                holder = new ViewHolder();
                holder.orderTitle = convertView.findViewById(R.id.orderTitle);
                holder.dateText = convertView.findViewById(R.id.dateText);
                holder.clientText = convertView.findViewById(R.id.clientText);
                holder.plateText = convertView.findViewById(R.id.plateText);
                holder.typeText = convertView.findViewById(R.id.typeText);
                holder.routeFromText = convertView.findViewById(R.id.routeFromText);
                holder.routeToText = convertView.findViewById(R.id.routeToText);
                holder.infoText = convertView.findViewById(R.id.infoText);
                holder.extraText = convertView.findViewById(R.id.extraText);
                holder.addressText = convertView.findViewById(R.id.addressText);
                holder.noteText = convertView.findViewById(R.id.noteText);
                holder.timeText = convertView.findViewById(R.id.timeText);
                holder.durationText = convertView.findViewById(R.id.durationText);
                holder.rangeText = convertView.findViewById(R.id.rangeText);
                holder.rangeLayout = convertView.findViewById(R.id.rangeLayout);
                holder.timeLayout = convertView.findViewById(R.id.timeLayout);
                holder.statusIcon = convertView.findViewById(R.id.statusIcon);
                holder.flagIcon = convertView.findViewById(R.id.flagIcon);
                holder.selectCheckBox = convertView.findViewById(R.id.selectCheckBox);
                holder.selectionLayout = convertView.findViewById(R.id.selectionLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.orderTitle.setText(currentItem.getCode());
            holder.dateText.setText(dateFormat.format(currentItem.getDate()));
            holder.clientText.setText(currentItem.getClient());
            holder.plateText.setText(currentItem.getPlate());
            holder.typeText.setText(currentItem.getType());
            holder.routeFromText.setText(currentItem.getRouteFromCity() + " " + currentItem.getRouteFromZip());
            holder.routeToText.setText(currentItem.getRouteToCity() + " " + currentItem.getRouteToZip());
            holder.infoText.setText(currentItem.getInfo());
            holder.extraText.setText(currentItem.getExtra1() + " " + currentItem.getExtra2());
            // The city is appended in parentheses only when present, e.g. street "Main", number
            // "5" and city "X" give "Main 5(X)".
            if (currentItem.getCity() == null || currentItem.getCity().isEmpty()) {
                holder.addressText.setText(currentItem.getStreet() + " " + currentItem.getHouseNumber());
            } else {
                holder.addressText.setText(currentItem.getStreet() + " " + currentItem.getHouseNumber() + "(" + currentItem.getCity() + ")");
            }
            holder.noteText.setText(currentItem.getNote());
            // A time of 0 milliseconds means unset and hides the row; otherwise it shows the time
            // and a remaining duration from CostUtils.
            if (currentItem.getTime().getTime() == 0) {
                holder.timeLayout.setVisibility(View.GONE);
            } else {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.timeText.setText(dateFormat.format(currentItem.getTime()));
                holder.durationText.setText(CostUtils.formatRemainingDuration(currentItem.getTime()));
            }
            // The current order gets the accent-tinted car icon, other active orders the
            // secondary-tinted status icon, and the rest no icon.
            if (selectedVehicle != null && selectedVehicle.getCode().matches(currentItem.getCode())) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_car, null));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            } else if (currentItem.isActive()) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_status, null));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_secondary_light), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }
            // The range row needs both ends set; if either is 0 milliseconds the row is hidden.
            if (currentItem.getRangeStart().getTime() == 0 || currentItem.getRangeEnd().getTime() == 0) {
                holder.rangeLayout.setVisibility(View.GONE);
            } else {
                holder.rangeLayout.setVisibility(View.VISIBLE);
                holder.rangeText.setText(CostUtils.formatClock(currentItem.getRangeStart()) + " - " + CostUtils.formatClock(currentItem.getRangeEnd()));
            }
            if (currentItem.isFlagged()) {
                holder.flagIcon.setVisibility(View.VISIBLE);
            } else {
                holder.flagIcon.setVisibility(View.GONE);
            }
            if (currentItem.isSelected()) {
                holder.selectCheckBox.setChecked(true);
            } else {
                holder.selectCheckBox.setChecked(false);
            }
            // Checkbox visibility and its listener are set only in the closed view, the one where
            // selection mode can start; the open view leaves them as they are.
            if (filterMode == 1) {
                if (selectionMode) {
                    holder.selectCheckBox.setVisibility(View.VISIBLE);
                    holder.selectionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.selectionLayout.setVisibility(View.GONE);
                }
                // A new listener on each bind captures this row's position, so a recycled view
                // toggles the row it currently shows.
                holder.selectCheckBox.setOnClickListener(v -> toggleSelection(position, v));
            }
            return convertView;
        }
    }

    /**
     * Caches the row's child views on the convertView tag so the findViewById lookups run once per
     * inflated row.
     */
    static class ViewHolder {
        TextView orderTitle;
        TextView dateText;
        TextView clientText;
        TextView plateText;
        TextView typeText;
        TextView routeFromText;
        TextView routeToText;
        TextView infoText;
        TextView extraText;
        TextView addressText;
        TextView noteText;
        TextView timeText;
        TextView durationText;
        TextView rangeText;
        LinearLayout rangeLayout;
        LinearLayout timeLayout;
        ImageView statusIcon;
        ImageView flagIcon;
        CheckBox selectCheckBox;
        LinearLayout selectionLayout;
    }
}
