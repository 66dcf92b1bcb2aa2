package app.network;

/**
 * Log text for an HTTP status the server answered instead of success.
 */
public class ResponseErrors {

    public static String format(int code) {
        String text;
        switch (code) {
            case 400: text = "Ungültige Anfrage"; break;
            case 401: text = "Anmeldung abgelehnt"; break;
            case 403: text = "Zugriff verweigert"; break;
            case 404: text = "Adresse nicht gefunden"; break;
            case 408: text = "Zeitüberschreitung"; break;
            case 413: text = "Datei zu groß"; break;
            default: text = code >= 500 ? "Serverfehler" : "Unerwartete Antwort";
        }
        return "HTTP " + code + ": " + text;
    }
}
