/*
 * Turns plain text into a marker form in which line structure and angle brackets become underscore
 * tokens, and turns those tokens back into HTML. encodeNewlines wraps each line in __x__/__y__,
 * then encodes < and > as __v__/__w__ and shortens runs of empty-line markers.
 * decodeLineMarkersToHtml reverses these tokens into <br> tags and literal brackets. Two further
 * decoders replace their own placeholder sets with umlauts, ß and a few symbols.
 */
package app.mapper;

/*
 * HTML text codec: prepare text for web display and decode placeholder markers.
 *
 * This class handles line breaks, the most common umlauts and a few special characters.
 */
public abstract class HtmlTextCodec {
    // Collapse two consecutive empty-line markers into one
    private static String collapseMarkers(String value) {
        // A single left-to-right pass, so runs only shrink. Three empty-line markers in a row
        // become two: the first pair merges into one, and the third marker is left as it is.
        value = value.replace("__x____y____x____y__", "__x____y__");
        return value;
    }

    public static String encodeNewlines(String text) {
        // split treats the separator as a regex and drops trailing empty strings, so empty lines
        // at the end of the text produce no marker.
        String[] pieces = text.split(System.getProperty("line.separator"));
        StringBuilder builder = new StringBuilder();
        for (String line : pieces) {
            if (line.isEmpty()) {
                builder.append("__x____y__");
            } else {
                builder.append("__x__");
                builder.append(line);
                builder.append("__y__");
            }
        }
        // Trace: "a", "", "", "b" gives __x__a__y__ followed by three __x____y__ and then
        // __x__b__y__. After the collapse, two empty-line markers remain.
        return encodeAngleBrackets(builder.toString());
    }

    public static String decodeUmlautPlaceholders(String value) {
        value = value.replace("%_ue_%", "ü");
        value = value.replace("%_ae_%", "ä");
        value = value.replace("%_oe_%", "ö");

        value = value.replace("%_Uue_%", "Ü");
        value = value.replace("%_Aae_%", "Ä");
        value = value.replace("%_OOe_%", "Ö");

        value = value.replace("%_ss_%", "ß");
        return value;
    }

    public static String decodeSpecialCharacters(String value) {
        value = value.replace("!__oe__!", "ö");
        value = value.replace("!__OE__!", "Ö");

        value = value.replace("!__ue__!", "ü");
        value = value.replace("!__UE__!", "Ü");

        value = value.replace("!__ae__!", "ä");
        value = value.replace("!__AE__!", "Ä");

        value = value.replace("!__SS__!", "ß");

        value = value.replace("!__AND__!", "&");
        value = value.replace("!__PROZ__!", "%");
        value = value.replace("!__FRAG__!", "?");
        return value;
    }

    public static String decodeLineMarkersToHtml(String value) {
        // Null input gives "", so callers can pass unchecked values.
        if (value == null) {
            return "";
        }
        value = value.replace("__x__", "<br>");
        // Each line end becomes a closing tag plus an empty br pair.
        value = value.replace("__y__", "</br><br></br>");
        value = value.replace("__v__", "<");
        value = value.replace("__w__", ">");
        return value;
    }

    public static String encodeAngleBrackets(String value) {
        value = value.replace("<", "__v__");
        value = value.replace(">", "__w__");
        return collapseMarkers(value);
    }
}
