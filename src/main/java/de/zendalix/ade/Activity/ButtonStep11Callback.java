/*
 * Success and failure handler for step 11's save. On upload it locks steps 10 and 11, greys step
 * 11, stores the press time as step11Time, and saves without a callback. On failure the button is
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

class ButtonStep11Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep11Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        // The pair is locked as one, so recording step 11 also blocks step 10, which matches the
        // else-if in updateButtonColors.
        activity.setButtonsRsEnabled(false);
        activity.auftrag.setModified(true);
        activity.buttonStep11.setTextColor(activity.getColor(R.color.neutral));
        activity.auftrag.setStep11Time(date.getTime());
        activity.auftrag.setModified(true);
        activity.auftrag.save(activity.getApplicationContext(), false, false, null);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onFailed(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        ToastHelper.show(activity.getApplicationContext(), "Status konnte nicht gesetzt werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }
}
