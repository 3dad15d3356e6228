package app.media;

import static org.junit.Assert.assertEquals;

import app.strings.StringDecoder;
import app.video.RequestInfo;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Headers sent with a part's size lookup. */
public class ResponseProcessorTest {

    @Test
    public void aPartWithoutHeadersStillGetsTheExtraHeader() {
        RequestInfo part = new RequestInfo(null, Collections.singletonList("https://example.com/a"), 0);

        List headers = ResponseProcessor.mergeHeaders(null, part);

        HttpHeader first = (HttpHeader) headers.get(0);
        assertEquals(StringDecoder.decode(-1598113829490296L), first.getName());
        assertEquals(StringDecoder.decode(-1598161074130552L), first.getValue());
        assertEquals(HttpUtils.buildDefaultHeaders(null, "").size() + 1, headers.size());
    }
}
