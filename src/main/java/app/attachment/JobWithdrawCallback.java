/*
 * Handles the result of withdrawing a job. Failure posts a toast naming the item captured at
 * construction. Success sets status 1, stores the job, calls AuftragHelper.removeJob when the
 * job's driver is the signed-in employee, and posts WithdrawSuccessRunnable to show a toast and
 * refresh the row on the main thread.
 */
package app.attachment;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import model.JobItem;

import app.dao.DispoOrderStore;
import app.model.Job;
import app.mapper.AuftragHelper;
import app.mapper.ToastHelper;
import app.callback.DispositionCallback;

import org.json.JSONObject;

class JobWithdrawCallback implements DispositionCallback {
	final JobListFragment fragment;
	final JobItem item;

	JobWithdrawCallback(JobListFragment jobListFragment, JobItem jobItem) {
		fragment = jobListFragment;
		item = jobItem;
	}

	@Override
	public void onFailure() {
		new Handler(Looper.getMainLooper()).post(() -> showWithdrawError(item));
	}

	private void showWithdrawError(JobItem jobItem) {
		ToastHelper.show(fragment.context, "ACHTUNG! Auftrag " + jobItem.getJobId() + " konnte nicht entzogen werden", Toast.LENGTH_LONG);
	}

	@Override
	public void onSuccess(Job job, JSONObject rootResult) {
		job.setStatus(1);
		// This store write runs on the thread calling onSuccess, before anything is posted.
		new DispoOrderStore(fragment.context).update(job);
		if (job.getDriverId().matches(fragment.session.getEmployeeId())) {
			AuftragHelper.removeJob(fragment.context, job.getJobId());
		}
		new Handler(Looper.getMainLooper()).post(new WithdrawSuccessRunnable(this, job));
	}
}
