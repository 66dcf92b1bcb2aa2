package app.constants;

/**
 * Kinds of help (Auftrag "Hilfeart") that the photo reminder tells apart.
 */
public abstract class AuftragArt {
    public static String pickup = "Pannenhilfe";
    public static String delivery = "Abschleppen";
}
