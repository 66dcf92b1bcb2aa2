/*
 * Shows dispatch jobs from DispoOrderStore in three tabs, searches them, and starts dispatch
 * actions on them. statusTab 1, 2 or 3 picks the store query that fills jobs. sortJobs orders that
 * list, and rebuildList turns each Job into a JobItem in visibleJobs and copies the items into
 * allJobs. The search filter reads allJobs, while visibleJobs backs the adapter. Actions confirm
 * in a dialog, then send a change through DispositionChange or JobSubmitter; their callbacks post
 * back to the main thread to call refreshJob for one job or reloadJobs for the whole tab. A
 * broadcast receiver, registered from onStart to onStop, also calls refreshJob.
 */
package app.attachment;

import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.constants.NotificationTexts;
import app.constants.StoragePaths;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import de.zendalix.ade.R;
import de.zendalix.ade.Activity.Activity_Disposition_Bearbeiten;
import de.zendalix.ade.Activity.Activity_Disposition_Telematik;
import de.zendalix.ade.Activity.Activity_Gallery;
import de.zendalix.ade.Activity.Activity_MitarbeiterWahl;

import app.dao.DispoOrderStore;
import app.dao.OrderStore;
import app.mapper.AuftragHelper;
import app.mapper.CostUtils;
import app.mapper.FileUtils;
import app.mapper.ToastHelper;
import app.model.Auftrag;
import app.model.Job;
import app.model.UserRecord;
import app.model.VehicleRecord;
import app.notify.NotificationHelper;
import app.sync2.DispositionApplication;
import app.sync2.DispositionChange;
import app.sync2.DispositionToggle;
import app.sync2.JobSubmitter;
import app.callback.DispositionCallback;
import callback.LoginListener;
import logging.Logger2;

import model.JobItem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class JobListFragment extends Fragment {

	/**
	 * Raw jobs for the current tab as read from the store. The list is replaced on each reload and
	 * then reordered in place by sortJobs.
	 */
	List<Job> jobs = new ArrayList<>();
	/**
	 * Backing list of the adapter, so it is what the list shows, possibly narrowed by the search
	 * filter. Positions from clicks and menus index into this list.
	 */
	List<JobItem> visibleJobs = new ArrayList<>();
	/**
	 * Unfiltered rows built by rebuildList. The filter searches this list and restores it on an
	 * empty query. refreshJob does not change it, so it keeps the rows of the last reload.
	 */
	ArrayList<JobItem> allJobs = new ArrayList<>();
	Context context;
	View rootView;
	ArrayAdapter adapter = null;
	/**
	 * Shared formatter for order and scheduled dates: day.month.year, a dash, then 24-hour hours
	 * and minutes.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd'.'MM'.'yyyy' - 'HH:mm");
	TabLayout tabLayout;
	UserRecord session;
	ListView listView;
	TextView emptyView;
	ProgressBar progressBar;
	SearchView searchView;
	BroadcastReceiver refreshReceiver;
	IntentFilter refreshFilter;
	/**
	 * Selected status: 1 for the tab labelled Offen, 2 for Disponiert and 3 for Abgeschlossen,
	 * matching tab positions 0, 1 and 2. refreshJob compares job statuses against this value. It
	 * stays 0 until onCreateView sets it to 1.
	 */
	private int statusTab = 0;
	/**
	 * 0 shows the full row and any other value the compact row. It is loaded from the session's
	 * status value and saved back there when toggled.
	 */
	private int compactMode = 0;

	/**
	 * Holds a row's views so getView looks them up once per inflated row instead of on every bind.
	 */
	static class JobViewHolder {
		TextView jobIdView;
		TextView dateView;
		TextView nameView;
		TextView numberView;
		TextView noteView;
		TextView addressView;
		TextView contactView;
		TextView detailView;
		TextView routeView;
		TextView coordsView;
		TextView fullNameView;
		TextView vehicleView;
		TextView descriptionView;
		TextView referenceView;
		TextView startTimeView;
		TextView relativeTimeView;
		TextView driverView;
		TextView driverPhoneView;
		TextView driverEmailView;
		TextView statusView;
		LinearLayout timeRow;
		LinearLayout driverRow;
	}

	/**
	 * Binds visibleJobs to row views and supplies the prefix search. Because visibleJobs is passed
	 * to the super constructor, the adapter's clear and add in publishResults act on that same
	 * list.
	 */
	private class JobAdapter extends ArrayAdapter {
		public JobAdapter(Context context) {
			super(context, 2131492911, visibleJobs);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// position indexes visibleJobs, which the filter and refreshJob change in place.
			JobItem item = visibleJobs.get(position);
			JobViewHolder holder;
			// Inflation and view lookups run only for a new row. A recycled row reuses the holder
			// stored in its tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(2131492911, parent, false);
				holder = new JobViewHolder();
				holder.jobIdView = convertView.findViewById(R.id.job_title);
				holder.dateView = convertView.findViewById(R.id.job_date);
				holder.nameView = convertView.findViewById(R.id.job_name);
				holder.numberView = convertView.findViewById(R.id.job_vorgangnr);
				holder.noteView = convertView.findViewById(R.id.job_streetnr);
				holder.addressView = convertView.findViewById(R.id.job_destination);
				holder.contactView = convertView.findViewById(R.id.job_contact_person);
				holder.detailView = convertView.findViewById(R.id.detaillbl);
				holder.routeView = convertView.findViewById(R.id.job_destinationlbl);
				holder.coordsView = convertView.findViewById(R.id.job_contact_personlbl);
				holder.fullNameView = convertView.findViewById(R.id.driverlbl);
				holder.vehicleView = convertView.findViewById(R.id.vehiclelbl);
				holder.descriptionView = convertView.findViewById(R.id.job_driver);
				holder.referenceView = convertView.findViewById(R.id.job_vehicle);
				holder.startTimeView = convertView.findViewById(R.id.starttimelbl);
				holder.relativeTimeView = convertView.findViewById(R.id.driverearlylbl);
				holder.driverView = convertView.findViewById(R.id.driverearly);
				holder.driverPhoneView = convertView.findViewById(R.id.positionposition);
				holder.driverEmailView = convertView.findViewById(R.id.positionlbl);
				holder.statusView = convertView.findViewById(R.id.positionlbn);
				holder.timeRow = convertView.findViewById(R.id.layout6);
				holder.driverRow = convertView.findViewById(R.id.layout5);
				convertView.setTag(holder);
			} else {
				holder = (JobViewHolder) convertView.getTag();
			}

			holder.jobIdView.setText(item.getJobId());
			holder.dateView.setText(dateFormat.format(item.getOrderDate()));
			holder.nameView.setText(item.getDescription());
			holder.numberView.setText(item.getProcessNumber());
			holder.addressView.setText(item.getSiteZip() + " " + item.getSiteCity() + " " + item.getSiteStreet() + " " + item.getSiteHouseNumber());
			holder.contactView.setText(item.getSiteContactName() + " " + item.getSiteContactPhone() + " " + item.getSiteContactNote());
			holder.coordsView.setText(item.getDestinationZip() + " " + item.getDestinationCity() + " " + item.getDestinationStreet() + " " + item.getDestinationHouseNumber());
			holder.routeView.setText(item.getDestinationContactName() + " " + item.getDestinationContactPhone() + " " + item.getDestinationContactNote());
			// The suffix is added in brackets only when present. For example, first A, last B and
			// suffix C give "A B(C)", and an empty suffix gives "A B".
			if (item.getNameSuffix() != null && !item.getNameSuffix().isEmpty()) {
				holder.fullNameView.setText(item.getFirstName() + " " + item.getLastName() + "(" + item.getNameSuffix() + ")");
			} else {
				holder.fullNameView.setText(item.getFirstName() + " " + item.getLastName());
			}
			holder.vehicleView.setText(item.getVehicle());
			holder.descriptionView.setText(item.getDriverName());
			holder.referenceView.setText(item.getReference());
			// In full mode, optional rows hide when their data is empty, and the time and position
			// rows depend on the scheduled time and the status.
			if (compactMode == 0) {
				holder.numberView.setVisibility(View.VISIBLE);
				holder.dateView.setVisibility(View.VISIBLE);
				// Requires a non-null site description, which rebuildList copies from the Job.
				if (item.getSiteDescription().isEmpty()) {
					holder.noteView.setVisibility(View.GONE);
				} else {
					holder.noteView.setVisibility(View.VISIBLE);
					holder.noteView.setText(item.getSiteDescription());
				}
				if (item.getDestinationDescription().isEmpty()) {
					holder.detailView.setVisibility(View.GONE);
				} else {
					holder.detailView.setVisibility(View.VISIBLE);
					holder.detailView.setText(item.getDestinationDescription());
				}
				// A scheduled time of 0 ms means none is set. sortJobs uses the same 0 as its
				// marker, so unscheduled jobs show no time row.
				if (item.getScheduledTime().getTime() == 0) {
					holder.timeRow.setVisibility(View.GONE);
				} else {
					holder.timeRow.setVisibility(View.VISIBLE);
					holder.startTimeView.setText(dateFormat.format(item.getScheduledTime()) + " Uhr");
					holder.relativeTimeView.setText(CostUtils.formatTimeAgo(item.getScheduledTime()));
				}
				// Status 1 rows have no position row. Every other status shows the position text,
				// info and detail.
				if (item.getStatus() == 1) {
					holder.driverRow.setVisibility(View.GONE);
				} else {
					holder.driverRow.setVisibility(View.VISIBLE);
					holder.driverView.setText(item.getPositionText());
					holder.driverPhoneView.setText(item.getPositionInfo());
					holder.driverEmailView.setText(item.getPositionDetail());
					// Only tab 3 sets this label text.
					if (statusTab == 3) {
						holder.statusView.setText("Letzter Standort");
					}
				}
				// Text size and padding are set in both branches because a recycled row may have
				// been bound in the other mode.
				holder.relativeTimeView.setTextSize(14f);
				holder.relativeTimeView.setPadding(8, 8, 8, 8);
			} else {
				holder.numberView.setVisibility(View.GONE);
				holder.dateView.setVisibility(View.GONE);
				holder.noteView.setVisibility(View.GONE);
				holder.detailView.setVisibility(View.GONE);
				holder.timeRow.setVisibility(View.GONE);
				holder.driverRow.setVisibility(View.GONE);
				holder.relativeTimeView.setTextSize(12f);
				holder.relativeTimeView.setPadding(8, 32, 8, 8);
			}
			return convertView;
		}

		/**
		 * A new Filter is built on each call. It matches against allJobs, so results cover the
		 * whole tab, not just the rows currently shown.
		 */
		@Override
		public Filter getFilter() {
			return new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence charSequence) {
					FilterResults filterResults = new FilterResults();
					// A non-empty query keeps each job where any of its 13 strings starts with the
					// query, ignoring case. For example, query "ber" keeps a job whose last name
					// or city starts with BER.
					if (charSequence != null && charSequence.toString().length() > 0) {
						ArrayList tempList = new ArrayList();

						int count = allJobs.size();
						for (int i = 0; i < count; i++) {
							JobItem jobItem = allJobs.get(i);
							// The two combined name forms let a query run across first and last
							// name. For first name JO and last name KE, both "JOKE" and "JO KE"
							// match.
							final String[] searchStrings = new String[]{
									jobItem.getFirstName().toUpperCase() + jobItem.getLastName().toUpperCase(),
									jobItem.getFirstName().toUpperCase() + " " + jobItem.getLastName().toUpperCase(),
									jobItem.getFirstName().toUpperCase(),
									jobItem.getLastName().toUpperCase(),
									jobItem.getVehicle().toUpperCase(),
									jobItem.getDescription().toUpperCase(),
									jobItem.getDriverName().toUpperCase(),
									jobItem.getSiteDescription().toUpperCase(),
									jobItem.getSiteCity().toUpperCase(),
									jobItem.getSiteStreet().toUpperCase(),
									jobItem.getDestinationDescription().toUpperCase(),
									jobItem.getDestinationCity().toUpperCase(),
									jobItem.getDestinationStreet().toUpperCase()
							};
							for (String value : searchStrings) {
								if (value.toUpperCase().startsWith(charSequence.toString().toUpperCase())) {
									tempList.add(jobItem);
									// break adds a job once, even when several fields match.
									break;
								}
							}
						}

						filterResults.count = tempList.size();
						filterResults.values = tempList;
					} else {
						synchronized (this) {
							filterResults.values = allJobs;
							filterResults.count = allJobs.size();
						}
					}
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
					// The result is copied into visibleJobs, the adapter's own list, so later
					// position lookups and refreshJob use the filtered list.
					List results = (List) filterResults.values;
					clear();
					for (int i = 0, l = results.size(); i < l; i++)
						add(results.get(i));
					notifyDataSetInvalidated();
				}
			};
		}
	}

	/**
	 * Request code 1 marks the editor opened for a new job, with NEU passed as AuftragId instead
	 * of a job id. onActivityResult reloads the whole tab on RESULT_OK.
	 */
	private void openNewJob() {
		startActivityForResult(
				new Intent(context, Activity_Disposition_Bearbeiten.class)
						.putExtra("AuftragId", "NEU"), 1);
	}

	/**
	 * Converts jobs, in sorted order, into JobItems appended to visibleJobs, then copies them into
	 * allJobs. Callers must clear both lists first, as reloadJobs does, or rows appear twice.
	 * Order and scheduled times become Dates from their long millisecond values. When nothing is
	 * shown, the empty view says either that the user is not signed in or that the tab has no
	 * jobs.
	 */
	private void rebuildList() {
		for (Job i : jobs) {
			JobItem item = new JobItem();
			item.setJobId(i.getJobId());
			item.setStatus(i.getStatus());
			item.setOrderDate(new Date(i.getOrderTime()));
			item.setAdditionalInfo(i.getAdditionalInfo());
			item.setProcessNumber(i.getProcessNumber());
			item.setSiteDescription(i.getSiteDescription());
			item.setSiteStreet(i.getSiteStreet());
			item.setSiteHouseNumber(i.getSiteHouseNumber());
			item.setSiteZip(i.getSiteZip());
			item.setSiteCity(i.getSiteCity());
			item.setSiteContactName(i.getSiteContactName());
			item.setSiteContactPhone(i.getSiteContactPhone());
			item.setSiteContactNote(i.getSiteContactNote());
			item.setSiteLatitude(i.getSiteLatitude());
			item.setSiteLongitude(i.getSiteLongitude());
			item.setDestinationDescription(i.getDestinationDescription());
			item.setDestinationStreet(i.getDestinationStreet());
			item.setDestinationHouseNumber(i.getDestinationHouseNumber());
			item.setDestinationZip(i.getDestinationZip());
			item.setDestinationCity(i.getDestinationCity());
			item.setDestinationContactName(i.getDestinationContactName());
			item.setDestinationContactPhone(i.getDestinationContactPhone());
			item.setDestinationContactNote(i.getDestinationContactNote());
			item.setDestinationLatitude(i.getDestinationLatitude());
			item.setDestinationLongitude(i.getDestinationLongitude());
			item.setLastName(i.getLastName());
			item.setDescription(i.getDescription());
			item.setFirstName(i.getFirstName());
			item.setVehicle(i.getVehicle());
			item.setDriverName(i.getDriverName());
			item.setReference(i.getReference());
			item.setScheduledTime(new Date(i.getScheduledTime()));
			item.setPositionText(i.getPositionText());
			item.setPositionInfo(i.getPositionInfo());
			item.setPositionDetail(i.getPositionDetail());
			item.setDriverLatitude(i.getDriverLatitude());
			item.setDriverLongitude(i.getDriverLongitude());
			item.setNameSuffix(i.getNameSuffix());
			visibleJobs.add(item);
		}
		allJobs.addAll(visibleJobs);
		if (visibleJobs.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			// The signed-out text takes priority over the tab texts. With a statusTab outside 1 to
			// 3, the previous text stays.
			if (session.isSyncEnabled()) {
				if (statusTab == 1) {
					emptyView.setText("Keine offenen Äuftrage");
				} else if (statusTab == 2) {
					emptyView.setText("Keine disponierten Aufträge");
				} else if (statusTab == 3) {
					emptyView.setText("Keine abgeschlossenen Aufträge");
				}
			} else {
				emptyView.setText("Sie sind nicht angemeldet");
			}
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * data is the RESULT_OK result of Activity_MitarbeiterWahl, started with request code 0. It
	 * must carry auftragId, MitarbeiterName and EinsatzfahrzeugName for the message, and
	 * MitarbeiterId and EinsatzfahrzeugId for assignJob.
	 */
	private void showAssignDialog(final Intent data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.getActivity(), 2131951628));
		builder.setTitle("Auftrag disponieren?");
		builder.setMessage("Möchten Sie Auftrag " + data.getStringExtra("auftragId") + " an " + data.getStringExtra("MitarbeiterName") + " ( " + data.getStringExtra("EinsatzfahrzeugName") + " ) disponieren?");
		builder.setCancelable(true);
		builder.setPositiveButton("Disponieren", (dialog, id) -> onAssignConfirmed(data, dialog, id));
		builder.setNegativeButton("Abbrechen", (dialog, id) -> onAssignCancel(dialog, id));
		builder.create().show();
	}

	/**
	 * Rebuilds the tab from scratch in this order: set a new adapter, clear all three lists, query
	 * the store for statusTab, update tab counts, sort, rebuild rows. SyncCallback and the login
	 * toggle call it after a sync or a sign-in change.
	 */
	final void reloadJobs() {
		try {
			adapter = new JobAdapter(context);
			listView.setAdapter(adapter);
			this.jobs.clear();
			this.visibleJobs.clear();
			this.allJobs.clear();
			// Each tab has its own store query keyed by the session's display name. For any other
			// statusTab, jobs stays the cleared list.
			if (statusTab == 1) {
				this.jobs = (new DispoOrderStore(getActivity())).findByDate(session.getDisplayName());
				setActionBarTitle("Offene Aufträge");
			} else {
				if (statusTab == 2) {
					this.jobs = (new DispoOrderStore(getActivity())).findByKeyword(session.getDisplayName());
					setActionBarTitle("Disponierte Aufträge");
				} else {
					if (statusTab == 3) {
						this.jobs = (new DispoOrderStore(getActivity())).findByStatus(session.getDisplayName());
						setActionBarTitle("Abgeschlossene Aufträge");
					}
				}
			}
			updateTabCounts();
			this.sortJobs();
			rebuildList();
		} catch (ExecutionException | InterruptedException e) {
			Logger2.log("DISPO_AUFTRÄGE", e.toString());
		}
	}

	private void onAssignConfirmed(final Intent data, DialogInterface dialog, int id) {
		assignJob(data);
	}

	private static void onAssignCancel(DialogInterface dialog, int id) {
	}

	/**
	 * Sorts ascending by order date, earliest first. refreshJob uses it after adding a row.
	 */
	private static int compareJobs(JobItem lhs, JobItem rhs) {
		return lhs.getOrderDate().compareTo(rhs.getOrderDate());
	}

	/**
	 * Loads the full Job by id and sends it as a withdrawal change. The item goes to
	 * JobWithdrawCallback so its failure toast can name the job. A failed lookup is rethrown as a
	 * RuntimeException.
	 */
	private void withdrawJob(final JobItem item, DialogInterface dialog, int id) {
		try {
			Job job = (new DispoOrderStore(this.getActivity())).findFirstByCode(item.getJobId());
			DispositionChange disp = new DispositionChange();
			disp.setOrder(job);
			disp.setWithdraw(true);
			disp.changeDisposition(this.getActivity(), new JobWithdrawCallback(this, item));
		} catch (ExecutionException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static void onWithdrawCancel(DialogInterface dialog, int id) {
	}

	/**
	 * Request code 2 makes onActivityResult refresh each job of the tab and each shown job,
	 * whatever the result code.
	 */
	private void openJobEditor(AdapterView adapter, View view, int position, long id) {
		startActivityForResult(
				new Intent(context, Activity_Disposition_Bearbeiten.class)
						.putExtra("AuftragId", visibleJobs.get(position).getJobId()), 2);
	}

	/**
	 * Returning true consumes the long press, so no item click follows it.
	 */
	private boolean showJobActions(AdapterView adapter, View view, int position, long id) {
		showJobActionMenu(position);
		return true;
	}

	/**
	 * Sets the stored job's finished flag and sends it as a disposition change. On success,
	 * JobEndCallback sets status 3 locally. If the lookup fails, it is logged and nothing is sent.
	 */
	private void endJob(String aufnr, DialogInterface dialog, int id) {
		try {
			Job job = (new DispoOrderStore(this.getActivity())).findFirstByCode(aufnr);
			job.setFinished(true);
			DispositionChange disp = new DispositionChange();
			disp.setOrder(job);
			disp.changeDisposition(this.getActivity(), new JobEndCallback(this));
		} catch (ExecutionException | InterruptedException e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	private static void onEndCancel(DialogInterface dialog, int id) {
	}

	private static void onStornoCancel(DialogInterface dialog, int id) {
	}

	/**
	 * Cancelling sets the job's cancelled flag and the withdraw flag on the change. On success,
	 * JobStornoCallback moves the job to status 3 and calls AuftragHelper.removeJob when the job's
	 * driver is the current employee.
	 */
	private void cancelJob(String aufnr, DialogInterface dialog, int id) {
		try {
			Job job = (new DispoOrderStore(this.getActivity())).findFirstByCode(aufnr);
			job.setCancelled(true);
			DispositionChange disp = new DispositionChange();
			disp.setOrder(job);
			disp.setWithdraw(true);
			disp.changeDisposition(this.getActivity(), new JobStornoCallback(this));
		} catch (ExecutionException | InterruptedException e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	/**
	 * Sends the job id to JobSubmitter with this device's stored vehicle name and id. When more is
	 * true, self-send is set; that is the menu item labelled "+ an mich". EmptyCallback ignores
	 * the outcome, so the list changes only on a later refresh.
	 */
	private void duplicateJob(String aufnr, boolean more, DialogInterface dialog, int id) {
		VehicleRecord ownAuftrag = VehicleRecord.load(getActivity());
		JobSubmitter sync = new JobSubmitter();
		sync.setAufnr(aufnr);
		sync.setSelfSend(more);
		sync.setVehicle(ownAuftrag.getName());
		sync.setVehicleId(ownAuftrag.getId());
		sync.sendJobUpdateInBackground(this.getActivity(), new EmptyCallback(this));
	}

	private static void onDuplicateCancel(DialogInterface dialog, int id) {
	}

	/**
	 * Handles the 9-item menu shown on tabs 1 and 3. id is the tapped index, so these branches
	 * must stay in step with that array's order in showJobActionMenu. Index 0 opens
	 * Activity_MitarbeiterWahl with request code 0, and its result leads to showAssignDialog.
	 */
	private void onDispatchMenuPick(int position, DialogInterface dialog, int id) {
		if (id == 0) {
			startActivityForResult(new Intent(context, Activity_MitarbeiterWahl.class).putExtra("auftragId", visibleJobs.get(position).getJobId()), 0);
		} else if (id == 1) {
			startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class).putExtra("lat", visibleJobs.get(position).getSiteLatitude()).putExtra("lon", visibleJobs.get(position).getSiteLongitude()));
		} else if (id == 2) {
			startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class).putExtra("lat", visibleJobs.get(position).getDestinationLatitude()).putExtra("lon", visibleJobs.get(position).getDestinationLongitude()));
		} else if (id == 3) {
			confirmDuplicate(visibleJobs.get(position).getJobId(), false);
		} else if (id == 4) {
			confirmDuplicate(visibleJobs.get(position).getJobId(), true);
		} else if (id == 5) {
			confirmEnd(visibleJobs.get(position).getJobId());
		} else if (id == 6) {
			confirmStorno(visibleJobs.get(position).getJobId());
		} else if (id == 7) {
			startActivity(new Intent(getActivity(), Activity_Gallery.class).putExtra("auftragId", visibleJobs.get(position).getJobId()));
		} else if (id == 8) {
			dialog.dismiss();
		}
	}

	/**
	 * Handles the 10-item menu shown on tab 2. It has Entziehen at index 0 and the driver's map
	 * position at index 2, so from Zielort onward each index is one higher than in
	 * onDispatchMenuPick.
	 */
	private void onJobMenuPick(int position, DialogInterface dialog, int id) {
		if (id == 0) {
			confirmWithdraw(visibleJobs.get(position));
		} else if (id == 1) {
			startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class).putExtra("lat", visibleJobs.get(position).getSiteLatitude()).putExtra("lon", visibleJobs.get(position).getSiteLongitude()));
		} else if (id == 2) {
			startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class).putExtra("lat", visibleJobs.get(position).getDriverLatitude()).putExtra("lon", visibleJobs.get(position).getDriverLongitude()));
		} else if (id == 3) {
			startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class).putExtra("lat", visibleJobs.get(position).getDestinationLatitude()).putExtra("lon", visibleJobs.get(position).getDestinationLongitude()));
		} else if (id == 4) {
			confirmDuplicate(visibleJobs.get(position).getJobId(), false);
		} else if (id == 5) {
			confirmDuplicate(visibleJobs.get(position).getJobId(), true);
		} else if (id == 6) {
			confirmEnd(visibleJobs.get(position).getJobId());
		} else if (id == 7) {
			confirmStorno(visibleJobs.get(position).getJobId());
		} else if (id == 8) {
			startActivity(new Intent(getActivity(), Activity_Gallery.class).putExtra("auftragId", visibleJobs.get(position).getJobId()));
		} else if (id == 9) {
			dialog.dismiss();
		}
	}

	/**
	 * Starts a full background sync. SyncCallback reloads the tab and shows a toast only on
	 * success.
	 */
	private void syncDispo(DialogInterface dialog, int id) {
		DispositionApplication sync = new DispositionApplication();
		sync.startSyncInBackground(context,new SyncCallback(this));
	}

	private static void onSyncCancel(DialogInterface dialog, int id) {
	}

	private void openTelematics() {
		startActivity(new Intent(getActivity(), Activity_Disposition_Telematik.class));
	}

	/**
	 * Brings one job's row in visibleJobs in line with the store. If the job exists with status
	 * equal to statusTab, its row is replaced, or appended and the list re-sorted when absent. If
	 * it exists with another status, or no longer exists, its row is removed. Tab counts, the list
	 * and the empty view are then updated. The action callbacks and the refresh broadcast call it
	 * on the main thread.
	 */
	final void refreshJob(String aufnr) {
		try {
			boolean wasUpdated = false;
			// hasEntries is checked first so a deleted job takes the removal branch instead of a
			// lookup.
			if ((new DispoOrderStore(this.getActivity())).hasEntries(aufnr)) {
				Job i = (new DispoOrderStore(this.getActivity())).findFirstByCode(aufnr);
				JobItem item = new JobItem();
				item.setJobId(i.getJobId());
				item.setStatus(i.getStatus());
				item.setOrderDate(new Date(i.getOrderTime()));
				item.setAdditionalInfo(i.getAdditionalInfo());
				item.setProcessNumber(i.getProcessNumber());
				item.setSiteDescription(i.getSiteDescription());
				item.setSiteStreet(i.getSiteStreet());
				item.setSiteHouseNumber(i.getSiteHouseNumber());
				item.setSiteZip(i.getSiteZip());
				item.setSiteCity(i.getSiteCity());
				item.setSiteContactName(i.getSiteContactName());
				item.setSiteContactPhone(i.getSiteContactPhone());
				item.setSiteContactNote(i.getSiteContactNote());
				item.setSiteLatitude(i.getSiteLatitude());
				item.setSiteLongitude(i.getSiteLongitude());
				item.setDestinationDescription(i.getDestinationDescription());
				item.setDestinationStreet(i.getDestinationStreet());
				item.setDestinationHouseNumber(i.getDestinationHouseNumber());
				item.setDestinationZip(i.getDestinationZip());
				item.setDestinationCity(i.getDestinationCity());
				item.setDestinationContactName(i.getDestinationContactName());
				item.setDestinationContactPhone(i.getDestinationContactPhone());
				item.setDestinationContactNote(i.getDestinationContactNote());
				item.setDestinationLatitude(i.getDestinationLatitude());
				item.setDestinationLongitude(i.getDestinationLongitude());
				item.setLastName(i.getLastName());
				item.setDescription(i.getDescription());
				item.setFirstName(i.getFirstName());
				item.setVehicle(i.getVehicle());
				item.setDriverName(i.getDriverName());
				item.setReference(i.getReference());
				item.setScheduledTime(new Date(i.getScheduledTime()));
				item.setPositionText(i.getPositionText());
				item.setPositionInfo(i.getPositionInfo());
				item.setPositionDetail(i.getPositionDetail());
				item.setDriverLatitude(i.getDriverLatitude());
				item.setDriverLongitude(i.getDriverLongitude());
				item.setNameSuffix(i.getNameSuffix());
				if (item.getStatus() == this.statusTab) {
					for (int k = 0; k < visibleJobs.size(); ++k) {
						JobItem job = visibleJobs.get(k);
						// matches tests the whole id against aufnr read as a regular expression.
						// For ids made only of letters and digits, this equals an exact
						// comparison.
						if (job.getJobId().matches(aufnr)) {
							visibleJobs.set(k, item);
							wasUpdated = true;
							break;
						}
					}
					// A job new to this tab is appended, for example one withdrawn back to status
					// 1 while tab 1 is shown. The list is then re-sorted ascending by order date
					// through compareJobs.
					if (!wasUpdated && this.statusTab == item.getStatus()) {
						visibleJobs.add(item);
						Collections.sort(this.visibleJobs, (lhs, rhs) -> compareJobs(lhs, rhs));
					}
				} else {
					for (int k = 0; k < visibleJobs.size(); ++k) {
						JobItem job = visibleJobs.get(k);
						if (job.getJobId().matches(aufnr)) {
							visibleJobs.remove(k);
							wasUpdated = true;
							break;
						}
					}
				}
			} else {
				// The job is gone from the store, so any row for it is removed.
				for (int k = 0; k < visibleJobs.size(); ++k) {
					JobItem job = visibleJobs.get(k);
					if (job.getJobId().matches(aufnr)) {
						visibleJobs.remove(k);
						break;
					}
				}
			}
			updateTabCounts();
			adapter.notifyDataSetChanged();
			listView.invalidateViews();
		} catch (ExecutionException | InterruptedException e) {
			Logger2.log("DISPO_AUFTRÄGE", e.toString());
			e.printStackTrace();
		}
		// Same empty-view rules as rebuildList, applied to the updated list.
		if (visibleJobs.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			if (session.isSyncEnabled()) {
				if (statusTab == 1) {
					emptyView.setText("Keine offenen Äuftrage");
				} else if (statusTab == 2) {
					emptyView.setText("Keine disponierten Aufträge");
				} else if (statusTab == 3) {
					emptyView.setText("Keine abgeschlossenen Aufträge");
				}
			} else {
				emptyView.setText("Sie sind nicht angemeldet");
			}
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void confirmWithdraw(final JobItem job) {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628));
		builder.setTitle("Auftrag " + job.getJobId() + " entziehen?");
		builder.setMessage("Möchten Sie " + job.getDriverName() + " den Auftrag entziehen?");
		builder.setCancelable(true);
		builder.setPositiveButton("Entziehen", (dialog, id) -> withdrawJob(job, dialog, id));
		builder.setNegativeButton("Abbrechen", (dialog, id) -> onWithdrawCancel(dialog, id));
		builder.create().show();
	}

	/**
	 * The text goes into the action bar's subtitle. The host activity must be an AppCompatActivity
	 * for the cast.
	 */
	private void setActionBarTitle(String newTitle) {
		if (getActivity() != null) {
			ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
			if (actionBar != null) {
				actionBar.setSubtitle(newTitle);
			}
		}
	}

	private void bindListListeners() {
		listView.setOnItemClickListener((adapter, view, position, id) -> openJobEditor(adapter,view,position,id));
		listView.setOnItemLongClickListener((adapter, view, position, id) -> showJobActions(adapter,view,position,id));
	}

	/**
	 * Tab positions 0, 1 and 2 map to statusTab 1, 2 and 3, and each selection reloads. If the
	 * search field is open, its query is applied again, because reloadJobs shows the unfiltered
	 * rows.
	 */
	private void bindTabListener() {
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (tab.getPosition() == 0) {
					statusTab = 1;
					reloadJobs();
				} else if (tab.getPosition() == 1) {
					statusTab = 2;
					reloadJobs();
				} else if (tab.getPosition() == 2) {
					statusTab = 3;
					reloadJobs();
				}

				if (searchView != null && !searchView.isIconified()) {
					adapter.getFilter().filter(searchView.getQuery().toString());
				}
			}
		});
	}

	private void noopSetup() {
	}

	/**
	 * Button ids -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
	 */
	private void confirmEnd(final String aufnr) {
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628)).create();
		dialog.setTitle("Auftrag beenden?");
		dialog.setMessage("Möchten Sie diesen Auftrag wirklich beenden?");
		dialog.setButton(-1, "Auftrag beenden", (d, id) -> endJob(aufnr, d, id));
		dialog.setButton(-2, "Abbrechen", (d, id) -> onEndCancel(d, id));
		dialog.show();
	}

	private void confirmStorno(final String aufnr) {
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628)).create();
		dialog.setTitle("Auftrag stornieren?");
		dialog.setMessage("Möchten Sie diesen Auftrag wirklich stornieren?");
		dialog.setButton(-1, "Auftrag stornieren", (d, id) -> cancelJob(aufnr, d, id));
		dialog.setButton(-2, "Abbrechen", (d, id) -> onStornoCancel(d, id));
		dialog.show();
	}

	private void confirmDuplicate(final String aufnr, final boolean more) {
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628)).create();
		dialog.setTitle("Neuer Auftrag zu Vorgang?");
		dialog.setMessage("Möchten Sie diesen Auftrag duplizieren?");
		dialog.setButton(-1, "Auftrag duplizieren", (d, id) -> duplicateJob(aufnr, more, d, id));
		dialog.setButton(-2, "Abbrechen", (d, id) -> onDuplicateCancel(d, id));
		dialog.show();
	}

	/**
	 * The title adds the vehicle after the job id when one is set. Tabs 1 and 3 get the 9-item
	 * list starting with Disponieren. Tab 2 gets the 10-item list starting with Entziehen and
	 * including the driver's map position. Each listener gets the tapped index and the position
	 * captured here.
	 */
	private void showJobActionMenu(final int position) {
		String title;
		if (!visibleJobs.get(position).getVehicle().isEmpty()) {
			title = "Auftrag: " + visibleJobs.get(position).getJobId() + " - " + visibleJobs.get(position).getVehicle() + "";
		} else {
			title = "Auftrag: " + visibleJobs.get(position).getJobId();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628));
		builder.setTitle(title);
		if (statusTab == 1 || statusTab == 3) {
			builder.setItems(new String[]{"Disponieren", "Einsatzort auf Karte anzeigen", "Zielort auf Karte anzeigen", "Neuer Auftrag zu Vorgang", "Neuer Auftrag zu Vorgang + an mich", "Auftrag beenden", "Auftrag stornieren", "Bilder ansehen", "Abbrechen"}, (dialog, id) -> onDispatchMenuPick(position, dialog, id));
		} else {
			builder.setItems(new String[]{"Entziehen", "Einsatzort auf Karte anzeigen", "Fahrer auf Karte Anzeigen", "Zielort auf Karte anzeigen", "Neuer Auftrag zu Vorgang", "Neuer Auftrag zu Vorgang + an mich", "Auftrag beenden", "Auftrag stornieren", "Bilder ansehen", "Abbrechen"}, (dialog, id) -> onJobMenuPick(position, dialog, id));
		}
		builder.create().show();
	}

	/**
	 * Not cancelable, so only the two buttons close it.
	 */
	private void confirmSync() {
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628)).create();
		dialog.setTitle("Disposition synchronisieren?");
		dialog.setMessage("Möchten Sie die Disposition manuell synchronisieren?");
		dialog.setCancelable(false);
		dialog.setButton(-1, "Synchronisieren", (d, id) -> syncDispo(d, id));
		dialog.setButton(-2, "Abbrechen", (d, id) -> onSyncCancel(d, id));
		dialog.show();
	}

	/**
	 * Offers sign-out when sync is enabled and sign-in otherwise; enable carries that direction
	 * into DispositionToggle. On success, the disposition notification is shown if not already
	 * active, the picture directory is created, and the tab reloads. Otherwise, the notification
	 * is cancelled, the local dispatch store and picture directory are removed, and the tab
	 * reloads. The session and options menu are refreshed in both cases.
	 */
	private void confirmLoginToggle() {
		final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), 2131951628)).create();
		String msg = "";
		String progress = "";
		String bu = "";
		final boolean enable;
		if (session.isSyncEnabled()) {
			enable = false;
			msg = "Disposition abmelden?";
			progress = "Möchten Sie sich an der mobile Disposition abmelden?";
			bu = "Abmelden";
		} else {
			enable = true;
			msg = "Disposition anmelden?";
			progress = "Möchten Sie sich an der mobile Disposition anmelden?";
			bu = "Anmelden";
		}
		dialog.setTitle(msg);
		dialog.setMessage(progress);
		dialog.setCancelable(false);
		dialog.setButton(-1, bu, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// The progress bar is hidden again in both onFailure and onResult.
				progressBar.setVisibility(View.VISIBLE);
				// The answer can come after the board was left, so the activity is kept here.
				final Activity activity = getActivity();
				DispositionToggle sync = new DispositionToggle();
				sync.sendToggleInBackground(activity, enable, new LoginListener() {
					@Override
					public void onFailure() {
						// Runs on the UI thread so the progress bar is changed there.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressBar.setVisibility(View.GONE);
								new Handler(Looper.getMainLooper()).post(() -> showError());
							}

							private void showError() {
								ToastHelper.show(context, "Bei der Anmeldung ist ein Fehler aufgetreten", 1);
							}
						});
					}

					@Override
					public void onResult(boolean success, String message) {
						if (success) {
							if (!NotificationHelper.isNotificationActive(activity, NotificationIds.disposition)) {
								NotificationHelper.showDispositionNotification(activity);
							}
						} else {
							NotificationHelper.cancelNotification(activity, NotificationIds.disposition);
						}
						// The session is reloaded before invalidateOptionsMenu, so
						// onCreateOptionsMenu sees the new sync state.
						session = UserRecord.loadCurrent(activity);
						activity.invalidateOptionsMenu();
						File dispoDir = new File(StoragePaths.getDispoPicturesDir(activity));
						if (success) {
							if (!dispoDir.exists()) {
								dispoDir.mkdirs();
							}
							new Handler(Looper.getMainLooper()).post(() -> refreshOnLogin(JobListFragment.this));
						} else {
							// On failure, the local dispatch data and pictures are removed. The
							// reload is posted so it runs on the main thread.
							new DispoOrderStore(activity).clear();
							new Handler(Looper.getMainLooper()).post(() -> refreshOnLogout(JobListFragment.this));
							new DispoOrderStore(activity).deleteAll();
							FileUtils.deleteRecursively(dispoDir);
						}
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressBar.setVisibility(View.GONE);
								ToastHelper.show(context, message, 1);
							}
						});
					}
				});
			}

			// isAdded keeps a fragment that was detached while the toggle ran from reloading.
			private static void refreshOnLogin(JobListFragment fragment) {
				if (fragment.isAdded()) fragment.reloadJobs();
			}

			private static void refreshOnLogout(JobListFragment fragment) {
				if (fragment.isAdded()) fragment.reloadJobs();
			}
		});
		dialog.setButton(-2, "abbrechen", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.show();
	}

	// Jobs with a scheduled time go last, earliest first; all others newest first.
	private void sortJobs() {
		// Jobs with a nonzero scheduled time are moved out first, so the first sort sees only
		// unscheduled jobs.
		final List<Job> later = new ArrayList<>();
		List<Job> toRemove = new ArrayList<>();
		for (int i = 0; i < jobs.size(); i++) {
			if (jobs.get(i).getScheduledTime() != 0L) {
				later.add(jobs.get(i));
				toRemove.add(jobs.get(i));
			}
		}
		// Removal happens after the scan so the index loop above does not skip entries.
		for (int i = 0; i < toRemove.size(); i++) {
			jobs.remove(toRemove.get(i));
		}
		Collections.sort(jobs, new Comparator() {
			public int compareByOrderTime(Job lhs, Job rhs) {
				// rhs is compared with lhs, which reverses the order: larger order time first, so
				// 2000 comes before 1000.
				Date d1 = new Date(rhs.getOrderTime());
				Date d2 = new Date(lhs.getOrderTime());
				return d1.compareTo(d2);
			}

			@Override
			public int compare(Object obj, Object second) {
				return compareByOrderTime((Job) obj, (Job) second);
			}

		});
		Collections.sort(later, new Comparator() {
			public int compareByScheduledTime(Job lhs, Job rhs) {
				// Ascending order: scheduled time 500 sorts before 900.
				Date d1 = new Date(lhs.getScheduledTime());
				Date d2 = new Date(rhs.getScheduledTime());
				return d1.compareTo(d2);
			}

			@Override
			public int compare(Object obj, Object second) {
				return compareByScheduledTime((Job) obj, (Job) second);
			}
		});
		// Appending scheduled jobs after the rest, unscheduled order times 1000 and 2000 plus
		// scheduled times 900 and 500 end as 2000, 1000, 500, 900.
		for (int i = 0; i < later.size(); i++) {
			jobs.add(later.get(i));
		}
	}

	/**
	 * Sends the picked employee and vehicle ids as a disposition change for the job named in the
	 * picker result. On success, the job is stored with status 2. When the picked employee is the
	 * signed-in one, the driver order in data.fahrer of the response is parsed, stored in
	 * OrderStore and announced by a notification. The toast and refreshJob are posted to the main
	 * looper; the store writes before them run on the thread calling onSuccess.
	 */
	private void assignJob(final Intent data) {
		try {
			Job job = (new DispoOrderStore(this.getActivity())).findFirstByCode(data.getStringExtra("auftragId"));
			DispositionChange disp = new DispositionChange();
			disp.setOrder(job);
			disp.setEmployeeId(data.getStringExtra("MitarbeiterId"));
			disp.setVehicleId(data.getStringExtra("EinsatzfahrzeugId"));
			disp.changeDisposition(this.getActivity(), new DispositionCallback() {
				@Override
				public void onFailure() {
					new Handler(Looper.getMainLooper()).post(() -> showAssignError(data));
				}

				private void showAssignError(Intent data) {
					ToastHelper.show(context, "ACHTUNG! Auftrag " + data.getStringExtra("auftragId") + " konnte nicht disponiert werden", 1);
				}

				@Override
				public void onSuccess(final Job updatedJob, JSONObject responseRoot) {
					updatedJob.setStatus(2);
					new DispoOrderStore(getActivity()).update(updatedJob);
					if (data.getStringExtra("MitarbeiterId").matches(session.getEmployeeId())) {
						try {
							Auftrag newJob = AuftragHelper.fromJson(responseRoot.getJSONObject("data").getJSONObject("fahrer"), session);
							new OrderStore(getActivity()).insert(newJob);
							NotificationHelper notification = new NotificationHelper(getActivity());
							notification.showNewOrderNotification(newJob);
						} catch (JSONException | RuntimeException | ParseException e) {
							Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
						}
					}
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							ToastHelper.show(context, "Auftrag " + data.getStringExtra("auftragId") + " wurde disponiert", 1);
							refreshJob(updatedJob.getJobId());
						}
					});
				}
			});
		} catch (ExecutionException | RuntimeException | InterruptedException e) {
			Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
		}
	}

	/**
	 * Tab positions 0, 1 and 2 show countByDate, countByCode and countByStatus for the session's
	 * display name. reloadJobs uses findByDate, findByKeyword and findByStatus for statusTab 1, 2
	 * and 3.
	 */
	private void updateTabCounts() {
		try {
			this.tabLayout.getTabAt(0).setText("Offen (" + (new DispoOrderStore(this.getActivity())).countByDate(this.session.getDisplayName()) + ")");
			this.tabLayout.getTabAt(1).setText("Disponiert (" + (new DispoOrderStore(this.getActivity())).countByCode(this.session.getDisplayName()) + ")");
			this.tabLayout.getTabAt(2).setText("Abgeschlossen (" + (new DispoOrderStore(this.getActivity())).countByStatus(this.session.getDisplayName()) + ")");
		} catch (ExecutionException | InterruptedException e) {
			Logger2.log("DISPO_AUFTRÄGE", e.toString());
		}

	}

	/**
	 * Request code 0, from Activity_MitarbeiterWahl, leads to the assign dialog, and code 1, from
	 * a new job, reloads the tab; both act only on RESULT_OK. Code 2, from editing a job,
	 * refreshes job by job whatever the result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			showAssignDialog(data);
		}
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			reloadJobs();
		}
		if (requestCode == 2) {
			// jobs is fetched again so the loop below also reaches jobs that newly belong to this
			// tab. If the query fails, the previous jobs list is used.
			try {
				if (statusTab == 1) {
					this.jobs = (new DispoOrderStore(this.getActivity())).findByDate(this.session.getDisplayName());
				} else {
					if (this.statusTab == 2) {
						this.jobs = (new DispoOrderStore(this.getActivity())).findByKeyword(this.session.getDisplayName());
					} else {
						if (statusTab == 3) {
							this.jobs = (new DispoOrderStore(this.getActivity())).findByStatus(this.session.getDisplayName());
						}
					}
				}
			} catch (Exception e) {
				Logger2.error("DISPO_AUFTRÄGE", e.toString(), e);
			}

			// Each job currently in the store for this tab is refreshed. refreshJob removes or
			// replaces it in the visible list as needed. So is each job still shown, which may
			// have left the tab meanwhile.
			for (int i = 0; i < jobs.size(); i++) {
				Job item = jobs.get(i);
				refreshJob(item.getJobId());
			}
			for (JobItem shown : new ArrayList<>(visibleJobs)) {
				refreshJob(shown.getJobId());
			}
		}

	}

	/**
	 * The attaching context is kept for adapters, intents, toasts and receiver registration.
	 */
	@Override
	public void onAttach(Context context) {
		this.context = context;
		super.onAttach(context);
	}

	/**
	 * Builds the menu from the sync state. Signed in: the inflated search menu plus map, refresh,
	 * create, view toggle, sign-out and alarm settings. Signed out: only map, sign-in and alarm
	 * settings. Item ids 0 to 5 match the branches in onOptionsItemSelected.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		ToastHelper.cancelToasts(getActivity());
		if (session.isSyncEnabled()) {
			inflater.inflate(2131623937, menu);
			menu.add(3, 3, 0, "Dispositionskarte").setIcon(2131230972);
			menu.add(1, 1, 0, "Aktualisieren").setIcon(2131230933);
			menu.add(0, 0, 0, "Anlegen").setIcon(2131230988).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menu.add(4, 4, 0, "Ansicht").setIcon(2131230932).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menu.add(2, 2, 0, "Disposition abmelden").setIcon(2131230930).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menu.add(5, 5, 0, "Porta II Alarmierung");
			// getItem works by position, and the items inflated from the menu resource come first,
			// so position 5 need not be the item with id 5. The icon's colours are multiplied by
			// opaque green.
			menu.getItem(5).getIcon().setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
			MenuItem item = menu.findItem(R.id.search);
			SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
			searchView = (SearchView) item.getActionView();
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String query) {
					// Each keystroke filters the whole tab through allJobs.
					adapter.getFilter().filter(query);
					return true;
				}

				@Override
				public boolean onQueryTextSubmit(String s) {
					// Returning false leaves submit to the SearchView's default handling.
					return false;
				}
			});

		} else {
			menu.add(3, 3, 0, "Dispositionskarte").setIcon(2131231015);
			menu.add(2, 2, 0, "Disposition anmelden").setIcon(2131231007).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			menu.add(5, 5, 0, "Porta II Alarmierung");
			// Without an inflated menu, position 1 is the sign-in item, whose icon is tinted red.
			menu.getItem(1).getIcon().setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * The session must load before compactMode is read, and the views must be bound before
	 * reloadJobs, which uses tabLayout, listView, emptyView and session. statusTab starts at 1, so
	 * the first load shows the first tab without going through the tab listener.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(2131492982, container, false);
		setHasOptionsMenu(true);
		session = UserRecord.loadCurrent(context);
		this.compactMode = session.getStatus();
		tabLayout = rootView.findViewById(R.id.tabs);
		statusTab = 1;
		emptyView = rootView.findViewById(R.id.dispo_empty_state);
		listView = rootView.findViewById(R.id.listView);
		progressBar = rootView.findViewById(R.id.progressBar2);
		adapter = new JobAdapter(context);
		listView.setAdapter(adapter);
		bindTabListener();
		bindListListeners();
		noopSetup();
		if (session.isSyncEnabled()) {
			NotificationHelper.showChannelWarning(getActivity());
		}
		reloadJobs();
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			openNewJob();
		} else if (item.getItemId() == 1) {
			confirmSync();
		} else if (item.getItemId() == 2) {
			confirmLoginToggle();
		} else if (item.getItemId() == 3) {
			openTelematics();
		} else if (item.getItemId() == 4) {
			// Toggles compactMode between 0 and 1, saves it as the session's status, and redraws
			// the rows. getView reads the mode for each row.
			if (compactMode == 0) {
				compactMode = 1;
			} else {
				compactMode = 0;
			}
			session.setStatus(compactMode);
			session.persistTo(getActivity());
			listView.invalidateViews();
		} else if (item.getItemId() == 5) {
			// Opens the system settings of the notification channel whose id is portaAlarmTitle.
			Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
			intent.putExtra(Settings.EXTRA_CHANNEL_ID, NotificationTexts.portaAlarmTitle);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pairs with onStart, so the receiver is registered only while the fragment is started.
	 */
	@Override
	public void onStop() {
		try {
			// Nulled after unregistering so a second stop does not unregister again. The
			// IllegalArgumentException for a receiver that is not registered is logged.
			if (refreshReceiver != null) {
				context.unregisterReceiver(refreshReceiver);
				refreshReceiver = null;
			}
		} catch (IllegalArgumentException e) {
			Logger2.error("DISPO_AUFTRÄGE",e.toString(),e);
		}
		super.onStop();
	}

	/**
	 * A new receiver is registered on each start. It reacts only to the action RefreshSingleJob
	 * and refreshes the job named by the Id extra, then the tab counts. It is registered without a
	 * handler, so onReceive runs on the main thread.
	 */
	@Override
	public void onStart() {
		super.onStart();
		refreshFilter = new IntentFilter(IntentFilterKeys.dispositionRefreshFilter);
		refreshReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.hasExtra("action")) {
					String action = intent.getStringExtra("action");
					// getStringExtra gives null when the extra is not a String, and requireNonNull
					// then throws NullPointerException.
					Objects.requireNonNull(action);
					if (action.matches("RefreshSingleJob")) {
						refreshJob(intent.getStringExtra("Id"));
						updateTabCounts();
					}
				}
			}
		};
		// From API 33 the export flag is passed explicitly. RECEIVER_NOT_EXPORTED keeps out
		// broadcasts sent by other apps.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(refreshReceiver, refreshFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(refreshReceiver, refreshFilter);
		}
	}

}
