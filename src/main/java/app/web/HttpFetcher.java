/*
 * Runs HTTP requests over HttpURLConnection for an Interceptor2 chain and turns each reply into an
 * HttpResponse. intercept calls executeRequest, which opens an instrumented connection through
 * openConnection4 and configureConnection, writes any body and follows 301 and 302 redirects.
 * intercept then copies the status, message and headers, reads the body with readResponseBody and
 * its charset helper parseCharset, and disconnects in a finally block. Each call uses its own
 * connection and no instance state.
 */
package app.web;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.media.HttpHeader;
import app.media.HttpResponse;
import app.media.Interceptor2;
import app.media.RequestOptions;

import app.strings.StringDecoder;

import app.errors.HttpException;

public class HttpFetcher implements Interceptor2 {
    public static final Pattern URL_PATTERN = Pattern.compile(StringDecoder.decode(-788787372101240L));
    public static final Charset DEFAULT_CHARSET = Charset.forName(StringDecoder.decode(-788916221120120L));

    public void close() {
    }

    /**
     * Returns capture group 1 of URL_PATTERN, trimmed, if that charset is supported. Otherwise it
     * tries the Locale.ENGLISH upper-case form, then gives null; a null header or no match also
     * gives null.
     */
    public static String parseCharset(String headerValue) {
        if (headerValue == null) {
            return null;
        } else {
            Matcher match = URL_PATTERN.matcher(headerValue);
            if (match.find()) {
                String charset = match.group(1).trim();
                if (Charset.isSupported(charset)) {
                    return charset;
                } else {
                    charset = charset.toUpperCase(Locale.ENGLISH);
                    if (Charset.isSupported(charset)) {
                        return charset;
                    }
                }
            }

            return null;
        }
    }

    /**
     * A bufferSize of 0 returns a fixed decoded string without touching the connection. A negative
     * size opens the stream but reads nothing, so it returns an empty string. Any failure is
     * printed and yields null.
     */
    public static String readResponseBody(HttpURLConnection http,
                                           int bufferSize) {
        if (bufferSize == 0) {
            return StringDecoder.decode(-788198961581688L);
        } else {
            try {
                InputStream stream;
                BufferedInputStream buf;

                // getErrorStream is non-null only for failed replies that carry a body, so such
                // bodies are read in place of the normal stream.
                if (http.getErrorStream() == null) {
                    stream = http.getInputStream();
                } else {
                    stream = http.getErrorStream();
                }

                String contentEncoding = http.getContentEncoding();
                if (contentEncoding != null && contentEncoding.equalsIgnoreCase((StringDecoder.decode(-788203256548984L)))) {
                    buf = new BufferedInputStream(new GZIPInputStream(stream));
                } else {
                    buf = new BufferedInputStream(stream);
                }

                // contentEncoding is reused to hold a second header. When parseCharset finds no
                // supported charset there, a decoded default name is used.
                contentEncoding = http.getHeaderField((StringDecoder.decode(-788224731385464L)));
                String encoding = parseCharset(contentEncoding);
                if (encoding == null) {
                    encoding = StringDecoder.decode(-788280565960312L);
                }

                StringBuilder db = new StringBuilder();
                char[] c = new char[1024];
                InputStreamReader reader = new InputStreamReader(buf, encoding);

                // Reads at most bufferSize characters
                int length;
                // Each chunk is cut to what remains of bufferSize. Example: bufferSize 1500 with
                // full 1024-char reads appends 1024 chars, leaving 476, then appends 476 chars of
                // the next read, reaches 0 and stops.
                for(; bufferSize > 0 && (length = reader.read(c)) != -1; bufferSize -= length) {
                    if (length > bufferSize) {
                        length = bufferSize;
                    }

                    db.append(c, 0, length);
                }

                String body = db.toString();
                buf.close();
                if (stream != null) {
                    stream.close();
                }
                return body;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * options.getUrl supplies the method name here. Fixed-length streaming is set only when that
     * name equals one decoded value, and it is set before any connect. Redirect following takes
     * options.isEnabled, the timeouts are 10 s to connect and 40 s to read, and addRequestProperty
     * keeps repeated header names.
     */
    public static void configureConnection(HttpURLConnection connection, RequestOptions options, int contentLength) throws ProtocolException {
        connection.setRequestMethod(options.getUrl());
        if ((StringDecoder.decode(-788306335764088L)).equals(options.getUrl())) {
            connection.setFixedLengthStreamingMode(contentLength);
        }

        connection.setInstanceFollowRedirects(options.isEnabled());
        connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(10L));
        connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(40L));

        for(HttpHeader header: (List<HttpHeader>) options.getHeaders()) {
            connection.addRequestProperty(header.getName(), header.getValue());
        }

    }

    @Override
    public HttpResponse intercept(RequestOptions r) throws IOException {
        HttpURLConnection conn = this.executeRequest(r);

        HttpResponse result;
        try {
            HttpResponse response = new HttpResponse(conn.getResponseCode());
            response.setMessage(conn.getResponseMessage());
            Map<String, List<String>> mapHeaders = conn.getHeaderFields();
            List<HttpHeader> headers = new ArrayList();
            for(Map.Entry<String, List<String>> entity: mapHeaders.entrySet()) {

                // HttpURLConnection lists the status line under a null key, so that entry is
                // skipped.
                if (entity.getKey() != null) {
                    List<String> values = entity.getValue();

                    for(String value : values) {
                        headers.add(new HttpHeader(entity.getKey(), value));
                    }
                }
            }

            response.addHeaders(headers);
            response.setBody(readResponseBody(conn, r.getBufferSize()));
            result = response;
        } finally {
            conn.disconnect();
        }

        return result;
    }

    /**
     * FirebasePerfUrlConnection.instrument wraps the connection so network timing is recorded; the
     * caller still has to call connect.
     */
    public final HttpURLConnection openConnection4(RequestOptions record, String location, int contentLength) throws IOException {
        URL uri = new URL(location);
        HttpURLConnection conn = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(uri.openConnection());
        configureConnection(conn, record, contentLength);
        return conn;
    }

    /**
     * Starts from record.getCategory and throws IOException when it is null. The method in
     * record.getUrl picks the branch: two decoded values send no body, a third posts
     * record.getToken encoded in DEFAULT_CHARSET, and any other throws.
     */
    public final HttpURLConnection executeRequest(RequestOptions record) throws IOException {
        String url = record.getCategory();
        if (url == null) {
            throw new IOException(StringDecoder.decode(-788705767722616L));
        } else {
            // Example: replies 302, 302, 302, 200 return the final connection with retry at 1. A
            // fourth consecutive 302 brings retry to 0, and the check after the loop throws.
            int retry = 4;
            HttpURLConnection conn = null;

            // Follows up to four redirects
            while(url != null && retry > 0) {
                String method = record.getUrl();
                byte[] bytes = null;
                if (method.equals(StringDecoder.decode(-788327810600568L))
                        || method.equals(StringDecoder.decode(-788344990469752L))) {
                    conn = this.openConnection4(record, url, 0);
                } else if (method.equals(StringDecoder.decode(-788366465306232L))) {
                    int contentLength = 0;
                    // A null token sends no bytes, with a content length of 0.
                    if (record.getToken() != null) {
                        bytes = record.getToken().getBytes(DEFAULT_CHARSET);
                        contentLength = bytes.length;
                    }

                    conn = this.openConnection4(record, url, contentLength);
                    // Must come before connect so that getOutputStream can be used below.
                    conn.setDoOutput(true);
                } else {
                    throw new IOException(StringDecoder.decode(-788387940142712L) + record.getUrl() + StringDecoder.decode(-788418004913784L));
                }

                conn.connect();
                if (bytes != null) {
                    OutputStream post = conn.getOutputStream();
                    post.write(bytes);
                }

                int code = conn.getResponseCode();
                // Only 301 and 302 are followed, and only when isEnabled; a redirect without the
                // location header leaves url null, so that redirect's own connection is returned.
                // Other codes from 200 to 399 count as success, and the rest throw HttpException
                // with the code.
                if ((code == 301 || code == 302) && record.isEnabled()) {
                    url = conn.getHeaderField(StringDecoder.decode(-788486724390520L));
                    --retry;
                } else if (code < 200 || code >= 400) {
                    String msg = String.format((StringDecoder.decode(-788525379096184L)), conn.getResponseCode(), conn.getResponseMessage());
                    throw new HttpException(code, msg);
                } else {
                    url = null;
                }
            }

            if (retry == 0) {
                throw new IOException((StringDecoder.decode(-788606983474808L)));
            } else {
                return conn;
            }
        }
    }
}
