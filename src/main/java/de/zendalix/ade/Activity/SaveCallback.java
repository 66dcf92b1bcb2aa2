/*
 * Handles the result of the change request from saveOrder. Failure posts an error toast on the
 * main looper. Success updates the job in DispoOrderStore, sets it as both the current job and the
 * comparison snapshot, and posts a menu rebuild and a toast.
 */
package de.zendalix.ade.Activity;

import android.os.Handler;

import app.dao.DispoOrderStore;
import app.model.Job;

import org.json.JSONObject;

import app.mapper.ToastHelper;

import app.callback.DispositionCallback;

class SaveCallback implements DispositionCallback {

	final Activity_Disposition_Bearbeiten activity;

	SaveCallback(Activity_Disposition_Bearbeiten activity){

		this.activity = activity;
	}

	private void showError(){

		ToastHelper.show(activity.getApplicationContext(), "Es ist ein Fehler aufgetreten\nBitte versuche Sie es erneut", 1);
	}

	private void showSuccess(){

		activity.invalidateOptionsMenu();
		ToastHelper.show(activity.getApplicationContext(), "Auftrag wurde gespeichert", 1);
	}

	@Override
	public void onFailure() {

		new Handler(activity.getMainLooper()).post(this::showError);
	}

	@Override
	public void onSuccess(Job job, JSONObject json) {

		new DispoOrderStore(activity.getApplicationContext()).update(job);

		try {

			activity.job = job;
			// A fresh clone here means a back press right after saving finds no unsaved changes.
			activity.originalJob = (Job) job.clone();

			new Handler(activity.getMainLooper()).post(this::showSuccess);

		} catch (CloneNotSupportedException e) {

			e.printStackTrace();
		}
	}
}
