/*
 * Hosts a general settings screen whose fragment binds preferences from an XML resource to two
 * private SharedPreferences files and to several local data stores. Dropdown changes are written
 * straight to a theme file or a settings file through editors kept as fields. A theme change also
 * switches the night mode and asks both widget receivers to update. Destructive or networked
 * actions share one confirmation dialog keyed by an integer id: a click handler picks the id,
 * confirmationMessage turns it into text, and runConfirmedAction does the matching work.
 * onCreatePreferences has to run first, since it fills every field the handlers use.
 */
package de.zendalix.ade.Einstellungen;

import app.constants.FeatureKeys;
import app.constants.SettingKeys;
import app.constants.StoragePaths;
import app.constants.ThemeKeys;

import app.dao.DispoOrderStore;
import app.dao.GpsRepository;
import app.dao.OrderStore;
import app.dao.PortaAlarmRepository;
import app.dao.ServiceScheduleStore;
import app.dao.VehicleRepository;

import app.mapper.ToastHelper;
import app.mapper.WidgetUpdater;

import app.model.UserRecord;

import app.sync2.JobSync;
import app.sync2.ServerUpdater;
import app.sync2.TokenRegistrar;

import callback.HttpClientFactory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.DropDownPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import de.zendalix.ade.R;
import de.zendalix.ade.Service.ServiceLocationUpdates;
import de.zendalix.ade.Widget.WidgetReceiver_Auftrag;
import de.zendalix.ade.Widget.WidgetReceiver_Schnellwahl;

import java.io.File;

/**
 * Shell activity that only shows GeneralSettingsFragment and maps the action bar's up arrow to a
 * back press.
 */
public class Activity_Einstellungen_Allgemein extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_einstellungen_allgemein);

        // replace removes whatever sits in the container before adding, so a fragment the
        // framework restores after recreation is swapped for a new one instead of a second copy
        // stacking on top.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.einstellungen_container, new GeneralSettingsFragment())
                .commit();

        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item triggers a back press, but control still falls through to super, and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the preference tree, loads the user record and both preference files, then attaches
     * one handler per preference; every handler relies on fields set in onCreatePreferences.
     */
    public static class GeneralSettingsFragment extends PreferenceFragmentCompat {
        /**
         * Loaded once in onCreatePreferences. resetActiveOrder reads the location interval and max
         * wait time from it, and deleteOwnClosedOrders reads the user code, so both use the record
         * as it was when the screen was created.
         */
        UserRecord appSettings;

        DropDownPreference themeList;
        DropDownPreference mediaList;
        DropDownPreference numberHidingList;
        DropDownPreference sortOrderList;
        DropDownPreference periodList;

        Preference extraDataPreference;
        Preference deleteOwnOrdersPreference;
        Preference fcmTokenPreference;
        Preference resetActiveOrderPreference;
        Preference clearOrdersPreference;
        Preference clearGpsPreference;
        Preference clearDutyPlanPreference;
        Preference clearVehiclesPreference;
        Preference statusResetPreference;
        Preference clearDispositionPreference;
        Preference clearPortaAlarmPreference;

        /**
         * themePrefs holds only the current theme; settingsPrefs holds media, caller-id hiding,
         * closed-order sort and period. Each editor is created once and reused: every handler
         * calls apply after its put, which updates memory at once and writes to disk in the
         * background.
         */
        SharedPreferences themePrefs;
        SharedPreferences.Editor themePrefsEditor;
        SharedPreferences settingsPrefs;
        SharedPreferences.Editor settingsEditor;

        /**
         * Archives the stored active order, then restarts the location service with the interval
         * and max wait time from appSettings. It therefore needs onCreatePreferences to have
         * loaded that record.
         */
        private void resetActiveOrder() {
            new OrderStore(getActivity()).archive();

            getActivity().startService(
                    new Intent(getActivity(), ServiceLocationUpdates.class)
                            .putExtra("interval", appSettings.getLocationInterval())
                            .putExtra("maxWaitTime", appSettings.getLocationMaxWaitTime())
            );

            ToastHelper.show(getActivity(), "Aktiver Auftrag wurde zurückgesetzt", Toast.LENGTH_LONG);
        }

        /**
         * Removes the entries in OrderStore that match the user code from appSettings, then
         * confirms with a toast.
         */
        private void deleteOwnClosedOrders() {
            new OrderStore(getActivity()).removeByCode(appSettings.getUserCode());
            ToastHelper.show(getActivity(), "Es wurden alle eigenen abgeschlossenen Aufträge entfernt", Toast.LENGTH_LONG);
        }

        /**
         * Maps a dialog id to its question. Ids 1 to 12 each have a text, and any other id gives
         * an empty message, so a new action needs a branch here and a matching one in
         * runConfirmedAction.
         */
        private String confirmationMessage(int id) {
            if (id == 1) {
                return "Möchten Sie die Log-Datei wirklich löschen?\n Diese kann bei Fehlern hilfreich sein!";
            } else if (id == 2) {
                return "Möchten Sie wirklich einen neuen Firebase-Token anfordern?";
            } else if (id == 3) {
                return "Möchten Sie den Aktiven Auftrag-Cache wirklich löschen?";
            } else if (id == 4) {
                return "Möchten Sie wirklich alle abgeschossenen Aufträge löschen?";
            } else if (id == 5) {
                return "Möchten Sie wirklich alle Aufträge löschen?";
            } else if (id == 6) {
                return "Möchten Sie die GPS-Datenbank wirklich leeren?";
            } else if (id == 7) {
                return "Möchten Sie die Dienstplan-Datenbank wirklich leeren?";
            } else if (id == 8) {
                return "Möchten Sie den Status wirklich manuell zurücksetzen?";
            } else if (id == 9) {
                return "Möchten Sie die Log-Datei hochladen?";
            } else if (id == 10) {
                return "Möchten Sie die Dispositions-Datenbank wirklich leeren?";
            } else if (id == 11) {
                return "Möchten Sie die Fahrzeug-Datenbank wirklich leeren?";
            } else if (id == 12) {
                return "Möchten Sie die PortaAlarm-Datenbank wirklich leeren?";
            }
            return "";
        }

        /**
         * String.matches needs the whole string to match, and these patterns contain no special
         * characters. Each branch therefore fires only for exactly LIGHT, DARK or SYSTEM. Any
         * other value leaves the night mode unchanged but is still stored, and returning true lets
         * the dropdown keep it.
         */
        private boolean onThemeChanged(Preference preference, Object newValue) {
            if (newValue.toString().matches("LIGHT")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (newValue.toString().matches("DARK")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if (newValue.toString().matches("SYSTEM")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
            themePrefsEditor.putString(ThemeKeys.currentTheme, newValue.toString());
            themePrefsEditor.apply();

            // The widgets are asked to update only after the new theme has been applied to the
            // editor.
            WidgetUpdater.update(getActivity(), WidgetReceiver_Auftrag.class);
            WidgetUpdater.update(getActivity(), WidgetReceiver_Schnellwahl.class);
            return true;
        }

        /**
         * Stores the raw entry value as a string; returning true lets the dropdown persist the
         * selection too.
         */
        private boolean onMediaChanged(Preference preference, Object newValue) {
            settingsEditor.putString(SettingKeys.media, newValue.toString());
            settingsEditor.apply();
            return true;
        }

        /**
         * Each of these click handlers only opens the confirmation dialog with its own id; the
         * work runs in runConfirmedAction once the user taps JA. Returning true marks the click as
         * handled.
         */
        private boolean onClearGpsClick(Preference ignoredPreference) {
            showConfirmDialog(6);
            return true;
        }

        private boolean onClearDutyPlanClick(Preference ignoredPreference) {
            showConfirmDialog(7);
            return true;
        }

        private boolean onStatusResetClick(Preference ignoredPreference) {
            showConfirmDialog(8);
            return true;
        }

        private boolean onClearDispositionClick(Preference ignoredPreference) {
            showConfirmDialog(10);
            return true;
        }

        private boolean onClearPortaAlarmClick(Preference ignoredPreference) {
            showConfirmDialog(12);
            return true;
        }

        private boolean onClearVehiclesClick(Preference ignoredPreference) {
            showConfirmDialog(11);
            return true;
        }

        private boolean onNumberHidingChanged(Preference preference, Object newValue) {
            settingsEditor.putString(SettingKeys.hideCallerId, newValue.toString());
            settingsEditor.apply();
            return true;
        }

        private boolean onSortOrderChanged(Preference preference, Object newValue) {
            settingsEditor.putString(SettingKeys.closedOrdersSort, newValue.toString());
            settingsEditor.apply();
            return true;
        }

        /**
         * Unlike the other dropdowns, a new period also empties OrderStore and starts a job sync.
         * apply updates the in-memory preferences at once, so anything that reads this key after
         * this line, the sync started below included, sees the new period.
         */
        private boolean onPeriodChanged(Preference preference, Object newValue) {
            settingsEditor.putString(SettingKeys.closedOrdersPeriod, newValue.toString());
            settingsEditor.apply();
            new OrderStore(getActivity()).clear();
            new JobSync().syncJobs(getActivity());
            return true;
        }

        /**
         * Runs without a confirmation dialog. It starts ServerUpdater with true and a null
         * argument, and the toast appears at once, before that asynchronous work ends.
         */
        private boolean onUpdateClick(Preference ignoredPreference) {
            new ServerUpdater(getActivity(), true).startAsync(null);
            ToastHelper.show(getActivity(), "Aktualisierung wird durchgeführt", Toast.LENGTH_LONG);
            return true;
        }

        private boolean onFcmTokenClick(Preference ignoredPreference) {
            showConfirmDialog(2);
            return true;
        }

        private boolean onResetActiveOrderClick(Preference ignoredPreference) {
            showConfirmDialog(3);
            return true;
        }

        private boolean onDeleteOwnOrdersClick(Preference ignoredPreference) {
            showConfirmDialog(4);
            return true;
        }

        private boolean onClearOrdersClick(Preference ignoredPreference) {
            showConfirmDialog(5);
            return true;
        }

        /**
         * Called from the token success listener. It hands the token to a TokenRegistrar, and a
         * TokenCallback reports the outcome.
         */
        private void uploadFcmToken(Context appContext, String token) {
            TokenRegistrar tokenRegistrar = new TokenRegistrar();
            tokenRegistrar.setToken(token);
            tokenRegistrar.register(appContext, new TokenCallback());
        }

        // Executes the action the user confirmed in the dialog for the given id.
        private void runConfirmedAction(int id, DialogInterface ignoredDialog, int ignoredWhich) {
            if (id == 1) {
                // The path is built by plain string concatenation, so getLogDir has to return a
                // path ending in a separator. The toast appears only when delete returns true, so
                // a missing file shows nothing.
                File file = new File(StoragePaths.getLogDir(getActivity()) + "ADE_ERROR_LOG.txt");
                if (file.delete()) {
                    ToastHelper.show(getActivity(), "Logdatei wurde entfernt", Toast.LENGTH_LONG);
                }
            } else if (id == 2) {
                // The application context is taken now because the token arrives asynchronously,
                // when getActivity may already be null. Only a success listener is attached, so a
                // failed token fetch shows no message.
                Context appContext = getActivity().getApplicationContext();
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> uploadFcmToken(appContext, token));
            } else if (id == 3) {
                resetActiveOrder();
            } else if (id == 4) {
                deleteOwnClosedOrders();
            } else if (id == 5) {
                new OrderStore(getActivity()).deleteAll();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            } else if (id == 6) {
                new GpsRepository(getActivity()).clearAll();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            } else if (id == 7) {
                new ServiceScheduleStore(getActivity()).clearAll();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            } else if (id == 8) {
                ToastHelper.show(getActivity(), "Status Zurückgesetzt", Toast.LENGTH_LONG);
            } else if (id == 10) {
                new DispoOrderStore(getActivity()).clear();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            } else if (id == 11) {
                new VehicleRepository(getActivity()).purge();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            } else if (id == 12) {
                new PortaAlarmRepository(getActivity()).clearAll();
                ToastHelper.show(getActivity(), "Datenbank bereinigt", Toast.LENGTH_LONG);
            }
        }

        /**
         * The ContextThemeWrapper gives the dialog LightTheme whatever the activity theme is.
         * Abbrechen has no listener and only closes the dialog; JA passes the captured id to
         * runConfirmedAction.
         */
        private void showConfirmDialog(int id) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.LightTheme));
            dialog.setTitle("Sicher?")
                    .setMessage(confirmationMessage(id))
                    .setPositiveButton("JA", (dialogInterface, i1) -> runConfirmedAction(id, dialogInterface, i1))
                    .setNegativeButton("Abbrechen", null);
            dialog.show();
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            // Every key looked up below must exist in this XML with the type it is cast to.
            // Otherwise findPreference returns null and the listener calls further down fail.
            setPreferencesFromResource(R.xml.preferences_einstellungen_allgemein, s);

            appSettings = UserRecord.loadCurrent(getActivity());

            // Mode 0 is Context.MODE_PRIVATE.
            themePrefs = getActivity().getSharedPreferences(FeatureKeys.theme, 0);
            themePrefsEditor = themePrefs.edit();
            settingsPrefs = getActivity().getSharedPreferences(FeatureKeys.settings, 0);
            settingsEditor = settingsPrefs.edit();

            themeList = (DropDownPreference) findPreference("Activity_Einstellungen_Allgemein_Theme");
            mediaList = (DropDownPreference) findPreference("Activity_Einstellungen_Allgemein_Medien");
            numberHidingList = (DropDownPreference) findPreference("Activity_Einstellungen_Allgemein_RufnummerUnterdruecken");
            sortOrderList = (DropDownPreference) findPreference("Activity_Einstellungen_Allgemein_SortierungAbgeschlosseneAuftraege");
            periodList = (DropDownPreference) findPreference("Activity_Einstellungen_Allgemein_ZeitraumAbgeschlosseneAuftraege");

            extraDataPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_Zusatzdaten");
            deleteOwnOrdersPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_EigeneAufträgeLöschen");
            fcmTokenPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_FCMToken");
            resetActiveOrderPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_AktivenAuftragZuruecksetzen");
            clearOrdersPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_Auftrag");
            clearGpsPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_GPS");
            clearDutyPlanPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_Dienstplan");
            clearVehiclesPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_Fahrzeuge");
            statusResetPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_Status_Reset");
            clearDispositionPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_Disposition");
            clearPortaAlarmPreference = (Preference) findPreference("Activity_Einstellungen_Allgemein_DB_Clear_PortaAlarm");

            // An empty or missing stored value means nothing was chosen yet, so the dropdown gets
            // a preset index: 2 for theme, 1 for media, 0 for the other three. This runs before
            // the listeners are attached, so these presets write nothing to themePrefs or
            // settingsPrefs and change no night mode.
            if (themePrefs.getString(ThemeKeys.currentTheme, "").matches("")) {
                themeList.setValueIndex(2);
            }

            if (settingsPrefs.getString(SettingKeys.media, "").matches("")) {
                mediaList.setValueIndex(1);
            }

            if (settingsPrefs.getString(SettingKeys.hideCallerId, "").matches("")) {
                numberHidingList.setValueIndex(0);
            }

            if (settingsPrefs.getString(SettingKeys.closedOrdersSort, "").matches("")) {
                sortOrderList.setValueIndex(0);
            }

            if (settingsPrefs.getString(SettingKeys.closedOrdersPeriod, "").matches("")) {
                periodList.setValueIndex(0);
            }

            // From here on, changes the user makes go to the handlers above, which write to the
            // two preference files.
            themeList.setOnPreferenceChangeListener((preference, newValue) -> onThemeChanged(preference, newValue));

            mediaList.setOnPreferenceChangeListener((preference, newValue) -> onMediaChanged(preference, newValue));

            numberHidingList.setOnPreferenceChangeListener((preference, newValue) -> onNumberHidingChanged(preference, newValue));

            sortOrderList.setOnPreferenceChangeListener((preference, newValue) -> onSortOrderChanged(preference, newValue));

            periodList.setOnPreferenceChangeListener((preference, newValue) -> onPeriodChanged(preference, newValue));

            // Of the click listeners, only extraDataPreference acts at once; all the others first
            // go through the confirmation dialog.
            extraDataPreference.setOnPreferenceClickListener(preference -> onUpdateClick(preference));

            fcmTokenPreference.setOnPreferenceClickListener(preference -> onFcmTokenClick(preference));

            resetActiveOrderPreference.setOnPreferenceClickListener(preference -> onResetActiveOrderClick(preference));

            deleteOwnOrdersPreference.setOnPreferenceClickListener(preference -> onDeleteOwnOrdersClick(preference));

            clearOrdersPreference.setOnPreferenceClickListener(preference -> onClearOrdersClick(preference));

            clearGpsPreference.setOnPreferenceClickListener(preference -> onClearGpsClick(preference));

            clearDutyPlanPreference.setOnPreferenceClickListener(preference -> onClearDutyPlanClick(preference));

            statusResetPreference.setOnPreferenceClickListener(preference -> onStatusResetClick(preference));

            clearDispositionPreference.setOnPreferenceClickListener(preference -> onClearDispositionClick(preference));

            clearPortaAlarmPreference.setOnPreferenceClickListener(preference -> onClearPortaAlarmClick(preference));

            clearVehiclesPreference.setOnPreferenceClickListener(preference -> onClearVehiclesClick(preference));
        }

        // Reports the result of the token registration on the UI thread.
        private class TokenCallback implements HttpClientFactory {

            private void showTokenRenewFailed(Activity activity) {
                ToastHelper.show(activity, "Token konnte nicht erneuert werden", Toast.LENGTH_LONG);
            }

            private void showTokenRenewed(Activity activity) {
                ToastHelper.show(activity, "Token wurde erfolgreich erneuert", Toast.LENGTH_LONG);
            }

            @Override
            public void onFailure() {
                // getActivity is null once the fragment is detached, so a late callback is
                // dropped. Otherwise the toast is posted to the UI thread, because the callback
                // may arrive on another thread.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> showTokenRenewFailed(activity));
            }

            @Override
            public void onSuccess() {
                // Same guard as onFailure: no activity, no toast.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> showTokenRenewed(activity));
            }
        }
    }
}
