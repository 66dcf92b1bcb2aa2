/*
 * Shows a departure check form for the current vehicle and sends the filled-in form as a
 * fixed-position array of strings. onCreate finds 26 pairs of radio buttons, a comment field and
 * three header texts, then wires each pair so that its two buttons exclude each other. Choosing
 * the "Abschicken" menu entry runs submitReport. It reads the vehicle and user singletons and the
 * button states into the array, hands the array to DepartureCheckUploader, stores the next-due
 * time and closes the screen. Unless the launching intent sets "closeable", back presses are
 * ignored, and submitting is the only path in this class that closes the screen.
 */
package de.zendalix.ade.Activity;

import app.constants.FeatureKeys;
import app.constants.StateKeys;
import device.DeviceInfo;
import app.mapper.CostUtils;
import app.mapper.HtmlTextCodec;
import app.mapper.ReportFields;
import app.mapper.ToastHelper;
import app.model.UserRecord;
import app.model.VehicleRecord;
import app.network.DepartureCheckUploader;

import de.zendalix.ade.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import java.util.Date;
import java.util.Objects;

/**
 * All view fields are package-private and stay null until onCreate has run findViewById, so no
 * listener or menu callback may touch them earlier; bindCheckListeners is called only after every
 * lookup for that reason.
 */
public class Activity_Abfahrtskontrolle extends AppCompatActivity {

    TextView nameView;
    TextView detailView;
    TextView dateView;
    /**
     * Check items are numbered 5 to 30 rather than 1 to 26 so that each number equals its slot in
     * the report array built by submitReport: checkItem5 goes to records[5], checkItem30 to
     * records[30], because slots 0 to 4 hold the header fields.
     */
    RadioButton checkItem5;
    RadioButton checkItem6;
    RadioButton checkItem7;
    RadioButton checkItem8;
    RadioButton checkItem9;
    RadioButton checkItem10;
    RadioButton checkItem11;
    RadioButton checkItem12;
    RadioButton checkItem13;
    RadioButton checkItem14;
    RadioButton checkItem15;
    RadioButton checkItem16;
    RadioButton checkItem17;
    RadioButton checkItem18;
    RadioButton checkItem19;
    RadioButton checkItem20;
    RadioButton checkItem21;
    RadioButton checkItem22;
    RadioButton checkItem23;
    RadioButton checkItem24;
    RadioButton checkItem25;
    RadioButton checkItem26;
    RadioButton checkItem27;
    RadioButton checkItem28;
    RadioButton checkItem29;
    RadioButton checkItem30;
    /**
     * exclusiveOptionN is the partner of checkItem(N+4); for example exclusiveOption1 pairs with
     * checkItem5 and exclusiveOption26 with checkItem30. Their states are never read in
     * submitReport, so a pair answered with the option and a pair left blank both report "false".
     */
    RadioButton exclusiveOption1;
    RadioButton exclusiveOption2;
    RadioButton exclusiveOption3;
    RadioButton exclusiveOption4;
    RadioButton exclusiveOption5;
    RadioButton exclusiveOption6;
    RadioButton exclusiveOption7;
    RadioButton exclusiveOption8;
    RadioButton exclusiveOption9;
    RadioButton exclusiveOption10;
    RadioButton exclusiveOption11;
    RadioButton exclusiveOption12;
    RadioButton exclusiveOption13;
    RadioButton exclusiveOption14;
    RadioButton exclusiveOption15;
    RadioButton exclusiveOption16;
    RadioButton exclusiveOption17;
    RadioButton exclusiveOption18;
    RadioButton exclusiveOption19;
    RadioButton exclusiveOption20;
    RadioButton exclusiveOption21;
    RadioButton exclusiveOption22;
    RadioButton exclusiveOption23;
    RadioButton exclusiveOption24;
    RadioButton exclusiveOption25;
    RadioButton exclusiveOption26;
    EditText commentField;
    /**
     * Vehicle singleton whose name and details fill the header views on open and are read again
     * for slots 2 and 3 at submit time.
     */
    VehicleRecord profileStore;
    /**
     * User singleton that supplies the employee name and account number written to slots 32 and 34
     * of the report.
     */
    UserRecord sessionManager;
    SharedPreferences prefs;
    /**
     * The editor is created once here and reused by submitReport, so the put and apply there act
     * on this same instance.
     */
    SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_abfahrtskontrolle);

        // The toolbar is always the action bar (it carries "Abschicken"). The "closeable" extra
        // decides whether it shows the up arrow and, in onBackPressed, whether back navigation is
        // honoured. When the extra is absent it reads as false.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getIntent().getBooleanExtra("closeable", false)) {
            ActionBar supportActionBar = getSupportActionBar();
            // After setSupportActionBar the action bar is the toolbar, so this check only throws
            // if the layout has no toolbar with that id.
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both singletons are fetched with the application context, so they are not tied to this
        // activity instance.
        profileStore = VehicleRecord.getInstance(getApplicationContext());
        sessionManager = UserRecord.getInstance(getApplicationContext());
        // The private preferences file named by FeatureKeys.departureCheck receives the next-due
        // time written in submitReport.
        prefs = getSharedPreferences(FeatureKeys.departureCheck, MODE_PRIVATE);
        // No values are written here; the editor only receives the next-due time when a report is
        // submitted.
        prefsEditor = prefs.edit();

        nameView = findViewById(R.id.name);
        detailView = findViewById(R.id.detail);
        dateView = findViewById(R.id.datum);
        checkItem5 = findViewById(R.id.checkbox5);
        checkItem6 = findViewById(R.id.checkbox6);
        checkItem7 = findViewById(R.id.checkbox7);
        checkItem8 = findViewById(R.id.checkbox8);
        checkItem9 = findViewById(R.id.checkbox9);
        checkItem10 = findViewById(R.id.checkbox10);
        checkItem11 = findViewById(R.id.checkbox11);
        checkItem12 = findViewById(R.id.checkbox12);
        checkItem13 = findViewById(R.id.checkbox13);
        checkItem14 = findViewById(R.id.checkbox14);
        checkItem15 = findViewById(R.id.checkbox15);
        checkItem16 = findViewById(R.id.checkbox16);
        checkItem17 = findViewById(R.id.checkbox17);
        checkItem18 = findViewById(R.id.checkbox18);
        checkItem19 = findViewById(R.id.checkbox19);
        checkItem20 = findViewById(R.id.checkbox20);
        checkItem21 = findViewById(R.id.checkbox21);
        checkItem22 = findViewById(R.id.checkbox22);
        checkItem23 = findViewById(R.id.checkbox23);
        checkItem24 = findViewById(R.id.checkbox24);
        checkItem25 = findViewById(R.id.checkbox25);
        checkItem26 = findViewById(R.id.checkbox26);
        checkItem27 = findViewById(R.id.checkbox27);
        checkItem28 = findViewById(R.id.checkbox28);
        checkItem29 = findViewById(R.id.checkbox29);
        checkItem30 = findViewById(R.id.checkbox30);
        exclusiveOption1 = findViewById(R.id.eoption1);
        exclusiveOption2 = findViewById(R.id.eoption2);
        exclusiveOption3 = findViewById(R.id.eoption3);
        exclusiveOption4 = findViewById(R.id.eoption4);
        exclusiveOption5 = findViewById(R.id.eoption5);
        exclusiveOption6 = findViewById(R.id.eoption6);
        exclusiveOption7 = findViewById(R.id.eoption7);
        exclusiveOption8 = findViewById(R.id.eoption8);
        exclusiveOption9 = findViewById(R.id.eoption9);
        exclusiveOption10 = findViewById(R.id.eoption10);
        exclusiveOption11 = findViewById(R.id.eoption11);
        exclusiveOption12 = findViewById(R.id.eoption12);
        exclusiveOption13 = findViewById(R.id.eoption13);
        exclusiveOption14 = findViewById(R.id.eoption14);
        exclusiveOption15 = findViewById(R.id.eoption15);
        exclusiveOption16 = findViewById(R.id.eoption16);
        exclusiveOption17 = findViewById(R.id.eoption17);
        exclusiveOption18 = findViewById(R.id.eoption18);
        exclusiveOption19 = findViewById(R.id.eoption19);
        exclusiveOption20 = findViewById(R.id.eoption20);
        exclusiveOption21 = findViewById(R.id.eoption21);
        exclusiveOption22 = findViewById(R.id.eoption22);
        exclusiveOption23 = findViewById(R.id.eoption23);
        exclusiveOption24 = findViewById(R.id.eoption24);
        exclusiveOption25 = findViewById(R.id.eoption25);
        exclusiveOption26 = findViewById(R.id.eoption26);
        commentField = findViewById(R.id.kommentar);

        // Listeners are attached before any text is set and before the user can interact, so every
        // toggle from the first touch on keeps the pairs exclusive.
        bindCheckListeners();

        nameView.setText(profileStore.getName());
        detailView.setText(profileStore.getDetails());
        // The date shown is the moment the screen opened. submitReport takes a fresh Date, so a
        // form left open past midnight sends a date that differs from the one displayed.
        dateView.setText(CostUtils.formatDate(new Date()));
    }

    // Each check item and its paired option exclude each other: checking one clears the other.
    private void bindCheckListeners() {
        // Each line wires one direction of a pair: the item's listener clears its option, and the
        // next line wires the option to clear the item. Pair k uses checkItem(k+4) and
        // exclusiveOption(k), from k = 1 up to k = 26.
        checkItem5.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption1(buttonView, isChecked));
        exclusiveOption1.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem5(buttonView, isChecked));
        checkItem6.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption2(buttonView, isChecked));
        exclusiveOption2.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem6(buttonView, isChecked));
        checkItem7.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption3(buttonView, isChecked));
        exclusiveOption3.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem7(buttonView, isChecked));
        checkItem8.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption4(buttonView, isChecked));
        exclusiveOption4.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem8(buttonView, isChecked));
        checkItem9.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption5(buttonView, isChecked));
        exclusiveOption5.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem9(buttonView, isChecked));
        checkItem10.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption6(buttonView, isChecked));
        exclusiveOption6.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem10(buttonView, isChecked));
        checkItem11.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption7(buttonView, isChecked));
        exclusiveOption7.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem11(buttonView, isChecked));
        checkItem12.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption8(buttonView, isChecked));
        exclusiveOption8.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem12(buttonView, isChecked));
        checkItem13.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption9(buttonView, isChecked));
        exclusiveOption9.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem13(buttonView, isChecked));
        checkItem14.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption10(buttonView, isChecked));
        exclusiveOption10.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem14(buttonView, isChecked));
        checkItem15.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption11(buttonView, isChecked));
        exclusiveOption11.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem15(buttonView, isChecked));
        checkItem16.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption12(buttonView, isChecked));
        exclusiveOption12.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem16(buttonView, isChecked));
        checkItem17.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption13(buttonView, isChecked));
        exclusiveOption13.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem17(buttonView, isChecked));
        checkItem18.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption14(buttonView, isChecked));
        exclusiveOption14.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem18(buttonView, isChecked));
        checkItem19.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption15(buttonView, isChecked));
        exclusiveOption15.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem19(buttonView, isChecked));
        checkItem20.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption16(buttonView, isChecked));
        exclusiveOption16.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem20(buttonView, isChecked));
        checkItem21.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption17(buttonView, isChecked));
        exclusiveOption17.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem21(buttonView, isChecked));
        checkItem22.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption18(buttonView, isChecked));
        exclusiveOption18.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem22(buttonView, isChecked));
        checkItem23.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption19(buttonView, isChecked));
        exclusiveOption19.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem23(buttonView, isChecked));
        checkItem24.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption20(buttonView, isChecked));
        exclusiveOption20.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem24(buttonView, isChecked));
        checkItem25.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption21(buttonView, isChecked));
        exclusiveOption21.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem25(buttonView, isChecked));
        checkItem26.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption22(buttonView, isChecked));
        exclusiveOption22.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem26(buttonView, isChecked));
        checkItem27.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption23(buttonView, isChecked));
        exclusiveOption23.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem27(buttonView, isChecked));
        checkItem28.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption24(buttonView, isChecked));
        exclusiveOption24.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem28(buttonView, isChecked));
        checkItem29.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption25(buttonView, isChecked));
        exclusiveOption25.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem29(buttonView, isChecked));
        checkItem30.setOnCheckedChangeListener((buttonView, isChecked) -> clearExclusiveOption26(buttonView, isChecked));
        // Because a RadioButton is not unchecked by tapping it again, once the user answers a pair
        // they can switch it but cannot return it to blank.
        exclusiveOption26.setOnCheckedChangeListener((buttonView, isChecked) -> clearCheckItem30(buttonView, isChecked));
    }

    /**
     * The handler acts only when isChecked is true, which stops the two listeners from chasing
     * each other. Trace: checking checkItem5 calls this with true, which unchecks
     * exclusiveOption1. That fires clearCheckItem5 with false, which does nothing, so the chain
     * ends after one step.
     */
    private void clearExclusiveOption1(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption1.setChecked(false);
    }

    /**
     * Mirror of clearExclusiveOption1. Checking exclusiveOption1 unchecks checkItem5, whose
     * listener then calls clearExclusiveOption1 with false and stops there.
     */
    private void clearCheckItem5(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem5.setChecked(false);
    }

    /**
     * Every clear method from here to the end of the list follows the same pattern as the first
     * two, only for the next pair: it acts on true and ignores false.
     */
    private void clearExclusiveOption2(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption2.setChecked(false);
    }

    private void clearCheckItem6(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem6.setChecked(false);
    }

    private void clearExclusiveOption3(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption3.setChecked(false);
    }

    private void clearCheckItem7(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem7.setChecked(false);
    }

    private void clearExclusiveOption4(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption4.setChecked(false);
    }

    private void clearCheckItem8(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem8.setChecked(false);
    }

    private void clearExclusiveOption5(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption5.setChecked(false);
    }

    private void clearCheckItem9(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem9.setChecked(false);
    }

    private void clearExclusiveOption6(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption6.setChecked(false);
    }

    private void clearCheckItem10(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem10.setChecked(false);
    }

    private void clearExclusiveOption7(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption7.setChecked(false);
    }

    private void clearCheckItem11(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem11.setChecked(false);
    }

    private void clearExclusiveOption8(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption8.setChecked(false);
    }

    private void clearCheckItem12(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem12.setChecked(false);
    }

    private void clearExclusiveOption9(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption9.setChecked(false);
    }

    private void clearCheckItem13(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem13.setChecked(false);
    }

    private void clearExclusiveOption10(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption10.setChecked(false);
    }

    private void clearCheckItem14(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem14.setChecked(false);
    }

    private void clearExclusiveOption11(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption11.setChecked(false);
    }

    private void clearCheckItem15(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem15.setChecked(false);
    }

    private void clearExclusiveOption12(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption12.setChecked(false);
    }

    private void clearCheckItem16(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem16.setChecked(false);
    }

    private void clearExclusiveOption13(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption13.setChecked(false);
    }

    private void clearCheckItem17(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem17.setChecked(false);
    }

    private void clearExclusiveOption14(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption14.setChecked(false);
    }

    private void clearCheckItem18(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem18.setChecked(false);
    }

    private void clearExclusiveOption15(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption15.setChecked(false);
    }

    private void clearCheckItem19(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem19.setChecked(false);
    }

    private void clearExclusiveOption16(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption16.setChecked(false);
    }

    private void clearCheckItem20(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem20.setChecked(false);
    }

    private void clearExclusiveOption17(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption17.setChecked(false);
    }

    private void clearCheckItem21(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem21.setChecked(false);
    }

    private void clearExclusiveOption18(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption18.setChecked(false);
    }

    private void clearCheckItem22(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem22.setChecked(false);
    }

    private void clearExclusiveOption19(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption19.setChecked(false);
    }

    private void clearCheckItem23(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem23.setChecked(false);
    }

    private void clearExclusiveOption20(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption20.setChecked(false);
    }

    private void clearCheckItem24(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem24.setChecked(false);
    }

    private void clearExclusiveOption21(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption21.setChecked(false);
    }

    private void clearCheckItem25(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem25.setChecked(false);
    }

    private void clearExclusiveOption22(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption22.setChecked(false);
    }

    private void clearCheckItem26(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem26.setChecked(false);
    }

    private void clearExclusiveOption23(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption23.setChecked(false);
    }

    private void clearCheckItem27(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem27.setChecked(false);
    }

    private void clearExclusiveOption24(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption24.setChecked(false);
    }

    private void clearCheckItem28(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem28.setChecked(false);
    }

    private void clearExclusiveOption25(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption25.setChecked(false);
    }

    private void clearCheckItem29(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem29.setChecked(false);
    }

    /**
     * Last pair: checkItem30, which is slot 30 in the report, and exclusiveOption26.
     */
    private void clearExclusiveOption26(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) exclusiveOption26.setChecked(false);
    }

    /**
     * As with every other pair, clearing checkItem30 here leaves the report slot 30 as "false".
     */
    private void clearCheckItem30(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) checkItem30.setChecked(false);
    }

    /**
     * When the extra is false the super call is skipped, so the back press is swallowed and the
     * activity stays open; the same gate applies to the up arrow, which routes through here.
     */
    @Override
    public void onBackPressed() {
        // Leaving without submitting is only allowed when the screen was opened as closeable
        if (getIntent().getBooleanExtra("closeable", false)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 0, item id 0 and order 0. The id 0 is what onOptionsItemSelected tests for, and it
        // does not clash with android.R.id.home. The icon is loaded with a null theme, and the
        // entry shows in the toolbar when there is room, otherwise in the overflow menu.
        menu.add(0, 0, 0, "Abschicken").setIcon(ResourcesCompat.getDrawable(getResources(), 2131231022, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The menu is always displayed, because the super implementation returns true for an
        // activity.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Item id 0 is the submit entry added in onCreateOptionsMenu
        if (id == 0) {
            submitReport();
        }
        // The home item only appears when "closeable" was set, and it goes through onBackPressed
        // so the same rule decides whether the screen closes.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The super result is returned even after a handled item; for id 0 submitReport has
        // already called finish by this point.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the report in one pass from the current view states, starts the upload, records when
     * the next check is due and closes the screen. It reads every view field, so it must only run
     * after onCreate, which the menu callback ensures.
     */
    private void submitReport() {
        // One timestamp feeds both the date slot and the time slot, so the two always describe the
        // same instant.
        Date currentTime = new Date();
        // Every index from 0 to 34 is written below, so the array from ReportFields.create must be
        // at least 35 long, or this method throws before anything is sent.
        String[] records = ReportFields.create();
        records[0] = CostUtils.formatDate(currentTime);
        records[1] = CostUtils.formatTime(currentTime);
        records[2] = profileStore.getName();
        records[3] = profileStore.getDetails();
        // Fixed status text, the same on every submission, because reaching this method means the
        // check was carried out.
        records[4] = "DURCHGEFÜHRT";
        // String.valueOf on a boolean gives "true" or "false". Only the check item's own state is
        // recorded, so slot 5 is "true" only when checkItem5 is checked.
        records[5] = String.valueOf(checkItem5.isChecked());
        records[6] = String.valueOf(checkItem6.isChecked());
        records[7] = String.valueOf(checkItem7.isChecked());
        records[8] = String.valueOf(checkItem8.isChecked());
        records[9] = String.valueOf(checkItem9.isChecked());
        records[10] = String.valueOf(checkItem10.isChecked());
        records[11] = String.valueOf(checkItem11.isChecked());
        records[12] = String.valueOf(checkItem12.isChecked());
        records[13] = String.valueOf(checkItem13.isChecked());
        records[14] = String.valueOf(checkItem14.isChecked());
        records[15] = String.valueOf(checkItem15.isChecked());
        records[16] = String.valueOf(checkItem16.isChecked());
        records[17] = String.valueOf(checkItem17.isChecked());
        records[18] = String.valueOf(checkItem18.isChecked());
        records[19] = String.valueOf(checkItem19.isChecked());
        records[20] = String.valueOf(checkItem20.isChecked());
        records[21] = String.valueOf(checkItem21.isChecked());
        records[22] = String.valueOf(checkItem22.isChecked());
        records[23] = String.valueOf(checkItem23.isChecked());
        records[24] = String.valueOf(checkItem24.isChecked());
        records[25] = String.valueOf(checkItem25.isChecked());
        records[26] = String.valueOf(checkItem26.isChecked());
        records[27] = String.valueOf(checkItem27.isChecked());
        records[28] = String.valueOf(checkItem28.isChecked());
        records[29] = String.valueOf(checkItem29.isChecked());
        records[30] = String.valueOf(checkItem30.isChecked());
        // The comment text is stored after newline encoding, so a multi-line comment still fits in
        // one array slot.
        records[31] = HtmlTextCodec.encodeNewlines(commentField.getText().toString());
        // Slots 32 to 34 identify who sent the report and from which device: name, device id
        // and employee id, in that order (DepartureCheckUploader: Name, IMEI, MitarbeiterId).
        records[32] = sessionManager.getEmployeeName();
        // The device id is read from DeviceInfo at submit time and is not cached in a field.
        records[33] = DeviceInfo.getImei(getApplicationContext());
        records[34] = sessionManager.getAccountNumber();
        // The uploader is only constructed, and no reference is kept. Nothing here checks an
        // outcome, so the steps below run as soon as the constructor returns.
        new DepartureCheckUploader(getApplicationContext(), records);
        // Next check is due 24 hours from now
        prefsEditor.putLong(StateKeys.next, new Date().getTime() + 86400000L);
        // 86400000 ms is 24 × 60 × 60 × 1000. A second Date is taken rather than reusing
        // currentTime, so the stored value lies a few milliseconds past exactly one day after the
        // report time: submitting at 1,000 ms stores 86,401,000. apply updates the in-memory
        // preferences at once and writes to disk in the background.
        prefsEditor.apply();
        // The toast uses the application context so it can still show after finish has closed this
        // activity.
        ToastHelper.show(getApplicationContext(), "Vielen Dank", Toast.LENGTH_LONG);
        // finish runs regardless of "closeable", so submitting always closes the screen even when
        // back navigation is blocked.
        finish();
    }
}
