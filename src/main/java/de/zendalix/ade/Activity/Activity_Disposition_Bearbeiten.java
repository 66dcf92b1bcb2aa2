/*
 * Edits one disposition order (a Job) on a single screen, or creates a new one when launched with
 * the AuftragId extra NEU. onCreate loads or builds the job, keeps a clone in originalJob, and
 * populateFields copies job values into the views. saveFieldsToJob copies them back and runs
 * before the actions that read the job: navigation, the capture screens, creating, saving and the
 * back-press comparison. The picker dialogs store their codes in the selected* fields, which
 * become the Porta extras on creation. Results from the location and selection screens come back
 * through onActivityResult, and the server round trip ends in CreateCallback or SaveCallback.
 */
package de.zendalix.ade.Activity;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import app.dao.DispoOrderStore;
import app.dao.LocationDao;

import util.StringUtils;
import app.mapper.ToastHelper;
import app.mapper.ViewAnimator;

import app.model.AddressRecord;
import app.model.Job;
import app.model.UserRecord;

import app.sync2.DispositionChange;
import app.sync2.DispositionCreate;

import listener.ViewActionListener;

import logging.Logger2;

import model.Auftraggeber;
import model.Auftragart;

public class Activity_Disposition_Bearbeiten extends AppCompatActivity {

	//Button
	private Button
			mapsPickupButton,
			navigateButton,
			zielortButton,
			einsatzortButton,
			addNoteButton;

	//ImageView
	private ImageView
			toggleIcon1,
			toggleIcon2,
			toggleIcon3,
			toggleIcon4,
			toggleIcon5,
			toggleIcon6,
			toggleIcon7,
			toggleIcon8;

	//LinearLayout
	private LinearLayout
			section1,
			section2,
			section3,
			section4,
			section5,
			section6,
			section7,
			section8,
			section9,
			section10,
			section11;

	//TextView
	private TextView
			createdText,
			pickupCoordsText,
			pickupAddressText,
			targetCoordsText,
			targetAddressText,
			referenceText,
			noteHistoryText,
			dateText;

	//EditText
	private EditText
			auftraggeberField,
			auftraggeberNrField,
			auftragArtField,
			auftragArtNrField,
			contactFirstNameField,
			contactLastNameField,
			damageDateField,
			partnerNrField,
			auftraggeberTypeField,
			damageCauseField,
			serviceTypeField,
			vehicleTypeField,
			vehicleMakeField,
			vehicleModelField,
			licensePlateField,
			vehicleColorField,
			vehicleSubtypeField,
			vehicleYearField,
			fuelTypeField,
			engineField,
			ownerField,
			pickupStreetField,
			pickupHouseNumberField,
			pickupPostalCodeField,
			pickupCityField,
			havaristPhoneField,
			pickupCountryField,
			referenceField,
			einsatzortPostalCodeField,
			einsatzortCityField,
			einsatzortStreetField,
			einsatzortHouseNumberField,
			descriptionField,
			damageLocationField,
			towDestinationField,
			zielortPostalCodeField,
			zielortCityField,
			zielortStreetField,
			zielortHouseNumberField,
			zielortDescriptionField,
			zielortContactField,
			noteInput;

	//Other
	Job
			job,
			originalJob;
	/**
	 * Kept from onCreate because its AuftragId extra is read again by the menu, the menu handler
	 * and updateSectionVisibility to tell create mode from edit mode.
	 */
	private Intent launchIntent;
	/**
	 * Set only by the Auftraggeber selection result (request code 2). While it is null, section 4
	 * stays hidden, every Porta check in validateBeforeCreate is skipped and confirmCreate
	 * attaches no extras.
	 */
	private Auftraggeber selectedAuftraggeberObject;
	/**
	 * Last order type returned by a selection screen; its name and id are copied into the job
	 * right after it arrives.
	 */
	private Auftragart selectedOrderType;
	/**
	 * Codes chosen in the picker dialogs. They are never written into the job, only into the
	 * extras bundle built in createOrder, and the empty string means nothing has been chosen yet.
	 */
	private String
			selectedPartnerNr = "",
			selectedAuftraggeberCode = "",
			selectedServiceType = "",
			selectedDamageCause = "",
			selectedVehicleType = "";
	/**
	 * Loaded once in onCreate; its name goes into the creation line of a new job and into every
	 * call note.
	 */
	private UserRecord currentUser;
	/**
	 * Used both to display the created and appointment times and to parse dateText back in
	 * saveFieldsToJob, so display and parsing must keep one pattern.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Expands or collapses section 1 when its toggle icon is clicked
	 */
	private void toggleSection1(View view) {

		// Tags are compared by reference, which matches here because every tag is set from the
		// same string literals. toggleIcon1 gets no tag in onCreate, so its tag starts as null,
		// which is not CLOSED, and the first click collapses the section.
		if (toggleIcon1.getTag() == "CLOSED") {

			ViewAnimator.expand(section1, 150);
			// Swaps in the drawable paired with the OPENED tag; the tag, not the drawable, decides
			// what the next click does.
			toggleIcon1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon1.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section1, section1.getMeasuredHeight(), 150, 750);
			toggleIcon1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon1.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 4 when its toggle icon is clicked
	 */
	private void toggleSection2(View view) {

		// Same pattern as toggleSection1, but toggleIcon2 drives section4. It also starts without
		// a tag, so its first click collapses.
		if (toggleIcon2.getTag() == "CLOSED") {

			ViewAnimator.expand(section4, 150);
			toggleIcon2.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon2.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section4, section4.getMeasuredHeight(), 150, 750);
			toggleIcon2.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon2.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 5 when its toggle icon is clicked
	 */
	private void toggleSection3(View view) {

		// From here on each icon drives the section named in its doc comment, not the one with its
		// own number. Icons 3 to 8 are tagged OPENED in onCreate, so their first click collapses.
		if (toggleIcon3.getTag() == "CLOSED") {

			ViewAnimator.expand(section5, 150);
			toggleIcon3.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon3.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section5, section5.getMeasuredHeight(), 150, 750);
			toggleIcon3.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon3.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 6 when its toggle icon is clicked
	 */
	private void toggleSection4(View view) {

		if (toggleIcon4.getTag() == "CLOSED") {

			ViewAnimator.expand(section6, 150);
			toggleIcon4.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon4.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section6, section6.getMeasuredHeight(), 150, 750);
			toggleIcon4.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon4.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 8 when its toggle icon is clicked
	 */
	private void toggleSection5(View view) {

		if (toggleIcon5.getTag() == "CLOSED") {

			ViewAnimator.expand(section8, 150);
			toggleIcon5.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon5.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section8, section8.getMeasuredHeight(), 150, 750);
			toggleIcon5.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon5.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 9 when its toggle icon is clicked
	 */
	private void toggleSection6(View view) {

		if (toggleIcon6.getTag() == "CLOSED") {

			ViewAnimator.expand(section9, 150);
			toggleIcon6.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon6.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section9, section9.getMeasuredHeight(), 150, 750);
			toggleIcon6.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon6.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 10 when its toggle icon is clicked
	 */
	private void toggleSection7(View view) {

		if (toggleIcon7.getTag() == "CLOSED") {

			ViewAnimator.expand(section10, 150);
			toggleIcon7.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon7.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section10, section10.getMeasuredHeight(), 150, 750);
			toggleIcon7.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon7.setTag("CLOSED");
		}
	}

	/**
	 * Expands or collapses section 11 when its toggle icon is clicked
	 */
	private void toggleSection8(View view) {

		if (toggleIcon8.getTag() == "CLOSED") {

			ViewAnimator.expand(section11, 150);
			toggleIcon8.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230951));
			toggleIcon8.setTag("OPENED");

		} else {

			ViewAnimator.collapse(section11, section11.getMeasuredHeight(), 150, 750);
			toggleIcon8.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), 2131230952));
			toggleIcon8.setTag("CLOSED");
		}
	}

	/**
	 * Opens the target location in a maps app, by coordinates if present, else by address
	 */
	private void navigateToAddress(View view) {

		// Copies the field edits into the job first, so an address typed but not yet saved is the
		// one that opens.
		saveFieldsToJob();
		String uri;

		// Coordinates are used only when both are non-empty; if either is missing, the street
		// address is used instead.
		if (!job.getZielortLatitude().isEmpty() && !job.getZielortLongitude().isEmpty()) {

			// For example, latitude 52.5 and longitude 13.4 give the URI geo:0,0?q=52.5,13.4.
			uri = "geo:0,0?q=" + job.getZielortLatitude() + "," + job.getZielortLongitude();

		} else {

			uri = "geo:0,0?q=" + job.getZielortStreet() + " " + job.getZielortHouseNumber() + " " + job.getZielortPostalCode() + " " + job.getZielortCity();
		}

		// ACTION_VIEW lets the system hand the geo URI to any installed app that handles it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	/**
	 * Opens the screen to capture the target location
	 */
	private void openDeliveryLocation(View view) {

		// Saving first means the capture screen receives the current edits, and the job it returns
		// carries them back.
		saveFieldsToJob();

		Intent intent = new Intent(getApplicationContext(), Activity_Disposition_Zielort_Erfassung.class);
		// The whole job travels as a serializable extra and returns under the same key, read in
		// onActivityResult for request code 1.
		intent.putExtra("auftragObject", job);

		startActivityForResult(intent, 1);
	}

	/**
	 * Appends the entered call note to the note history
	 */
	private void addCallNote(View view) {

		// The note header holds the current time as dd.MM.yyyy / HH:mm and the user's name; the
		// entered text follows on its own line.
		Date todayDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd'.'MM'.'yyyy' / 'HH:mm");
		String text = "\nMobile Gesprächsnotiz vom " + sdf.format(todayDate) + " von " + currentUser.getName() + "\n" + noteInput.getText().toString() + "\n";

		// The note goes into the full history and is also kept as latestNote. No store or sync
		// call is made here, so it stays only in the in-memory job.
		job.setNoteHistory(job.getNoteHistory() + text);
		job.setLatestNote(text);

		noteHistoryText.setText(job.getNoteHistory());
		// Clearing the input fires the note watcher, which hides the add button again.
		noteInput.setText("");
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(noteInput.getWindowToken(), 0);
	}

	/**
	 * OnLongClick listener for dateText
	 */
	private boolean onDateLongClick(View view) {

		// Removal is offered only when an appointment exists, with 0 as the marker for none.
		// Returning true consumes the long press, so the click listener that opens the appointment
		// picker does not also fire.
		if (job.getAppointmentTime() != 0) showRemoveDateDialog();

		return true;
	}

	/**
	 * Opens the pickup location in a maps app, by coordinates if present, else by address
	 */
	private void openGeoLocation(View view) {

		// Same as navigateToAddress, but it reads the Einsatzort coordinates and address.
		saveFieldsToJob();
		String uri;

		if (!job.getEinsatzortLatitude().isEmpty() && !job.getEinsatzortLongitude().isEmpty()) {

			uri = "geo:0,0?q=" + job.getEinsatzortLatitude() + "," + job.getEinsatzortLongitude();

		} else {

			uri = "geo:0,0?q=" + job.getEinsatzortStreet() + " " + job.getEinsatzortHouseNumber() + " " + job.getEinsatzortPostalCode() + " " + job.getEinsatzortCity();
		}

		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	/**
	 * Opens the screen to capture the Einsatzort
	 */
	private void openEinsatzort(View view) {

		saveFieldsToJob();

		Intent intent = new Intent(getApplicationContext(), Activity_Disposition_Einsatzort_Erfassung.class);
		intent.putExtra("auftragObject", job);

		// Request code 0 is handled together with code 1 in onActivityResult; both replace the
		// whole job with the returned one.
		startActivityForResult(intent, 0);
	}

	/**
	 * Leaves without persisting anything; the edits existed only in the in-memory job and in the
	 * views.
	 */
	private void discardAndFinish(DialogInterface dialog, int which) {

		finish();
	}

	/**
	 * Nothing to do: an AlertDialog button dismisses the dialog by itself, and the screen stays
	 * open with its edits.
	 */
	private static void cancelDiscard(DialogInterface dialog, int which) {

	}

	private void clearDateOnConfirm(DialogInterface dialog, int which) {

		// 0 is the no-appointment marker checked by populateFields, showAppointmentPicker and
		// onDateLongClick. dateText is cleared as well, so saveFieldsToJob does not parse the old
		// time back in.
		job.setAppointmentTime(0);
		dateText.setText("");
	}

	private static void cancelRemoveDate(DialogInterface dialog, int which) {

	}

	private void selectAuftraggeberType(String[] types, String[] typeCodes, DialogInterface dialog, int which) {

		// which indexes both parallel arrays, so labels and codes must keep the same length and
		// order. The label is shown in the field, and the code is kept for the Porta extras.
		auftraggeberTypeField.setText(types[which]);
		selectedAuftraggeberCode = typeCodes[which];
	}

	private void selectServiceType(String[] serviceTypes, String[] serviceCodes, DialogInterface dialog, int which) {

		// Same index rule as the Auftraggeber type: the label is shown, and the numeric service
		// code is kept in selectedServiceType.
		serviceTypeField.setText(serviceTypes[which]);
		selectedServiceType = serviceCodes[which];
	}

	private void selectVehicleMake(String[] locationCodes, DialogInterface dialog, int which) {

		// Both the field and selectedPartnerNr receive the partner number, not the location name
		// the user picked from the list.
		partnerNrField.setText(locationCodes[which]);
		selectedPartnerNr = locationCodes[which];
	}

	private void selectVehicleType(String[] vehicleTypes, String[] vehicleCodes, DialogInterface dialog, int which) {

		// The label goes into the field and the short code into selectedVehicleType, which
		// validateBeforeCreate requires for Porta orders.
		vehicleTypeField.setText(vehicleTypes[which]);
		selectedVehicleType = vehicleCodes[which];
	}

	/**
	 * OnDateSet listener for Date-Picker, writes the date as yyyy-MM-dd
	 */
	private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

		String yearString = String.valueOf(year);
		// DatePicker months are zero-based
		String monthString = String.valueOf(month + 1);
		String dayString = String.valueOf(dayOfMonth);

		// Month index 2 becomes 3 and is padded to 03, and day 7 becomes 07, giving year-03-07.
		// This text is passed unchanged as the Schadendatum extra.
		damageDateField.setText(yearString + "-" + StringUtils.padLeft(monthString, "0", 2) + "-" + StringUtils.padLeft(dayString, "0", 2));
	}

	private void selectDamageCause(String[] causes, String[] codes, DialogInterface dialog, int which) {

		damageCauseField.setText(causes[which]);
		// Stores the single-letter cause code; only that code, never the label, goes into the
		// extras.
		selectedDamageCause = codes[which];
	}

	/**
	 * Copies the field values into the job
	 */
	private void saveFieldsToJob() {

		// Auftragsdaten
		job.setAuftraggeber(auftraggeberField.getText().toString());
		// These setter/field pairs must mirror populateFields exactly, or values would shift
		// between job properties on each round trip. Picker-backed fields such as partner number,
		// damage cause or damage date are not copied; they live in the selected* fields.
		job.setAuftraggeberNr(auftraggeberNrField.getText().toString());
		job.setAuftragArt(auftragArtField.getText().toString());
		job.setAuftragArtNr(auftragArtNrField.getText().toString());

		job.setContactFirstName(contactFirstNameField.getText().toString());
		job.setContactLastName(contactLastNameField.getText().toString());

		// Fahrzeugdaten
		job.setVehicleMake(vehicleMakeField.getText().toString());
		job.setVehicleModel(vehicleModelField.getText().toString());
		job.setLicensePlate(licensePlateField.getText().toString());
		job.setVehicleColor(vehicleColorField.getText().toString());
		job.setVehicleSubtype(vehicleSubtypeField.getText().toString());
		job.setVehicleYear(vehicleYearField.getText().toString());
		job.setFuelType(fuelTypeField.getText().toString());
		job.setEngine(engineField.getText().toString());
		job.setOwner(ownerField.getText().toString());

		job.setPickupStreet(pickupStreetField.getText().toString());
		job.setPickupHouseNumber(pickupHouseNumberField.getText().toString());
		job.setPickupPostalCode(pickupPostalCodeField.getText().toString());
		job.setPickupCity(pickupCityField.getText().toString());
		job.setHavaristPhone(havaristPhoneField.getText().toString());
		job.setPickupCountry(pickupCountryField.getText().toString());

		// Einsatzort
		job.setEinsatzortName(referenceField.getText().toString());
		// referenceField carries the Einsatzort name and damageLocationField its contact, matching
		// the reverse mapping in populateFields.
		job.setEinsatzortPostalCode(einsatzortPostalCodeField.getText().toString());
		job.setEinsatzortCity(einsatzortCityField.getText().toString());
		job.setEinsatzortStreet(einsatzortStreetField.getText().toString());
		job.setEinsatzortHouseNumber(einsatzortHouseNumberField.getText().toString());
		job.setEinsatzortDescription(descriptionField.getText().toString());
		job.setEinsatzortContact(damageLocationField.getText().toString());

		// Zielort
		job.setZielortName(towDestinationField.getText().toString());
		job.setZielortPostalCode(zielortPostalCodeField.getText().toString());
		job.setZielortCity(zielortCityField.getText().toString());
		job.setZielortStreet(zielortStreetField.getText().toString());
		job.setZielortHouseNumber(zielortHouseNumberField.getText().toString());
		job.setZielortDescription(zielortDescriptionField.getText().toString());
		job.setZielortContact(zielortContactField.getText().toString());

		// Termin
		try {
			// An empty text stores 0, so clearing dateText removes the appointment on the next
			// copy.
			if (dateText.getText().toString().isEmpty()) {
				job.setAppointmentTime(0);
			} else {
				// Parsing with dateFormat keeps only minutes, so a picker time with seconds is
				// stored rounded down to the minute once this runs.
				job.setAppointmentTime(dateFormat.parse(dateText.getText().toString()).getTime());
			}

		} catch (ParseException e) {
			// A text that does not parse leaves the previous appointment time unchanged; all the
			// fields above have already been copied by then.
			Logger2.log("FRAGMENT_DISPO_BEARBEITEN", e.toString(), e);
		}
	}

	/**
	 * Sets listeners for the buttons and the appointment text
	 */
	private void setupButtonListeners() {


		// Each of these actions except addCallNote calls saveFieldsToJob itself before reading the
		// job.
		einsatzortButton.setOnClickListener(this::openEinsatzort);
		zielortButton.setOnClickListener(this::openDeliveryLocation);
		navigateButton.setOnClickListener(this::navigateToAddress);
		mapsPickupButton.setOnClickListener(this::openGeoLocation);
		addNoteButton.setOnClickListener(this::addCallNote);
		dateText.setOnLongClickListener(this::onDateLongClick);
	}

	/**
	 * Sets listeners for fields that open a dialog or a selection screen
	 */
	private void setupFieldListeners() {

		// Only onSingleClick carries an action in these listeners; onDoubleClick is left empty
		// throughout.
		auftraggeberField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				// Request code 2. The result is read for both an Auftraggeber and an Auftragart
				// object.
				startActivityForResult(new Intent(getApplicationContext(), Activity_AuftraggeberWahl.class), 2);
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		auftragArtField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				// An order type can be chosen only after an Auftraggeber id is on the job. The
				// held Auftraggeber object is passed along, and the answer comes back under
				// request code 3.
				if (!job.getAuftraggeberId().isEmpty()) {

					startActivityForResult(new Intent(getApplicationContext(), Activity_AuftragArtWahl.class).putExtra("auftraggeberObject", selectedAuftraggeberObject), 3);
				} else {

					ToastHelper.show(getApplicationContext(), "Bitte erst Auftraggeber wählen", 1);
				}
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		damageDateField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showDateDialog();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		partnerNrField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showVehicleMakePicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		auftraggeberTypeField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showAuftraggeberPicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		damageCauseField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showDamageCausePicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		serviceTypeField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showServiceTypePicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		vehicleTypeField.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showVehicleTypePicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});

		// A single tap opens the appointment picker, and the long-press listener from
		// setupButtonListeners offers removal instead.
		dateText.setOnClickListener(new ViewActionListener() {

			@Override
			public void onSingleClick(View v) {

				showAppointmentPicker();
			}

			@Override
			public void onDoubleClick(View v) {

			}
		});
	}

	/**
	 * Creates and shows a Dialog to select a appointment for a job
	 */
	private void showAppointmentPicker() {

		SwitchDateTimeDialogFragment timePicker = SwitchDateTimeDialogFragment.newInstance(
				"Termin wählen",
				"Übernehmen",
				"Abbrechen"
		);

		timePicker.setAlertStyle(ToastHelper.getDialogTheme(getApplicationContext()));
		timePicker.startAtCalendarView();
		timePicker.set24HoursMode(true);

		// A stored appointment presets the picker; with 0 the picker keeps its own default time.
		if (job.getAppointmentTime() != 0) {

			timePicker.setDefaultDateTime(new Date(job.getAppointmentTime()));
		}

		String pattern;

		try {

			pattern = "dd MMMM";
			// If the library rejects the pattern, the error is only logged and the picker keeps
			// its built-in month and day format.
			timePicker.setSimpleDateMonthAndDayFormat(new SimpleDateFormat(pattern, Locale.getDefault()));
		} catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException m) {

			Logger2.log("FRAGMENT_DISPO_BEARBEITEN", m.toString());
		}

		timePicker.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {

			@Override
			public void onNegativeButtonClick(Date date) {

			}

			@Override
			public void onPositiveButtonClick(Date date) {

				// Writes both the display text and the job time, so they agree right away. The
				// negative button changes neither.
				dateText.setText(dateFormat.format(date));
				job.setAppointmentTime(date.getTime());
			}
		});

		timePicker.show(getSupportFragmentManager(), "dialog_time");
	}

	/**
	 * Creates and shows a Dialog to let the user discard changes
	 */
	private void showDiscardDialog() {

		saveFieldsToJob();

		// Every AlertDialog on this screen is built with this same theme wrapper.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();

		dialog.setTitle("Verwerfen?");

		dialog.setMessage("Möchten Sie wirklich Ihre änderungen verwerfen?");

		// Verwerfen finishes the activity at once; Abbrechen keeps it open with the edits intact.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Verwerfen", this::discardAndFinish);

		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Disposition_Bearbeiten::cancelDiscard);

		dialog.show();
	}

	/**
	 * Creates and show a Dialog to let user remove the specific date
	 */
	private void showRemoveDateDialog() {

		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();

		dialog.setTitle("Termin enterfnen?");

		dialog.setMessage("Möchten Sie den Termin entfernen?");

		//Set Positive Button
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Entfernen", this::clearDateOnConfirm);

		//Set Negative Button
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Disposition_Bearbeiten::cancelRemoveDate);

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Creates and shows a Dialog to let the user select a Auftraggeber
	 */
	private void showAuftraggeberPicker() {

		//AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));

		//Set AlertDialog title
		builder.setTitle("Auftraggeber wählen");

		// Labels and codes are parallel arrays: the label at index i maps to the code at i, so
		// Polizei at index 1 gives PO.
		String[] auftraggeberList = {
				"Autonahnmeisterei",
				"Polizei",
				"Privat",
				"Sonstige",
				"Straßenwacht",
				"Zentrale"
		};

		String[] auftraggeberCodes = {
				"AM",
				"PO",
				"PR",
				"SO",
				"SW",
				"ZE"
		};

		//Add ItemsList to Builder
		builder.setItems(auftraggeberList, (dialog, which) -> selectAuftraggeberType(auftraggeberList, auftraggeberCodes, dialog, which));

		//Create AlertDialog from AlertDialog.Builder
		AlertDialog dialog = builder.create();

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Creates and shows a Dialog to let the user choose a ServiceCode
	 */
	private void showServiceTypePicker() {

		//AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));

		//Set AlertDialog title
		builder.setTitle("Leistungsart wählen");

		String[] serviceTypes = new String[]{
				"Pannen- und Unfallhilfe",
				"Abschleppen",
				"Bergen",
				"Mietwagen",
				"Transport",
				"Pickup",
				"Selbstzahler/PH",
				"SDI-Sondereinsatz (EV5)",
				"Auftrag der Hilfezentrale"
		};

		// The codes are not consecutive and can't be derived from the index: Transport at index 4
		// maps to 007, and Auftrag der Hilfezentrale at index 8 maps to 999.
		String[] serviceCodes = new String[]{
				"001",
				"002",
				"003",
				"004",
				"007",
				"008",
				"801",
				"903",
				"999"
		};

		//Add ItemsList to Builder
		builder.setItems(serviceTypes, (dialog, which) -> selectServiceType(serviceTypes, serviceCodes, dialog, which));

		//Create AlertDialog from AlertDialog.Builder
		AlertDialog dialog = builder.create();

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Creates and shows a Dialog to let the user choose a PartnerNr which the createOrder uses als reference
	 */
	private void showVehicleMakePicker() {

		// Options come from the locally stored addresses; an empty store opens a dialog with no
		// entries.
		LocationDao location = new LocationDao(getApplicationContext());

		try {

			//Get addressList from database
			List<AddressRecord> addressList = location.getAll();

			//AlertDialog
			final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));

			//Set AlertDialog title
			builder.setTitle("Partner-Nr. wählen");

			//Initialize arrays for ItemSelector in AlertDialog
			String[] locationList = new String[addressList.size()];
			// Labels hold the location names and codes the partner numbers, both filled at the
			// same index from one record.
			String[] locationCodes = new String[addressList.size()];

			//Fill arrays with data
			for (int i = 0; i < addressList.size(); i++) {

				locationList[i] = addressList.get(i).getName();
				locationCodes[i] = addressList.get(i).getPartnerNr();
			}

			//Add ItemsList to Builder
			builder.setItems(locationList, (dialog, which) -> selectVehicleMake(locationCodes, dialog, which));

			//Create AlertDialog from AlertDialog.Builder
			AlertDialog dialog = builder.create();

			//Show AlertDialog
			dialog.show();

		} catch (ExecutionException | InterruptedException e) {

			// A failed or interrupted lookup is only logged, so no dialog appears and the partner
			// field stays as it was.
			Logger2.log("FRAGMENT_DISPO_BEARBEITEN", e.toString());
		}
	}

	/**
	 * Sets required fields for order creation and calls confirmation dialog
	 */
	private void createOrder() {

		// Fields are copied before validation because the checks read the job, not the views.
		saveFieldsToJob();

		// Validation can change the job even when it fails: a set vehicle make with an empty
		// licence plate turns the plate into OHNE before the later checks run.
		if (validateBeforeCreate()) {

			Bundle extras = new Bundle();

			// The damage date is the year-month-day text from onDateSet; the other five values are
			// picker codes. All six are bundled on every creation, but confirmCreate sends them
			// only for a Porta-enabled Auftraggeber.
			extras.putString("Schadendatum", damageDateField.getText().toString());
			extras.putString("PartnerNr", selectedPartnerNr);
			extras.putString("Auftraggeber", selectedAuftraggeberCode);
			extras.putString("Schadenursache", selectedDamageCause);
			extras.putString("Leistungsart", selectedServiceType);
			extras.putString("FzgArt", selectedVehicleType);

			AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();

			//Sets AlertDialog title
			dialog.setTitle("Auftrag anlegen?");

			//Sets positive button (Anlegen)
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Anlegen", (di, which) -> confirmCreate(extras, di, which));

			//Sets negative button (Abbrechen)
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Disposition_Bearbeiten::cancelCreate);

			//Show AlertDialog
			dialog.show();
		}
	}

	/**
	 * Creates and shows a Dialog to let the user select a Vehicle Type
	 */
	private void showVehicleTypePicker() {

		//AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));

		//Sets AlertDialog title
		builder.setTitle("PKW Art wählen");

		String[] vehicleTypes = {
				"BUS",
				"Kraftrad",
				"Kraftrad mit Beiwagen",
				"LKW",
				"PKW",
				"VAN",
				"WOMO"
		};

		// The codes don't follow the label order alphabetically: Kraftrad maps to KRB, and
		// Kraftrad mit Beiwagen maps to KRA.
		String[] vehicleCodes = {
				"BUS",
				"KRB",
				"KRA",
				"LKW",
				"PKW",
				"VAN",
				"WOM"
		};

		//Add ItemsList to Builder
		builder.setItems(vehicleTypes, (dialog, which) -> selectVehicleType(vehicleTypes, vehicleCodes, dialog, which));

		//Create AlertDialog from AlertDialog.Builder
		AlertDialog dialog = builder.create();

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Shows a Dialog to confirm saving the order
	 */
	private void showSaveDialog() {

		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();

		//Sets dialog title
		dialog.setTitle("Auftrag Speichern?");

		//Sets positive button (Speichern)
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Speichern", this::saveOrder);

		//Sets negative button (Abbrechen)
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Disposition_Bearbeiten::cancelSave);

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Creates and shows a Dialog to let the user pick a specific date
	 */
	private void showDateDialog() {

		//DatePicker
		DatePickerDialog datePicker = new DatePickerDialog(this);

		//Set OnDateSet listener
		datePicker.setOnDateSetListener((view, year, month, dayOfMonth) -> onDateSet(view, year, month, dayOfMonth));

		//Show DatePicker
		datePicker.show();
	}

	/**
	 * Creates and shows a Dialog to let the user select a damage cause
	 */
	private void showDamageCausePicker() {

		//AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));

		//Sets AlertDialog title
		builder.setTitle("Schadenursache wählen");

		String[] damageCauses = new String[]{

				"Diebstahl",
				"Krankheit",
				"Panne",
				"Tod",
				"Unfall"
		};

		// Each cause maps to its first letter, so Unfall gives U.
		String[] damageCodes = new String[]{
				"D",
				"K",
				"P",
				"T",
				"U"
		};

		//Adds Items to the Dialog
		builder.setItems(damageCauses, (dialog, which) -> selectDamageCause(damageCauses, damageCodes, dialog, which));

		//Create AlertDialog from AlertDialog.Builder
		AlertDialog dialog = builder.create();

		//Show AlertDialog
		dialog.show();
	}

	/**
	 * Fills the fields with the job's data
	 */
	private void populateFields() {

		//Header
		createdText.setText(dateFormat.format(job.getCreatedAt()));

		//Pickup Coords
		if (job.getEinsatzortLatitude().length() > 3 && job.getEinsatzortLongitude().length() > 3) {

			// Coordinates show only when both strings are longer than 3 characters; otherwise the
			// line is hidden and its text cleared.
			pickupCoordsText.setText(job.getEinsatzortLatitude() + ", " + job.getEinsatzortLongitude());
			pickupCoordsText.setVisibility(View.VISIBLE);

		} else {

			pickupCoordsText.setVisibility(View.GONE);
			pickupCoordsText.setText("");
		}

		//Appointment
		if (job.getAppointmentTime() != 0) {

			// With 0 the text is left as it was rather than cleared; clearDateOnConfirm clears it
			// itself.
			dateText.setText(dateFormat.format(new Date(job.getAppointmentTime())));
		}

		//Pickup Address
		String pickupAddress = job.getEinsatzortStreet() + " " + job.getEinsatzortHouseNumber() + ", " + job.getEinsatzortPostalCode() + " " + job.getEinsatzortCity();

		// With all four parts empty the string is " ,  ", which trims to "," of length 1, so the
		// line hides; any real part makes it longer than 2.
		if (pickupAddress.trim().length() > 2) {

			pickupAddressText.setText(pickupAddress.trim());
			pickupAddressText.setVisibility(View.VISIBLE);

		} else {

			pickupAddressText.setVisibility(View.GONE);
			pickupAddressText.setText(pickupAddress.trim());
		}

		//Target Coords
		if (job.getZielortLatitude().length() > 3 && job.getZielortLongitude().length() > 3) {

			targetCoordsText.setText(job.getZielortLatitude() + ", " + job.getZielortLongitude());
			targetCoordsText.setVisibility(View.VISIBLE);

		} else {

			targetCoordsText.setVisibility(View.GONE);
			targetCoordsText.setText("");
		}

		//Target Address
		String targetAddress = job.getZielortStreet() + " " + job.getZielortHouseNumber() + ", " + job.getZielortPostalCode() + " " + job.getZielortCity();

		if (targetAddress.trim().length() > 2) {

			// Same rule as the pickup address line, except that the hidden branch clears the text
			// instead of keeping the trimmed value.
			targetAddressText.setText(targetAddress.trim());
			targetAddressText.setVisibility(View.VISIBLE);

		} else {

			targetAddressText.setVisibility(View.GONE);
			targetAddressText.setText("");
		}

		//Remarks
		referenceText.setText(job.getRemarks());

		//NoteHistory
		noteHistoryText.setText(job.getNoteHistory());

		// Auftragsdaten
		auftraggeberField.setText(job.getAuftraggeber());
		// Every edit field is rewritten from the job, so unsaved view text is overwritten; callers
		// that must keep edits run saveFieldsToJob first.
		auftraggeberNrField.setText(job.getAuftraggeberNr());
		auftragArtField.setText(job.getAuftragArt());
		auftragArtNrField.setText(job.getAuftragArtNr());

		contactFirstNameField.setText(job.getContactFirstName());
		contactLastNameField.setText(job.getContactLastName());

		// Fahrzeugdaten
		vehicleMakeField.setText(job.getVehicleMake());
		vehicleModelField.setText(job.getVehicleModel());
		licensePlateField.setText(job.getLicensePlate());
		vehicleColorField.setText(job.getVehicleColor());
		vehicleSubtypeField.setText(job.getVehicleSubtype());
		vehicleYearField.setText(job.getVehicleYear());
		fuelTypeField.setText(job.getFuelType());
		engineField.setText(job.getEngine());
		ownerField.setText(job.getOwner());

		pickupStreetField.setText(job.getPickupStreet());
		pickupHouseNumberField.setText(job.getPickupHouseNumber());
		pickupPostalCodeField.setText(job.getPickupPostalCode());
		pickupCityField.setText(job.getPickupCity());
		havaristPhoneField.setText(job.getHavaristPhone());
		pickupCountryField.setText(job.getPickupCountry());

		// Einsatzort
		referenceField.setText(job.getEinsatzortName());
		einsatzortPostalCodeField.setText(job.getEinsatzortPostalCode());
		einsatzortCityField.setText(job.getEinsatzortCity());
		einsatzortStreetField.setText(job.getEinsatzortStreet());
		einsatzortHouseNumberField.setText(job.getEinsatzortHouseNumber());
		descriptionField.setText(job.getEinsatzortDescription());
		damageLocationField.setText(job.getEinsatzortContact());

		// Zielort
		towDestinationField.setText(job.getZielortName());
		zielortPostalCodeField.setText(job.getZielortPostalCode());
		zielortCityField.setText(job.getZielortCity());
		zielortStreetField.setText(job.getZielortStreet());
		zielortHouseNumberField.setText(job.getZielortHouseNumber());
		zielortDescriptionField.setText(job.getZielortDescription());
		zielortContactField.setText(job.getZielortContact());
	}

	/**
	 * Shows the add-note button only while the note input contains text
	 */
	private void setupNoteWatcher() {

		// Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
		// empty.
		noteInput.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void afterTextChanged(Editable s) {

				//Shows the AddButton as soon as the text holds a non-blank char
				if (s.toString().trim().length() > 0) {

					addNoteButton.setVisibility(View.VISIBLE);

				} else {

					addNoteButton.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Sets up onClick listeners for section toggle icons
	 */
	private void setupToggleListeners() {

		toggleIcon1.setOnClickListener(this::toggleSection1);
		toggleIcon2.setOnClickListener(this::toggleSection2);
		toggleIcon3.setOnClickListener(this::toggleSection3);
		toggleIcon4.setOnClickListener(this::toggleSection4);
		toggleIcon5.setOnClickListener(this::toggleSection5);
		toggleIcon6.setOnClickListener(this::toggleSection6);
		toggleIcon7.setOnClickListener(this::toggleSection7);
		toggleIcon8.setOnClickListener(this::toggleSection8);
	}

	/**
	 * Sets up view components and their listeners and watchers
	 */
	private void setupViews() {

		// updateSectionVisibility reads both job and launchIntent, so setupViews must run only
		// after onCreate has set them.
		setupToggleListeners();
		updateSectionVisibility();
		setupNoteWatcher();
	}

	/**
	 * Show or Hide specific sections of the page
	 */
	private void updateSectionVisibility() {

		//Sections 2, 3 and 7 are only shown if the job has a recipient
		if (job.getRecipient().length() > 0) {

			section2.setVisibility(View.VISIBLE);
			section3.setVisibility(View.VISIBLE);
			section7.setVisibility(View.VISIBLE);

		} else {

			section2.setVisibility(View.GONE);
			section3.setVisibility(View.GONE);
			section7.setVisibility(View.GONE);
		}

		//Show Porta II section only when creating an order for an Auftraggeber with Porta enabled
		if (launchIntent.getStringExtra("AuftragId").matches("NEU")
				&& selectedAuftraggeberObject != null
				&& selectedAuftraggeberObject.isPortaEnabled()) {

			// matches on a plain literal needs the whole extra to be exactly NEU, so an order
			// opened for editing never shows section 4, whatever its Auftraggeber.
			section4.setVisibility(View.VISIBLE);

		} else {

			section4.setVisibility(View.GONE);
		}
	}

	/**
	 * Check if the order has the minimum of required fields to be created
	 */
	private boolean validateBeforeCreate() {

		// Checks run in order and stop at the first failure, which marks its field with an error,
		// shows a toast and returns false.
		if (job.getVehicleMake().isEmpty()) {

			vehicleMakeField.setError("Bitte tragen Sie ein Fahrzeug-Hersteller ein");

			ToastHelper.show(getApplicationContext(), "Bitte tragen Sie ein Fahrzeug-Hersteller ein", 1);

			return false;

		} else if (job.getLicensePlate().isEmpty()) {

			// This is not a failure: an empty plate is filled with OHNE and validation goes on.
			job.setLicensePlate("OHNE");
		}

		// saveFieldsToJob never sets coordinates, so they can only come from the job returned by
		// the Einsatzort capture screen.
		if (job.getEinsatzortLatitude().isEmpty() || job.getEinsatzortLongitude().isEmpty()) {

			ToastHelper.show(getApplicationContext(), "Bitte erfassen Sie einen Einsatzort", 1);

			return false;

		} else if (selectedAuftraggeberObject != null && selectedAuftraggeberObject.isPortaEnabled()) {

			// Porta checks apply only to a Porta-enabled Auftraggeber. They cover the damage date,
			// then each picker value in turn, and a null or empty value counts as missing.
			if (damageDateField.getText().toString().isEmpty()) {

				damageDateField.setError("Bitte geben Sie ein Schadensdatum an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie ein Schadensdatum an", 1);

				return false;

			} else if (selectedPartnerNr == null || selectedPartnerNr.isEmpty()) {

				partnerNrField.setError("Bitte geben Sie eine Porta II Partner Nr an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie eine Porta II Partner Nr an", 1);

				return false;

			} else if (selectedAuftraggeberCode == null || selectedAuftraggeberCode.isEmpty()) {

				auftraggeberTypeField.setError("Bitte geben Sie einen Porta II Auftraggeber an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie einen Porta II Auftraggeber an", 1);

				return false;

			} else if (selectedDamageCause == null || selectedDamageCause.isEmpty()) {

				damageCauseField.setError("Bitte geben Sie eine Porta II Schadensursache an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie eine Porta II Schadensursache an", 1);

				return false;

			} else if (selectedServiceType == null || selectedServiceType.isEmpty()) {

				serviceTypeField.setError("Bitte geben Sie eine Porta II Leistungsart an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie eine Porta II Leistungsart an", 1);

				return false;

			} else if (selectedVehicleType == null || selectedVehicleType.isEmpty()) {

				vehicleTypeField.setError("Bitte geben Sie eine Fahrzeug-Art an");

				ToastHelper.show(getApplicationContext(), "Bitte geben Sie eine Fahrzeug-Art an", 1);

				return false;
			}
		}

		// Also reached when no Auftraggeber object is held, because the whole Porta block is
		// skipped then.
		return true;
	}

	/**
	 * Creates a new order after user confirms dialog
	 *
	 * @param extras Extra Porta Informations
	 */
	private void confirmCreate(final Bundle extras, DialogInterface dialog, int which) {

		DispositionCreate sync = new DispositionCreate();

		// createOrder has already copied and validated the fields, so the request carries them,
		// including any OHNE plate.
		sync.setOrder(job);

		if (selectedAuftraggeberObject != null && selectedAuftraggeberObject.isPortaEnabled()) {

			// Same condition that validateBeforeCreate used, so the extras are sent only when they
			// were also checked.
			sync.setPortalData(extras);
		}

		// CreateCallback keeps a reference to this activity and finishes it on success.
		sync.createDisposition(getApplicationContext(), new CreateCallback(this));
	}

	private static void cancelCreate(DialogInterface dialog, int which) {

	}

	/**
	 * Saves an already created order after user confirms dialog
	 */
	private void saveOrder(DialogInterface dialog, int which) {

		// Copied again right before sending so the request holds what the views show at the moment
		// of confirmation.
		saveFieldsToJob();

		DispositionChange sync = new DispositionChange();

		sync.setOrder(job);

		// SaveCallback updates the local store and refreshes originalJob on success; the screen
		// stays open.
		sync.changeDisposition(getApplicationContext(), new SaveCallback(this));
	}

	private static void cancelSave(DialogInterface dialog, int which) {

	}

	/**
	 * Processes the results of the location and selection screens
	 *
	 * @param requestCode The request code of the activity
	 * @param resultCode  Result code returned from the activity
	 * @param intent      The extras and return objects
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		// -1 is Activity.RESULT_OK, so a cancelled sub-screen leaves the job and the views
		// untouched.
		if ((requestCode == 0 || requestCode == 1) && resultCode == -1) {

			// The whole job is replaced by the one the capture screen returns. Fields were saved
			// into it before launch, so the edits come back with it.
			job = (Job) intent.getSerializableExtra("auftragObject");

			populateFields();

		} else if (requestCode == 2 && resultCode == -1) {

			selectedAuftraggeberObject = (Auftraggeber) intent.getSerializableExtra("auftraggeberObject");
			selectedOrderType = (Auftragart) intent.getSerializableExtra("auftragartObject");

			// Field edits are saved first because populateFields below rewrites every view from
			// the job.
			saveFieldsToJob();
			job.setAuftraggeber(selectedAuftraggeberObject.getName());
			job.setAuftraggeberId(selectedAuftraggeberObject.getId());
			job.setAuftragArt(selectedOrderType.getName());
			job.setAuftragArtId(selectedOrderType.getId());

			populateFields();
			// Recomputed because the new Auftraggeber decides whether section 4 is shown.
			updateSectionVisibility();

		} else if (requestCode == 3 && resultCode == -1) {

			saveFieldsToJob();
			selectedOrderType = (Auftragart) intent.getSerializableExtra("auftragartObject");
			// Only the order type changes here; selectedAuftraggeberObject stays as it was.
			job.setAuftragArt(selectedOrderType.getName());
			job.setAuftragArtId(selectedOrderType.getId());

			populateFields();
			updateSectionVisibility();
		}
	}

	/**
	 * Called when the user presses the back button, asks before discarding changes
	 */
	@Override
	public void onBackPressed() {

		saveFieldsToJob();

		// Whether there are edits depends on Job.equals against the snapshot taken in onCreate or
		// refreshed after the last successful save.
		if (job.equals(originalJob)) {

			super.onBackPressed();

		} else {

			showDiscardDialog();

		}
	}

	/**
	 * Sets the layout, initializes variables and/or objects, create/configure listeners and setup/call some of the views
	 *
	 * @param savedInstanceState If the activity is re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(2131492912);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		currentUser = UserRecord.loadCurrent(getApplicationContext());
		dateFormat = new SimpleDateFormat("dd.MM.yyyy' - ' HH:mm' Uhr'");
		launchIntent = getIntent();

		section1 = findViewById(2131296708);
		section2 = findViewById(2131296709);
		section3 = findViewById(2131296710);
		section4 = findViewById(2131296717);
		section5 = findViewById(2131296713);
		section6 = findViewById(2131296714);
		section7 = findViewById(2131296715);
		section8 = findViewById(2131296712);
		section9 = findViewById(2131296718);
		section10 = findViewById(2131296716);
		section11 = findViewById(2131296711);

		mapsPickupButton = findViewById(2131296295);
		einsatzortButton = findViewById(2131296296);
		navigateButton = findViewById(2131296297);
		zielortButton = findViewById(2131296298);
		addNoteButton = findViewById(2131296294);

		createdText = findViewById(2131297132);
		pickupCoordsText = findViewById(2131297136);
		pickupAddressText = findViewById(2131297135);
		targetCoordsText = findViewById(2131297139);
		targetAddressText = findViewById(2131297138);
		referenceText = findViewById(2131297137);
		noteHistoryText = findViewById(2131297134);
		dateText = findViewById(2131297133);

		auftraggeberField = findViewById(2131296466);
		auftraggeberNrField = findViewById(2131296465);
		auftragArtField = findViewById(2131296467);
		auftragArtNrField = findViewById(2131296468);
		contactFirstNameField = findViewById(2131296469);
		contactLastNameField = findViewById(2131296470);
		damageDateField = findViewById(2131296498);
		partnerNrField = findViewById(2131296496);
		auftraggeberTypeField = findViewById(2131296494);
		damageCauseField = findViewById(2131296499);
		serviceTypeField = findViewById(2131296495);
		vehicleTypeField = findViewById(2131296497);
		vehicleMakeField = findViewById(2131296481);
		vehicleModelField = findViewById(2131296485);
		licensePlateField = findViewById(2131296483);
		vehicleColorField = findViewById(2131296487);
		vehicleSubtypeField = findViewById(2131296480);
		vehicleYearField = findViewById(2131296484);
		fuelTypeField = findViewById(2131296479);
		engineField = findViewById(2131296482);
		ownerField = findViewById(2131296486);
		pickupStreetField = findViewById(2131296490);
		pickupHouseNumberField = findViewById(2131296493);
		pickupPostalCodeField = findViewById(2131296488);
		pickupCityField = findViewById(2131296489);
		havaristPhoneField = findViewById(2131296492);
		pickupCountryField = findViewById(2131296491);
		referenceField = findViewById(2131296474);
		einsatzortPostalCodeField = findViewById(2131296477);
		einsatzortCityField = findViewById(2131296478);
		einsatzortStreetField = findViewById(2131296476);
		einsatzortHouseNumberField = findViewById(2131296475);
		descriptionField = findViewById(2131296472);
		damageLocationField = findViewById(2131296473);
		towDestinationField = findViewById(2131296502);
		zielortPostalCodeField = findViewById(2131296505);
		zielortCityField = findViewById(2131296506);
		zielortStreetField = findViewById(2131296504);
		zielortHouseNumberField = findViewById(2131296503);
		zielortDescriptionField = findViewById(2131296500);
		zielortContactField = findViewById(2131296501);

		toggleIcon1 = findViewById(2131296602);
		toggleIcon2 = findViewById(2131296608);
		toggleIcon3 = findViewById(2131296605);
		toggleIcon4 = findViewById(2131296606);
		toggleIcon5 = findViewById(2131296604);
		toggleIcon6 = findViewById(2131296609);
		toggleIcon7 = findViewById(2131296607);
		toggleIcon8 = findViewById(2131296603);

		noteInput = findViewById(2131296471);

		// Icons 3 to 8 start tagged OPENED. Icons 1 and 2 get no tag, which the toggle methods
		// treat the same as open.
		toggleIcon3.setTag("OPENED");
		toggleIcon4.setTag("OPENED");
		toggleIcon5.setTag("OPENED");
		toggleIcon6.setTag("OPENED");
		toggleIcon7.setTag("OPENED");
		toggleIcon8.setTag("OPENED");

		// A NEU value starts a new job; any other value is looked up as a stored order code.
		if (launchIntent.getStringExtra("AuftragId").matches("NEU")) {

			Format sdf = new SimpleDateFormat("dd'.'MM'.'yyyy' um 'HH:mm");

			job = new Job();

			job.setCreatedAt(new Date().getTime());
			// The history begins with a creation line naming the user and the time; call notes are
			// appended after it.
			job.setNoteHistory("Mobil Angelegt von " + currentUser.getName() + " am " + sdf.format(job.getCreatedAt()) + "\n");

			getSupportActionBar().setTitle("Auftrag anlegen");

		} else {

			try {

				// Loads the stored order whose code matches the extra, and its order number
				// becomes the title.
				job = new DispoOrderStore(getApplicationContext()).findFirstByCode(launchIntent.getStringExtra("AuftragId"));

				getSupportActionBar().setTitle("Auftrag " + job.getAuftragNr());

			} catch (ExecutionException | InterruptedException e) {

				e.printStackTrace();
			}
		}

		try {

			// The snapshot is taken before any field is filled, so onBackPressed can later tell
			// whether anything changed.
			originalJob = (Job) job.clone();

		} catch (CloneNotSupportedException e) {

			e.printStackTrace();
		}

		setupViews();
		populateFields();
		setupButtonListeners();
		setupFieldListeners();
	}

	/**
	 * Creates the ActionBar MenuItems
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The call item depends on the phone number held by the job when the menu is built;
		// SaveCallback invalidates the menu so it is rebuilt after a save.
		if (!job.getHavaristPhone().isEmpty()) {

			menu.add(0, 0, 0, "Havarist anrufen").setIcon(ContextCompat.getDrawable(getApplicationContext(), 2131231002)).setShowAsAction(1);

		}

		if (launchIntent.getStringExtra("AuftragId").matches("NEU")) {

			// Item id 1 is shared by Anlegen and Speichern, so onOptionsItemSelected checks the
			// mode again to pick the action.
			menu.add(1, 1, 0, "Anlegen").setShowAsAction(1);

		} else {

			menu.add(1, 1, 0, "Speichern").setShowAsAction(1);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Contains the action for the ActionBar MenuItems
	 *
	 * @param item The item that was touched
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case 0:

				// Copies the fields so the number now in the phone field is dialed, even if it
				// changed after the menu was built.
				saveFieldsToJob();
				// ACTION_CALL places the call directly instead of opening the dialer, which
				// Android allows only with the call-phone permission granted.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + job.getHavaristPhone())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;

			case 1:

				if (launchIntent.getStringExtra("AuftragId").matches("NEU")) {

					createOrder();

				} else {

					showSaveDialog();
				}

				break;

			case android.R.id.home:

				// The up arrow goes through the same unsaved-changes check as the back button.
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
