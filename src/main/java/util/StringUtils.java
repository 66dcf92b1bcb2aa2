package util;

public abstract class StringUtils {
    /**
     * Puts pad in front until the text is length long, e.g. ("7", "0", 2) gives "07". Longer text
     * is returned as it is.
     */
    public static String padLeft(String text, String pad, int length) {
        StringBuilder builder = new StringBuilder(text);
        while (builder.length() < length) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }

    /**
     * Appends pad until the text is at least minLength long, then cuts it to maxLength, e.g.
     * ("51.4719", "0", 10, 10) gives "51.4719000" and ("7.123456789", "0", 10, 10) "7.12345678".
     */
    public static String pad(String text, String pad, int minLength, int maxLength) {
        StringBuilder builder = new StringBuilder(text);
        while (builder.length() < minLength) {
            builder.append(pad);
        }
        return builder.length() > maxLength ? builder.substring(0, maxLength) : builder.toString();
    }
}
