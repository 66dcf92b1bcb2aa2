/*
 * Builds and posts the app's status-bar notifications and creates the channels they use.
 * createChannels must run before any post on Android 8 and later, and before showChannelWarning,
 * which reads the importance of the alarm channel. The static build methods return ongoing status
 * notifications for the caller to attach. The show methods build a notification, attach a
 * PendingIntent that opens an activity on tap, and post it under a fixed id from NotificationIds,
 * so a newer post of the same kind replaces the older one. Every show method returns without
 * posting when POST_NOTIFICATIONS is not granted.
 */
package app.notify;

import app.constants.FeatureKeys;
import app.constants.NotificationIds;
import app.constants.NotificationTexts;
import app.constants.SettingKeys;
import app.constants.StateKeys2;

import app.model.Auftrag;
import app.model.PendingEntry;
import app.model.ReportRecord;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.zendalix.ade.Activity.Activity_Porta_Alarmierung;
import de.zendalix.ade.Activity.Activity_SoftwareUpdate;
import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

import app.mapper.HtmlTextCodec;

import logging.Logger2;

/**
 * Holds a Context only for the instance methods that render order and chat notifications; the
 * static methods take their Context on each call.
 */
public class NotificationHelper {

    Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the channels the show methods post to; from Android 8 on, a notification for a
     * channel that does not exist is dropped. Creating an existing channel changes nothing.
     */
    public static void createChannels(Context context) {
        // Channels exist only from API 26 (O); below it the method returns at once, and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each id is also the channel name the user sees. Once a channel exists,
        // createNotificationChannel does not change its importance, so editing IMPORTANCE_DEFAULT
        // here leaves already-created channels as they are.
        for (String id : new String[]{NotificationTexts.appStatus, NotificationTexts.statusDisposition, NotificationTexts.message, NotificationTexts.chat,
                NotificationTexts.update, NotificationTexts.revokedOrderTitle, NotificationTexts.updatedOrderTitle}) {
            mgr.createNotificationChannel(new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The new-order and alarm channels get IMPORTANCE_HIGH so their notifications can sound
        // and appear as heads-up; showChannelWarning checks that the user has kept the alarm
        // channel at this level.
        mgr.createNotificationChannel(new NotificationChannel(NotificationTexts.newOrderTitle, NotificationTexts.newOrderTitle, NotificationManager.IMPORTANCE_HIGH));
        mgr.createNotificationChannel(new NotificationChannel(NotificationTexts.portaAlarmTitle, NotificationTexts.portaAlarmTitle, NotificationManager.IMPORTANCE_HIGH));
    }

    /**
     * Removes the untagged notification with this id; a tagged one, such as the chat notification
     * posted with tag NotificationTexts.chat, is not matched. Any failure is logged and swallowed,
     * so callers never see an exception.
     */
    public static void cancelNotification(Context context, int notifyId) {

        try {
            String backService = Context.NOTIFICATION_SERVICE;
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(backService);

            mNotificationManager.cancel(notifyId);
        } catch (Exception ex) {
            Logger2.error("NOTIFICATION_HELPER", ex.toString(), ex);
        }

    }

    /**
     * Needs a context that can show a dialog, API 26 or later, and createChannels to have run
     * first, because getNotificationChannel returns null for a channel that does not exist.
     */
    public static void showChannelWarning(Context context) {

        SharedPreferences settings = context.getSharedPreferences(FeatureKeys.settings, 0);
        SharedPreferences.Editor editor = settings.edit();

        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // While the user keeps the alarm channel at high importance, the dismissed flag is reset
        // to false. If the importance is later lowered, the warning shows again even after the
        // user chose 'Nicht mehr erinnern'.
        if (mgr.getNotificationChannel(NotificationTexts.portaAlarmTitle).getImportance() == NotificationManager.IMPORTANCE_HIGH) {
            editor.putBoolean(SettingKeys.channelWarningDismissed, false);
            editor.apply();
            return;
        }

        // Any lower importance shows the dialog unless the user asked not to be reminded; that
        // flag lives in the FeatureKeys.settings preferences.
        if (!settings.getBoolean(SettingKeys.channelWarningDismissed, false)) {

            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom)).create();
            dialog.setTitle("Porta II Alarmierungen");
            dialog.setMessage("Porta II Alarmierungen werden möglicherweise nicht korrekt alarmiert. Bitte stellen Sie sicher das der Benachrichtigungstyp auf 'Erinnerung' und 'Als Pop-up anzeigen' eingeschaltet ist.");

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Einstellen", (dialog_, which) -> {
                dialog_.dismiss();

                // Opens the system settings page for the alarm channel itself, where the user can
                // raise its importance; the app cannot raise it in code once the channel exists.
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, NotificationTexts.portaAlarmTitle);
                context.startActivity(intent);
            });

            // Ignorieren only closes the dialog, so the warning appears again on the next call.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ignorieren", (dialog_, which) -> dialog_.cancel());

            // Stores the dismissal. AlertDialog closes itself after any button press, so no
            // dismiss call is needed here.
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Nicht mehr erinnern", (dialog_, which) -> {
                editor.putBoolean(SettingKeys.channelWarningDismissed, true);
                editor.apply();
            });

            dialog.show();
        }
    }

    /**
     * Returns an ongoing status notification without posting it; the caller decides where it is
     * shown. setVisibility(0) is VISIBILITY_PRIVATE, which hides the text on a secure lock screen.
     */
    public static Notification buildUploadNotification(Context context) {

        return new NotificationCompat.Builder(context, NotificationTexts.appStatus)
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setContentTitle("ADE")
                .setContentText("Medien werden hochgeladen")
                .setAutoCancel(true)
                .setOngoing(true).setVisibility(0)
                .build();
    }

    /**
     * Has the same shape as the upload notification but uses the statusDisposition channel;
     * showDispositionNotification posts it under NotificationIds.disposition.
     */
    public static Notification buildDispositionNotification(Context context) {

        return new NotificationCompat.Builder(context, NotificationTexts.statusDisposition)
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setContentTitle("ADE")
                .setContentText("Disposition aktiv")
                .setAutoCancel(true)
                .setOngoing(true).setVisibility(0)
                .build();
    }

    /**
     * Expects the intent to carry a ReportRecord under the extra 'alarmObject'. The same intent
     * serves as the tap action and the full-screen action, so on a locked device the system may
     * launch it directly.
     */
    public static NotificationCompat.Builder showAlarmNotification(Context context, Intent intent) {

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent matching this
        // intent, so only the newest alarm's intent stays valid.
        PendingIntent pIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT
        );

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.custom_view);

        ReportRecord alarmObject = (ReportRecord) intent.getSerializableExtra("alarmObject");

        // Example: title 'Brand' and number 42 give cTitle 'Brand (42)' for the collapsed text and
        // titleTemplate 'Neuer Auftrag (42)' for the custom layout.
        String cTitle = alarmObject.getTitle() + " (" + alarmObject.getNumber() + ")";

        String titleTemplate = "Neuer Auftrag (" + alarmObject.getNumber() + ")";
        String cText = alarmObject.getTitle() + " - " + alarmObject.getDescription();

        remoteView.setTextViewText(R.id.alarmTitle, titleTemplate);
        remoteView.setTextViewText(R.id.alarmContent, cText);

        // The two buttons use request codes 1 and 2. With equal codes their intents would match,
        // since they differ only in extras, and FLAG_CANCEL_CURRENT in createAlarmIntent would
        // cancel the first button's intent.
        remoteView.setOnClickPendingIntent(R.id.cancelbtn, createAlarmIntent(context, 1, alarmObject, false));
        remoteView.setOnClickPendingIntent(R.id.acceptbtn, createAlarmIntent(context, 2, alarmObject, true));

        // Builds an android.resource URI for the bundled tone. From API 26 on, the channel's sound
        // is used instead, so this value takes effect only on older versions.
        Uri alarm_sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.tone_tetra_alarm);

        // Visibility 1 is VISIBILITY_PUBLIC, which shows the full alarm on the lock screen;
        // PRIORITY_MAX matters only before API 26, where channels do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationTexts.portaAlarmTitle)
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setContentTitle("NEUER PORTA II AUFTRAG (" + alarmObject.getNumber() + ")")
                .setContentText(cTitle.trim())
                .setSound(alarm_sound)
                .setVisibility(1)
                .setCategory(Notification.CATEGORY_ALARM)
                .setPriority(Notification.PRIORITY_MAX)
                .setFullScreenIntent(pIntent, true)
                .setContentIntent(pIntent)
                .setCustomContentView(remoteView)
                .setCustomBigContentView(remoteView);

        Notification notification = builder.build();

        // Assigning replaces every flag the builder set with FLAG_INSISTENT alone, which makes the
        // sound repeat until the notification is cancelled or the notification shade is opened.
        notification.flags = Notification.FLAG_INSISTENT;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Without POST_NOTIFICATIONS nothing is posted, but the builder is still returned, so the
        // caller gets a builder in both cases.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return builder;
        }
        // Reusing NotificationIds.portaAlarm means a new alarm replaces one still showing rather
        // than stacking beside it.
        notificationManager.notify(NotificationIds.portaAlarm, notification);

        return builder;
    }

    /**
     * Each button opens Activity_Porta_Alarmierung with the record and a 'response' flag.
     * FLAG_ACTIVITY_SINGLE_TOP hands the intent to an instance already on top through onNewIntent
     * instead of starting another one.
     */
    private static PendingIntent createAlarmIntent(Context context, int intentId, ReportRecord item, boolean responseable) {

        Intent intent = new Intent(context, Activity_Porta_Alarmierung.class);
        intent.putExtra("alarmObject", item);
        // The accept button (code 2) sends true, the cancel button (code 1) false.
        intent.putExtra("response", responseable);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return PendingIntent.getActivity(context, intentId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Is the same ongoing appStatus notification as the upload one and differs only in its text.
     */
    public static Notification buildAppActiveNotification(Context context) {

        return new NotificationCompat.Builder(context, NotificationTexts.appStatus)
                .setSmallIcon(R.drawable.ic_stat_logo)
                .setContentTitle("ADE")
                .setContentText("Anwendung aktiv")
                .setAutoCancel(true)
                .setOngoing(true).setVisibility(0)
                .build();
    }

    /**
     * Scans only this app's posted notifications and compares ids, ignoring tags. With
     * NotificationIds.newOrder it returns true even when only the chat notification is showing,
     * since that one is posted under the same id with a tag. An empty list gives false.
     */
    public static boolean isNotificationActive(Context context, int notificationId) {

        String appService = Context.NOTIFICATION_SERVICE;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(appService);

        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification notification : notifications) {
            if (notification.getId() == notificationId) {
                return true;
            }
        }

        return false;
    }

    public static void showDispositionNotification(Context context) {

        // Posting again under the same id replaces the disposition notification already shown
        // instead of adding a second one.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NotificationIds.disposition, buildDispositionNotification(context));
    }

    /**
     * Posted under NotificationIds.noPhotos with no tap action, so tapping only removes it through
     * auto-cancel.
     */
    public static void showNoPhotosNotification (Context context){
        //notification to tell user that no photos have been taken yet
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationTexts.message)
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setContentTitle("Keine Fotos")
                        .setContentText("Es wurden noch keine Fotos gemacht")
                        .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NotificationIds.noPhotos, builder.build());
    }

    //method to show notification in status bar when order was revoked from person
    public static void showOrderRevokedNotification(Context context, String orderNumber) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationTexts.revokedOrderTitle).setSmallIcon(R.drawable.ic_stat_logo).setContentTitle("Auftrag " + orderNumber + " wurde entzogen").setAutoCancel(true);
        //send note to main activity when notification is tapped
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 with a plain MainActivity intent matches the PendingIntent made by the
        // other MainActivity show methods, so they share one PendingIntent that
        // FLAG_UPDATE_CURRENT refreshes; FLAG_ONE_SHOT lets it fire only once.
        builder.setContentIntent(resultPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NotificationIds.revokedOrder, builder.build());
    }

    //function to show notification in status bar when new app update is available
    public static void showUpdateNotification(Context context) {
        Intent resultIntent = new Intent(context, Activity_SoftwareUpdate.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for Activity_SoftwareUpdate ahead of it, so Back
        // from the update screen leads through them rather than out of the app.
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationTexts.update).setSmallIcon(R.drawable.ic_stat_logo).setContentTitle("Neues Update verfügbar").setContentText("Es ist ein Neues Update verfügbar").setContentIntent(resultPendingIntent).setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NotificationIds.update, builder.build());
    }

    //  Method to show message notification
    public static void showNotification(Context context, String title, String body, int notifyId, PendingIntent pendingIntent) {
        // The caller supplies the id and the tap action. When expanded, BigTextStyle shows the
        // whole body; when collapsed, the content text shows one line. Posting with an id already
        // in use replaces that notification.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationTexts.message)
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(notifyId, builder.build());
    }

    /**
     * Shares NotificationIds.cancelledOrder with showOrderCancelledNotification, so a failure
     * notice and a cancellation notice replace each other. It posts on the high-importance
     * new-order channel; PRIORITY_HIGH matters only before API 26.
     */
    public void showFailureNotification(Auftrag auftrag) {
        // show failure notification
        String titel = "Fehlfahrt für Auftrag " + auftrag.getOrderNumber();
        // The built title passes through HtmlTextCodec.decodeUmlautPlaceholders before it is
        // displayed.
        titel = HtmlTextCodec.decodeUmlautPlaceholders(titel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationTexts.newOrderTitle)
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(titel))
                        .setContentTitle("FEHLFAHRT")
                        .setContentText(titel)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(titel))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true);
        //send note to main activity when notification is tapped
        Intent resultIntent = new Intent(context, MainActivity.class);
        // Uses the same shared request-code-0 MainActivity PendingIntent as the other order
        // notifications.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NotificationIds.cancelledOrder, builder.build());
    }

    public void showNewOrderNotification(Auftrag auftrag) {
        // show STATUS!!! bar notification
        String titel = HtmlTextCodec.decodeUmlautPlaceholders(auftrag.getTitle());
        String body = auftrag.getDescription();
        String adresse = auftrag.getAddress();
        // Example: title 'Umzug', description 'Zwei Zimmer' and address 'Hauptstr. 1' give three
        // lines in the expanded view, while the collapsed line shows getSummary().
        String mediumMessage = titel + "\n" + body + "\n" + adresse;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationTexts.newOrderTitle)
                        // Status Icon
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(mediumMessage))
                        // Status Text Titel im Drawer
                        .setContentTitle("Neuen Auftrag erhalten")
                        // Werte in der Zeile, Titel, wird abgeschnitten, ohne weitere klick.
                        .setContentText(auftrag.getSummary())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(mediumMessage))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true);
        //send note to main activity when notification is tapped
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Every new-order post uses NotificationIds.newOrder, so only the latest order stays in
        // the shade.
        notificationManager.notify(NotificationIds.newOrder, builder.build());
    }

    public void showMessageNotification(PendingEntry messageObject ) {
        String titel = messageObject.getName();
        String body = messageObject.getMessage();
        // The in-chat flag is read from the FeatureKeys.main preferences, not from the settings
        // file that showChannelWarning uses.
        SharedPreferences prefs = context.getSharedPreferences(FeatureKeys.main, 0);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationTexts.chat).setSmallIcon(R.drawable.ic_stat_logo)
                        .setContentTitle(titel)
                        .setContentText(body)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true);
        //send note to main activity when notification is tapped
        final Intent mainActivity = new Intent(context, MainActivity.class)
               .putExtra("INTENTACTION", "MESSAGE")
               .putExtra("MitarbeiterId", messageObject.getEmployeeId())
               .putExtra("MitarbeiterName", messageObject.getName())
               .putExtra("MitarbeiterFirebaseToken", messageObject.getFirebaseToken());
        // Extras are not part of PendingIntent matching, so this is the same PendingIntent as the
        // other request-code-0 MainActivity ones, and FLAG_UPDATE_CURRENT writes these chat extras
        // into it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, mainActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //if currently not in chat view start chat view when notification is tapped
        boolean in_MessageView = prefs.getBoolean(StateKeys2.inMessageView, false);
        // While the chat view is open, the notification gets no tap action, so tapping only
        // removes it through auto-cancel; the PendingIntent above is still created.
        if (in_MessageView == false) {
            builder.setContentIntent(resultPendingIntent);
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The tag NotificationTexts.chat together with id NotificationIds.newOrder forms a key
        // separate from the untagged new-order notification, so neither replaces the other, while
        // each new message replaces the previous chat notification.
        notificationManager.notify(NotificationTexts.chat, NotificationIds.newOrder, builder.build());
    }

    /**
     * Same layout as showNewOrderNotification, but it posts on the updatedOrderTitle channel and
     * sets no priority, so older versions use default priority; the title is shown as received.
     */
    public void showOrderUpdatedNotification(Auftrag auftrag) {
        // show STATUS!!! bar notification
        String titel = auftrag.getTitle();
        String body = auftrag.getDescription();
        String adresse = auftrag.getAddress();
        String mediumMessage = titel + "\n" + body + "\n" + adresse;
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationTexts.updatedOrderTitle)
                        // Status Icon
                        .setSmallIcon(R.drawable.ic_stat_logo)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(mediumMessage))
                        .setContentTitle("Auftrag aktualisiert")
                        .setContentText(auftrag.getSummary())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(mediumMessage))
                        .setAutoCancel(true);
        //send note to main activity when notification is tapped
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each update replaces the previous one under NotificationIds.updatedOrder.
        notificationManager.notify(NotificationIds.updatedOrder, builder.build());
    }

    public void showOrderCancelledNotification(Auftrag auftrag) {
        // show STATUS!!! bar notification
        String titel = "Auftrag " + auftrag.getOrderNumber() + " wurde stoniert";
        // Example: order number 1234 gives 'Auftrag 1234 wurde stoniert', which is decoded here
        // and then shown both collapsed and expanded.
        titel = HtmlTextCodec.decodeUmlautPlaceholders(titel);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationTexts.newOrderTitle).setSmallIcon(R.drawable.ic_stat_logo)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(titel))
                        // Status Text Titel im Drawer
                        .setContentTitle("STORNO")
                        // Werte in der Zeile, Titel, wird abgeschnitten, ohne weitere klick.
                        .setContentText(titel)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(titel))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true);
        //send note to main activity when notification is tapped
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Uses the same id as showFailureNotification, so whichever of the two notices was posted
        // last is the one that stays.
        notificationManager.notify(NotificationIds.cancelledOrder, builder.build());
    }
}
