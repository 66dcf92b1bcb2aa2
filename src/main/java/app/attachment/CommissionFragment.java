/*
 * Lists commission records in three tabs, shows the payable total as the action bar subtitle, and
 * offers menu actions to refresh, flip the date order and clear local data. reloadCommissions
 * loads from ProvisionRepository and totals the upcoming records. It then swaps items for the
 * selected tab's list and sorts it, and updateEmptyState either binds a fresh CommissionAdapter or
 * shows the empty text. Tab selection, menu actions and a "refresh" broadcast all run that same
 * reload. Downloads started here report back through the receiver registered in onStart and
 * unregistered in onStop, and that receiver hides the progress bar again.
 */
package app.attachment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.ServerPrefKeys;

import org.joda.time.DateTime;

import logging.Logger2;

import app.dao.ProvisionRepository;
import app.mapper.CostUtils;
import app.mapper.MoneyFormat;
import app.mapper.ToastHelper;
import app.model.InvoiceRecord;
import app.model.UserRecord;
import app.sync2.CommissionDownloader;
import de.zendalix.ade.R;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

//Provisionsansicht
public class CommissionFragment extends Fragment {

    /**
     * 0 sorts oldest first and any other value sorts newest first. Menu item 1 toggles it, and the
     * menu label is chosen from it.
     */
    private int sortOrder = 0;
    UserRecord database;
    TextView emptyText;
    BroadcastReceiver refreshReceiver;
    View rootView;
    ListView listView;
    ProgressBar progressBar;
    Context context;
    SharedPreferences preferences;
    /**
     * Time of the last provision sync read from preferences, or epoch 0 when none was stored. It
     * decides in onCreateView whether a download is started.
     */
    DateTime lastUpdate;
    /**
     * Formats row amounts with exactly two fraction digits in the default locale, so 1234.5
     * becomes "1,234.50" in an English locale. It is created after the first reload in
     * onCreateView, and rows read it when they are rendered.
     */
    NumberFormat numberFormat;
    TabLayout tabLayout;
    IntentFilter intentFilter;
    /**
     * Raw list of InvoiceRecord that is replaced on every reload. An adapter is built over the
     * list it sees when created, so each replacement needs a new adapter from showAdapter.
     */
    List items;

    /**
     * Called only at the end of sortCommissions. A non-empty list gets a new adapter, while an
     * empty one relies on reloadCommissions having already set the adapter to null so no stale
     * rows remain.
     */
    private void updateEmptyState() {
        if (items.size() > 0) {
            emptyText.setVisibility(View.GONE);
            showAdapter();
        } else {
            emptyText.setText("Aktuell sind keine Provisionen vorhanden");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void reloadCommissions() {
        try {
            // Detaches the old adapter before items is swapped, so the list never draws from a
            // list that is being replaced.
            listView.setAdapter(null);
            items = (new ProvisionRepository(context)).loadUpcoming();

            // Only upcoming records that are payable and not yet paid are summed. For example,
            // 10.00 payable and unpaid, 5.00 already paid and 7.50 not payable give 10.00.
            double pendingAmount = 0;

            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                InvoiceRecord item = (InvoiceRecord) iterator.next();
                if (item.isPayable() && !item.isPaid()) {
                    pendingAmount = pendingAmount + item.getAmount();
                }
            }

            // The subtitle always reflects the upcoming records, whichever tab is selected.
            setActionBarTitle("Auszahlbarer Betrag: " + MoneyFormat.format(pendingAmount) + " €");
            // Tab 0 shows expired, 1 done and 2 pending records. Any other position keeps the
            // upcoming list loaded above.
            if (tabLayout.getSelectedTabPosition() == 0) {

                items = (new ProvisionRepository(context)).loadExpired();
            } else if (tabLayout.getSelectedTabPosition() == 1) {

                items = (new ProvisionRepository(context)).loadDone();
            } else if (tabLayout.getSelectedTabPosition() == 2) {

                items = (new ProvisionRepository(context)).loadPending();
            }
            // Sorting also refreshes the view, because sortCommissions ends with updateEmptyState.
            sortCommissions();
        } catch (ExecutionException | InterruptedException e) {
            // A failed load only writes a log entry. The adapter stays null, and the empty text
            // keeps whatever state it had before.
            Logger2.log("Fragment_Provisionen", e.toString());
        }
    }


    /**
     * Sets the subtitle, not the title. It does nothing while the fragment is detached or when the
     * host has no support action bar.
     */
    private void setActionBarTitle(String title) {
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(title);
            }
        }
    }

    private void initViews() {
    }

    /**
     * Only a change of tab reloads; reselecting the current tab leaves the list as it is.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reloadCommissions();
            }
        });
    }

    private void initDefaults() {
    }

    @Override
    public void onAttach(Context context) {
        // onCreateView, the menu actions and the broadcast receiver all use this stored context.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Orders by getDateMillis in the direction given by sortOrder. Collections.sort is stable, so
     * records with equal dates keep the repository's order.
     */
    private void sortCommissions() {
        if (sortOrder == 0) {
            Collections.sort(items, new Comparator() {
                public int compareDateAsc(InvoiceRecord a, InvoiceRecord b) {
                    Date dateA = new Date(a.getDateMillis());
                    Date dateB = new Date(b.getDateMillis());
                    return dateA.compareTo(dateB);
                }

                @Override
                public int compare(Object a, Object b) {
                    InvoiceRecord invoiceRecordA = (InvoiceRecord) a;
                    InvoiceRecord invoiceRecordB = (InvoiceRecord) b;
                    return compareDateAsc(invoiceRecordA, invoiceRecordB);
                }
            });
        } else {
            Collections.sort(items, new Comparator() {
                public int compareDateDesc(InvoiceRecord a, InvoiceRecord b) {
                    Date dateA = new Date(a.getDateMillis());
                    Date dateB = new Date(b.getDateMillis());
                    // The arguments are swapped here to get newest-first order.
                    return dateB.compareTo(dateA);
                }

                @Override
                public int compare(Object a, Object b) {
                    InvoiceRecord invoiceRecordA = (InvoiceRecord) a;
                    InvoiceRecord invoiceRecordB = (InvoiceRecord) b;
                    return compareDateDesc(invoiceRecordA, invoiceRecordB);
                }
            });
        }
        updateEmptyState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item ids 0, 1 and 2 are the values matched in onOptionsItemSelected.
        menu.add(0, 0, 0, "Aktualisieren");
        // The label names the result of toggling: while the order is oldest first, the entry
        // offers to move the newest to the top.
        if (sortOrder == 0) {
            menu.add(1, 1, 0, "Aktuellste nach oben");
        } else {
            menu.add(1, 1, 0, "Aktuellste nach unten");
        }
        menu.add(2, 2, 0, "Daten löschen");

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_commission, container, false);
        setHasOptionsMenu(true);
        // Loads the current user record from the context.
        database = UserRecord.loadCurrent(context);

        emptyText = rootView.findViewById(R.id.commissionFragment_emptyText);
        listView = rootView.findViewById(R.id.scrollView);
        progressBar = rootView.findViewById(R.id.commissionFragment_progressBarLoad);
        preferences = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
        tabLayout = rootView.findViewById(R.id.commissionFragment_tabLayout);

        initViews();
        // This first load runs directly; the tab listener is only attached further down.
        reloadCommissions();
        // The local load is synchronous, so the bar can be hidden right after it.
        progressBar.setVisibility(View.GONE);

        // A missing key yields 0 milliseconds, that is the epoch.
        lastUpdate = new DateTime(preferences.getLong(ServerPrefKeys.provisionLastSync, 0));

        numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);

        setupTabListener();
        initDefaults();

        // Download again once the last sync is at least 15 minutes old
        if (CostUtils.minutesBetween(lastUpdate, new DateTime()) >= 15) {
            // The bar stays visible until the receiver gets a broadcast carrying an "action"
            // extra.
            progressBar.setVisibility(View.VISIBLE);
            new CommissionDownloader().downloadCommissions(context);
        }

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 0) {
            progressBar.setVisibility(View.VISIBLE);
            // The download result arrives later as a broadcast and is handled in onStart's
            // receiver.
            new CommissionDownloader().downloadCommissions(context);
        } else if (id == 1) {
            if (sortOrder == 0) {
                sortOrder = 1;
            } else {
                sortOrder = 0;
            }
            reloadCommissions();
            getActivity().invalidateOptionsMenu();

        } else if (id == 2) {
            // Clears the repository, then reloads so the list shows the cleared data.
            new ProvisionRepository(context).clearAll();
            reloadCommissions();
        }

        // Returns the superclass result, so this method does not itself report the item as
        // handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        try {

            // The reference is cleared, so a second stop does not unregister again. Unregistering
            // a receiver that is not registered throws IllegalArgumentException, which is only
            // logged.
            if (this.refreshReceiver != null) {
                this.context.unregisterReceiver(this.refreshReceiver);
                this.refreshReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            Logger2.logException("Fragment_Provisionen", e.toString(), e);
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        // A new receiver is created on every start and paired with the unregister in onStop.
        this.intentFilter = new IntentFilter(IntentFilterKeys.provisionFragment);
        this.refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without an "action" extra is ignored. matches treats "refresh" and
                // "fail" as whole-string patterns.
                String action = intent.getStringExtra("action");
                if (action == null) return;
                if (action.matches("refresh")) {
                    reloadCommissions();
                    ToastHelper.show(CommissionFragment.this.context, "Provisionen wurden aktualisiert", 1);
                } else {
                    action = intent.getStringExtra("action");
                    Objects.requireNonNull(action);
                    if (action.matches("fail")) {
                        // The toast shows the broadcast's "message" extra.
                        ToastHelper.show(CommissionFragment.this.context, intent.getStringExtra("message"), 1);
                    }
                }

                // Every broadcast that carries an "action" extra hides the bar, including actions
                // other than refresh and fail.
                CommissionFragment.this.progressBar.setVisibility(View.GONE);
            }
        };
        // On API 33 and above the receiver is registered as not exported, so other apps'
        // broadcasts are not delivered to it.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(this.refreshReceiver, this.intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.refreshReceiver, this.intentFilter);
        }

        super.onStart();
    }

    public void showAdapter() {
        CommissionAdapter adapter = new CommissionAdapter(context);
        // Looks up the list again by the same id that was bound to the listView field.
        ListView listView = rootView.findViewById(R.id.scrollView);
        listView.setAdapter(adapter);
    }

    /**
     * Backed by the items list the fragment holds at construction time.
     */
    public class CommissionAdapter extends ArrayAdapter {

        public CommissionAdapter(Context context) {
            super(context, R.layout.fragment_list_item_commission, CommissionFragment.this.items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;
            // Reads the fragment's items, which is the list passed to the constructor as long as
            // no reload has replaced it.
            final InvoiceRecord item = (InvoiceRecord) items.get(position);
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

            // Recycled rows reuse the ViewHolder kept in their tag, so findViewById runs only when
            // a row is first inflated.
            if (rowView == null) {
                rowView = getLayoutInflater().inflate(R.layout.fragment_list_item_commission, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.title = rowView.findViewById(R.id.commissionItem_title);
                viewHolder.reference = rowView.findViewById(R.id.commissionItem_reference);
                viewHolder.name = rowView.findViewById(R.id.commissionItem_name);
                viewHolder.amount = rowView.findViewById(R.id.commissionItem_amount);
                viewHolder.status = rowView.findViewById(R.id.commissionItem_status);
                viewHolder.note = rowView.findViewById(R.id.commissionItem_note);
                viewHolder.date = rowView.findViewById(R.id.commissionItem_date);
                viewHolder.payoutState = rowView.findViewById(R.id.commissionItem_payoutState);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            viewHolder.reference.setText(item.getReference());
            viewHolder.name.setText(item.getEmployeeName());
            viewHolder.title.setText(item.getTitle());
            viewHolder.amount.setText(numberFormat.format(item.getAmount()) + " €");

            // Status 0 is shown as open in gray, 1 as approved in green and 2 as rejected in red.
            if (item.getStatus() == 0) {
                viewHolder.status.setTextColor(context.getColor(R.color.white));
                viewHolder.status.setBackgroundColor(context.getColor(R.color.LightGray));
                viewHolder.status.setText("Offen");
            } else if (item.getStatus() == 1) {
                viewHolder.status.setTextColor(context.getColor(R.color.white));
                viewHolder.status.setBackgroundColor(context.getColor(R.color.green));
                viewHolder.status.setText("Genehmigt");
            } else if (item.getStatus() == 2) {
                viewHolder.status.setTextColor(context.getColor(R.color.white));
                viewHolder.status.setBackgroundColor(context.getColor(R.color.red));
                viewHolder.status.setText("Abgelehnt");
            }

            // Both branches set visibility and text because a recycled row may still carry the
            // previous record's note.
            if (item.getNote().isEmpty()) {
                viewHolder.note.setVisibility(View.GONE);
                viewHolder.note.setText("");
            } else {
                viewHolder.note.setVisibility(View.VISIBLE);
                viewHolder.note.setText(item.getNote());
            }

            viewHolder.date.setText(sdf.format(new Date(item.getDateMillis())));

            // Approved but not yet payable shows as pending. Payable with a paid date of 0 shows
            // as released. Payable with a paid date shows how it was paid: type 1 is cash with the
            // date, type 2 without a payroll date means the next wage run, and type 2 with one
            // names its month.
            if (!item.isPayable() && item.getStatus() == 1) {
                viewHolder.payoutState.setVisibility(View.VISIBLE);
                viewHolder.payoutState.setText("Auszahlbarkeit ausstehend");
                viewHolder.payoutState.setTextColor(context.getColor(R.color.white));
                viewHolder.payoutState.setBackgroundColor(context.getColor(R.color.LightGray));

            } else if (item.isPayable() && item.getPaidDateMillis() == 0) {
                viewHolder.payoutState.setVisibility(View.VISIBLE);
                viewHolder.payoutState.setText("Auszahlung zugelassen");
                viewHolder.payoutState.setTextColor(context.getColor(R.color.white));
                viewHolder.payoutState.setBackgroundColor(context.getColor(R.color.green));

            } else if (item.isPayable() && item.getPaidDateMillis() > 0) {
                viewHolder.payoutState.setVisibility(View.VISIBLE);
                if (item.getPaymentType() == 1) {
                    viewHolder.payoutState.setText("Betrag wurde am " +
                            sdf.format(new Date(item.getPaidDateMillis())) + " via Barzahlung ausgezahlt");
                } else if (item.getPaymentType() == 2 && item.getPayrollDateMillis() == 0) {
                    SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL", Locale.getDefault());
                    viewHolder.payoutState.setText("Betrag wid mit dem nächsten Lohn ausbezahlt");
                } else if (item.getPaymentType() == 2 && item.getPayrollDateMillis() != 0) {
                    // "LLLL" is the standalone full month name in the default locale, so a payroll
                    // date in March under a German locale gives "März".
                    SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL", Locale.getDefault());
                    viewHolder.payoutState.setText("Betrag wid mit Lohn " +
                            monthFormat.format(new Date(item.getPayrollDateMillis())) + " ausbezahlt");
                }

            } else {
                // Hidden and cleared so a recycled row shows no earlier payout state.
                viewHolder.payoutState.setVisibility(View.GONE);
                viewHolder.payoutState.setText("");
            }

            return rowView;
        }
    }

    /**
     * Holds a row's text views and is stored as the row's tag for reuse.
     */
    static class ViewHolder {
        TextView date;
        TextView reference;
        TextView name;
        TextView title;
        TextView amount;
        TextView status;
        TextView note;
        TextView payoutState;
    }

}
