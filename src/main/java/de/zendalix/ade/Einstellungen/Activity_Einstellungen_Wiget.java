/*
 * Shows the widget settings screen. onCreate applies the app theme, puts WidgetSettingsFragment
 * into the container and enables the up arrow. The fragment loads its preferences from XML, and
 * clicking the quick-dial preference opens Activity_Einstellungen_Widget_Schnellwahl.
 */
package de.zendalix.ade.Einstellungen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.zendalix.ade.R;

import app.mapper.ToastHelper;

public class Activity_Einstellungen_Wiget extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        int theme = ToastHelper.getThemeResId(getApplicationContext());
        setTheme(theme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__einstellungen__wiget);

        // replace rather than add keeps a single settings fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_convo, new Activity_Einstellungen_Wiget.WidgetSettingsFragment())
                .commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home acts like back; every item still reaches the superclass handler.
        switch (item.getItemId())
        {
            case (android.R.id.home):
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public static class WidgetSettingsFragment extends PreferenceFragmentCompat
    {
        Preference widgetPreference;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
        {
            setPreferencesFromResource(R.xml.xml__einstellungen__wiget_settings, rootKey);

            // The key must match a preference in the XML resource; findPreference returns null if
            // it does not.
            widgetPreference = findPreference("Preference_Einstellungen_Widget_Schnellwahl");
            widgetPreference.setOnPreferenceClickListener(this::openQuickDialSettings);
        }

        /**
         * Returning true marks the click as handled.
         */
        private boolean openQuickDialSettings(Preference preference)
        {
            Intent widget = new Intent(getActivity(), Activity_Einstellungen_Widget_Schnellwahl.class);
            startActivity(widget);

            return true;
        }
    }
}
