/*
 * Loads a playlist response, either from supplied text or by posting a request in onFetchPage, and
 * keeps the parsed tree in playlistRoot and a node four levels down in mediaRoot. getInitialPage
 * turns an array under mediaRoot into BaseItems through collectItems. It pairs them with a
 * follow-up Postable from buildRequest that carries sessionToken as a header. getInfo,
 * getStreamUrl and getVariants also read these roots, so a successful parse must come before them.
 * sessionToken is set only by onFetchPage, so with the text constructor the header value is null.
 */
package app.stream;

import app.strings.StringDecoder;

import session.Session;

import app.errors.ContentException;
import app.web.ExtractionException;
import app.errors.ResponseException;

import app.media.StringUtils;
import app.web.UrlHelper;
import validation.Validator;

import app.parser.RequestBodies;
import helpers.Helpers;
import helpers.Variant;

import items.Format;
import items.ItemCollector;

import core.AppContext;
import core.Listing;
import core.Postable;
import model.Thumbnail;

import download.Downloader;
import okhttp3.Response;

import app.json.Cookie2;
import app.json.JsonArray;
import app.json.Cookie2Encoder;

import parsing.ParsingHelper;

import localization.Localization;
import localization.TimeAgoParser;

import base.ContentFeed;
import sources.Details;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistSource extends ContentFeed {
    public static final String tag = StringDecoder.decode(-3122449262448248L);
    public int index;
    /**
     * The node reached from playlistRoot by four getObject hops; getInitialPage, getStreamUrl,
     * getInfo and getVariants read it.
     */
    public Cookie2 mediaRoot;
    /**
     * The whole parsed response, kept for findMediaNode and for the fallback path in getVariants.
     */
    public Cookie2 playlistRoot;
    /**
     * Filled from the response only after onFetchPage finds mediaRoot; getInitialPage sends it as
     * a request header.
     */
    public String sessionToken;
    /**
     * Three presets, each with a URL suffix, two dimensions and a quality; mapVariants turns every
     * preset into one Thumbnail.
     */
    public static final List VARIANTS = Arrays.asList(
            new Variant(StringDecoder.decode(-3122530866826872L), 90, 120, Thumbnail.Quality.LOW),
            new Variant(StringDecoder.decode(-3122582406434424L), 180, 320, Thumbnail.Quality.MEDIUM),
            new Variant(StringDecoder.decode(-3122642535976568L), 360, 480, Thumbnail.Quality.MEDIUM));

    /**
     * Parses the given text instead of downloading it; a ResponseException is printed, not
     * rethrown, so mediaRoot can stay null after construction.
     */
    public PlaylistSource(AppContext session, String str, int index) {
        super(session, null);
        try {
            this.playlistRoot = RequestBodies.parse(str);
            this.mediaRoot = playlistRoot.getObject(StringDecoder.decode(-3118308913974904L))
                    .getObject(StringDecoder.decode(-3118347568680568L))
                    .getObject(StringDecoder.decode(-3118459237830264L))
                    .getObject(StringDecoder.decode(-3118497892535928L));
            // Assigned only after the parse and the four-key walk succeed.
            this.index = index;
        } catch (ResponseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network-backed form: both roots stay unset until onFetchPage runs.
     */
    public PlaylistSource(AppContext session, Session config) {
        super(session, config);
    }

    /**
     * Thin delegates that serve as targets for collectItems' lambdas and for VariantMapper.
     */
    public static BaseItem toItem(TimeAgoParser context, Cookie2 node) {
        return createItem(context, node);
    }

    public static Cookie2 childOf(Cookie2 node) {
        return extractChild(node);
    }

    public static Thumbnail toVariant(String baseUrl, Variant variant) {
        return createVariant(baseUrl, variant);
    }

    /**
     * Returns the child object under one key; collectItems drops null results before wrapping.
     */
    public static Cookie2 extractChild(Cookie2 node) {
        return node.getObject(StringDecoder.decode(-3122333298331256L));
    }

    public static BaseItem createItem(TimeAgoParser context, Cookie2 node) {
        return new BaseItem(node, context);
    }

    /**
     * The URL is plain concatenation, so base "B" and preset suffix "S" give "BS", with that
     * preset's height, width and quality.
     */
    public static Thumbnail createVariant(String baseUrl, Variant variant) {
        return new Thumbnail(baseUrl + variant.getSuffix(), variant.getHeight(), variant.getWidth(),
                variant.getQuality());
    }

    @Override
    public String getName() {
        return StringDecoder.decode(-3120177224748664L);
    }

    public String getKind() {
        return StringDecoder.decode(-3120172929781368L);
    }

    /**
     * A null list is a no-op and non-Cookie2 elements are skipped. Each remaining node's child is
     * wrapped with the getHeaders() parser, and forEachOrdered keeps list order in the sink.
     */
    public final void collectItems(ItemCollector sink, List nodes) {
        if (nodes == null) {
            return;
        }
        TimeAgoParser context = this.getHeaders();
        Stream<BaseItem> stream = (nodes).stream()
                .filter(Cookie2.class::isInstance)
                .map(Cookie2.class::cast)
                .map(node -> childOf((Cookie2) node))
                .filter(Objects::nonNull)
                .map(node -> toItem(context, (Cookie2) node));
        // The stream is lazy, so a null sink fails here before any element is mapped.
        Objects.requireNonNull(sink);
        stream.forEachOrdered(sink::add);
    }

    /**
     * Walks four keys to an array and takes the object at index 1, so that array needs at least
     * two elements. Inside it, it takes the last element of a second array (index size - 1) and
     * returns a child of that.
     */
    public Cookie2 findMediaNode() {
        Cookie2 cookie2 = playlistRoot;
        Cookie2 node = cookie2.getObject(StringDecoder.decode(-3117746273259128L))
                .getObject(StringDecoder.decode(-3117784927964792L))
                .getObject(StringDecoder.decode(-3117896597114488L))
                .getObject(StringDecoder.decode(-3117969611558520L));
        JsonArray arr = node.getArray(StringDecoder.decode(-3118042626002552L));
        Cookie2 child = arr.getObject(1).getObject(StringDecoder.decode(-3118076985740920L));
        arr = child.getArray(StringDecoder.decode(-3118162885086840L));
        int idx = arr.size() - 1;
        child = arr.getObject(idx);
        return child.getObject(StringDecoder.decode(-3118201539792504L));
    }

    /**
     * Builds the continuation request from the last format entry: if that entry or its nested
     * object is missing, it throws ExtractionException. Otherwise it copies four attributes into
     * an encoded body posted with the caller's headers.
     */
    public final Postable buildRequest(Cookie2 node, Map headers) throws ExtractionException {
        Cookie2 ctx = node;
        JsonArray formats = ctx.getArray(StringDecoder.decode(-3120331843571320L));
        Cookie2 fmt = (Cookie2) formats.get(ctx.getArray(StringDecoder.decode(-3120370498276984L)).size() - 1);
        if (fmt == null || fmt.getObject(StringDecoder.decode(-3120409152982648L)) == null) {
            throw new ExtractionException(StringDecoder.decode(-3120525117099640L));
        }
        Cookie2 attrs = fmt.getObject(StringDecoder.decode(-3120662556053112L))
                .getObject(StringDecoder.decode(-3120778520170104L))
                .getObject(StringDecoder.decode(-3120860124548728L));
        String formatId = attrs.getString(StringDecoder.decode(-3120920254090872L));
        String codec = attrs.getString(StringDecoder.decode(-3120967498731128L));
        int bitrate = attrs.getInt(StringDecoder.decode(-3121001858469496L));
        String mime = attrs.getString(StringDecoder.decode(-3121027628273272L));
        // The body starts from localization and settings; the four format values are added after
        // that.
        Helpers.BodyBuilder builder = Helpers.prepareRequestBody(this.getContext(), this.getSettings());
        Cookie2 tree = builder.add(StringDecoder.decode(-3121057693044344L), codec)
                .add(StringDecoder.decode(-3121092052782712L), formatId)
                .add(StringDecoder.decode(-3121139297422968L), bitrate)
                .add(StringDecoder.decode(-3121199426965112L), mime)
                .build();
        String xml = Cookie2Encoder.encode(tree);
        return new Postable(
                StringDecoder.decode(-3121229491736184L),
                null, null, headers,
                xml.getBytes(StandardCharsets.UTF_8));
    }

    public final List fetchVariants(String id) throws ResponseException {
        String xml = ParsingHelper.extractId(id);
        return mapVariants(xml);
    }

    /**
     * The base is prefix + id + suffix; each VariantMapper then appends a preset suffix, yielding
     * one Thumbnail per entry in VARIANTS.
     */
    public final List mapVariants(String id) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-3122174384541304L));
        sb.append(id);
        sb.append(StringDecoder.decode(-3122277463756408L));
        String base = sb.toString();
        return (List) (VARIANTS).stream().map(new VariantMapper(base)).collect(Collectors.toList());
    }

    /**
     * A blank URL is rejected with ResponseException instead of being returned.
     */
    public String getStreamUrl() throws ResponseException {
        String url = ParsingHelper.extractUrl(this.mediaRoot, StringDecoder.decode(-3119648943771256L));
        if (StringUtils.isBlank(url)) {
            throw new ResponseException(StringDecoder.decode(-3119674713575032L));
        }
        return url;
    }

    @Override
    public void onFetchPage(Downloader downloader, boolean b) {
        try {
            Localization session = this.getContext();
            URL url = new URL(this.getUrl());
            String id = this.getId();
            String offsetStr = UrlHelper.getQueryParam(url.toString(), StringDecoder.decode(-3118536547241592L));
            String limitStr = UrlHelper.getQueryParam(url.toString(), StringDecoder.decode(-3118545137176184L));
            Helpers.BodyBuilder req = Helpers.prepareRequestBody(session, this.getSettings())
                    .add(StringDecoder.decode(-3118570906979960L), id);
            if (offsetStr != null) {
                req.add(StringDecoder.decode(-3118618151620216L), offsetStr);
            }
            if (limitStr != null) {
                req.add(StringDecoder.decode(-3118652511358584L), Integer.parseInt(limitStr));
            }
            // Offset is added as text and limit as an int, each only when present in the URL; a
            // non-numeric limit throws NumberFormatException, which reaches the outer catch.
            String body = Cookie2Encoder.encode(req.build());
            byte[] payload = body.getBytes(StandardCharsets.UTF_8);
            Map headers = ParsingHelper.buildHeaders();
            Response response = downloader.post(StringDecoder.decode(-3118712640900728L), headers, payload,
                    session);
            String xml = ParsingHelper.getResponseBody(response);
            this.playlistRoot = RequestBodies.parse(xml);
            // Same four-key path as the text constructor, so both entry points leave mediaRoot at
            // the same node.
            this.mediaRoot = playlistRoot.getObject(StringDecoder.decode(-3118966043971192L))
                    .getObject(StringDecoder.decode(-3119004698676856L))
                    .getObject(StringDecoder.decode(-3119116367826552L))
                    .getObject(StringDecoder.decode(-3119155022532216L));

            // A missing media node becomes a ContentException wrapping the ExtractionException
            // when ParsingHelper reports not accepted; otherwise the ExtractionException itself is
            // thrown.
            if (Validator.isMissing(mediaRoot)) {
                ExtractionException err = new ExtractionException(StringDecoder.decode(-3119193677237880L));
                boolean accepted = ParsingHelper.isAccepted();
                if (!accepted) {
                    throw new ContentException(StringDecoder.decode(-3119309641354872L), err);
                }
                throw err;
            } else {
                this.sessionToken = ParsingHelper.extractResponseValue(StringDecoder.decode(-3119567339392632L),
                        response);
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, propagates unwrapped even though onFetchPage
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Listing.Result getInitialPage() throws ExtractionException {
        Cookie2 mediaNode = this.mediaRoot;
        ItemCollector sink = new ItemCollector(this.getCapacity());
        JsonArray formats = mediaNode.getArray(StringDecoder.decode(-3120211584487032L));
        this.collectItems(sink, formats);
        Map headers = new HashMap<>();
        // The session token travels as a header so buildRequest's Postable can continue from this
        // response.
        headers.put(StringDecoder.decode(-3120250239192696L), this.sessionToken);
        return new Listing.Result(sink, buildRequest(mediaNode, headers));
    }

    public Format getFormat() {
        return Format.DEFAULT;
    }

    public Details.Summary getInfo() throws ResponseException {
        String displayName = this.mediaRoot.getString(StringDecoder.decode(-3122286053691000L));
        return ParsingHelper.createSummary(displayName);
    }

    public long getLength() {
        return -2L;
    }

    /**
     * First tries an id from mediaRoot, cleaned through ParsingHelper.extractId. On any exception
     * it reads a raw id from playlistRoot and maps it directly; if that also fails, it throws
     * ResponseException with the first exception as cause.
     */
    public List getVariants() throws ResponseException {
        try {
            String id = this.mediaRoot.getString(StringDecoder.decode(-3119794972659320L));
            return this.fetchVariants(id);
        } catch (Exception e) {
            try {
                String id = this.playlistRoot.getObject(StringDecoder.decode(-3119842217299576L))
                        .getObject(StringDecoder.decode(-3119932411612792L))
                        .getString(StringDecoder.decode(-3119992541154936L));
                return this.mapVariants(id);
            } catch (Exception e2) {
                throw new ResponseException(StringDecoder.decode(-3120026900893304L), e);
            }
        }
    }

    public List getBanners() {
        return Collections.emptyList();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
