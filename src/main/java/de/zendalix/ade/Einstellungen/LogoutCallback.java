/*
 * Finishes a server logout started from the settings. On error it dismisses the progress dialog
 * and shows the message as a toast on the UI thread. On success it logs the user out, deletes all
 * orders and clears notifications, then sets RESULT_OK, dismisses the dialog and finishes the
 * activity.
 */
package de.zendalix.ade.Einstellungen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.dao.NotificationStore;
import app.dao.OrderStore;

import org.json.JSONObject;

import app.mapper.ToastHelper;

// Handles the server answer to a logout request started from the settings
class LogoutCallback implements callback.LogoutCallback {

    final Activity_Einstellungen.SettingsFragment settingsFragment;
    final ProgressDialog progressDialog;

    LogoutCallback(Activity_Einstellungen.SettingsFragment settingsFragment, ProgressDialog progressDialog) {
        this.settingsFragment = settingsFragment;
        this.progressDialog = progressDialog;
    }

    private void showToast(String message) {
        ToastHelper.show(settingsFragment.getActivity(), message, Toast.LENGTH_LONG);
    }

    @Override
    public void onError(String message) {
        progressDialog.dismiss();
        // The toast is posted through runOnUiThread, so onError may be called from a background
        // thread.
        settingsFragment.getActivity().runOnUiThread(() -> showToast(message));
    }

    @Override
    public void onSuccess(JSONObject result) {
        settingsFragment.user.logout();

        OrderStore orderStore = new OrderStore(settingsFragment.getActivity());
        orderStore.deleteAll();

        NotificationStore notificationStore = new NotificationStore(settingsFragment.getActivity());
        notificationStore.clear();

        // RESULT_OK is set before finish, so the calling activity receives it.
        settingsFragment.getActivity().setResult(Activity.RESULT_OK);

        progressDialog.dismiss();
        settingsFragment.getActivity().finish();
    }
}
