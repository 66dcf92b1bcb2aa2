/*
 * Main-thread step after a successful withdrawal. It shows a toast with the id of the callback's
 * captured item, then refreshes the row by the returned job's id.
 */
package app.attachment;

import android.widget.Toast;

import app.model.Job;
import app.mapper.ToastHelper;

class WithdrawSuccessRunnable implements Runnable {
	final JobWithdrawCallback callback;
	final Job job;

	WithdrawSuccessRunnable(JobWithdrawCallback jobWithdrawCallback, Job job) {
		this.callback = jobWithdrawCallback;
		this.job = job;
	}

	@Override
	public void run() {
		ToastHelper.show(callback.fragment.context, "Auftrag " + this.callback.item.getJobId() + " wurde entzogen", Toast.LENGTH_LONG);
		callback.fragment.refreshJob(this.job.getJobId());
	}
}
