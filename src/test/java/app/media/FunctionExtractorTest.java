package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Block extraction from script text. */
public class FunctionExtractorTest {

    @Test
    public void aBraceRightAfterAStringEndsItsBlock() {
        String js = "var f=function(a){var b={c:\"d\"};return b};var g=1;";

        assertEquals("(a){var b={c:\"d\"};return b}", FunctionExtractor.extractBlock(js, "f=function"));
    }
}
