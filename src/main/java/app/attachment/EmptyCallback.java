/*
 * Callback for a background job update that ignores both the failure and the success outcome.
 */
package app.attachment;

import callback.JobCallback;

class EmptyCallback implements JobCallback {
	final JobListFragment fragment;

	EmptyCallback(JobListFragment jobListFragment) {
		fragment = jobListFragment;
	}

	@Override
	public void onFailure() {

	}

	@Override
	public void onSuccess() {

	}
}
