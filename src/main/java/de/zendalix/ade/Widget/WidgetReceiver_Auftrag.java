package de.zendalix.ade.Widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import logging.Logger2;

/**
 * Empfängt Broadcasts und updated so das Auftrags-Widget
 */
public class WidgetReceiver_Auftrag extends AppWidgetProvider {

    /**
     * Empfängt einen Intent und überprüft dann was zu machen ist
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The app's own "updateWidget" broadcast refreshes all widgets. Every other intent,
        // including the system update, goes to the default AppWidgetProvider dispatch.
        if (intent.hasExtra("updateWidget") && intent.getBooleanExtra("updateWidget", false)) {
            // Passing null is fine because onUpdate looks up the ids itself.
            onUpdate(context, AppWidgetManager.getInstance(context), null);
        } else {
            super.onReceive(context, intent);
        }
    }

    /**
     * Startet einen Service für das Widget-Updaten
     * @param context
     * @param appWidgetManager
     * @param appWidgetIds
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            // appWidgetIds is ignored, and every instance of this provider is updated.
            int allWidgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetReceiver_Auftrag.class));
            Intent service = new Intent(context.getApplicationContext(),UpdateWidgetService_Auftrag.class);
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,allWidgetIds);
            context.startService(service);
        } catch (Exception e) {
            // startService throws an IllegalStateException with this message when the app may not
            // start a background service. That case goes only to Logcat, while all other
            // exceptions also go to Logger2.
            if(!e.toString().startsWith("java.lang.IllegalStateException: Not allowed to start service Intent")) {
                Logger2.error("WIDGET_RECEIVER_AUFTRAG", e.toString());
            }
            Log.e("WIDGET_RECEIVER_AUFTRAG", e.toString());
        }
    }
}
