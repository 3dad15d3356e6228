package app.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.media.CodecSelector;
import app.media.ItemList;
import app.media.MediaExtractor;
import app.media.ProductDetails;
import app.media.SegmentInfo;
import app.strings.StringDecoder;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Segment descriptors read from the player JSON. */
@RunWith(RobolectricTestRunner.class)
public class StreamInfoParserTest {

    @Test
    public void aSegmentWithoutThePartMarkerKeepsItsOneUrl() throws Exception {
        String sep = StringDecoder.decode(-2634141545664120L);
        String line = String.join(sep, "10", "20", "30", "1", "1", "1", "a", "b");
        JSONObject config = new JSONObject().put(StringDecoder.decode(-2634107185925752L),
                "https://h/x" + StringDecoder.decode(-2634128660762232L) + line);
        JSONObject bundle = new JSONObject()
                .put(StringDecoder.decode(-2633840897953400L), config)
                .put(StringDecoder.decode(-2633982631874168L), config);
        JSONObject json = new JSONObject().put(StringDecoder.decode(-2633647624425080L), bundle);

        List segments = new StreamInfoParser().parseSegments(json);

        assertEquals(1, segments.size());
        assertEquals(1, ((SegmentInfo) segments.get(0)).getItems().size());
    }

    @Test
    public void onlyTheTaggedItemsOfMixedDetailsGetTheirResolvedTitle() {
        SignaturePair pair = new SignaturePair();
        pair.setEncrypted("sig");
        pair.setDecrypted("plain");
        ItemList resolved = new ItemList();
        resolved.items = Collections.singletonList(pair);
        StreamInfoParser parser = new StreamInfoParser();
        parser.client = (MediaExtractor) Proxy.newProxyInstance(MediaExtractor.class.getClassLoader(),
                new Class<?>[] {MediaExtractor.class}, (proxy, method, args) -> resolved);
        CodecSelector untagged = new CodecSelector(null, false);
        untagged.name = "untagged";
        CodecSelector tagged = new CodecSelector(null, false);
        tagged.name = "tagged";
        tagged.tag = "sig";
        ProductDetails details = new ProductDetails();
        details.items = Arrays.asList(untagged, tagged);

        parser.resolveTitles("https://h/player.js", details);

        assertEquals("untagged", untagged.name);
        assertTrue(tagged.name.startsWith("tagged") && tagged.name.endsWith("plain"));
    }
}
