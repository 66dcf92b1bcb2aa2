package app.sync2;

import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import app.constants.ServerPrefKeys;
import app.constants.UserApiUrls;
import app.dao.ProvisionRepository;
import app.model.InvoiceRecord;
import app.model.UserRecord;
import app.network.HttpClientFactory;
import app.network.NetworkUtils;

import C5.A_2;
import C5.B_2;
import C5.C_2;
import C5.o_2;
import C5.w_2;
import C5.y_2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import o3.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches provision records from the API and stores them for the provision screens.
 */
public class CommissionDownloader extends Application {

    /**
     * This class keeps no state. All work runs on the Context passed to downloadCommissions.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Zieht neue Provisionen vom Server und speichert sie in der Datenbank.
     */
    public void downloadCommissions(final Context context) {
        // There is no return value. The provision screen learns the outcome from broadcasts on
        // IntentFilterKeys.provisionFragment with action "refresh" or "fail".
        new Thread(() -> performProvisionDownload(context)).start();
    }

    private static void performProvisionDownload(Context context) {
        // When offline, this returns without a broadcast, so the screen gets no "fail" action.
        if (!NetworkUtils.isOnline(context)) {
            Log.e("PROVISION_DOWNLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        UserRecord session = UserRecord.loadCurrent(context);
        String endpointUrl = new UserApiUrls().getProvisionGetUrl(context);
        y_2.a_2 clientBuilder = new HttpClientFactory().createClient(context).D();
        clientBuilder.N(false);

        // This download is the only one in this package that passes its own 20-second values to
        // the builder. The other requests keep the factory settings apart from N(false).
        int timeoutSeconds = 20;
        clientBuilder.c(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.d(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.c0(timeoutSeconds, TimeUnit.SECONDS);
        clientBuilder.M(timeoutSeconds, TimeUnit.SECONDS);

        // User section
        k_2 userElement = new k_2();
        userElement.u("id", session.getUserId());
        userElement.u("sessionToken", session.getSessionToken());
        userElement.u("customerNumber", session.getDisplayName());

        // Full request body
        k_2 payload = new k_2();
        payload.q("user", userElement);

        B_2 requestBody = B_2.e(payload.toString(),
                w_2.f("application/json"));

        A_2 request = new A_2.a_2()
                .a("Authorization", o_2.a(
                        new MediaUrls().getDecodedUsername(context),
                        new MediaUrls().getDecodedPassword(context)))
                .o(endpointUrl)
                .h(requestBody)
                .b();

        y_2 httpClient = clientBuilder.b();

        try {
            C_2 response = httpClient.E(request).c();

            if (!response.D()) {
                // Only this HTTP-level failure carries a user-facing message. The other "fail"
                // broadcasts send the action alone.
                Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail").putExtra("message", "Es ist ein Fehler aufgetreten. Bitte erneut versuchen");
                context.sendBroadcast(intent);
            } else {
                // The table is cleared before the body is parsed or "result" is checked. A
                // result=false, a bad body or a parse error part-way through therefore leaves the
                // provisions empty or only partly refilled.
                new ProvisionRepository(context).clearAll();

                JSONObject payloadJson = new JSONObject(response.b().k());
                ResponseHandler.handle(payloadJson, session, context);

                if (payloadJson.getBoolean("result")) {
                    JSONArray provisions = payloadJson.getJSONArray("data");
                    // Both formats use the device's default time zone. They are created per run,
                    // so no SimpleDateFormat instance is shared between threads.
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    for (int i = 0; i < provisions.length(); i++) {
                        JSONObject provJSON = provisions.getJSONObject(i);
                        InvoiceRecord commission = new InvoiceRecord();
                        commission.setId(provJSON.getString("id"));
                        // "datum" and "zeit" are joined with one space to match the yyyy-MM-dd
                        // HH:mm:ss pattern, and the result is stored as epoch milliseconds.
                        Date dateTime = dateTimeFormat.parse(provJSON.getString("datum") + " " + provJSON.getString("zeit"));
                        commission.setDate(dateTime.getTime());
                        commission.setEmployee(provJSON.getString("mitarbeiter"));
                        commission.setEmployeeId(provJSON.getString("mitarbeiterId"));
                        commission.setCreatedByName(provJSON.getString("angelegtname"));
                        commission.setCreatedById(provJSON.getString("angelegtId"));
                        commission.setAmount(provJSON.getDouble("betrag"));
                        commission.setCommissionType(provJSON.getString("provisionsart"));
                        commission.setCommissionTypeId(provJSON.getString("provisionsartId"));
                        commission.setStatus(provJSON.getInt("status"));
                        commission.setStatusReason(provJSON.getString("statusgrund"));
                        commission.setOrderNumber(provJSON.getString("aufnr"));
                        commission.setLicensePlate(provJSON.getString("kennzeichen"));
                        commission.setReferenceNo(provJSON.getString("vorgangnr"));
                        commission.setPayoutAllowed(provJSON.getBoolean("auszahlungzulassen"));
                        commission.setPaidOut(provJSON.getBoolean("ausgezahlt"));

                        // An empty "ausgezahltam" means no payout date and is stored as 0. A
                        // missing key throws and aborts the whole download.
                        if (!provJSON.getString("ausgezahltam").isEmpty()) {
                            Date payoutDate = dateFormat.parse(provJSON.getString("ausgezahltam"));
                            commission.setPaidOutDate(payoutDate.getTime());
                        } else {
                            commission.setPaidOutDate(0);
                        }

                        commission.setCashId(provJSON.getString("kasseid"));
                        commission.setPaidOutType(provJSON.getInt("ausgezahltArt"));

                        // The payroll month is parsed with the day pattern, so it becomes local
                        // midnight of that day. An empty value is stored as 0.
                        if (!provJSON.getString("lohnexportmonat").isEmpty()) {
                            Date payDate = dateFormat.parse(provJSON.getString("lohnexportmonat"));
                            commission.setPayrollMonth(payDate.getTime());
                        } else {
                            commission.setPayrollMonth(0L);
                        }

                        // Every record goes through update() even though the table was just
                        // cleared.
                        new ProvisionRepository(context).update(commission);
                    }

                    SharedPreferences pref = context.getSharedPreferences(FeatureKeys.connection, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // The last-sync time is written only after every record has been stored, so a
                    // failed run keeps the previous timestamp.
                    edit.putLong(ServerPrefKeys.provisionLastSync, new Date().getTime());
                    edit.apply();
                    Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "refresh");
                    context.sendBroadcast(intent);
                    Log.i("PROVISION_DOWNLOAD", "Provisionen aktualisiert");
                } else {
                    Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail");
                    context.sendBroadcast(intent);
                }
            }

            response.b().close();

        } catch (IOException | JSONException | ParseException e) {
            Logger2.log("PROVISION_DOWNLOAD", e.toString());
            Intent intent = new Intent(IntentFilterKeys.provisionFragment).putExtra("action", "fail");
            context.sendBroadcast(intent);
        }
    }
}
