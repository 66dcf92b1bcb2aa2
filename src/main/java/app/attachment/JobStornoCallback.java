/*
 * Handles the result of cancelling a job. Failure posts an error toast to the main looper. On
 * success, when the job's driver is the signed-in employee, AuftragHelper.removeJob runs on the
 * calling thread. The main looper then sets status 3, saves the job, and, if the fragment still
 * has an activity, refreshes its row, rebuilds the options menu and confirms with a toast.
 */
package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dao.DispoOrderStore;
import app.model.Job;
import app.mapper.AuftragHelper;
import app.mapper.ToastHelper;
import app.callback.DispositionCallback;
import logging.Logger2;

import org.json.JSONObject;

class JobStornoCallback implements DispositionCallback {
	final JobListFragment fragment;
	private final Context appContext;

	JobStornoCallback(JobListFragment jobListFragment) {
		fragment = jobListFragment;
		// Read once here, so the fragment must have an activity when this callback is built.
		appContext = jobListFragment.getActivity().getApplicationContext();
	}

	@Override
	public void onFailure() {
		new Handler(Looper.getMainLooper()).post(() -> showStornoError());
	}

	private void showStornoError() {
		ToastHelper.show(appContext, "Es ist ein Fehler aufgetreten\nBitte versuche Sie es erneut", Toast.LENGTH_LONG);
	}

	@Override
	public void onSuccess(final Job job, JSONObject root) {
		if (job.getDriverId().matches(fragment.session.getEmployeeId())) {
			AuftragHelper.removeJob(appContext, job.getJobId());
		}
		try {
			new Handler(Looper.getMainLooper()).post(() -> finishStorno(job));
		} catch (Exception e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	private void finishStorno(Job job) {
		job.setStatus(3);
		new DispoOrderStore(appContext).update(job);
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		fragment.refreshJob(job.getJobId());
		activity.invalidateOptionsMenu();
		ToastHelper.show(activity, "Auftrag wurde storniert", Toast.LENGTH_LONG);
	}
}
