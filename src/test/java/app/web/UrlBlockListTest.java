package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URISyntaxException;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The browser's host rules: the host taken from a URL, the block list's host match, the
 * substring match of the white/black lists, and a whitelisted page turning blocking off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UrlBlockListTest {

    @Test
    public void theHostIsLowercasedWithoutPortPathOrQuery() throws URISyntaxException {
        assertEquals("video.example.com", UrlHostUtils.extractHost("HTTPS://Video.Example.COM:8080/Path/X?q=1"));
        assertEquals("a name without a host comes back lowercased", "about:blank", UrlHostUtils.extractHost("About:Blank"));
    }

    @Test(expected = URISyntaxException.class)
    public void anUnparsableUrlIsAnError() throws URISyntaxException {
        UrlHostUtils.extractHost("http://bad host.com/");
    }

    @Test
    public void theBlockListMatchesWholeHostsInAnyCaseAndNeverABadUrl() throws InterruptedException {
        final CountDownLatch loaded = new CountDownLatch(1);
        UrlBlockList list = new UrlBlockList() {
            @Override public void initialize() {
                blockedHosts.add("ads.example.com");
                loaded.countDown();
            }
        };
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        assertTrue(list.contains("https://ADS.example.com/banner.js"));
        assertFalse(list.contains("https://cdn.example.com/ads.example.com"));
        assertFalse(list.contains("https://example.com/"));
        assertFalse(list.contains("http://ads example.com/"));
    }

    @Test
    public void aListedHostStaysFoundWhileTheListLoads() throws InterruptedException {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch loaded = new CountDownLatch(1);
        UrlBlockList list = new UrlBlockList() {
            @Override public void initialize() {
                blockedHosts.add("ads.example.com");
                started.countDown();
                for (int i = 0; i < 1000000; i++) {
                    blockedHosts.add("host" + i + ".example.com");
                }
                loaded.countDown();
            }
        };
        assertTrue(started.await(5, TimeUnit.SECONDS));
        while (loaded.getCount() > 0) {
            assertTrue(list.contains("https://ads.example.com/banner.js"));
        }
    }

    @Test
    public void listsMatchAnyPartOfTheHostOnly() {
        Set<String> patterns = Set.of("example.com");
        assertTrue(UrlWhitelist.matchesAny("https://m.example.com/watch", patterns));
        assertFalse(UrlWhitelist.matchesAny("https://other.org/example.com", patterns));
        assertFalse(UrlWhitelist.matchesAny("", patterns));
        assertFalse(UrlWhitelist.matchesAny("https://m.example.com/", null));
        assertFalse(UrlWhitelist.matchesAny("http://bad host.example.com/", patterns));
    }

    @Test
    public void aWhitelistedPageLetsEveryRequestThrough() {
        UrlWhitelist.whitelist.add("trusted.example");
        try {
            WebResourceFilter filter = new WebResourceFilter();
            filter.setBlocked("https://www.trusted.example/page");
            assertTrue(filter.blocked);
            assertNull(filter.interceptRequest(null, "https://ads.example.com/banner.js"));
        } finally {
            UrlWhitelist.whitelist.remove("trusted.example");
        }
    }
}
