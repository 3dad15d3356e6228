/*
 * Plain holder for an HTTP result. The status code is fixed at construction, and the message, body
 * and headers are filled in afterwards. isSuccessful treats redirects as success, and getHeader
 * looks up a header by name without regard to case.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public class HttpResponse {

    public String message;
    public String body;
    /**
     * Holds HttpHeader entries. getHeaders returns this live list, not a copy.
     */
    public List headers = new ArrayList();
    public int statusCode;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getBody() {
        return body;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setBody(String str) {
        this.body = str;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate headers.
     */
    public void addHeaders(List list) {
        this.headers.addAll(list);
    }

    public boolean isSuccessful() {
        // Counts codes from 200 up to, but not including, 400 as successful.
        return this.statusCode >= 200 && this.statusCode < 400;
    }

    /**
     * The first header whose name matches, ignoring case, wins. The result is null when there is
     * no match or the name is null.
     */
    public String getHeader(String name) {
        if (name == null) {
            return null;
        }

        for (HttpHeader next : (List<HttpHeader>) this.headers) {
            if (next.getName().equalsIgnoreCase(name)) {
                return next.getValue();
            }
        }
        return null;
    }

    public List getHeaders() {
        return this.headers;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
