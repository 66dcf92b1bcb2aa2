package app.attachment;

import android.os.Handler;
import android.widget.Toast;

import app.dao.DispoOrderStore;
import app.model.Job;
import app.mapper.ToastHelper;
import app.callback.DispositionCallback;
import logging.Logger2;

import org.json.JSONObject;

/**
 * Handles the result of ending a job sent from JobListFragment.endJob.
 */
class JobEndCallback  implements DispositionCallback {
	final JobListFragment fragment;

	JobEndCallback(JobListFragment jobListFragment) {
		fragment = jobListFragment;
	}

	@Override
	public void onFailure() {
		new Handler(fragment.getActivity().getMainLooper()).post(() -> showEndError());
	}

	private void showEndError() {
		ToastHelper.show(fragment.getActivity(), "Es ist ein Fehler aufgetreten\nBitte versuche Sie es erneut", Toast.LENGTH_LONG);
	}

	@Override
	public void onSuccess(final Job job, JSONObject root) {
		try {
			new Handler(fragment.getActivity().getMainLooper()).post(() -> finishEnd(job));
		} catch (Exception e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	/**
	 * Runs on the main thread. Status 3 marks the job closed, and refreshJob removes it unless the
	 * closed tab is showing.
	 */
	private void finishEnd(Job job) {
		job.setStatus(3);
		new DispoOrderStore(fragment.getActivity()).update(job);
		fragment.refreshJob(job.getJobId());
		fragment.getActivity().invalidateOptionsMenu();
		ToastHelper.show(fragment.getActivity(), "Auftrag wurde beendet", Toast.LENGTH_LONG);
	}
}
