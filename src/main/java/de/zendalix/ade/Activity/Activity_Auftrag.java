package de.zendalix.ade.Activity;

import app.constants.AccessPermissionKeys;
import app.constants.ActionKeys;
import app.constants.CounterCodes;
import app.constants.IntentFilterKeys;
import app.constants.PermissionKeys;
import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.mapper.ToastHelper;
import app.model.AssignmentDocument;
import app.model.Auftrag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import callback.AuftragCallback;

import de.zendalix.ade.R;

import java.util.Date;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

/**
 * One order of the driver. OrderListFragment opens it with the order under "auftragObject" and
 * PERMISSION_AUFTRAG: PERMISSION_WRITE for the current order, PERMISSION_READ for other open
 * orders, PERMISSION_DELETE for closed ones. The widget sends no order ("noSerializableExtra") and
 * gets the current one. Only with write access the order's screens can be opened and the order can
 * be ended; an open order without write access can be started when no other order is current; a
 * closed order can be deleted. The order goes back under "auftragObject" (with "delete" when it
 * was deleted).
 */
public class Activity_Auftrag extends AppCompatActivity implements AuftragCallback {

    Auftrag auftrag;
    String permission;

    TextView titleText;
    TextView detailText;
    Button[] actionButtons;

    BroadcastReceiver refreshReceiver;

    private void openScreen(Class<?> screen, int requestCode) {
        // Every screen takes the order under "auftragObject"; the location screens upload it on
        // leaving.
        startActivityForResult(new Intent(this, screen)
                .putExtra("auftragObject", auftrag)
                .putExtra("saveOnExit", true), requestCode);
    }

    private void showOrder() {
        titleText.setText(auftrag.getOrderNumber() + " " + auftrag.getTitle());
        detailText.setText("Auftraggeber: " + auftrag.getClient()
                + "\nFahrzeug: " + auftrag.getVehicle() + " " + auftrag.getPlate()
                + "\nEinsatzort: " + auftrag.getLocationName() + " " + auftrag.getLocationStreet() + " "
                + auftrag.getLocationHouseNumber() + ", " + auftrag.getLocationPostalCode() + " " + auftrag.getLocationCity()
                + "\nZielort: " + auftrag.getTargetName() + " " + auftrag.getTargetStreet() + " "
                + auftrag.getTargetHouseNumber() + ", " + auftrag.getTargetPostalCode() + " " + auftrag.getTargetCity()
                + "\nFehlercode: " + auftrag.getErrorCode()
                + "\nEinsatzfahrzeug: " + auftrag.getDeployVehicle()
                + "\n" + auftrag.getDescription());
        boolean writable = AccessPermissionKeys.permissionWrite.equals(permission);
        for (Button button : actionButtons) {
            button.setEnabled(writable);
        }
        invalidateOptionsMenu();
    }

    private void confirm(String title, DialogInterface.OnClickListener onYes) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
        dialog.setTitle(title);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ja", onYes);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", (d, which) -> d.cancel());
        dialog.show();
    }

    /**
     * The order becomes the current one (JobState 1) and its start is uploaded. Only one order can
     * be current at a time; a start that failed to upload can be repeated.
     */
    private void startOrder(DialogInterface dialog, int which) {
        try {
            String current = new OrderStore(getApplicationContext()).getCurrent().getId();
            if (!current.isEmpty() && !current.equals(auftrag.getId())) {
                ToastHelper.show(getApplicationContext(), "Es ist bereits ein Auftrag aktiv", Toast.LENGTH_LONG);
                return;
            }
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("AUFTRAG", e.toString(), e);
            return;
        }
        auftrag.setCount(CounterCodes.countOne);
        auftrag.setStartedAt(new Date().getTime());
        auftrag.save(getApplicationContext(), true, false, this);
    }

    private void endOrder(DialogInterface dialog, int which) {
        auftrag.save(getApplicationContext(), true, true, this);
    }

    private void deleteOrder(DialogInterface dialog, int which) {
        new OrderStore(getApplicationContext()).deleteByCode(auftrag.getCode());
        setResult(RESULT_OK, new Intent().putExtra("auftragObject", auftrag).putExtra("delete", true));
        finish();
    }

    @Override
    public void onUploaded(Auftrag uploaded, boolean finish) {
        if (finish) {
            setResult(RESULT_OK, new Intent().putExtra("auftragObject", auftrag));
            finish();
        } else {
            permission = AccessPermissionKeys.permissionWrite;
            showOrder();
        }
    }

    @Override
    public void onFailed(Auftrag uploaded, boolean finish) {
        ToastHelper.show(getApplicationContext(), "Auftrag konnte nicht übertragen werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auftrag);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Auftrag");

        permission = getIntent().getStringExtra(PermissionKeys.permissionOrder);
        if (getIntent().getBooleanExtra("noSerializableExtra", false)) {
            try {
                auftrag = new OrderStore(getApplicationContext()).getCurrent();
            } catch (ExecutionException | InterruptedException e) {
                Logger2.error("AUFTRAG", e.toString(), e);
                auftrag = new Auftrag();
            }
        } else {
            auftrag = (Auftrag) getIntent().getSerializableExtra("auftragObject");
        }

        titleText = findViewById(R.id.auftrag_title);
        detailText = findViewById(R.id.auftrag_details);
        actionButtons = new Button[]{
                findViewById(R.id.auftrag_button_status), findViewById(R.id.auftrag_button_photos),
                findViewById(R.id.auftrag_button_einsatzort), findViewById(R.id.auftrag_button_zielort),
                findViewById(R.id.auftrag_button_fehler), findViewById(R.id.auftrag_button_abtretung),
                findViewById(R.id.auftrag_button_reparatur), findViewById(R.id.auftrag_button_standplatz),
                findViewById(R.id.auftrag_button_fahrzeug)};
        Class<?>[] screens = {Activity_Auftrag_Statusmeldungen.class, Activity_Custom_Camera.class,
                Activity_Einsatzort_Erfassung.class, Activity_Zielort_Erfassung.class, Activity_Fehlerwahl.class,
                Activity_Abtretungsvertrag.class, Activity_Reparaturvereinbarung.class, Activity_Standplatz.class,
                Activity_EinsatzfahrzeugWahl.class};
        // Request code = position + 1, read back in onActivityResult.
        for (int i = 0; i < actionButtons.length; i++) {
            final int index = i;
            actionButtons[i].setOnClickListener(v -> openScreen(screens[index], index + 1));
        }
        showOrder();
    }

    /**
     * Screens that change the order return it under "auftragObject". The contract screen returns
     * the contract (the order's contract flag follows it), the vehicle list the chosen service
     * vehicle. The order is stored again either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (data.hasExtra("auftragObject")) {
            auftrag = (Auftrag) data.getSerializableExtra("auftragObject");
        }
        if (requestCode == 6) {
            // The contract's own validity: the result its save sets has no "isValid".
            AssignmentDocument contract = (AssignmentDocument) data.getSerializableExtra("abtretungObject");
            auftrag.setAssignment(!data.getBooleanExtra("deleted", false) && contract != null && contract.isValid());
        }
        if (requestCode == 9) {
            auftrag.setDeployVehicle(data.getStringExtra("EinsatzfahrzeugName"));
        }
        auftrag.save(getApplicationContext(), false, false, null);
        showOrder();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ToastHelper.cancelToasts(getApplicationContext());
        if (AccessPermissionKeys.permissionWrite.equals(permission)) {
            menu.add(0, 0, 0, "Auftrag beenden").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else if (AccessPermissionKeys.permissionRead.equals(permission)) {
            menu.add(0, 1, 0, "Auftrag starten").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else if (AccessPermissionKeys.permissionDelete.equals(permission)) {
            menu.add(0, 2, 0, "Löschen").setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                confirm("Auftrag beenden?", this::endOrder);
                break;
            case 1:
                confirm("Auftrag starten?", this::startOrder);
                break;
            case 2:
                confirm("Auftrag löschen?", this::deleteOrder);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * While the screen is visible, the location service sends new status times of the order and
     * JobWorker the order as the server changed it, both under "auftragObject".
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Auftrag received = (Auftrag) intent.getSerializableExtra("auftragObject");
                if (received == null || !auftrag.getId().equals(received.getId())) {
                    return;
                }
                if (ActionKeys.activityTimeUpdate.equals(intent.getStringExtra("action"))) {
                    auftrag = AuftragHelper.copy(auftrag, received);
                } else if (ActionKeys.activityRefreshJob.equals(intent.getStringExtra("action"))) {
                    auftrag = received;
                }
                showOrder();
            }
        };
        IntentFilter filter = new IntentFilter(IntentFilterKeys.jobRefreshFilter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(refreshReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("auftragObject", auftrag));
        super.onBackPressed();
    }
}
