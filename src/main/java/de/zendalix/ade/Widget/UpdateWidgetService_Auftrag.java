/*
 * Renders the active-order home-screen widget for each widget id in the start intent, then stops.
 * It loads the current order from OrderStore once per start and shares it with every widget id
 * through the currentJob field. For each id it builds a RemoteViews, shows a login warning when
 * the current user is not logged in, and pushes the result through AppWidgetManager. When the
 * order number is empty, the content views are hidden and the background tap is cleared. Otherwise
 * address, contact, planned time and notes are filled in, and taps open the order screen, dial the
 * stored phone number or open MainActivity.
 */
package de.zendalix.ade.Widget;

import app.constants.AccessPermissionKeys;
import app.constants.FeatureKeys;
import app.constants.PermissionKeys;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import app.dao.OrderStore;
import app.model.Auftrag;
import app.model.UserRecord;

import de.zendalix.ade.Activity.Activity_Auftrag;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

import java.util.concurrent.ExecutionException;

/**
 * Lässt das Appwidget aktualisieren
 */
public class UpdateWidgetService_Auftrag extends Service {

    /**
     * Loaded at the start of every onStartCommand, before the loop, so all widget ids in one call
     * render from this same order.
     */
    Auftrag currentJob;
    /**
     * Opened under FeatureKeys.job on every start command, together with the editor below.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Binding is not supported; the service is driven through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service restarted by the system can receive a null intent, which carries no widget
        // ids, so it stops at once and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        AppWidgetManager appWidgetManager;

        int[] allWidgetIds;
        try {

            appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

            // WidgetReceiver_Auftrag fills this extra with the ids of every widget of its
            // provider.
            allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

            prefs =  getSharedPreferences(FeatureKeys.job, Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();

            currentJob = new OrderStore(getApplicationContext()).getCurrent();


            for (int widgetId : allWidgetIds) {

                RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_auftrag_layout);

                // The login state is re-read for each widget id. In the logged-in branch the label
                // is hidden but ivWarning is left untouched, so it keeps the visibility the layout
                // gives it.
                if (!UserRecord.loadCurrent(getApplicationContext()).isLoggedIn()) {
                    remoteViews.setViewVisibility(R.id.lblLoginDataObsolete, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.ivWarning, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(R.id.lblLoginDataObsolete, View.GONE);
                }

                // matches("") is true just for an empty string, so an order number "" takes the
                // "Kein Auftrag Aktiv" branch and any non-empty number comes here.
                if(!currentJob.getOrderNumber().matches("")) {
                    remoteViews.setViewVisibility(R.id.contentGroup, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lblFirma, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lblName, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.lblZeit, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.contentGroup, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.ivTelefon, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widgetBackground, View.VISIBLE);

                    remoteViews.setTextViewText(R.id.lblWidgetTitle, "Aktiver Auftrag");

                    // With a company name the address goes on a second line below it; without one
                    // the line is street, zip, city and country, each separated by a single space.
                    if (!currentJob.getCompanyName().isEmpty()) {
                        remoteViews.setTextViewText(R.id.lblFirmaValue, currentJob.getCompanyName() + "\n" + currentJob.getStreet() + " " + currentJob.getZip() + " " + currentJob.getCity() + " " + currentJob.getCountry());
                    } else {
                        remoteViews.setTextViewText(R.id.lblFirmaValue, currentJob.getStreet() + " " + currentJob.getZip() + " " + currentJob.getCity() + " " + currentJob.getCountry());
                    }


                    // The name is shown last name first, and the department is appended in
                    // parentheses when it is non-empty, as in "Last First (Dept)".
                    if(!currentJob.getDepartment().isEmpty()) {
                        remoteViews.setTextViewText(R.id.lblNameValue, currentJob.getLastName() + " " + currentJob.getFirstName() + " (" + currentJob.getDepartment() + ")");
                    } else {
                        remoteViews.setTextViewText(R.id.lblNameValue, currentJob.getLastName() + " " + currentJob.getFirstName());
                    }

                    remoteViews.setTextViewText(R.id.lblZeitValue, currentJob.getPlannedTime());
                    remoteViews.setTextViewText(R.id.lblBemerkungValue,currentJob.getNotes());

                    // The extras set noSerializableExtra and grant write permission for orders to
                    // Activity_Auftrag. FLAG_CANCEL_CURRENT drops any earlier pending intent with
                    // request code 0 that matches, so the newest extras are the ones delivered.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), Activity_Auftrag.class).putExtra("noSerializableExtra", true).putExtra(PermissionKeys.permissionOrder, AccessPermissionKeys.permissionWrite), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    remoteViews.setOnClickPendingIntent(R.id.widgetBackground, pendingIntent);

                    // A null number or one of three characters or fewer gets no dial action.
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
                    if (currentJob.getPhoneNumber() != null) {
                        if (currentJob.getPhoneNumber().length() > 3) {
                            String phnNumber = "tel:" + currentJob.getPhoneNumber();
                            PendingIntent pCall = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_CALL, Uri.parse(phnNumber)), PendingIntent.FLAG_IMMUTABLE);

                            //Call an Pendingintent phnintent übergeben
                            remoteViews.setOnClickPendingIntent(R.id.ivTelefon, pCall);
                        }
                    }

                    //Einblenden Pendingintent erstellen
                    PendingIntent pRefresh = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT |  PendingIntent.FLAG_IMMUTABLE);

                    //Mit Klick auf "Einblenden" gehts zur MainActivity
                    remoteViews.setOnClickPendingIntent(R.id.ivEinblenden, pRefresh);

                } else {
                    // widgetBackground stays visible in this branch, but its tap action is removed
                    // so tapping the empty widget does nothing.
                    remoteViews.setTextViewText(R.id.lblWidgetTitle, "Kein Auftrag Aktiv");
                    remoteViews.setViewVisibility(R.id.contentGroup, View.GONE);
                    remoteViews.setViewVisibility(R.id.lblFirma, View.GONE);
                    remoteViews.setViewVisibility(R.id.lblName, View.GONE);
                    remoteViews.setViewVisibility(R.id.lblZeit, View.GONE);
                    remoteViews.setViewVisibility(R.id.contentGroup, View.GONE);
                    remoteViews.setViewVisibility(R.id.ivTelefon, View.GONE);
                    remoteViews.setOnClickPendingIntent(R.id.widgetBackground, null);
                }

                // Each widget id receives its own freshly built RemoteViews.
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (ExecutionException | InterruptedException e) {
            // The catch sits outside the loop, so an exception skips every widget id not yet
            // updated.
            e.printStackTrace();
        }

        // One pass per start command; another refresh needs another startService call.
        stopSelf();


        return super.onStartCommand(intent, flags, startId);
    }
}
