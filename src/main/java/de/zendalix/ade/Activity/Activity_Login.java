package de.zendalix.ade.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.constants.FeatureKeys;
import app.constants.ServerPrefKeys;
import app.dao.CompanyDatabase;
import app.login.LoginListener;
import app.mapper.RsaKeyHelper;
import app.mapper.ToastHelper;
import app.model.ContactRecord;
import app.model.UserRecord;
import app.sync2.LoginService;
import callback.ResultCallback;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;
import device.DeviceInfo;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by MainActivity (which then finishes) while nobody is logged in. The user picks one of
 * the server connections added in Activity_Registrierung_NeuerServer; it becomes the Connection
 * HOST/BN/PW/KUNDENNUMMER, and LoginService logs in with the employee's code (the registration's
 * FIREBASEAUTH, typed here while none is stored). The reply is stored as the logged-in UserRecord
 * and MainActivity starts again.
 */
public class Activity_Login extends AppCompatActivity {

    private static final int REQUEST_SERVER = 1;

    Spinner serverSpinner;
    TextView emptyText;
    EditText authField;
    Button loginButton;
    Button addServerButton;

    List<ContactRecord> connections = new ArrayList<>();
    SharedPreferences connectionPrefs;
    /** The stored employee code, decrypted; "" while none is stored. */
    String storedAuth = "";
    /** Filled when Firebase hands out the push token; "" until then. */
    volatile String firebaseToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().setTitle("Anmelden");

        serverSpinner = findViewById(R.id.loginServerSpinner);
        emptyText = findViewById(R.id.loginEmptyText);
        authField = findViewById(R.id.loginAuthEditText);
        loginButton = findViewById(R.id.loginButton);
        addServerButton = findViewById(R.id.loginAddServerButton);

        connectionPrefs = getSharedPreferences(FeatureKeys.connection, MODE_PRIVATE);
        String auth = connectionPrefs.getString(ServerPrefKeys.firebaseAuth, "");
        if (!auth.isEmpty()) {
            storedAuth = new RsaKeyHelper(getApplicationContext()).decrypt(auth);
            authField.setVisibility(View.GONE);
        }

        loadConnections();

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> firebaseToken = token);

        loginButton.setOnClickListener(this::onLoginClicked);
        addServerButton.setOnClickListener(this::onAddServerClicked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SERVER) {
            loadConnections();
        }
    }

    /**
     * Fills the server list; the connection used last is preselected.
     */
    private void loadConnections() {
        try {
            connections = new CompanyDatabase(getApplicationContext()).getAll();
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("LOGIN", e.toString(), e);
        }

        List<String> labels = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < connections.size(); i++) {
            ContactRecord server = connections.get(i);
            String name = server.getName() == null || server.getName().isEmpty() ? server.getUrl() : server.getName();
            labels.add(name + " (" + server.getKundennummer() + ")");
            if (server.isLastUsed()) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serverSpinner.setAdapter(adapter);
        serverSpinner.setSelection(selected);

        emptyText.setVisibility(connections.isEmpty() ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!connections.isEmpty());
    }

    private void onAddServerClicked(View view) {
        startActivityForResult(new Intent(getApplicationContext(), Activity_Registrierung_NeuerServer.class), REQUEST_SERVER);
    }

    private void onLoginClicked(View view) {
        final String code = storedAuth.isEmpty() ? authField.getText().toString().trim() : storedAuth;
        if (code.isEmpty()) {
            authField.setError("Bitte tragen Sie Ihren Zugangscode ein.");
            return;
        }
        final ContactRecord server = connections.get(serverSpinner.getSelectedItemPosition());

        // The stored ciphertexts are copied as they are; the network classes decrypt them.
        // commit, so the login thread reads the new host.
        connectionPrefs.edit()
                .putString(ServerPrefKeys.host, server.getUrl())
                .putString(ServerPrefKeys.userName, server.getUsername())
                .putString(ServerPrefKeys.password, server.getPassword())
                .putString(ServerPrefKeys.customerNumber, server.getKundennummer())
                .commit();

        loginButton.setEnabled(false);

        LoginService loginService = new LoginService(getApplicationContext());
        loginService.setListener(new LoginListener() {
            @Override
            public String getAuthentication() {
                return code;
            }

            @Override
            public String getCustomerNumber() {
                return server.getKundennummer();
            }

            @Override
            public String getDeviceId() {
                return DeviceInfo.getImei(getApplicationContext());
            }

            @Override
            public String getFirebaseToken() {
                return firebaseToken;
            }
        });
        loginService.login(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                storeLogin(result, server, code);
            }

            @Override
            public void onError(String message) {
                runOnUiThread(() -> showError(message));
            }
        });
    }

    /**
     * Runs on the login thread: the reply's data becomes the logged-in user. The code is kept
     * (encrypted, as the registration keeps it) for the next login.
     */
    private void storeLogin(JSONObject result, ContactRecord server, String code) {
        try {
            JSONObject data = result.getJSONObject("data");
            String googleApiKey = data.getJSONObject("google").getString("apikey");
            // MainActivity logs out a user without this key
            if (googleApiKey.isEmpty()) {
                runOnUiThread(() -> showError("Der Server hat keinen Google-API-Schlüssel übermittelt"));
                return;
            }

            UserRecord user = new UserRecord();
            user.attachContext(getApplicationContext());
            user.setLoggedIn(true);
            user.setMitarbeiterId(data.getString("id"));
            user.setSessionToken(data.getString("sessionToken"));
            user.setCustomerNumber(data.getString("customerNumber"));
            user.setFirstName(data.getString("vorname"));
            user.setLastName(data.getString("nachname"));
            user.setFullName(data.getString("alias"));
            user.setReverseName(data.getString("aliasReverse"));
            user.setCompany(data.getJSONObject("firma").getString("firmaName"));
            user.setCompanyStreet(data.getJSONObject("firma").getString("firmaStr"));
            user.setCompanyStreetNr(data.getJSONObject("firma").getString("firmaStrNr"));
            user.setCompanyZip(data.getJSONObject("firma").getString("firmaPlz"));
            user.setCompanyCity(data.getJSONObject("firma").getString("firmaOrt"));
            user.setPermissionDriver(data.getJSONObject("permission").getBoolean("fahrer"));
            user.setPermissionOffice(data.getJSONObject("permission").getBoolean("buro"));
            user.setPermissionDispo(data.getJSONObject("permission").getBoolean("disponent"));
            user.setSyncIntervalMillis(TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardInterval")));
            user.setRetryIntervalMillis(TimeUnit.SECONDS.toMillis(data.getJSONObject("gps").getLong("standardMaxInterval")));
            user.setExpressOrder(data.getJSONObject("auftrag").getBoolean("blitzauftrag"));
            user.setSyncEnabled(data.getJSONObject("disposition").getBoolean("aktiv"));
            user.setEncryptedKey(googleApiKey);
            user.setFcmToken(firebaseToken);
            // A driver starts active, as after the registration
            if (user.needsNotifications()) {
                user.setNotifications(true);
            }
            user.persistTo(getApplicationContext());

            connectionPrefs.edit()
                    .putString(ServerPrefKeys.firebaseAuth, new RsaKeyHelper(getApplicationContext()).encrypt(code))
                    .putString(ServerPrefKeys.serverName, data.getString("serverName"))
                    .apply();

            // This connection is the one used last
            new CompanyDatabase(getApplicationContext()).removeAll();
            server.setOnline(true);
            server.saveTo(getApplicationContext());

            runOnUiThread(this::openMain);
        } catch (JSONException e) {
            Logger2.error("LOGIN", e.toString(), e);
            runOnUiThread(() -> showError("Die Antwort des Servers ist fehlerhaft"));
        }
    }

    private void openMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    private void showError(String message) {
        loginButton.setEnabled(true);
        ToastHelper.show(getApplicationContext(), message.isEmpty() ? "Anmeldung fehlgeschlagen" : message, Toast.LENGTH_LONG);
    }
}
