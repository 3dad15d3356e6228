/*
 * Connects a shared RequestEngine to the app's response model. The constructor initialises the
 * engine singleton and registers its resolvers on first use, then keeps the site manifest that the
 * engine builds. handle copies a Details' values into a parameter map and an EventTracker, runs
 * the engine for the details' type, and converts the VideoInfo it returns into a MediaInfo through
 * toResult and convertResult. Engine failures are rethrown as ExtractionException with the tracker
 * attached. isBlockedUrl and isFileUrl check URLs against the manifest's site rules through
 * hostMatches, so both read the config set by the constructor.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.strings.StringDecoder;
import app.web.HttpFetcher;
import app.video.MediaFormat;
import app.video.RequestInfo;
import app.video.SiteManifest;
import app.video.SiteRule;
import app.video.VideoInfo;
import app.web.AppException;
import app.script.ScriptSource;
import app.extraction.EventTracker;
import app.web.ExtractionException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public class DeviceInfo2 extends BaseParser {

	/**
	 * Manifest returned by client.buildPlaylist(). Its site list supplies the host suffixes and
	 * page patterns used by isBlockedUrl and isFileUrl. It stays null if construction swallowed an
	 * exception.
	 */
	public SiteManifest config;

	public DeviceInfo2() {
		super(ScriptSource.name, null, null);
		RequestEngine client = null;
		try {
			// init and resolver registration run only while no engine exists, so later instances
			// reuse the engine and do not register handlers again. registerResolvers reads
			// getInstance(), so it must come after init.
			if (RequestEngine.getInstance() == null) {
				RequestEngine.init(new HttpFetcher(), new QuietLogListener());
				registerResolvers();
			}
			// Any RuntimeException from init, registration or buildPlaylist is caught below and
			// ignored, which leaves config null.
			client = RequestEngine.getInstance();
			this.config = client.buildPlaylist();
		} catch (RuntimeException ignore) {
		}
	}

	/**
	 * Builds one item from only the first part of a format and that part's first URL. The URL is
	 * used as both url and label, size goes to duration, the extension to fileName and the
	 * thumbnail to caption. It returns null when feed is null, has no parts, or the first part is
	 * null or has no URLs.
	 */
	public static MediaItem2 convertResult(MediaFormat feed, int index) {
		if (feed != null) {
			List parts = feed.getPartList();
			if (parts != null && !parts.isEmpty()) {
				RequestInfo first = (RequestInfo)parts.get(0);
				if (first != null && first.getUrlList().size() > 0) {
					MediaItem2 result = new MediaItem2();
					result.setUrl((String)first.getUrlList().get(0));
					result.setLabel((String)first.getUrlList().get(0));
					result.setHeaders(MediaItem2.toListHeaders(first.getHeaders()));
					result.setTag(feed.getTag());
					result.setName(feed.getFormatAlias());
					result.setDuration(feed.getSize());
					result.setFileName(feed.getFormatExt());
					result.setCaption(feed.getThumbnail());
					// When the decoded feature check passes and the tag has a known prefix, the
					// caption is replaced by the resolved referrer. The tag is also rebuilt from a
					// format string and the index, for example index 2 for the third format that
					// toResult passes in.
					if (ReferrerUtils.isSupported(StringDecoder.decode(-1603057336847992L)) && ReferrerUtils.hasKnownPrefix(result.getTag())) {
						String referrerType = ReferrerUtils.resolveReferrer(result);
						result.setCaption(referrerType);
						result.setTag(String.format(StringDecoder.decode(-1603130351292024L), Integer.valueOf(index)));
					}
					return result;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the WebView default user agent, or null for a null context or when the lookup
	 * throws.
	 */
	public static String getUserAgent(Context context) {
		if (context == null) return null;
		try {
			return WebSettings.getDefaultUserAgent(context);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getUserAgentFor(ResponseListener host) {
		try {
			// Resolves the host's context through ServiceLocator and casts it to Application. A
			// failed lookup or cast is logged and yields null.
			Application application = (Application)ServiceLocator.getInstance().getContextProvider().getContext(host);
			return getUserAgent((Context)application);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Copies the scalar fields directly. Items are set only when the download list is non-null.
	 */
	public static MediaInfo toResult(VideoInfo info) {
		if (info == null) return null;
		MediaInfo result = new MediaInfo();
		result.setTitle(info.getTitle());
		result.setThumbnail(info.getThumbnail());
		result.setDuration(info.getDuration());
		result.setMetaKey(info.getMetaKey());
		result.setExtractType(info.getExtractType());
		result.setMultiMedia(info.isMultiMedia());
		if (info.getDownloadInfoList() != null) {
			List list = new ArrayList();
			// Each format is converted with its position in the source list as the index, and null
			// results are dropped. For example, formats [a, b without parts, c] give items [A, C],
			// and C was built with index 2, not 1.
			for (int i = 0; i < info.getDownloadInfoList().size(); i++) {
				MediaItem2 videoResult = convertResult((MediaFormat)info.getDownloadInfoList().get(i), i);
				if (videoResult != null) {
					list.add(videoResult);
				}
			}
			result.setItems(list);
		}
		return result;
	}

	@Override
	@SneakyThrows
	public ApiResponse handle(Details details, ResponseListener hostRef) {
		ApiResponse response;
		HashMap paramMap = new HashMap();
		// Must run before the copy loop: it may add cookie and user-agent values to details, and
		// those values then reach paramMap.
		addRequestHeaders(details, hostRef);
		EventTracker bag = new EventTracker();
		String[] keys = details.getKeys();
		int length = keys.length;
		// Every key goes into both the engine's parameter map and the tracker, so error reports
		// carry the same inputs the engine saw.
		for (int j = 0; j < length; j++) {
			String key = keys[j];
			paramMap.put(key, details.getValue(key));
			bag.add(key, details.getValue(key));
		}
		response = new ApiResponse();
		response.setDetails(details);
		try {
			// The type is recorded before execution so that it is present in the tracker if
			// execution fails.
			bag.add(StringDecoder.decode(-1603529783250552L), details.getType());
			RequestEngine client = RequestEngine.getInstance();
			VideoInfo info = client.execute(details.getType(), paramMap);
			MediaInfo result = toResult(info);
			response.setInfo(result);
			return response;
		} catch (AppException e) {
			int errorCode = e.getErrCode();
			// Negative engine codes are clamped to 0. The I/O rule below can then replace the code
			// with 14.
			if (errorCode < 0) errorCode = 0;
			// I/O failures get their own error code
			if (e.getCause() != null && e.getCause() instanceof IOException) errorCode = 14;
			ParamsHolder extractInfo = e.getExtractInfo();
			// When the failing extraction left params, the value under one decoded key is copied
			// into the tracker.
			if (extractInfo != null && extractInfo.getParams() != null) {
				Map params = extractInfo.getParams();
				if (params != null) {
					String url = (String)params.get(StringDecoder.decode(-1603546963119736L));
					if (url != null) {
						bag.add(StringDecoder.decode(-1603568437956216L), url);
					}
				}
			}
			bag.add(StringDecoder.decode(-1603589912792696L), Log.getStackTraceString(e));
			// The thrown exception carries the final code, the original exception as cause, and
			// the tracker with its stack trace.
			throw new ExtractionException(errorCode, e, bag);
		} catch (URISyntaxException e2) {
			// A URISyntaxException from the engine is reported with the fixed code 1 and a decoded
			// message, and its stack trace is kept in the tracker.
			bag.add(StringDecoder.decode(-1603641452400248L), Log.getStackTraceString(e2));
			throw new ExtractionException(1, StringDecoder.decode(-1603692992007800L), bag);
		}
	}

	@Override
	public boolean isBlockedUrl(String requestUrl) {
		try {
			// Normalises and parses the URL, then returns true if the lowercased host matches any
			// rule's host suffix. A URL with no host, or one that cannot be parsed, gives false.
			URI url = new URI(UrlUtils.normalize(requestUrl));
			String host = url.getHost();
			if (host != null) {
				host = host.toLowerCase();
				for (SiteRule source : (List<SiteRule>) this.config.getSiteList()) {
					String sourceName = source.getHostSuffix();
					if (hostMatches(host, sourceName)) return true;
				}
			}
		} catch (URISyntaxException uRISyntaxException) {}
		return false;
	}

	@Override
	public boolean isFileUrl(String file) {
		try {
			URI url = new URI(UrlUtils.normalize(file));
			String host = url.getHost();
			if (host == null) return false;
			host = host.toLowerCase();
			String pathQuery = UrlUtils.getPathAndQuery(url);
			// The URL counts only when the host matches a rule and the path-and-query text matches
			// one of that rule's page patterns in full, since String.matches anchors at both ends.
			// Rules with a null pattern list are skipped.
			for (SiteRule source : (List<SiteRule>) this.config.getSiteList()) {
				String sourceName = source.getHostSuffix();
				if (hostMatches(host, sourceName) && source.getVideoPagePatternList() != null) {
					for (String pattern : (List<String>) source.getVideoPagePatternList()) {
						if (pathQuery.matches(pattern)) return true;
					}
				}
			}
		} catch (URISyntaxException uRISyntaxException) {}
		return false;
	}

	public final void addRequestHeaders(Details details, ResponseListener hostRef) {
		String type = details.getType();
		// Headers are added only when the type contains one of five decoded substrings and details
		// has neither of two decoded keys. Either key already present suppresses both lookups.
		if ((type.contains(StringDecoder.decode(-1603766006451832L)) || type.contains(StringDecoder.decode(-1603821841026680L))
				|| type.contains(StringDecoder.decode(-1603869085666936L)) || type.contains(StringDecoder.decode(-1603920625274488L))
				|| type.contains(StringDecoder.decode(-1603980754816632L))) && details.getValue(StringDecoder.decode(-1604032294424184L)) == null
				&& details.getValue(StringDecoder.decode(-1604062359195256L)) == null) {
			String cookieHeader = HttpHelper.getCookieFallback(details.getType(), hostRef);
			// The cookie is stored only when non-empty and the user agent only when non-null, so a
			// failed lookup adds nothing.
			if (!TextUtils.isEmpty(cookieHeader)) {
				details.putValue(StringDecoder.decode(-1604105308868216L), cookieHeader);
			}
			String userAgent = getUserAgentFor(hostRef);
			if (userAgent != null) {
				details.putValue(StringDecoder.decode(-1604135373639288L), userAgent);
			}
		}
	}

	public final void registerResolvers() {
		// getInstance() must already return the engine, which the constructor guarantees by
		// calling init first. All 22 handlers are passed in one addHandlers call, in the order
		// listed.
		RequestEngine instance = RequestEngine.getInstance();
		List newList = new ArrayList();
		newList.add(new LyricsSearchProvider());
		newList.add(new JsonListHandler());
		newList.add(new SimpleResultParser());
		newList.add(new UrlSchemeHandler());
		newList.add(new CaptionExtractor());
		newList.add(new JsonStreamResolver());
		newList.add(new SearchProvider());
		newList.add(new SearchResultParser());
		newList.add(new PlaylistParser2());
		newList.add(new JsonSearchProvider());
		newList.add(new JsonResultProvider());
		newList.add(new MediaResolver());
		newList.add(new ManifestResolver());
		newList.add(new HlsPlaylistParser());
		newList.add(new ListingResolver());
		newList.add(new JsonPageSource());
		newList.add(new ExtraResolver());
		newList.add(new StreamProvider());
		newList.add(new RedirectingExtractor());
		newList.add(new PageResolver());
		newList.add(new VideoResolver());
		newList.add(new RedirectingFetcher());
		instance.addHandlers(newList);
	}

	// Equal length means an exact match is needed, otherwise a subdomain of the trusted host
	public final boolean hostMatches(String host, String trustedHost) {
		// Null on either side gives false. Both sides are lowercased first. For example,
		// "media.site" checked against "site" differs in length, so it matches only if it ends
		// with the decoded separator followed by "site". A host shorter than the trusted host can
		// never match.
		if (host != null && trustedHost != null) {
			host = host.toLowerCase();
			trustedHost = trustedHost.toLowerCase();
			return (host.length() == trustedHost.length()) ? host.equals(trustedHost) : host.endsWith(StringDecoder.decode(-1604178323312248L) + trustedHost);
		}
		return false;
	}
}
