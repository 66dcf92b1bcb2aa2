/*
 * Shows the result of a cost calculation. onCreate inflates the layout, sets up one shared
 * two-decimal NumberFormat and binds every view field, then calls fillResultViews, which reads the
 * values from the launching Intent's extras and writes them into the views. Amounts arrive as
 * double extras and are formatted here; surcharge values, quantities and names arrive as strings
 * and are shown as given. Rows whose amount is zero are hidden, and the no-surcharge hints appear
 * when the surcharge total is zero. The screen is read-only, and the up arrow returns to the
 * previous screen.
 */
package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.R;

import java.text.NumberFormat;
import java.util.Objects;

/**
 * The view fields are bound in onCreate. Each of the twelve surcharge rows uses a name, a
 * multiplier and a value view that share the same number.
 */
public class Activity_Tools_Kostenrechner_Ergebnis extends AppCompatActivity {
	TextView amountToCollect;
	TextView adacBarLabel;
	TextView noSurchargeHint1;
	TextView noSurchargeHint2;
	TextView disposalCost;
	TextView surchargeName1;
	TextView administrationCost;
	TextView surchargeMultiplier1;
	LinearLayout fixedPriceLayout;
	TextView surchargeName2;
	TextView surchargeMultiplier2;
	TextView surchargeName3;
	TextView surchargeMultiplier3;
	TextView surchargeName4;
	TextView surchargeMultiplier4;
	TextView surchargeName5;
	TextView surchargeMultiplier5;
	TextView surchargeName6;
	TextView surchargeMultiplier6;
	TextView surchargeName7;
	TextView surchargeMultiplier7;
	TextView surchargeName8;
	TextView surchargeMultiplier8;
	TextView surchargeName9;
	TextView surchargeMultiplier9;
	TextView surchargeName10;
	TextView surchargeMultiplier10;
	TextView surchargeName11;
	TextView surchargeMultiplier11;
	TextView surchargeName12;
	TextView surchargeMultiplier12;

	TextView surchargeValue1;
	TextView hourlyCostLabel;
	TextView surchargeValue2;
	TextView surchargeValue3;
	TextView grossAmount;
	TextView disposalAmount;
	TextView surchargeValue4;
	TextView surchargeValue5;
	TextView surchargeValue6;
	/**
	 * One formatter is shared by every amount. onCreate fixes it to exactly two fraction digits in
	 * the device locale, so it must be configured before fillResultViews runs.
	 */
	NumberFormat numberFormat;
	TextView surchargeValue7;
	/**
	 * The Intent that started this screen; its extras are the only data source for
	 * fillResultViews.
	 */
	Intent intent;
	TextView surchargeValue8;
	TextView surchargeValue9;
	TextView surchargeValue10;
	TextView surchargeValue11;
	TextView surchargeValue12;
	TextView surchargeSum;
	TextView fixedPriceDeductionName;
	TextView fixedPriceDeductionValue;
	TextView netAmount;
	TextView hourlyCostValue;
	TextView vatAmount;
	TextView taxFreeAllowance;

	TextView hourlyCostsHeader;
	TextView hourlyCostsFooter;
	TextView hourlyCostsSum;
	TextView cleaningCostsA;
	TextView cleaningCostsB;
	TextView cleaningCostsSum;
	TextView extraCostsA;
	TextView extraCostsB;
	TextView extraCostsSum;
	TextView binderCost;
	TextView binderAmount;
	TextView binderSum;
	TextView adacBarValue;

	/**
	 * Copies every result from the extras into the bound views. onCreate must first set
	 * numberFormat, intent and all view fields, or the first dereference throws
	 * NullPointerException. A missing double extra reads as 0 and is handled like a zero amount.
	 */
	private void fillResultViews() {
		// The hide test looks at the formatted text, not the double, so anything that rounds to
		// zero, such as 0.004, hides the label and value. In the pattern the dot matches any
		// character, so a comma-decimal locale's 0,00 matches too. matches needs the whole string
		// to fit, so 10,00 stays visible.
		if (numberFormat.format(intent.getDoubleExtra("ADACBarZahler", 0)).matches("0.00")) {
			adacBarLabel.setVisibility(View.GONE);
			adacBarValue.setVisibility(View.GONE);
		} else {
			adacBarValue.setText(numberFormat.format(intent.getDoubleExtra("ADACBarZahler", 0)));
		}
		// Uses the same formatted-zero test for the fixed-price deduction. The layout is
		// explicitly set to hidden or visible, so both states are written on every call.
		if (numberFormat.format(intent.getDoubleExtra("ADACFestpreisAbzug", 0)).matches("0.00")) {
			fixedPriceLayout.setVisibility(View.GONE);
		} else {
			fixedPriceLayout.setVisibility(View.VISIBLE);
			fixedPriceDeductionName.setText(intent.getStringExtra("ADACFestpreisAbzugName"));
			// The deduction arrives as a positive number and is shown with a leading minus, so
			// 25.5 becomes -25,50 in a German locale or -25.50 in an English one.
			fixedPriceDeductionValue.setText("-" + numberFormat.format(intent.getDoubleExtra("ADACFestpreisAbzug", 0)));
		}
		hourlyCostValue.setText(numberFormat.format(intent.getDoubleExtra("StundenkostenH", 0)));
		// getStringExtra gives null for a missing key, and string concatenation turns that into
		// the text "Stundenkosten null". The binder label behaves the same way.
		hourlyCostLabel.setText("Stundenkosten " + intent.getStringExtra("StundenkostenHV"));
		hourlyCostsSum.setText(numberFormat.format(intent.getDoubleExtra("StundenkostenSumme", 0)));
		cleaningCostsA.setText(numberFormat.format(intent.getDoubleExtra("ReinigungskostenA", 0)));
		cleaningCostsB.setText(numberFormat.format(intent.getDoubleExtra("ReinigungskostenB", 0)));
		cleaningCostsSum.setText(numberFormat.format(intent.getDoubleExtra("Reinigungskosten_Summe", 0)));
		extraCostsA.setText(numberFormat.format(intent.getDoubleExtra("ZusatzkostenA", 0)));
		extraCostsB.setText(numberFormat.format(intent.getDoubleExtra("ZusatzkostenB", 0)));
		extraCostsSum.setText(numberFormat.format(intent.getDoubleExtra("Zusatzkosten_Summe", 0)));
		binderCost.setText(numberFormat.format(intent.getDoubleExtra("Bindemittel", 0)));
		binderAmount.setText("Bindemittel  " + intent.getStringExtra("BindemittelMenge"));
		disposalCost.setText(numberFormat.format(intent.getDoubleExtra("Entsorgung", 0)));
		// Quantity texts and surcharge names are shown exactly as passed. A missing string extra
		// passes null, which a TextView shows as empty text.
		disposalAmount.setText(intent.getStringExtra("EntsorgungMenge"));
		binderSum.setText(numberFormat.format(intent.getDoubleExtra("BindemittelSumme", 0)));
		surchargeName1.setText(intent.getStringExtra("Zuschlag1_Name"));
		surchargeName2.setText(intent.getStringExtra("Zuschlag2_Name"));
		surchargeName3.setText(intent.getStringExtra("Zuschlag3_Name"));
		surchargeName4.setText(intent.getStringExtra("Zuschlag4_Name"));
		surchargeName5.setText(intent.getStringExtra("Zuschlag5_Name"));
		surchargeName6.setText(intent.getStringExtra("Zuschlag6_Name"));
		surchargeName7.setText(intent.getStringExtra("Zuschlag7_Name"));
		surchargeName8.setText(intent.getStringExtra("Zuschlag8_Name"));
		surchargeName9.setText(intent.getStringExtra("Zuschlag9_Name"));
		surchargeName10.setText(intent.getStringExtra("Zuschlag10_Name"));
		surchargeName11.setText(intent.getStringExtra("Zuschlag11_Name"));
		surchargeName12.setText(intent.getStringExtra("Zuschlag12_Name"));
		// Each multiplier is formatted and suffixed with " x ", so a row reads like "1,50 x"
		// followed by its value text.
		surchargeMultiplier1.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag1_Multiplikator", 0)) + " x ");
		surchargeMultiplier2.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag2_Multiplikator", 0)) + " x ");
		surchargeMultiplier3.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag3_Multiplikator", 0)) + " x ");
		surchargeMultiplier4.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag4_Multiplikator", 0)) + " x ");
		surchargeMultiplier5.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag5_Multiplikator", 0)) + " x ");
		surchargeMultiplier6.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag6_Multiplikator", 0)) + " x ");
		surchargeMultiplier7.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag7_Multiplikator", 0)) + " x ");
		surchargeMultiplier8.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag8_Multiplikator", 0)) + " x ");
		surchargeMultiplier9.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag9_Multiplikator", 0)) + " x ");
		surchargeMultiplier10.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag10_Multiplikator", 0)) + " x ");
		surchargeMultiplier11.setText(
			numberFormat.format(intent.getDoubleExtra("Zuschlag11_Multiplikator", 0)) + " x "
		);
		surchargeMultiplier12.setText(
			numberFormat.format(intent.getDoubleExtra("Zuschlag12_Multiplikator", 0)) + " x "
		);
		// Surcharge values are strings, not doubles, so they bypass numberFormat and keep whatever
		// format the sender produced.
		surchargeValue1.setText(intent.getStringExtra("Zuschlag1_Value"));
		surchargeValue2.setText(intent.getStringExtra("Zuschlag2_Value"));
		surchargeValue3.setText(intent.getStringExtra("Zuschlag3_Value"));
		surchargeValue4.setText(intent.getStringExtra("Zuschlag4_Value"));
		surchargeValue5.setText(intent.getStringExtra("Zuschlag5_Value"));
		surchargeValue6.setText(intent.getStringExtra("Zuschlag6_Value"));
		surchargeValue7.setText(intent.getStringExtra("Zuschlag7_Value"));
		surchargeValue8.setText(intent.getStringExtra("Zuschlag8_Value"));
		surchargeValue9.setText(intent.getStringExtra("Zuschlag9_Value"));
		surchargeValue10.setText(intent.getStringExtra("Zuschlag10_Value"));
		surchargeValue11.setText(intent.getStringExtra("Zuschlag11_Value"));
		surchargeValue12.setText(intent.getStringExtra("Zuschlag12_Value"));

		// Rows are hidden by the raw multiplier, not its formatted text. A multiplier of 0.001
		// keeps the row visible showing "0,00 x", while an absent extra (read as 0) hides name,
		// multiplier and value together. Rows are only hidden here, never made visible.
		if (intent.getDoubleExtra("Zuschlag1_Multiplikator", 0) == 0) {
			surchargeName1.setVisibility(View.GONE);
			surchargeMultiplier1.setVisibility(View.GONE);
			surchargeValue1.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag2_Multiplikator", 0) == 0) {
			surchargeName2.setVisibility(View.GONE);
			surchargeMultiplier2.setVisibility(View.GONE);
			surchargeValue2.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag3_Multiplikator", 0) == 0) {
			surchargeName3.setVisibility(View.GONE);
			surchargeMultiplier3.setVisibility(View.GONE);
			surchargeValue3.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag4_Multiplikator", 0) == 0) {
			surchargeName4.setVisibility(View.GONE);
			surchargeMultiplier4.setVisibility(View.GONE);
			surchargeValue4.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag5_Multiplikator", 0) == 0) {
			surchargeName5.setVisibility(View.GONE);
			surchargeMultiplier5.setVisibility(View.GONE);
			surchargeValue5.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag6_Multiplikator", 0) == 0) {
			surchargeName6.setVisibility(View.GONE);
			surchargeMultiplier6.setVisibility(View.GONE);
			surchargeValue6.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag7_Multiplikator", 0) == 0) {
			surchargeName7.setVisibility(View.GONE);
			surchargeMultiplier7.setVisibility(View.GONE);
			surchargeValue7.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag8_Multiplikator", 0) == 0) {
			surchargeName8.setVisibility(View.GONE);
			surchargeMultiplier8.setVisibility(View.GONE);
			surchargeValue8.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag9_Multiplikator", 0) == 0) {
			surchargeName9.setVisibility(View.GONE);
			surchargeMultiplier9.setVisibility(View.GONE);
			surchargeValue9.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag10_Multiplikator", 0) == 0) {
			surchargeName10.setVisibility(View.GONE);
			surchargeMultiplier10.setVisibility(View.GONE);
			surchargeValue10.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag11_Multiplikator", 0) == 0) {
			surchargeName11.setVisibility(View.GONE);
			surchargeMultiplier11.setVisibility(View.GONE);
			surchargeValue11.setVisibility(View.GONE);
		}
		if (intent.getDoubleExtra("Zuschlag12_Multiplikator", 0) == 0) {
			surchargeName12.setVisibility(View.GONE);
			surchargeMultiplier12.setVisibility(View.GONE);
			surchargeValue12.setVisibility(View.GONE);
		}

		// The total is written first and its displayed text is then tested, so the hint check sees
		// exactly what the user sees. A total of 0 shows as 0.00 or 0,00, the pattern accepts
		// either, and both hints are switched to visible.
		surchargeSum.setText(numberFormat.format(intent.getDoubleExtra("Zuschlag_Summe", 0)));
		if (surchargeSum.getText().toString().matches("0.00")) {
			noSurchargeHint1.setVisibility(View.VISIBLE);
			noSurchargeHint2.setVisibility(View.VISIBLE);
		}
		// Net, VAT, gross, tax allowance, administration cost and amount to collect are displayed
		// as passed. No sums are recomputed here, so their consistency depends on the sender.
		netAmount.setText(numberFormat.format(intent.getDoubleExtra("Netto", 0)));
		vatAmount.setText(numberFormat.format(intent.getDoubleExtra("MwSt", 0)));
		grossAmount.setText(numberFormat.format(intent.getDoubleExtra("Brutto", 0)));
		taxFreeAllowance.setText(numberFormat.format(intent.getDoubleExtra("Steuerfreibetrag", 0)));
		administrationCost.setText(numberFormat.format(intent.getDoubleExtra("Verwaltungskosten", 0)));
		amountToCollect.setText(numberFormat.format(intent.getDoubleExtra("ZuKassieren", 0)));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before any findViewById call; otherwise every lookup returns
		// null.
		setContentView(R.layout.new_activity_tools_kostenrechner_ergebnis);
		ActionBar supportActionBar = getSupportActionBar();
		// Throws NullPointerException at once if the theme provides no action bar, instead of
		// failing at the next line.
		Objects.requireNonNull(supportActionBar);
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		intent = getIntent();
		// getInstance uses the default locale, so decimal and grouping separators follow the
		// device. Fixing both minimum and maximum fraction digits to 2 turns 3 into 3.00 and 3.456
		// into 3.46.
		numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
		adacBarValue = findViewById(R.id.result_adac_bar_value);
		adacBarLabel = findViewById(R.id.result_adac_bar_label);
		hourlyCostValue = findViewById(R.id.result_hourly_costs_value);
		hourlyCostLabel = findViewById(R.id.result_hourly_costs_label);
		hourlyCostsHeader = findViewById(R.id.result_hourly_costs_header);
		hourlyCostsFooter = findViewById(R.id.result_hourly_costs_footer);
		hourlyCostsSum = findViewById(R.id.result_hourly_costs_sum);
		cleaningCostsA = findViewById(R.id.result_cleaning_costs_a);
		cleaningCostsB = findViewById(R.id.result_cleaning_costs_b);
		cleaningCostsSum = findViewById(R.id.result_cleaning_costs_sum);
		extraCostsA = findViewById(R.id.result_extra_costs_a);
		extraCostsB = findViewById(R.id.result_extra_costs_b);
		extraCostsSum = findViewById(R.id.result_extra_costs_sum);
		binderCost = findViewById(R.id.result_binder_cost);
		binderAmount = findViewById(R.id.result_binder_amount);
		disposalCost = findViewById(R.id.result_disposal_cost);
		disposalAmount = findViewById(R.id.result_disposal_amount);
		binderSum = findViewById(R.id.result_binder_sum);
		binderCost = findViewById(R.id.result_binder_cost);
		binderAmount = findViewById(R.id.result_binder_amount);
		noSurchargeHint1 = findViewById(R.id.result_no_surcharge_hint_1);
		noSurchargeHint2 = findViewById(R.id.result_no_surcharge_hint_2);
		surchargeName1 = findViewById(R.id.result_surchage_name_1);
		surchargeName2 = findViewById(R.id.result_surchage_name_2);
		surchargeName3 = findViewById(R.id.result_surchage_name_3);
		surchargeName4 = findViewById(R.id.result_surchage_name_4);
		surchargeName5 = findViewById(R.id.result_surchage_name_5);
		surchargeName6 = findViewById(R.id.result_surchage_name_6);
		surchargeName7 = findViewById(R.id.result_surchage_name_7);
		surchargeName8 = findViewById(R.id.result_surchage_name_8);
		surchargeName9 = findViewById(R.id.result_surchage_name_9);
		surchargeName10 = findViewById(R.id.result_surchage_name_10);
		surchargeName11 = findViewById(R.id.result_surchage_name_11);
		surchargeName12 = findViewById(R.id.result_surchage_name_12);
		surchargeMultiplier1 = findViewById(R.id.result_surchage_multiplier_1);
		surchargeMultiplier2 = findViewById(R.id.result_surchage_multiplier_2);
		surchargeMultiplier3 = findViewById(R.id.result_surchage_multiplier_3);
		surchargeMultiplier4 = findViewById(R.id.result_surchage_multiplier_4);
		surchargeMultiplier5 = findViewById(R.id.result_surchage_multiplier_5);
		surchargeMultiplier6 = findViewById(R.id.result_surchage_multiplier_6);
		surchargeMultiplier7 = findViewById(R.id.result_surchage_multiplier_7);
		surchargeMultiplier8 = findViewById(R.id.result_surchage_multiplier_8);
		surchargeMultiplier9 = findViewById(R.id.result_surchage_multiplier_9);
		surchargeMultiplier10 = findViewById(R.id.result_surchage_multiplier_10);
		surchargeMultiplier11 = findViewById(R.id.result_surchage_multiplier_11);
		surchargeMultiplier12 = findViewById(R.id.result_surchage_multiplier_12);
		surchargeValue1 = findViewById(R.id.result_surchage_value_1);
		surchargeValue2 = findViewById(R.id.result_surchage_value_2);
		surchargeValue3 = findViewById(R.id.result_surchage_value_3);
		surchargeValue4 = findViewById(R.id.result_surchage_value_4);
		surchargeValue5 = findViewById(R.id.result_surchage_value_5);
		surchargeValue6 = findViewById(R.id.result_surchage_value_6);
		surchargeValue7 = findViewById(R.id.result_surchage_value_7);
		surchargeValue8 = findViewById(R.id.result_surchage_value_8);
		surchargeValue9 = findViewById(R.id.result_surchage_value_9);
		surchargeValue10 = findViewById(R.id.result_surchage_value_10);
		surchargeValue11 = findViewById(R.id.result_surchage_value_11);
		surchargeValue12 = findViewById(R.id.result_surchage_value_12);
		surchargeSum = findViewById(R.id.result_surchage_sum);
		fixedPriceDeductionName = findViewById(R.id.result_fixed_price_deduction_name);
		fixedPriceDeductionValue = findViewById(R.id.result_fixed_price_deduction_value);
		netAmount = findViewById(R.id.result_net_amount);
		vatAmount = findViewById(R.id.result_vat_amount);
		grossAmount = findViewById(R.id.result_gross_amount);
		taxFreeAllowance = findViewById(R.id.result_tax_free_allowance);
		administrationCost = findViewById(R.id.result_administration_cost);
		amountToCollect = findViewById(R.id.result_amount_to_collect);
		fixedPriceLayout = findViewById(R.id.fix_pice_abzug_layout);
		// Called last, once the formatter and every view field exist. Values are filled once per
		// creation and are not refreshed from a later Intent.
		fillResultViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items of its own; the only item handled is the action bar's up arrow.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow behaves like the back button, and the item is still passed to the
		// superclass afterwards.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
