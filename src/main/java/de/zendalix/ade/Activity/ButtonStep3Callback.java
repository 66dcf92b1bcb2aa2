/*
 * Success and failure handler for step 3's save, used in the pickup chain. On upload it locks and
 * greys step 3, unlocks step 7 in the active color, and stores step3Time. On failure the button is
 * re-enabled and a retry toast is shown.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep3Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep3Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        // Step 7 still needs a destination when it is pressed. Unlocking it here does not skip
        // that check.
        activity.setButtonStep7Enabled(true);
        activity.setButtonStep3Enabled(false);
        activity.buttonStep3.setTextColor(activity.getColor(R.color.neutral));
        activity.auftrag.setStep3Time(date.getTime());
        activity.auftrag.setModified(true);
        activity.auftrag.save(activity.getApplicationContext(), false, false, null);
        activity.invalidateOptionsMenu();
        activity.buttonStep7.setTextColor(activity.getColor(R.color.discbrakes));
    }

    @Override
    public void onFailed(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        ToastHelper.show(activity.getApplicationContext(), "Status konnte nicht gesetzt werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }
}
