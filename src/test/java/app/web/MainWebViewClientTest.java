package app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.model.ApiResponse;
import app.request.DispatcherProvider;
import app.model.StreamGroup;
import app.strings.StringDecoder;

/**
 * The in-app browser's page client: attached to a WebView it puts the JavaScript bridge on the
 * page, hands the page's calls to the attached objects and turns the bridge's messages into the
 * browser's codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWebViewClientTest {

    private final List<Message> sent = new ArrayList<>();
    private final Handler browser = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            sent.add(Message.obtain(message));
            return true;
        }
    });

    @Test
    public void pageCallThroughPromptIsAnsweredFromTheBridgesAddress() throws Exception {
        // The engine's components, as the app's first client (ClientFactory) installs them.
        DispatcherProvider.init(RuntimeEnvironment.getApplication());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        MainWebViewClient client = new MainWebViewClient(browser, null);
        client.attach(RuntimeEnvironment.getApplication(), webView);
        String name = client.bridge.getInterfaceName();
        assertSame(client.bridge, shadowOf(webView).getJavascriptInterface(name));
        assertTrue(BaseClient.isActive());

        // The agent has no method of this name: the page gets a failed last answer for its id.
        JSONObject call = new JSONObject().put("object", StringDecoder.decode(-456301068815992L))
                .put("method", "play").put("args", "{}").put("id", "c1");
        final boolean[] closed = {false};
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                closed[0] = true;
            }
        });
        assertTrue(client.onJsPrompt(webView, "https://page.test/", name, call.toString(), result));
        assertTrue(closed[0]);
        // Other prompts are the page's own.
        assertFalse(client.onJsPrompt(webView, "https://page.test/", "Your name?", "", result));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(client.interceptRequest(webView, "https://page.test/video.mp4"));
        String answersUrl = "https://page.test/" + Uri.encode(name) + "/answers";
        JSONArray answers = new JSONArray(read(client.interceptRequest(webView, answersUrl)));
        assertEquals(1, answers.length());
        assertEquals("c1", answers.getJSONObject(0).getString("id"));
        assertFalse(answers.getJSONObject(0).getBoolean("success"));
        assertTrue(answers.getJSONObject(0).getBoolean("complete"));
        // Each fetch takes what was waiting.
        assertEquals(0, new JSONArray(read(client.interceptRequest(webView, answersUrl))).length());

        client.onDestroy();
        assertFalse(BaseClient.isActive());
        assertNull(client.bridge);
    }

    @Test
    public void bridgeMessagesBecomeTheBrowsersCodes() {
        MainWebViewClient client = new MainWebViewClient(browser, null);
        assertTrue(client.handleMessage(message(1, 2, null)));
        assertTrue(client.handleMessage(message(1, 7, null)));
        ApiResponse response = new ApiResponse();
        response.setUrl("https://page.test/watch");
        assertTrue(client.handleMessage(message(3, 0, response)));
        // Only a non-empty track list is handed on.
        assertFalse(client.handleMessage(message(6, 0, new StreamGroup())));
        assertFalse(client.handleMessage(message(7, 0, 5)));
        // Without a bridge (before attach, after onDestroy) code 22 is not handled.
        assertFalse(client.handleMessage(message(22, 0, "c2")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, sent.size());
        assertEquals(16, sent.get(0).what);
        assertEquals(5, sent.get(1).what);
        assertEquals(256, sent.get(1).arg1);
        assertSame(response, sent.get(1).obj);
        // A response without media info also sends its url.
        assertEquals(34, sent.get(2).what);
        assertEquals("https://page.test/watch", sent.get(2).obj);
    }

    private static Message message(int what, int arg1, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        return message;
    }

    private static String read(WebResourceResponse response) throws Exception {
        InputStream in = response.getData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
