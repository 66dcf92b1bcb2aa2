/*
 * Handles the result of the create request from confirmCreate. Failure posts an error toast.
 * Success swaps in the returned job, inserts it into DispoOrderStore, posts a success toast, sets
 * RESULT_OK and finishes the activity. Toasts go through a main-looper Handler.
 */
package de.zendalix.ade.Activity;

import android.app.Activity;
import android.os.Handler;

import app.dao.DispoOrderStore;
import app.model.Job;

import org.json.JSONObject;

import app.mapper.ToastHelper;

import app.callback.DispositionCreateCallback;

class CreateCallback implements DispositionCreateCallback {

	final Activity_Disposition_Bearbeiten activity;

	CreateCallback(Activity_Disposition_Bearbeiten activity){

		this.activity = activity;
	}

	private void showCreateError(){

		ToastHelper.show(
				activity.getApplicationContext(),
				"Der Auftrag konnte nicht erstellt werden\n Bitte versuchen Sie es erneut",
				1
		);
	}

	private void showCreateSuccess(){

		ToastHelper.show(
				activity.getApplicationContext(),
				"Auftrag " + activity.job.getAuftragNr() + " wurde erfolgreich angelegt",
				1
		);
	}

	@Override
	public void onFailure() {

		new Handler(activity.getMainLooper()).post(this::showCreateError);
	}

	@Override
	public void onSuccess(Job job, JSONObject json) {

		// Assigned before the toast is posted, because showCreateSuccess reads the order number
		// from activity.job.
		activity.job = job;

		new DispoOrderStore(activity.getApplicationContext()).insert(activity.job);

		new Handler(activity.getMainLooper()).post(this::showCreateSuccess);

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
