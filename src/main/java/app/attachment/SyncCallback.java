/*
 * Handles the result of a full dispatch sync started from the list. Failure does nothing. Success
 * posts a full reloadJobs and a success toast to the main looper.
 */
package app.attachment;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.mapper.ToastHelper;

import callback.SyncCallback2;

class SyncCallback implements SyncCallback2 {
	final JobListFragment fragment;

	SyncCallback(JobListFragment jobListFragment) {
		fragment = jobListFragment;
	}

	@Override
	public void onFailure() {

	}

	@Override
	public void onSuccess() {
		new Handler(Looper.getMainLooper()).post(() -> refreshAfterSync());
	}

	private void refreshAfterSync() {
		fragment.reloadJobs();
		ToastHelper.show(fragment.context, "Erfolgreich Synchronisiert", Toast.LENGTH_LONG);
	}
}
