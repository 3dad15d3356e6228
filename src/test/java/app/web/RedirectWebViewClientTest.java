package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.easy.app.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser's redirect client: once per page it checks a loaded resource off the main
 * thread and, when its host is not trusted, loads the redirect url.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectWebViewClientTest {

    @After
    public void clearHosts() {
        MainActivity.trustedHosts = new String[0];
        MainActivity.bridgeTrustedHosts = new String[0];
    }

    @Test
    public void untrustedResourceLoadsTheRedirectUrlOncePerPage() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        RedirectWebViewClient client = new RedirectWebViewClient(null);
        client.attach(RuntimeEnvironment.getApplication(), webView);
        client.redirectUrl = "https://home.test/";

        client.onLoadResource(webView, "https://ads.other.test/a.js");
        // The page's next resources are not checked again.
        client.onLoadResource(webView, "https://ads.other.test/b.js");
        assertEquals("https://home.test/", waitForLoad(webView));

        client.onPageFinished(webView, "https://home.test/");
        client.redirectUrl = "https://home2.test/";
        MainActivity.trustedHosts = new String[]{"other.test"};
        client.onLoadResource(webView, "https://cdn.other.test/c.js");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://home.test/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void hostRules() {
        assertTrue(RedirectWebViewClient.endsWithAnyHost(new String[]{"site.org"}, "https://m.site.org/watch"));
        assertFalse(RedirectWebViewClient.endsWithAnyHost(new String[]{"site.org"}, "https://site.net/"));
        assertFalse(RedirectWebViewClient.endsWithAnyHost(new String[]{"site.org"}, "not a url"));

        // A host the bridge trusts is kept only while a bridge is active.
        MainActivity.bridgeTrustedHosts = new String[]{"site.org"};
        assertTrue(RedirectWebViewClient.shouldRedirect("https://site.org/"));
        BaseClient bridge = new BaseClient("bridge", null, null);
        bridge.start(RuntimeEnvironment.getApplication(), null);
        assertFalse(RedirectWebViewClient.shouldRedirect("https://site.org/"));
        assertTrue(RedirectWebViewClient.shouldRedirect("https://site.net/"));
        bridge.destroy();
        assertTrue(RedirectWebViewClient.shouldRedirect("https://site.org/"));
    }

    private static String waitForLoad(WebView webView) throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }
}
