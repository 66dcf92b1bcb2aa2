package app.attachment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.callback.ActionCallback;
import app.callback.LoadCallback;
import app.constants.IntentFilterKeys;
import app.dao.OrderStore;
import app.dao.WorkTimeStore;
import app.mapper.GeocodeHelper;
import app.mapper.ToastHelper;
import app.model.RecurringJob;
import app.sync2.OrderListFetcher;
import app.sync2.WorkTimeSync;

import com.google.android.gms.location.LocationServices;

import de.zendalix.ade.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Working time (Arbeitszeiterfassung): the user's entries from the server (workingTime/getUser),
 * newest first, and buttons to start a working time or a break for the recurring work picked in the
 * spinner (typ 1) and to end the running one (typ 2, by its stundenId), sent with the current order
 * number and, where a location is known, the place. Reloads on the workingTimeFragment broadcast.
 */
public class WorkTimeFragment extends Fragment {
    Context context;
    View rootView;
    TextView statusText;
    TextView emptyText;
    Spinner workSpinner;
    ListView listView;
    ProgressBar progressBar;
    BroadcastReceiver receiver;
    /** The recurring works of WorkTimeStore (filled by ServerUpdater), in spinner order. */
    List<RecurringJob> works = new ArrayList<>();
    /** The server's entries, newest first. */
    List<JSONObject> entries = new ArrayList<>();

    private void loadWorks() {
        try {
            works = new ArrayList<RecurringJob>(new WorkTimeStore(context).getAll());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.logError("Arbeitszeiterfassung", e.toString());
        }
        List<String> names = new ArrayList<>();
        for (RecurringJob work : works) {
            names.add(work.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workSpinner.setAdapter(adapter);
    }

    private void loadEntries() {
        progressBar.setVisibility(View.VISIBLE);
        new OrderListFetcher().fetchOrdersAsync(context, new LoadCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                List<JSONObject> loaded = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    loaded.add(data.optJSONObject(i));
                }
                post(() -> showEntries(loaded));
            }

            @Override
            public void onFailure() {
                post(() -> {
                    progressBar.setVisibility(View.GONE);
                    ToastHelper.show(context, "Arbeitszeiten konnten nicht geladen werden", 1);
                });
            }
        });
    }

    /** Runs on the main thread while the fragment is still shown; callbacks come on worker threads. */
    private void post(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded()) runnable.run();
            });
        }
    }

    private static String describe(JSONObject entry) {
        String text = entry.optString("wiederarbeitName") + (entry.optBoolean("pause") ? " (Pause)" : "")
                + "\n" + entry.optString("start") + " – " + (entry.optString("ende").isEmpty() ? "läuft" : entry.optString("ende"));
        if (!entry.optString("aufnr").isEmpty()) {
            text += "\nAuftrag " + entry.optString("aufnr");
        }
        return text;
    }

    /** The newest entry without an end: a running break before the working time it interrupts. */
    private JSONObject runningEntry() {
        for (JSONObject entry : entries) {
            if (entry.optString("ende").isEmpty()) return entry;
        }
        return null;
    }

    private void showEntries(List<JSONObject> loaded) {
        progressBar.setVisibility(View.GONE);
        entries = loaded;
        List<String> texts = new ArrayList<>();
        for (JSONObject entry : entries) {
            texts.add(describe(entry));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        emptyText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        JSONObject running = runningEntry();
        if (running == null) {
            statusText.setText("Keine Arbeitszeit gestartet");
        } else {
            statusText.setText((running.optBoolean("pause") ? "Pause" : "Arbeitszeit") + " läuft seit " + running.optString("start"));
        }
    }

    /** typ 1 starts a working time (pause false) or a break (pause true), typ 2 ends the running entry. */
    private void control(int type, boolean pause) {
        WorkTimeSync sync = new WorkTimeSync();
        sync.setType(type);
        sync.setPaused(pause);
        if (type == 1) {
            int position = workSpinner.getSelectedItemPosition();
            if (position >= 0 && position < works.size()) {
                sync.setWiederarbeitId(works.get(position).getId());
            }
        } else {
            JSONObject running = runningEntry();
            if (running != null) {
                sync.setStundenId(running.optString("stundenId"));
            }
        }
        try {
            sync.setOrderNumber(new OrderStore(context).getCurrent().getAufnr());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.logError("Arbeitszeiterfassung", e.toString());
        }
        progressBar.setVisibility(View.VISIBLE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    setPlace(sync, type == 1, task.getResult());
                }
                send(sync);
            });
        } else {
            send(sync);
        }
    }

    private void setPlace(WorkTimeSync sync, boolean start, Location location) {
        GeocodeHelper place = new GeocodeHelper(context, location.getLatitude(), location.getLongitude());
        if (start) {
            sync.setStartLat(location.getLatitude());
            sync.setStartLng(location.getLongitude());
            sync.setStartStreet(place.getStreet());
            sync.setStartStreetNumber(place.getHouseNumber());
            sync.setStartZip(place.getPostalCode());
            sync.setStartCity(place.getCity());
            sync.setStartState(place.getAdminArea());
            sync.setStartCountry(place.getCountryName());
            sync.setStartCountryCode(place.getCountryCode());
        } else {
            sync.setEndLat(location.getLatitude());
            sync.setEndLng(location.getLongitude());
            sync.setEndStreet(place.getStreet());
            sync.setEndStreetNumber(place.getHouseNumber());
            sync.setEndZip(place.getPostalCode());
            sync.setEndCity(place.getCity());
            sync.setEndState(place.getAdminArea());
            sync.setEndCountry(place.getCountryName());
            sync.setEndCountryCode(place.getCountryCode());
        }
    }

    private void send(WorkTimeSync sync) {
        sync.sendWorkTimeAsync(context, new ActionCallback() {
            @Override
            public void onSuccess() {
                post(() -> {
                    ToastHelper.show(context, "Arbeitszeit wurde gespeichert", 1);
                    loadEntries();
                });
            }

            @Override
            public void onFailure() {
                post(() -> {
                    progressBar.setVisibility(View.GONE);
                    ToastHelper.show(context, "Arbeitszeit konnte nicht gespeichert werden", 1);
                });
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_work_time, container, false);
        statusText = rootView.findViewById(R.id.workTime_status);
        emptyText = rootView.findViewById(R.id.workTime_emptyText);
        workSpinner = rootView.findViewById(R.id.workTime_spinner);
        listView = rootView.findViewById(R.id.workTime_listView);
        progressBar = rootView.findViewById(R.id.workTime_progressBar);
        ((Button) rootView.findViewById(R.id.workTime_start)).setOnClickListener(view -> control(1, false));
        ((Button) rootView.findViewById(R.id.workTime_pause)).setOnClickListener(view -> control(1, true));
        ((Button) rootView.findViewById(R.id.workTime_end)).setOnClickListener(view -> control(2, false));
        loadWorks();
        loadEntries();
        return rootView;
    }

    @Override
    public void onStart() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // FirebaseDataReceiver sends "action" = "refresh" on WORKING_TIME_REFRESH.
                if ("refresh".equals(intent.getStringExtra("action"))) {
                    loadEntries();
                }
            }
        };
        IntentFilter filter = new IntentFilter(IntentFilterKeys.workingTimeFragment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        context.unregisterReceiver(receiver);
        super.onStop();
    }
}
