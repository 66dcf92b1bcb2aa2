/*
 * Hosts a tools settings screen whose single preference opens the cost-calculator activity. The
 * activity sets its theme, shows the fragment and maps the up arrow to a back press.
 */
package de.zendalix.ade.Einstellungen;

import app.mapper.ToastHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.zendalix.ade.R;

public class Activity_Einstellungen_Tools extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so it applies to the inflated layout.
        setTheme(ToastHelper.getThemeResId(getApplicationContext()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einstellungen_tools);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.einstellungen_container, new ToolsSettingsFragment())
                .commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ToolsSettingsFragment extends PreferenceFragmentCompat {
        Preference costCalculatorPreference;

        /**
         * Starts Activity_Einstellungen_Tools_Kostenrechner on top of this screen; returning true
         * marks the click as handled.
         */
        private boolean onCostCalculatorClick(Preference ignoredPreference) {
            startActivity(new Intent(getActivity(), Activity_Einstellungen_Tools_Kostenrechner.class));
            return true;
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            setPreferencesFromResource(R.xml.preferences_einstellungen_tools, s);
            // The XML must contain this key; otherwise findPreference returns null and the
            // listener call below fails.
            costCalculatorPreference = (Preference) findPreference("Preference_Einstellungen_Tools_Kostenrechner");

            costCalculatorPreference.setOnPreferenceClickListener(preference -> onCostCalculatorClick(preference));
        }
    }
}
