package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.R;

import java.util.ArrayList;

import model.Auftraggeber;
import model.Auftragart;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lets the user pick an order type (Auftragsart) of the client passed as "auftraggeberObject", or of
 * every stored client when that is null, from the client list. Finishes with RESULT_OK, the choice
 * as "auftragartObject" and the given client as "auftraggeberObject".
 */
public class Activity_AuftragArtWahl extends AppCompatActivity {

    ListView listView;
    TextView emptyView;

    ArrayList orderTypes = new ArrayList();

    private void loadOrderTypes(Auftraggeber client) {
        JSONArray list = Activity_AuftraggeberWahl.loadClientList(getApplicationContext());
        ArrayList ids = new ArrayList();
        ArrayList names = new ArrayList();
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            if (client != null && !client.getId().equals(entry.optString("id"))) continue;
            JSONArray types = entry.optJSONArray("auftragsarten");
            for (int t = 0; types != null && t < types.length(); t++) {
                JSONObject type = types.optJSONObject(t);
                // Without a client the same type may come from several clients; it is listed once.
                if (ids.contains(type.optString("id"))) continue;
                ids.add(type.optString("id"));
                orderTypes.add(new Auftragart(type.optString("id"), type.optString("name")));
                names.add(type.optString("name"));
            }
        }
        if (orderTypes.isEmpty()) {
            emptyView.setText("Keine Auftragsarten gespeichert");
            emptyView.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auftraggeber_wahl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bitte Auftragsart auswählen");
        emptyView = findViewById(R.id.emptyView);
        listView = findViewById(R.id.listView);
        Auftraggeber client = (Auftraggeber) getIntent().getSerializableExtra("auftraggeberObject");
        loadOrderTypes(client);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("auftraggeberObject", client)
                    .putExtra("auftragartObject", (Auftragart) orderTypes.get(position)));
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
