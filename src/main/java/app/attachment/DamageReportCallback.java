/*
 * Turns the result of a damage report into a German toast on the hosting fragment's activity,
 * posting each toast to that activity's main looper.
 */
package app.attachment;

import android.os.Handler;

import app.mapper.ToastHelper;

import app.callback.DamageReportListener;

class DamageReportCallback implements DamageReportListener {

    final VehicleSelectFragment fragment;

    DamageReportCallback(VehicleSelectFragment fragment) {
        this.fragment = fragment;
    }

    private void showFailureToast() {
        ToastHelper.show(fragment.getActivity(), "Fehler beim melden des Schadens", 1);
    }

    private void showSuccessToast() {
        ToastHelper.show(fragment.getActivity(), "Schaden wurde gemeldet", 1);
    }

    /**
     * Both callbacks wrap the toast in a Handler post, so it runs on the UI thread whichever
     * thread reports the result.
     */
    @Override
    public void onFailure() {
        (new Handler(fragment.getActivity().getMainLooper())).post(() -> showFailureToast());

    }

    @Override
    public void onSuccess() {
        (new Handler(fragment.getActivity().getMainLooper())).post(() -> showSuccessToast());

    }
}
