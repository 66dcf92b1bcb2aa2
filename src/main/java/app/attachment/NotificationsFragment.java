/*
 * Lists the current user's notifications from NotificationStore, newest first, with unread ones in
 * bold, and refreshes the app's notification badge when their read state changes. A load runs in
 * onCreateView and again whenever a broadcast carries a "benachrichtigung" extra, handled by a
 * receiver that lives from onStart to onStop. Tapping a row marks it read, saves it and opens the
 * detail screen with the notification attached. The menu entry asks first, then marks and saves
 * every notification as read. Each load replaces the notifications list and attaches a new adapter
 * built over it, even when the list is empty.
 */
package app.attachment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.dao.NotificationStore;
import logging.Logger2;
import app.mapper.CostUtils;
import app.model.Benachrichtigung;
import app.model.UserRecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import de.zendalix.ade.Activity.Activity_Benachrichtigung_Ansehen;
import de.zendalix.ade.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NotificationsFragment extends Fragment {

    View rootView;
    BroadcastReceiver receiver;
    ArrayAdapter adapter;
    Context context;
    IntentFilter filter;
    /**
     * Starts null and is replaced by each successful load. The adapter is built over the list
     * object current at that time, so each new list gets a new adapter.
     */
    List notifications;
    UserRecord dataManager;
    SharedPreferences prefs;
    ListView listView;
    TextView emptyView;

    public NotificationsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 0 is the value onOptionsItemSelected tests for.
        menu.add(0, 0, 0, "Als gelesen markieren");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(2131492978, viewGroup, false);
        // Without this call onCreateOptionsMenu is not called for this fragment.
        this.setHasOptionsMenu(true);
        this.dataManager = UserRecord.loadCurrent(this.context);
        this.emptyView = this.rootView.findViewById(2131297343);
        this.listView = this.rootView.findViewById(2131296644);
        this.prefs = this.context.getSharedPreferences(FeatureKeys.connection, 0);
        this.initPlaceholder();
        this.loadNotifications();
        MainActivity.updateNotificationBadge(this.getActivity());
        return this.rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only id 0 is handled here. super is still called for every item, and its result is
        // returned.
        if (item.getItemId() == 0) {
            showMarkAllDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        try {
            if (this.receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Clearing the field makes a second onStop skip the call.
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        } catch (IllegalArgumentException exc) {
            Logger2.logException("Fragment_Benachrichtigungen", exc.toString(), exc);
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        // A new filter and receiver are built on every start and dropped in onStop, so at most one
        // is registered at a time.
        this.filter = new IntentFilter(IntentFilterKeys.notificationFragment);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("benachrichtigung")) {
                    // The broadcast copy has no row id (the store gives it on insert), so marking
                    // it read would change no row: the list is reloaded from the store, whose
                    // queued insert runs first.
                    NotificationsFragment.this.loadNotifications();
                    // Refreshed after each reload so it follows the stored read state.
                    MainActivity.updateNotificationBadge(NotificationsFragment.this.getActivity());
                }

            }
        };
        // Flag is Context.RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The RECEIVER_NOT_EXPORTED constant exists from API 33 (TIRAMISU); older releases use
            // the overload without flags.
            this.context.registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, this.filter);
        }

        super.onStart();
    }

    private void initPlaceholder() {
    }

    /**
     * Detaches the old adapter, reads the session's notifications and shows them. On failure the
     * error is logged and the previous list is kept, or an empty list is used if no load has
     * succeeded yet. This way sortAndRefresh always gets a non-null list and the empty text can
     * appear.
     */
    private void loadNotifications() {
        try {
            this.listView.setAdapter(null);
            this.notifications = new NotificationStore(this.context).findByKey(this.dataManager.getSessionKey());
            this.sortAndRefresh();
        } catch (ExecutionException | InterruptedException e) {
            Logger2.logError("Fragment_Benachrichtigungen", e.toString());
            if (this.notifications == null) {
                this.notifications = new ArrayList();
            }
            this.sortAndRefresh();
        }

    }
    /**
     * position indexes notifications directly, matching the adapter, which is built over the same
     * list. The item is marked and saved before notifyDataSetChanged, so the redraw shows it in
     * normal weight. The badge is updated before the detail screen opens.
     */
    private void onNotificationClick(AdapterView parent, View view, int position, long id) {
        ((Benachrichtigung) this.notifications.get(position)).setRead(true);
        ((Benachrichtigung) this.notifications.get(position)).persist(this.getActivity());
        adapter.notifyDataSetChanged();
        MainActivity.updateNotificationBadge(this.getActivity());
        Intent intent = new Intent(this.getActivity(), Activity_Benachrichtigung_Ansehen.class);
        // The cast needs Benachrichtigung to implement Serializable, or it throws
        // ClassCastException.
        intent.putExtra("benachrichtigung", (Serializable) this.notifications.get(position));
        startActivity(intent);
    }
    private void showMarkAllDialog() {
        // Ja and Abbrechen go into the positive (-1) and negative (-2) button slots.
        AlertDialog alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(this.getActivity(), 2131951628))).create();
        alertDialog.setTitle("Als gelesen markieren?");
        alertDialog.setMessage("M\u00f6chten Sie alle Benachrichtigungen als gelesen markieren?");
        alertDialog.setButton(-1, "Ja", (dialog, which) -> {
            markAllAsRead(dialog, which);
        });
        alertDialog.setButton(-2, "Abbrechen", (dialog, which) -> {
            dismissDialog(dialog, which);
        });
        alertDialog.show();
    }
    /**
     * The count is read once before the loop, and each notification is marked and saved in turn.
     * The list is then redrawn once and the badge updated. With an empty list the loop body never
     * runs. adapter is non-null here because every load path ends in setupAdapter.
     */
    private void markAllAsRead(DialogInterface dialog, int which) {
        int index = 0;

        for (int count = this.notifications.size(); index < count; ++index) {
            ((Benachrichtigung) this.notifications.get(index)).setRead(true);
            ((Benachrichtigung) this.notifications.get(index)).persist(this.getActivity());
        }

        adapter.notifyDataSetChanged();
        MainActivity.updateNotificationBadge(this.getActivity());
    }

    /**
     * Closes the dialog explicitly, although an AlertDialog also closes after a button click.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
         dialog.dismiss();
    }

    private void sortAndRefresh() {
        // Sorts in place, so the list the new adapter reads is already in order.
        Collections.sort(this.notifications, (first, second) -> compareByDateDesc((Benachrichtigung) first, (Benachrichtigung) second));
        this.updateEmptyState();
    }

    /**
     * The timestamps are read in swapped order, which sorts newest first. For timestamps 100 and
     * 200, notifDate1 holds 200 and notifDate2 holds 100. compareTo is positive, so the 100 entry
     * goes after the 200 entry.
     */
    private static int compareByDateDesc(Benachrichtigung notification1, Benachrichtigung notification2) {
        Date notifDate1 = new Date(notification2.getTimestamp());
        Date notifDate2 = new Date(notification1.getTimestamp());
        return notifDate1.compareTo(notifDate2);
    }

    /**
     * The adapter and click listener are attached even for an empty list, so both are always set
     * after a load. Only the empty text depends on the size.
     */
    private void updateEmptyState() {
        this.setupAdapter();
        if (!this.notifications.isEmpty()) {
            this.emptyView.setVisibility(8);
        } else {
            this.emptyView.setText("Keine Benachrichtigungen vorhanden");
            this.emptyView.setVisibility(0);
        }

    }

    public void setupAdapter() {
        this.adapter = new NotificationAdapter(this.context);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener((parent, view, position, id) -> {
            onNotificationClick(parent, view, position, id);
        });
    }

    /**
     * Reads rows from the notifications list current when it was built. A later load replaces that
     * list and installs a new adapter.
     */
    public class NotificationAdapter extends ArrayAdapter {
        public NotificationAdapter(Context context) {
            super(context, 2131492979, NotificationsFragment.this.notifications);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NotificationViewHolder viewHolder = null;
            Benachrichtigung notification = (Benachrichtigung) NotificationsFragment.this.notifications.get(position);
            // A row is inflated only when no view is offered for reuse; otherwise the holder in
            // its tag gives the five text views.
            if (convertView == null) {
                convertView = NotificationsFragment.this.getLayoutInflater().inflate(2131492979, parent, false);
                viewHolder = new NotificationViewHolder();
                viewHolder.dateView = convertView.findViewById(2131297338);
                viewHolder.titleView = convertView.findViewById(2131297339);
                viewHolder.messageView = convertView.findViewById(2131297341);
                viewHolder.detailView = convertView.findViewById(2131297340);
                viewHolder.statusView = convertView.findViewById(2131297342);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NotificationViewHolder) convertView.getTag();
            }

            viewHolder.titleView.setText(notification.getTitle());
            viewHolder.dateView.setText(CostUtils.formatTimeAgo(new Date(notification.getTimestamp())));
            viewHolder.messageView.setText(notification.getMessage());
            viewHolder.detailView.setText(notification.getDetail());
            viewHolder.statusView.setText(notification.getStatus());
            // Unread notifications are shown in bold
            int textStyle = 0;
            // Typeface styles are 0 normal, 1 bold, 2 italic and 3 bold italic. The status is
            // italic when read and bold italic when unread.
            int statusStyle = 2;
            if (!notification.isRead()) {
                textStyle = 1;
                statusStyle = 3;
            }

            // Every call sets all four styles, so a recycled row last drawn for an unread item is
            // reset. The title's style is left to the layout.
            viewHolder.dateView.setTypeface(null, textStyle);
            viewHolder.messageView.setTypeface(null, textStyle);
            viewHolder.detailView.setTypeface(null, textStyle);
            viewHolder.statusView.setTypeface(null, statusStyle);
            return convertView;
        }
    }

    /**
     * Holds the five text views of one notification row and is stored as that row's tag.
     */
    static class NotificationViewHolder {
        TextView dateView;
        TextView titleView;
        TextView messageView;
        TextView detailView;
        TextView statusView;

        NotificationViewHolder() {
        }
    }
}
