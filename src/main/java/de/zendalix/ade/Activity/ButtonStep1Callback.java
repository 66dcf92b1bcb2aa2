/*
 * Success and failure handler for step 1's save. On upload it locks step 1, greys it, unlocks
 * steps 2 and 8, and stores the press time as step1Time. On failure it re-enables the button and
 * asks the user to retry.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep1Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep1Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        // Both follow-up steps are unlocked whatever the order type. Which one the user can
        // actually reach depends on the rows refreshButtons left visible.
        activity.setButtonStep2Enabled(true);
        activity.setButtonStep8Enabled(true);
        activity.setButtonStep1Enabled(false);
        activity.buttonStep1.setTextColor(activity.getColor(R.color.neutral));
        activity.auftrag.setStep1Time(date.getTime());
        activity.auftrag.setModified(true);
        activity.auftrag.save(activity.getApplicationContext(), false, false, null);
        activity.invalidateOptionsMenu();
        activity.buttonStep2.setTextColor(activity.getColor(R.color.discbrakes));
    }

    @Override
    public void onFailed(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        ToastHelper.show(activity.getApplicationContext(), "Status konnte nicht gesetzt werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }
}
