/*
 * Marker wrapper that holds the raw Marker it was built from and a Gson instance. wrap returns
 * null if construction throws an Exception.
 */
package app.net.request;

import java.util.Map;

import com.google.gson.Gson;
import app.media.Marker;

public class ProxyClient implements Marker {
    public final Marker rawClient;

    public Gson cache;

    public ProxyClient(Class cls, Marker rawClient, Map map) {
        this.cache = new Gson();
        this.rawClient = rawClient;
    }

    public static ProxyClient wrap(Marker rawClient) {
        Class cls = rawClient.getClass();
        try {
            return new ProxyClient(cls, rawClient, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
