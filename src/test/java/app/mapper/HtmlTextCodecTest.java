package app.mapper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text markers of the server protocol: free text is sent line by line as __x__line__y__ with
 * __v__/__w__ for angle brackets, and order JSON comes with %_ue_%-style umlaut placeholders.
 */
public class HtmlTextCodecTest {

    @Test
    public void linesAndAngleBracketsRoundTrip() {
        String sent = HtmlTextCodec.encodeNewlines("Reifen <links>\n\nLicht");
        assertEquals("__x__Reifen __v__links__w____y____x____y____x__Licht__y__", sent);
        assertEquals("<br>Reifen <links></br><br></br><br></br><br></br><br>Licht</br><br></br>",
                HtmlTextCodec.decodeLineMarkersToHtml(sent));
    }

    @Test
    public void umlautPlaceholdersOfOrderJson() {
        assertEquals("Müller Straße Ärger Öl",
                HtmlTextCodec.decodeUmlautPlaceholders("M%_ue_%ller Stra%_ss_%e %_Aae_%rger %_OOe_%l"));
    }
}
