/*
 * Renders the speed-dial widget from the "Widget" preferences for each widget id in the start
 * intent, then stops. It labels five buttons with stored contact names and builds a tel: call
 * intent for each stored number. A button gets its call action only when the preferences contain
 * that slot's number key. The details view sends an update broadcast to
 * WidgetReceiver_Schnellwahl, which starts this service again and so re-reads the preferences.
 * Tapping the background opens MainActivity.
 */
package de.zendalix.ade.Widget;

import app.constants.CallContactKeys;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

/**
 * Updated das widget Schnellwahl mit den Daten aus den shared preferences
 */
public class UpdateWidgetService_Schnellwahl extends Service {

    /**
     * Reassigned for every widget id inside the loop.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Overwritten on each loop pass, so after the loop they hold the values read for the last
     * widget id.
     */
    String speedDialNumber1, speedDialNumber2, speedDialNumber3, speedDialNumber4, speedDialNumber5;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     *
     * Lässt das Appwidget aktualisieren
     * Setzt die Texte und die onClickListener
     * @param intent
     * @param flags
     * @param startId
     * @return Rückgabewert von super.onStartCommand
     */

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        // A null intent from a system restart carries no widget ids, so the service stops without
        // being restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Supplied by WidgetReceiver_Schnellwahl.onUpdate, which puts the ids of every widget of
        // that provider here.
        int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        for (int widgetId : allWidgetIds) {

            // Every widget reads the same preferences file, so all speed-dial widgets show the
            // same contacts.
            prefs =  getSharedPreferences("Widget", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.contacts_widget);

            remoteViews.setTextViewText(R.id.lblAdeCode, "______");
            remoteViews.setTextViewText(R.id.lblSchnellwahl,"Schnellwahl");

            // A slot with no stored name shows "Nicht vergeben".
            remoteViews.setTextViewText(R.id.btnSchnellwahl1, prefs.getString(CallContactKeys.callContactName1,"Nicht vergeben"));
            remoteViews.setTextViewText(R.id.btnSchnellwahl2, prefs.getString(CallContactKeys.callContactName2,"Nicht vergeben"));
            remoteViews.setTextViewText(R.id.btnSchnellwahl3, prefs.getString(CallContactKeys.callContactName3,"Nicht vergeben"));
            remoteViews.setTextViewText(R.id.btnSchnellwahl4, prefs.getString(CallContactKeys.callContactName4,"Nicht vergeben"));
            remoteViews.setTextViewText(R.id.btnSchnellwahl5, prefs.getString(CallContactKeys.callContactName5,"Nicht vergeben"));

            // A slot without a stored number keeps "0"; its button gets no call intent attached.
            speedDialNumber1 =  prefs.getString(CallContactKeys.callContactNumber1,"0");
            speedDialNumber2 =  prefs.getString(CallContactKeys.callContactNumber2,"0");
            speedDialNumber3 =  prefs.getString(CallContactKeys.callContactNumber3,"0");
            speedDialNumber4 =  prefs.getString(CallContactKeys.callContactNumber4,"0");
            speedDialNumber5 =  prefs.getString(CallContactKeys.callContactNumber5,"0");

            //PendingIntent für Refresh erstellen
            Intent intent1 = new Intent(getApplicationContext(), WidgetReceiver_Schnellwahl.class);
            // AppWidgetProvider.onReceive routes this action to onUpdate, which looks up the ids
            // itself and starts this service again.
            intent1.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,allWidgetIds);

            // FLAG_UPDATE_CURRENT keeps one pending broadcast for request code 0 and replaces its
            // extras with the latest id array.
            PendingIntent pRefresh = PendingIntent.getBroadcast(getApplicationContext(),0,intent1,PendingIntent.FLAG_UPDATE_CURRENT |  PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.details, pRefresh);

            //PendingIntent für die Buttons erstellen

            String phnNumber1 = "tel:" + speedDialNumber1;
            // A slot with no stored number yields "tel:0" from the default above.
            String phnNumber2 = "tel:" + speedDialNumber2;
            String phnNumber3 = "tel:" + speedDialNumber3;
            String phnNumber4 = "tel:" + speedDialNumber4;
            String phnNumber5 = "tel:" + speedDialNumber5;

            // All five share request code 0, but PendingIntent matching includes the data URI.
            // Slots with different numbers therefore get distinct intents, while two slots with
            // the same URI resolve to the same PendingIntent.
            PendingIntent pCall1 = PendingIntent.getActivity(this,0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber1)),PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pCall2 = PendingIntent.getActivity(this,0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber2)),PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pCall3 = PendingIntent.getActivity(this,0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber3)),PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pCall4 = PendingIntent.getActivity(this,0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber4)),PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pCall5 = PendingIntent.getActivity(this,0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber5)),PendingIntent.FLAG_IMMUTABLE);

            // contains checks that the key exists, not its value, so a number stored as an empty
            // string still gets a call intent whose URI is just "tel:".
            if (prefs.contains(CallContactKeys.callContactNumber1)) remoteViews.setOnClickPendingIntent(R.id.btnSchnellwahl1, pCall1);
            if (prefs.contains(CallContactKeys.callContactNumber2)) remoteViews.setOnClickPendingIntent(R.id.btnSchnellwahl2, pCall2);
            if (prefs.contains(CallContactKeys.callContactNumber3)) remoteViews.setOnClickPendingIntent(R.id.btnSchnellwahl3, pCall3);
            if (prefs.contains(CallContactKeys.callContactNumber4)) remoteViews.setOnClickPendingIntent(R.id.btnSchnellwahl4, pCall4);
            if (prefs.contains(CallContactKeys.callContactNumber5)) remoteViews.setOnClickPendingIntent(R.id.btnSchnellwahl5, pCall5);

            // FLAG_CANCEL_CURRENT replaces any earlier matching pending intent for MainActivity.
            PendingIntent pOpenApp = PendingIntent.getActivity(this,0,new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.schnellwahlBackground, pOpenApp);

            //Aktualisieren
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
        // The service stops after a single pass over all widget ids.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
