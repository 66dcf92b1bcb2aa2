/*
 * Receives the outcome of an asynchronous order creation and moves back to the UI thread. Success
 * reloads the owning OrderListFragment's list, and failure shows the message as a long toast.
 */
package app.attachment;

import android.widget.Toast;

import app.mapper.ToastHelper;
import app.model.Auftrag;

import app.callback.OrderCallback;

class OrderListCallback implements OrderCallback {

    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Auftrag auftrag) {
        // getActivity() is used directly, so the fragment must still be attached when the callback
        // fires.
        fragment.getActivity().runOnUiThread(this::reloadList);
    }

    @Override
    public void onFailure(String message) {
        fragment.getActivity().runOnUiThread(() -> showError(message));
    }

    private void reloadList() {
        fragment.loadOrders();
    }

    private void showError(String message) {
        ToastHelper.show(fragment.getActivity(), message, Toast.LENGTH_LONG);
    }
}
