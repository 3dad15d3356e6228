package app.extractor;

import app.media.AppContext;
import app.media.ConnectionFetcher;
import app.media.CodecSelector;
import app.media.ErrorLogger;
import app.media.FeedRegistry;
import app.media.Log2;
import app.media.LogSink;
import app.media.NParamDecoder;
import app.media.ProductDetails;
import app.media.ResponseListener;
import app.media.ResultCallback;
import app.media.ServiceChecks;
import app.media.ServiceLocator;
import app.media.BaseParser;
import app.media.ThreadUtils;
import app.media.UrlParams;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;

import app.signature.Codec;
import app.signature.StreamInfoParser;

import app.script.ScriptSource;

import app.strings.StringDecoder;

import app.web.ExtractionException;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class RequestUtils extends BaseParser {

    public final StreamInfoParser client = new StreamInfoParser();
    public ResultCallback errorReporter = ServiceLocator.getInstance().getErrorReporter();

    public RequestUtils() {
        super(ScriptSource.PRIMARY, null, null);
    }

    /**
     * Builds a new track instead of changing the source; returns null unless the mock codec
     * carries an MP3 tag.
     */
    public static MediaItem2 buildMp3MockStream(CodecSelector mp4) {
        Codec mockCodec = Codec.getMockCodec(mp4.getTag());
        if (mockCodec != null && Codec.isMp3Tag(mockCodec.getTag())) {
            MediaItem2 mockStreamInfo = UrlParams.toTrack(mp4);
            UrlParams.copyStreamInfo(mockCodec, mockStreamInfo);
            return mockStreamInfo;
        }
        return null;
    }

    /**
     * Returns null when targetCodec is null or its tag is not supported.
     */
    public static MediaItem2 buildMockStream(CodecSelector src, Codec targetCodec) {
        CodecSelector copy = src;
        if (targetCodec != null && CodecSelector.isSupported(targetCodec.getTag())) {
            MediaItem2 mockStreamInfo = UrlParams.toTrack(copy);
            UrlParams.copyStreamInfo(targetCodec, mockStreamInfo);
            return mockStreamInfo;
        }
        return null;
    }

    public static MediaInfo2 toMediaInfo(ProductDetails parser) {
        ProductDetails local = parser;
        if (local == null) {
            return null;
        }
        // A null or hidden item gives no media info at all.
        if (local.hidden) {
            return null;
        }
        MediaInfo2 info = new MediaInfo2();
        info.videoId = local.thumbnailUrl;
        info.setUploader(local.uploader);
        info.setChannel(local.channel);
        info.setDuration(local.durationMillis);
        info.setTitle(local.title);
        info.options = local.keywords;
        // A non-empty keyword set marks the info for a later refresh through refreshMedia.
        if (info.hasOptions()) {
            info.setNeedsRefresh(true);
        }
        info.title = local.artist;
        info.webpage = local.album;
        info.setClientTag(local.publisher);
        info.setGenre(local.genre);
        info.author = local.explicit;
        info.setImages(local.images);
        info.setTags(local.tags);
        info.setExtras(local.extras);
        return info;
    }

    /**
     * Returns null for a null new list; srcTrack may be null and then only the new list is looked
     * at.
     */
    public static List filterStreams(List srcTrack, List list) {
        List destTrack = list;
        if (destTrack == null) {
            return destTrack;
        }
        boolean hasM4A = false;
        Iterator it = destTrack.iterator();
        while (true) {
            if (it.hasNext()) {
                MediaItem2 track = (MediaItem2) it.next();
                if (TextUtils.equals(track.getTag(), Codec.M4A_128K.getTag()) || TextUtils.equals(track.getTag(), Codec.M4A_256K.getTag())) {
                    hasM4A = true;
                }
            } else {
                break;
            }
        }
        // Only when the new list has no M4A stream does the source list decide whether filtering
        // is skipped.
        if (!hasM4A && srcTrack != null) {
            // The first M4A stream of the source decides: a 256K one keeps the list unfiltered
            Iterator it2 = srcTrack.iterator();
            while (true) {
                if (it2.hasNext()) {
                    MediaItem2 track2 = (MediaItem2) it2.next();
                    if (!TextUtils.equals(track2.getTag(), Codec.M4A_128K.getTag())) {
                        if (TextUtils.equals(track2.getTag(), Codec.M4A_256K.getTag())) {
                            return destTrack;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Drops streams whose MIME type matches the decoded value and whose origin codec needs
        // native muxing; all other streams are kept in order.
        ArrayList arrayList = new ArrayList(destTrack.size());
        Iterator it3 = destTrack.iterator();
        while (it3.hasNext()) {
            MediaItem2 track3 = (MediaItem2) it3.next();
            Codec srcCodec = Codec.getOriginCodec(track3.getTag());
            if (!TextUtils.equals(StringDecoder.decode(-2624636783038072L), track3.getMimeType()) || srcCodec == null || !srcCodec.isNeedNativeMux()) {
                arrayList.add(track3);
            }
        }
        return arrayList;
    }

    public static void adjustVideoStreams(List list) {
        MediaItem2 video399 = null;
        boolean has1080P60FpsVideo = false;
        for (MediaItem2 track : (List<MediaItem2>) list) {
            if (track.getQuality() == Codec.MP4_1080P_VIDEO_399.getOriginTag()) {
                video399 = track;
            }
            if (track.getQuality() == Codec.MP4_1080P_60FPS.getOriginTag() || track.getQuality() == Codec.WEBM_1080P_60FPS_VIDEO_ONLY.getOriginTag()) {
                has1080P60FpsVideo = true;
            }
        }
        // The 399 stream is disabled only when a 1080p 60 fps stream is also present.
        if (has1080P60FpsVideo && video399 != null) {
            video399.setEnabled(false);
        }
    }

    /**
     * Returns null for any info that is not a MediaInfo2.
     */
    public static String describeMedia(MediaInfo info) {
        MediaInfo mediaInfo = info;
        if (!(mediaInfo instanceof MediaInfo2)) {
            return null;
        }
        MediaInfo2 mediaInfo2 = (MediaInfo2) mediaInfo;
        return StringDecoder.decode(-2624679732711032L) + mediaInfo2.author + StringDecoder.decode(-2624722682383992L) + mediaInfo2.title;
    }

    public static boolean isValidResult(Details details, ApiResponse result) {
        return ConnectionFetcher.fetchWithRetry(details, result).isSuccessful();
    }

    public static void applyStreams(ProductDetails parser, MediaInfo ps) {
        MediaInfo mediaInfo = ps;
        if (parser.items != null) {
            ArrayList list = new ArrayList();
            boolean[] supports = new boolean[Codec.MP3_BITRATE_MOCK_CODEC_HOLDER.length];
            MediaItem2[] mockedMp3Array = new MediaItem2[Codec.MP3_BITRATE_MOCK_CODEC_HOLDER.length];
            for (CodecSelector mp4 : (List<CodecSelector>) parser.items) {
                MediaItem2 mp4MediaItem = UrlParams.toTrack(mp4);
                list.add(mp4MediaItem);
                applyYoutubeHdMock(mp4MediaItem);
                applyYoutubeWebMMock(mp4MediaItem);
                applyWebM2Mp3Mock(mp4MediaItem);
                MediaItem2 mp3Mock = buildMp3MockStream(mp4);
                if (mp3Mock != null) {
                    list.add(mp3Mock);
                }
                // Once a source stream has a slot's recommended bitrate, supports[i] stays true,
                // and no mock for that slot is built or added after it.
                int i = 0;
                while (i < Codec.MP3_BITRATE_MOCK_CODEC_HOLDER.length) {
                    Codec.BitrateHolder mockHolder = Codec.MP3_BITRATE_MOCK_CODEC_HOLDER[i];
                    if (mp4.codec.getRecommendBitrate() == mockHolder.bitrate) {
                        supports[i] = true;
                    }
                    if (!supports[i] && mockedMp3Array[i] == null) {
                        // At most one mock is built per bitrate slot; a null from buildMockStream
                        // is retried with the next source stream.
                        mockedMp3Array[i] = buildMockStream(mp4, Codec.getBitrateMockCodecByOriginTag(mp4.getTag(), mockHolder.bitrate));
                        if (mockedMp3Array[i] != null) {
                            list.add(mockedMp3Array[i]);
                        }
                    }
                    i++;
                }
            }
            // The streams already on the info act as the source list, so their M4A tags can keep
            // the new list unfiltered.
            mediaInfo.setStreams(filterStreams(mediaInfo.getStreams(), list));
            mediaInfo.updateStreams();
        }
    }

    /**
     * List order is the order in which extract tries the clients; the last one is added only on a
     * metered connection.
     */
    public static List getCandidateClients(Details details) {
        LinkedList linkedList = new LinkedList();
        Context context = AppContext.getContext();
        linkedList.add(StringDecoder.decode(-2624778516958840L));
        linkedList.add(StringDecoder.decode(-2624830056566392L));
        linkedList.add(StringDecoder.decode(-2624933135781496L));
        linkedList.add(StringDecoder.decode(-2625010445192824L));
        linkedList.add(StringDecoder.decode(-2625092049571448L));
        if (ServiceChecks.isMetered(context)) {
            linkedList.add(StringDecoder.decode(-2625190833819256L));
        }
        return linkedList;
    }

    public static boolean isSpecialUrl(String url) {
        return url != null && url.startsWith(StringDecoder.decode(-2625238078459512L));
    }

    public static void reportAttempts(Details details, ApiResponse apiResponse, List attemptList) {
        String desc;
        Details details2 = details;
        List list = attemptList;
        if (apiResponse != null) {
            desc = StringDecoder.decode(-2625319682838136L) + apiResponse.getInfo().getClientTag();
        } else {
            desc = StringDecoder.decode(-2625358337543800L);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaFormat attempt = (MediaFormat) it.next();
            ErrorLogger.logSampled(details2.getType(), StringDecoder.decode(-2625379812380280L), attempt.clientName, attempt.elapsedMs, details2.getSource(), attempt.error, desc);
        }
        LogSink.getInstance().addEvent(StringDecoder.decode(-2625414172118648L), desc);
        LogSink.getInstance().flushEvent(details2.getType());
    }

    /**
     * Changes the track in place and returns whether the mock codec was applied.
     */
    public static boolean applyYoutubeHdMock(MediaItem2 mp4mediaItem) {
        Codec mockedCodec = Codec.getMockCodec(mp4mediaItem.getTag());
        if (mockedCodec == null || !Codec.isYoutubeHDTag(mockedCodec.getTag())) {
            return false;
        }
        UrlParams.copyStreamInfo(mockedCodec, mp4mediaItem);
        return true;
    }

    public static boolean applyWebM2Mp3Mock(MediaItem2 mp4mediaItem) {
        Codec mockedCodec = Codec.getMockCodec(mp4mediaItem.getTag());
        if (mockedCodec == null || !Codec.isWebM2Mp3Tag(mockedCodec.getTag())) {
            return false;
        }
        UrlParams.copyStreamInfo(mockedCodec, mp4mediaItem);
        return true;
    }

    public static boolean applyYoutubeWebMMock(MediaItem2 mp4track) {
        Codec mockedCodec = Codec.getMockCodec(mp4track.getTag());
        if (mockedCodec == null || !Codec.isYoutubeWebMTag(mockedCodec.getTag())) {
            return false;
        }
        UrlParams.copyStreamInfo(mockedCodec, mp4track);
        return true;
    }

    public final ProductDetails requestMedia(Details details, String str, String channelTag) {
        try {
            Details details2 = details;
            String id = str;
            String type = details2.getType();
            String cookie = details2.getStringValue(StringDecoder.decode(-2626135726624376L));
            try {
                int c;
                // A null channelTag throws here and comes back as ExtractionException code 0; an
                // unknown tag maps to 65535 and falls through to loadPage.
                if (channelTag.equals(StringDecoder.decode(-2626178676297336L))) {
                    c = 2;
                } else if (channelTag.equals(StringDecoder.decode(-2626255985708664L))) {
                    c = 3;
                } else if (channelTag.equals(StringDecoder.decode(-2626316115250808L))) {
                    c = 0;
                } else if (channelTag.equals(StringDecoder.decode(-2626419194465912L))) {
                    c = 1;
                } else if (channelTag.equals(StringDecoder.decode(-2626470734073464L))) {
                    c = 4;
                } else if (channelTag.equals(StringDecoder.decode(-2626569518321272L))) {
                    c = 5;
                } else {
                    c = 65535;
                }
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return this.client.requestStream(FeedRegistry.find(channelTag), id, cookie, details2.getBoolean(StringDecoder.decode(-2626651122699896L)));
                    case 4:
                        return this.client.loadStream(id);
                    case 5:
                        return this.client.loadPage(type);
                    default:
                        return this.client.loadPage(type);
                }
            } catch (ExtractionException ex) {
                throw ex;
            } catch (Exception e) {
                throw new ExtractionException(0, e);
            }
        } catch (Throwable undeclared) {
            // Lets the checked exception escape although the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public final MediaInfo2 extractMedia(Details details, boolean removeUnplayable, boolean removeNativeMuxStream) throws ExtractionException {
        String url = details.getType();
        String id = UrlParams.getIdFromUrl(url);
        if (TextUtils.isEmpty(id)) {
            // Code 1 is the only code rethrowFatal lets out of the client loop.
            throw new ExtractionException(1, StringDecoder.decode(-2626964655312504L) + url);
        }
        String userCache = details.getStringValue(StringDecoder.decode(-2626702662307448L));
        TextUtils.equals(userCache, StringDecoder.decode(-2626767086816888L));
        ProductDetails response = requestMedia(details, id, userCache);
        if (response != null) {
            // The album and artist are written back into the request details for later use.
            details.putValue(StringDecoder.decode(-2626814331457144L), response.album);
            details.putValue(StringDecoder.decode(-2626831511326328L), response.artist);
        }
        MediaInfo2 info = toMediaInfo(response);
        if (info != null) {
            applyStreams(response, info);
            if (TextUtils.isEmpty(info.getClientTag())) {
                info.setClientTag(userCache);
            }
            // When removeNativeMuxStream is false, streams whose codec needs native muxing are
            // disabled.
            if (!removeNativeMuxStream) {
                for (MediaItem2 track : (List<MediaItem2>) info.getStreams()) {
                    Codec codec = Codec.queryCodec(track.getTag());
                    if (codec != null && codec.isNeedNativeMux()) {
                        track.setEnabled(false);
                    }
                }
            }
            // GP3_144P streams are always disabled, whatever the flags say.
            for (MediaItem2 track2 : (List<MediaItem2>) info.getStreams()) {
                Codec codec2 = Codec.queryCodec(track2.getTag());
                if (codec2 != null && codec2 == Codec.GP3_144P) {
                    track2.setEnabled(false);
                }
            }
            adjustVideoStreams(info.getStreams());
            // Disabled streams stay in the list unless both the option (default true) and
            // removeUnplayable allow removal.
            if (details.getBooleanOr(StringDecoder.decode(-2626874460999288L), true) && removeUnplayable) {
                removeUnplayable(info.getStreams());
            }
        }
        return info;
    }

    /**
     * Returns false without options, without a search result, or on any exception; the refresh
     * flag is cleared only on success.
     */
    public boolean refreshMedia(MediaInfo2 local) {
        ProductDetails fallbackParser;
        Set options = local.options;
        if (options == null) {
            return false;
        }
        try {
            fallbackParser = this.client.searchAll(local.videoId, options, local.title, local.webpage);
            if (fallbackParser == null) {
                return false;
            }
            applyStreams(fallbackParser, local);
            local.setNeedsRefresh(false);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes disabled streams in place, so the list must be mutable; a null list is left alone.
     */
    public final void removeUnplayable(List streams) {
        if (streams != null) {
            Iterator it = streams.iterator();
            while (it.hasNext()) {
                if (!((MediaItem2) it.next()).isEnabled()) {
                    it.remove();
                }
            }
        }
    }

    public final void applyStreamNames(ApiResponse response, String clientTag) {
        ApiResponse info = response;
        // Only two client tags get their stream URLs rewritten, and only for a ready response.
        if ((StringDecoder.decode(-2627054849625720L).equals(clientTag) || StringDecoder.decode(-2627136454004344L).equals(clientTag)) && ApiResponse.isReady(info)) {
            String nCode = UrlParams.getHostId(info.getInfo().getPageUrl());
            if (!TextUtils.isEmpty(nCode)) {
                for (MediaItem2 track : (List<MediaItem2>) info.getInfo().getStreams()) {
                    try {
                        String decodedUrl = NParamDecoder.decryptNParam(track.getUrl(), nCode);
                        // An empty decode keeps the original URL.
                        if (!TextUtils.isEmpty(decodedUrl)) {
                            track.setUrl(decodedUrl);
                        }
                    } catch (Exception ex) {
                        Log2.logInfo(StringDecoder.decode(-2627235238252152L), StringDecoder.decode(-2627269597990520L) + ex.getMessage());
                        // The first failure stops the loop; streams before it keep their rewritten
                        // URLs, the rest keep theirs unchanged.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean isSupportedUrl(String url) {
        return !UrlParams.hasResolvedId(url) && UrlParams.isResolvableUrl(url);
    }

    @Override
    public boolean isBlockedUrl(String url) {
        return UrlParams.isSupportedUrl(url);
    }

    @Override
    public ApiResponse handle(Details details, ResponseListener listener) {
        Details details2 = details;
        List<String> clients = getCandidateClients(details);
        ArrayList attempts = new ArrayList(clients.size());
        ApiResponse succeedResult = null;
        ApiResponse result = null;
        int i = 0;
        while (i < clients.size()) {
            String clientTag = clients.get(i);
            // A client whose tag matches the one that produced the kept result is skipped, so the
            // same client is never asked twice for an answer already held.
            if (succeedResult == null || !TextUtils.equals(succeedResult.getInfo().getClientTag(), clientTag)) {
                details2.putValue(StringDecoder.decode(-2625478596628088L), clientTag);
                long startMs = System.currentTimeMillis();
                try {
                    result = fetchResult(details, listener);
                    setDefaultTitle(result, details2.getType());
                    if (ApiResponse.isReady(result)) {
                        try {
                            applyStreamNames(result, clientTag);
                            // Without an active VPN the first ready result ends the loop; with
                            // one, the result is checked before later clients are tried.
                            if (!ServiceChecks.isVpnActive(AppContext.getContext())) {
                                break;
                            }
                            // On the last client the check runs on a background thread, so the
                            // response is returned without waiting for it.
                            if (i >= clients.size() - 1) {
                                ThreadUtils.execute(new ExtractTask(details2, result));
                            } else if (isValidResult(details2, result)) {
                                break;
                            }
                            succeedResult = result;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    Throwable e = th;
                    e.printStackTrace();
                    // Only an ExtractionException with code 1 escapes the loop, as thrown for a
                    // URL without an id; any other failure is recorded and the next client is
                    // tried.
                    rethrowFatal(e);
                    attempts.add(new MediaFormat(e, System.currentTimeMillis() - startMs, clientTag));
                    // Falls back to the last kept result, so a failure after an earlier success
                    // still returns that success instead of null.
                    result = succeedResult;
                }
            }
            i++;
        }
        reportAttempts(details2, result, attempts);
        // The error reporter hears only when every client failed; the attempt list goes to it in
        // client order.
        if (result == null) {
            this.errorReporter.onResults(details2, attempts);
        }
        return result;
    }

    @Override
    public JSONObject parseJson(String json) {
        return super.parseJson(json);
    }

    @Override
    public boolean isFileUrl(String url) {
        // Returns false outright when UrlParams.isEnabled(null) is false.
        if (!UrlParams.isEnabled(null)) {
            return false;
        }
        if (UrlParams.hasResolvedId(url) || UrlParams.isResolvableUrl(url)) {
            return true;
        }
        return false;
    }

    public final void rethrowFatal(Throwable th) {
        try {
            Throwable ex = th;
            if (!(ex instanceof ExtractionException)) {
                return;
            }
            if (((ExtractionException) ex).getErrCode() == 1) {
                throw ex;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final ApiResponse fetchResult(Details details, ResponseListener listener) throws CloneNotSupportedException, ExtractionException {
        Details details2 = details;
        ApiResponse result = new ApiResponse();
        result.setDetails(details2);
        Context ctx;
        try {
            ctx = AppContext.getContext();
            try {
                this.client.attachContext(ctx);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            details2.getBoolean(StringDecoder.decode(-2625641805385336L));
            MediaInfo2 info = extractMedia(details, details2.getBoolean(StringDecoder.decode(-2625684755058296L)), details2.getBoolean(StringDecoder.decode(-2625736294665848L)));
            result.setInfo(info);
            try {
                MediaInfo2 localLocal = info.cloneInfo();
                refreshMedia(localLocal);
                ApiResponse result2 = new ApiResponse();
                result2.setDetails(details2);
                result2.setInfo(localLocal);
                return result2;
            } catch (CloneNotSupportedException e2) {
                e2.printStackTrace();
                info.setNeedsRefresh(false);
                ctx = null;
            }
        }
        if (ctx != null && !ServiceChecks.isOnline(ctx) && isSpecialUrl(details.getSource())) {
            throw new ExtractionException(16, StringDecoder.decode(-2626002582638200L) + details.getType());
        }
        boolean updateStreamsOnly = details2.getBoolean(StringDecoder.decode(-2625822194011768L));
        MediaInfo2 info2 = extractMedia(details, details2.getBoolean(StringDecoder.decode(-2625865143684728L)), details2.getBoolean(StringDecoder.decode(-2625916683292280L)));
        result.setInfo(info2);
        // No refresh happens when extraction gave no info, none is needed, or only streams are to
        // be updated.
        if (info2 == null || !info2.needsRefresh() || updateStreamsOnly) {
            return result;
        }
        // The listener gets the unrefreshed result first, before the search in refreshMedia runs.
        if (listener != null) {
            listener.onResult(result);
        }
        // The refresh works on a separate MediaInfo2 object and is returned in a new ApiResponse,
        // leaving the response already handed to the listener as its own object.
        MediaInfo2 cloneInfo = info2.cloneInfo();
        refreshMedia(cloneInfo);
        ApiResponse result3 = new ApiResponse();
        result3.setDetails(details2);
        result3.setInfo(cloneInfo);
        return result3;
    }

    /**
     * Sets the page URL only when it is empty, leaving one already present untouched.
     */
    public final void setDefaultTitle(ApiResponse res, String defaultTitle) {
        ApiResponse apiResponse = res;
        String str = defaultTitle;
        if (apiResponse != null && apiResponse.getInfo() != null) {
            MediaInfo info = apiResponse.getInfo();
            if (TextUtils.isEmpty(info.getPageUrl())) {
                info.setPageUrl(str);
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs the result check off the caller's thread; its outcome is discarded.
     */
    public class ExtractTask implements Runnable {

        public final ApiResponse result;
        public final Details request;

        public ExtractTask(Details details, ApiResponse result2) {
            this.request = details;
            this.result = result2;
        }

        @Override
        public void run() {
            RequestUtils.isValidResult(this.request, this.result);
        }
    }

    public static class MediaInfo2 extends MediaInfo {
        public boolean author;
        public Set options;
        public String title;
        public String videoId;
        public String webpage;

        public MediaInfo2 cloneInfo() throws CloneNotSupportedException {
            return (MediaInfo2) super.clone();
        }

        /**
         * False for both a null and an empty set.
         */
        public boolean hasOptions() {
            Set options = this.options;
            return options != null && options.size() > 0;
        }
    }

    /**
     * One failed client attempt: the client tag, the time spent and the error.
     */
    public static class MediaFormat {
        public String clientName;
        public Throwable error;
        public long elapsedMs;

        public MediaFormat(Throwable throwable, long elapsedTime, String client) {
            this.error = throwable;
            this.elapsedMs = elapsedTime;
            this.clientName = client;
        }

        public String getClientName() {
            return this.clientName;
        }
    }
}
