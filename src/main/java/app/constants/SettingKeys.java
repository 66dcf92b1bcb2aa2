package app.constants;

/**
 * Keys in the FeatureKeys.settings preferences file.
 */
public abstract class SettingKeys {
    /**
     * Photo saving: "1" saves to the gallery and keeps the uri, "2" saves to the gallery only.
     */
    public static String media = "MEDIEN";
    public static String hideCallerId = "RUFNUMMER_UNTERDRUECKEN";
    /**
     * "0" sorts closed orders oldest first, any other value newest first.
     */
    public static String closedOrdersSort = "SORTIERUNG_ABGESCHLOSSENE_AUFTRAEGE";
    /**
     * "0" to "3": how many months back closed orders are synchronised.
     */
    public static String closedOrdersPeriod = "ZEITRAUM_ABGESCHLOSSENE_AUFTRAEGE";
    public static String savedPhotoUris = "GESPEICHERTE_FOTOS";
    public static String channelWarningDismissed = "KANALWARNUNG_AUSGEBLENDET";
}
