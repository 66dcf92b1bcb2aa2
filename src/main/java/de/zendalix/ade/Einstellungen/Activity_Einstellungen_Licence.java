package de.zendalix.ade.Einstellungen;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.R;

import info.AppInfo;

/**
 * The settings' "Info" entry: the installed version and the open-source libraries the app is built
 * with, each with its licence.
 */
public class Activity_Einstellungen_Licence extends AppCompatActivity {

    /** Library, licence. */
    private static final String[][] LIBRARIES = {
            {"AndroidX (AppCompat, Fragment, Preference, Room, WorkManager, ...)", "Apache License 2.0"},
            {"Material Components for Android", "Apache License 2.0"},
            {"Firebase Android SDK (Messaging, Crashlytics)", "Apache License 2.0"},
            {"OkHttp", "Apache License 2.0"},
            {"Gson", "Apache License 2.0"},
            {"Joda-Time", "Apache License 2.0"},
            {"Kotlin Standard Library, kotlinx.coroutines", "Apache License 2.0"},
            {"ZXing Android Embedded", "Apache License 2.0"},
            {"Android Signature Pad", "Apache License 2.0"},
            {"AndroidTreeView", "Apache License 2.0"},
            {"FloatingActionButton (Clans)", "Apache License 2.0"},
            {"Glide", "BSD, part MIT and Apache License 2.0"},
            {"Material Calendar View", "MIT License"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einstellungen_licence);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Info");

        ((TextView) findViewById(R.id.licenceVersion)).setText("ADE " + AppInfo.getVersionName(getApplicationContext())
                + " (" + AppInfo.getVersionCode(getApplicationContext()) + ")");

        StringBuilder text = new StringBuilder("Verwendete Open-Source-Bibliotheken:\n\n");
        for (String[] library : LIBRARIES) {
            text.append(library[0]).append("\n").append(library[1]).append("\n\n");
        }
        ((TextView) findViewById(R.id.licenceText)).setText(text.toString().trim());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
