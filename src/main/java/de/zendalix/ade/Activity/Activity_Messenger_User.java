package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dao.EmployeeRepository;
import app.model.ShipmentRecord;

import de.zendalix.ade.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

/**
 * New chat (MessengerFragment's button): the employees of the store, sorted by name. A tap opens
 * Activity_Messenger_Conversation with the extras MessengerFragment sends for a stored chat; the
 * picked employee is both receiver and partner.
 */
public class Activity_Messenger_User extends AppCompatActivity {

    ListView listView;
    TextView emptyView;
    List<ShipmentRecord> employees = new ArrayList<>();

    private static String nameOf(ShipmentRecord employee) {
        return (employee.getVorname() + " " + employee.getNachname()).trim();
    }

    private void loadEmployees() {
        try {
            employees = new ArrayList<ShipmentRecord>(new EmployeeRepository(getApplicationContext()).loadAll());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.log("Messenger_User", e.toString());
        }
        Collections.sort(employees, (lhs, rhs) -> nameOf(lhs).compareToIgnoreCase(nameOf(rhs)));
        List<String> names = new ArrayList<>();
        for (ShipmentRecord employee : employees) {
            names.add(nameOf(employee));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        if (employees.isEmpty()) {
            emptyView.setText("Keine Mitarbeiter gespeichert");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void openConversation(int position) {
        ShipmentRecord employee = employees.get(position);
        startActivity(new Intent(this, Activity_Messenger_Conversation.class)
                .putExtra("RECEIVER_ID", employee.getMitarbeiterId())
                .putExtra("RECEIVER_NAME", nameOf(employee))
                .putExtra("RECEIVER_FIREBASE_TOKEN", employee.getFirebaseToken())
                .putExtra("PARTNER_ID", employee.getMitarbeiterId()));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitarbeiter_wahl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Neuer Chat");
        emptyView = findViewById(R.id.emptyView);
        listView = findViewById(R.id.listView);
        findViewById(R.id.mProgressBar).setVisibility(View.GONE);
        loadEmployees();
        listView.setOnItemClickListener((parent, view, position, id) -> openConversation(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
