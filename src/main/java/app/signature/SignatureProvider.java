package app.signature;

import app.media.AppContext;
import app.media.ItemList;
import app.media.JsonUtils;
import app.media.Log2;
import app.media.MediaExtractor;
import app.media.ServiceBridge;
import app.media.ServiceChecks;
import app.strings.StringDecoder;
import app.web.ExtractionException;
import com.google.gson.Gson;
import app.signature.JsFunctionExtractor.DecodedFunction;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class SignatureProvider implements MediaExtractor {

	public static final JsFunctionExtractor FUNCTION_EXTRACTOR = new JsFunctionExtractor();
	public static LruCache functionCache = new LruCache(10);

	@SuppressWarnings("unchecked")
	public static DecodedFunction readCachedFunction(Context context, String playerID) {
		DecodedFunction function = (DecodedFunction) functionCache.get(playerID);
		if (function != null && function.isComplete()) {
			return function;
		}

		try {
			Gson mapper = new Gson();

			SharedPreferences globalPreference = context.getSharedPreferences(
					StringDecoder.decode(-2628875915759224L),
					Context.MODE_PRIVATE);
			String decodedJson = globalPreference.getString(playerID, null);
			function = (DecodedFunction) mapper.fromJson(decodedJson, DecodedFunction.class);
		} catch (Throwable th) {
			th.printStackTrace();
		}

		if (function != null && function.isComplete()) {
			functionCache.put(playerID, function);
		}

		return function;
	}

	@SuppressWarnings("unchecked")
	public static void writeCachedFunction(Context context, String playerID, DecodedFunction function) {
		if (function != null && function.isComplete()) {
			functionCache.put(playerID, function);
		}

		SharedPreferences globalPreference = context.getSharedPreferences(
				StringDecoder.decode(-2629215218175608L),
				Context.MODE_PRIVATE);

		try {
			Map<String, ?> map = globalPreference.getAll();
			if (map != null && map.size() > 10) {
				SharedPreferences.Editor editor = globalPreference.edit();
				editor.clear().apply();
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}

		try {
			Gson mapper = new Gson();
			String encodedJson = mapper.toJson(function);
			SharedPreferences.Editor editor = globalPreference.edit();
			editor.putString(playerID, encodedJson).apply();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	public static StringBuilder appendTimedParam(StringBuilder sb, TimingTracker tracker, String key) {
		sb.append(key).append(StringDecoder.decode(-2628974700007032L)).append(tracker.elapsedMillis(key)).append(StringDecoder.decode(-2628983289941624L));
		return sb;
	}

	public static String buildTimingReport(TimingTracker tracker) {
		StringBuilder sb = new StringBuilder();
		if (tracker != null) {
			sb.append(StringDecoder.decode(-2628991879876216L));
			appendTimedParam(sb, tracker, StringDecoder.decode(-2629043419483768L));
			appendTimedParam(sb, tracker, StringDecoder.decode(-2629099254058616L));
			appendTimedParam(sb, tracker, StringDecoder.decode(-2629150793666168L));
			sb.append(StringDecoder.decode(-2629202333273720L));
		}

		return sb.toString();
	}

	@Override
	public String name() {
		return StringDecoder.decode(-2629314002423416L);
	}

	@Override
	public boolean isEnabled() {
		Context context = AppContext.getContext();
		return ServiceChecks.isCaptivePortal(context);
	}

	@Override
	public ItemList extract(String url, List encodedParams) throws ExtractionException {
		ItemList itemList = new ItemList();

		TimingTracker timingTracker = new TimingTracker();

		timingTracker.markStart(StringDecoder.decode(-2630353384509048L));
		DecodedFunction function = this.resolveFunction(url);
		timingTracker.markEnd(StringDecoder.decode(-2630404924116600L));

		SignatureResult result = this.buildRequest(function, encodedParams);
		this.decodeSignature(result, timingTracker);
		itemList.items = this.buildParams(function.needUrlDecode, result);
		itemList.title = buildTimingReport(timingTracker);
		return itemList;
	}

	public final DecodedFunction resolveFunction(String url) throws ExtractionException {
		if (TextUtils.isEmpty(url)) {
			throw new ExtractionException(7, StringDecoder.decode(-2630284665032312L));
		}

		if (url.startsWith(StringDecoder.decode(-2629816513597048L))) {
			url = StringDecoder.decode(-2629829398498936L) + url;
		} else if (url.startsWith(StringDecoder.decode(-2629855168302712L))) {
			url = StringDecoder.decode(-2629863758237304L) + url;
		} else if (!url.startsWith(StringDecoder.decode(-2629962542485112L)) && !url.startsWith(StringDecoder.decode(-2630065621700216L))) {
			throw new IllegalArgumentException(StringDecoder.decode(-2630172995882616L));
		}

		Context context = AppContext.getContext();

		DecodedFunction decodedFunction = readCachedFunction(context, url);
		if (decodedFunction != null && decodedFunction.isComplete()) {
			return decodedFunction;
		}

		String jsCode = FUNCTION_EXTRACTOR.fetchPlayerScript(url);
		if (!TextUtils.isEmpty(jsCode)) {
			decodedFunction = FUNCTION_EXTRACTOR.extractFunction(jsCode);
		}

		if (decodedFunction != null && decodedFunction.isComplete()) {
			writeCachedFunction(context, url, decodedFunction);
		}

		return decodedFunction;
	}

	@SuppressWarnings("unchecked")
	public final SignatureResult buildRequest(DecodedFunction function, List encodedParams) throws ExtractionException {
		if (function == null) {
			throw new ExtractionException(7, StringDecoder.decode(-2630795766140536L));
		}

		if (!function.isComplete()) {
			throw new ExtractionException(7, StringDecoder.decode(-2631981177114232L));
		}

		String functionCall = String.format(StringDecoder.decode(-2630898845355640L), function.function);

		if (function.needUrlDecode) {
			List decodedParams = new ArrayList(encodedParams.size());
			Iterator param = encodedParams.iterator();

			while (param.hasNext()) {
				String entry = (String) param.next();

				try {
					decodedParams.add(URLDecoder.decode(entry, StringDecoder.decode(-2631375586725496L)));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			encodedParams = decodedParams;
		}

		StringBuilder paramNames = new StringBuilder();
		for (Object encodedParam : encodedParams) {
			paramNames.append(StringDecoder.decode(-2631401356529272L)).append(encodedParam).append(StringDecoder.decode(-2631409946463864L)).append(StringDecoder.decode(-2631418536398456L));
		}
		String joinedParamNames = paramNames.toString();
		if (!TextUtils.isEmpty(joinedParamNames)) {
			joinedParamNames = joinedParamNames.substring(0, joinedParamNames.length() - 1);
		}

		String rawParams = String.format(StringDecoder.decode(-2631427126333048L), joinedParamNames);

		String jsCode = String.format(StringDecoder.decode(-2631448601169528L), function.code +
				StringDecoder.decode(-2631822263324280L) + functionCall, rawParams);

		Log2.logDebug(StringDecoder.decode(-2631830853258872L), jsCode);

		SignatureResult entry1 = new SignatureResult();
		entry1.url = StringDecoder.decode(-2631929637506680L);
		entry1.encodedParams = jsCode;
		entry1.rawParams = rawParams;

		return entry1;
	}

	public SignatureResult decodeSignature(SignatureResult result, TimingTracker timingTracker) throws ExtractionException {
		if (TextUtils.isEmpty(result.encodedParams)) {
			throw new ExtractionException(7, StringDecoder.decode(-2629339772227192L));
		}

		result.success = false;
		try {
			timingTracker.markStart(StringDecoder.decode(-2629408491703928L));
			result.signature = ServiceBridge.callService(result.encodedParams, result.url);
			timingTracker.markEnd(StringDecoder.decode(-2629460031311480L));

			result.success = true;
		} catch (Exception e) {
			Log2.logError(StringDecoder.decode(-2629511570919032L), e, e.getMessage());
			result.error = e;
		} catch (Throwable th) {
			result.error = new ExtractionException(7, StringDecoder.decode(-2629610355166840L), th);
		}

		if (result.error != null) {
			if (result.error instanceof ExtractionException) {
				throw (ExtractionException)result.error;
			}

			throw new ExtractionException(7, StringDecoder.decode(-2629679074643576L), result.error);
		}

		if (!result.success) {
			throw new ExtractionException(7, StringDecoder.decode(-2629747794120312L));
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public final List buildParams(boolean urlEncoded, SignatureResult result) throws ExtractionException {
		if (TextUtils.isEmpty(result.signature)) {
			String format = StringDecoder.decode(-2630654032219768L);
			throw new ExtractionException(7, format);
		}

		try {
			JSONObject rawParams = JsonUtils.parseJsonObject(result.signature);
			ArrayList params = new ArrayList(rawParams.length());

			SignaturePair entry;
			Iterator iterator = rawParams.keys();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				String value = rawParams.optString(key);
				if (!TextUtils.isEmpty(value)) {
					if (urlEncoded) {
						try {
							value = URLEncoder.encode(value, StringDecoder.decode(-2630456463724152L));
						} catch (UnsupportedEncodingException ex) {
							// keep the value as it is
						}
					}

					entry = new SignaturePair();
					entry.setEncrypted(key);
					entry.setDecrypted(value);
					params.add(entry);
				}
			}

			return params;
		} catch (Exception ex) {
			String format = String.format(StringDecoder.decode(-2630482233527928L), result.signature, result.rawParams);
			throw new ExtractionException(7, format, ex);
		}
	}

	public static class TimingTracker {
		public final long startTime = -1;
		public Map startTimes = new HashMap();
		public Map endTimes = new HashMap();

		@SuppressWarnings("unchecked")
		public void markStart(String tag) {
			startTimes.put(tag, System.currentTimeMillis());
		}

		@SuppressWarnings("unchecked")
		public void markEnd(String tag) {
			endTimes.put(tag, System.currentTimeMillis());
		}

		public long elapsedMillis(String tag) {
			Long start = (Long) startTimes.get(tag);
			Long end = (Long) endTimes.get(tag);
			if ((start != null) && (end != null)) {
				return end - start;
			}
			return -1;
		}
	}

	public static class SignatureResult {
		public String url;
		public String encodedParams;
		public String rawParams;
		public String signature;
		public volatile Exception error;
		public volatile boolean success;
	}
}
