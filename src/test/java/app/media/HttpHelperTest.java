package app.media;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redirect lookup through the request engine's fetcher. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private final RequestEngine saved = RequestEngine.instance;
    private int requests;

    @After
    public void tearDown() {
        RequestEngine.instance = saved;
    }

    @Test
    public void anUnreachableServerEndsTheLookup() {
        RequestEngine.instance = new RequestEngine(request -> {
            if (requests++ > 0) {
                throw new IllegalStateException("asked again after the failure");
            }
            throw new IOException("unreachable");
        }, null);

        assertTrue(HttpHelper.followRedirects("https://example.com/a", null).isEmpty());
    }
}
