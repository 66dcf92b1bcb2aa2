/*
 * Shows a form for an assignment contract tied to one order, fills it from a stored document or
 * from the order's owner and vehicle data, and writes the fields back when the screen is left.
 * onCreate loads the document, binds the views and wires the listeners; populateFields copies the
 * document into the views, and saveAbtretung copies them back, stores the document and finishes.
 * The customer and the driver each sign on a pad that stays locked until the terms box is ticked,
 * and each signature is kept as a PNG file whose presence counts as signed. Back, the home arrow
 * and most pauses save the form, while delete removes the document and both signature files.
 */
package de.zendalix.ade.Activity;

import app.constants.StoragePaths;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.dao.AssignmentStore;
import app.model.AssignmentDocument;
import app.model.Auftrag;
import app.model.UserRecord;

import logging.Logger2;

import app.mapper.ImageHelper;
import app.mapper.ToastHelper;

import listener.ViewActionListener;

/**
 * Edits the assignment document for the order passed in "auftragObject" and reports it back
 * through setResult under "abtretungObject" and "deleted", plus "isValid" on the delete path. On
 * back, the result saveAbtretung sets before it finishes is the one that reaches the caller.
 */
public class Activity_Abtretungsvertrag extends AppCompatActivity {

    //define fields
    EditText ownerFirstNameField, ownerLastNameField, ownerCityField, ownerStreetField,
            driverFirstNameField, driverLastNameField, driverCityField, driverStreetField, driverZipCodeField;
    /**
     * Main contract fields; the ones checked by isFormValid carry the required-field icon set in
     * markRequiredFields.
     */
    EditText dateField, placeField, nameField, streetField, zipCodeField, cityField, countryField, phoneField, emailField, registrationField, vinField, brandField, modelField, mileageField, priceField, currencyField;
    CheckBox assignedCheckBox, termsCheckBox;
    /**
     * The activate buttons switch between "Aktivieren", which opens a pad, and "Übernehmen", which
     * stores it. The save buttons are visible only while their pad is open, and they clear that
     * pad.
     */
    Button customerActivateButton, customerSaveButton, driverActivateButton, driverSaveButton;
    /**
     * Loaded from the store by the order id in onCreate, or created there when none is found; the
     * form's values are copied into it only by saveAbtretung.
     */
    AssignmentDocument assignment;
    Auftrag auftrag;
    /**
     * The pattern dd.MM.yyyy is used both to show the stored millisecond date and to parse the
     * date field back, so any text written by setDateText must follow this pattern.
     */
    SimpleDateFormat dateFormat;
    Toolbar toolbar;
    ScrollView scrollView;
    SignaturePad customerSignaturePad, driverSignaturePad;
    File customerSignatureFile, driverSignatureFile;
    UserRecord appSettings;
    TextView headerText, noticeText, termsLink;
    /**
     * The two signature flags are true while the matching pad accepts input, and they make the
     * scroll view swallow touches. isNewAbtretung picks the store's save over the document's own
     * save, and deleted is sent back with every result.
     */
    boolean customerSignatureEnabled = false, driverSignatureEnabled = false, isNewAbtretung = false, deleted = false;
    // Set while the terms screen is started, so the pause it causes neither saves nor closes this one.
    boolean termsShown = false;

    /**
     * Steps run in a fixed order: the order comes first, then the document, then the views.
     * populateFields runs only after both signature files are set, because it checks them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        toolbar = findViewById(2131297978);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Abtretungsvertrag erstellen");

        dateFormat = new SimpleDateFormat("dd.MM.yyyy");

        // get values from intent extra
        auftrag = (Auftrag) getIntent().getSerializableExtra("auftragObject");
        appSettings = UserRecord.loadCurrent(
                getApplicationContext());

        // load abtretung from storage or create new one
        try {
            // A failure or interruption of the store lookup is rethrown unchecked, so the screen
            // never opens without a document.
            assignment = new AssignmentStore(getApplicationContext()).findByCode(auftrag.getId());
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        // A new document is prefilled from the order. First and last name are trimmed and joined
        // by one space, so " A " and "B" give "A B"; make and model are joined the same way
        // without trimming.
        if (assignment == null) {
            assignment = new AssignmentDocument();
            assignment.setHalterName(auftrag.getFirstName().trim() + " " + auftrag.getLastName().trim());
            assignment.setGeschaedigterFahrzeug(auftrag.getVehicleMake() + " " + auftrag.getVehicleModel());
            assignment.setGeschaedigterKennzeichen(auftrag.getLicensePlate());
            isNewAbtretung = true;
        }

        scrollView = findViewById(2131296998);

        // get fields
        headerText = findViewById(2131297018);
        noticeText = findViewById(2131297019);
        termsLink = findViewById(2131297020);

        dateField = findViewById(2131296421);
        placeField = findViewById(2131296422);

        nameField = findViewById(2131296404);
        streetField = findViewById(2131296407);
        zipCodeField = findViewById(2131296408);
        cityField = findViewById(2131296406);
        countryField = findViewById(2131296405);

        mileageField = findViewById(2131296403);
        phoneField = findViewById(2131296400);
        emailField = findViewById(2131296398);
        registrationField = findViewById(2131296397);
        vinField = findViewById(2131296399);
        brandField = findViewById(2131296396);
        modelField = findViewById(2131296401);
        priceField = findViewById(2131296411);
        currencyField = findViewById(2131296410);

        ownerFirstNameField = findViewById(2131296419);
        ownerLastNameField = findViewById(2131296420);
        ownerCityField = findViewById(2131296415);
        ownerStreetField = findViewById(2131296412);

        driverFirstNameField = findViewById(2131296416);
        driverLastNameField = findViewById(2131296417);
        driverCityField = findViewById(2131296414);
        driverStreetField = findViewById(2131296413);
        driverZipCodeField = findViewById(2131296418);

        assignedCheckBox = findViewById(2131296402);
        termsCheckBox = findViewById(2131296409);

        customerActivateButton = findViewById(2131296265);
        customerSaveButton = findViewById(2131296266);
        driverActivateButton = findViewById(2131296263);
        driverSaveButton = findViewById(2131296264);

        // init signature pads and images
        customerSignaturePad = findViewById(2131296988);
        customerSignaturePad.setEnabled(false);
        // The signature files are named by role and order number (as AssignmentSender reads them),
        // so each order has at most one file per role. Whether the file exists on disk is what
        // counts as "signed" throughout this class.
        customerSignatureFile = new File(
                StoragePaths.getSignatureAtvDir(getApplicationContext()) + "/signature-kunde-" + auftrag.getAuftragNumber() + ".png");
        // Both signature files lie in the same directory, so creating it once here also covers the
        // driver file.
        customerSignatureFile.getParentFile().mkdirs();

        driverSignaturePad = findViewById(2131296987);
        driverSignaturePad.setEnabled(false);
        driverSignatureFile = new File(
                StoragePaths.getSignatureAtvDir(getApplicationContext()) + "/signature-fahrer-" + auftrag.getAuftragNumber() + ".png");

        // init values from Abtretung model
        populateFields();

        // Listeners are attached only after the fields are filled, and loadSignatures then draws
        // any stored PNG into the pads that were just locked.
        setScrollTouchListener();
        setButtonListeners();
        setDateFieldListeners();
        loadSignatures();
        markRequiredFields();
    }

    // Set values to fields
    private void populateFields() {
        headerText.setText("Zwischen dem Eigentümer / Halter des nachfolgend näher bezeichneten Fahrzeug (Auftraggeber) und dem (Auftragnehmer)");

        // A stored signature of either role could only be drawn with the terms box ticked, so the
        // box is shown ticked and locked. A stored date of 0 counts as unset, and today's date is
        // shown in its place.
        if (customerSignatureFile.isFile() || driverSignatureFile.isFile()) {
            termsCheckBox.setChecked(true);
            termsCheckBox.setEnabled(false);
        }

        // main fields
        if (assignment.getDate() == 0) dateField.setText(dateFormat.format(new Date()));
        else dateField.setText(dateFormat.format(new Date(assignment.getDate())));

        placeField.setText(assignment.getPlace());
        nameField.setText(assignment.getName());
        streetField.setText(assignment.getStreet());
        zipCodeField.setText(assignment.getZipCode());
        cityField.setText(assignment.getCity());
        countryField.setText(assignment.getCountry());
        phoneField.setText(assignment.getPhone());
        emailField.setText(assignment.getEmail());
        registrationField.setText(assignment.getRegistration());
        vinField.setText(assignment.getVin());
        brandField.setText(assignment.getBrand());
        modelField.setText(assignment.getModel());
        mileageField.setText(assignment.getMileage());
        priceField.setText(assignment.getPrice());
        currencyField.setText(assignment.getCurrency());

        // owner fields
        ownerFirstNameField.setText(assignment.getOwnerFirstName());
        ownerLastNameField.setText(assignment.getOwnerLastName());
        ownerCityField.setText(assignment.getOwnerCity());
        ownerStreetField.setText(assignment.getOwnerStreet());

        // driver fields
        driverFirstNameField.setText(assignment.getDriverFirstName());
        driverLastNameField.setText(assignment.getDriverLastName());
        driverCityField.setText(assignment.getDriverCity());
        driverStreetField.setText(assignment.getDriverStreet());
        driverZipCodeField.setText(assignment.getDriverZipCode());

        assignedCheckBox.setChecked(assignment.isAssigned());
    }

    // Check if fields are valid
    private boolean isFormValid() {
        // The form is valid when every field marked by markRequiredFields holds text and the
        // customer signature file exists. The text is tested untrimmed, so a field holding only a
        // space passes. The driver signature is not required.
        return !nameField.getText().toString().isEmpty() &&
                !streetField.getText().toString().isEmpty() && !zipCodeField.getText().toString().isEmpty() &&
                !cityField.getText().toString().isEmpty() && !countryField.getText().toString().isEmpty() &&
                !emailField.getText().toString().isEmpty() && !phoneField.getText().toString().isEmpty() &&
                !dateField.getText().toString().isEmpty() && !placeField.getText().toString().isEmpty() &&
                !priceField.getText().toString().isEmpty()
                && !noticeText.getText().toString().isEmpty() && customerSignatureFile.isFile();
    }

    private void onCustomerSignatureButtonClick(View v) {
        // The button label decides the step: "Aktivieren" in any case opens the pad, and any other
        // label, here "Übernehmen", stores it. Opening needs the ticked terms box, and an existing
        // file first leads to showOverwriteDialog instead of opening the pad.
        if (customerActivateButton.getText().toString().toUpperCase().matches("AKTIVIEREN")) {
            if (termsCheckBox.isChecked()) {
                if (customerSignatureFile.exists()) showOverwriteDialog(0);
                else {
                    customerSignaturePad.setEnabled(true);
                    customerSignatureEnabled = true;
                    customerActivateButton.setText("Übernehmen");
                    customerSaveButton.setVisibility(View.VISIBLE);
                }
            } else
                ToastHelper.show(
                        getApplicationContext(), "Bitte akzeptieren Sie zuerst die Vertragsbedingungen", Toast.LENGTH_LONG);
        } else {
            // Storing locks the pad, writes its drawing to the file and redraws both pads from
            // their files. It then locks the terms box, since a signature now exists.
            customerSignatureEnabled = false;
            customerActivateButton.setText("Aktivieren");
            customerSignaturePad.setEnabled(false);
            customerSaveButton.setVisibility(View.GONE);

            saveSignatureToFile(0);
            loadSignatures();
            termsCheckBox.setEnabled(false);
        }
    }

    private void clearCustomerSignature(View v) {
        // Clears only the drawing on the pad; the stored file stays until the pad is stored again
        // or replaced.
        customerSignaturePad.clear();
    }

    private void onDriverSignatureButtonClick(View v) {
        // Same two-step flow as the customer button, applied to the driver pad and the driver
        // file.
        if (driverActivateButton.getText().toString().toUpperCase().matches("AKTIVIEREN")) {
            if (termsCheckBox.isChecked()) {
                if (driverSignatureFile.exists()) showOverwriteDialog(1);
                else {
                    driverSignaturePad.setEnabled(true);
                    driverSignatureEnabled = true;
                    driverActivateButton.setText("Übernehmen");
                    driverSaveButton.setVisibility(View.VISIBLE);
                }
            } else
                ToastHelper.show(getApplicationContext(), "Bitte akzeptieren Sie zuerst die Vertragsbedingungen", Toast.LENGTH_LONG);
        } else {
            driverSignatureEnabled = false;
            driverActivateButton.setText("Aktivieren");
            driverSignaturePad.setEnabled(false);
            driverSaveButton.setVisibility(View.GONE);

            saveSignatureToFile(1);
            loadSignatures();
            termsCheckBox.setEnabled(false);
        }
    }

    private void clearDriverSignature(View v) {
        driverSignaturePad.clear();
    }

    private void openTermsActivity(View view) {
        // The flag makes the next onPause skip saving, which would otherwise finish this screen as
        // soon as the terms screen covers it.
        termsShown = true;
        startActivity(new Intent(
                this, Activity_Vertragsbedingungen.class).putExtra("isAbtretung", true));
    }

    // Disable scrolling while a signature pad is active
    private boolean isAnySignatureActive(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the scroll view does not move while either pad
        // takes input; the view and the event are not used.
        return customerSignatureEnabled || driverSignatureEnabled;
    }

    // Insert the date into the field
    private static void setDateText(EditText field, DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, so the month is raised by one before padding. Day 5 with
        // month index 0 gives "05.01." followed by the year, which dateFormat can parse.
        String dayString = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        String monthString = (++month < 10 ? "0" + month : month) + "";
        field.setText(dayString + "." + monthString + "." + year);
    }

    //Delete Abtretung from storage and close Abtretungsactivity
    private void confirmDelete(DialogInterface dialog, int which) {
        // The flag is set first, is also sent by onBackPressed and saveAbtretung, and keeps
        // saveAbtretung from storing the document. For a new document nothing else happens here
        // and the activity stays open. Its signatures go with it.
        deleted = true;
        customerSignatureFile.delete();
        driverSignatureFile.delete();
        // Only a stored document is removed from the store and reported back. Its result carries
        // the document, the flag and the validity, which is false once the customer file is gone.
        if (!isNewAbtretung) {
            new AssignmentStore(getApplicationContext()).delete(assignment);

            // create intent to pass data back to activity that invoked it
            Intent intent = new Intent();
            intent.putExtra("abtretungObject", assignment);
            intent.putExtra("deleted", deleted);
            intent.putExtra("isValid", isFormValid());

            // Set the result and finish the activity
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // Close dialog
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    // Delete and reinitialize selected signature (0: customer / 1: driver)
    private void replaceSignature(int which, DialogInterface dialog, int id) {
        // Replacing clears the pad, reopens it on a white background and deletes the old file at
        // once. The role then counts as unsigned until the pad is stored again.
        if (which == 0) {
            customerSignaturePad.clear();
            customerSignaturePad.setBackgroundColor(getColor(android.R.color.white));
            customerSignaturePad.setEnabled(true);
            customerSignatureEnabled = true;
            customerActivateButton.setText("Übernehmen");
            customerSaveButton.setVisibility(View.VISIBLE);

            customerSignatureFile.delete();
        } else {
            driverSignaturePad.clear();
            driverSignaturePad.setBackgroundColor(getColor(android.R.color.white));
            driverSignaturePad.setEnabled(true);
            driverSignatureEnabled = true;
            driverActivateButton.setText("Übernehmen");
            driverSaveButton.setVisibility(View.VISIBLE);

            driverSignatureFile.delete();

        }
    }

    /**
     * Cancelling the overwrite dialog keeps the existing signature and leaves the pad locked.
     */
    private static void ignoreDialog(DialogInterface dialog, int id) {
    }

    // save changes to Abtretung
    private void saveAbtretung() {
        try {
            // If parsing fails, the document keeps its previous date, and a date of 0 is replaced
            // by the current time. A parsed text such as "05.01." plus a year yields local
            // midnight of that day in milliseconds.
            assignment.setDate(Objects.requireNonNull(dateFormat.parse(dateField.getText().toString())).getTime());
        } catch (ParseException e) {
            Logger2.error("ACTIVITY_ABTRETUNG", e.toString());
        }

        if (assignment.getDate() == 0) assignment.setDate(new Date().getTime());

        // Every field is copied back as raw text. The order id and the location are written on
        // each save, so a prefilled document gets them on its first save.
        assignment.setAuftragId(auftrag.getId());
        assignment.setPlace(placeField.getText().toString());
        assignment.setName(nameField.getText().toString());
        assignment.setStreet(streetField.getText().toString());
        assignment.setZipCode(zipCodeField.getText().toString());
        assignment.setCity(cityField.getText().toString());
        assignment.setCountry(countryField.getText().toString());
        assignment.setPhone(phoneField.getText().toString());
        assignment.setEmail(emailField.getText().toString());
        assignment.setRegistration(registrationField.getText().toString());
        assignment.setVin(vinField.getText().toString());
        assignment.setBrand(brandField.getText().toString());
        assignment.setModel(modelField.getText().toString());
        assignment.setMileage(mileageField.getText().toString());
        assignment.setPrice(priceField.getText().toString());
        assignment.setCurrency(currencyField.getText().toString());

        assignment.setOwnerFirstName(ownerFirstNameField.getText().toString());
        assignment.setOwnerLastName(ownerLastNameField.getText().toString());
        assignment.setOwnerCity(ownerCityField.getText().toString());
        assignment.setOwnerStreet(ownerStreetField.getText().toString());

        assignment.setDriverFirstName(driverFirstNameField.getText().toString());
        assignment.setDriverLastName(driverLastNameField.getText().toString());
        assignment.setDriverCity(driverCityField.getText().toString());
        assignment.setDriverStreet(driverStreetField.getText().toString());
        assignment.setDriverZipCode(driverZipCodeField.getText().toString());
        assignment.setAssigned(assignedCheckBox.isChecked());

        assignment.setStandortId(auftrag.getLocationId());

        // Validity is stored with the document and taken from the current views, including the
        // check for the customer file.
        assignment.setValid(isFormValid());

        if (!assignment.isComplete())
            ToastHelper.show(getApplicationContext(), "Formular unvollständig", Toast.LENGTH_LONG);

        // A deleted document is not stored again.
        if (isNewAbtretung && !deleted)
            new AssignmentStore(getApplicationContext()).save(
                    assignment);
        else if (!deleted) assignment.save(getApplicationContext());

        // create intent to pass data back to activity that invoked it
        Intent intent = new Intent();
        // This result carries the document and the delete flag but no validity, unlike the results
        // built on the back and delete paths.
        intent.putExtra("abtretungObject", assignment);
        intent.putExtra("deleted", deleted);

        // Set the result and finish the activity. Besides back, this runs from onPause, so any
        // other pause of this activity also finishes it, except the one for the terms screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    // save signature to file (0: customer / 1: driver)
    private void saveSignatureToFile(int which) {
        // Each call handles one role: 0 selects the customer, and any other value selects the
        // driver.
        Bitmap bitmap = null;
        File outputFile = null;
        if (which == 0) {
            bitmap = customerSignaturePad.isEmpty() ? null : customerSignaturePad.getTransparentSignatureBitmap();
            outputFile = customerSignatureFile;
        } else {
            bitmap = driverSignaturePad.isEmpty() ? null : driverSignaturePad.getTransparentSignatureBitmap();
            outputFile = driverSignatureFile;
        }

        // An empty pad writes nothing, so the role stays unsigned if its file was deleted before.
        if (bitmap != null) {
            try {
                // The transparent bitmap is written as PNG, a lossless format for which the
                // quality value has no effect; an IO failure is only logged.
                FileOutputStream fos = new FileOutputStream(outputFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (IOException e) {
                Logger2.error("ACTIVITY_ABTRETUNG", e.toString());
            }
        }
    }

    // add icon to mark required fields
    private void markRequiredFields() {
        // The icon is drawn at the right end of each field, and the set of fields matches the text
        // checks in isFormValid.
        nameField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        streetField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        zipCodeField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        cityField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        countryField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        emailField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        phoneField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        dateField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        placeField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        priceField.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
        noticeText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 2131230996, 0);
    }

    // onClick event listeners for the buttons
    private void setButtonListeners() {
        // Each lambda forwards the click to its named handler.
        customerActivateButton.setOnClickListener(v -> onCustomerSignatureButtonClick(v));
        customerSaveButton.setOnClickListener(v -> clearCustomerSignature(v));
        driverActivateButton.setOnClickListener(v -> onDriverSignatureButtonClick(v));
        driverSaveButton.setOnClickListener(v -> clearDriverSignature(v));
        termsLink.setOnClickListener(v -> openTermsActivity(v));
    }

    // onClick event listeners for the date fields
    private void setDateFieldListeners() {
        // A single click on either field opens a picker that writes its date into the clicked
        // field, and double clicks do nothing.
        dateField.setOnClickListener(new ViewActionListener() {
            @Override
            public void onSingleClick(View view) {
                showDatePicker(dateField);
            }

            @Override
            public void onDoubleClick(View view) {
            }
        });

        brandField.setOnClickListener(new ViewActionListener() {
            @Override
            public void onSingleClick(View view) {
                showDatePicker(brandField);
            }

            @Override
            public void onDoubleClick(View view) {
            }
        });
    }

    // disable scrolling if signature field is touched to prevent view from moving around
    @SuppressLint("ClickableViewAccessibility")
    private void setScrollTouchListener() {
        // The listener runs for every touch on the scroll view, so each touch reads the current
        // signature flags.
        scrollView.setOnTouchListener((v, m) -> isAnySignatureActive(v, m));
    }

    // load saved signatures into the signature pads
    private void loadSignatures() {
        // A pad is redrawn only when its role's file exists; otherwise it keeps its current
        // drawing.
        if (customerSignatureFile.exists())
            customerSignaturePad.setSignatureBitmap(new ImageHelper().decodeBitmap(
                    getApplicationContext(), customerSignatureFile));
        if (driverSignatureFile.exists())
            driverSignaturePad.setSignatureBitmap(new ImageHelper().decodeBitmap(
                    getApplicationContext(), driverSignatureFile));
    }

    // create pop-up DatePicker dialog to select date
    private void showDatePicker(EditText field) {
        // The picker always opens at today's date, whatever text the field holds.
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (v, year, month, dayOfMonth) ->
                setDateText(field, v, year, month, dayOfMonth), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    // create delete dialog pop-up
    private void showDeleteDialog() {
        // Deletion asks first: only the positive button runs confirmDelete, and the negative one
        // cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628));
        builder.setTitle("Abtretung löschen?");
        builder.setMessage("Möchten Sie diese Abtretung löschen?");
        builder.setPositiveButton("Löschen", (dialog, which) -> confirmDelete(dialog, which));
        builder.setNegativeButton("Nein", (dialog, id) -> cancelDialog(dialog, id));
        builder.show();
    }

    // create overwrite signatures dialog pop-up once save button is clicked (0: customer / 1: driver)
    private void showOverwriteDialog(int which) {
        // The role passed in reaches replaceSignature through the lambda, so one dialog builder
        // serves both pads.
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, 2131951628)).create();
        dialog.setTitle("Sicher?");
        dialog.setMessage("Es ist bereits eine Unterschrift vorhanden. Wenn Sie fortfahren, wird diese ungültig und entfernt.");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Fortfahren", (dialogInterface, i) -> replaceSignature(which, dialogInterface, i));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialogInterface, i) -> ignoreDialog(dialogInterface, i));
        dialog.show();
    }

    // create menu in the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menüpunkte hinzufügen
        menu.add(0, 0, 0, "Löschen")
                .setIcon(ResourcesCompat.getDrawable(getResources(), 2131231006, null)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The added item has id 0 and always shows as an icon, and onOptionsItemSelected maps id 0
        // to the delete dialog.
        return super.onCreateOptionsMenu(menu);
    }

    // add function the the action bar buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so it saves the same way the back key does.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == 0) showDeleteDialog();
        return super.onOptionsItemSelected(item);
    }

    // pass the current state back to the calling activity
    @Override
    public void onBackPressed() {
        // The fields are stored and the result holding them is set before the screen finishes.
        saveAbtretung();
        // isValid is read after saveAbtretung has copied the views into the document, so it equals
        // the validity stored with it.
        Intent intent = new Intent();
        intent.putExtra("abtretungObject", assignment);
        intent.putExtra("deleted", deleted);
        intent.putExtra("isValid", isFormValid());

        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }

    // save changes whenever the activity is paused
    @Override
    protected void onPause() {
        // Saves before the superclass handles the pause, unless back or delete finished it already.
        if (termsShown) termsShown = false;
        else if (!isFinishing()) saveAbtretung();
        // After the terms screen the flag is reset, so only that one pause is skipped. A finishing
        // activity is not saved again, which avoids a second store and a second result after back
        // or delete.
        super.onPause();
    }
}
