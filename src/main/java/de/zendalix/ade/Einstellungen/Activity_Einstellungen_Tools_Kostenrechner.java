package de.zendalix.ade.Einstellungen;

import app.constants.IntentFilterKeys;
import app.constants.PreferenceKeys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import de.zendalix.ade.R;

import logging.Logger2;
import app.mapper.ToastHelper;

/**
 * Settings screen of the cost calculator. Every input is stored as typed text in the private
 * preferences file "Kostenrechner", and the saved fields hold the values as last loaded, which
 * serve as the baseline for unsaved-change detection.
 */
public class Activity_Einstellungen_Tools_Kostenrechner extends AppCompatActivity {
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    IntentFilter syncFilter;
    BroadcastReceiver syncReceiver;
    CheckBox autoCheckBox;
    EditText altDiscountInput;
    EditText altPriceInput;
    EditText altQuantityInput;
    EditText altRateInput;
    EditText altShippingInput;
    EditText altSurchargeInput;
    EditText codeInput;
    EditText discountInput;
    EditText endInput;
    EditText extraInput;
    EditText extraTextInput;
    EditText fixedInput;
    EditText hoursInput;
    EditText hourlyInput;
    EditText labelInput;
    EditText maximumInput;
    EditText memoInput;
    EditText minimumInput;
    EditText nameInput;
    EditText noteInput;
    EditText ownInput;
    EditText priceInput;
    EditText quantityInput;
    EditText rateInput;
    EditText remarkInput;
    RadioButton modeRadioFirst;
    RadioButton modeRadioSecond;
    EditText shippingInput;
    EditText startInput;
    EditText subtitleInput;
    EditText surchargeInput;
    EditText titleInput;
    EditText variableInput;
    EditText volumeInput;
    EditText weightInput;
    String savedName;
    String savedPrice;
    String savedQuantity;
    String savedDiscount;
    String savedShipping;
    String savedSurcharge;
    String savedHourly;
    String savedHours;
    String savedRate;
    String savedExtra;
    String savedMinimum;
    String savedMaximum;
    String savedWeight;
    String savedVolume;
    String savedFixed;
    String savedVariable;
    String savedLabel;
    String savedNote;
    String savedStart;
    String savedEnd;
    String savedOwn;
    String savedTitle;
    String savedSubtitle;
    String savedCode;
    String savedExtraText;
    String savedRemark;
    String savedMemo;
    String savedAltPrice;
    String savedAltQuantity;
    String savedAltDiscount;
    String savedAltShipping;
    String savedAltSurcharge;
    String savedAltRate;

    /**
     * Compares the current text with the baseline set in loadValues and returns on the first
     * difference. Only the fields listed here count. Edits to the radios or the auto box do not
     * trigger the discard prompt.
     */
    private boolean IsInputChanged() {
        if (!nameInput.getText().toString().equals(savedName)) {
            return true;
        }
        if (!priceInput.getText().toString().equals(savedPrice)) {
            return true;
        }
        if (!quantityInput.getText().toString().equals(savedQuantity)) {
            return true;
        }
        if (!discountInput.getText().toString().equals(savedDiscount)) {
            return true;
        }
        if (!shippingInput.getText().toString().equals(savedShipping)) {
            return true;
        }
        if (!surchargeInput.getText().toString().equals(savedSurcharge)) {
            return true;
        }

        if (!hourlyInput.getText().toString().equals(savedHourly)) {
            return true;
        }
        if (!hoursInput.getText().toString().equals(savedHours)) {
            return true;
        }
        if (!rateInput.getText().toString().equals(savedRate)) {
            return true;
        }
        if (!extraInput.getText().toString().equals(savedExtra)) {
            return true;
        }
        if (!minimumInput.getText().toString().equals(savedMinimum)) {
            return true;
        }
        if (!maximumInput.getText().toString().equals(savedMaximum)) {
            return true;
        }
        if (!weightInput.getText().toString().equals(savedWeight)) {
            return true;
        }
        if (!volumeInput.getText().toString().equals(savedVolume)) {
            return true;
        }
        if (!fixedInput.getText().toString().equals(savedFixed)) {
            return true;
        }
        if (!variableInput.getText().toString().equals(savedVariable)) {
            return true;
        }
        if (!labelInput.getText().toString().equals(savedLabel)) {
            return true;
        }
        if (!noteInput.getText().toString().equals(savedNote)) {
            return true;
        }
        if (!startInput.getText().toString().equals(savedStart)) {
            return true;
        }
        if (!endInput.getText().toString().equals(savedEnd)) {
            return true;
        }
        if (!ownInput.getText().toString().equals(savedOwn)) {
            return true;
        }
        if (!titleInput.getText().toString().equals(savedTitle)) {
            return true;
        }
        if (!subtitleInput.getText().toString().equals(savedSubtitle)) {
            return true;
        }
        if (!codeInput.getText().toString().equals(savedCode)) {
            return true;
        }
        if (!extraTextInput.getText().toString().equals(savedExtraText)) {
            return true;
        }
        if (!remarkInput.getText().toString().equals(savedRemark)) {
            return true;
        }
        if (!memoInput.getText().toString().equals(savedMemo)) {
            return true;
        }

        if (!altPriceInput.getText().toString().equals(savedAltPrice)) {
            return true;
        }
        if (!altQuantityInput.getText().toString().equals(savedAltQuantity)) {
            return true;
        }
        if (!altDiscountInput.getText().toString().equals(savedAltDiscount)) {
            return true;
        }
        if (!altShippingInput.getText().toString().equals(savedAltShipping)) {
            return true;
        }
        if (!altSurchargeInput.getText().toString().equals(savedAltSurcharge)) {
            return true;
        }
        return !altRateInput.getText().toString().equals(savedAltRate);
    }

    /**
     * Checks run in this order and stop at the first short field, so at most one error is shown
     * per save attempt. Length counts raw characters, so a single space passes a one-character
     * check.
     */
    private boolean EnsureMinimalInputLengthOK() {
        if (nameInput.getText().length() < 3) {
            nameInput.setError("Mindestens 3 Zeichen erforderlich");
            return false;
        }

        if (hourlyInput.getText().length() < 1) {
            hourlyInput.setError("Mindestens 1 Zeichen erforderlich");
            return false;
        }

        if (titleInput.getText().length() < 3) {
            titleInput.setError("Mindestens 3 Zeichen erforderlich");
            return false;
        }

        if (altPriceInput.getText().length() < 1) {
            altPriceInput.setError("Mindestens 1 Zeichen erforderlich");
            return false;
        }

        if (ownInput.getText().length() < 1) {
            ownInput.setError("Mindestens 3 Zeichen erforderlich");
            return false;
        }

        return true;
    }

    /**
     * Without changes the screen closes at once. Otherwise the user confirms before edits are
     * thrown away.
     */
    private void PromptMessageForClosingInputChecker() {
        if (this.IsInputChanged()) {
            AlertDialog AlertBox = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();
            AlertBox.setMessage("Möchten Sie die Änderungen verwerfen?");
            Activity_Einstellungen_Tools_Kostenrechner kostenRechner = this;
            // Positive button: closes without saving, so all edits are discarded.
            AlertBox.setButton(-1, "Ja", (dialog, which) -> kostenRechner.init(dialog, which));
            // Negative button: only the dialog closes and the edits remain in place.
            AlertBox.setButton(-2, "Nein", (dialog, which) -> Activity_Einstellungen_Tools_Kostenrechner.dismissDialog(dialog, which));
            AlertBox.show();
        } else {
            finish();
        }
    }

    /**
     * Handler for the positive discard button.
     */
    private void init(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Handler for the negative discard button; leaves the activity open.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onFirstModeChecked(CompoundButton expandedItemIndex, boolean isChecked) {
        if (isChecked) {
            // Unchecking the other radio fires its listener with isChecked false. Both handlers
            // ignore that case, so the two listeners never call each other back and forth.
            modeRadioSecond.setChecked(false);
            // Switching back to the first mode restores fixed and variable from the last loaded
            // values, dropping anything typed into them since.
            fixedInput.setText(savedFixed);
            variableInput.setText(savedVariable);
            fixedInput.setEnabled(true);
            variableInput.setEnabled(true);
            autoCheckBox.setVisibility(View.GONE);
            autoCheckBox.setChecked(false);
        }
    }

    /**
     * Fixed and variable are only disabled, not cleared; their text is still saved. The auto box
     * becomes visible but keeps its checked state.
     */
    private void onSecondModeChecked(CompoundButton expandedItemIndex, boolean isChecked) {
        if (isChecked) {
            modeRadioFirst.setChecked(false);
            fixedInput.setEnabled(false);
            variableInput.setEnabled(false);
            autoCheckBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Numeric fields default to "00.00" and text fields to the empty string, so a fresh install
     * shows zeros and passes the one-character checks on hourly, altPrice and own.
     */
    private void loadValues() {
        savedName = prefs.getString(PreferenceKeys.auftragsart1Name, "");
        savedPrice = prefs.getString(PreferenceKeys.auftragsart2Name, "");
        savedQuantity = prefs.getString(PreferenceKeys.auftragsart3Name, "");
        savedDiscount = prefs.getString(PreferenceKeys.auftragsart4Name, "");
        savedShipping = prefs.getString(PreferenceKeys.auftragsart5Name, "");
        savedSurcharge = prefs.getString(PreferenceKeys.auftragsart6Name, "");
        savedHourly = prefs.getString(PreferenceKeys.auftragsart1Preis, "00.00");
        savedHours = prefs.getString(PreferenceKeys.auftragsart2Preis, "00.00");
        savedRate = prefs.getString(PreferenceKeys.auftragsart3Preis, "00.00");
        savedExtra = prefs.getString(PreferenceKeys.auftragsart4Preis, "00.00");
        savedMinimum = prefs.getString(PreferenceKeys.auftragsart5Preis, "00.00");
        savedMaximum = prefs.getString(PreferenceKeys.auftragsart6Preis, "00.00");
        savedWeight = prefs.getString(PreferenceKeys.reinigung1Name, "");
        savedVolume = prefs.getString(PreferenceKeys.reinigung2Name, "");
        savedFixed = prefs.getString(PreferenceKeys.reinigung1Preis, "00.00");
        savedVariable = prefs.getString(PreferenceKeys.reinigung2Preis, "00.00");
        savedLabel = prefs.getString(PreferenceKeys.gebuehr1Name, "");
        savedNote = prefs.getString(PreferenceKeys.gebuehr2Name, "");
        savedStart = prefs.getString(PreferenceKeys.gebuehr1Preis, "00.00");
        savedEnd = prefs.getString(PreferenceKeys.gebuehr2Preis, "00.00");
        savedOwn = prefs.getString(PreferenceKeys.bindemittelPreis, "00.00");
        savedTitle = prefs.getString(PreferenceKeys.zuschlag1Name, "");
        savedSubtitle = prefs.getString(PreferenceKeys.zuschlag2Name, "");
        savedCode = prefs.getString(PreferenceKeys.zuschlag3Name, "");
        savedExtraText = prefs.getString(PreferenceKeys.zuschlag4Name, "");
        savedRemark = prefs.getString(PreferenceKeys.zuschlag5Name, "");
        savedMemo = prefs.getString(PreferenceKeys.zuschlag6Name, "");
        savedAltPrice = prefs.getString(PreferenceKeys.zuschlag1Preis, "00.00");
        savedAltQuantity = prefs.getString(PreferenceKeys.zuschlag2Preis, "00.00");
        savedAltDiscount = prefs.getString(PreferenceKeys.zuschlag3Preis, "00.00");
        savedAltShipping = prefs.getString(PreferenceKeys.zuschlag4Preis, "00.00");
        savedAltSurcharge = prefs.getString(PreferenceKeys.zuschlag5Preis, "00.00");
        savedAltRate = prefs.getString(PreferenceKeys.zuschlag6Preis, "00.00");

        nameInput.setText(savedName);
        priceInput.setText(savedPrice);
        quantityInput.setText(savedQuantity);
        discountInput.setText(savedDiscount);
        shippingInput.setText(savedShipping);
        surchargeInput.setText(savedSurcharge);
        hourlyInput.setText(savedHourly);
        hoursInput.setText(savedHours);
        rateInput.setText(savedRate);
        extraInput.setText(savedExtra);
        minimumInput.setText(savedMinimum);
        maximumInput.setText(savedMaximum);
        weightInput.setText(savedWeight);
        volumeInput.setText(savedVolume);
        fixedInput.setText(savedFixed);
        variableInput.setText(savedVariable);
        // Both flags false means nothing was stored, as on first use. Then neither radio is
        // checked and fixed and variable stay enabled. If both are true, the second block runs
        // last and wins.
        if (prefs.getBoolean(PreferenceKeys.reinigungFestpreis, false)) {
            modeRadioFirst.setChecked(true);
            modeRadioSecond.setChecked(false);
            autoCheckBox.setVisibility(View.GONE);
        }

        if (prefs.getBoolean(PreferenceKeys.reinigungProzentual, false)) {
            modeRadioSecond.setChecked(true);
            modeRadioFirst.setChecked(false);
            fixedInput.setEnabled(false);
            variableInput.setEnabled(false);
        }

        // Auto is applied after the mode block. On a sync reload the listeners are attached, so
        // checking the first radio runs onFirstModeChecked, which clears the box; this line then
        // restores the stored value, checked or not. The default true
        // leaves it checked when nothing was saved yet.
        autoCheckBox.setChecked(prefs.getBoolean(PreferenceKeys.reinigungDauer, true));

        labelInput.setText(savedLabel);
        noteInput.setText(savedNote);
        startInput.setText(savedStart);
        endInput.setText(savedEnd);
        ownInput.setText(savedOwn);
        titleInput.setText(savedTitle);
        subtitleInput.setText(savedSubtitle);
        codeInput.setText(savedCode);
        extraTextInput.setText(savedExtraText);
        remarkInput.setText(savedRemark);
        memoInput.setText(savedMemo);
        altPriceInput.setText(savedAltPrice);
        altQuantityInput.setText(savedAltQuantity);
        altDiscountInput.setText(savedAltDiscount);
        altShippingInput.setText(savedAltShipping);
        altSurchargeInput.setText(savedAltSurcharge);
        altRateInput.setText(savedAltRate);
    }

    /**
     * Values are written exactly as typed, with no numeric parsing, together with the two mode
     * flags and the auto flag. apply updates the in-memory preferences at once and writes to disk
     * in the background. The baseline is not refreshed because the activity finishes right after.
     */
    private void saveValues() {
        prefsEditor.putString(PreferenceKeys.auftragsart1Name, nameInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart2Name, priceInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart3Name, quantityInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart4Name, discountInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart5Name, shippingInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart6Name, surchargeInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart1Preis, hourlyInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart2Preis, hoursInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart3Preis, rateInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart4Preis, extraInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart5Preis, minimumInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.auftragsart6Preis, maximumInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.reinigung1Name, weightInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.reinigung2Name, volumeInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.reinigung1Preis, fixedInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.reinigung2Preis, variableInput.getText().toString());
        prefsEditor.putBoolean(PreferenceKeys.reinigungFestpreis, modeRadioFirst.isChecked());
        prefsEditor.putBoolean(PreferenceKeys.reinigungProzentual, modeRadioSecond.isChecked());
        prefsEditor.putBoolean(PreferenceKeys.reinigungDauer, autoCheckBox.isChecked());
        prefsEditor.putString(PreferenceKeys.gebuehr1Name, labelInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.gebuehr2Name, noteInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.gebuehr1Preis, startInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.gebuehr2Preis, endInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.bindemittelPreis, ownInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag1Name, titleInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag2Name, subtitleInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag3Name, codeInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag4Name, extraTextInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag5Name, remarkInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag6Name, memoInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag1Preis, altPriceInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag2Preis, altQuantityInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag3Preis, altDiscountInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag4Preis, altShippingInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag5Preis, altSurchargeInput.getText().toString());
        prefsEditor.putString(PreferenceKeys.zuschlag6Preis, altRateInput.getText().toString());

        prefsEditor.apply();
        finish();
    }

    /**
     * Must run after the initial loadValues; see onCreate.
     */
    private void bindModeListeners() {
        Activity_Einstellungen_Tools_Kostenrechner kostenRechner = this;
        modeRadioFirst.setOnCheckedChangeListener((view, isChecked) -> kostenRechner.onFirstModeChecked(view, isChecked));
        modeRadioSecond.setOnCheckedChangeListener((view, isChecked) -> kostenRechner.onSecondModeChecked(view, isChecked));
    }

    /**
     * Called when the activity is starting. This is where most initialization
     * should go: calling {@link #setContentView(int)} to inflate the
     * activity's UI, using {@link #findViewById} to programmatically interact
     * with widgets in the UI, calling
     * {@link #managedQuery(android.net.Uri, String[], String, String[], String)} to retrieve
     * cursors for data
     * being displayed, etc.
     * <p>
     * You can call {@link #finish} from within this function, in
     * which case onDestroy() will be immediately called without any of the rest
     * of the activity lifecycle ({@link #onStart}, {@link #onResume}, {@link #onPause},
     * etc) executing.
     * <em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     * @see #onStart
     * @see #onSaveInstanceState
     * @see #onRestoreInstanceState
     * @see #onPostCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_einstellungen_tools_kostenrechner);

        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Preferences come from the application context, and one editor is created here and reused
        // by every save.
        prefs = getApplicationContext().getSharedPreferences("Kostenrechner", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        nameInput = findViewById(R.id.nameInput_Kostenrechner_Activity);
        priceInput = findViewById(R.id.priceInput_Kostenrechner_Activity);
        quantityInput = findViewById(R.id.quantityInput_Kostenrechner_Activity);
        discountInput = findViewById(R.id.discountInput_Kostenrechner_Activity);
        shippingInput = findViewById(R.id.shippingInput_Kostenrechner_Activity);
        surchargeInput = findViewById(R.id.surchargeInput_Kostenrechner_Activity);

        hourlyInput = findViewById(R.id.hourlyInput_Kostenrechner_Activity);
        hoursInput = findViewById(R.id.hoursInput_Kostenrechner_Activity);
        rateInput = findViewById(R.id.rateInput_Kostenrechner_Activity);
        extraInput = findViewById(R.id.extraInput_Kostenrechner_Activity);
        minimumInput = findViewById(R.id.minimumInput_Kostenrechner_Activity);
        maximumInput = findViewById(R.id.maximumInput_Kostenrechner_Activity);

        weightInput = findViewById(R.id.weightInput_Kostenrechner_Activity);
        volumeInput = findViewById(R.id.volumeInput_Kostenrechner_Activity);
        fixedInput = findViewById(R.id.fixedInput_Kostenrechner_Activity);
        variableInput = findViewById(R.id.variableInput_Kostenrechner_Activity);

        modeRadioFirst = findViewById(R.id.modeRadioFirst_Kostenrechner_Activity);
        modeRadioSecond = findViewById(R.id.modeRadioSecond_Kostenrechner_Activity);
        autoCheckBox = findViewById(R.id.autoCheckBox_Kostenrechner_Activity);

        labelInput = findViewById(R.id.labelInput_Kostenrechner_Activity);
        noteInput = findViewById(R.id.noteInput_Kostenrechner_Activity);
        startInput = findViewById(R.id.startInput_Kostenrechner_Activity);
        endInput = findViewById(R.id.endInput_Kostenrechner_Activity);
        ownInput = findViewById(R.id.ownInput_Kostenrechner_Activity);

        titleInput = findViewById(R.id.titleInput_Kostenrechner_Activity);
        subtitleInput = findViewById(R.id.subtitleInput_Kostenrechner_Activity);
        codeInput = findViewById(R.id.codeInput_Kostenrechner_Activity);
        extraTextInput = findViewById(R.id.textInput_Kostenrechner1_Activity);
        remarkInput = findViewById(R.id.remarkInput_Kostenrechner_Activity);
        memoInput = findViewById(R.id.memoInput_Kostenrechner_Activity);

        altPriceInput = findViewById(R.id.priceInput1_Kostenrechner_Activity);
        altQuantityInput = findViewById(R.id.quantityInput1_Kostenrechner_Activity);
        altDiscountInput = findViewById(R.id.discountInput1_Kostenrechner_Activity);
        altShippingInput = findViewById(R.id.shippingInput1_Kostenrechner_Activity);
        altSurchargeInput = findViewById(R.id.surchargeInput1_Kostenrechner_Activity);
        altRateInput = findViewById(R.id.rateInput1_Kostenrechner_Activity);

        // loadValues runs before bindModeListeners on purpose. The setChecked calls during this
        // first restore then fire no mode handlers, which would otherwise reset the fixed and
        // variable fields and clear the auto box.
        loadValues();
        bindModeListeners();
    }

    /**
     * Initialize the contents of the Activity's standard options menu.  You
     * should place your menu items in to <var>menu</var>.
     * <p>
     * <p>This is only called once, the first time the options menu is
     * displayed.  To update the menu every time it is displayed, see
     * {@link #onPrepareOptionsMenu}.
     * <p>
     * <p>You can safely hold on to <var>menu</var> (and any items created
     * from it), making modifications to it as desired, until the next
     * time onCreateOptionsMenu() is called.
     * <p>
     * <p>When you add items to the menu, you can implement the Activity's
     * {@link #onOptionsItemSelected} method to handle them there.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //add(groupId, itemId, order, title)
        menu.add(0, 1, 0, "Speichern").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // Item id 1 is the save entry matched in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases the receiver that onStart registers, so each start has exactly one.
     */
    @Override
    protected void onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The null check and the catch keep teardown from crashing, and nulling the
        // field makes a repeated call a no-op.
        try {
            if (syncReceiver != null) {
                unregisterReceiver(syncReceiver);
                syncReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            // The failure is only logged, so super.onStop below still runs.
            Logger2.error("Activity_Kostenrechner", "" + e, e);
        }
        super.onStop();
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     * The default implementation simply returns false to have the normal
     * processing happen (calling the item's Runnable or sending a message to
     * its Handler as appropriate).  You can use this method for any items
     * for which you would like to do processing without those other
     * facilities.
     * <p>
     * <p>Derived classes should call through to the base class for it to
     * perform the default menu handling.</p>
     *
     * @param item The menu item that was selected.
     * @return boolean Return false to allow normal menu processing to
     * proceed, true to consume it here.
     * @see #onCreateOptionsMenu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Saving only happens when validation passes. On failure the error stays on the field and
        // the activity remains open.
        if (id == 1) {
            if (EnsureMinimalInputLengthOK()) {
                saveValues();
            }
        }

        // The toolbar up button goes through the discard prompt instead of leaving directly.
        if (id == android.R.id.home) {
            PromptMessageForClosingInputChecker();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // A new receiver is created on every start. Its onReceive runs on the main thread, so
        // loadValues may touch the views directly.
        syncFilter = new IntentFilter(IntentFilterKeys.costCalcSyncFilter);
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "result" extra counts as failure and shows the error toast.
                boolean result = intent.getBooleanExtra("result", false);
                if (result) {
                    // loadValues replaces both the saved baseline and every input. Unsaved edits
                    // are lost, and IsInputChanged reports no change afterwards until the user
                    // edits again.
                    loadValues();
                    ToastHelper.show(getApplicationContext(), "Synchronisation erfolgreich", 1);
                } else {
                    ToastHelper.show(getApplicationContext(), "Synchronisation abgebrochen.\nEs ist ein Fehler aufgetreten", 1);
                }
            }
        };
        // From API 33 the flag overload is available; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps away from this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(syncReceiver, syncFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, syncFilter);
        }

        super.onStart();
    }
}
