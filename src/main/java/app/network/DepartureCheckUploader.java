/*
 * Uploads a departure checklist of 35 string fields to a server as a multipart form POST with
 * basic authentication. The constructor starts the upload at once. startUpload checks connectivity
 * on the calling thread and, if online, runs uploadChecklist on a new background thread, so the
 * network call does not block the caller. A non-success HTTP status or an I/O error is logged and
 * broadcast as ACTION_UPLOAD_FAILED with extra "action" set to 0, while success sends no
 * broadcast.
 */
package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import logging.Logger2;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class DepartureCheckUploader {

    /**
     * Used to read the URL and credentials, check connectivity and send failure broadcasts.
     */
    private final Context context;

    /**
     * The list must hold at least 35 entries, indexes 0 to 34, or building the form throws
     * ArrayIndexOutOfBoundsException on the worker thread.
     */
    public DepartureCheckUploader(final Context context, final String[] list) {
        this.context = context;
        startUpload(list);
    }

    private void uploadChecklist(final String[] list) {

        final String URL = new MediaUrls().getAbfahrtskontrolleUrl(context);

        final OkHttpClient.Builder client = new HttpClientFactory().createClient(context).newBuilder();
        // With retries off, OkHttp does not silently reattempt a dropped connection, so the
        // failure goes straight to the IOException branch below.
        client.retryOnConnectionFailure(false);

        // Each form field takes the array entry at a fixed position, for example list[2] becomes
        // "Fahrzeug" and list[33] becomes "IMEI", so reordering the array sends values under the
        // wrong names.
        final MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Datum", list[0])
                .addFormDataPart("Zeit", list[1])
                .addFormDataPart("Fahrzeug", list[2])
                .addFormDataPart("Kennzeichen", list[3])
                .addFormDataPart("Ident", list[4])
                .addFormDataPart("Scheinwerfer", list[5])
                .addFormDataPart("Nebelscheinwerfer", list[6])
                .addFormDataPart("Blinker", list[7])
                .addFormDataPart("Rundumlicht", list[8])
                .addFormDataPart("Bremsleuchten", list[9])
                .addFormDataPart("Kennzeichenbeleuchtung", list[10])
                .addFormDataPart("Rueckfahrscheinwerfer", list[11])
                .addFormDataPart("Arbeitsscheinwerfer", list[12])
                .addFormDataPart("Reifenfelgen", list[13])
                .addFormDataPart("Tuerstaufach", list[14])
                .addFormDataPart("Boardwerkzeug", list[15])
                .addFormDataPart("Kraftstofftank", list[16])
                .addFormDataPart("Unterlegkeile", list[17])
                .addFormDataPart("OrdnungSauberkeit", list[18])
                .addFormDataPart("Feuerloescher", list[19])
                .addFormDataPart("Verbandskasten", list[20])
                .addFormDataPart("Warndreieck", list[21])
                .addFormDataPart("Warnweste", list[22])
                .addFormDataPart("Warnleuchte", list[23])
                .addFormDataPart("Kuehlmittel", list[24])
                .addFormDataPart("Hydraulikoel", list[25])
                .addFormDataPart("Motoroel", list[26])
                .addFormDataPart("Scheibenwischer", list[27])
                .addFormDataPart("Kontrollanzeigen", list[28])
                .addFormDataPart("Bremsprobe", list[29])
                .addFormDataPart("Fahrzeugpapiere", list[30])
                .addFormDataPart("Text", list[31])
                .addFormDataPart("Name", list[32])
                .addFormDataPart("IMEI", list[33])
                .addFormDataPart("MitarbeiterId", list[34])
                .build();

        final Request request = new Request.Builder().addHeader("Authorization",
                        Credentials.basic(new MediaUrls().getDecodedUsername(context),
                                new MediaUrls().getDecodedPassword(context)))
                .url(URL)
                .post(requestBody)
                .build();

        final OkHttpClient httpClient = client.build();

        try {
            // execute() blocks until the server answers, which is why this runs on its own thread.
            final Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                Logger2.log("ABFAHRSKONTROLLE_UPLOAD", "HTTP " + response.code());
                context.sendBroadcast(new Intent(IntentFilterKeys.ACTION_UPLOAD_FAILED).putExtra("action", 0));
            }
            // Reached for both success and HTTP error responses, releasing the connection either
            // way.
            response.body().close();
        } catch (IOException e) {
            Logger2.log("ABFAHRSKONTROLLE_UPLOAD", e.toString());
            context.sendBroadcast(new Intent(IntentFilterKeys.ACTION_UPLOAD_FAILED).putExtra("action", 0));
        }
    }

    public void startUpload(final String[] list) {
        // When offline, the method only logs and returns, so listeners receive no failure
        // broadcast in this case.
        if (!NetworkUtils.isOnline(context)) {
            Logger2.log("ABFAHRSKONTROLLE_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        // Each call starts a fresh thread, so calling startUpload again sends the same checklist a
        // second time.
        new Thread(() -> uploadChecklist(list)).start();

    }
}
