package app.web;

import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.media.UrlRouter;

/**
 * The in-app browser's JavaScript bridge. The page reaches it under its interface name
 * (addJavascriptInterface) or, where that object is missing, through prompt() (handlePrompt): a
 * call names an attached object, one of its methods, the arguments as JSON and a callback id.
 * The object answers through the dispatcher (JsCallbackHandler), which brings the answer to the
 * main thread (dispatchCallback); there it waits until the page fetches it from the bridge's own
 * address (loadResource). Calls are answered only while the bridge is started.
 */
public class BaseClient {
    /**
     * Bridges started and not yet destroyed.
     */
    public static int startedCount;

    public final String interfaceName;
    /**
     * The page script from the settings; buildScript ends with it.
     */
    public final String script;
    /**
     * The options from the settings that the page script finds beside the bridge.
     */
    public final String options;
    public final Map<String, JsDispatcher> objects = new HashMap<>();
    public final JsCallbackHandler dispatcher;
    /**
     * Answers the page has not fetched yet, in the order they came.
     */
    public JSONArray answers = new JSONArray();
    public Context context;
    public boolean started;

    public BaseClient(String interfaceName, String script, String options) {
        this.interfaceName = interfaceName;
        this.script = script;
        this.options = options;
        this.dispatcher = new JsCallbackHandler(this);
    }

    public static synchronized boolean isActive() {
        return startedCount > 0;
    }

    public JsCallbackHandler getDispatcher() {
        return this.dispatcher;
    }

    public String getInterfaceName() {
        return this.interfaceName;
    }

    /**
     * Calls that name this object go to it; a second object under the same name replaces the
     * first.
     */
    public void attachObject(String name, JsDispatcher object) {
        this.objects.put(name, object);
    }

    /**
     * Calls that name the bridge itself go to its own page handlers (JsBridge2), which resolve
     * pages with the router.
     */
    public void start(Context context, UrlRouter router) {
        this.context = context;
        attachObject(this.interfaceName, new JsBridge2(router));
        synchronized (BaseClient.class) {
            if (!this.started) {
                this.started = true;
                startedCount++;
            }
        }
    }

    /**
     * Stops the attached objects' workers and drops what is still on its way to the page.
     */
    public void destroy() {
        for (JsDispatcher object : this.objects.values()) {
            object.shutdown();
        }
        this.objects.clear();
        this.dispatcher.removeCallbacksAndMessages(null);
        reset();
        synchronized (BaseClient.class) {
            if (this.started) {
                this.started = false;
                startedCount--;
            }
        }
    }

    /**
     * A new page: answers meant for the page before it are dropped.
     */
    public synchronized void reset() {
        this.answers = new JSONArray();
    }

    /**
     * A call from the page. A call the bridge cannot hand on gets a failed last answer.
     */
    @JavascriptInterface
    public void invoke(String object, String method, String args, String callbackId) {
        JsDispatcher target = this.objects.get(object);
        if (!this.started || target == null) {
            this.dispatcher.callback(callbackId, false, "no object " + object, true);
            return;
        }
        try {
            target.dispatch(object, method, new JSONObject(args), callbackId, this.dispatcher);
        } catch (JSONException e) {
            this.dispatcher.callback(callbackId, false, String.valueOf(e.getMessage()), true);
        }
    }

    /**
     * A prompt whose message is the interface name carries a call as JSON in its default value
     * (object, method, args, id); it is handed on as invoke and the prompt closes at once. Other
     * prompts are the page's own.
     */
    public boolean handlePrompt(String message, String defaultValue, JsPromptResult result) {
        if (!this.interfaceName.equals(message)) {
            return false;
        }
        try {
            JSONObject call = new JSONObject(defaultValue);
            invoke(call.getString("object"), call.getString("method"), call.optString("args", "{}"), call.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.confirm();
        return true;
    }

    /**
     * An answer for the page: complete marks the last answer for that callback id.
     */
    public synchronized void dispatchCallback(String callbackId, boolean success, String result, boolean complete) {
        try {
            this.answers.put(new JSONObject().put("id", callbackId).put("success", success).put("result", result).put("complete", complete));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page fetches its answers from /(interface name)/answers on its own origin; each fetch
     * takes the answers waiting then. Any other request goes to the network (null).
     */
    public WebResourceResponse loadResource(String url) {
        if (url == null || !("/" + this.interfaceName + "/answers").equals(Uri.parse(url).getPath())) {
            return null;
        }
        JSONArray taken;
        synchronized (this) {
            taken = this.answers;
            this.answers = new JSONArray();
        }
        return new WebResourceResponse("application/json", "UTF-8", new ByteArrayInputStream(taken.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The script the page runs: it sets window[name + '$'] with call(object, method, args, cb),
     * on(event, cb), the options and the four flags as given, fetches the answers twice a second
     * and hands each to its callback, then runs the page script from the settings.
     */
    public String buildScript(boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        String name = JSONObject.quote(this.interfaceName);
        return "(function(){var n=" + name + ",b=window[n],q={},k=0;"
                + "if(window[n+'$'])return;"
                + "window[n+'$']={options:" + JSONObject.quote(this.options) + ","
                + "flags:[" + flag1 + "," + flag2 + "," + flag3 + "," + flag4 + "],"
                + "on:function(e,cb){q[e]=cb;},"
                + "call:function(o,m,a,cb){var id='c'+(++k);q[id]=cb;a=JSON.stringify(a||{});"
                + "if(b&&b.invoke){b.invoke(o,m,a,id);}else{prompt(n,JSON.stringify({object:o,method:m,args:a,id:id}));}}};"
                + "setInterval(function(){fetch('/'+encodeURIComponent(n)+'/answers').then(function(r){return r.json();})"
                + ".then(function(l){l.forEach(function(x){var cb=q[x.id];if(!cb)return;if(x.complete)delete q[x.id];"
                + "cb(x.success,x.result,x.complete);});});},500);})();\n"
                + (this.script == null ? "" : this.script);
    }
}
