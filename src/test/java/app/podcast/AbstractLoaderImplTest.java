package app.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import app.client.ClientOptions;
import app.errors.ResponseException;
import app.json.JsonException;
import app.loader.RequestContext;
import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The podcast list loader gets its page over HTTP with the app's client; a page that is not JSON
 * fails the load with a ResponseException.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbstractLoaderImplTest {

    @Test
    public void aPageThatIsNotJsonFailsTheLoad() throws Exception {
        final String[] asked = new String[1];
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                asked[0] = session.getUri();
                return newFixedLengthResponse(Response.Status.OK, "text/html", "<html>not a feed</html>");
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        try {
            String url = "http://127.0.0.1:" + server.getListeningPort() + "/recent";
            AbstractLoaderImpl loader = new AbstractLoaderImpl(new RequestContext(3),
                    new ClientOptions(url, "recent", Collections.emptyMap()));
            try {
                loader.loadInitial();
                fail("a page that is not JSON must fail the load");
            } catch (ResponseException e) {
                assertTrue(e.getCause() instanceof JsonException);
            }
            assertEquals("/recent", asked[0]);
        } finally {
            server.stop();
        }
    }
}
