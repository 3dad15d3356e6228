/*
 * Works out a resource's total length from an HTTP response and sends the request used to get that
 * response. getContentLength picks a strategy from the status code: a plain length header for 200,
 * and the total from a range header for 206. fetch flattens the caller's multi-valued header map,
 * appends three fixed headers, and passes the request to HttpFetcher.intercept.
 */
package app.media;

import android.text.TextUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;
import app.web.HttpFetcher;

public abstract class ContentLengthFetcher {
    /**
     * Group 1 of this pattern is the total length that getRangeTotalLength parses.
     */
    public static final Pattern contentRangePattern = Pattern.compile(StringDecoder.decode(-1634612461571704L));

    /**
     * Returns -1 for no response or a failed status, and 0 for success codes other than 200 and
     * 206. For example, a 204 response gives 0.
     */
    public static long getContentLength(HttpResponse httpResponse) {
        if (httpResponse == null) {
            return -1;
        }
        if (httpResponse.getStatusCode() == 200) {
            return getHeaderContentLength(httpResponse);
        }
        if (httpResponse.getStatusCode() == 206) {
            return getRangeTotalLength(httpResponse);
        }
        return httpResponse.isSuccessful() ? 0 : -1;
    }

    /**
     * A missing or empty header gives 0. A non-numeric value throws from parseLong.
     */
    public static long getHeaderContentLength(HttpResponse httpResponse) {
        String header = httpResponse.getHeader(StringDecoder.decode(-1633611734191736L));
        if (TextUtils.isEmpty(header)) {
            return 0;
        }
        return parseLong(header);
    }

    /**
     * Wraps NumberFormatException in an unchecked RuntimeException whose message ends with the bad
     * input.
     */
    public static long parseLong(String str) {
        try {
            return Long.valueOf(str).longValue();
        } catch (NumberFormatException unused) {
            throw new RuntimeException(StringDecoder.decode(-1633676158701176L) + str);
        }
    }

    /**
     * Gives 0 when the header is absent or the pattern finds no match.
     */
    public static long getRangeTotalLength(HttpResponse httpResponse) {
        String header = httpResponse.getHeader(StringDecoder.decode(-1633783532883576L));
        if (!TextUtils.isEmpty(header)) {
            Matcher matcher = contentRangePattern.matcher(header);
            if (matcher.find()) {
                return parseLong(matcher.group(1));
            }
        }
        return 0;
    }

    /**
     * Each key maps to a list of values, and each value becomes its own header. Entries whose list
     * is null are skipped.
     */
    public static HttpResponse fetch(String str, Map map) throws IOException {
        LinkedList linkedList = new LinkedList();
        if (map != null) {
            for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                if (next.getValue() != null) {
                    for (String headerValue : (List<String>) next.getValue()) {
                        linkedList.add(new HttpHeader((String) next.getKey(), headerValue));
                    }
                }
            }
        }
        // The fixed headers are added after the caller's, so a name that appears in both is sent
        // twice.
        linkedList.add(new HttpHeader(StringDecoder.decode(-1633843662425720L), StringDecoder.decode(-1633869432229496L)));
        linkedList.add(new HttpHeader(StringDecoder.decode(-1633912381902456L), StringDecoder.decode(-1633959626542712L)));
        linkedList.add(new HttpHeader(StringDecoder.decode(-1634483612552824L), StringDecoder.decode(-1634552332029560L)));
        RequestOptions httpRequest = new RequestOptions();
        httpRequest.setHeaders(linkedList);
        httpRequest.setUrl(StringDecoder.decode(-1634590986735224L));
        // The string argument becomes the request category, while the URL is the fixed value set
        // above.
        httpRequest.setCategory(str);
        return new HttpFetcher().intercept(httpRequest);
    }
}
