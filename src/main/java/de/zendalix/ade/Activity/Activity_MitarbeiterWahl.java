package de.zendalix.ade.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * Employee picker for dispatching a job (JobListFragment, request 0, extra "auftragId"). The picked
 * employee goes on to Activity_EinsatzfahrzeugWahl, which adds the vehicle to this launch intent;
 * its result is handed back as this screen's result: auftragId, MitarbeiterId, MitarbeiterName,
 * EinsatzfahrzeugId, EinsatzfahrzeugName.
 */
public class Activity_MitarbeiterWahl extends AppCompatActivity {

    ListView listView;
    TextView emptyView;
    ProgressBar progressBar;

    /** The employees of the store (filled by MitarbeiterDownloadWorker), sorted by name. */
    List<ShipmentRecord> employees = new ArrayList<>();

    static String nameOf(ShipmentRecord employee) {
        return (employee.getVorname() + " " + employee.getNachname()).trim();
    }

    private void loadEmployees() {
        try {
            employees = new ArrayList<ShipmentRecord>(new EmployeeRepository(getApplicationContext()).loadAll());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.log("MitarbeiterWahl", e.toString());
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

    void onEmployeeSelected(int position) {
        ShipmentRecord employee = employees.get(position);
        Intent next = new Intent(this, Activity_EinsatzfahrzeugWahl.class).putExtras(getIntent());
        next.putExtra("MitarbeiterId", employee.getMitarbeiterId());
        next.putExtra("MitarbeiterName", nameOf(employee));
        startActivityForResult(next, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitarbeiter_wahl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bitte Mitarbeiter auswählen");
        emptyView = findViewById(R.id.emptyView);
        listView = findViewById(R.id.listView);
        progressBar = findViewById(R.id.mProgressBar);
        progressBar.setVisibility(View.GONE);
        loadEmployees();
        listView.setOnItemClickListener((parent, view, position, id) -> onEmployeeSelected(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The vehicle picker returns this screen's extras plus the vehicle; that is the result.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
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
