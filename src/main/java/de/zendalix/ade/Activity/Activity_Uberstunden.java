/*
 * Lets the user enter overtime for a deployment and upload it. onCreate binds the form and fills
 * it from an order passed as a serializable extra, or else with a one-hour span starting now. The
 * two buttons open a date-time picker that updates startDateTime or endDateTime. The upload menu
 * item calls submitOvertime, which validates the form and hands the data to OvertimeUpload, and
 * the uploading flag decides whether that item is enabled. Results come back through the upload
 * callback or a broadcast receiver registered from onStart to onStop, and a reported success can
 * mark the order as submitted, store it and close the screen.
 */
package de.zendalix.ade.Activity;

import app.constants.IntentFilterKeys;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import de.zendalix.ade.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.model.Auftrag;
import app.model.UserRecord;

import sync2.OvertimeUpload;

import app.mapper.ToastHelper;
import app.mapper.CostUtils;
import app.mapper.ReportFields;

import app.dao.OrderStore;

import callback.RepairAgreement;

import logging.Logger2;

import org.joda.time.DateTime;

public class Activity_Uberstunden extends AppCompatActivity {
    Button startButton;
    Button endButton;
    UserRecord session;
    /**
     * The order that opened this screen, or null when none was passed or its description was
     * empty. Only a non-null order is marked submitted after an upload.
     */
    Auftrag order;
    /**
     * The chosen start and end times. loadFormData sets both before any picker or submit can read
     * them.
     */
    DateTime startDateTime;
    DateTime endDateTime;

    Intent intent;

    /**
     * Without a Locale these formatters use the device default. Buttons show the date above the
     * time, joined by a line break.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Set by a validated submit and cleared by an upload error or a no-connection or failure
     * broadcast. onCreateOptionsMenu disables the upload item while it is true.
     */
    private boolean uploading = false;
    BroadcastReceiver uploadReceiver;
    IntentFilter receiverFilter;

    EditText descriptionField;
    EditText locationField;
    EditText workerField;
    EditText orderField;
    EditText contactField;
    EditText mandatoryField;
    EditText noteField;

    /**
     * The checks run before the flag is set, so a rejected submit leaves uploading false and the
     * menu stays enabled when the caller rebuilds it.
     */
    private void submitOvertime() {
    	ReportFields.reset();

        // isAfter is strict, so equal start and end times pass and are sent.
        if (startDateTime.isAfter(endDateTime)) {
            ToastHelper.show(getApplicationContext(), "Bitte Zeitangaben überprüfen", Toast.LENGTH_LONG);
            return;
        }

        // Only the client field is required. The error is shown on the field itself and nothing is
        // sent.
        if (mandatoryField.getText().toString().isEmpty()) {
            mandatoryField.setError("Dieses Feld darf nicht leer sein");
            return;
        }

        uploading = true;
        OvertimeUpload upload = new OvertimeUpload();

        upload.setStart(startDateTime);
        upload.setEnd(endDateTime);
        // The duration in minutes is computed from the two chosen times, not entered by the user.
        upload.setDuration(CostUtils.minutesBetween(startDateTime, endDateTime));
        upload.setWorker(workerField.getText().toString());
        upload.setOrderNumber(orderField.getText().toString());
        upload.setContact(contactField.getText().toString());
        upload.setClient(mandatoryField.getText().toString());
        upload.setNotes(noteField.getText().toString());
        upload.setLocation(locationField.getText().toString());
        upload.setDescription(descriptionField.getText().toString());

        upload.send(getApplicationContext(), new RepairAgreement() {
            @Override
            public void onError(String message) {
                // runOnUiThread moves the flag reset, menu rebuild and toast to the UI thread,
                // where view and menu work must happen. Rebuilding the menu re-enables the upload
                // item.
                runOnUiThread(() -> {
                    uploading = false;
                    invalidateOptionsMenu();
                    showUploadError(message);
                });
            }

            @Override
            public void onSuccess() {
                // With no order, success shows no toast and leaves the screen open. With an order,
                // the order is marked submitted and stored, and the screen closes.
                if (order != null) {
                    runOnUiThread(this::showUploadSuccess);
                    order.setOvertimeSubmitted(true);
                    new OrderStore(getApplicationContext()).update(order);
                    finish();
                }
            }

            private void showUploadError(String msg) {
                ToastHelper.show(getApplicationContext(),
                        " Fehler beim hochladen der Übestunden:\n" + msg,
                        Toast.LENGTH_LONG
                );
            }

            private void showUploadSuccess() {
                ToastHelper.show(getApplicationContext(),
                        " Überstunden wurden erfolgreich hochgelden",
                        Toast.LENGTH_LONG
                );
            }
        });
    }

    private void loadFormData() {
        // A passed order pre-fills the form only when its description is non-empty; otherwise it
        // is treated as if no order existed.
        if (order != null && !order.getDescription().isEmpty()) {
            startDateTime = new DateTime(order.getStartTime());
            endDateTime = new DateTime(order.getEndTime());

            startButton.setText(dateFormat.format(startDateTime.toDate()) + "\n" + timeFormat.format(startDateTime.toDate()));
            endButton.setText(dateFormat.format(endDateTime.toDate()) + "\n" + timeFormat.format(endDateTime.toDate()));

            descriptionField.setText(order.getDescription());
            locationField.setText(order.getLocation());
            workerField.setText(order.getWorker());
            orderField.setText(order.getOrderNumber());
            contactField.setText(order.getContact());
            mandatoryField.setText(order.getClient());
            noteField.setText(order.getNotes());
        } else {
            startDateTime = new DateTime();
            // The default end is one hour after the current time.
            endDateTime = startDateTime.plusHours(1);
            // Dropping the order here means that later success handling neither marks nor stores
            // it.
            order = null;

            startButton.setText(dateFormat.format(startDateTime.toDate()) + "\n" + timeFormat.format(startDateTime.toDate()));
            endButton.setText(dateFormat.format(endDateTime.toDate()) + "\n" + timeFormat.format(endDateTime.toDate()));
        }
    }

    private void onStartClicked(View v) {
        pickDateTime(0);
    }

    private void onEndClicked(View v) {
        pickDateTime(1);
    }

    private void bindClickListeners() {
        startButton.setOnClickListener(this::onStartClicked);
        endButton.setOnClickListener(this::onEndClicked);
    }

    // -------------------------
    // DATE PICKER
    // -------------------------
    private void pickDateTime(int mode) {
		// Mode 0 edits the start and 1 the end; only these two values are passed. The dialog opens
		// at the current value of the chosen time, in 24-hour mode.
		SwitchDateTimeDialogFragment picker = SwitchDateTimeDialogFragment.newInstance(
            mode == 1 ? "Einsatz Ende" : "Einsatz Start",
                "Übernehmen",
                "Abbrechen"
        );

        picker.setAlertStyle(ToastHelper.getDialogTheme(getApplicationContext()));
        picker.startAtCalendarView();
        picker.set24HoursMode(true);

        if (mode == 0) picker.setDefaultDateTime(startDateTime.toDate());
        else picker.setDefaultDateTime(endDateTime.toDate());

        // A rejected month-and-day format is only logged, and the dialog is still shown.
        try {
            picker.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("dd MMMM", Locale.getDefault()));
		} catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
			Logger2.log("UEBERSTUNDEN", e.toString());
        }

        picker.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // Accepting overwrites the chosen time and its button text. There is no ordering
                // check here, so a start after the end is caught only by submitOvertime.
                if (mode == 0) {
                    startDateTime = new DateTime(date);
                    startButton.setText(
                            dateFormat.format(startDateTime.toDate()) +
                                    "\n" +
                                    timeFormat.format(startDateTime.toDate())
                    );
                } else {
                    endDateTime = new DateTime(date);
                    endButton.setText(
                            dateFormat.format(endDateTime.toDate()) +
                                    "\n" +
                                    timeFormat.format(endDateTime.toDate())
                    );
                }
            }

            // Cancelling keeps the previous time unchanged.
            @Override
            public void onNegativeButtonClick(Date date) {
            }
        });

        picker.show(getSupportFragmentManager(), "dialog_time");
    }

    // -------------------------
    // Lifecycle
    // -------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_uberstunden);

		// The order must be read before loadFormData, which uses it to decide how to fill the
		// form. Without the extra, order stays null.
		if (getIntent().hasExtra("auftragObject")) {
			order = (Auftrag) getIntent().getSerializableExtra("auftragObject");
		}

		session = UserRecord.getInstance(getApplicationContext());

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

		intent = getIntent();

		startButton = findViewById(R.id.uberstunden_startbutton);
		endButton = findViewById(R.id.uberstunden_endbutton);

		descriptionField = findViewById(R.id.uberstunden_bemerkung);
		locationField = findViewById(R.id.uberstunden_ort);
		workerField = findViewById(R.id.uberstunden_mitarbeiter);
		orderField = findViewById(R.id.uberstunden_auftragsnummer);
		contactField = findViewById(R.id.uberstunden_ansprechpartner);
		mandatoryField = findViewById(R.id.uberstunden_auftraggeber);
		noteField = findViewById(R.id.uberstunden_notizen);

		// The views are bound first because both calls dereference them.
		bindClickListeners();
		loadFormData();
	}

    // NAVIGATION / MENU
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ToastHelper.cancelToasts(getApplicationContext());

        // onOptionsItemSelected treats item id 0 as submit. While uploading, the item is shown but
        // disabled so a second upload cannot start; otherwise both branches build the same item.
        if (uploading) {
            menu.add(0, 0, 0, "Abschlicken")
                    .setEnabled(false)
                    .setIcon(R.drawable.ic_upload_black_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            menu.add(0, 0, 0, "Abschlicken")
                    .setEnabled(true)
                    .setIcon(R.drawable.ic_upload_black_24dp)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Rebuilding the menu right after the submit shows the item disabled if submitOvertime set
		// uploading.
		if (id == 0) {
            submitOvertime();
            invalidateOptionsMenu();
        }

		if (id == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {
		// Undoes the registration from onStart (in onStop, its counterpart, so a pause alone keeps
		// the receiver). Nulling the field stops a second onStop from
		// unregistering again. Unregistering a receiver that is not registered throws
		// IllegalArgumentException, which is only logged.
		try {
			if (uploadReceiver != null) {
				unregisterReceiver(uploadReceiver);
				uploadReceiver = null;
			}
		} catch (IllegalArgumentException e) {
			Logger2.error("UEBERSTUNDEN", e.toString(), e);
		}
		super.onStop();
	}

    // -------------------------
    // BROADCAST RECEIVER
    // -------------------------
	@Override
	protected void onStart() {
		// A new receiver is created on every start, to match onStop, which unregisters it and sets
		// the field to null.
		receiverFilter = new IntentFilter(IntentFilterKeys.overtimeFilter);

		uploadReceiver = new BroadcastReceiver() {
            @Override
			public void onReceive(Context context, Intent intent) {
				// A broadcast without the "action" extra is ignored. "0"
				// means success, "1" no connection and "2" failure. matches needs the whole string
				// to equal the digit.
				String state = intent.getStringExtra("action");
				if (state == null) return;

                if (Objects.requireNonNull(state).matches("0")) {
                    ToastHelper.show(getApplicationContext(), "Überstunden erfolgreich hochgeladen", Toast.LENGTH_LONG);
                    if (order != null) {
                        order.setOvertimeSubmitted(true);
                        new OrderStore(context).update(order);
                    }
                    finish();
                }

				// The extra is read again before each test. After a success and finish the
				// remaining checks still run, and the menu is rebuilt for every broadcast that has
				// the extra.
				state = intent.getStringExtra("action");
				if (Objects.requireNonNull(state).matches("1")) {
					ToastHelper.show(getApplicationContext(), "Es besteht keine Internetverbindung", Toast.LENGTH_LONG);
                    // Clearing the flag lets the user retry once the menu is rebuilt.
                    uploading = false;
                }

				state = intent.getStringExtra("action");
				if (Objects.requireNonNull(state).matches("2")) {
					ToastHelper.show(getApplicationContext(), "Es ist ein Fehler aufgetreten. Bitte erneut versuchen", Toast.LENGTH_LONG);
                    uploading = false;
                }

                invalidateOptionsMenu();
            }
        };

		// The flag limits the receiver to broadcasts from this app; below API 33 there is no such
		// flag.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(uploadReceiver, receiverFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(uploadReceiver, receiverFilter);
		}

		super.onStart();
    }
}
