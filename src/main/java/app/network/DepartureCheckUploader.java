package app.network;

import C5.A_2;
import C5.C_2;
import C5.o_2;
import C5.x_2;
import C5.y_2;
import app.constants.IntentFilterKeys;
import app.constants.MediaUrls;
import logging.Logger2;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

/**
 * Creating an instance starts the upload right away; the constructor does all the work.
 */
public class DepartureCheckUploader {

    private final Context context;

    /**
     * The list must hold at least 35 entries in the field order used below. A shorter array throws
     * ArrayIndexOutOfBoundsException on the worker thread, not in the caller.
     */
    public DepartureCheckUploader(final Context context, final String[] list) {
        this.context = context;
        startUpload(list);
    }

    private void uploadChecklist(final String[] list) {

        final String URL = new MediaUrls().getAbfahrtskontrolleUrl(context);

        final y_2.a_2 client = new HttpClientFactory().createClient(context).D();
        client.N(false);

        final x_2 requestBody = new x_2.a_2().e(x_2.l)
                .a("Datum", list[0])
                .a("Zeit", list[1])
                .a("Fahrzeug", list[2])
                .a("Kennzeichen", list[3])
                .a("Ident", list[4])
                .a("Scheinwerfer", list[5])
                .a("Nebelscheinwerfer", list[6])
                .a("Blinker", list[7])
                .a("Rundumlicht", list[8])
                .a("Bremsleuchten", list[9])
                .a("Kennzeichenbeleuchtung", list[10])
                .a("Rueckfahrscheinwerfer", list[11])
                .a("Arbeitsscheinwerfer", list[12])
                .a("Reifenfelgen", list[13])
                .a("Tuerstaufach", list[14])
                .a("Boardwerkzeug", list[15])
                .a("Kraftstofftank", list[16])
                .a("Unterlegkeile", list[17])
                .a("OrdnungSauberkeit", list[18])
                .a("Feuerloescher", list[19])
                .a("Verbandskasten", list[20])
                .a("Warndreieck", list[21])
                .a("Warnweste", list[22])
                .a("Warnleuchte", list[23])
                .a("Kuehlmittel", list[24])
                .a("Hydraulikoel", list[25])
                .a("Motoroel", list[26])
                .a("Scheibenwischer", list[27])
                .a("Kontrollanzeigen", list[28])
                .a("Bremsprobe", list[29])
                .a("Fahrzeugpapiere", list[30])
                .a("Text", list[31])
                .a("Name", list[32])
                .a("IMEI", list[33])
                .a("MitarbeiterId", list[34])
                .d();

        final A_2 request = new A_2.a_2().a("Authorization",
                        o_2.a(new MediaUrls().getDecodedUsername(context),
                                new MediaUrls().getDecodedPassword(context)))
                .o(URL)
                .h(requestBody)
                .b();

        final y_2 httpClient = client.b();

        try {
            // The response body is closed after reading to free the connection.
            final C_2 response = httpClient.E(request).c();
            response.D();
            response.b().close();
        } catch (IOException e) {
            Logger2.log("ABFAHRSKONTROLLE_UPLOAD", e.toString());
            context.sendBroadcast(new Intent(IntentFilterKeys.ACTION_UPLOAD_FAILED).putExtra("action", 0));
        }
    }

    public void startUpload(final String[] list) {
        // Without a connection nothing is sent and no broadcast is made; the attempt is only
        // logged.
        if (!NetworkUtils.isOnline(context)) {
            Logger2.log("ABFAHRSKONTROLLE_UPLOAD", "Es besteht keine Internetverbindung");
            return;
        }

        // Runs on a new thread because Android rejects network calls on the main thread. This
        // method returns before the upload finishes.
        new Thread(() -> uploadChecklist(list)).start();

    }
}
