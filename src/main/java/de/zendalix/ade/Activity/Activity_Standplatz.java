/*
 * Form for placing a vehicle from an assignment, passed in the "auftragObject" intent extra, onto
 * a parking location and space. onCreate binds views and fills the fields, loads the locations,
 * builds the location spinner, which loads the matching spaces, and wires the listeners. Saving
 * validates the input, asks for confirmation, validates again and copies the form into the
 * assignment before sending it through AssignmentSubmitter. On success the assignment is marked
 * assigned, saved and returned to the caller with RESULT_OK under the same extra key.
 */
package de.zendalix.ade.Activity;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import de.zendalix.ade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import app.dao.LocationDao;

import app.model.AddressRecord;
import app.model.Auftrag;
import app.model.PreferenceRecord;
import app.model.UserRecord;

import app.network.AssignmentSubmitter;

import app.mapper.ToastHelper;

import callback.TransferCallback;

import listener.ViewActionListener;

import logging.Logger2;

public class Activity_Standplatz extends AppCompatActivity {
	
	UserRecord settings;
	
	/**
	 * Deserialized from the intent, filled from the form on save, and returned in the result
	 * intent.
	 */
	Auftrag assignment;
	
	EditText startField;
	EditText endField;
	EditText vehicleField;
	EditText plateField;
	EditText mileageField;
	EditText noteField;
	
	CheckBox confirmCheckBox;
	
	Spinner locationSpinner;
	Spinner spaceSpinner;
	
	Button saveButton;
	
	/**
	 * Raw lists whose elements are cast to AddressRecord and PreferenceRecord. Position i in each
	 * spinner matches index i here because the adapters are built in list order.
	 */
	List locations;
	List spaces;
	
	ProgressDialog progressDialog;
	
	/**
	 * Used both to display and to parse the start and end fields, so text written by the picker
	 * parses back with the same pattern.
	 */
	SimpleDateFormat dateFormat;
	
	/**
	 * A missing start time is set to now for both start and end. The end field always shows the
	 * current time, not the stored end. A mileage of 0 is shown as an empty field.
	 */
	private void populateFields() {
		
		if(!assignment.hasStartTime()) {
			assignment.setStartTime(new Date().getTime());
			assignment.setEndTime(new Date().getTime());
		}
	
		startField.setText(dateFormat.format(assignment.getStartTime()));
		endField.setText(dateFormat.format(new Date()));
		
		vehicleField.setText(assignment.getVehicleMake() + " " + assignment.getVehicleModel());
		plateField.setText(assignment.getLicensePlate());
		
		if(assignment.getMileage() == 0) {
			mileageField.setText("");
		} else {
			mileageField.setText(String.valueOf(assignment.getMileage()));
		}
		
		confirmCheckBox.setChecked(assignment.isConfirmed());
		
		// Loading errors are only logged here.
		try {
			locations = new LocationDao(getApplicationContext()).getLocations();
		} catch(ExecutionException | InterruptedException e) {
			Logger2.logError("ACTIVITY_STANDPLATZ", e.toString(), e);
		}
	}
	
	/**
	 * Checks the fields in screen order and stops at the first failure with a toast. An empty
	 * mileage is instead filled with "0" and the call returns false without a toast, so the next
	 * press passes and the later Double.parseDouble receives a number.
	 */
	private boolean validateInput() {
		
		if(startField.getText().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(),"Bitte Einsatzstart w\u00e4hlen", 1);
			return false;
		}
		
		if(endField.getText().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(), "Bitte Einsatzende w\u00e4hlen", 1);
			return false;
		}
		
		if(vehicleField.getText().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(), "Bitte Fahrzeug eintragen", 1);
			return false;
		}
		
		if(plateField.getText().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(), "Bitte Kennzeichen eintragen", 1);
			return false;
		}
		
		if(mileageField.getText().toString().isEmpty()) {
			mileageField.setText("0");
			return false;
		}
		
		// getSelectedItem returns null when the adapter has no entries.
		if(locationSpinner.getSelectedItem() == null || locationSpinner.getSelectedItem().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(), "Bitte Standort w\u00e4hlen", 1);
			return false;
		}
		
		if(spaceSpinner.getSelectedItem() == null || spaceSpinner.getSelectedItem().toString().isEmpty()) {
			ToastHelper.show(getApplicationContext(), "Bitte Stellplatz w\u00e4hlen", 1);
			return false;
		}
		
		return true;
	}
	
	private void onSaveClicked(View view) {
		if(validateInput()) {
			showConfirmDialog();
		}
	}
	
	/**
	 * Runs validateInput again before submitting.
	 */
	private void onConfirmSave(DialogInterface dialog, int which) {
		if(validateInput()) {
			submitAssignment();
		}
	}
	
	/**
	 * Does nothing; the AlertDialog closes itself when a button is pressed.
	 */
	private static void onCancelSave(DialogInterface dialog, int which) {
	
	}
	
	/**
	 * Replaces the space list and the spinner adapter for the given location id. If the lookup
	 * throws, the previous list and adapter stay in place.
	 */
	private void loadSpaces(String id) {
		
		try {
			spaces = new LocationDao(getApplicationContext()).getSpaces(id);
		} catch(ExecutionException | InterruptedException e) {
			Logger2.logError("ACTIVITY_STANDPLATZ", e.toString(), e);
			return;
		}
		
		String[] spaceStrings = new String[spaces.size()];
		for(int i = 0; i < spaces.size(); i++) {
			spaceStrings[i] = ((PreferenceRecord)spaces.get(i)).getName();
		}
		
		ArrayAdapter<String> adapter = new ArrayAdapter<>(
			getApplicationContext(),
			R.layout.textview_spinner_item,
			spaceStrings);
		adapter.setDropDownViewResource(R.layout.textview_spinner_dropdown_item);
		spaceSpinner.setAdapter(adapter);
	}
	
	/**
	 * The progress dialog is shown before parsing. A date that does not match dateFormat ends in
	 * the ParseException toast and skips the submit. Location name and id, and space name and
	 * value, are read by spinner position from the parallel lists.
	 */
	private void submitAssignment() {
		
		try {
			progressDialog = ProgressDialog.show(Activity_Standplatz.this, "", "Bitte warten ...", true);
			
			Date startDate = dateFormat.parse(startField.getText().toString());
			assignment.setStartTime(startDate.getTime());
			
			Date endDate = dateFormat.parse(endField.getText().toString());
			assignment.setEndTime(endDate.getTime());
			
			assignment.setLicensePlate(plateField.getText().toString());
			assignment.setConfirmed(confirmCheckBox.isChecked());
		
			assignment.setParkingLocationName(((AddressRecord)locations.get(locationSpinner.getSelectedItemPosition())).getName());
			assignment.setParkingLocationId(((AddressRecord)locations.get(locationSpinner.getSelectedItemPosition())).getId());
			assignment.setSpaceName(((PreferenceRecord)spaces.get(spaceSpinner.getSelectedItemPosition())).getName());
			assignment.setSpaceId(((PreferenceRecord)spaces.get(spaceSpinner.getSelectedItemPosition())).getValue());
			assignment.setMileage(Double.parseDouble(mileageField.getText().toString()));
			
			AssignmentSubmitter submitter = new AssignmentSubmitter(getApplicationContext());
			submitter.setAssignment(assignment);
			submitter.setNote(noteField.getText().toString());
			
			// On success the dialog is dismissed, the assignment is flagged assigned and saved,
			// and the activity finishes with the object as its result. On failure the dialog is
			// dismissed and an error toast is posted on the UI thread.
			submitter.submit(new TransferCallback() {
				@Override
				public void onSuccess() {
					dismissProgress();
					
					assignment.setAssigned(true);
					assignment.save(getApplicationContext(),false, false, null);
					
					Intent result = new Intent();
					result.putExtra("auftragObject", assignment);
					setResult(RESULT_OK, result);
					finish();
				}
	
				@Override
				public void onFailure() {
					dismissProgress();
					runOnUiThread(this::showError);
				}
			
				private void dismissProgress() {
					if(progressDialog != null && progressDialog.isShowing()) {
						progressDialog.cancel();
					}
				}
				
				private void showError() {
					ToastHelper.show(getApplicationContext(), "Es ist ein Fehler aufgetreten, bitte versuchen Sie es erneut.", 1);
				}
			});
			
		
		} catch(ParseException e) {
			ToastHelper.show(getApplicationContext(), "Es ist ein Fehler aufgetreten, bitte versuchen Sie es erneut", 1);
		}
	}
	
	private void setupListeners() {
		
		saveButton.setOnClickListener(this::onSaveClicked);
		
		// Only a single click opens the picker; double clicks are ignored.
		startField.setOnClickListener(new ViewActionListener() {
			@Override
			public void onSingleClick(View view) {
				showDatePicker(startField);
			}
			
			@Override
			public void onDoubleClick(View view) {
			
			}
		});
		
		endField.setOnClickListener(new ViewActionListener() {
			@Override
			public void onSingleClick(View v) {
				showDatePicker(endField);
			}
			
			@Override
			public void onDoubleClick(View v) {
			
			}
		});
	}
	
	/**
	 * Builds the location names in list order, so spinner positions line up with the locations
	 * list.
	 */
	private void setupLocationSpinner() {
		
		String[] locationsStrings = new String[locations.size()];
		for(int i = 0; i < locations.size(); i++) {
			locationsStrings[i] = ((AddressRecord)locations.get(i)).getName();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
			getApplicationContext(),
			R.layout.textview_spinner_item,
			locationsStrings);
		adapter.setDropDownViewResource(R.layout.textview_spinner_dropdown_item);
		locationSpinner.setAdapter(adapter);
		
		// Each selection reloads the spaces for the chosen location's id.
		locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				AddressRecord address = (AddressRecord) locations.get(i);
				String id = address.getId();
				loadSpaces(id);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			
			}
		});
		
		// Spaces for the first location are loaded immediately so the space spinner is filled
		// before any selection.
		if(locations.size() > 0) {
			loadSpaces(((AddressRecord) locations.get(0)).getId());
		}
	}
	
	/**
	 * Opens a 24-hour date and time picker that starts on the calendar and defaults to now.
	 * Confirming writes the chosen date, formatted with dateFormat, into the given field;
	 * cancelling leaves the field unchanged.
	 */
	private void showDatePicker(final EditText field) {
		
		SwitchDateTimeDialogFragment datePicker = SwitchDateTimeDialogFragment.newInstance("Bitte w\u00e4hlen", "\u00dcbernehmen", "Abbrechen");
		datePicker.setAlertStyle(ToastHelper.getDialogTheme(getApplicationContext()));
		
		datePicker.startAtCalendarView();
		datePicker.set24HoursMode(true);
		datePicker.setDefaultDateTime(new Date());
		try {
			// A month-and-day format the picker rejects is only logged, and the picker still
			// opens.
			datePicker.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("dd MMMM", Locale.getDefault()));
		} catch(SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
			Logger2.log("ACTIVITY_STANDPLATZ", e.toString());
		}
		datePicker.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
			@Override
			public void onNegativeButtonClick(Date date) {
			
			}
			
			@Override
			public void onPositiveButtonClick(Date date) {
				field.setText(dateFormat.format(date));
			}
		});
		
		datePicker.show(getSupportFragmentManager(), "dialog_time");
	}
	
	/**
	 * The positive button leads to onConfirmSave, which submits. The negative button does nothing.
	 */
	private void showConfirmDialog() {
		
		AlertDialog saveDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
			R.style.AppTheme)).create();
		saveDialog.setTitle("Speichern?");
		saveDialog.setMessage("M\u00f6chten Sie das Fahrzeug wirklich auf den Standplatz setzen?");
		
		saveDialog.setButton(AlertDialog.BUTTON_POSITIVE,
			"Ja, \u00fcbernehmen",
			this::onConfirmSave);
		
		saveDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", Activity_Standplatz::onCancelSave);
		
		saveDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_standplatz);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Fahrzeug auf Standplatz");
		
		// This pattern must stay the same for display and for parsing in submitAssignment.
		dateFormat = new SimpleDateFormat("dd.MM.yyyy - HH:mm");
		
		assignment = (Auftrag)getIntent().getSerializableExtra("auftragObject");
		
		settings = UserRecord.loadCurrent(getApplicationContext());
		
		startField = findViewById(R.id.stpsStart);
		endField = findViewById(R.id.stpsEnd);
		vehicleField = findViewById(R.id.stpsVehicle);
		plateField = findViewById(R.id.stpsPlate);
		mileageField = findViewById(R.id.stpsMileage);
		locationSpinner = findViewById(R.id.stpsLocation);
		spaceSpinner = findViewById(R.id.stpsSpace);
		confirmCheckBox = findViewById(R.id.stpsConfirm);
		noteField = findViewById(R.id.stpsNote);
		saveButton = findViewById(R.id.stpsSave);
		
		// populateFields must run first because it loads the locations list that
		// setupLocationSpinner reads.
		populateFields();
		setupLocationSpinner();
		setupListeners();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ToastHelper.cancelToasts(getApplicationContext());
		// Adds a delete action with item id 0 that is always shown in the action bar.
		menu.add(0, 0, 0, "L\u00f6schen").setIcon(ResourcesCompat
			.getDrawable(getResources(), R.drawable.ic_delete, null))
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts as back.
		if(item.getItemId() == android.R.id.home) {
			this.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
