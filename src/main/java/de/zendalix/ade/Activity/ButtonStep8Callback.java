/*
 * Success and failure handler for step 8's save, the end of the network chain. On upload it locks
 * steps 8 and 1, greys step 8, and stores step8Time. On failure it re-enables the button and shows
 * a retry toast.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep8Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep8Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        activity.setButtonStep8Enabled(false);
        // Step 1 is locked again here in case it was re-enabled meanwhile, for example by a
        // refresh after a revert.
        activity.setButtonStep1Enabled(false);
        activity.buttonStep8.setTextColor(activity.getColor(R.color.neutral));
        activity.auftrag.setStep8Time(date.getTime());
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
