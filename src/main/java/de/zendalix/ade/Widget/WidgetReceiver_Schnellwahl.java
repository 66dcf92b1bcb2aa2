/*
 * Provider for the speed-dial widget. An intent whose boolean extra updateWidget is true runs
 * onUpdate directly, and any other intent goes to AppWidgetProvider's normal dispatch. onUpdate
 * collects all ids of this provider and starts UpdateWidgetService_Schnellwahl with them.
 */
package de.zendalix.ade.Widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

/**
 * Empfängt nötige Nachrichten und aktualisiert das Widget
 */
public class WidgetReceiver_Schnellwahl extends AppWidgetProvider {

    /**
     * Empfängt Intent
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // With the false default, both a missing extra and a false value fall through to the base
        // class.
        if(intent.hasExtra("updateWidget") && intent.getBooleanExtra("updateWidget",false)) {
            try {
                // null is passed because onUpdate ignores the given ids and looks them up itself.
                onUpdate(context, AppWidgetManager.getInstance(context), null);
            } catch (Exception e) {
                Logger2.error("WidgetReceiver_Schnellwahl", e.toString());
            }
        }
        else
            super.onReceive(context, intent);
    }

    /**
     * Startet Intent
     * @param context
     * @param appWidgetManager
     * @param appWidgetIds
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            int allWidgetIds[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetReceiver_Schnellwahl.class));
            Intent service = new Intent(context.getApplicationContext(), UpdateWidgetService_Schnellwahl.class);
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            // startService can throw IllegalStateException while the app is in the background on
            // newer Android versions; the catch logs it, and the widget stays as it was.
            context.startService(service);
        } catch (Exception e) {
            Logger2.error("Widget Fehler", e.toString());
        }
    }
}
