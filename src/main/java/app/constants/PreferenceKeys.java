package app.constants;

/**
 * Keys of the price list in the "Kostenrechner" preferences file. ServerUpdater writes them from
 * the server's price list; the cost calculator, its settings screen and CostUtils read them. Prices
 * are stored as text, the surcharge windows zuschlagNVon/Bis as "HH:mm".
 */
public abstract class PreferenceKeys {
    public static String auftragsart1Name = "AUFTRAGSART_1_NAME";
    public static String auftragsart1Preis = "AUFTRAGSART_1_PREIS";
    public static String auftragsart2Name = "AUFTRAGSART_2_NAME";
    public static String auftragsart2Preis = "AUFTRAGSART_2_PREIS";
    public static String auftragsart3Name = "AUFTRAGSART_3_NAME";
    public static String auftragsart3Preis = "AUFTRAGSART_3_PREIS";
    public static String auftragsart4Name = "AUFTRAGSART_4_NAME";
    public static String auftragsart4Preis = "AUFTRAGSART_4_PREIS";
    public static String auftragsart5Name = "AUFTRAGSART_5_NAME";
    public static String auftragsart5Preis = "AUFTRAGSART_5_PREIS";
    public static String auftragsart6Name = "AUFTRAGSART_6_NAME";
    public static String auftragsart6Preis = "AUFTRAGSART_6_PREIS";
    public static String adacFestpreis1 = "ADAC_FESTPREIS_1";
    public static String adacFestpreis2 = "ADAC_FESTPREIS_2";
    public static String adacFestpreis3 = "ADAC_FESTPREIS_3";
    public static String reinigung1Name = "REINIGUNG_1_NAME";
    public static String reinigung1Preis = "REINIGUNG_1_PREIS";
    public static String reinigung2Name = "REINIGUNG_2_NAME";
    public static String reinigung2Preis = "REINIGUNG_2_PREIS";
    public static String reinigungFestpreis = "REINIGUNG_FESTPREIS";
    public static String reinigungProzentual = "REINIGUNG_PROZENTUAL";
    public static String reinigungDauer = "REINIGUNG_DAUER";
    public static String gebuehr1Name = "GEBUEHR_1_NAME";
    public static String gebuehr1Preis = "GEBUEHR_1_PREIS";
    public static String gebuehr2Name = "GEBUEHR_2_NAME";
    public static String gebuehr2Preis = "GEBUEHR_2_PREIS";
    public static String bindemittelPreis = "BINDEMITTEL_PREIS";
    /**
     * Surcharges 1-4 apply on weekdays, 5-8 on Saturdays and 9-12 on Sundays and holidays, each
     * group in the order day, night begin, before midnight, after midnight.
     */
    public static String zuschlag1Name = "ZUSCHLAG_1_NAME";
    public static String zuschlag1Preis = "ZUSCHLAG_1_PREIS";
    public static String zuschlag1Von = "ZUSCHLAG_1_VON";
    public static String zuschlag1Bis = "ZUSCHLAG_1_BIS";
    public static String zuschlag2Name = "ZUSCHLAG_2_NAME";
    public static String zuschlag2Preis = "ZUSCHLAG_2_PREIS";
    public static String zuschlag2Von = "ZUSCHLAG_2_VON";
    public static String zuschlag2Bis = "ZUSCHLAG_2_BIS";
    public static String zuschlag3Name = "ZUSCHLAG_3_NAME";
    public static String zuschlag3Preis = "ZUSCHLAG_3_PREIS";
    public static String zuschlag3Von = "ZUSCHLAG_3_VON";
    public static String zuschlag3Bis = "ZUSCHLAG_3_BIS";
    public static String zuschlag4Name = "ZUSCHLAG_4_NAME";
    public static String zuschlag4Preis = "ZUSCHLAG_4_PREIS";
    public static String zuschlag4Von = "ZUSCHLAG_4_VON";
    public static String zuschlag4Bis = "ZUSCHLAG_4_BIS";
    public static String zuschlag5Name = "ZUSCHLAG_5_NAME";
    public static String zuschlag5Preis = "ZUSCHLAG_5_PREIS";
    public static String zuschlag5Von = "ZUSCHLAG_5_VON";
    public static String zuschlag5Bis = "ZUSCHLAG_5_BIS";
    public static String zuschlag6Name = "ZUSCHLAG_6_NAME";
    public static String zuschlag6Preis = "ZUSCHLAG_6_PREIS";
    public static String zuschlag6Von = "ZUSCHLAG_6_VON";
    public static String zuschlag6Bis = "ZUSCHLAG_6_BIS";
    public static String zuschlag7Name = "ZUSCHLAG_7_NAME";
    public static String zuschlag7Preis = "ZUSCHLAG_7_PREIS";
    public static String zuschlag7Von = "ZUSCHLAG_7_VON";
    public static String zuschlag7Bis = "ZUSCHLAG_7_BIS";
    public static String zuschlag8Name = "ZUSCHLAG_8_NAME";
    public static String zuschlag8Preis = "ZUSCHLAG_8_PREIS";
    public static String zuschlag8Von = "ZUSCHLAG_8_VON";
    public static String zuschlag8Bis = "ZUSCHLAG_8_BIS";
    public static String zuschlag9Name = "ZUSCHLAG_9_NAME";
    public static String zuschlag9Preis = "ZUSCHLAG_9_PREIS";
    public static String zuschlag9Von = "ZUSCHLAG_9_VON";
    public static String zuschlag9Bis = "ZUSCHLAG_9_BIS";
    public static String zuschlag10Name = "ZUSCHLAG_10_NAME";
    public static String zuschlag10Preis = "ZUSCHLAG_10_PREIS";
    public static String zuschlag10Von = "ZUSCHLAG_10_VON";
    public static String zuschlag10Bis = "ZUSCHLAG_10_BIS";
    public static String zuschlag11Name = "ZUSCHLAG_11_NAME";
    public static String zuschlag11Preis = "ZUSCHLAG_11_PREIS";
    public static String zuschlag11Von = "ZUSCHLAG_11_VON";
    public static String zuschlag11Bis = "ZUSCHLAG_11_BIS";
    public static String zuschlag12Name = "ZUSCHLAG_12_NAME";
    public static String zuschlag12Preis = "ZUSCHLAG_12_PREIS";
    public static String zuschlag12Von = "ZUSCHLAG_12_VON";
    public static String zuschlag12Bis = "ZUSCHLAG_12_BIS";
}
