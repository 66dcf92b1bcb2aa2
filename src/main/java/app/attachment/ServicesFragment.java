/*
 * Shows the signed-in user's stored duty plan entries, oldest date first. A download through
 * DutyPlanDownloader starts when the stored sync time is at least 15 minutes old, or when the user
 * picks the refresh menu item. Stored entries appear right away in onCreateView. The receiver,
 * alive from onStart to onStop, reloads the list on a "refresh" action and shows the sent message
 * on "fail". It hides the progress bar for any action. The second menu item deletes the session's
 * stored entries and reloads.
 */
package app.attachment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ServerPrefKeys;
import app.dao.ServiceScheduleStore;
import app.items.ServiceItem;
import logging.Logger2;
import app.mapper.CostUtils;
import app.mapper.ToastHelper;
import app.model.Dienstplan;
import app.model.UserRecord;
import app.sync2.DutyPlanDownloader;
import org.joda.time.DateTime;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class ServicesFragment extends Fragment {

    View rootView;
    Context context;
    IntentFilter filter;
    /**
     * Time of the last stored sync. When none is stored it is 0, the epoch.
     */
    DateTime lastSync;
    BroadcastReceiver receiver;
    /**
     * Backing list of the adapter. It is only cleared and refilled, never replaced.
     */
    List services = new ArrayList();
    /**
     * Raw Dienstplan rows from the store. Each load replaces this list, and it is then sorted in
     * place.
     */
    List serviceData = new ArrayList();
    ArrayAdapter adapter = null;
    UserRecord dataManager;
    SharedPreferences prefs;
    ListView listView;
    TextView emptyView;
    ProgressBar progressBar;

    public ServicesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ToastHelper.cancelToasts(this.getActivity());
        // Ids 0 and 1 are the values onOptionsItemSelected tests.
        menu.add(0, 0, 0, "Aktualisieren");
        menu.add(1, 1, 0, "Daten l\u00f6schen");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(2131492980, viewGroup, false);
        this.setHasOptionsMenu(true);
        this.dataManager = UserRecord.loadCurrent(this.context);
        this.emptyView = this.rootView.findViewById(2131297344);
        this.listView = this.rootView.findViewById(2131296645);
        this.progressBar = this.rootView.findViewById(2131296752);
        this.prefs = this.context.getSharedPreferences(FeatureKeys.connection, 0);
        this.initPlaceholder();
        this.loadServices();
        // Hidden after the local load; shown again just below only when a download starts.
        this.progressBar.setVisibility(8);
        // A missing stored value gives the epoch, a time far in the past.
        this.lastSync = new DateTime(this.prefs.getLong(ServerPrefKeys.dispoLastSync, 0L));
        // Refresh the duty plan when the last sync is at least 15 minutes old
        if (CostUtils.minutesBetween(this.lastSync, new DateTime()) >= 15) {
            this.progressBar.setVisibility(0);
            (new DutyPlanDownloader()).downloadDutyPlan(this.context);
        }
        return this.rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The bar stays visible until the receiver handles a broadcast that has an action.
        if (itemId == 0) {
            this.progressBar.setVisibility(0);
            (new DutyPlanDownloader()).downloadDutyPlan(this.context);
        }

        // Separate ifs, but ids 0 and 1 differ, so at most one branch runs. The reload right after
        // the delete rebuilds the list from the store.
        if (itemId == 1) {
            (new ServiceScheduleStore(this.context)).deleteByKey(this.dataManager.getSessionKey());
            this.loadServices();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        try {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        } catch (IllegalArgumentException exc) {
            Logger2.logException("Fragment_Dienstplan", exc.toString(), exc);
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        this.filter = new IntentFilter(IntentFilterKeys.dutyPlanFragment);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg;
                String action = intent.getStringExtra("action");
                // A broadcast without an action extra is ignored.
                if (action == null) return;
                // matches tests the whole string, and these patterns have no special characters,
                // so this compares exactly with "refresh" and later "fail".
                if (action.matches("refresh")) {
                    msg = "Dienstplan wurde aktualisiert";
                    ServicesFragment.this.loadServices();
                    ToastHelper.show(ServicesFragment.this.context, msg, 1);
                } else {
                    action = intent.getStringExtra("action");
                    Objects.requireNonNull(action);
                    if (action.matches("fail")) {
                        // The toast shows whatever text the broadcast carries under "message".
                        msg = intent.getStringExtra("message");
                        ToastHelper.show(ServicesFragment.this.context, msg, 1);
                    }
                }

                // Reached for every non-null action, unknown ones included. A broadcast without an
                // action returns early and leaves the bar showing.
                ServicesFragment.this.progressBar.setVisibility(8);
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
     * Empties both lists and detaches the adapter first, because populateServices appends to
     * services. A failing store call is only logged, and the list stays detached and empty.
     */
    private void loadServices() {
        try {
            this.serviceData.clear();
            this.services.clear();
            this.listView.setAdapter(null);
            this.serviceData = (new ServiceScheduleStore(this.context)).findByKey(this.dataManager.getSessionKey());
            this.sortAndPopulate();
        } catch (ExecutionException | InterruptedException exc) {
            Logger2.logError("Fragment_Dienstplan", exc.toString());
        }

    }

    private void sortAndPopulate() {
        // Ascending, so the earliest duty date comes first.
        Collections.sort(this.serviceData, (o1, o2) -> compareByDate((Dienstplan) o1, (Dienstplan) o2));
        this.populateServices();
    }

    /**
     * Dates are taken as milliseconds since the epoch. For 1000 and 2000 the result is negative,
     * so the 1000 entry sorts first.
     */
    private static int compareByDate(Dienstplan s1, Dienstplan s2) {
        Date date1 = new Date(s1.getDate());
        Date date2 = new Date(s2.getDate());
        return date1.compareTo(date2);
    }

    private void populateServices() {

        // The cast relies on the store returning Dienstplan elements. The arguments follow the
        // ServiceItem constructor's order, with end second and start fourth.
        for (Dienstplan entry : (List<Dienstplan>) this.serviceData) {
            this.services.add(new ServiceItem(entry.getId(), entry.getEnd(), entry.getDate(), entry.getStart(), entry.getTime(), entry.getDescription(), entry.getTitle(), entry.getExtra(), entry.getLocation()));
        }

        // The adapter is attached only when rows exist, so after a delete the detached list stays
        // blank and the empty text shows.
        if (this.services.size() > 0) {
            this.emptyView.setVisibility(8);
            this.setupAdapter();
        } else {
            this.emptyView.setText("Aktuell sind keine Dienste gespeichert");
            this.emptyView.setVisibility(0);
        }

    }

    public void setupAdapter() {
        this.adapter = new ServiceAdapter(this.context);
        ListView list = this.rootView.findViewById(2131296645);
        list.setAdapter(this.adapter);
    }

    /**
     * Shares the fragment's services list, so a clear and refill there changes what this adapter
     * reports. Rows are reused through a ServiceViewHolder kept in the view tag.
     */
    private class ServiceAdapter extends ArrayAdapter {
        public ServiceAdapter(Context context) {
            super(context, 2131492981, ServicesFragment.this.services);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceViewHolder viewHolder = null;
            ServiceItem serviceItem = (ServiceItem) ServicesFragment.this.services.get(position);
            // Day, month and four-digit year separated by dots, in the default time zone. A new
            // formatter is built for each row.
            DateFormat outputDateFormat = new SimpleDateFormat("dd.MM.yyyy");
            if (convertView == null) {
                convertView = ServicesFragment.this.getLayoutInflater().inflate(2131492981, parent, false);
                viewHolder = new ServiceViewHolder();
                viewHolder.dateView = convertView.findViewById(2131297346);
                viewHolder.titleView = convertView.findViewById(2131297349);
                viewHolder.locationView = convertView.findViewById(2131297347);
                viewHolder.descriptionView = convertView.findViewById(2131297345);
                viewHolder.timeView = convertView.findViewById(2131297348);
                viewHolder.timeRangeView = convertView.findViewById(2131297350);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ServiceViewHolder) convertView.getTag();
            }

            Date resultDate = new Date(serviceItem.getDate());
            viewHolder.dateView.setText(outputDateFormat.format(resultDate));
            viewHolder.titleView.setText(serviceItem.getTitle());
            viewHolder.locationView.setText(serviceItem.getLocation());
            viewHolder.descriptionView.setText(serviceItem.getDescription());
            viewHolder.timeView.setText(serviceItem.getTime());
            // Start and end count as times only when they contain a colon. Start "08:00" with end
            // "16:00" gives "08:00 Uhr bis 16:00 Uhr"; only the start gives "Ab 08:00 Uhr"; only
            // the end gives "Bis 16:00 Uhr". With neither, the text is cleared, which also wipes
            // text left on a recycled row.
            if (serviceItem.getStart().contains(":") && serviceItem.getEnd().contains(":")) {
                viewHolder.timeRangeView.setText(serviceItem.getStart() + " Uhr bis " + serviceItem.getEnd() + " Uhr");
            } else if (serviceItem.getStart().contains(":") && !serviceItem.getEnd().contains(":")) {
                viewHolder.timeRangeView.setText("Ab " + serviceItem.getStart() + " Uhr");
            } else if (!serviceItem.getStart().contains(":") && serviceItem.getEnd().contains(":")) {
                viewHolder.timeRangeView.setText("Bis " + serviceItem.getEnd() + " Uhr");
            } else {
                viewHolder.timeRangeView.setText("");
            }

            return convertView;
        }
    }

    /**
     * Holds the six text views of one duty row and is stored as that row's tag.
     */
    static class ServiceViewHolder {
        TextView dateView;
        TextView titleView;
        TextView locationView;
        TextView descriptionView;
        TextView timeView;
        TextView timeRangeView;

        ServiceViewHolder() {
        }
    }
}
