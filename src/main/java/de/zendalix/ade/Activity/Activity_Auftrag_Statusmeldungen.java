/*
 * An Android screen where the user records the progress of one order (an Auftrag) by long-pressing
 * step buttons. onCreate reads the order from the intent, derives statusType from its job and
 * signal codes, and calls refreshButtons, which picks the visible rows and rebuilds button state
 * from the step times already stored. Each long press disables its button, adds a status code, and
 * saves with a per-step callback; on success the callback writes the press time into the shared
 * auftrag field and unlocks the next steps. A broadcast receiver, live between onStart and onStop,
 * merges updates for the same order, and going back returns the order as the result.
 */
package de.zendalix.ade.Activity;

import app.constants.ActionKeys;
import app.constants.AssignmentTypes;
import app.constants.BreakdownTypes;
import app.constants.IntentFilterKeys;
import app.constants.TypeCodes;
import app.mapper.AuftragHelper;
import app.mapper.ToastHelper;
import app.model.Auftrag;
import de.zendalix.ade.R;
import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import java.util.Date;
import java.util.Objects;

public class Activity_Auftrag_Statusmeldungen extends AppCompatActivity {

    /**
     * Rows 2 to 8 are shown or hidden per statusType in refreshButtons. Row 1 is only hidden in
     * the fallback branch and otherwise keeps the visibility set in the layout.
     */
    LinearLayout layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5,
            layoutRow6, layoutRow7, layoutRow8;
    /**
     * Package-private so the ButtonStepNCallback classes can recolor them directly after an
     * upload.
     */
    Button buttonStep1, buttonStep2, buttonStep3, buttonStep4, buttonStep5,
            buttonStep6, buttonStep7, buttonStep8, buttonStep9, buttonStep10,
            buttonStep11;
    /**
     * Checked state marks a recovery ("Bergung") job and is applied to the order by
     * applyTowSelection once step 9 succeeds.
     */
    CheckBox towCheckBox;

    /**
     * The order being edited. It is shared with the step callbacks and the receiver, and the
     * receiver may replace it with a merged copy, so code must always read the field and never
     * keep a local reference to it.
     */
    Auftrag auftrag;

    /**
     * Created and registered in onStart, unregistered and set to null in onStop, so each start
     * gets a fresh receiver.
     */
    BroadcastReceiver statusReceiver;
    IntentFilter receiverFilter;

    /**
     * True when the job code matches code501, code502 or code503. resolveErrorCode uses it to
     * choose between its two code sets.
     */
    boolean isSpecialType;
    /**
     * Only an initial value: onCreate always overwrites it, with "" when no assignment type fits.
     */
    String statusType = BreakdownTypes.breakdownTowing;

    /**
     * Called from every refreshButtons run, so reattaching simply replaces the same listeners.
     */
    private void setupLongClickListeners() {
        buttonStep1.setOnLongClickListener(this::onButtonStep1LongClick);
        buttonStep2.setOnLongClickListener(this::onButtonStep2LongClick);
        buttonStep3.setOnLongClickListener(this::onButtonStep3LongClick);
        buttonStep4.setOnLongClickListener(this::onButtonStep4LongClick);
        buttonStep5.setOnLongClickListener(this::onButtonStep5LongClick);
        buttonStep6.setOnLongClickListener(this::onButtonStep6LongClick);
        buttonStep9.setOnLongClickListener(this::onButtonStep9LongClick);
        buttonStep10.setOnLongClickListener(this::onButtonStep10LongClick);
        buttonStep8.setOnLongClickListener(this::onButtonStep8LongClick);
        buttonStep7.setOnLongClickListener(this::onButtonStep7LongClick);
        buttonStep11.setOnLongClickListener(this::onButtonStep11LongClick);
    }

    /**
     * Called by ButtonStep9Callback. If the box is checked, the service type and detail are
     * rewritten and saved without a callback before step 9's time is stored. The box is locked
     * either way, so the tow choice can be made only once.
     */
    final void applyTowSelection() {
        if (towCheckBox.isChecked()) {
            auftrag.setServiceType("Abschleppen");
            auftrag.setServiceDetail("Bergung");
            auftrag.save(getApplicationContext(), false, false, null);
        }
        setTowEnabled(false);
    }

    /**
     * The positive button reverts the last status through onRevertConfirmed. The negative button
     * only closes the dialog.
     */
    private void showRevertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)).create();
        alertDialog.setTitle("Status rückgängig machen?");
        alertDialog.setMessage("Möchten Sie den Status wirklich rückgängig machen?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Status zurück", this::onRevertConfirmed);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", Activity_Auftrag_Statusmeldungen::onRevertCancelled);
        alertDialog.show();
    }

    /**
     * Sets every control from scratch: first the visible rows for statusType, then a default
     * enable state, and then updateButtonColors narrows that state using the step times already
     * recorded. This reset-then-derive order is what lets a revert redraw the screen correctly.
     */
    private void refreshButtons() {
        if (statusType.matches(AssignmentTypes.primary)) {

            layoutRow2.setVisibility(View.VISIBLE);
            layoutRow3.setVisibility(View.VISIBLE);
            layoutRow4.setVisibility(View.VISIBLE);
            layoutRow5.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.VISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.GONE);

            // Only the initial tick. updateButtonColors later overrides the checked state from the
            // recovery times, but the enabled state set here stays unless step 10 or 11 is already
            // recorded.
            if(auftrag.getServiceDetail().matches("Bergung")) {
                towCheckBox.setChecked(true);
                setTowEnabled(false);
            }
            else {
                towCheckBox.setChecked(false);
                setTowEnabled(true);
            }


        } else if (statusType.matches(AssignmentTypes.network)) {

            // Network orders use only row 8 among rows 2 to 8.
            layoutRow2.setVisibility(View.GONE);
            layoutRow3.setVisibility(View.GONE);
            layoutRow4.setVisibility(View.GONE);
            layoutRow5.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.VISIBLE);
            layoutRow7.setVisibility(View.GONE);

        } else if (statusType.matches(AssignmentTypes.pickup)) {

            // Pickup orders use rows 2, 5 and 7, which match the step 1 → 2 → 3 → 7 chain in
            // updateButtonColors.
            layoutRow2.setVisibility(View.VISIBLE);
            layoutRow3.setVisibility(View.GONE);
            layoutRow4.setVisibility(View.GONE);
            layoutRow5.setVisibility(View.VISIBLE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.VISIBLE);
            layoutRow8.setVisibility(View.GONE);

        } else if (statusType.matches(AssignmentTypes.bicycle)) {

            layoutRow2.setVisibility(View.VISIBLE);
            layoutRow3.setVisibility(View.VISIBLE);
            layoutRow4.setVisibility(View.VISIBLE);
            layoutRow5.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.VISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.GONE);

            // Bicycle orders share the primary layout. Only the label of step 10 differs, and its
            // long press sends a different status code.
            buttonStep10.setText("Fahrrad auf Standplatz");

            if(auftrag.getServiceDetail().matches("Bergung")) {
                towCheckBox.setChecked(true);
                setTowEnabled(false);
            }
            else {
                towCheckBox.setChecked(false);
                setTowEnabled(true);
            }

        } else {

            // No recognised assignment type: every row and the tow box are hidden, so no step can
            // be pressed.
            layoutRow1.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.GONE);
            layoutRow3.setVisibility(View.GONE);
            layoutRow4.setVisibility(View.GONE);
            layoutRow5.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.GONE);
            towCheckBox.setVisibility(View.GONE);
        }

        // Default before any times are applied: steps 1 and 2 are open and every later step is
        // locked.
        setButtonStep1Enabled(true);
        setButtonStep2Enabled(true);
        setButtonsLmnqEnabled(false);
        setButtonsRsEnabled(false);
        setButtonStep3Enabled(false);
        setButtonStep7Enabled(false);
        setButtonStep8Enabled(false);

        setupLongClickListeners();

        // Must run last, because it overrides the defaults above whenever a step time is already
        // stored.
        updateButtonColors();
    }

    /**
     * Steps 10 and 11 are toggled together, so recording either one locks both.
     */
    final void setButtonsRsEnabled(boolean enabled) {
        buttonStep10.setEnabled(enabled);
        buttonStep11.setEnabled(enabled);
    }

    final void setButtonStep2Enabled(boolean enabled) {
        buttonStep2.setEnabled(enabled);
    }

    private void setTowEnabled(boolean enabled) {
        towCheckBox.setEnabled(enabled);
    }

    final void setButtonStep8Enabled(boolean enabled) {
        buttonStep8.setEnabled(enabled);
    }

    final void setButtonStep1Enabled(boolean enabled) {
        buttonStep1.setEnabled(enabled);
    }

    final void setButtonStep7Enabled(boolean enabled) {
        buttonStep7.setEnabled(enabled);
    }

    final void setButtonStep3Enabled(boolean enabled) {
        buttonStep3.setEnabled(enabled);
    }

    /**
     * Steps 4, 5, 6 and 9 form one group: recording any one of them locks all four.
     */
    final void setButtonsLmnqEnabled(boolean enabled) {
        buttonStep4.setEnabled(enabled);
        buttonStep5.setEnabled(enabled);
        buttonStep6.setEnabled(enabled);
        buttonStep9.setEnabled(enabled);
    }

    /**
     * Rebuilds colors and enable state from the stored times. Every button starts in the active
     * color, and each step with a nonzero time is greyed and locks itself. Example, primary order
     * with step1Time and step2Time set and step4Time set: step 1 and step 2 are greyed, the group
     * 4/5/6/9 is unlocked by step 2 and then locked again by step 4, and only step 4 is greyed.
     */
    private void updateButtonColors() {
        buttonStep1.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep2.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep3.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep4.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep5.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep6.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep7.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep9.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep10.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep8.setTextColor(this.getColor(R.color.discbrakes));
        buttonStep11.setTextColor(this.getColor(R.color.discbrakes));

        // Primary and bicycle orders follow the chain 1 → 2 → (4 | 5 | 6 | 9) → (10 | 11). A step
        // counts as done if either its normal time or its recovery time is set.
        if (statusType.matches(AssignmentTypes.primary) || statusType.matches(AssignmentTypes.bicycle)) {
            if (auftrag.getStep1Time() > 0 || auftrag.getStep1RecoveryTime() > 0) {
                setButtonStep1Enabled(false);
                buttonStep1.setTextColor(this.getColor(R.color.neutral));
                setButtonStep2Enabled(true);
                invalidateOptionsMenu();
            }
            if (auftrag.getStep2Time() > 0) {
                setButtonStep1Enabled(false);
                setButtonStep2Enabled(false);
                buttonStep2.setTextColor(this.getColor(R.color.neutral));
                setButtonsLmnqEnabled(true);
                invalidateOptionsMenu();
            }
            // Only the first recorded step of 4, 5, 6, 9 in this order is greyed. Only step 9
            // unlocks steps 10 and 11, matching ButtonStep9Callback.
            if (auftrag.getStep4Time() > 0 || auftrag.getStep4RecoveryTime() > 0) {
                setButtonsLmnqEnabled(false);
                buttonStep4.setTextColor(this.getColor(R.color.neutral));
            } else if (auftrag.getStep5Time() > 0 || auftrag.getStep5RecoveryTime() > 0) {
                setButtonsLmnqEnabled(false);
                buttonStep5.setTextColor(this.getColor(R.color.neutral));
            } else if (auftrag.getStep6Time() > 0 || auftrag.getStep6RecoveryTime() > 0) {
                setButtonsLmnqEnabled(false);
                buttonStep6.setTextColor(this.getColor(R.color.neutral));
            } else if (auftrag.getStep9Time() > 0 || auftrag.getStep9RecoveryTime() > 0) {
                setButtonsLmnqEnabled(false);
                buttonStep9.setTextColor(this.getColor(R.color.neutral));
                setButtonsRsEnabled(true);
            }

            // Once step 10 or 11 is recorded, the tow box can no longer change.
            if (auftrag.getStep10Time() > 0 || auftrag.getStep10BicycleTime() > 0) {
                setTowEnabled(false);
                setButtonsRsEnabled(false);
                buttonStep10.setTextColor(this.getColor(R.color.neutral));
            } else if (auftrag.getStep11Time() > 0) {
                setTowEnabled(false);
                setButtonsRsEnabled(false);
                buttonStep11.setTextColor(this.getColor(R.color.neutral));
            }

            // The checked state comes from whether any recovery time exists, not from the service
            // detail used in refreshButtons. Example: detail "Bergung" with no recovery times yet
            // leaves the box unchecked here.
            if (auftrag.getStep4RecoveryTime() > 0 || auftrag.getStep6RecoveryTime() > 0 || auftrag.getStep9RecoveryTime() > 0 || auftrag.getStep5RecoveryTime() > 0) {
                towCheckBox.setChecked(true);
            } else {
                towCheckBox.setChecked(false);
            }


        } else if (statusType.matches(AssignmentTypes.pickup)) {
            // Pickup chain: each recorded step locks itself and unlocks the next, in the order 1 →
            // 2 → 3 → 7.
            if (auftrag.getStep1Time() > 0) {
                setButtonStep1Enabled(false);
                buttonStep1.setTextColor(this.getColor(R.color.neutral));
                setButtonStep2Enabled(true);
                invalidateOptionsMenu();
            }
            if (auftrag.getStep2Time() > 0) {
                setButtonStep2Enabled(false);
                buttonStep2.setTextColor(this.getColor(R.color.neutral));
                setButtonStep3Enabled(true);
                invalidateOptionsMenu();
            }
            if (auftrag.getStep3Time() > 0) {
                setButtonStep3Enabled(false);
                buttonStep3.setTextColor(this.getColor(R.color.neutral));
                setButtonStep7Enabled(true);
                invalidateOptionsMenu();
            }
            if (auftrag.getStep7Time() > 0) {
                setButtonStep7Enabled(false);
                buttonStep7.setTextColor(this.getColor(R.color.neutral));
                invalidateOptionsMenu();
            }


        } else if (statusType.matches(AssignmentTypes.network)) {
            // Network chain: step 1 unlocks step 8, which ends the sequence.
            if (auftrag.getStep1Time() > 0) {
                setButtonStep1Enabled(false);
                buttonStep1.setTextColor(this.getColor(R.color.neutral));
                setButtonStep8Enabled(true);
                invalidateOptionsMenu();
            }
            if (auftrag.getStep8Time() > 0) {
                setButtonStep8Enabled(false);
                buttonStep8.setTextColor(this.getColor(R.color.neutral));
                invalidateOptionsMenu();
            }
        }

    }

    /**
     * Uses the default pair of codes unless the fault text contains one of the listed phrases. The
     * checks run in order and the first match wins, and contains is case-sensitive. Example: a
     * description containing both "KUPPLUNG" and "BREMSE" gets the KUPPLUNG code, and a lower-case
     * description falls through to the default.
     */
    private String resolveErrorCode(String disturbance) {
        String errorCode = isSpecialType ? "61098179" : "60898299";

        if (disturbance.contains("GETRIEBESCHADEN")
                || disturbance.contains("10 GETRIEBE/AUTOMAT. SCHA")
                || disturbance.contains("GETRIEBE DEF")) {
            errorCode = isSpecialType ? "10198639" : "10101299";
        } else if (disturbance.contains("KUPPLUNG")) {
            errorCode = isSpecialType ? "10298600" : "10298299";
        } else if (disturbance.contains("ANLASSER DEFEKT")) {
            errorCode = isSpecialType ? "30201520" : "30201199";
        } else if (disturbance.contains("SNA")) {
            errorCode = isSpecialType ? "30398500" : "30398199";
        } else if (disturbance.contains("BREMSE")) {
            errorCode = isSpecialType ? "40198750" : "40198299";
        } else if (disturbance.contains("LENKUNG")) {
            errorCode = isSpecialType ? "40298700" : "40298299";
        } else if (disturbance.contains("REIFEN")) {
            errorCode = isSpecialType ? "40598829" : "40598299";
        } else if (disturbance.contains("FALSCH GETANKT")) {
            errorCode = isSpecialType ? "60398109" : "60398399";
        }
        return errorCode;
    }

    /**
     * Every long-press handler follows the same pattern: capture the time, lock the button, add
     * the status, and save with a callback that stores the time on success.
     */
    private boolean onButtonStep1LongClick(View v) {
        Date date = new Date();
        // Locking the button while the save is in flight blocks a second press. Both callback
        // outcomes re-enable the view, and the success path then locks it again.
        v.setEnabled(false);
        auftrag.addStatus(getApplicationContext(), date.getTime(), 1001, true, true, TypeCodes.typeM);
        // The Date captured before the save is passed on, so the stored step time is the moment of
        // the press, not the moment the upload finished.
        auftrag.save(getApplicationContext(), true, false, new ButtonStep1Callback(this, v, date));
        return true;
    }

    private boolean onButtonStep2LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);
        auftrag.addStatus(getApplicationContext(), new Date().getTime(), 1002, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep2Callback(this, v, date));
        return true;
    }

    /**
     * Steps 7, 10 and 11 require a destination. Latitude and longitude must both be non-empty and
     * must not start with "0", so "0" or "0.0" counts as not recorded.
     */
    private boolean onButtonStep11LongClick(View v) {
        if (!auftrag.getDestinationLatitude().isEmpty() && !auftrag.getDestinationLongitude().isEmpty() && !auftrag.getDestinationLatitude().startsWith("0") && !auftrag.getDestinationLongitude().startsWith("0")) {

            Date date = new Date();
            v.setEnabled(false);
            auftrag.addStatus(getApplicationContext(), new Date().getTime(), 1018, true, true, TypeCodes.typeM);
            auftrag.save(getApplicationContext(), true, false, new ButtonStep11Callback(this, v, date));
            return true;
        }
        // Returning false leaves the long press unconsumed. The button stays enabled and nothing
        // is saved.
        ToastHelper.show(getApplicationContext(), "Vor dem setzen dieses Status muss der Zielort erfasst werden", Toast.LENGTH_LONG);
        return false;
    }

    private boolean onButtonStep3LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);
        auftrag.addStatus(getApplicationContext(), new Date().getTime(), 1048, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep3Callback(this, v, date));
        return true;
    }

    /**
     * Steps 4, 5, 6 and 9 fill in the error code only when it is still empty, so a code that was
     * already set, for example by an earlier one of these steps, is kept.
     */
    private boolean onButtonStep4LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);

        if (auftrag.getErrorCode().matches("")) {
            auftrag.setErrorCode(resolveErrorCode(auftrag.getFaultDescription()));
        }
        // The status code depends on the service detail at press time: 1038 for "Bergung",
        // otherwise 1003. Steps 5, 6 and 9 use their own pairs in the same way.
        int statusCode = (auftrag.getServiceDetail().matches("Bergung")) ? 1038
                : 1003;

        auftrag.addStatus(getApplicationContext(), new Date().getTime(), statusCode, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep4Callback(this, v, date));
        return true;
    }

    private boolean onButtonStep5LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);

        if (auftrag.getErrorCode().matches("")) {
            auftrag.setErrorCode(resolveErrorCode(auftrag.getFaultDescription()));
        }
        int statusCode = (auftrag.getServiceDetail().matches("Bergung")) ? 1039
                : 1006;

        auftrag.addStatus(getApplicationContext(), new Date().getTime(), statusCode, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep5Callback(this, v, date));
        return true;
    }

    private boolean onButtonStep6LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);

        if (auftrag.getErrorCode().matches("")) {
            auftrag.setErrorCode(resolveErrorCode(auftrag.getFaultDescription()));
        }
        int statusCode = (auftrag.getServiceDetail().matches("Bergung")) ? 1040
                : 1004;

        auftrag.addStatus(getApplicationContext(), new Date().getTime(), statusCode, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep6Callback(this, v, date));
        return true;
    }

    private boolean onButtonStep9LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);

        if (auftrag.getErrorCode().matches("")) {
            auftrag.setErrorCode(resolveErrorCode(auftrag.getFaultDescription()));
        }
        int statusCode = (auftrag.getServiceDetail().matches("Bergung")) ? 1041
                : 1007;

        auftrag.addStatus(getApplicationContext(), new Date().getTime(), statusCode, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep9Callback(this, v, date));
        return true;
    }

    /**
     * Same destination check as steps 7 and 11.
     */
    private boolean onButtonStep10LongClick(View v) {
        if (!auftrag.getDestinationLatitude().isEmpty() && !auftrag.getDestinationLongitude().isEmpty() && !auftrag.getDestinationLatitude().startsWith("0") && !auftrag.getDestinationLongitude().startsWith("0")) {

            Date date = new Date();
            v.setEnabled(false);
            // Bicycle orders send 1062, all others 1009. ButtonStep10Callback splits the stored
            // time the same way.
            int statusCode = (statusType.matches(AssignmentTypes.bicycle)) ? 1062
                    : 1009;

            auftrag.addStatus(getApplicationContext(), new Date().getTime(), statusCode, true, true, TypeCodes.typeM);
            auftrag.save(getApplicationContext(), true, false, new ButtonStep10Callback(this, v, date));
            return true;
        }
        ToastHelper.show(getApplicationContext(), "Vor dem setzen dieses Status muss der Zielort erfasst werden", Toast.LENGTH_LONG);
        return false;
    }

    /**
     * Network end step. It has no destination check, unlike the pickup and primary end steps.
     */
    private boolean onButtonStep8LongClick(View v) {
        Date date = new Date();
        v.setEnabled(false);
        auftrag.addStatus(getApplicationContext(), new Date().getTime(), 1046, true, true, TypeCodes.typeM);
        auftrag.save(getApplicationContext(), true, false, new ButtonStep8Callback(this, v, date));
        return true;
    }

    /**
     * Final pickup step, gated on the destination like steps 10 and 11.
     */
    private boolean onButtonStep7LongClick(View v) {
        if (!auftrag.getDestinationLatitude().isEmpty() && !auftrag.getDestinationLongitude().isEmpty() && !auftrag.getDestinationLatitude().startsWith("0") && !auftrag.getDestinationLongitude().startsWith("0")) {
            Date date = new Date();
            v.setEnabled(false);
            auftrag.addStatus(getApplicationContext(), new Date().getTime(), 1049, true, true, TypeCodes.typeM);
            auftrag.save(getApplicationContext(), true, false, new ButtonStep7Callback(this, v, date));
            return true;
        }
        ToastHelper.show(getApplicationContext(), "Vor dem setzen dieses Status muss der Zielort erfasst werden", Toast.LENGTH_LONG);
        return false;
    }

    /**
     * Removes the last status, saves without a callback, and redraws every control from the
     * remaining stored times.
     */
    private void onRevertConfirmed(DialogInterface dialog, int which) {
        auftrag.revertLastStatus(getApplicationContext());
        auftrag.save(getApplicationContext(), true, false, null);
        // refreshButtons resets the defaults and reattaches the listeners, so buttons locked by
        // the reverted step become usable again.
        refreshButtons();
        invalidateOptionsMenu();
    }

    /**
     * Intentionally does nothing. The dialog closes on its own.
     */
    private static void onRevertCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Hands the possibly modified order back to the caller under "auftragObject" with RESULT_OK.
     * The Up button in onOptionsItemSelected routes here too, so both exits return it.
     */
    @Override
    public void onBackPressed() {
        this.setResult(RESULT_OK, new Intent()
                .putExtra("auftragObject", auftrag));
        super.onBackPressed();
    }

    /**
     * The order must be read before anything else, because the type flags and refreshButtons all
     * read auftrag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set View
        setContentView(R.layout.activity_statusmeldungen);

        ActionBar actionBar = getSupportActionBar();
        // Fails fast if the theme has no action bar, because the Up arrow and the revert item live
        // there.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The screen cannot work without the order, because every later step dereferences it.
        auftrag = (Auftrag) getIntent().getSerializableExtra("auftragObject");

        // kind of breakdown
        isSpecialType = auftrag.getJobCode().matches(app.constants.StatusCodes.code501) || auftrag.getJobCode().matches(app.constants.StatusCodes.code502) ||
                auftrag.getJobCode().matches(app.constants.StatusCodes.code503);

        // rows
        layoutRow1 = findViewById(R.id.statusmeldungen_row_step_1);
        layoutRow2 = findViewById(R.id.statusmeldungen_row_step_2);
        layoutRow3 = findViewById(R.id.statusmeldungen_row_step_3);
        layoutRow4 = findViewById(R.id.statusmeldungen_row_step_4);
        layoutRow5 = findViewById(R.id.statusmeldungen_row_step_5);
        layoutRow6 = findViewById(R.id.statusmeldungen_row_step_6);
        layoutRow7 = findViewById(R.id.statusmeldungen_row_step_7);
        layoutRow8 = findViewById(R.id.statusmeldungen_row_step_8);

        // buttons
        buttonStep1 = findViewById(R.id.statusmeldungen_button_step_1);
        buttonStep2 = findViewById(R.id.statusmeldungen_button_step_2);
        buttonStep3 = findViewById(R.id.statusmeldungen_button_step_3);
        buttonStep4 = findViewById(R.id.statusmeldungen_button_step_4);
        buttonStep5 = findViewById(R.id.statusmeldungen_button_step_5);
        buttonStep6 = findViewById(R.id.statusmeldungen_button_step_6);
        buttonStep7 = findViewById(R.id.statusmeldungen_button_step_7);
        buttonStep9 = findViewById(R.id.statusmeldungen_button_step_9);
        buttonStep10 = findViewById(R.id.statusmeldungen_button_step_10);
        buttonStep8 = findViewById(R.id.statusmeldungen_button_step_8);
        buttonStep11 = findViewById(R.id.statusmeldungen_button_step_11);

        // checkbox
        towCheckBox = findViewById(R.id.statusmeldungen_checkbox_tow);

        // assignment type
        if ((!auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && !auftrag.getJobCode().matches(app.constants.StatusCodes.code501)
                && !auftrag.getJobCode().matches(app.constants.StatusCodes.code502)
                && !auftrag.getJobCode().matches(app.constants.StatusCodes.code503))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code001)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code1)))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code002)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code2)))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code003)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code3)))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code071)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code71)))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code072)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code72)))
                || (auftrag.getSignalCode().matches(app.constants.SignalCodes.zero)
                && (auftrag.getJobCode().matches(app.constants.StatusCodes.code073)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code73)))) {
            // Primary when the signal code is not zero and the job is not one of the code501 to
            // code503 jobs, or when the signal code is zero and the job is one of the listed code
            // pairs such as code001 or code1. Because the first clause excludes the code501 to
            // code503 jobs, those can only reach the later branches.
            statusType = app.constants.AssignmentTypes.primary;
        } else if (auftrag.getJobCode().matches(app.constants.StatusCodes.code007)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code008)) {
            // Pickup is checked before network, so a job code matching both sets of constants
            // would be treated as pickup.
            statusType = app.constants.AssignmentTypes.pickup;
        } else if (auftrag.getJobCode().matches(app.constants.StatusCodes.code7)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code8)) {
            statusType = app.constants.AssignmentTypes.network;
        } else if (auftrag.getJobCode().matches(app.constants.StatusCodes.code501)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code502)
                || auftrag.getJobCode().matches(app.constants.StatusCodes.code503)) {
            // The code501 to code503 jobs are also the ones that set isSpecialType.
            statusType = app.constants.AssignmentTypes.bicycle;
        } else {
            // An empty type sends refreshButtons into its fallback, which hides every row.
            statusType = "";
        }

        // Runs only after statusType and every view field are set, because it reads all of them.
        refreshButtons();
    }

    /**
     * Android calls this again after each invalidateOptionsMenu in this class, so the revert item
     * appears or disappears as statuses are added or reverted.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

		// Rückgängig-Button bauen
        if (auftrag.hasStatusMessages() && auftrag.isRevertAllowed()) {
            // Item id 0 is the key that onOptionsItemSelected checks to open the revert dialog.
            menu.add(0, 0, 0, "Rückgängig")
                    .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cancel_24, null))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
		
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The receiver is registered in onStart and released here. unregisterReceiver
            // throws IllegalArgumentException for a receiver that is not registered, and that case
            // is logged.
            if (null != statusReceiver) {
                unregisterReceiver(statusReceiver);
                statusReceiver = null;
            }
        } catch (IllegalArgumentException ex) {
            Logger2.error("Activity_Statusmeldungen", ex.toString(), ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();

        // Id 0 is the revert item added in onCreateOptionsMenu.
        if (menuItemId == 0) {
            showRevertDialog();
        }
        else if (menuItemId == android.R.id.home) {
            // Up behaves like Back so the order is returned in both cases.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // Broadcast Receiver anlegen
        receiverFilter = new IntentFilter(IntentFilterKeys.statusNewFilter);
        // Anonymous receiver. It holds this activity, so it must be released in onStop.
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getStringExtra("action");

                // Only time-update broadcasts carry an order to merge. Any other action, including
                // a missing one, just recalculates the buttons from the current order.
                if (action != null && action.matches(ActionKeys.statusMessagesTimeUpdate)) {
                    Auftrag receivedAuftrag = (Auftrag) intent.getSerializableExtra("auftragObject");
                    // Updates for other orders are ignored.
                    if (auftrag.getOrderId().matches(receivedAuftrag.getOrderId())) {

                        // Checked before merging, so that only the change from no step 2 to a
                        // recorded step 2 unlocks the next steps, mirroring ButtonStep2Callback.
                        if (auftrag.getStep2Time() == 0 && receivedAuftrag.getStep2Time() > 0) {
                            setButtonsLmnqEnabled(true);
                            setButtonStep3Enabled(true);
                            setButtonStep2Enabled(false);
                            setButtonStep1Enabled(false);
                            buttonStep2.setTextColor(getColor(R.color.neutral));
                            invalidateOptionsMenu();
                            buttonStep3.setTextColor(getColor(R.color.discbrakes));
                            buttonStep4.setTextColor(getColor(R.color.discbrakes));
                            buttonStep5.setTextColor(getColor(R.color.discbrakes));
                            buttonStep6.setTextColor(getColor(R.color.discbrakes));
                            buttonStep9.setTextColor(getColor(R.color.discbrakes));
                        }

                        // The field is replaced with the merged copy, so later callbacks and
                        // handlers see the received times.
                        auftrag = AuftragHelper.copy(auftrag, receivedAuftrag);
                    }

                } else {
                    // Recalculates only colors and enable state. It does not re-run the row
                    // visibility done in refreshButtons.
                    updateButtonColors();
                }
            }
        };

        // The flag form of registerReceiver exists from Android 13 on. Older versions register
        // without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(statusReceiver, receiverFilter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(statusReceiver, receiverFilter);

        super.onStart();
    }

}
