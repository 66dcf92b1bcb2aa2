/*
 * Hosts a notification settings screen. Five preferences each open the system notification page
 * for one channel, named by a NotificationTexts constant, and one switch mirrors the
 * reminder-photos flag stored in the private settings file. The fragment binds all of them in
 * onCreatePreferences, which has to run before any click or change handler.
 */
package de.zendalix.ade.Einstellungen;

import app.constants.FeatureKeys;
import app.constants.NotificationTexts;
import app.constants.ReminderKeys;

import app.mapper.ToastHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import de.zendalix.ade.R;

public class Activity_Einstellungen_Benachrichtigung extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, because a theme set after the
        // views are inflated does not restyle them.
        setTheme(ToastHelper.getThemeResId(getApplicationContext()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einstellungen_benachrichtigung);

        // replace swaps any fragment restored after recreation for a new one instead of adding a
        // second copy.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.einstellungen_container, new NotificationSettingsFragment())
                .commit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item triggers a back press, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class NotificationSettingsFragment extends PreferenceFragmentCompat {
        Preference newOrderPreference;
        Preference updatedOrderPreference;
        Preference revokedOrderPreference;
        Preference portaAlarmPreference;
        Preference updatePreference;
        SwitchPreference reminderImagesSwitch;

        SharedPreferences preferences;

        /**
         * The channel handlers differ only in the constant they pass, and returning true marks the
         * click as handled.
         */
        private boolean onNewOrderClick(Preference ignoredPreference) {
            openChannelSettings(NotificationTexts.newOrderTitle);
            return true;
        }

        private boolean onUpdatedOrderClick(Preference ignoredPreference) {
            openChannelSettings(NotificationTexts.updatedOrderTitle);
            return true;
        }

        private boolean onRevokedOrderClick(Preference ignoredPreference) {
            openChannelSettings(NotificationTexts.revokedOrderTitle);
            return true;
        }

        private boolean onPortaAlarmClick(Preference ignoredPreference) {
            openChannelSettings(NotificationTexts.portaAlarmTitle);
            return true;
        }

        private boolean onUpdateChannelClick(Preference ignoredPreference) {
            openChannelSettings(NotificationTexts.update);
            return true;
        }

        private boolean onReminderImagesChanged(Preference ignoredPreference, Object newValue) {
            // SwitchPreference delivers its new state as a Boolean, so the cast holds. The value
            // is stored under ReminderKeys.reminderPhotos in the settings file, apart from the
            // switch's own persisted state, and returning true lets the switch flip.
            preferences.edit().putBoolean(ReminderKeys.reminderPhotos, (Boolean) newValue).apply();
            return true;
        }

        private void openChannelSettings(String channelId) {
            // These strings are the values of Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS,
            // EXTRA_APP_PACKAGE and EXTRA_CHANNEL_ID. channelId must equal the id the channel was
            // created with for this package.
            Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
            startActivity(intent);
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            setPreferencesFromResource(R.xml.preferences_einstellungen_benachrichtigung, s);
            // Mode 0 is Context.MODE_PRIVATE; this file is the one the reminder switch writes to.
            preferences = getActivity().getSharedPreferences(FeatureKeys.settings, 0);

            newOrderPreference = (Preference) findPreference("Preference_Einstellungen_Benachrichtigungen_Neuer_Auftrag");
            updatedOrderPreference = (Preference) findPreference("Preference_Einstellungen_Benachrichtigungen_Aktualisierter_Auftrag");
            revokedOrderPreference = (Preference) findPreference("Preference_Einstellungen_Benachrichtigungen_Entzogener_Auftrag");
            portaAlarmPreference = (Preference) findPreference("Preference_Einstellungen_Benachrichtigungen_Porta_II_Alarmierung");
            updatePreference = (Preference) findPreference("Preference_Einstellungen_Benachrichtigungen_Update");
            reminderImagesSwitch = (SwitchPreference) findPreference("Preference_Einstellungen_Benachrichtigungen_Erinnerung_Bilder");

            newOrderPreference.setOnPreferenceClickListener(preference -> onNewOrderClick(preference));

            updatedOrderPreference.setOnPreferenceClickListener(preference -> onUpdatedOrderClick(preference));

            revokedOrderPreference.setOnPreferenceClickListener(preference -> onRevokedOrderClick(preference));

            portaAlarmPreference.setOnPreferenceClickListener(preference -> onPortaAlarmClick(preference));

            updatePreference.setOnPreferenceClickListener(preference -> onUpdateChannelClick(preference));

            // A missing key defaults to true, so photos stay on until the user turns them off. The
            // checked state is set before the listener is attached, so this line stores nothing.
            reminderImagesSwitch.setChecked(preferences.getBoolean(ReminderKeys.reminderPhotos, true));

            reminderImagesSwitch.setOnPreferenceChangeListener((preference, newValue) -> onReminderImagesChanged(preference, newValue));
        }
    }
}
