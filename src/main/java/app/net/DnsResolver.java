/*
 * Resolves hostnames through the system resolver and, only when that throws UnknownHostException,
 * retries through an HTTP request sent with its own OkHttpClient. That client resolves through
 * FallbackDns, which pins one fixed host to a fixed address and sends every other name to the
 * system resolver, so the fallback request never depends on DnsResolver itself. One shared
 * instance is created lazily by getInstance.
 */
package app.net;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;
import util.Dispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DnsResolver implements Dns {
    /**
     * Built with FallbackDns rather than this class, so resolving the lookup service cannot
     * recurse back into lookup.
     */
    public final OkHttpClient httpClient = new OkHttpClient.Builder().dns(new FallbackDns()).build();
    public static final String LABEL = StringDecoder.a(-925053799501432L);
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static DnsResolver instance;
    public final Gson jsonParser = new Gson();

    // Resolves one fixed host to a fixed address, everything else through the system resolver.
    public class FallbackDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostName) throws UnknownHostException {
            List<InetAddress> list = new ArrayList<>();
            if (!TextUtils.equals(hostName, StringDecoder.a(-924534108458616L)))
                return Dns.SYSTEM.lookup(hostName);
            list.add(InetAddress.getByName(StringDecoder.a(-924598532968056L)));
            return list;
        }
    }

    public static DnsResolver getInstance() {
        if (instance == null) {
            instance = new DnsResolver();
        }
        return instance;
    }

    /**
     * The hostname travels as one query parameter on a fixed scheme, host and single path segment;
     * with no method set, the request is a plain GET.
     */
    public final Request buildDnsRequest(String hostName) {
        HttpUrl url = new HttpUrl.Builder().scheme(StringDecoder.a(-924731676954232L))
                .host(StringDecoder.a(-924757446758008L))
                .addPathSegment(StringDecoder.a(-924821871267448L))
                .addQueryParameter(StringDecoder.a(-924856231005816L), hostName)
                .build();
        return new Request.Builder()
                .url(url)
                .build();
    }

    /**
     * The response body is read fully as a string, parsed with Gson into BaseSerializable and
     * passed to Dispatcher.dispatch. A JSON parse failure or an I/O failure prints the stack trace
     * and returns null.
     */
    public final List<InetAddress> lookupOverHttps(String hostName) {
        try {
            try {
                Response fx = FirebasePerfOkHttpClient.execute(httpClient.newCall(buildDnsRequest(hostName)));
                String responseStringContent = fx.body().string();
                try {
                    StringDecoder.a(-924877705842296L);
                    new StringBuilder().append(StringDecoder.a(-924886295776888L)).append(responseStringContent);
                    Dispatcher.dispatch(jsonParser.fromJson(responseStringContent, BaseSerializable.class));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return null;
                }
            } catch (IOException ev) {
                ev.printStackTrace();
                return null;
            }
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException uhe) {
            // A null result means the fallback failed, and the original UnknownHostException is
            // rethrown so callers see the system resolver's error.
            List<InetAddress> addresses = lookupOverHttps(hostname);
            if (addresses != null) {
                // The addresses are joined with a separator and the last two characters trimmed
                // before the text is built; the list itself is returned unchanged.
                StringBuilder sb = new StringBuilder();
                for (InetAddress address : addresses) {
                    sb.append(address.toString());
                    sb.append(StringDecoder.a(-924632892706424L));
                }
                sb.delete(sb.length() - 2, sb.length());
                StringDecoder.a(-924645777608312L);
                new StringBuilder().append(StringDecoder.a(-924654367542904L)).append(sb.toString());
                return addresses;
            }
            throw uhe;
        } catch (Exception e) {
            throw e;
        }
    }
}
