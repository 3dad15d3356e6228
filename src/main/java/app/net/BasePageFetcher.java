/*
 * Base for page fetchers built on HttpClientBase: each fetch turns a URL or path into an absolute
 * URL, builds an OkHttp request with config headers and a user agent, and hands it to fetchParsed
 * with a platform. getPlatform defaults to DESKTOP and drives the host prependHost adds, the
 * ClientConfig whose headers apply and the default user agent, so a subclass changes all three by
 * overriding it. Query parameters, signing headers and a body are added only on some paths.
 * fetchWithFallback first tries a mobile JSON request and drops back to the plain request on any
 * exception.
 */
package app.net;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import app.feed.FeedItemInfo;
import app.feed.FeedPayload;
import app.feed.Item;
import app.feed.NamedFlag;
import app.net.legacy.LegacyException;
import app.strings.StringDecoder;

import java.io.StringReader;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BasePageFetcher extends HttpClientBase implements PageFetcher {

    public static final String BASE_URL = StringDecoder.decode(-880313125179000L);
    public static final String MOBILE_BASE_URL = StringDecoder.decode(-880441974197880L);

    /**
     * Content type used for the JSON body that applyBody attaches.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get(StringDecoder.decode(-880502103740024L));

    public BasePageFetcher(OkHttpClient httpClient, ClientConfig2 config) {
        super(httpClient, config);
    }

    /**
     * If the pattern matches anywhere in the text, only its capture group 1 is parsed and the rest
     * is dropped; otherwise the whole text is parsed. The pattern must therefore have at least one
     * group.
     */
    public static JsonElement parseUrlFromText(String text) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(-879686059953784L));
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            text = matcher.group(1);
        }

        return parseText(text);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one throws LegacyException before
     * any parsing happens.
     */
    public static JsonElement parseText(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new LegacyException(StringDecoder.decode(-879832088841848L));
        }

        JsonParser parser = new JsonParser();

        String tmp = StringDecoder.decode(-879819203939960L);
        // Text holding the marker string is first passed through JsonNav.sanitizeJson; other text
        // is parsed as it is.
        if (text.contains(tmp)) {
            text = JsonNav.sanitizeJson(text);
        }

        JsonReader json = new JsonReader(new StringReader(text));
        json.setLenient(true);
        // Text that isn't valid JSON fails here with Gson's parse exception, which is not caught
        // in this method.
        JsonElement element = parser.parse(text);
        return element;
    }

    /**
     * Turns a string into an HttpUrl; an invalid URL ends in IllegalArgumentException.
     */
    public HttpUrl toHttpUrl(String rowId) {
        HttpUrl url = HttpUrl.get(rowId);
        if (url == null) {
            throw new IllegalArgumentException(rowId + StringDecoder.decode(-875369617821304L));
        }

        return url;
    }

    /**
     * Sends no query parameters and no body, so the request stays a GET.
     */
    public PageResult fetchSimple(String url) {
        return fetchWithBody(url, null, null);
    }

    /**
     * Runs resolveUrl, then buildRequestWithParams, then fetchParsed with getPlatform(). A null
     * body gives a GET and a non-null body a POST.
     */
    public PageResult fetchWithBody(String url, FeedPayload item, FormBody body) {
        String nextLevelUrl = resolveUrl(url, item);
        Request request = buildRequestWithParams(nextLevelUrl, item, body);
        PageResult response = fetchParsed(request, getPlatform());

        return response;
    }

    /**
     * Hook for subclasses. The default ignores the payload and only prepends the host to relative
     * paths.
     */
    public String resolveUrl(String nextLevelUrl, FeedPayload item) {
        return prependHost(nextLevelUrl);
    }

    public ClientConfig.Platform getPlatform() {
        return ClientConfig.Platform.DESKTOP;   // Default
    }

    /**
     * Read from sourceProvider. buildSignatureHeader signs with this value, while the User-Agent
     * header comes from getDefaultUserAgent.
     */
    public String getUserAgent() {
        return sourceProvider.getString(StringDecoder.decode(-877194978922104L));
    }

    /**
     * The switch has no default, so any platform other than DESKTOP ends at the last return and
     * gets the same string as MOBILE.
     */
    public String getDefaultUserAgent() {
        switch (getPlatform()) {
            case DESKTOP -> {
                return StringDecoder.decode(-878088332119672L);
            }
            case MOBILE -> {
                return StringDecoder.decode(-877504216567416L);
            }
        }

        return StringDecoder.decode(-877504216567416L);
    }


    @Override
    public PageResult fetchHome() {
        return fetchDefault();
    }

    public PageResult fetchDefault() {
        return fetchSimple(StringDecoder.decode(-878603728195192L));
    }

    /**
     * The item's title is used as the URL or path for the fetch.
     */
    public PageResult fetchPageRequest(Item item) {
        return fetchSimple(item.getTitle());
    }

    public boolean needsSigning() {
        return sourceProvider.isSigningEnabled();
    }

    /**
     * payload must be non-null, because getMessage is called before the try block.
     */
    public PageResult fetchWithFallback(String url, FeedPayload payload, FormBody body) {

        NamedFlag meta = payload.getMessage();
        String description = (meta != null) ? meta.getDescription() : null;
        // A missing message or an empty description falls back to a default string, so the mobile
        // URL always has a suffix.
        if (TextUtils.isEmpty(description)) {
            description = StringDecoder.decode(-878676742639224L);
        }

        try {
            String mobileTag = StringDecoder.decode(-878762641985144L);
            final String mobileUrl = mobileTag + description;
            return fetchMobile(mobileUrl, payload);

        } catch (Exception e) {
            return fetchWithBody(url, payload, body);    // Backup
        }
    }

    /**
     * The ClientConfig here is always the DESKTOP one, whatever getPlatform returns, and its name
     * is added as a query parameter. The request still takes getPlatform()'s headers plus signing
     * headers, carries a JSON body that puts the item's endpoint URL in the icon field, and is
     * parsed as DESKTOP.
     */
    public PageResult fetchMobile(String url, FeedPayload item) {
        HttpUrl rawUrl = toHttpUrl(url);
        HttpUrl.Builder builder = rawUrl.newBuilder();

        // NOTE: Defaults to desktop
        ClientConfig.Platform platform = ClientConfig.Platform.DESKTOP;
        ClientConfig config = getSource(platform);

        String storeFront = config.getName();
        builder.addQueryParameter(StringDecoder.decode(-878865721200248L), storeFront);

        Request.Builder requestBuilder = this.buildRequest(builder.build().toString(), getPlatform(), true);

        String json = FeedItemInfo.fromItem(config)
                .setDetailText(StringDecoder.decode(-878882901069432L))
                .setIconUrl(item.getEndpointUrl())
                .build().toJson();
        // applyBody sets both the method and the body, replacing the builder's default GET.
        applyBody(requestBuilder, json);

        return fetchParsed(requestBuilder.build(), platform);
    }

    /**
     * The User-Agent header is added before the config headers. addHeader appends instead of
     * replacing, so a config that also sets that header gives the request two values. Signing
     * headers appear only when includeSign is true and needsSigning also holds.
     */
    public Request.Builder buildRequest(String url, ClientConfig.Platform platform, boolean includeSign) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader(StringDecoder.decode(-880265880538744L), getDefaultUserAgent());

        ClientConfig config = getSource(platform);
        config.applyHeaders(builder);

        if (includeSign) {
            addSignHeaders(builder);
        }

        return builder;
    }

    public Request buildRequestWithParams(String url, FeedPayload meta, FormBody body) {
        HttpUrl rawUrl = toHttpUrl(url);
        HttpUrl.Builder builder = rawUrl.newBuilder();

        // A null meta adds no query parameters. The same endpoint URL is sent under two keys, and
        // the label is added only when it is non-null.
        if (meta != null) {
            builder.addQueryParameter(StringDecoder.decode(-879398297144952L), meta.getEndpointUrl());

            builder.addQueryParameter(StringDecoder.decode(-879428361916024L),
                    meta.getEndpointUrl());

            if (meta.getLabel() != null) {
                builder.addQueryParameter(StringDecoder.decode(-879484196490872L),
                        meta.getLabel());
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(builder.build());

        // Here the config headers go on before the user agent, the reverse of buildRequest. This
        // path never adds signing headers.
        ClientConfig config = getSource(getPlatform());
        config.applyHeaders(requestBuilder);

        String userAgent = getDefaultUserAgent();
        requestBuilder.addHeader(StringDecoder.decode(-879505671327352L), userAgent);

        if (body != null) {
            requestBuilder.post(body);
        }

        return requestBuilder.build();
    }

    @Override
    public PageResult fetchFromRequest(Item item)  {
        return fetchSimple(item.getTitle());
    }

    @Override
    public PageResult fetchTrending() {
        return fetchSimple(StringDecoder.decode(-877345302777464L));
    }

    @Override
    public PageResult fetchUrl(String url, FeedPayload meta) {
        return fetchWithBody(url, meta, null);
    }

    @Override
    public PageResult fetchRecommended() {
        return fetchSimple(StringDecoder.decode(-877444087025272L));
    }

    @Override
    public Request.Builder buildRequest(String url, ClientConfig.Platform platform) {
        return buildRequest(url, platform, false);
    }

    /**
     * Same unwrapping as parseUrlFromText, but with its own pattern. The captured group is then
     * parsed by HttpClientBase.parseJson.
     */
    @Override
    public JsonElement parseJson(String text) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(-879552915967608L));
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            text = matcher.group(1);
        }

        return super.parseJson(text);
    }

    public void addSignHeaders(Request.Builder httpBuilder) {

        // When signing is off, no headers are added at all.
        if (needsSigning()) {
            httpBuilder.addHeader(StringDecoder.decode(-874403250179704L), StringDecoder.decode(-874433314950776L))
                    .addHeader(StringDecoder.decode(-874536394165880L), buildSignatureHeader());
        }
    }

    public void applyBody(Request.Builder builder, String message) {
        // builder.method replaces any method set earlier on the builder, so the last call wins.
        String method = StringDecoder.decode(-875077560045176L);
        RequestBody body = RequestBody.create(MEDIA_TYPE, message);

        builder.method(method, body);
    }

    /**
     * The timestamp is the current epoch time in milliseconds, and HttpResponse.sign combines it
     * with getUserAgent(). The header value is prefix + timestamp + separator + signature, and
     * each call produces a fresh timestamp and signature.
     */
    public String buildSignatureHeader() {
        long timestamp = new Date().getTime();
        String userAgent = getUserAgent();
        String signature = HttpResponse.sign(userAgent, timestamp);

        return StringDecoder.decode(-875099034881656L) + timestamp +
                StringDecoder.decode(-875154869456504L) + signature;
    }

    /**
     * Prepends the host for the current platform to a relative path.
     *
     * @param nextLevel
     * @return
     */
    public String prependHost(String nextLevel) {
        final String SLASH = StringDecoder.decode(-875163459391096L);
        // Strings that do not start with the slash constant, such as absolute URLs, come back
        // unchanged.
        if (! nextLevel.startsWith(SLASH)) {
            return nextLevel;
        }

        String baseUrl;
        // DESKTOP selects one host string and every other platform the other. A path p that starts
        // with the slash becomes host + p with nothing removed.
        baseUrl = StringDecoder.decode(getPlatform() == ClientConfig.Platform.DESKTOP ? -875172049325688L : -875275128540792L);

        return baseUrl + nextLevel;
    }
}
