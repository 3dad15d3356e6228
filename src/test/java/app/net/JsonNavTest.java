package app.net;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;

/** JSON read out of a page's script, with its \xHH escapes. */
public class JsonNavTest {

    @Test
    public void anEscapedQuoteStaysInsideItsString() {
        String json = JsonNav.sanitizeJson("{\"title\":\"say \\x22hi\\x22\"}");
        assertEquals("say \"hi\"", new JsonParser().parse(json).getAsJsonObject().get("title").getAsString());
    }
}
