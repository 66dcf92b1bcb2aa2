/*
 * Success and failure handler for step 6's save. On upload it locks the group 4/5/6/9, greys step
 * 6, and stores the press time in step6RecoveryTime for "Bergung" or in step6Time otherwise. On
 * failure it re-enables the button and shows a retry toast.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep6Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep6Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        activity.setButtonsLmnqEnabled(false);
        activity.buttonStep6.setTextColor(activity.getColor(R.color.neutral));
        // A "Bergung" detail puts the time in the recovery field, which later ticks the tow box in
        // updateButtonColors.
        if (activity.auftrag.getServiceDetail().matches("Bergung"))
            activity.auftrag.setStep6RecoveryTime(date.getTime());
        else
            activity.auftrag.setStep6Time(date.getTime());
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
