/*
 * Lets the user register a server connection by typing URL, user name and password or by scanning
 * a QR code, and removes all stored connections through a menu dialog. Typed input is first
 * rewritten to an https URL that ends in a slash. It then goes to ServerSetupTask, whose listener
 * receives a customer number when a server answers. Scanned input is read from JSON and stored
 * directly. On both paths the user name and password are encrypted with RsaKeyHelper before a
 * ContactRecord is written to CompanyDatabase, keyed by customer number, and a stored record sets
 * RESULT_OK and closes the screen.
 */
package de.zendalix.ade.Activity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.ExecutionException;

import app.dao.CompanyDatabase;

import app.model.ContactRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync2.ServerSetupTask;

import app.mapper.ToastHelper;
import app.mapper.HtmlTextCodec;
import app.mapper.RsaKeyHelper;

import logging.Logger2;

import callback.ServerSearchListener;

import de.zendalix.ade.R;

/**
 * Activity zum Hinzufügen und Löschen von Verbindungen sowie zum Scannen von QR-Codes.
 */
public class Activity_Registrierung_NeuerServer extends AppCompatActivity {

    /**
     * Input views and the save button are bound in onCreate before setClickListeners attaches the
     * save handler, and every handler below reads them.
     */
    EditText urlField;
    EditText usernameField;
    EditText passwordField;
    Button saveButton;

    /**
     * Launcher für den QR-Scan.
     */
    private final ActivityResultLauncher scanLauncher = registerForActivityResult(
            new ScanContract(),
            result -> processQrResult(result)
    );

    /**
     * Back, including the up arrow routed here by onOptionsItemSelected, always reports RESULT_OK.
     * This is the same code a successful save or QR import sets.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_registrierung_server);
        getSupportActionBar().setTitle("Server hinzufügen");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        saveButton = findViewById(R.id.speichernButton);
        urlField = findViewById(R.id.serverUrlEditText);
        usernameField = findViewById(R.id.serverBenutzerEditText);
        passwordField = findViewById(R.id.serverPasswortEditText);

        // Runs after the views are bound because it dereferences saveButton.
        setClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids 0 and 1 set here are the values onOptionsItemSelected switches on, so
        // changing one needs the other changed too.
        menu.add(0, 0, 0, "Verbindungen löschen")
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_delete, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(1, 1, 0, "QR Code")
                .setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_qr, null))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home comes from the up arrow enabled in onCreate. Every id, handled or not, still
        // reaches super, and its return value is passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case 0:
                showClearConnectionsDialog();
                break;

            case 1:
                startQrScan();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Zeigt einen Bestätigungsdialog, um alle Verbindungen zu löschen.
     */
    private void showClearConnectionsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AppTheme_AlertDialogThemeOverlayNeutral)
        ).create();

        dialog.setTitle("Verbindeungen löschen");
        dialog.setMessage("Möchten Sie alle bekannten Verbindungen löschen?");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);

        // Only the positive button changes data. The negative one does nothing, and the dialog
        // closes on its own.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Löschen", this::clearAllConnections);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", Activity_Registrierung_NeuerServer::ignoreDialogClick);

        dialog.show();
    }

    /**
     * Löscht alle Verbindungen aus der Datenbank.
     */
    private void clearAllConnections(DialogInterface dialog, int id) {
        // The screen stays open and no result is set, so the user can add a connection right
        // afterwards.
        new CompanyDatabase(getApplicationContext()).deleteAll();
        ToastHelper.show(getApplicationContext(), "Alle Verbindungen wurden gelöscht", Toast.LENGTH_LONG);
    }

    /**
     * Ignoriert Klicks auf Dialogbuttons.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int id) {
        // Nichts tun
    }

    /**
     * Startet den QR-Scan.
     */
    private void startQrScan() {
        // Orientation is fixed and a beep sounds on a successful read. The result comes back
        // through scanLauncher to processQrResult.
        ScanOptions options = new ScanOptions();
        options.setPrompt("Bitte QR-Code scannen");
        options.setOrientationLocked(true);
        options.setBeepEnabled(true);
        scanLauncher.launch(options);
    }

    /**
     * Verarbeitet das Ergebnis des QR-Scans.
     * @param result Ergebnis vom Scannen des QR codes
     */
    private void processQrResult(ScanIntentResult result) {
        // The scanner returns null contents when no code was read, for example on cancel, and this
        // is reported like unreadable data.
        if (result.getContents() == null) {
            ToastHelper.show(getApplicationContext(), "QR Code fehlerhaft", Toast.LENGTH_LONG);
        } else {
            try {
                // Expected payload: {"client":[{"HOST":…,"BN":…,"PW":…,"KDNR":…}]}. Only the first
                // array element is read. A missing key, an empty array or non-JSON text throws
                // JSONException, which is logged and shown as a message while the screen stays open.
                JSONObject jArray = new JSONObject(result.getContents());
                JSONArray companyJson = jArray.getJSONArray("client");

                // One helper encrypts both credentials, while host and customer number are stored
                // as plain text.
                RsaKeyHelper keyHelper = new RsaKeyHelper(getApplicationContext());

                // Daten in Objekt speichern
                ContactRecord company = new ContactRecord();
                // Each value passes through HtmlTextCodec first. The host is kept as read, without
                // the trailing-slash and https rewriting that saveServer applies to typed URLs.
                company.setHost(HtmlTextCodec.decodeSpecialCharacters(companyJson.getJSONObject(0).getString("HOST")));
                company.setUsername(keyHelper.encrypt(HtmlTextCodec.decodeSpecialCharacters(companyJson.getJSONObject(0).getString("BN"))));
                company.setPassword(keyHelper.encrypt(HtmlTextCodec.decodeSpecialCharacters(companyJson.getJSONObject(0).getString("PW"))));
                company.setCustomerNumber(HtmlTextCodec.decodeSpecialCharacters(companyJson.getJSONObject(0).getString("KDNR")));
                CompanyDatabase cmpTable = new CompanyDatabase(getApplicationContext());
                // An existing record with this customer number is replaced rather than duplicated.
                // The lookup uses the KDNR string as read from the JSON. Its blocking failures
                // (InterruptedException, ExecutionException) are caught below.
                ContactRecord known = cmpTable.findByCustomerNumber(companyJson.getJSONObject(0).getString("KDNR"));
                if (known == null) {
                    // Objekt in DB speichern
                    new CompanyDatabase(getApplicationContext()).insert(company);
                } else {
                    // The update finds its row by uid.
                    company.setUid(known.getUid());
                    new CompanyDatabase(getApplicationContext()).update(company);
                }
                // Reached only when the store succeeded. Any exception above skips it and leaves
                // the screen open.
                setResult(Activity.RESULT_OK);
                finish();
            } catch (JSONException | InterruptedException | ExecutionException e) {
                Logger2.logException("Acitivty_NeuerServer", e.toString(), e);
                ToastHelper.show(getApplicationContext(), "QR Code fehlerhaft", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Behandelt Klicks auf den Speichern-Button.
     */
    private void onSaveClicked(View v) {
        saveServer();
    }

    /**
     * Speichert die eingegebenen Serverdaten.
     */
    private void saveServer() {
        // The three checks run in order and stop at the first empty field, marking it with an
        // error and a toast. Nothing is sent until all three are filled.
        if (urlField.getText().toString().isEmpty()) {
            urlField.setError("Bitte tragen Sie eine Server-Url ein.");
            ToastHelper.show(getApplicationContext(), "Bitte tragen Sie eine Server-Url ein.", Toast.LENGTH_LONG);
            return;
        }

        if (usernameField.getText().toString().isEmpty()) {
            usernameField.setError("Bitte tragen Sie den Server-Benutzernamen ein.");
            ToastHelper.show(getApplicationContext(), "Bitte tragen Sie den Server-Benutzernamen ein.", Toast.LENGTH_LONG);
            return;
        }

        if (passwordField.getText().toString().isEmpty()) {
            passwordField.setError("Bitte tragen Sie das Server-Passwort ein.");
            ToastHelper.show(getApplicationContext(), "Bitte tragen Sie das Server-Passwort ein.", Toast.LENGTH_LONG);
            return;
        }

        // URL-Format prüfen und ggf. korrigieren
        if (!urlField.getText().toString().substring(urlField.getText().toString().length() - 1).matches("/")) {
            urlField.setText(urlField.getText().toString() + "/");
        }
        if (urlField.getText().toString().startsWith("http://")) {
            urlField.setText("https://" + urlField.getText().toString().substring(7));
        } else if (urlField.getText().toString().length() < 8 || !urlField.getText().toString().substring(0, 8).matches("https://")) {
            urlField.setText("https://" + urlField.getText().toString());
        }

        // Disabled so a second search can't start while one runs. Each listener path below enables
        // it again.
        saveButton.setEnabled(false);

        // The task gets the rewritten URL, since the field text was changed above.
        ServerSetupTask serverSetupTask = new ServerSetupTask();
        serverSetupTask.setUrl(urlField.getText().toString());
        serverSetupTask.setUsername(usernameField.getText().toString());
        serverSetupTask.setPassword(passwordField.getText().toString());
        serverSetupTask.findServer(getApplicationContext(), new ServerSearchListener() {
            @Override
            public void onServerFound(String kdnr) {
                // The record is built from the field texts as they are when the answer arrives,
                // and UI updates in this listener go through runOnUiThread.
                RsaKeyHelper keyHelper = new RsaKeyHelper(getApplicationContext());

                // Daten in Objekt speichern
                ContactRecord company = new ContactRecord();
                company.setHost(urlField.getText().toString());
                company.setUsername(keyHelper.encrypt(usernameField.getText().toString()));
                company.setPassword(keyHelper.encrypt(passwordField.getText().toString()));
                // The customer number comes from the server's reply, not from user input, and is
                // the key for the duplicate check below.
                company.setCustomerNumber(kdnr);
                try {
                    CompanyDatabase cmpTable = new CompanyDatabase(getApplicationContext());
                    // An existing connection with this number is left unchanged here, while the QR
                    // path updates it.
                    if (cmpTable.findByCustomerNumber(kdnr) == null) {
                        // Objekt in DB speichern
                        new CompanyDatabase(getApplicationContext()).insert(company);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        runOnUiThread(this::showDuplicateConnection);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    Logger2.logException("Acitivty_NeuerServer", e.toString(), e);
                }
                // Runs in every case: after a stored record and finish, after a duplicate, and
                // after a logged database failure, which shows no message.
                runOnUiThread(this::enableSaveButton);
            }

            @Override
            public void onNoServerFound() {
                // Shows the message and enables saving again, so the user can correct the data and
                // retry.
                runOnUiThread(this::showServerNotFound);
            }

            private void showServerNotFound() {
                saveButton.setEnabled(true);
                ToastHelper.show(getApplicationContext(), "Es konnte kein Server gefunden werden", Toast.LENGTH_LONG);
            }

            private void showDuplicateConnection() {
                ToastHelper.show(getApplicationContext(), "Diese Verbindung ist bereits vorhanden", Toast.LENGTH_LONG);
            }

            private void enableSaveButton() {
                saveButton.setEnabled(true);
            }
        });
    }

    /**
     * Richtet alle Klick-Listener für die Views in der Activity ein.
     */
    private void setClickListeners() {
        saveButton.setOnClickListener(this::onSaveClicked);
    }
}
