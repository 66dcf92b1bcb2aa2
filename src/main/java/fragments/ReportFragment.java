package fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;

import de.zendalix.ade.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The messages (Meldungen) that MessageHelper.storeMessage keeps in the prefs "NACHRICHTEN" under
 * NACHRICHT_i_*, newest first; unread ones in bold. A tap shows the message and marks it read
 * (GELESEN "JA"), a long press deletes it, which frees its index for the next message. Reloads on
 * the messagesFragment broadcast.
 */
public class ReportFragment extends Fragment {
    Context context;
    View rootView;
    ListView listView;
    TextView emptyText;
    SharedPreferences preferences;
    BroadcastReceiver receiver;
    /** The indexes i of the stored messages, newest first. */
    List<Integer> messages = new ArrayList<>();

    private String value(int index, String field) {
        return preferences.getString("NACHRICHT_" + index + "_" + field, "");
    }

    private String date(int index) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(preferences.getLong("NACHRICHT_" + index + "_DATE", 0)));
    }

    private void loadMessages() {
        messages.clear();
        // storeMessage writes the first free index, so the stored ones need not be contiguous.
        for (int i = 0; i < 10000; i++) {
            if (preferences.contains("NACHRICHT_" + i + "_TITLE")) {
                messages.add(i);
            }
        }
        Collections.sort(messages, (a, b) -> Long.compare(preferences.getLong("NACHRICHT_" + b + "_DATE", 0), preferences.getLong("NACHRICHT_" + a + "_DATE", 0)));
        listView.setAdapter(new ReportAdapter(context));
        emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showMessage(int index) {
        preferences.edit().putString("NACHRICHT_" + index + "_GELESEN", "JA").apply();
        String text = value(index, "MESSAGE");
        if (!value(index, "TERMIN").isEmpty() || !value(index, "TERMINZEIT").isEmpty()) {
            text += "\n\nTermin: " + value(index, "TERMIN") + " " + value(index, "TERMINZEIT");
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(value(index, "TITLE"))
                .setMessage(text)
                .setPositiveButton("Schließen", null)
                .show();
        loadMessages();
    }

    private void confirmDelete(int index) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Meldung löschen?")
                .setMessage(value(index, "TITLE"))
                .setPositiveButton("Löschen", (dialog, which) -> deleteMessage(index))
                .setNegativeButton("Abbrechen", null)
                .show();
    }

    private void deleteMessage(int index) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String field : new String[]{"ID", "TITLE", "MESSAGE", "DATE", "TERMIN", "TERMINZEIT", "GELESEN", "MITARBEITER"}) {
            editor.remove("NACHRICHT_" + index + "_" + field);
        }
        editor.apply();
        loadMessages();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reports, container, false);
        listView = rootView.findViewById(R.id.reports_listView);
        emptyText = rootView.findViewById(R.id.reports_emptyText);
        preferences = context.getSharedPreferences(FeatureKeys.messages, Context.MODE_PRIVATE);
        listView.setOnItemClickListener((parent, view, position, id) -> showMessage(messages.get(position)));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            confirmDelete(messages.get(position));
            return true;
        });
        loadMessages();
        return rootView;
    }

    @Override
    public void onStart() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // MessageHelper sends "action" = "refresh" once a message is stored.
                if ("refresh".equals(intent.getStringExtra("action"))) {
                    loadMessages();
                }
            }
        };
        IntentFilter filter = new IntentFilter(IntentFilterKeys.messagesFragment);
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

    private class ReportAdapter extends ArrayAdapter<Integer> {
        ReportAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1, messages);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            int index = messages.get(position);
            TextView title = row.findViewById(android.R.id.text1);
            TextView message = row.findViewById(android.R.id.text2);
            title.setText(date(index) + "  " + value(index, "TITLE"));
            message.setText(value(index, "MESSAGE"));
            // storeMessage marks every new message "NEIN" (unread).
            int style = value(index, "GELESEN").equals("NEIN") ? Typeface.BOLD : Typeface.NORMAL;
            title.setTypeface(null, style);
            message.setTypeface(null, style);
            return row;
        }
    }
}
