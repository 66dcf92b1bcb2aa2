/*
 * Edits the repair agreement for the order passed in the intent. onCreate loads the stored
 * TaskRecord by order number or prefills a new one from the order, and the form also handles a
 * registration photo and a signature kept as PNG files named after the order number. Drawing is
 * unlocked by the activate button once the terms box is ticked, and the signature is written to
 * file on confirm. saveAgreement copies the fields back, inserts or updates the record, returns it
 * as the result and finishes; it runs from back, the continue dialog and onPause. Flags decide
 * whether a pause saves and whether the record is inserted, updated or skipped.
 */
package de.zendalix.ade.Activity;

import app.constants.StoragePaths;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import app.dao.RepairAgreementRepository;
import app.dao.LocationDao;

import app.model.TaskRecord;
import app.model.AddressRecord;
import app.model.UserRecord;
import app.model.Auftrag;

import app.mapper.ImageHelper;
import app.mapper.ToastHelper;

import logging.Logger2;

import de.zendalix.ade.R;

/**
 * Activity zum Erstellen und Bearbeiten einer Reparaturvereinbarung.
 */
public class Activity_Reparaturvereinbarung extends AppCompatActivity {

    //--- View-Referenzen ---
    private TextView headerText, subtitleText, termsLinkView;
    private ScrollView scrollView;
    private EditText ownerNameField, ownerStreetField, ownerZipField, ownerCityField, ownerPhoneField;
    private EditText ownerEmailField, vehicleModelField, vehicleLicenseField, vehicleVinField, vehicleNumberField;
    private CheckBox termsCheckBox;
    private Button activateButton, clearSignatureButton;
    private ImageButton photoButton;
    private ImageView registrationPreview, deleteImageView;
    private SignaturePad signaturePad;

    //--- State und Datenmodelle ---
    SimpleDateFormat dateFormat;
    /**
     * The record being edited. onCreate replaces it with the stored one or a new prefilled
     * instance, and saveAgreement fills it from the fields.
     */
    TaskRecord reparaturvereinbarungData;
    /**
     * The order from the intent. Its order number keys the record lookup and both file names.
     */
    Auftrag auftrag;
    /**
     * PNG paths in the signature directory, named signature-<order>.png and
     * fahrzeugschein-<order>.png. The form counts as signed or photographed only by whether these
     * files exist.
     */
    File signatureFile, registrationFile;
    /**
     * The order's location, used only to name the contractor in the header text.
     */
    AddressRecord contractData;
    UserRecord settingsStore;

    /**
     * True while the pad accepts drawing. onSignatureTouched returns it to block scrolling during
     * signing.
     */
    private boolean signatureEnabled = false;
    /**
     * Set before the camera starts and cleared in onActivityResult, so the pause while the camera
     * covers this screen neither saves nor finishes.
     */
    boolean cameraInProgress = false;
    /**
     * True only when no stored agreement was found. It selects insert over update in saveAgreement
     * and keeps the delete dialog from removing a record.
     */
    private boolean newAgreement = false;
    /**
     * Set by the delete dialog. From then on saveAgreement stores nothing and reports deleted in
     * its result.
     */
    private boolean agreementDeleted = false;
    /**
     * Set by the "Weitermachen" dialog button, so onBackPressed passes its check even with missing
     * vehicle data.
     */
    private boolean leaveWithoutSaving = false;
    // Set while the terms screen is started, so the pause it causes neither saves nor closes this one.
    private boolean termsShown = false;

    @Override
    public void onBackPressed() {
        // && binds tighter than ||. The save branch therefore runs when model, plate and vehicle
        // number are filled and the registration photo exists, or when leaveWithoutSaving is set.
        // For example, model and plate filled but no photo, with the flag false, shows the dialog
        // instead.
        if (!vehicleModelField.getText().toString().isEmpty() && !vehicleLicenseField.getText().toString().isEmpty() && !vehicleNumberField.getText().toString().isEmpty() && registrationFile.isFile() || leaveWithoutSaving) {
            // The fields are stored and the result holding them is set before the screen finishes.
            saveAgreement();

            // Ergebnis zurücksenden
            Intent result = new Intent();
            result.putExtra("reparaturvereinbarungObject", reparaturvereinbarungData);
            result.putExtra("deleted", agreementDeleted);
            result.putExtra("isValid", isFormComplete()); // Validierungsstatus mitgeben
            setResult(Activity.RESULT_OK, result);
            super.onBackPressed();
        } else {
            showMissingDataDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reparaturvereinbarung);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reparaturvereinbarung erstellen");

        // Datumsformat
        dateFormat = new SimpleDateFormat("dd.MM.yyyy");

        // Parameter aus Intent holen
        auftrag = ( Auftrag ) getIntent().getSerializableExtra("auftragObject");
        settingsStore = UserRecord.loadCurrent(getApplicationContext());

        // Vereinbarung laden oder neu anlegen
        try {
            // The agreement is looked up by order number. A blocking failure aborts the screen
            // with a RuntimeException instead of showing an empty form.
            reparaturvereinbarungData = new RepairAgreementRepository(getApplicationContext()).findByKey(auftrag.getOrderNumber());
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        // With no stored agreement, the form is prefilled from the order. A first name "A " and
        // last name " B" are trimmed and joined to "A B". Make and model are joined with one
        // space.
        if (reparaturvereinbarungData == null) {
            reparaturvereinbarungData = new TaskRecord();
            reparaturvereinbarungData.setOwnerName(auftrag.getCustomerFirstName().trim() + " " + auftrag.getCustomerLastName().trim());
            reparaturvereinbarungData.setVehicleNumber(auftrag.getVehicleNumber());
            reparaturvereinbarungData.setVehicleModel(auftrag.getVehicleMake() + " " + auftrag.getVehicleModel());
            reparaturvereinbarungData.setVehicleLicense(auftrag.getLicensePlate());
            newAgreement = true;
        }

        // View-Referenzen holen
        scrollView = findViewById(R.id.rep_scrollview);
        headerText = findViewById(R.id.rep_header);
        subtitleText = findViewById(R.id.rep_unterueberschrift);
        termsLinkView = findViewById(R.id.rep_terms_link);
        photoButton = findViewById(R.id.rep_fahrzeugschein_abfotografieren_btn);
        deleteImageView = findViewById(R.id.rep_fahrzeugschein_abfotografieren_delete);
        registrationPreview = findViewById(R.id.rep_fahrzeugschein_image);
        ownerNameField = findViewById(R.id.rep_eigentuemer_name);
        ownerStreetField = findViewById(R.id.rep_eigentuemer_strasse);
        ownerZipField = findViewById(R.id.rep_eigentuemer_plz);
        ownerCityField = findViewById(R.id.rep_eigentuemer_ort);
        ownerPhoneField = findViewById(R.id.rep_eigentuemer_telefon);
        vehicleNumberField = findViewById(R.id.rep_fahrzeug_inventarnr);
        ownerEmailField = findViewById(R.id.rep_eigentuemer_email);
        vehicleModelField = findViewById(R.id.rep_fahrzeug_hersteller);
        vehicleLicenseField = findViewById(R.id.rep_fahrzeug_kennzeichen);
        vehicleVinField = findViewById(R.id.rep_fahrzeug_vin);
        termsCheckBox = findViewById(R.id.rep_terms_checkbox);
        activateButton = findViewById(R.id.rep_activatebtn);
        clearSignatureButton = findViewById(R.id.rep_clear_signaturebtn);
        signaturePad = findViewById(R.id.rep_signature);
        // Starts locked. Only the activate button or the overwrite dialog enable drawing.
        signaturePad.setEnabled(false);

        // Dateipfade
        signatureFile = new File(StoragePaths.getSignatureRvDir(getApplicationContext()) + "/signature-" + auftrag.getOrderNumber() + ".png");
        registrationFile = new File(StoragePaths.getSignatureRvDir(getApplicationContext()) + "/fahrzeugschein-" + auftrag.getOrderNumber() + ".png");
        // Both files share this directory, so creating it once covers the photo too.
        signatureFile.getParentFile().mkdirs();

        // Vertragsdaten laden
        try {
            // The location supplies the contractor name for the header. A failed lookup aborts
            // like the agreement lookup does.
            contractData = new LocationDao(getApplicationContext()).findById(auftrag.getLocationId());
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }

        // UI initialisieren
        fillFields();

        // Listener einrichten
        setTouchListener();
        // Attaches the button handlers, which rely on the file paths, record and views set up
        // above.
        setClickListeners();

        // Gespeicherte Signatur laden
        loadSignature();

        // Icons zu den Feldern hinzufügen
        setIconsOnFields();
    }

    /**
     * saveAgreement ends with finish(), so any pause outside the camera flow stores the form and
     * closes this screen. cameraInProgress keeps the activity alive while the camera activity
     * covers it, termsShown for the pause the terms screen causes. After back or delete the
     * screen is finishing already and nothing is saved here.
     */
    @Override
    protected void onPause() {
        // Daten speichern, wenn die Activity pausiert wird (außer wir sind in der Kamera)
        if (termsShown) {
            // One-shot: the flag is cleared here so the next pause saves again.
            termsShown = false;
        } else if (!cameraInProgress && !isFinishing()) {
            saveAgreement();
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the value onOptionsItemSelected maps to the delete dialog.
        menu.add(0, 0, 0, "Löschen")
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_delete, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so the same completeness check and save apply.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case 0:
                showDeleteAgreementDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ergebnis von der Kamera-Activity verarbeiten
        if (requestCode == 50) {
            // Request code 50 matches onPhotoClicked. The preview is refreshed whatever the result
            // code, since only the file's presence matters. Clearing cameraInProgress lets the
            // next pause save normally.
            refreshRegistrationPreview();
            cameraInProgress = false;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Überprüft, ob alle erforderlichen Felder und die Unterschrift ausgefüllt sind.
     * @return true, wenn das Formular gültig ist.
     */
    private boolean isFormComplete() {
        // Requires every owner and vehicle field except email, plus an existing signature file.
        // The terms box and the registration photo are not checked here, though the pad can only
        // be unlocked after ticking the box.
        return !ownerNameField.getText().toString().isEmpty() && !ownerStreetField.getText().toString().isEmpty() && !ownerZipField.getText().toString().isEmpty() && !ownerCityField.getText().toString().isEmpty() && !ownerPhoneField.getText().toString().isEmpty() && !vehicleModelField.getText().toString().isEmpty() && !vehicleLicenseField.getText().toString().isEmpty() && !vehicleNumberField.getText().toString().isEmpty() && !vehicleVinField.getText().toString().isEmpty() && signatureFile.isFile();
    }

    /**
     * Speichert die Vereinbarung und schließt die Activity.
     */
    private void saveAgreement() {
        // 0 marks a record that was never saved, so the creation time is set once and kept on
        // later saves.
        if (reparaturvereinbarungData.getCreatedAt() == 0) {
            reparaturvereinbarungData.setCreatedAt(new Date().getTime());
        }
        reparaturvereinbarungData.setOrderNumber(auftrag.getOrderNumber());
        reparaturvereinbarungData.setOwnerName(ownerNameField.getText().toString());
        reparaturvereinbarungData.setOwnerStreet(ownerStreetField.getText().toString());
        reparaturvereinbarungData.setOwnerZip(ownerZipField.getText().toString());
        reparaturvereinbarungData.setOwnerCity(ownerCityField.getText().toString());
        reparaturvereinbarungData.setOwnerPhone(ownerPhoneField.getText().toString());
        reparaturvereinbarungData.setVehicleModel(vehicleModelField.getText().toString());
        reparaturvereinbarungData.setVehicleLicense(vehicleLicenseField.getText().toString());
        reparaturvereinbarungData.setOwnerEmail(ownerEmailField.getText().toString());
        reparaturvereinbarungData.setVehicleNumber(vehicleNumberField.getText().toString());
        reparaturvereinbarungData.setVehicleVin(vehicleVinField.getText().toString());
        reparaturvereinbarungData.setLocationId(auftrag.getLocationId());
        reparaturvereinbarungData.setVertragsbedingungen(termsCheckBox.isChecked());
        // Validity is recomputed on every save, so a removed signature or an emptied field stores
        // the record as invalid.
        reparaturvereinbarungData.setValid(isFormComplete());

        // An incomplete form is still stored, and the toast only warns.
        if (!reparaturvereinbarungData.isValid()) {
            ToastHelper.show(getApplicationContext(), "Formular unvollständig", Toast.LENGTH_LONG);
        }
        // newAgreement is true only when onCreate found no stored agreement for this order number.
        // A deleted agreement is not stored again.
        if (newAgreement && !agreementDeleted) {
            new RepairAgreementRepository(getApplicationContext()).insert(reparaturvereinbarungData);
        } else if (!agreementDeleted) {
            reparaturvereinbarungData.update(getApplicationContext());
        }

        // Ergebnis zurücksenden
        Intent result = new Intent();
        result.putExtra("reparaturvereinbarungObject", reparaturvereinbarungData);
        result.putExtra("deleted", agreementDeleted);
        result.putExtra("isValid", reparaturvereinbarungData.isValid()); // Validierungsstatus mitgeben
        setResult(Activity.RESULT_OK, result);
        // Every save ends the screen, and onPause relies on this to close the form when it stores
        // it.
        finish();
    }

    /**
     * Speichert das Bild der Unterschrift als PNG-Datei.
     */
    private void saveSignatureImage() {
        // The bitmap keeps a transparent background around the strokes.
        Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap();
        // An empty pad writes nothing, so the form doesn't count as signed.
        if (signatureBitmap != null && !signaturePad.isEmpty()) {
            try {
                FileOutputStream outputStream = new FileOutputStream(signatureFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                // A write failure is only logged. The signature file may then be missing, and the
                // form counts as unsigned.
                Logger2.log("ACTIVITY_REPVEREINBARUNG", e.toString());
            }
        }
    }

    /**
     * Puts the same contract icon at the right edge of each field. The four arguments are left,
     * top, right and bottom drawable ids, and 0 means none.
     */
    private void setIconsOnFields() {
        ownerNameField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        ownerStreetField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        ownerZipField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        ownerCityField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        ownerPhoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        vehicleModelField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        vehicleLicenseField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        vehicleNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        vehicleVinField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
        subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vertrag, 0);
    }

    /**
     * Fügt vorhandene Daten in die entsprechenden UI-Felder ein.
     */
    private void fillFields() {
        // With name lines "X" and "", the joined text is "X " and the trim drops the trailing
        // space before it goes into the sentence.
        String contractText = contractData.getNameLine1() + " " + contractData.getNameLine2();
        headerText.setText("Zwischen dem Eigentümer / Halter des nachfolgend näher bezeichneten Fahrzeug (Auftraggeber) und " + contractText.trim() + " (Auftragnehmer)");

        // A stored signature means the terms were accepted, so the box is ticked and locked.
        if (signatureFile.isFile()) {
            termsCheckBox.setChecked(true);
            termsCheckBox.setEnabled(false);
        }

        refreshRegistrationPreview();

        // Values come from the stored record or the prefilled new one.
        ownerNameField.setText(reparaturvereinbarungData.getOwnerName());
        ownerStreetField.setText(reparaturvereinbarungData.getOwnerStreet());
        ownerZipField.setText(reparaturvereinbarungData.getOwnerZip());
        ownerCityField.setText(reparaturvereinbarungData.getOwnerCity());
        ownerPhoneField.setText(reparaturvereinbarungData.getOwnerPhone());
        vehicleModelField.setText(reparaturvereinbarungData.getVehicleModel());
        vehicleLicenseField.setText(reparaturvereinbarungData.getVehicleLicense());
        vehicleNumberField.setText(reparaturvereinbarungData.getVehicleNumber());
        ownerEmailField.setText(reparaturvereinbarungData.getOwnerEmail());
        vehicleVinField.setText(reparaturvereinbarungData.getVehicleVin());
    }

    /**
     * Aktualisiert das Vorschaubild des Fahrzeugscheins.
     */
    private void refreshRegistrationPreview() {
        // Glide loads the file in the background and shows the placeholder meanwhile. The delete
        // icon is visible only while a photo file exists.
        if (registrationFile.isFile()) {
            Glide.with(getApplicationContext()).load(registrationFile).placeholder(R.drawable.ic_ref_image_load).into(registrationPreview);
            deleteImageView.setVisibility(View.VISIBLE);
        } else {
            registrationPreview.setImageDrawable(null);
            deleteImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Richtet Klick-Listener für die Buttons ein.
     */
    private void setClickListeners() {
        activateButton.setOnClickListener(this::onActivateClicked);
        photoButton.setOnClickListener(this::onPhotoClicked);
        deleteImageView.setOnClickListener(this::onDeleteImageClicked);
        clearSignatureButton.setOnClickListener(this::onClearSignatureClicked);
        termsLinkView.setOnClickListener(this::onTermsClicked);
    }

    private void onTermsClicked(View v) {
        // Set before startActivity so onPause skips the pause this causes.
        termsShown = true;
        startActivity(new Intent(this, Activity_Vertragsbedingungen.class).putExtra("isReparaturvereinbarung", true));
    }

    private void onClearSignatureClicked(View v) {
        // Clears only the pad. A saved signature file stays until the overwrite dialog deletes it
        // or a new one is written.
        signaturePad.clear();
    }

    private void onDeleteImageClicked(View v) {
        showDeleteRegistrationDialog();
    }

    private void onPhotoClicked(View v) {
        // Set before launching so onPause doesn't save and finish while the camera is in front.
        cameraInProgress = true;
        Intent cameraIntent = new Intent(getApplicationContext(), Activity_Custom_Camera_Free.class);
        cameraIntent.putExtra("aufnr", auftrag.getOrderNumber());
        // Passes the absolute path that refreshRegistrationPreview and the onBackPressed check
        // later read.
        cameraIntent.putExtra("filePath", registrationFile.getAbsolutePath());
        cameraIntent.putExtra("singleShot", true);
        // Request code 50 is the value onActivityResult checks.
        startActivityForResult(cameraIntent, 50);
    }

    private void onActivateClicked(View v) {
        // The button is a toggle read from its own text. "Aktivieren" in any letter case starts
        // signing, and any other text, such as "Übernehmen", confirms. Changing the labels changes
        // this test.
        if (activateButton.getText().toString().toUpperCase().matches("AKTIVIEREN")) {
            if (termsCheckBox.isChecked()) {
                // When a signature is already on disk, the dialog must first confirm its removal,
                // and its confirm handler unlocks the pad itself.
                if (signatureFile.exists()) {
                    showOverwriteSignatureDialog(0);
                } else {
                    signaturePad.setEnabled(true);
                    signatureEnabled = true;
                    activateButton.setText("Übernehmen");
                    clearSignatureButton.setVisibility(View.VISIBLE);
                }
            } else {
                ToastHelper.show(getApplicationContext(), "Bitte akzeptieren Sie zuerst die Vertragsbedingungen", Toast.LENGTH_LONG);
            }
        } else {
            // Confirm path: lock the pad, write the drawn signature, show the file back on the
            // pad, and lock the terms box so it can't be unticked after signing.
            signatureEnabled = false;
            activateButton.setText("Aktivieren");
            signaturePad.setEnabled(false);
            clearSignatureButton.setVisibility(View.GONE);
            saveSignatureImage();
            loadSignature();
            termsCheckBox.setEnabled(false);
        }
    }

    private void setTouchListener() {
        // Listens on the surrounding scroll view, not on the pad.
        scrollView.setOnTouchListener(this::onSignatureTouched);
    }

    /**
     * Lädt die gespeicherte Unterschrift und zeigt sie an.
     */
    private void loadSignature() {
        // Only loads an existing file. With none, the pad keeps whatever it shows.
        if (signatureFile.exists()) {
            signaturePad.setSignatureBitmap(new ImageHelper().decodeBitmap(getApplicationContext(), signatureFile));
        }
    }

    private void showDeleteAgreementDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme_AlertDialogThemeOverlayNeutral));
        dialogBuilder.setTitle("Reparaturvereinbarung löschen?");
        dialogBuilder.setMessage("Möchten Sie diese Reparaturvereinbarung löschen?");
        dialogBuilder.setPositiveButton("Löschen", this::onDeleteAgreementConfirmed);
        dialogBuilder.setNegativeButton("Nein", Activity_Reparaturvereinbarung::onCancelDialog);
        dialogBuilder.show();
    }

    private void showDeleteRegistrationDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme_AlertDialogThemeOverlayNeutral)).create();
        dialog.setTitle("Fahrzeugschein löschen");
        dialog.setMessage("Möchten Sie den Fahrzeugschein wirklich löschen?");
        // Not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Löschen", this::deleteRegistrationConfirmed);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Reparaturvereinbarung::onDismissDialog);
        dialog.show();
    }

    private void showMissingDataDialog() {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme_AlertDialogThemeOverlayNeutral)).create();
        dialog.setTitle("ACHTUNG, fehlende Angaben");
        dialog.setMessage("Es ist wichtig, mindestens das Fahrzeug, das Kennzeichen sowie ein Bild vom Fahrzeugschein zu erfassen. Möchten Sie wirklich weitermachen?");
        dialog.setCancelable(false);
        // The positive "Daten erfassen" button does nothing, so the dialog closes and the user
        // stays on the form. The negative button continues.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Daten erfassen", Activity_Reparaturvereinbarung::onDismissCollectDialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Weitermachen", this::continueAnyway);
        dialog.show();
    }

    private void showOverwriteSignatureDialog(int mode) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme_AlertDialogThemeOverlayNeutral)).create();
        dialog.setTitle("Sicher?");
        dialog.setMessage("Es ist bereits eine Unterschrift vorhanden. Wenn Sie fortfahren, wird diese ungültig und entfernt.");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Fortfahren", this::onOverwriteConfirmed);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Reparaturvereinbarung::onDismissOverwriteDialog);
        dialog.show();
    }

    // --- Dialog-Callback-Methoden ---
    private static void onCancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private void onDeleteAgreementConfirmed(DialogInterface dialog, int id) {
        // Set first so that any later save, including one from back or pause, stores nothing.
        agreementDeleted = true;
        // The signature goes with the agreement.
        signatureFile.delete();
        // A new agreement was never stored, so nothing is deleted and the screen stays open. The
        // flag makes the next save return deleted without inserting the record.
        if (!newAgreement) {
            new RepairAgreementRepository(getApplicationContext()).delete(reparaturvereinbarungData);
            Intent result = new Intent();
            result.putExtra("reparaturvereinbarungObject", reparaturvereinbarungData);
            result.putExtra("deleted", agreementDeleted);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    private void deleteRegistrationConfirmed(DialogInterface dialog, int id) {
        // Deleting the file is enough, because the preview and the onBackPressed check look only
        // at whether it exists.
        registrationFile.delete();
        refreshRegistrationPreview();
    }

    private static void onDismissDialog(DialogInterface dialog, int id) {
    }

    private static void onDismissCollectDialog(DialogInterface dialog, int id) {
    }

    private void continueAnyway(DialogInterface dialog, int id) {
        // Makes the onBackPressed condition true, so this second call takes the save-and-return
        // branch and stores the form as it is.
        leaveWithoutSaving = true;
        onBackPressed();
    }

    private static void onDismissOverwriteDialog(DialogInterface dialog, int id) {
    }

    private void onOverwriteConfirmed(DialogInterface dialog, int id) {
        // Removes the strokes, unlocks drawing as the activate path does, and deletes the stored
        // file. The form counts as unsigned until a new signature is confirmed.
        signaturePad.clear();
        signaturePad.setBackgroundColor(getColor(android.R.color.white));
        signaturePad.setEnabled(true);
        signatureEnabled = true;
        activateButton.setText("Übernehmen");
        clearSignatureButton.setVisibility(View.VISIBLE);
        signatureFile.delete();
    }

    private boolean onSignatureTouched(View v, MotionEvent event) {
        // Returning true consumes the event, so the scroll view doesn't scroll while the user
        // signs.
        return signatureEnabled;
    }
}
