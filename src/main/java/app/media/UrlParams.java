/*
 * Static helpers built on Android's Uri. They recognise two supported hosts and their subdomains,
 * pull a link parameter out of a URL's query or fragment, read an id from host-specific path
 * layouts, parse query strings, copy codec data into MediaItem2 and flatten a JSONObject into a
 * map. extractParam lets only network URLs on supported hosts through. extractId chooses its rule
 * by host and first path segment, and toPageUrl builds URLs in one of the layouts it reads. The
 * class is abstract and has only static members.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UrlParams {

	public static String extractParam(String apiUrl, String param) {
		// Returns null unless the URL is a network URL whose host passes isSupportedUrl.
		if (!URLUtil.isNetworkUrl(apiUrl) || !isSupportedUrl(apiUrl)) return null;

		// Two decoded URLs are returned unchanged instead of being searched.
		if (TextUtils.equals(apiUrl, StringDecoder.decode(-1598835383996024L)) || TextUtils.equals(apiUrl, StringDecoder.decode(-1598985707851384L))) {
			return apiUrl;
		}

		Uri apiUri = Uri.parse(apiUrl);

		// The query is searched first, but only when the URL's path equals param. After that, the
		// fragment is parsed as its own URI and searched under the same rule. The first non-empty
		// value found wins.
		if (TextUtils.equals(apiUri.getPath(), param)) {
			String appLink = apiUri.getQueryParameter(StringDecoder.decode(-1599123146804856L));
			if (!TextUtils.isEmpty(appLink)) {
				return appLink;
			}
		}
		String fragment = apiUri.getFragment();
		if (!TextUtils.isEmpty(fragment)) {
			Uri fragmentUri = Uri.parse(fragment);
			if (TextUtils.equals(fragmentUri.getPath(), param)) {
				String appLink = fragmentUri.getQueryParameter(StringDecoder.decode(-1599144621641336L));
				if (!TextUtils.isEmpty(appLink)) {
					return appLink;
				}
			}
		}
		return null;
	}

	public static String getQueryParam(String url, String param) {
		try {
			// A null URL makes Uri.parse throw, and an opaque URI makes getQueryParameter throw
			// UnsupportedOperationException. Both are caught and give null.
			return Uri.parse(url).getQueryParameter(param);
		} catch (Exception e) {
			return null;
		}
	}

	public static String extractClickId(String apiUrl) {
		return extractParam(apiUrl, StringDecoder.decode(-1599166096477816L));
	}
	
	public static boolean isOptedOut(Context context) {
		// The context is not used. The result is the inverse of the settings' low-power flag, so
		// isEnabled below returns the flag itself.
		return !ServiceLocator.getInstance().getSettings().isLowPowerMode();
	}
	
	public static boolean isEnabled(Context context) {
		return !isOptedOut(context);
	}
	
    public static MediaItem2 copyStreamInfo(Codec streamInfo, MediaItem2 target) {
        // Writes into target and returns that same object. qualityId goes to width and codecId to
        // height.
        target.setTag(streamInfo.getTag());
        target.setQuality(streamInfo.getOriginTag());
        target.setName(streamInfo.getAlias());
        target.setMimeType(streamInfo.getMime());
        target.setWidth(streamInfo.getQualityId());
        target.setHeight(streamInfo.getCodecId());
        return target;
    }

    public static MediaItem2 toTrack(CodecSelector selector) {
        MediaItem2 track = new MediaItem2();
        // The selector's name becomes the URL. selector.codec must be non-null because
        // copyStreamInfo dereferences it.
        track.setUrl(selector.name);
        track.setDuration(selector.getSizeValue());
        copyStreamInfo(selector.codec, track);
        return track;
    }
	
	/**
	 * Whether the URL has a query that UrlUtil.encode can take the marker parameter out of.
	 */
	public static boolean needsEncoding(String url) {
		return !TextUtils.isEmpty(url) && Uri.parse(url).getQuery() != null;
	}

	public static boolean isResolvableUrl(String url) {
		// Both checks go through extractParam, so a URL on an unsupported host always gives false.
		return extractAppLinkParam(url) != null || extractClickId(url) != null;
	}

	public static boolean containsPlaceholder(String input) {
		// Null or empty input gives false.
		if (TextUtils.isEmpty(input)) return false;
		return input.contains(StringDecoder.decode(-1599303535431288L));
	}

	public static final String wrapWithMarker(String part) {
		// Places decoded markers around the text. A null part is concatenated as "null".
		return StringDecoder.decode(-1599367959940728L) + part + StringDecoder.decode(-1599501103926904L);
	}
	
	public static boolean hasResolvedId(String url) {
		return !TextUtils.isEmpty(getHostId(url));
	}

	public static String getHostId(String url) {
		if (TextUtils.isEmpty(url)) return null;
		Uri uri = Uri.parse(url);
		return extractId(uri);
	}
	
	// Matches the host itself or any of its subdomains
	public static boolean hostMatches(String host, String trustedHost) {
		// Unlike DeviceInfo2's version, this comparison is case-sensitive and does not lowercase.
		// A null or empty host gives false.
		if(!TextUtils.isEmpty(host) && (host.equals(trustedHost) || host.endsWith(StringDecoder.decode(-1599642837847672L) + trustedHost))) return true;
		return false;
	}

	public static Map<String, String> parseQuery(String query) {
		Map<String, String> parsedParams = new HashMap<String, String>();
		// A null query throws NullPointerException. Keys are kept as they are, and only values are
		// URL-decoded.
		String[] pairs = query.split(StringDecoder.decode(-1599651427782264L));
		for (String pair : pairs) {
			// Splits only at the first separator, so a value may contain further separators. A
			// pair with no separator is skipped.
			String[] kvPair = pair.split(StringDecoder.decode(-1599660017716856L), 2);
			if (kvPair.length == 2) {
				try {
					// A pair whose value fails to decode is dropped. A repeated key keeps the last
					// value.
					parsedParams.put(kvPair[0], URLDecoder.decode(kvPair[1], StringDecoder.decode(-1599668607651448L)));
				} catch (UnsupportedEncodingException | IllegalArgumentException ignore) {}
			}
		}
		return parsedParams;
	}

	public static String extractId(Uri uri) {
		String host = uri.getHost();
		String path = null;
		// On the first host, the id comes from the fragment when there are no path segments.
		// Otherwise the first segment chooses between a query parameter, the second segment, or a
		// URL nested in a query parameter.
		if (hostMatches(host, StringDecoder.decode(-1599694377455224L))) {
			List<String> segments = uri.getPathSegments();
			if (segments.size() < 1) {
				// A URL without a fragment passes null here. getQueryParam then catches the parse
				// failure and returns null, so the method returns null.
				String query = getQueryParam(uri.getFragment(), StringDecoder.decode(-1599745917062776L));
				if (!TextUtils.isEmpty(query)) {
					return query;
				}

				// The second fragment lookup yields a nested URL, and the id is read from that
				// URL's own query.
				String q = getQueryParam(uri.getFragment(), StringDecoder.decode(-1599754506997368L));
				if (!TextUtils.isEmpty(q)) {
					query = getQueryParam(q, StringDecoder.decode(-1599775981833848L));
				} else {
					query = null;
				}

				if (!TextUtils.isEmpty(query)) {
					return query;
				} else {
					return null;
				}
			}
			String prefix = segments.get(0);
			if (StringDecoder.decode(-1599784571768440L).equals(prefix)) {
				path = uri.getQueryParameter(StringDecoder.decode(-1599810341572216L));
			} else if (StringDecoder.decode(-1599818931506808L).equals(prefix) || StringDecoder.decode(-1599844701310584L).equals(prefix)) {
				// Under these two prefixes a single-segment path yields no id.
				if (segments.size() >= 2) {
					path = segments.get(1);
				}
			} else if (StringDecoder.decode(-1599874766081656L).equals(prefix)) {
				String q = uri.getQueryParameter(StringDecoder.decode(-1599922010721912L));
				if (!TextUtils.isEmpty(q)) {
					String id = getQueryParam(q, StringDecoder.decode(-1599943485558392L));
					if (!TextUtils.isEmpty(id)) {
						path = id;
					}
				}
			}
		} else if (hostMatches(host, StringDecoder.decode(-1599952075492984L))) {
			List<String> segments = uri.getPathSegments();
			// On the second host, only a path of exactly one segment is taken as the id.
			if (segments.size() == 1) {
				path = segments.get(0);
			}
		}
		return path;
	}

	/**
	 * The page URL of an id on the first host, in the path and parameter that extractId reads the
	 * id back from.
	 */
	public static String toPageUrl(String id) {
		return new Uri.Builder().scheme("https").authority(StringDecoder.decode(-1599694377455224L))
				.appendPath(StringDecoder.decode(-1599784571768440L))
				.appendQueryParameter(StringDecoder.decode(-1599810341572216L), id).build().toString();
	}

	public static String getIdFromUrl(String url) {
		// Same lookup as getHostId: null or empty input gives null, and otherwise the parsed Uri
		// goes to extractId.
		if (TextUtils.isEmpty(url)) return null;
		Uri uri = Uri.parse(url);
		return extractId(uri);
	}

	public static String extractAppLinkParam(String apiUrl) {
		return extractParam(apiUrl, StringDecoder.decode(-1600093809413752L));
	}

	public static boolean isSupportedHost(String host) {
		// True for either decoded host or any of its subdomains, compared with case-sensitive
		// matching.
		return hostMatches(host, StringDecoder.decode(-1600136759086712L)) || hostMatches(host, StringDecoder.decode(-1600188298694264L));
	}

	public static boolean hasSupportedHost(Uri uri) {
		// A null Uri, or one without a host, gives false.
		if(uri == null) return false;
		String host = uri.getHost();
		return isSupportedHost(host);
	}

	public static boolean isSupportedUrl(String apiUrl) {
		// Null or empty input gives false before parsing.
		if(TextUtils.isEmpty(apiUrl)) return false;
		Uri uri = Uri.parse(apiUrl);
		return hasSupportedHost(uri);
	}

	public static Map<String, String> jsonToMap(JSONObject json) {
		// Null input gives null rather than an empty map.
		if(null == json) {
			return null;
		}else {
			Map<String, String> Map = new HashMap<>();
			Iterator<String> keysItr = json.keys(); 
			while(keysItr.hasNext()) {
				String key = keysItr.next();
				try {
					// A key whose value getString rejects is logged and left out. The other keys
					// are still copied.
					Map.put(key, json.getString(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return Map;
		}
	}
	
}
