/*
 * Walks the user through a cost calculation one card at a time: order times, ADAC cash payer, job
 * type, cleanings, extra fees, binding agent, tax-free amount and waste amount. The integer step
 * decides which card is visible; goNext and goBack are the only code that moves it and swaps
 * cards. On the last step, showResult sums the component getters into net, VAT, gross and the
 * amount to collect, then starts the result activity with each part as an extra. The getters read
 * the live widget states and prices kept as strings in the "Kostenrechner" SharedPreferences. A
 * job type labelled "Behinderung" opens a customer dialog and switches work cost to per-customer
 * prices without surcharges.
 */
package de.zendalix.ade.Activity;

import app.constants.PreferenceKeys;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import app.dao.OrderStore;

import app.model.Auftrag;

import period.TimeRange;

import org.joda.time.DateTime;

import util.ListRefresher;

import logging.Logger2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import de.zendalix.ade.R;

import app.mapper.ToastHelper;
import app.mapper.CostUtils;
import util.WeekdayHelper;

/**
 * Every widget field is assigned in onCreate, and every getter dereferences those fields, so no
 * calculation can run before onCreate has finished binding the views.
 */
public class Activity_Tools_Kostenrechner extends AppCompatActivity {
    /**
     * Static, so the chosen times are shared by every instance of this activity. They stay null
     * until the picker's positive button is pressed, goNext refuses to leave step 0 while either
     * is null, and onDestroy clears both.
     */
    private static DateTime startDate;
    private static DateTime endDate;
    /**
     * Opened in onCreate. Prices are stored as strings and parsed with Double.parseDouble at each
     * use, so changes saved elsewhere apply to the next calculation.
     */
    SharedPreferences preferences;
    TextView questionText;
    TextView startText;
    TextView endText;
    Button startButton;
    Button endButton;
    Button nextButton;
    /**
     * Index of the visible card: 0 time, 1 cash payer, 2 job type, 3 cleaning, 4 extra fees, 5
     * binding agent, 6 tax-free, 7 waste. goNext reaches 8 only for an instant and then drops back
     * to 7.
     */
    private int step = 0;
    /**
     * One card per step. goNext and goBack hide the card they leave and show the card they enter,
     * so only one of these cards is visible at a time.
     */
    CardView timeCard, jobTypeCard, cleaningCard, extraFeeCard, bindingCard, taxFreeCard, wasteCard, cashCard, spareCard;
    /**
     * The six job types and the four levels of each cleaning are made mutually exclusive by the
     * change listeners below, not by a RadioGroup. The levels stand for 0.25, 0.5, 0.75 and 1 of
     * the hourly rate or of an hour.
     */
    RadioButton Auftragsart1, Auftragsart2, Auftragsart3, Auftragsart4, Auftragsart5, Auftragsart6, reinigungA1, reinigungA2, reinigungA3, reinigungA4, reinigungB1, reinigungB2, reinigungB3, reinigungB4;
    CheckBox reinigungA, reinigungB, zusatzkostenA, zusatzkostenB, stwSelectA, stwSelectB;
    CheckBox ADACBarzahlerA, ADACBarzahlerB;
    /**
     * Set from countCash at the start of showResult. It is read by getSurchargeSum and
     * createResultIntent, and resetTotals clears it after each result.
     */
    private boolean barzahler = false;
    Spinner bindermittelSpinner, entsorgungSpinner;
    EditText steuerFreiBox;
    Button back;
    LinearLayout reinigungADetails, reinigungBDetails;
    /**
     * Twelve surcharge factors, one per surcharge price. getSurchargeSum overwrites them, and
     * createResultIntent sends them on. For the BEHINDERUNG job type they are not recomputed and
     * keep their earlier values.
     */
    Double[] multipliers = TimeRange.defaultFactors();
    /**
     * Together with vat, brutto and zuKassieren, filled only inside showResult. They are passed on
     * in the result intent and zeroed afterwards by resetTotals.
     */
    private double net = 0;
    private double vat = 0;
    private double brutto = 0;
    private double zuKassieren = 0;
    /**
     * Delegates to CostUtils with the two picked times. Callers treat the result as hours:
     * getWorkCost multiplies it by the rate, and the cash-payer rule subtracts 1 from it.
     */
    private double getTotalHours() {
        return CostUtils.calculateCost(startDate, endDate);
    }
    /**
     * Returns the stored price of the first checked job type, or 0 when none is checked. The
     * default "00.00" parses to 0.0. Example: Auftragsart2 checked with "85.50" stored gives 85.5.
     */
    private double getHourlyRate() {
        if (Auftragsart1.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart1Preis, "00.00"));
        if (Auftragsart2.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart2Preis, "00.00"));
        if (Auftragsart3.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart3Preis, "00.00"));
        if (Auftragsart4.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart4Preis, "00.00"));
        if (Auftragsart5.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart5Preis, "00.00"));
        if (Auftragsart6.isChecked())
            return Double.parseDouble(preferences.getString(PreferenceKeys.auftragsart6Preis, "00.00"));
        return 0;
    }
    /**
     * Gives a fixed price only when a cash-payer box is checked. The value from
     * WeekdayHelper.getWeekday for the start time picks which stored price is used. Any other
     * weekday value, or no box checked, gives 0. startDate is never null here, because step 1
     * cannot be passed without it.
     */
    private double getCashRate() {
        if (ADACBarzahlerA.isChecked()){
            int day = WeekdayHelper.getWeekday(startDate);
            if (day == 1){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis1, "0"));
            } else if (day == 2){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis2, "0"));
            } else if (day == 3){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis2, "0"));
            } else if (day == 4){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis3, "0"));
            }
        }
        // Same lookup as for box A, so boxes A and B yield identical prices. The two boxes only
        // exclude each other through their listeners.
        if (ADACBarzahlerB.isChecked()){
            int day = WeekdayHelper.getWeekday(startDate);
            if (day == 1){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis1, "0"));
            } else if (day == 2){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis2, "0"));
            } else if (day == 3){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis2, "0"));
            } else if (day == 4){
                return Double.parseDouble(preferences.getString(PreferenceKeys.adacFestpreis3, "0"));
            }
        }
        return 0;
    }
    /**
     * Applies only to the BEHINDERUNG job type and reads the price stored for the chosen customer.
     * Example: kundenNummer 3 reads key BEHINDERUNG_3_VERWALTUNG. showResult adds this fee after
     * VAT, so it is not taxed.
     */
    private double getAdministrationFee () {
        if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
            return Double.parseDouble(preferences.getString("BEHINDERUNG_" + kundenNummer + "_VERWALTUNG", "00.00"));
        } else {
            return 0;
        }
    }
    /**
     * Flat fee taken from preferences whenever its checkbox is ticked. It does not depend on the
     * hours or the job type. The same holds for the second fee below.
     */
    private double getAdditionalCharge1(){
        if (zusatzkostenA.isChecked()) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.gebuehr1Preis, "00.00"));
        }else{
            return 0;
        }
    }
    private double getAdditionalCharge2(){
        if (zusatzkostenB.isChecked()) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.gebuehr2Preis, "00.00"));
        }else{
            return 0;
        }
    }
    /**
     * Recomputes the twelve surcharge factors for the order interval and returns the sum of factor
     * times stored surcharge price. Example: a factor of 2.0 for surcharge 1 priced "5.00", with
     * all other factors 0, gives 10.0. BEHINDERUNG jobs get no surcharges and leave multipliers
     * untouched.
     */
    private double getSurchargeSum() {
        if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
            return 0;
        } else {
            // For cash payers the interval starts one hour later. This matches the hour
            // getWorkCost removes from the billed time when countCash is true, so that hour
            // carries no surcharge either.
            if (barzahler)
                multipliers = CostUtils.calculateTotalCosts(startDate.plusHours(1), endDate, getApplicationContext());
            else
                multipliers = CostUtils.calculateTotalCosts(startDate, endDate, getApplicationContext());

            return 0
                    + (multipliers[0] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag1Preis, "00.00")))
                    + (multipliers[1] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag2Preis, "00.00")))
                    + (multipliers[2] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag3Preis, "00.00")))
                    + (multipliers[3] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag4Preis, "00.00")))
                    + (multipliers[4] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag5Preis, "00.00")))
                    + (multipliers[5] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag6Preis, "00.00")))
                    + (multipliers[6] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag7Preis, "00.00")))
                    + (multipliers[7] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag8Preis, "00.00")))
                    + (multipliers[8] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag9Preis, "00.00")))
                    + (multipliers[9] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag10Preis, "00.00")))
                    + (multipliers[10] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag11Preis, "00.00")))
                    + (multipliers[11] * Double.parseDouble(preferences.getString(PreferenceKeys.zuschlag12Preis, "00.00")));
        }
    }
    /**
     * 1-based position of the customer picked in the dialog, with 0 meaning none picked. It builds
     * the keys BEHINDERUNG_<n>_... for the flat prices and the administration fee.
     */
    private int kundenNummer = 0;
    /**
     * True after "Vollfahrt", false after "Leerfahrt". It selects which per-customer flat price
     * getWorkCost and createResultIntent read.
     */
    private boolean vollfahrt = false;
    /**
     * Used as the customer dialog's title. onCustomerSelected overwrites it with the chosen name,
     * and onZurueckClicked restores this prompt.
     */
    private String behindertString = "Auftraggeber auswählen";

    /**
     * Steps back one card, staying at 0 at the lower bound. Each block handles the card for the
     * new step: it hides the card of the step just left and shows its own. Example: from step 3,
     * step becomes 2, the cleaning card hides and the job type card shows.
     */
    private void goBack() {
        if (step != 0) {
            step--;
        }
        // Back at the first card, the back button is hidden because there is nothing before it.
        if (step == 0) {
            back.setVisibility(View.GONE);
            cashCard.setVisibility(View.GONE);
            timeCard.setVisibility(View.VISIBLE);
            questionText.setText("Wie lange war die Auftragszeit?");
        }
        if (step == 1) {
            jobTypeCard.setVisibility(View.GONE);
            cashCard.setVisibility(View.VISIBLE);
            questionText.setText("War es ein ADAC Barzahler?");
        }
        if (step == 2) {
            cleaningCard.setVisibility(View.GONE);
            jobTypeCard.setVisibility(View.VISIBLE);
            questionText.setText("Um welche Auftragsart handelt es sich?");
        }
        if (step == 3) {
            extraFeeCard.setVisibility(View.GONE);
            cleaningCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es irgendwelche Reinigungen?");
        }
        if (step == 4) {
            bindingCard.setVisibility(View.GONE);
            extraFeeCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es diverse Zusatzgebühren?");
        }
        if (step == 5) {
            taxFreeCard.setVisibility(View.GONE);
            bindingCard.setVisibility(View.VISIBLE);
            questionText.setText("Menge des verwendeten Bindemittels");
        }
        // Leaving the waste card (step 7) is the only way back to step 6. The button label
        // therefore returns from "Berechnen" to "Weiter" here.
        if (step == 6) {
            wasteCard.setVisibility(View.GONE);
            taxFreeCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es einen Steuerfreibetrag? (Strafzettel etc)");
            nextButton.setText("Weiter");
        }
    }
    /**
     * Moves forward one card. Validation failures undo the increment and return, so the current
     * card stays visible. Step 8 is not a card; it triggers the calculation.
     */
    private void goNext() {
        if (step == 8) return;
        step++;
        if (step == 1) {
            // Both times must be picked before any cost getter runs, because getTotalHours,
            // getCashRate and getSurchargeSum use them unguarded.
            if (startDate == null || endDate == null) {
                ToastHelper.show(getApplicationContext(), "Bitte Auftragszeiten wählen", Toast.LENGTH_LONG);
                step--;
                return;
            }
            // Joda isAfter is strict, so equal start and end times pass and give a zero-length
            // order.
            if (startDate.isAfter(endDate)){
                ToastHelper.show(getApplicationContext(), "Der Auftragsbeginn kann nicht nach dem Auftragsende sein", Toast.LENGTH_LONG);
                step--;
                return;
            }
            back.setVisibility(View.VISIBLE);
            timeCard.setVisibility(View.GONE);
            cashCard.setVisibility(View.VISIBLE);
            questionText.setText("War es ein ADAC Barzahler?");
        }
        if (step == 2) {
            cashCard.setVisibility(View.GONE);
            jobTypeCard.setVisibility(View.VISIBLE);
            questionText.setText("Um welche Auftragsart handelt es sich?");
        }
        if (step == 3) {
            // The dialog does not block. The cleaning card is shown beneath it right away, and the
            // customer and trip type chosen in the dialog only matter once showResult runs.
            if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
                showCustomerDialog();
            }
            jobTypeCard.setVisibility(View.GONE);
            cleaningCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es irgendwelche Reinigungen?");
        }
        if (step == 4) {
            cleaningCard.setVisibility(View.GONE);
            extraFeeCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es diverse Zusatzgebühren?");
        }
        if (step == 5) {
            extraFeeCard.setVisibility(View.GONE);
            bindingCard.setVisibility(View.VISIBLE);
            questionText.setText("Menge des verwendeten Bindemittels");
        }
        if (step == 6) {
            bindingCard.setVisibility(View.GONE);
            taxFreeCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es einen Steuerfreibetrag? (Strafzettel etc)");
        }
        if (step == 7) {
            taxFreeCard.setVisibility(View.GONE);
            wasteCard.setVisibility(View.VISIBLE);
            questionText.setText("Gibt es zusätzliche Entsorgungsmengen?");
            // The last card's button starts the calculation, so its label changes here. goBack
            // restores it.
            nextButton.setText("Berechnen");
        }
        // The step is put back to 7 before showResult, so the waste card stays in place. After a
        // result or an error, pressing "Berechnen" again recalculates with the current inputs.
        if (step == 8) {
            step--;
            showResult();
        }
    }

    /**
     * Cash payers are billed with job type 1: checking this box forces that type and disables the
     * others. Unchecking B first runs B's listener with false, which re-enables types 2 to 6; the
     * disabling that follows leaves them disabled. Unchecking re-enables them but leaves type 1
     * checked.
     */
    private void onAdacCashAChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ADACBarzahlerB.setChecked(false);
            Auftragsart1.setChecked(true);
            Auftragsart2.setEnabled(false);
            Auftragsart3.setEnabled(false);
            Auftragsart4.setEnabled(false);
            Auftragsart5.setEnabled(false);
            Auftragsart6.setEnabled(false);
        } else {
            Auftragsart2.setEnabled(true);
            Auftragsart3.setEnabled(true);
            Auftragsart4.setEnabled(true);
            Auftragsart5.setEnabled(true);
            Auftragsart6.setEnabled(true);
        }
    }

    /**
     * Mirror of the handler for box A. Checking B unchecks A, which runs A's else branch before
     * types 2 to 6 are disabled again here.
     */
    private void onAdacCashBChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ADACBarzahlerA.setChecked(false);
            Auftragsart1.setChecked(true);
            Auftragsart2.setEnabled(false);
            Auftragsart3.setEnabled(false);
            Auftragsart4.setEnabled(false);
            Auftragsart5.setEnabled(false);
            Auftragsart6.setEnabled(false);
        } else {
            Auftragsart2.setEnabled(true);
            Auftragsart3.setEnabled(true);
            Auftragsart4.setEnabled(true);
            Auftragsart5.setEnabled(true);
            Auftragsart6.setEnabled(true);
        }
    }

    /**
     * Makes the two options exclude each other on checking only. Unchecking does nothing, so both
     * can end up unchecked.
     */
    private void onOptionAChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            stwSelectB.setChecked(false);
        }
    }

    private void onOptionBChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            stwSelectA.setChecked(false);
        }
    }

    /**
     * The level choices for cleaning A appear only when the reinigungDauer preference is true.
     * Otherwise the checkbox leaves the details' visibility unchanged.
     */
    private void onCleaning1Changed(CompoundButton buttonView, boolean isChecked) {
        if (preferences.getBoolean(PreferenceKeys.reinigungDauer, false)) {
            if (isChecked) reinigungADetails.setVisibility(View.VISIBLE);
            else reinigungADetails.setVisibility(View.GONE);
        }
    }

    private void onCleaning2Changed(CompoundButton buttonView, boolean isChecked) {
        if (preferences.getBoolean(PreferenceKeys.reinigungDauer, false)) {
            if (isChecked) reinigungBDetails.setVisibility(View.VISIBLE);
            else reinigungBDetails.setVisibility(View.GONE);
        }
    }

    private void onNextClicked(View v) {
        goNext();
    }

    private void onBackClicked(View v) {
        goBack();
    }

    private void onStartClicked(View v) {
        showDateTimePicker(0);
    }

    private void onEndClicked(View v) {
        showDateTimePicker(1);
    }

    /**
     * Together with the next three handlers, emulates a radio group for cleaning A's levels. The
     * programmatic unchecks re-enter those handlers with false, which does nothing, so all four
     * levels can still end up unchecked.
     */
    private void onCleaning1Level1Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungA2.setChecked(false);
            reinigungA3.setChecked(false);
            reinigungA4.setChecked(false);
        }
    }

    private void onCleaning1Level2Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungA1.setChecked(false);
            reinigungA3.setChecked(false);
            reinigungA4.setChecked(false);
        }
    }

    private void onCleaning1Level3Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungA1.setChecked(false);
            reinigungA2.setChecked(false);
            reinigungA4.setChecked(false);
        }
    }

    private void onCleaning1Level4Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungA1.setChecked(false);
            reinigungA2.setChecked(false);
            reinigungA3.setChecked(false);
        }
    }

    /**
     * Same radio-group emulation for cleaning B's four levels, kept separate from cleaning A so
     * each cleaning holds its own level.
     */
    private void onCleaning2Level1Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungB2.setChecked(false);
            reinigungB3.setChecked(false);
            reinigungB4.setChecked(false);
        }
    }

    private void onCleaning2Level2Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungB1.setChecked(false);
            reinigungB3.setChecked(false);
            reinigungB4.setChecked(false);
        }
    }

    private void onCleaning2Level3Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungB1.setChecked(false);
            reinigungB2.setChecked(false);
            reinigungB4.setChecked(false);
        }
    }

    private void onCleaning2Level4Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reinigungB1.setChecked(false);
            reinigungB2.setChecked(false);
            reinigungB3.setChecked(false);
        }
    }

    /**
     * Checking a job type unchecks the other five, which keeps getHourlyRate and
     * getSelectedJobType unambiguous. An unchecked type triggers nothing, so no type may be
     * selected, and all price getters then return 0.
     */
    private void onJobType1Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart2.setChecked(false);
            Auftragsart3.setChecked(false);
            Auftragsart4.setChecked(false);
            Auftragsart5.setChecked(false);
            Auftragsart6.setChecked(false);
        }
    }

    private void onJobType2Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart1.setChecked(false);
            Auftragsart3.setChecked(false);
            Auftragsart4.setChecked(false);
            Auftragsart5.setChecked(false);
            Auftragsart6.setChecked(false);
        }
    }

    private void onJobType3Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart1.setChecked(false);
            Auftragsart2.setChecked(false);
            Auftragsart4.setChecked(false);
            Auftragsart5.setChecked(false);
            Auftragsart6.setChecked(false);
        }
    }

    private void onJobType4Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart1.setChecked(false);
            Auftragsart2.setChecked(false);
            Auftragsart3.setChecked(false);
            Auftragsart5.setChecked(false);
            Auftragsart6.setChecked(false);
        }
    }

    private void onJobType5Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart1.setChecked(false);
            Auftragsart2.setChecked(false);
            Auftragsart3.setChecked(false);
            Auftragsart4.setChecked(false);
            Auftragsart6.setChecked(false);
        }
    }

    private void onJobType6Changed(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Auftragsart1.setChecked(false);
            Auftragsart2.setChecked(false);
            Auftragsart3.setChecked(false);
            Auftragsart4.setChecked(false);
            Auftragsart5.setChecked(false);
        }
    }

    /**
     * Closes the dialog only once a customer is picked. The positive button's listener is replaced
     * after show() in showCustomerDialog, so without a selection the toast appears and the dialog
     * stays open.
     */
    private void onVollfahrtClicked(DialogInterface dialog, int which) {
        if (kundenNummer == 0) {
            ToastHelper.show(getApplicationContext(), "Bitte einen Auftraggeber auswählen", Toast.LENGTH_LONG);
        } else {
            vollfahrt = true;
            dialog.dismiss();
        }
    }

    /**
     * barzahler must be set before the sums, because getSurchargeSum reads it to shift the
     * surcharge interval. net is zero here because resetTotals ran after the previous result.
     * Example: net 100 gives vat 19 and brutto 119; a tax-free amount of 20 and no fee give
     * zuKassieren 139.
     */
    private void showResult() {
        barzahler = countCash();
        net                 += getCashSurcharge()       //ADAC Barzahler
                                + getWorkCost()            //Stundenkosten
                                + getCleaning1Cost()   //Reinigungskosten
                                + getCleaning2Cost()
                                + getAdditionalCharge1()
                                + getAdditionalCharge2()
                                + getBindingAgentCost()
                                + getSurchargeSum()                            //Zuschlagskosten
                                + getWasteMinutes();   //Entsorgungsmenge
        // Because VAT is computed from net alone, the tax-free amount and the administration fee
        // added below are not taxed.
        vat                 = getVat(net);              //MWST berechnen
        brutto              = net + vat;                //Brutto berechnen
        zuKassieren         = 0
                                + brutto
                                + getTaxFree()      //Steuerfreibetrag
                                + getAdministrationFee();
        // A negative work cost comes from a cleaning share larger than the billed hours. Example:
        // 0.5 h minus levels totalling 1.0 gives -0.5 times the rate. Totals are reset in both
        // branches, so nothing carries over.
        if (zuKassieren < 0 || getWorkCost() < 0){ //ERROR HANDLING: Prüfen ob ein negativer Preis vorliegt
            ToastHelper.show(getApplicationContext(), "Zeitangaben sind fehlerhaft\nBitte überprüfen", Toast.LENGTH_LONG);
            resetTotals();
        }
        else{
            Intent openResult = createResultIntent(); //Eine neue Activity wird mit Ergebnissen übergeben
            startActivity(openResult);
            resetTotals();
        }
    }

    /**
     * Same rule as onVollfahrtClicked, but records a Leerfahrt so the per-customer LEERFAHRT price
     * is used.
     */
    private void onLeerfahrtClicked(DialogInterface dialog, int which) {
        if (kundenNummer == 0) {
            ToastHelper.show(getApplicationContext(), "Bitte einen Auftraggeber auswählen", Toast.LENGTH_LONG);
        } else {
            vollfahrt = false;
            dialog.dismiss();
        }
    }

    /**
     * Setting step to 3 lets goBack land on step 2, which hides the cleaning card shown behind the
     * dialog and returns to the job type card. The customer choice is cleared. This button keeps
     * the dialog's default dismissal.
     */
    private void onZurueckClicked(DialogInterface dialog, int which) {
        step = 3;
        kundenNummer = 0;
        behindertString = "Auftraggeber auswählen";
        goBack();
        dialog.dismiss();
    }

    private static void onCustomerDialogDismissed(DialogInterface dialog) {

    }

    /**
     * Reads the checkboxes directly. getWorkCost uses this instead of barzahler, so it is correct
     * even before showResult sets that field.
     */
    private boolean countCash(){

        return ADACBarzahlerA.isChecked() || ADACBarzahlerB.isChecked();

    }
    /**
     * Position 0 becomes kundenNummer 1, matching the 1-based BEHINDERUNG_<n>_NAME keys that
     * showCustomerDialog read. The title shows the current choice, because a list click does not
     * close the dialog.
     */
    private void onCustomerSelected(AlertDialog dialog, List kundenList, AdapterView<?> parent, View view, int position, long id) {
        ListRefresher.refresh(getApplicationContext(), 150);
        dialog.setTitle((CharSequence) kundenList.get(position));
        behindertString = (String) kundenList.get(position);
        kundenNummer = position + 1;
    }

    /**
     * Only the totals and the cash flag are cleared. The step, the widget states and the picked
     * times are kept for another calculation.
     */
    private void resetTotals(){
        net = 0;
        vat = 0;
        brutto = 0;
        zuKassieren = 0;
        barzahler = false;
    }

    /**
     * Copies the configured names onto the widgets. Job types 2 to 6 are hidden while their label
     * is still the default or empty, so only configured types can be chosen. Job type 1 always
     * stays visible, which the cash-payer handlers rely on when they force it.
     */
    private void setJobTypeLabels() {
        Auftragsart1.setText(preferences.getString(PreferenceKeys.auftragsart1Name, "Auftragsart 1"));
        Auftragsart2.setText(preferences.getString(PreferenceKeys.auftragsart2Name, "Auftragsart 2"));
        Auftragsart3.setText(preferences.getString(PreferenceKeys.auftragsart3Name, "Auftragsart 3"));
        Auftragsart4.setText(preferences.getString(PreferenceKeys.auftragsart4Name, "Auftragsart 4"));
        Auftragsart5.setText(preferences.getString(PreferenceKeys.auftragsart5Name, "Auftragsart 5"));
        Auftragsart6.setText(preferences.getString(PreferenceKeys.auftragsart6Name, "Auftragsart 6"));

        reinigungA.setText(preferences.getString(PreferenceKeys.reinigung1Name, "Reinigung 1"));
        reinigungB.setText(preferences.getString(PreferenceKeys.reinigung2Name, "Reinigung 2"));

        zusatzkostenA.setText(preferences.getString(PreferenceKeys.gebuehr1Name, "Reinigung 1"));
        zusatzkostenB.setText(preferences.getString(PreferenceKeys.gebuehr2Name, "Reinigung 2"));

        if (Auftragsart2.getText().toString().matches("Auftragsart 2") || Auftragsart2.getText().toString().matches("")) Auftragsart2.setVisibility(View.GONE);
        if (Auftragsart3.getText().toString().matches("Auftragsart 3") || Auftragsart3.getText().toString().matches("")) Auftragsart3.setVisibility(View.GONE);
        if (Auftragsart4.getText().toString().matches("Auftragsart 4") || Auftragsart4.getText().toString().matches("")) Auftragsart4.setVisibility(View.GONE);
        if (Auftragsart5.getText().toString().matches("Auftragsart 5") || Auftragsart5.getText().toString().matches("")) Auftragsart5.setVisibility(View.GONE);
        if (Auftragsart6.getText().toString().matches("Auftragsart 6") || Auftragsart6.getText().toString().matches("")) Auftragsart6.setVisibility(View.GONE);
    }

    /**
     * Each amount is recomputed from the current widgets, so it matches the sums in showResult,
     * which calls this right away. The hour text mirrors getWorkCost. Example: 3.5 h, cash payer,
     * cleaning share 0.25 gives max(2.5, 0) - 0.25 = 2.25, shown as "2.25 h á" plus the rate.
     */
    private Intent createResultIntent() {
        String hourlyRate = String.valueOf(getHourlyRate());
        String hbrutto = String.valueOf(getTotalHours());
        String h = String.valueOf(Double.parseDouble(barzahler ? String.valueOf(Math.max(getTotalHours() - 1, 0.0)) : hbrutto) - getCleaningShare());
        // BEHINDERUNG jobs are billed as one flat unit, so the hour text is fixed at "1.0". The
        // rate shown is the customer's stored Vollfahrt or Leerfahrt price string.
        if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
            h = "1.0";
        }
        if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
            if (vollfahrt) {
                hourlyRate = preferences.getString("BEHINDERUNG_" + kundenNummer + "_VOLLFAHRT", "00.00");
            } else {
                hourlyRate = preferences.getString("BEHINDERUNG_" + kundenNummer + "_LEERFAHRT", "00.00");
            }
        }
        return new Intent(getApplicationContext(), Activity_Tools_Kostenrechner_Ergebnis.class)
                .putExtra("ADACBarZahler", getCashSurcharge())
                .putExtra("StundenkostenH", getWorkCost())
                .putExtra("StundenkostenHV", h + " h á " + hourlyRate)
                .putExtra("StundenkostenSumme", getWorkCost() + getCashSurcharge())
                .putExtra("ReinigungskostenA", getCleaning1Cost())
                .putExtra("ReinigungskostenB", getCleaning2Cost())
                .putExtra("Reinigungskosten_Summe", getCleaning1Cost() + getCleaning2Cost())
                .putExtra("ZusatzkostenA", getAdditionalCharge1())
                .putExtra("ZusatzkostenB", getAdditionalCharge2())
                .putExtra("Zusatzkosten_Summe", getAdditionalCharge1() + getAdditionalCharge2())
                .putExtra("Bindemittel", getBindingAgentCost())
                .putExtra("BindemittelMenge", getBindingAgentAmount())
                .putExtra("Entsorgung", getWasteMinutes())
                .putExtra("EntsorgungMenge", "Zus. Ents. " + getWasteAmountLabel())
                .putExtra("BindemittelSumme", getBindingAgentCost() + getWasteMinutes())
                .putExtra("Zuschlag1_Name", preferences.getString(PreferenceKeys.zuschlag1Name, "Zuschlag 1"))
                .putExtra("Zuschlag2_Name", preferences.getString(PreferenceKeys.zuschlag2Name, "Zuschlag 2"))
                .putExtra("Zuschlag3_Name", preferences.getString(PreferenceKeys.zuschlag3Name, "Zuschlag 3"))
                .putExtra("Zuschlag4_Name", preferences.getString(PreferenceKeys.zuschlag4Name, "Zuschlag 4"))
                .putExtra("Zuschlag5_Name", preferences.getString(PreferenceKeys.zuschlag5Name, "Zuschlag 5"))
                .putExtra("Zuschlag6_Name", preferences.getString(PreferenceKeys.zuschlag6Name, "Zuschlag 6"))
                .putExtra("Zuschlag7_Name", preferences.getString(PreferenceKeys.zuschlag7Name, "Zuschlag 7"))
                .putExtra("Zuschlag8_Name", preferences.getString(PreferenceKeys.zuschlag8Name, "Zuschlag 8"))
                .putExtra("Zuschlag9_Name", preferences.getString(PreferenceKeys.zuschlag9Name, "Zuschlag 9"))
                .putExtra("Zuschlag10_Name", preferences.getString(PreferenceKeys.zuschlag10Name, "Zuschlag 10"))
                .putExtra("Zuschlag11_Name", preferences.getString(PreferenceKeys.zuschlag11Name, "Zuschlag 11"))
                .putExtra("Zuschlag12_Name", preferences.getString(PreferenceKeys.zuschlag12Name, "Zuschlag 12"))
                .putExtra("Zuschlag1_Multiplikator", multipliers[0])
                .putExtra("Zuschlag2_Multiplikator", multipliers[1])
                .putExtra("Zuschlag3_Multiplikator", multipliers[2])
                .putExtra("Zuschlag4_Multiplikator", multipliers[3])
                .putExtra("Zuschlag5_Multiplikator", multipliers[4])
                .putExtra("Zuschlag6_Multiplikator", multipliers[5])
                .putExtra("Zuschlag7_Multiplikator", multipliers[6])
                .putExtra("Zuschlag8_Multiplikator", multipliers[7])
                .putExtra("Zuschlag9_Multiplikator", multipliers[8])
                .putExtra("Zuschlag10_Multiplikator", multipliers[9])
                .putExtra("Zuschlag11_Multiplikator", multipliers[10])
                .putExtra("Zuschlag12_Multiplikator", multipliers[11])
                .putExtra("Zuschlag1_Value", preferences.getString(PreferenceKeys.zuschlag1Preis, "0.00"))
                .putExtra("Zuschlag2_Value", preferences.getString(PreferenceKeys.zuschlag2Preis, "0.00"))
                .putExtra("Zuschlag3_Value", preferences.getString(PreferenceKeys.zuschlag3Preis, "0.00"))
                .putExtra("Zuschlag4_Value", preferences.getString(PreferenceKeys.zuschlag4Preis, "0.00"))
                .putExtra("Zuschlag5_Value", preferences.getString(PreferenceKeys.zuschlag5Preis, "0.00"))
                .putExtra("Zuschlag6_Value", preferences.getString(PreferenceKeys.zuschlag6Preis, "0.00"))
                .putExtra("Zuschlag7_Value", preferences.getString(PreferenceKeys.zuschlag7Preis, "0.00"))
                .putExtra("Zuschlag8_Value", preferences.getString(PreferenceKeys.zuschlag8Preis, "0.00"))
                .putExtra("Zuschlag9_Value", preferences.getString(PreferenceKeys.zuschlag9Preis, "0.00"))
                .putExtra("Zuschlag10_Value", preferences.getString(PreferenceKeys.zuschlag10Preis, "0.00"))
                .putExtra("Zuschlag11_Value", preferences.getString(PreferenceKeys.zuschlag11Preis, "0.00"))
                .putExtra("Zuschlag12_Value", preferences.getString(PreferenceKeys.zuschlag12Preis, "0.00"))
                .putExtra("Zuschlag_Summe", getSurchargeSum())
                .putExtra("Netto", net)
                .putExtra("MwSt", vat)
                .putExtra("Brutto", brutto)
                .putExtra("Steuerfreibetrag", getTaxFree())
                .putExtra("Verwaltungskosten", getAdministrationFee())
                .putExtra("ZuKassieren", zuKassieren);
    }

    /**
     * Wires the cash-payer, option and cleaning checkboxes. Called from onCreate after the views
     * are bound.
     */
    private void setCheckListeners() {
        ADACBarzahlerA.setOnCheckedChangeListener(this::onAdacCashAChanged);
        ADACBarzahlerB.setOnCheckedChangeListener(this::onAdacCashBChanged);
        stwSelectA.setOnCheckedChangeListener(this::onOptionAChanged);
        stwSelectB.setOnCheckedChangeListener(this::onOptionBChanged);
        reinigungA.setOnCheckedChangeListener(this::onCleaning1Changed);
        reinigungB.setOnCheckedChangeListener(this::onCleaning2Changed);
    }

    /**
     * The cash-payer amount is the fixed weekday price itself. It is added to net and also shown
     * together with the work cost as StundenkostenSumme.
     */
    private double getCashSurcharge() {
        return getCashRate();
    }

    private void setButtonListeners() {
        nextButton.setOnClickListener(this::onNextClicked);
        back.setOnClickListener(this::onBackClicked);
        startButton.setOnClickListener(this::onStartClicked);
        endButton.setOnClickListener(this::onEndClicked);
    }

    /**
     * Returns the label of the first checked job type, or "" when none is checked. The BEHINDERUNG
     * checks then fail, so the normal hourly path is used.
     */
    private String getSelectedJobType() {
        if (Auftragsart1.isChecked()) {
            return Auftragsart1.getText().toString();
        } else if (Auftragsart2.isChecked()) {
            return Auftragsart2.getText().toString();
        } else if (Auftragsart3.isChecked()) {
            return Auftragsart3.getText().toString();
        } else if (Auftragsart4.isChecked()) {
            return Auftragsart4.getText().toString();
        } else if (Auftragsart5.isChecked()) {
            return Auftragsart5.getText().toString();
        } else if (Auftragsart6.isChecked()) {
            return Auftragsart6.getText().toString();
        } else {
            return "";
        }
    }

    private void setJobTypeListeners() {
        Auftragsart1.setOnCheckedChangeListener(this::onJobType1Changed);
        Auftragsart2.setOnCheckedChangeListener(this::onJobType2Changed);
        Auftragsart3.setOnCheckedChangeListener(this::onJobType3Changed);
        Auftragsart4.setOnCheckedChangeListener(this::onJobType4Changed);
        Auftragsart5.setOnCheckedChangeListener(this::onJobType5Changed);
        Auftragsart6.setOnCheckedChangeListener(this::onJobType6Changed);
        reinigungA1.setOnCheckedChangeListener(this::onCleaning1Level1Changed);
        reinigungA2.setOnCheckedChangeListener(this::onCleaning1Level2Changed);
        reinigungA3.setOnCheckedChangeListener(this::onCleaning1Level3Changed);
        reinigungA4.setOnCheckedChangeListener(this::onCleaning1Level4Changed);
        reinigungB1.setOnCheckedChangeListener(this::onCleaning2Level1Changed);
        reinigungB2.setOnCheckedChangeListener(this::onCleaning2Level2Changed);
        reinigungB3.setOnCheckedChangeListener(this::onCleaning2Level3Changed);
        reinigungB4.setOnCheckedChangeListener(this::onCleaning2Level4Changed);
    }

    /**
     * ArrayAdapter item ids equal positions, so ids follow the list in setupSpinners. Positions 2
     * to 8 scale the stored price of the "10 KG" entry: example "20.00" at position 4 ("15 KG")
     * gives 30.0. Position 1 returns a fixed amount that ignores the preference, and 0 gives 0.
     */
    private double getBindingAgentCost() {
        if (bindermittelSpinner.getSelectedItemId() == 1) {
            return 12.50;
        } else if (bindermittelSpinner.getSelectedItemId() == 2) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) / 2;
        } else if (bindermittelSpinner.getSelectedItemId() == 3) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00"));
        } else if (bindermittelSpinner.getSelectedItemId() == 4) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) * 1.5;
        } else if (bindermittelSpinner.getSelectedItemId() == 5) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) * 2;
        } else if (bindermittelSpinner.getSelectedItemId() == 6) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) * 3;
        } else if (bindermittelSpinner.getSelectedItemId() == 7) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) * 4;
        }else if (bindermittelSpinner.getSelectedItemId() == 8) {
            return Double.parseDouble(preferences.getString(PreferenceKeys.bindemittelPreis, "00.00")) * 5;
        } else {
            return 0;
        }
    }

    /**
     * The entry order here fixes the positions that getBindingAgentCost, getBindingAgentAmount,
     * getWasteMinutes and getWasteAmountLabel map to amounts and labels. Reordering entries means
     * changing those mappings too.
     */
    private void setupSpinners() {
        // Bindemittel spinner
        String[] bindermittel = {"Kein Bindemittel", "1 KG", "5 KG", "10 KG", "15 KG", "20 KG", "30 KG", "40 KG", "50 KG"};
        final ArrayAdapter<String> tArrayAdapter = new ArrayAdapter<>(this, R.layout.spinneritem, bindermittel);
        tArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bindermittelSpinner.setAdapter(tArrayAdapter);
        bindermittelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Entsorgung spinner
        List<String> bindmitteList = new ArrayList<>();
        bindmitteList.add("Keine Entsorgung");
        bindmitteList.add("5 KG");
        bindmitteList.add("10 KG");
        bindmitteList.add("15 KG");
        bindmitteList.add("20 KG");
        bindmitteList.add("25 KG");
        bindmitteList.add("30 KG");
        bindmitteList.add("35 KG");
        bindmitteList.add("40 KG");
        bindmitteList.add("45 KG");
        bindmitteList.add("50 KG");
        String[] bindermittelArray;
        bindermittelArray  = new String[bindmitteList.size()];
        for (int i = 0; i < bindmitteList.size(); i++) {
            bindermittelArray[i] = bindmitteList.get(i);
        }
        final ArrayAdapter<String> bArrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinneritem, bindermittelArray);
        bArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        entsorgungSpinner.setAdapter(bArrayAdapter);
        entsorgungSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the text of the selected binding agent entry, or "" for "Kein Bindemittel". The
     * result intent sends it as the amount label.
     */
    private String getBindingAgentAmount() {
        if (bindermittelSpinner.getSelectedItemId() == 1) {
            return "1 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 2) {
            return "5 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 3) {
            return "10 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 4) {
            return "15 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 5) {
            return "20 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 6) {
            return "30 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 7) {
            return "40 KG";
        } else if (bindermittelSpinner.getSelectedItemId() == 8) {
            return "50 KG";
        } else {
            return "";
        }
    }

    /**
     * Customers are read from consecutive preference keys starting at 1, at most 99. Positions in
     * the list therefore match the numbers used by onCustomerSelected. setCancelable(false) forces
     * the user to leave through one of the three buttons.
     */
    private void showCustomerDialog() {
        ListView lv;
        lv = new ListView(getApplicationContext());
        List kundenList = new ArrayList();
        // Customer names are stored consecutively, the first empty name ends the list
        for (int i = 1; i < 100 && !preferences.getString("BEHINDERUNG_" + i + "_NAME", "").matches(""); i++) {
            kundenList.add(preferences.getString("BEHINDERUNG_" + i + "_NAME", ""));
        }
        String[] kundenListe = {};
        kundenListe = (String []) kundenList.toArray(kundenListe);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(behindertString);
        dialogBuilder.setView(lv);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, kundenListe));
        dialogBuilder.setPositiveButton("Vollfahrt", this::onVollfahrtClicked);
        dialogBuilder.setNegativeButton("Leerfahrt", this::onLeerfahrtClicked);
        dialogBuilder.setNeutralButton("Zurück", this::onZurueckClicked);
        dialogBuilder.setOnDismissListener(Activity_Tools_Kostenrechner::onCustomerDialogDismissed);
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.show();
        // Replacing the click listeners after show() bypasses AlertDialog's automatic dismissal.
        // The handlers then decide whether to close the dialog, depending on whether a customer
        // was picked.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onVollfahrtClicked(alertDialog, AlertDialog.BUTTON_POSITIVE));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> onLeerfahrtClicked(alertDialog, AlertDialog.BUTTON_NEGATIVE));
        lv.setOnItemClickListener((parent, view, position, id) -> onCustomerSelected(alertDialog, kundenList, parent, view, position, id));
    }

    /**
     * Each 5 KG step adds 30. Example: position 4 ("20 KG") gives 120. showResult adds this value
     * to net, and createResultIntent sends it as the waste amount.
     */
    private double getWasteMinutes() {
        if (entsorgungSpinner.getSelectedItemPosition() == 0) {
            return 0;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 1) {
            return 30;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 2) {
            return 60;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 3) {
            return 90;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 4) {
            return 120;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 5) {
            return 150;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 6) {
            return 180;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 7) {
            return 210;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 8) {
            return 240;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 9) {
            return 270;
        } else if (entsorgungSpinner.getSelectedItemPosition() == 10) {
            return 300;
        }
        return 0;
    }

    /**
     * flag 0 edits the start time, any other value the end time. If a time is already set, the
     * picker opens on it. Otherwise the start defaults to the current order's start time when one
     * exists, and the end defaults to the current minute plus 30 when such an order exists; in all
     * other cases the default is the current minute.
     */
    private void showDateTimePicker(final int flag) {
        final SwitchDateTimeDialogFragment dialogFragment = SwitchDateTimeDialogFragment.newInstance(
                flag == 0 ? "Einsatz Start" : "Einsatz Ende",
                "Übernehmen",
                "Abbrechen");
        final SimpleDateFormat myDateFormat = new SimpleDateFormat(
                "dd MMMM",
                Locale.getDefault());
        dialogFragment.setAlertStyle(ToastHelper.getDialogTheme(getApplicationContext()));
        dialogFragment.startAtCalendarView();
        dialogFragment.set24HoursMode(true);
        OrderStore store = null;
        Auftrag auftrag = null;
        // If loading the current order fails, the error is printed and auftrag stays null. The
        // defaults then fall back to the current minute.
        try {
            store = new OrderStore(getApplicationContext());
            auftrag = store.getCurrent();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        if(flag == 0) {
            if(startDate == null) {
                if(auftrag != null && auftrag.getStartTime() != 0){
                    dialogFragment.setDefaultDateTime(new Date(auftrag.getStartTime()));
                }
                else dialogFragment.setDefaultDateTime(CostUtils.currentMinute());
            } else {
                dialogFragment.setDefaultDateTime(startDate.toDate());
            }
        } else {
            if(endDate == null) {
                if(auftrag != null && auftrag.getStartTime() != 0){
                    DateTime point = new DateTime(CostUtils.currentMinute()).plusMinutes(30);
                    dialogFragment.setDefaultDateTime(point.toDate());
                }
                else dialogFragment.setDefaultDateTime(CostUtils.currentMinute());
            } else {
                dialogFragment.setDefaultDateTime(endDate.toDate());
            }
        }
        // A rejected month-and-day format is only logged; the picker is still shown.
        try {
            dialogFragment.setSimpleDateMonthAndDayFormat(myDateFormat);
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException ex) {
            Logger2.log("KOSTENRECHNER", ex.toString());
        }
        dialogFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {

            // Only a confirmed choice updates the label and the static time. Cancelling keeps the
            // previous value, or null.
            @Override
            public void onPositiveButtonClick(Date date) {
                if(flag == 0) {
                    startText.setText(CostUtils.formatWeekdayDateTime(date));
                    startDate = new DateTime(date);
                } else {
                    endText.setText(CostUtils.formatWeekdayDateTime(date));
                    endDate = new DateTime(date);
                }
            }

            @Override
            public void onNegativeButtonClick(Date date) { }

        });
        dialogFragment.show(getSupportFragmentManager(), "dialog_time");
    }

    /**
     * Maps the waste spinner id to its entry text, and id 0 to "". The result then shows just
     * "Zus. Ents. " when there is no waste.
     */
    private String getWasteAmountLabel() {
        if (entsorgungSpinner.getSelectedItemId() == 1) {
            return "5 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 2) {
            return "10 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 3) {
            return "15 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 4) {
            return "20 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 5) {
            return "25 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 6) {
            return "30 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 7) {
            return "35 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 8) {
            return "40 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 9) {
            return "45 KG";
        } else if (entsorgungSpinner.getSelectedItemId() == 10) {
            return "50 KG";
        } else {
            return "";
        }
    }

    /**
     * Applies 19 percent. Example: net 100 gives 19.0.
     */
    private double getVat(double amount) {
        return (amount * 0.19);
    }

    /**
     * Hours removed from the billed time for cleanings. Each cleaning adds its level's fraction
     * only when its checkbox is ticked, so the total lies between 0 and 2.0. Example: A at level 2
     * and B at level 4 give 1.5. The deduction applies whether the cleaning itself is priced fixed
     * or as a percentage.
     */
    private double getCleaningShare() {
        double multiplier = 0;

        if(reinigungA.isChecked() && reinigungA1.isChecked()) {
            multiplier += 0.25;
        } else if(reinigungA.isChecked() && reinigungA2.isChecked()) {
            multiplier += 0.5;
        } else if(reinigungA.isChecked() && reinigungA3.isChecked()) {
            multiplier += 0.75;
        } else if(reinigungA.isChecked() && reinigungA4.isChecked()) {
            multiplier += 1;
        }

        if(reinigungB.isChecked() && reinigungB1.isChecked()) {
            multiplier += 0.25;
        } else if(reinigungB.isChecked() && reinigungB2.isChecked()) {
            multiplier += 0.5;
        } else if(reinigungB.isChecked() && reinigungB3.isChecked()) {
            multiplier += 0.75;
        } else if(reinigungB.isChecked() && reinigungB4.isChecked()) {
            multiplier += 1;
        }
        return multiplier;
    }

    /**
     * A fixed price, when enabled, takes precedence. Otherwise the percentage mode, which defaults
     * to true, charges the level's fraction of the hourly rate. Example: rate 80 at level 3 gives
     * 60. With no level checked, or neither mode enabled, the result is 0.
     */
    private double getCleaning1Cost() {
        if(reinigungA.isChecked()) {
            if(preferences.getBoolean(PreferenceKeys.reinigungFestpreis, false)) {
                return Double.parseDouble(preferences.getString(PreferenceKeys.reinigung1Preis, "0.00"));
            } else if(preferences.getBoolean(PreferenceKeys.reinigungProzentual, true)) {
                if(reinigungA1.isChecked()) {
                    return getHourlyRate() * 0.25;
                } else if(reinigungA2.isChecked()) {
                    return getHourlyRate() * 0.5;
                } else if(reinigungA3.isChecked()) {
                    return getHourlyRate() * 0.75;
                } else if(reinigungA4.isChecked()) {
                    return getHourlyRate() * 1;
                }
            }
        }
        return 0;
    }

    /**
     * Same pricing as cleaning A, using the second cleaning's price and level radios.
     */
    private double getCleaning2Cost() {
        if(reinigungB.isChecked()) {
            if(preferences.getBoolean(PreferenceKeys.reinigungFestpreis, false)) {
                return Double.parseDouble(preferences.getString(PreferenceKeys.reinigung2Preis, "0.00"));
            } else if(preferences.getBoolean(PreferenceKeys.reinigungProzentual, true)) {
                if(preferences.getBoolean(PreferenceKeys.reinigungProzentual, true)) {
                    if(reinigungB1.isChecked()) {
                        return getHourlyRate() * 0.25;
                    } else if(reinigungB2.isChecked()) {
                        return getHourlyRate() * 0.5;
                    } else if(reinigungB3.isChecked()) {
                        return getHourlyRate() * 0.75;
                    } else if(reinigungB4.isChecked()) {
                        return getHourlyRate() * 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Empty text counts as 0. Other text goes through Double.parseDouble, which throws
     * NumberFormatException for anything it cannot parse, such as a decimal comma.
     */
    private double getTaxFree() {
        if(!steuerFreiBox.getText().toString().isEmpty()) {
            return Double.parseDouble(steuerFreiBox.getText().toString());
        }
        return 0;
    }

    /**
     * BEHINDERUNG jobs return the customer's stored flat price, whatever the hours. Otherwise cash
     * payers lose one hour, floored at 0 before the cleaning share is subtracted, so the result
     * can still go negative. Example: 3 h, cash payer, cleaning A level 1, rate 80 gives (3 - 1 -
     * 0.25) × 80 = 140.
     */
    private double getWorkCost() {
        double h = getTotalHours();
        if (getSelectedJobType().toUpperCase().matches("BEHINDERUNG")){
            if (vollfahrt) {
                return Double.parseDouble(preferences.getString("BEHINDERUNG_" + kundenNummer + "_VOLLFAHRT", ""));
            } else {
                return Double.parseDouble(preferences.getString("BEHINDERUNG_" + kundenNummer + "_LEERFAHRT", ""));
            }
        } else {
            if (countCash()){
                h -= 1;
                if (h < 0){
                    h = 0;
                }
            }
            h -= getCleaningShare();
            // Every checked type bills hours times getHourlyRate. The rate already comes from the
            // checked type, so the branches differ only in which type is checked; none checked
            // returns 0.
            if (Auftragsart1.isChecked()) {
                return (h * getHourlyRate());
            } else if (Auftragsart2.isChecked()) {
                return (h * getHourlyRate());
            } else if (Auftragsart3.isChecked()) {
                return (h * getHourlyRate());
            } else if (Auftragsart4.isChecked()) {
                return (h * getHourlyRate());
            } else if (Auftragsart5.isChecked()) {
                return (h * getHourlyRate());
            } else if (Auftragsart6.isChecked()) {
                return (h * getHourlyRate());
            }
            return 0;
        }
    }

    /**
     * The preferences and views must be bound before the setup calls, because each of them
     * dereferences these fields. The labels are applied before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_kostenrechner);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        preferences = getApplicationContext().getSharedPreferences("Kostenrechner", Context.MODE_PRIVATE);

        questionText = findViewById(R.id.questionText);
        startText = findViewById(R.id.startText);
        endText = findViewById(R.id.endText);
        startButton = findViewById(R.id.startButton);
        endButton = findViewById(R.id.endButton);
        nextButton = findViewById(R.id.nextButton);
        back = findViewById(R.id.backButton);
        Auftragsart1 = findViewById(R.id.jobtype_1);
        Auftragsart2 = findViewById(R.id.jobtype_2);
        Auftragsart3 = findViewById(R.id.jobtype_3);
        Auftragsart4 = findViewById(R.id.jobtype_4);
        Auftragsart5 = findViewById(R.id.Jobart5);
        Auftragsart6 = findViewById(R.id.jobtype_6);
        reinigungA = findViewById(R.id.reinigungA);
        reinigungB = findViewById(R.id.reinigungB);
        reinigungA1 = findViewById(R.id.reinigungA1);
        reinigungA2 = findViewById(R.id.reinigungA2);
        reinigungA3 = findViewById(R.id.reinigungA3);
        reinigungA4 = findViewById(R.id.reinigungA4);
        reinigungB1 = findViewById(R.id.reinigungB1);
        reinigungB2 = findViewById(R.id.reinigungB2);
        reinigungB3 = findViewById(R.id.reinigungB3);
        reinigungB4 = findViewById(R.id.reinigungB4);
        zusatzkostenA = findViewById(R.id.zusatzkostenA);
        zusatzkostenB = findViewById(R.id.zusatzkostenB);
        ADACBarzahlerA = findViewById(R.id.ADACBarzahlerA);
        ADACBarzahlerB = findViewById(R.id.ADACBarzahlerB);
        stwSelectA = findViewById(R.id.stwSelectEnabled);
        stwSelectB = findViewById(R.id.stwSelectDisabled);
        bindermittelSpinner = findViewById(R.id.spinner);
        entsorgungSpinner = findViewById(R.id.spinner2);
        steuerFreiBox = findViewById(R.id.etSteuerFrei);
        timeCard = findViewById(R.id.timeCard);
        jobTypeCard = findViewById(R.id.jobCard);
        cleaningCard = findViewById(R.id.cleanCard);
        extraFeeCard = findViewById(R.id.addCard);
        bindingCard = findViewById(R.id.bindCard);
        taxFreeCard = findViewById(R.id.taxCard);
        wasteCard = findViewById(R.id.wCard);
        cashCard = findViewById(R.id.ADACCard);
        spareCard = findViewById(R.id.optionCard);
        reinigungADetails = findViewById(R.id.reinigungADetails);
        reinigungBDetails = findViewById(R.id.reinigungBDetails);

        setJobTypeLabels();
        setButtonListeners();
        setJobTypeListeners();
        setCheckListeners();
        setupSpinners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears the static times so a new calculator instance starts without picked times, and goNext
     * blocks again until both are chosen.
     */
    @Override
    protected void onDestroy() {
        startDate = null;
        endDate = null;
        super.onDestroy();
    }

    /**
     * The action bar's up arrow acts like the back key and closes the calculator. The super result
     * is returned for all items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
