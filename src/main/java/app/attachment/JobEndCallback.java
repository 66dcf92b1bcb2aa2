/*
 * Handles the result of ending a job. Failure posts an error toast to the main looper. Success
 * posts finishEnd, which sets the job to status 3, saves it, and refreshes that job's row if the
 * fragment still has an activity. Posting to the main looper makes the toast and the list updates
 * run on the main thread.
 */
package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dao.DispoOrderStore;
import app.model.Job;
import app.mapper.ToastHelper;
import app.callback.DispositionCallback;
import logging.Logger2;

import org.json.JSONObject;

class JobEndCallback  implements DispositionCallback {
	final JobListFragment fragment;
	private final Context appContext;

	JobEndCallback(JobListFragment jobListFragment) {
		fragment = jobListFragment;
		// The application context is read once here, so the fragment must have an activity when
		// this callback is built. The store update and failure toast then do not need that
		// activity later.
		appContext = jobListFragment.getActivity().getApplicationContext();
	}

	@Override
	public void onFailure() {
		new Handler(Looper.getMainLooper()).post(() -> showEndError());
	}

	private void showEndError() {
		ToastHelper.show(appContext, "Es ist ein Fehler aufgetreten\nBitte versuche Sie es erneut", Toast.LENGTH_LONG);
	}

	@Override
	public void onSuccess(final Job job, JSONObject root) {
		try {
			// The try covers only the posting. An exception thrown inside finishEnd happens later
			// on the main thread and is not caught here.
			new Handler(Looper.getMainLooper()).post(() -> finishEnd(job));
		} catch (Exception e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	private void finishEnd(Job job) {
		job.setStatus(3);
		new DispoOrderStore(appContext).update(job);
		Activity activity = fragment.getActivity();
		// A detached fragment has no list to refresh, but the store update above has already
		// happened.
		if (activity == null) {
			return;
		}
		fragment.refreshJob(job.getJobId());
		activity.invalidateOptionsMenu();
		ToastHelper.show(activity, "Auftrag wurde beendet", Toast.LENGTH_LONG);
	}
}
