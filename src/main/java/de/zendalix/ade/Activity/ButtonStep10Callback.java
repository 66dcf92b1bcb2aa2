/*
 * Success and failure handler for step 10's save. On upload it locks steps 10 and 11, greys step
 * 10, and stores the press time in the bicycle field or the normal step 10 field depending on
 * statusType. On failure it only re-enables the button and shows a retry toast.
 */
package de.zendalix.ade.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.constants.AssignmentTypes;
import app.mapper.ToastHelper;
import app.model.Auftrag;

import callback.AuftragCallback;

import de.zendalix.ade.R;

class ButtonStep10Callback implements AuftragCallback {
    final Activity_Auftrag_Statusmeldungen activity;
    final View view;
    final Date date;

    ButtonStep10Callback(Activity_Auftrag_Statusmeldungen activity, View view, Date date) {
        this.activity = activity;
        this.view = view;
        this.date = date;
    }

    @Override
    public void onUploaded(Auftrag auftrag, boolean wasUpdate) {
        view.setEnabled(true);
        // Re-enabling the view first and then locking the pair leaves step 10 disabled. Step 11 is
        // locked as well, because only one of the two may be recorded.
        activity.setButtonsRsEnabled(false);
        activity.buttonStep10.setTextColor(activity.getColor(R.color.neutral));
        if (activity.statusType.matches(AssignmentTypes.bicycle))
            activity.auftrag.setStep10BicycleTime(date.getTime());
        else
            activity.auftrag.setStep10Time(date.getTime());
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
