/*
 * Handles one incoming message. It shows the message as a notification, stores its fields in the
 * messages SharedPreferences file under the first free NACHRICHT_<n>_ slot, and broadcasts a
 * refresh to the messages screen. A slot counts as taken only when its _TITLE key exists, so a
 * slot whose title was removed is filled again before higher numbers.
 */
package app.mapper;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.NotificationIds;

import app.notify.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public abstract class MessageHelper {
    public static void storeMessage(Context context, JSONObject jObject) {
        try {
            //Speichern der Nachricht in SharedPreferences
            String preferencesName = FeatureKeys.messages;
            SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // The notification appears before any field is stored. A later JSONException, such as
            // a missing TERMIN, leaves the notification on screen with nothing saved, because
            // apply is never reached.
            NotificationHelper.showNotification(context, jObject.getString("TITLE"), jObject.getString("MESSAGE"), NotificationIds.messages, null);

            //ersten freien Nachrichten-Index suchen
            int anzahl = 0;

            // Example: if slots 0 to 2 hold titles and slot 3 does not, the new message goes to 3.
            // If all 10000 are taken, the index stays 0 and slot 0 is written.
            for (int i = 0; i < 10000; i++) {
                String pref = preferences.getString("NACHRICHT_" + i + "_TITLE", null);
                if (pref == null) {
                    anzahl = i;
                    break;
                }
            }

            // The ID simply repeats the slot index as text.
            editor.putString("NACHRICHT_" + anzahl + "_ID", String.valueOf(anzahl));
            editor.putString("NACHRICHT_" + anzahl + "_TITLE", jObject.getString("TITLE"));
            editor.putString("NACHRICHT_" + anzahl + "_MESSAGE", jObject.getString("MESSAGE"));
            // The stored date is the receipt time in milliseconds on this device, not a value from
            // the JSON.
            editor.putLong("NACHRICHT_" + anzahl + "_DATE", new Date().getTime());
            editor.putString("NACHRICHT_" + anzahl + "_TERMIN", jObject.getString("TERMIN"));
            editor.putString("NACHRICHT_" + anzahl + "_TERMINZEIT", jObject.getString("TERMINZEIT"));
            // Every new message starts as unread, with the flag set to "NEIN".
            editor.putString("NACHRICHT_" + anzahl + "_GELESEN", "NEIN");

            // MITARBEITER is optional; without it, the slot has no such key at all.
            if (jObject.has("MITARBEITER")) {
                editor.putString("NACHRICHT_" + anzahl + "_MITARBEITER", jObject.getString("MITARBEITER"));
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a receiver of the broadcast below already reads the new slot.
            editor.apply();

            Intent intent = new Intent(IntentFilterKeys.messagesFragment).putExtra("action", "refresh");
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Logger2.logWarning("NachrichtenHelper", e.toString());
        }
    }

}
