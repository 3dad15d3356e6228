/*
 * Builds a VideoInfo for a page through one of three routes chosen in parse: a scheme-specific
 * branch that reads response attributes, a detail-page branch that reads JSON embedded in a
 * selected element, and a fetcher chain that queries remote JSON endpoints. The inner Fetcher
 * subclasses share the outer accessToken; getToken fills it on first use, and fetchGuarded
 * refreshes it once after an accepted error status. Static helpers turn the several response
 * layouts into a JSONArray of child objects. parseItems then turns those children into feed
 * entries on the VideoInfo.
 */
package app.media;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import app.video.VideoInfo;
import app.web.AppException;

import static app.strings.StringDecoder.decode;

public class JsonSearchProvider extends BaseExtractor2 {
	/**
	 * Compiled once when the class loads. The code uses these capture groups: group 1 of
	 * shortLinkPattern, rangePattern and redirectPattern, and groups 1 to 3 of queryPattern.
	 * errorCodePattern is only tested with find() against IOException messages.
	 */
	public final static Pattern shortLinkPattern = Pattern.compile(decode(-1756336129707640L) );
	public final static Pattern imageUrlPattern = Pattern.compile(decode(-1756417734086264L) );
	public final static Pattern rangePattern = Pattern.compile(decode(-1756645367352952L) );
	public final static Pattern errorCodePattern = Pattern.compile(decode(-1756705496895096L) );
	public final static Pattern redirectPattern = Pattern.compile(decode(-1756847230815864L) );
	public static final Pattern queryPattern = Pattern.compile(decode(-1756976079834744L) );

	/**
	 * Inner-class instances, so each one reads and writes this provider's accessToken; tryFetchers
	 * builds its own ordered list from directFetcher and apiFetcher.
	 */
	public final Fetcher directFetcher = new DirectFetcher();
	public final Fetcher apiFetcher = new ApiFetcher();
	/**
	 * Null until getToken or fetchGuarded stores a token; signRequest sends it on every fetcher
	 * request.
	 */
	public String accessToken = null;
	public final Fetcher mobileFetcher = new MobileFetcher();

	public JsonSearchProvider() {
		// pattern() hands the base class the source text of each regex, not the compiled Pattern.
		super(decode(-1750082657324664L) , queryPattern.pattern() , shortLinkPattern.pattern() , redirectPattern.pattern());
		super.setAliases(new String[]{decode(-1750164261703288L) , decode(-1750224391245432L) });
	}

	/**
	 * Descends one level, then builds the key of the title holder from a lowercased selector
	 * string plus a fixed suffix. Any missing key is logged and yields null, which applyMetadata
	 * treats as no title.
	 */
	public static String extractTitle(JSONObject json) {
		try {
			json = json.getJSONObject(decode(-1751448456924792L) );
			return json.getJSONObject(json.getString(decode(-1751530061303416L) ).toLowerCase() + decode(-1751551536139896L) )
					.getString(decode(-1751581600910968L) );
		}
		catch(JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A missing res or content throws JSONException before the try. If content holds the probed
	 * entry, content itself becomes the only element. Otherwise parseLegacyResponse runs on res,
	 * and any failure there is rethrown as AppException carrying its message.
	 */
	public static JSONArray parseResults(JSONObject json) throws AppException, JSONException {
		JSONObject res  = json.getJSONObject(decode(-1751598780780152L) );
		JSONObject content = res.getJSONObject(decode(-1751620255616632L) );
		JSONArray list = new JSONArray();

		try {
			// throws when the entry is missing, which falls back to the legacy format
			content.getJSONObject(decode(-1751684680126072L) );
			list.put(content);
			return list;
		}
		catch(Exception e) {
			e.printStackTrace();

			try {
				return parseLegacyResponse(res);
			}
			catch(Exception e2) {
				throw new AppException(decode(-1751749104635512L) + e2.getMessage());
			}
		}
	}

	/**
	 * @param metaObject the object that holds the nested object
	 * @param attribute attribute that gives the name of the child
	 * @return value of the attribute in the children
	 * @throws JSONException if attributes do not exist
	 */
	public static String getNestedString(JSONObject metaObject, String attribute) throws JSONException {
		// The selector is lowercased before the suffix is appended, so a selector "Video" and one
		// of "video" both lead to the same key.
		JSONObject title = metaObject.getJSONObject(attribute);
		return title.getString(title.getString(decode(-1751826414046840L) ).toLowerCase() +
							   decode(-1751847888883320L) );
	}

	/**
	 * Follows a fixed two-level path below the named object; any missing step is logged and
	 * returns null instead of throwing.
	 */
	public static String getNestedOptionalString(JSONObject object , String nestedStringName) {
		try {
			return object.getJSONObject(nestedStringName).getJSONObject(decode(-1751877953654392L) )
					.getString(decode(-1751929493261944L) );
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds a new root with one constant field and a nested object that holds the given list; the
	 * list is put in, not rebuilt, so it keeps the order the caller built.
	 */
	public static JSONObject wrapResults(JSONArray list) throws JSONException {
		JSONObject json = new JSONObject();
		json.put(decode(-1751946673131128L) , decode(-1751968147967608L) );
		JSONObject tabs = new JSONObject();
		json.put(decode(-1751993917771384L) , tabs);
		tabs.put(decode(-1752041162411640L) , list);
		return json;
	}

	/**
	 * Same null-on-failure contract as getNestedOptionalString, but one level shallower.
	 */
	public static String getStringField(JSONObject metaObject, String stringName) {
		try {
			return metaObject.getJSONObject(stringName).getString(decode(-1752079817117304L) );
		}
		catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static JSONArray parseLegacyResponse(JSONObject parentObject) throws IOException , JSONException {
		// optString gives an empty string, not null, when the layout key is absent, so the equals
		// check below is null-free.
		String layoutId = parentObject.optString(decode(-1750275930852984L) );
		JSONObject metaObject = parentObject.getJSONObject(decode(-1750297405689464L) );

		if(decode(-1750361830198904L) .equals(layoutId)) {
			// In this layout the nested string is itself JSON text, which parseJsonResults parses
			// again.
			String metaTitle = getNestedString(metaObject, decode(-1750417664773752L) );
			return parseJsonResults(metaTitle);
		}
		else {
			String itemHTML;
			// Tries one key first and falls back to a second; if the second is also missing, its
			// JSONException leaves this method.
			try {
				itemHTML = getNestedString(metaObject, decode(-1750473499348600L) );
			}
			catch(Exception e) {
				itemHTML = getNestedString(metaObject, decode(-1750546513792632L) );
			}

			// The nested string is used as a URL that buildObjectFromItems downloads; the original
			// meta object then supplies title and duration.
			JSONObject newRoot = buildObjectFromItems(itemHTML);
			applyMetadata(newRoot, metaObject);
			return new JSONArray().put(newRoot);
		}
	}

	/**
	 * Returns 0 when the key is missing or the text is not an integer, for example "90" gives 90
	 * and "1:30" gives 0; callers treat 0 as unknown.
	 */
	public static int parseDuration(JSONObject duration) {
		try {
			String durationString = getNestedString(duration, decode(-1750623823203960L) );
			return Integer.parseInt(durationString);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Adds nothing when PlaylistParser returns null. Thumbnail, title and duration are written
	 * only while the context still lacks them, so values set earlier win. A non-numeric length
	 * string throws NumberFormatException out of this method.
	 */
	public static void addCollectionResults(VideoInfo context, JSONObject childrenObject, List results) throws IOException {
		List idList = PlaylistParser.parse(getStringField(childrenObject, decode(-1750731197386360L) ));
		if(idList != null) {
			results.addAll(idList);
			String thumbUrl = getNestedOptionalString(childrenObject, decode(-1750795621895800L) );
			if(StringUtils. isEmpty(context.getThumbnail()) && !StringUtils. isEmpty(thumbUrl)) {
				context.setThumbnail(thumbUrl);
			}

			String title = getStringField(childrenObject, decode(-1750877226274424L) );
			if(StringUtils. isEmpty(context.getTitle()) && !StringUtils. isEmpty(title)) {
				context.setTitle(title);
			}

			String lengthString = getStringField(childrenObject, decode(-1750902996078200L) );
			if(context.getDuration() == 0 && !StringUtils. isEmpty(lengthString)) {
				context.setDuration(Integer.valueOf(lengthString));
			}
		}
	}

	public static JSONObject buildObjectFromItems(String listHtml) throws IOException , JSONException {
		// The argument is a URL: its text is fetched and also passed to Jsoup as the base URI.
		String html = HttpUtils.fetchText(listHtml);
		AbstractCollection searchItems = Jsoup.parse(html, listHtml).select(decode(-1751010370260600L) );

		JSONArray results = new JSONArray();
		// Each selected element becomes one object holding two of its attribute values; an empty
		// selection still yields a wrapped, empty list.
		for(Object element : searchItems) {
			Node item = (Element) element;
			JSONObject child = new JSONObject();
			child.put(decode(-1751079089737336L) , item.attr(decode(-1751096269606520L) ));
			child.put(decode(-1751113449475704L) , item.attr(decode(-1751169284050552L) ));
			results.put(child);
		}

		return wrapResults(results);
	}

	/**
	 * The title is written only when non-empty. The root must already hold the content object, or
	 * getJSONObject throws.
	 */
	public static void applyMetadata(JSONObject root, JSONObject oldJSON) throws JSONException {
		String title = extractTitle(oldJSON);
		if(!StringUtils. isEmpty(title)) {
			root.put(decode(-1751225118625400L) , title);
		}

		JSONObject content = root.getJSONObject(decode(-1751268068298360L) );
		// parseDuration returns seconds, so they are stored as milliseconds here: 90 becomes
		// 90000, and an unreadable duration stores 0.
		content.put(decode(-1751315312938616L) , parseDuration(oldJSON) * 1000);
	}

	/**
	 * Each value under the child object becomes one array element. org.json does not specify key
	 * iteration order, so element order may differ from the source text, which matters for the
	 * 1-based index in parseItems.
	 */
	public static JSONArray parseJsonResults(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		JSONObject children = root.getJSONObject(decode(-1751384032415352L) );
		Iterator<String> entries = children.keys();
		JSONArray results = new JSONArray();

		while(entries.hasNext()) {
			String key = entries.next();
			JSONObject child = children.getJSONObject(key);
			results.put(child);
		}

		return results;
	}

	/**
	 * Acts only while the duration is still 0. The value is read as milliseconds and
	 * integer-divided, so 90500 becomes 90; a missing inner field gives 0.
	 */
	public final void setDurationFromJson(VideoInfo ctx, JSONObject entityNode) throws JSONException {
		if(ctx.getDuration() == 0 && entityNode.has(decode(-1752135651692152L)) ) {
			ctx.setDuration((entityNode.getJSONObject(decode(-1752182896332408L)).optInt(decode(-1752230140972664L),0))/1000);
		}
	}

	public final void addSimpleResult(List mediaList, String name, String videoURL) {
		mediaList.add(FeedFactory.newFeedFromName(name, videoURL));
	}

	/**
	 * Only array entries whose type equals the constant become feeds; each name comes from
	 * formatRange on that entry's URL.
	 */
	public final void addItemsFromArray(List downloadList, JSONObject linksObject, String videoURL) throws JSONException {
		JSONArray itemArray = linksObject.getJSONObject(decode(-1753458501619320L) ).getJSONArray(decode(-1753505746259576L) );
		for (int i = 0; i < itemArray.length(); i++) {
			JSONObject itemData = itemArray.getJSONObject(i);
			String itemType = itemData.getString(decode(-1753544400965240L) );
			if (itemType.equals(decode(-1753600235540088L) )) {
				String downloadURL = itemData.getString(decode(-1753643185213048L) );
				String fileName = HttpUtils.getFileName(downloadURL);
				String itemName = formatRange(fileName, downloadURL);
				downloadList.add(FeedFactory.newFeed(itemName, fileName, downloadURL, videoURL));
			}
		}
	}

	/**
	 * Parse failures are swallowed on purpose so that malformed JSON, a missing key and an empty
	 * token all end in the same AppException with the raw response attached.
	 */
	public final String requireToken(String json) throws AppException {
		String token = null;
		try {
			token = new JSONObject(json).getString(decode(-1753660365082232L) );
		} catch (Exception ex) {
		}
		if (token == null || token.isEmpty()) {
			throw new AppException(decode(-1753711904689784L) + json);
		}
		return token;
	}

	/**
	 * Tries directFetcher, then apiFetcher. The first fetcher whose results leave items on
	 * videoInfo ends the loop. A fetcher that succeeds with no items hands over to the next. Only
	 * the first exception is kept; when no fetcher threw, the method returns normally even if the
	 * list is empty.
	 */
	public final void tryFetchers(VideoInfo videoInfo, String videoURL, String jsonURL, int index) throws AppException {
		Exception fetchError = null;
		
		List<Fetcher> fetchers = new ArrayList<>();
        fetchers.add(directFetcher);
        fetchers.add(apiFetcher);
		
		for (Fetcher fetcher : fetchers) {
			try {
				// jsonURL here is the id captured by queryPattern; each fetcher's buildUrl formats
				// it into its own endpoint.
				JSONArray items = fetcher.fetch(jsonURL);
				parseItems(videoInfo, videoURL, index, items);
				// Set before the item check, so after a fall-through the source name is that of
				// the last fetcher that parsed.
				videoInfo.setExtractType(fetcher.getSourceName());
				if (!MetadataReader.hasItems(videoInfo)) {
					continue;
				}
				return;
			} catch (Exception ex) {
				if (fetchError == null) {
					fetchError = ex;
				}
			}
		}
		if (fetchError != null) {
			throw new AppException(decode(-1753840753708664L), fetchError);
		}
	}
	
	/**
	 * An index of 0 or less selects every child; otherwise it is 1-based, so index 2 selects
	 * items[1] only. The collected list replaces the VideoInfo's list even when empty.
	 */
	public final void parseItems(VideoInfo videoInfo, String videoURL, int index, JSONArray items)
			throws IOException, JSONException {
		List mediaList = new ArrayList<>();
		
		for (int i = 0; i < items.length(); i++) {
			if (index <= 0 || (i + 1 == index)) {
				JSONObject child = items.getJSONObject(i);
				JSONObject videoTracks = child.optJSONObject(decode(-1753952422858360L) );
				if (videoTracks == null) {
					// The returned value serves as the entry name and may also fill an empty
					// thumbnail.
					String name = getResponseTitle(videoInfo, child);
					setDurationFromJson(videoInfo, child);
					String type = child.getString(decode(-1754016847367800L) );
					if (type.equals(decode(-1754038322204280L) )) {
						addItemsFromArray(mediaList, child, videoURL);
					} else {
						addSimpleResult(mediaList, name, videoURL);
						markAsList(mediaList, videoInfo);
					}
				} else {
					addCollectionResults(videoInfo, child, mediaList);
				}
			}
		}
		videoInfo.setDownloadInfoList(mediaList);
	}
	
	/**
	 * Subclasses supply buildUrl, parseResponse and getSourceName. fetch drives the request and
	 * routes error statuses to handleStatus. The fetching flag lets a token refresh happen once
	 * per nested chain.
	 */
	public abstract class Fetcher {
		public boolean fetching = false;

		public abstract JSONArray parseResponse(String response, String videoURL) throws AppException, JSONException ;

		public abstract String getSourceName();
		
		public abstract String buildUrl(String channel);

		/**
		 * Reads an int field from the first element of an array in the response; any failure,
		 * including an empty array, becomes AppException with the raw json.
		 */
		public final int getErrorCode(String json) throws AppException {
			try {
				JSONObject error = (JSONObject) new JSONObject(json).getJSONArray(decode(-1739001641700984L) ).get(0);
				return error.getInt(decode(-1739031706472056L) );
			} catch (Exception ex) {
				throw new AppException(decode(-1739053181308536L) + json, ex);
			}
		}

		/**
		 * True only when the text parses and the array key is present; malformed JSON counts as
		 * false.
		 */
		public final boolean hasResults(String json) {
			boolean hasResults = false;
			try {
				hasResults = new JSONObject(json).optJSONArray(decode(-1741406823386744L) ) != null;
			} catch (JSONException ex) {
			}
			return hasResults;
		}

		/**
		 * Builds the endpoint, sends a signed request and parses the response. When parsing fails
		 * on a response that holds the error array, its code decides whether to retry; without
		 * that array the failure is wrapped. An IOException whose message matches errorCodePattern
		 * is treated as status 403.
		 */
		public JSONArray fetch(String videoURL) throws IOException {
			String jsonURL = null;
			try {
				jsonURL = buildUrl(videoURL);
				String response = signRequest(jsonURL);
				
				try {
					return parseResponse(response, videoURL);
				}
				catch(Exception e) {
					if(hasResults(response)) {
						int error = getErrorCode(response);
						return handleStatus(error, videoURL, response);
					}
					else {
						throw new AppException(decode(-1739748966010488L), e);
					}
				}
			}
			catch(IOException e) {
				Matcher error = errorCodePattern.matcher(e.getMessage());
				if(!error.find()) {
					throw e;
				}

				// 403 is one of the codes handleStatus accepts, so a matching transport error
				// leads to one token refresh and refetch.
				return handleStatus(403, videoURL, null);
			}
		}

		// retries once with a fresh token; a second nested attempt fails
		public final JSONArray fetchGuarded(String videoURL) throws IOException {
			// The flag is set before fetch, so an error status inside that nested fetch reaches
			// here, clears the flag and throws.
			if (fetching) {
				fetching = false;
				throw new AppException(decode(-1739486973005432L));
			}
			fetching = true;
			// Replaces the shared token, so the getToken call in the next signRequest sends the
			// new one.
			accessToken = fetchToken();
			JSONArray items = fetch(videoURL);
			fetching = false;
			return items;
		}

		public final JSONArray handleStatus(int error, String videoURL, String response) throws IOException {
			// Only 200, 403 and 88 lead to a retry; a 404, for example, throws with the code and
			// the response.
			if(error != 200 && error != 403 && error != 88) {
				throw new AppException(error + decode(-1739847750258296L) + response);
			}

			return fetchGuarded(videoURL);
		}

		public final String signRequest(String jsonURL) throws IOException {
			// Default headers plus three more; the last one carries getToken(), which requests a
			// token on first use.
			List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(jsonURL, decode(-1740126923132536L));
			headers.add(new HttpHeader(decode(-1740728218553976L), decode(-1740788348096120L)));
			headers.add(new HttpHeader(decode(-1741312334106232L), jsonURL));
			headers.add(new HttpHeader(decode(-1741346693844600L), getToken()));
			return HttpUtils.fetchTextWithHeaders(jsonURL, headers);
		}
	}

	public class DirectFetcher extends Fetcher {

		@Override
		public String getSourceName() {
			return decode(-1748557943934584L);
		}

		@Override
		public JSONArray parseResponse(String response, String videoURL) throws AppException, JSONException {
			JSONObject json = new JSONObject(response);
			try {
				return json.getJSONObject(decode(-1748291655962232L) ).getJSONArray(decode(-1748368965373560L) );
			} catch (JSONException ex) {
				ex.printStackTrace();
			}

			try {
				JSONObject specific = json.getJSONObject(decode(-1748394735177336L) );
				return specific.getJSONObject(decode(-1748454864719480L) ).getJSONArray(decode(-1748532174130808L) );
			}
			catch(JSONException e) {
				e.printStackTrace();
			}

			return parseResults(json);
		}

		@Override
		public String buildUrl(String videoURL) {
			// Inserts the id into a fixed template with String.format.
			return String.format(decode(-1748622368444024L), videoURL);
		}
	}

	public class ApiFetcher extends Fetcher {

		@Override
		public JSONArray parseResponse(String response, String videoURL) throws AppException, JSONException {
			JSONObject root = new JSONObject(response);
			JSONArray items = root.getJSONObject(decode(-1741436888157816L) ).getJSONObject(decode(-1741458362994296L) ).getJSONArray(decode(-1741634456653432L) );
			
			items = items.getJSONObject(0).getJSONArray(decode(-1741690291228280L) );

			String url = decode(-1741724650966648L) + videoURL;
			JSONObject media = null;
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (url.equals(item.optString(decode(-1741754715737720L) ))) {
					media = item;
					break;
				}
			}
			if (media == null) {
				throw new AppException(decode(-1742209982271096L) + url);
			}

			// Five fixed levels below the match must all exist, or JSONException leaves the
			// method.
			media =  media.getJSONObject(decode(-1741789075476088L) )
					.getJSONObject(decode(-1741823435214456L) ).getJSONObject(decode(-1741874974822008L) )
					.getJSONObject(decode(-1741935104364152L) ).getJSONObject(decode(-1741965169135224L) );

			// re-pack into the map
			JSONArray mediaArray = media.getJSONObject(decode(-1741986643971704L) ).getJSONArray(decode(-1742016708742776L) );
			JSONObject fmtJson = new JSONObject();
			for (int i = 0; i < mediaArray.length(); i++) {
				JSONObject arrayItem = mediaArray.getJSONObject(i);
				// Each array entry is keyed by its name field; put replaces, so when two entries
				// share a name the later one wins.
				fmtJson.put(arrayItem.getString(decode(-1742081133252216L) ), arrayItem.getJSONObject(decode(-1742098313121400L) ));
			}
			media.put(decode(-1742124082925176L) , fmtJson);

			// A fresh one-key root is handed to parseResults; if the keys it expects are absent,
			// it throws.
			root = new JSONObject().put(decode(-1742188507434616L) , media);
			return parseResults(root);
		}

		@Override
		public String buildUrl(String videoURL) {
			// Returns null when the body cannot be built.
			try {
				String postBody = buildPostBody(videoURL);
				return decode(-1742381780962936L) + postBody;
			}
			catch(JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		public String getSourceName() {
			return decode(-1742304471551608L);
		}

		/**
		 * Fills two objects with boolean flags. Each is serialised to JSON text, URL-encoded as a
		 * component and joined after fixed prefixes. The key order in the output follows
		 * JSONObject serialisation, not the order of the puts.
		 */
		public final String buildPostBody(String videoURL) throws JSONException {
			JSONObject request = new JSONObject();

			request.put(decode(-1742682428673656L), videoURL);
			request.put(decode(-1742738263248504L), true);
			request.put(decode(-1742837047496312L), false);
			request.put(decode(-1742922946842232L), true);
			request.put(decode(-1743004551220856L), true);
			request.put(decode(-1743064680763000L), false);
			request.put(decode(-1743167759978104L), true);
			request.put(decode(-1743335263702648L), false);

			request.put(decode(-1743429752983160L), false);
			request.put(decode(-1743537127165560L), true);
			request.put(decode(-1743657386249848L), true);
			request.put(decode(-1743773350366840L), true);
			request.put(decode(-1743837774876280L), true);

			JSONObject domains = new JSONObject();

			domains.put(decode(-1743880724549240L), false);

			domains.put(decode(-1744134127619704L), true);
			domains.put(decode(-1744241501802104L), true);
			domains.put(decode(-1744404710559352L), true);
			domains.put(decode(-1744563624349304L), false);

			domains.put(decode(-1744782667681400L), false);
			domains.put(decode(-1744963056307832L), true);
			domains.put(decode(-1745091905326712L), true);
			domains.put(decode(-1745212164411000L), false);

			domains.put(decode(-1745521402056312L), true);
			domains.put(decode(-1745697495715448L), true);

			domains.put(decode(-1746002438393464L), false);
			domains.put(decode(-1746126992445048L), true);

			return decode(-1746200006889080L) + UrlUtils.encodeComponent(request.toString()) + decode(-1746247251529336L) + UrlUtils.encodeComponent(domains.toString());
		}
	}

	public class MobileFetcher extends Fetcher {

		@Override
		public JSONArray parseResponse(String response, String videoURL) throws JSONException {
			JSONObject json = new JSONObject(response);
			json = json.getJSONObject(decode(-1746294496169592L) ).getJSONObject(decode(-1746354625711736L) ).getJSONObject(videoURL);
			return json.getJSONObject(decode(-1746384690482808L) ).getJSONArray(decode(-1746461999894136L) );
		}

		@Override
		public String getSourceName() {
			return decode(-1746487769697912L);
		}

		@Override
		public String buildUrl(String videoURL) {
			// Same templating as DirectFetcher, with a different format string.
			return String.format(decode(-1746543604272760L), videoURL);
		}
	}

	/**
	 * Null-tolerant; it only ever sets the flag, for lists of two or more, and never clears it.
	 */
	public final void markAsList(List list, VideoInfo info) {
		if(info != null && list != null && list.size() > 1) {
			info.setMultiMedia(true);
		}
	}

	/**
	 * The element's data is parsed as JSON, and the video object is looked up on two alternative
	 * paths. When a collection exists, its entries are filtered by 1-based position and by a
	 * case-insensitive URL match, then the method returns. Otherwise one feed is built from a
	 * named field or, if that is absent, the trailer URL. Any JSONException becomes AppException
	 * without its cause.
	 */
	public final void parseDetailPage(VideoInfo ctx, String fallbackURL, String html, int expectedElement) throws AppException {
		try {
			JSONObject info = new JSONObject(html);
			JSONObject videos = info.getJSONObject(decode(-1755464251346552L) ).optJSONObject(decode(-1755490021150328L) );

			if(videos == null) {
				videos = info.getJSONObject(decode(-1755515790954104L) ).getJSONObject(decode(-1755541560757880L) ).getJSONObject(decode(-1755593100365432L) );
			}

			JSONObject mediaInfo = videos.getJSONObject(decode(-1755618870169208L) ).getJSONObject(decode(-1755670409776760L) );
			String duration = mediaInfo.optString(decode(-1755726244351608L) );

			// DurationParser runs only on non-blank text; otherwise the duration is left as it
			// was.
			if(StringUtils.isNotBlank(duration)) {
				ctx.setDuration(DurationParser.parseDuration(duration));
			}

			if(mediaInfo.has(decode(-1755764899057272L) )) {
				JSONArray collection = mediaInfo.getJSONArray(decode(-1755794963828344L) );
				List list = new ArrayList<>();

				for(int i = 0; i < collection.length(); i++) {
					if(expectedElement <= 0 || i + 1 == expectedElement) {
						JSONObject item = collection.getJSONObject(i);
						if(item.getString(decode(-1755825028599416L) ).equalsIgnoreCase(fallbackURL)) {
							String thumbnail = item.getString(decode(-1755880863174264L) );
							String fileName = HttpUtils.getFileName(fallbackURL);
							String title = fileName.toUpperCase();
							// Reached only for expectedElement 0, so the suffix is always followed
							// by "0", giving the uppercased file name plus suffix plus "0".
							if(expectedElement == 0) {
								title += decode(-1755919517879928L) + expectedElement;
							}
							list.add(FeedFactory.createFeed(title, fileName, thumbnail, fallbackURL, 0L));
						}
					}
				}

				markAsList(list, ctx);
				ctx.setDownloadInfoList(list);
				return;
			}

			String thumbnail = mediaInfo.getString(decode(-1755928107814520L) );
			ctx.setThumbnail(thumbnail);

			String trailerUrl = mediaInfo.getString(decode(-1755966762520184L) );
			ctx.setDownloadInfoList(Collections.singletonList(FeedFactory.newFeedFromName(
					mediaInfo.has(decode(-1756005417225848L) ) ? mediaInfo.getString(decode(-1756044071931512L) ) : trailerUrl,
					fallbackURL)));
		}
		catch(JSONException e) {
			throw new AppException(decode(-1756082726637176L));
		}
	}

	/**
	 * Splits group 1 of the URL match and names the item by the smaller of its first two numbers,
	 * so "300" and "120" give "120" plus the suffix. Without a match or with fewer than two parts,
	 * it returns the uppercased base name; non-numeric parts throw NumberFormatException.
	 */
	public final String formatRange(String baseName, String url) {
		Matcher matcher = rangePattern.matcher(url);
		if(matcher.find()) {
			String[] range = matcher.group(1).split(decode(-1756202985721464L) );
			if(range.length >= 2) {
				int start = Integer.valueOf(range[0]);
				int end = Integer.valueOf(range[1]);
				return (start < end ? start : end) + decode(-1756211575656056L);
			}
		}

		return baseName.toUpperCase();
	}

	/**
	 * Requests a token only while none is cached; fetchGuarded bypasses this cache by calling
	 * fetchToken directly.
	 */
	public String getToken() throws IOException {
		if (accessToken == null) {
			accessToken = fetchToken();
		}
		return accessToken;
	}

	/**
	 * Always sends a new request and does not store the result; callers decide whether to cache
	 * it.
	 */
	public String fetchToken() throws IOException {
		String json = buildQuery();
		return requireToken(json);
	}

	public final String buildQuery() throws IOException {
		List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(decode(-1754064092008056L), decode(-1754068386975352L));
		headers.add(new HttpHeader(decode(-1754669682396792L), decode(-1754729811938936L)));
		// A POST with fixed headers and body that returns the raw response text for requireToken.
		return HttpUtils.postText(decode(-1755253797949048L), headers, decode(-1755459956379256L));
	}

	/**
	 * Reads the value from one key, or from a second key when the first is null or equals a
	 * constant. That value fills an empty thumbnail and is returned as the entry name.
	 */
	public final String getResponseTitle(VideoInfo context, JSONObject metadata) {
		String thumbnail = metadata.optString(decode(-1756220165590648L) );
		if(thumbnail == null || thumbnail.equals(decode(-1756263115263608L) )) {
			thumbnail = metadata.optString(decode(-1756267410230904L) );
		}

		if(StringUtils. isEmpty(context.getThumbnail())) {
			context.setThumbnail(thumbnail);
		}

		return thumbnail;
	}

	@Override
	public  VideoInfo parse(Document page, Map parameters) throws AppException {
		VideoInfo ctx = new VideoInfo();
		String authority = UrlUtils.getAuthority(page.baseUri());
		int elementNumber = 0;

		// With this scheme the authority must match shortLinkPattern; every field then comes from
		// response attributes and the method returns early.
		if(UrlUtils.getScheme(page.baseUri()).equalsIgnoreCase(decode(-1752414824566392L) )) {
			Matcher shortLinkMatcher = shortLinkPattern.matcher(authority);
			if(!shortLinkMatcher.find()) {
				throw new AppException(decode(-1753282407960184L) );
			}
			String prefix = NodeUtils.getResponseAttribute(page, decode(-1752474954108536L) , decode(-1752582328290936L) ).trim();
			// Cutting at '@' keeps the '@', so "name @user" gives "@user"; an '@' at position 0
			// leaves the text whole.
			int atSymbol = prefix.indexOf('@');
			if(atSymbol > 0) {
				prefix = prefix.substring(atSymbol);
			}

			ctx.setTitle(prefix + "_" + shortLinkMatcher.group(1));
			float duration = Float.valueOf(NodeUtils.getResponseAttribute(page, decode(-1752616688029304L) , decode(-1752840026328696L) ));
			// The float is truncated, so 12.9 seconds is stored as 12.
			ctx.setDuration((int) duration);
			ctx.setThumbnail(NodeUtils.getResponseAttribute(page, decode(-1752874386067064L) , decode(-1752998940118648L) ));

			ctx.setDownloadInfoList(Collections.singletonList(FeedFactory.newFeedFromName(
					NodeUtils.getResponseAttribute(page, decode(-1753033299857016L) , decode(-1753248048221816L) ),
					page.baseUri()
			)));
			return ctx;
		}

		Matcher queryMatcher = queryPattern.matcher(authority);
		String queryVideo = null;

		if (queryMatcher.find()) {
			String page0 = queryMatcher.group(3);
			// Group 3 is optional; when it is absent, element 0 selects all items. Only numbers
			// above 1 go into the title, so element 1 selects the first item but gets the plain
			// title.
			elementNumber = page0 != null ? Integer.parseInt(page0) : 0;
			String name = queryMatcher.group(1);
			queryVideo = queryMatcher.group(2);
			if (elementNumber > 1) {
				ctx.setTitle(String.format(decode(-1753346832469624L), name, queryVideo, elementNumber));
			}
			else {
				ctx.setTitle(String.format(decode(-1753385487175288L), name, queryVideo));
			}
		}
		
		// An embedded element wins over the fetcher chain; with neither an element nor a query id,
		// ctx is returned carrying only what was set above.
		Element node = page.select(decode(-1753411256979064L) ).first();
		if (node != null) {
			parseDetailPage(ctx, page.baseUri(), node.data(), elementNumber);
		} else if (StringUtils.isNotBlank(queryVideo)) {
			tryFetchers(ctx, page.baseUri(), queryVideo, elementNumber);
		}
		return ctx;
	}

	@Override
	public   URI resolveUri(URI uri) {
		Matcher parser = JsonSearchProvider.redirectPattern.matcher(uri.toString());
		if(!parser.find()) {
			return uri;
		}

		try {
			String prefix = decode(-1752298860449400L) ;
			String url = prefix + parser.group(1);
			return new URI(url);
		}
		catch(URISyntaxException e) {
			return uri;
		}
	}
}
