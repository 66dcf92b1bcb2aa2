package de.zendalix.ade.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.constants.StoragePaths;

import de.zendalix.ade.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import logging.Logger2;

import model.Auftraggeber;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lets the user pick a client (Auftraggeber) from the client list the server sends
 * (app_storage/Auftraggeber/auftraggeber.json, written by ServerUpdater) and then one of its order
 * types in Activity_AuftragArtWahl. Finishes with RESULT_OK and both as "auftraggeberObject" and
 * "auftragartObject".
 */
public class Activity_AuftraggeberWahl extends AppCompatActivity {

    ListView listView;
    TextView emptyView;

    ArrayList clients = new ArrayList();

    /**
     * The stored client list: [{id, name, portaAktiv, auftragsarten: [{id, name}]}]. Empty when the
     * file is missing or unreadable.
     */
    static JSONArray loadClientList(Context context) {
        try {
            File file = new File(StoragePaths.getAuftraggeberDir(context), "auftraggeber.json");
            return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Logger2.log("AuftraggeberWahl", e.toString());
            return new JSONArray();
        }
    }

    private void loadClients() {
        JSONArray list = loadClientList(getApplicationContext());
        ArrayList names = new ArrayList();
        for (int i = 0; i < list.length(); i++) {
            Auftraggeber client = new Auftraggeber(list.optJSONObject(i).optString("id"),
                    list.optJSONObject(i).optString("name"), list.optJSONObject(i).optBoolean("portaAktiv"));
            clients.add(client);
            names.add(client.getName());
        }
        if (clients.isEmpty()) {
            emptyView.setText("Keine Auftraggeber gespeichert");
            emptyView.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auftraggeber_wahl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bitte Auftraggeber auswählen");
        emptyView = findViewById(R.id.emptyView);
        listView = findViewById(R.id.listView);
        loadClients();
        // The order type is picked for the tapped client; its result finishes this screen.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivityForResult(
                new Intent(getApplicationContext(), Activity_AuftragArtWahl.class)
                        .putExtra("auftraggeberObject", (Auftraggeber) clients.get(position)), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
