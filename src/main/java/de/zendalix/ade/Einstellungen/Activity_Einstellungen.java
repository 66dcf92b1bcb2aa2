/*
 * Shows the settings screen, in which the activity hosts a preference fragment that opens the
 * sub-settings screens and handles logout. The fragment loads the current UserRecord once in
 * onCreatePreferences and wires each preference to a click handler. Logout is refused while an
 * order is active. Otherwise a confirmation dialog either clears local data at once, when the user
 * has no session token, or asks LogoutService to log out and leaves it to LogoutCallback to finish
 * the activity with RESULT_OK.
 */
package de.zendalix.ade.Einstellungen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.zendalix.ade.Activity.Activity_SoftwareUpdate;
import de.zendalix.ade.R;

import java.util.concurrent.ExecutionException;

import app.dao.OrderStore;
import logging.Logger2;
import app.model.UserRecord;
import app.sync2.LogoutService;
import app.upload.LogoutUploader;
import app.mapper.ToastHelper;

public class Activity_Einstellungen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment below is placed into the layout_auftragsansicht container of this layout.
        setContentView(R.layout.auftragsansicht);

        // replace runs again on every onCreate, so a recreated activity swaps in a new
        // SettingsFragment rather than stacking a second one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_auftragsansicht, new SettingsFragment())
                .commit();

        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up acts like back. The call still goes on to super afterwards, and super's result is
            // returned.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Preferences found by key in onCreatePreferences; each one gets its click handler there.
         */
        Preference updatePreference;
        Preference generalPreference;
        Preference notificationPreference;
        Preference widgetPreference;
        Preference logoutPreference;
        Preference infoPreference;

        /**
         * Current user, loaded once when the preferences are created; the logout handlers read it,
         * and so does LogoutCallback through package access.
         */
        UserRecord user;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);

            user = UserRecord.loadCurrent(getActivity());

            // Each key must match an entry in R.xml.preferences, because the listener calls below
            // use the result of findPreference directly.
            generalPreference = findPreference("Preference_Einstellungen_Allgemein");
            notificationPreference = findPreference("Preference_Einstellungen_Benachrichtigungen");
            widgetPreference = findPreference("Preference_Einstellungen_Widget");
            updatePreference = findPreference("Preference_Einstellungen_Update");
            infoPreference = findPreference("Preference_Einstellungen_Info");
            logoutPreference = findPreference("Preference_Einstellungen_Abmelden");

            // Every handler returns true, which marks the click as handled.
            generalPreference.setOnPreferenceClickListener(this::openGeneralSettings);
            notificationPreference.setOnPreferenceClickListener(this::openNotificationSettings);
            widgetPreference.setOnPreferenceClickListener(this::openWidgetSettings);
            updatePreference.setOnPreferenceClickListener(this::openUpdateSettings);
            infoPreference.setOnPreferenceClickListener(this::openLicenceSettings);
            logoutPreference.setOnPreferenceClickListener(this::onLogoutClicked);
        }

        /**
         * Each open handler starts its target activity from the hosting activity and leaves this
         * screen on the back stack.
         */
        private boolean openGeneralSettings(Preference preference) {
            Intent intent = new Intent(getActivity(), Activity_Einstellungen_Allgemein.class);
            startActivity(intent);
            return true;
        }

        private boolean openNotificationSettings(Preference preference) {
            Intent intent = new Intent(getActivity(), Activity_Einstellungen_Benachrichtigung.class);
            startActivity(intent);
            return true;
        }

        private boolean openWidgetSettings(Preference preference) {
            Intent intent = new Intent(getActivity(), Activity_Einstellungen_Wiget.class);
            startActivity(intent);
            return true;
        }

        private boolean openUpdateSettings(Preference preference) {
            Intent intent = new Intent(getActivity(), Activity_SoftwareUpdate.class);
            startActivity(intent);
            return true;
        }

        private boolean openLicenceSettings(Preference preference) {
            Intent intent = new Intent(getActivity(), Activity_Einstellungen_Licence.class);
            startActivity(intent);
            return true;
        }

        private boolean onLogoutClicked(Preference preference) {
            try {
                OrderStore orderStore = new OrderStore(getActivity());
                // A non-empty order number on the current order means an order is still active, so
                // the user gets only a toast and no dialog is shown.
                if (orderStore.getCurrent().getOrderNumber().length() > 0) {
                    ToastHelper.show(getActivity(), "Bitte zuerst aktiven Auftrag abschließen", Toast.LENGTH_LONG);
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
                            ToastHelper.getDialogTheme(getActivity())));
                    alert.setTitle("Logout");
                    alert.setMessage("Möchten Sie sich wirklich abmelden?");
                    // The dialog is not cancelable, so it closes only through Logout or Zurück.
                    alert.setCancelable(false);

                    // Without a session token the logout happens locally only
                    if (user.getSessionToken() == null) {
                        // In this branch the Logout button clears local data and finishes the
                        // activity with RESULT_OK.
                        alert.setPositiveButton("Logout", (dialog, which) -> {
                            try {
                                logoutLocally();
                            } catch (ExecutionException | InterruptedException e) {
                                // Failures of the local logout are only logged; if one occurs
                                // before finish, the activity stays open.
                                Logger2.error("SETTINGS", e.toString(), e);
                            }
                        });
                    } else {
                        alert.setPositiveButton("Logout", this::onLogoutConfirmed);
                    }

                    // A null listener makes Zurück just dismiss the dialog.
                    alert.setNegativeButton("Zurück", null);
                    alert.show();
                }
            } catch (ExecutionException | InterruptedException e) {
                // Exceptions from the order store are logged, and the click is still reported as
                // handled.
                Logger2.error("SETTINGS", e.toString(), e);
            }
            return true;
        }

        /**
         * Runs in this order: LogoutUploader is constructed, the user is logged out, all stored
         * orders are deleted, and then RESULT_OK is set and the activity finishes. An exception
         * stops the chain at the step where it occurs.
         */
        private void logoutLocally() throws ExecutionException, InterruptedException {
            new LogoutUploader(getActivity());
            user.logout();

            new OrderStore(getActivity()).deleteAll();

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        private void onLogoutConfirmed(DialogInterface dialog, int which) {
            // An indeterminate progress dialog that stays up until LogoutCallback dismisses it on
            // success or error.
            final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "",
                    "Bitte warten...", true);

            LogoutService logoutService = new LogoutService(getActivity());
            // The session comes from the loaded user, which has a session token in this branch.
            logoutService.setSession(user);
            logoutService.logout(new LogoutCallback(this, progressDialog));
        }
    }
}
