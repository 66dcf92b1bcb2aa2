package de.zendalix.ade.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;
import app.dao.PortaAlarmRepository;
import app.mapper.ToastHelper;
import app.model.ReportRecord;
import app.network.PortaAlarmUploader;
import app.notify.NotificationHelper;

import callback.UploadResultCallback;

import de.zendalix.ade.R;

import logging.Logger2;

/**
 * Shows a Porta II alarm ("alarmObject") and sends the answer to it. The buttons of the alarm
 * notification start it with "response" (true = accept, false = decline), which answers at once.
 * An answered alarm is removed from the device; a cancelled one (portaAlarmFilter) closes the
 * screen.
 */
public class Activity_Porta_Alarmierung extends AppCompatActivity {

    ReportRecord alarm;
    TextView titleText;
    TextView detailText;
    Button acceptButton;
    Button declineButton;
    BroadcastReceiver cancelReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_porta_alarmierung);

        titleText = findViewById(R.id.alarmierungTitle);
        detailText = findViewById(R.id.alarmierungDetails);
        acceptButton = findViewById(R.id.alarmierungAccept);
        declineButton = findViewById(R.id.alarmierungDecline);

        acceptButton.setOnClickListener(v -> answer(true));
        declineButton.setOnClickListener(v -> answer(false));

        showAlarm(getIntent());
    }

    /**
     * SINGLE_TOP: a newer alarm, or a button of the notification, reaches the open screen here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showAlarm(intent);
    }

    private void showAlarm(Intent intent) {
        alarm = (ReportRecord) intent.getSerializableExtra("alarmObject");

        titleText.setText(alarm.getTitle() + " (" + alarm.getNumber() + ")");
        String details = "Fahrzeug: " + alarm.getFahrzeugHersteller() + " " + alarm.getFahrzeugKennzeichen()
                + "\nEinsatzort: " + alarm.getEinsatzort()
                + "\nZielort: " + alarm.getAbladeort();
        if (alarm.getTermin() != 0) {
            details += "\nTermin: " + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(alarm.getTermin()));
        }
        detailText.setText(details);
        setButtonsEnabled(true);

        if (intent.hasExtra("response")) {
            answer(intent.getBooleanExtra("response", false));
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        acceptButton.setEnabled(enabled);
        declineButton.setEnabled(enabled);
    }

    private void answer(boolean accept) {
        setButtonsEnabled(false);
        final ReportRecord answered = alarm;

        PortaAlarmUploader uploader = new PortaAlarmUploader(getApplicationContext());
        uploader.setIntent(new Intent()
                .putExtra("aid", answered.getAid())
                .putExtra("action", accept ? "annehmen" : "ablehnen")
                .putExtra("fehlernr", "")
                .putExtra("partnernr", answered.getPartnerNr()));
        uploader.upload(new UploadResultCallback() {
            @Override
            public void onSuccess() {
                removeAlarm(answered);
                runOnUiThread(() -> {
                    ToastHelper.show(getApplicationContext(), accept ? "Auftrag angenommen" : "Auftrag abgelehnt", Toast.LENGTH_LONG);
                    finish();
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    ToastHelper.show(getApplicationContext(), "Antwort konnte nicht gesendet werden", Toast.LENGTH_LONG);
                    setButtonsEnabled(true);
                });
            }
        });
    }

    /**
     * findByKey deletes the stored alarm with this aid.
     */
    private void removeAlarm(ReportRecord answered) {
        try {
            new PortaAlarmRepository(getApplicationContext()).findByKey(answered.getAid());
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("PORTA_ALARM", e.toString(), e);
        }
        NotificationHelper.cancelNotification(getApplicationContext(), NotificationIds.portaAlarm);
    }

    @Override
    protected void onStart() {
        super.onStart();
        cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, new IntentFilter(IntentFilterKeys.portaAlarmFilter), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, new IntentFilter(IntentFilterKeys.portaAlarmFilter));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(cancelReceiver);
    }
}
