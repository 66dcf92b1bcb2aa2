/*
 * Success and failure handler for step 9's save. On upload it unlocks steps 10 and 11, locks the
 * group 4/5/6/9, applies the tow checkbox to the order, and stores the press time as a recovery
 * time or a normal time. On failure it re-enables the button and shows a retry toast.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep9Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep9Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        activity.setButtonsRsEnabled(true);
        activity.setButtonsLmnqEnabled(false);
        // Must run before the detail check below. A checked tow box rewrites the detail to
        // "Bergung", so the time then lands in step9RecoveryTime even if the status code was
        // chosen from the old detail.
        activity.applyTowSelection();
        activity.buttonStep9.setTextColor(activity.getColor(R.color.neutral));
        if (activity.auftrag.getServiceDetail().matches("Bergung"))
            activity.auftrag.setStep9RecoveryTime(date.getTime());
        else
            activity.auftrag.setStep9Time(date.getTime());
        activity.auftrag.setModified(true);
        activity.auftrag.save(activity.getApplicationContext(), false, false, null);
        activity.invalidateOptionsMenu();
        activity.buttonStep10.setTextColor(activity.getColor(R.color.discbrakes));
        activity.buttonStep11.setTextColor(activity.getColor(R.color.discbrakes));
    }

    @Override
    public void onFailed(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        ToastHelper.show(activity.getApplicationContext(), "Status konnte nicht gesetzt werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }
}
