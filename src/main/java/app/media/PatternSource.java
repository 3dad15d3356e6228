package app.media;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import app.video.VideoInfo;

/**
 * A source extractor: extracts the video source associated with a matching
 * video url.
 */
public abstract class PatternSource {
	/** Pattern extractor */
	public final Pattern pattern;

	/** Standard cookie storage */
	public String cookie;
	/** Dynamic param */
	public final Map params;

	public PatternSource(Pattern pattern, Map params) {
		this.pattern = pattern;
		this.params = params;
		// The cookie is taken from params only under the exact key "cookie"; otherwise it stays
		// null.
		if(params != null && params.containsKey("cookie"))
			cookie = (String) params.get("cookie");
	}

	public boolean matches2(String url){
		// matches() needs the whole URL to fit the pattern, not just a part of it.
		return pattern.matcher(url).matches();
	}

	public boolean hasSessionCookie() {
		// True only for a non-empty cookie that contains the user id name "ds_user_id".
		return !StringUtils.isEmpty(cookie) && cookie.contains("ds_user_id");
	}

	public abstract VideoInfo fetch(String url) throws IOException;
}
