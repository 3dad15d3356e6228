package core;

import java.util.List;
import java.util.Map;

/**
 * The request for a further page of a list: where it is posted, the ids it belongs to and the
 * body that is sent.
 */
public class Postable {
    public final String url;
    public final String id;
    public final List ids;
    public final Map cookies;
    public final byte[] body;

    public Postable(String url, String id, List ids, Map cookies, byte[] body) {
        this.url = url;
        this.id = id;
        this.ids = ids;
        this.cookies = cookies;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public List getIds() {
        return ids;
    }

    public Map getCookies() {
        return cookies;
    }

    public byte[] getBody() {
        return body;
    }
}
