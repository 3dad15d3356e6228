package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Backslash escapes in text taken from a page. */
public class StringUnescaperTest {

    @Test
    public void anEscapedSlashBecomesTheSlash() {
        assertEquals("https://a.b/c", StringUnescaper.unescapeJava("https:\\/\\/a.b\\/c"));
    }
}
