package de.zendalix.ade.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Benachrichtigung;

import de.zendalix.ade.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows one notification in full, passed by NotificationsFragment as the Serializable extra
 * "benachrichtigung" (already marked read there): title, date, sender, category, reference and
 * message.
 */
public class Activity_Benachrichtigung_Ansehen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benachrichtigung_ansehen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Benachrichtigung");

        Benachrichtigung notification = (Benachrichtigung) getIntent().getSerializableExtra("benachrichtigung");
        ((TextView) findViewById(R.id.benachrichtigung_title)).setText(notification.getTitle());
        ((TextView) findViewById(R.id.benachrichtigung_date)).setText(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(notification.getTimestamp())));
        ((TextView) findViewById(R.id.benachrichtigung_sender)).setText(notification.getSenderName());
        ((TextView) findViewById(R.id.benachrichtigung_category)).setText(notification.getKategorie());
        ((TextView) findViewById(R.id.benachrichtigung_reference)).setText(notification.getReferenz());
        ((TextView) findViewById(R.id.benachrichtigung_message)).setText(notification.getMessage());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
