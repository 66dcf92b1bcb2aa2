/*
 * Success and failure handler for step 2's save. On upload it locks steps 1 and 2, unlocks step 3
 * and the group 4/5/6/9, resets their colors to active, and stores step2Time. The broadcast
 * receiver applies the same unlock when step 2 arrives from outside.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep2Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep2Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        // Steps 3 through 9 are unlocked together. Only the ones in visible rows are reachable:
        // step 3 for pickup orders, the group 4/5/6/9 for primary and bicycle orders.
        activity.setButtonsLmnqEnabled(true);
        activity.setButtonStep3Enabled(true);
        activity.setButtonStep2Enabled(false);
        activity.setButtonStep1Enabled(false);
        activity.buttonStep2.setTextColor(activity.getColor(R.color.neutral));
        activity.auftrag.setStep2Time(date.getTime());
        activity.auftrag.setModified(true);
        activity.auftrag.save(activity.getApplicationContext(), false, false, null);
        activity.invalidateOptionsMenu();
        activity.buttonStep3.setTextColor(activity.getColor(R.color.discbrakes));
        activity.buttonStep4.setTextColor(activity.getColor(R.color.discbrakes));
        activity.buttonStep5.setTextColor(activity.getColor(R.color.discbrakes));
        activity.buttonStep6.setTextColor(activity.getColor(R.color.discbrakes));
        activity.buttonStep9.setTextColor(activity.getColor(R.color.discbrakes));
    }

    @Override
    public void onFailed(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        ToastHelper.show(activity.getApplicationContext(), "Status konnte nicht gesetzt werden\nBitte versuchen Sie es erneut", Toast.LENGTH_LONG);
    }
}
