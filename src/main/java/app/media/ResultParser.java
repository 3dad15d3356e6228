/*
 * Resolves a request into a MediaInfo of downloadable items. fetchAndParse downloads the page,
 * extractId takes an id from the request's type string, and loadResult either finds a request URL
 * embedded in the page or builds one, fetches a JSON document and turns its media map into items.
 * Direct links become items at once, and other links are fetched by parseSearchPage and expanded
 * from their variant playlists. sourceTable supplies tag, label and width for known keys. handle
 * wraps the whole path and maps failures to ExtractionException codes recorded in an EventTracker.
 */
package app.media;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.extraction.EventTracker;
import app.web.ExtractionException;
import app.model.ApiResponse;
import app.model.MediaItem2;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;

public class ResultParser extends BaseParser {
   /**
    * Ten rows of four values. Column 0 is the lookup key for findTemplateRow, column 1 the label,
    * and column 3 is parsed with Integer.parseInt as the width, so it must hold an integer. Column
    * 2 is not read in this class.
    */
   public static final String[][] sourceTable = new String[][]{
         {StringDecoder.decode(-1578730642083448L), StringDecoder.decode(-1578803656527480L),
               StringDecoder.decode(-1578829426331256L), StringDecoder.decode(-1578859491102328L)},
         {StringDecoder.decode(-1578868081036920L), StringDecoder.decode(-1578889555873400L),
               StringDecoder.decode(-1578928210579064L), StringDecoder.decode(-1578958275350136L)},
         {StringDecoder.decode(-1578971160252024L), StringDecoder.decode(-1578988340121208L),
               StringDecoder.decode(-1579022699859576L), StringDecoder.decode(-1579052764630648L)},
         {StringDecoder.decode(-1579065649532536L), StringDecoder.decode(-1579082829401720L),
               StringDecoder.decode(-1579104304238200L), StringDecoder.decode(-1579134369009272L)},
         {StringDecoder.decode(-1579147253911160L), StringDecoder.decode(-1579164433780344L),
               StringDecoder.decode(-1579185908616824L), StringDecoder.decode(-1579211678420600L)},
         {StringDecoder.decode(-1579224563322488L), StringDecoder.decode(-1579241743191672L),
               StringDecoder.decode(-1579263218028152L), StringDecoder.decode(-1579288987831928L)},
         {StringDecoder.decode(-1579301872733816L), StringDecoder.decode(-1579319052603000L),
               StringDecoder.decode(-1579340527439480L), StringDecoder.decode(-1579366297243256L)},
         {StringDecoder.decode(-1579379182145144L), StringDecoder.decode(-1579396362014328L),
               StringDecoder.decode(-1579417836850808L), StringDecoder.decode(-1579443606654584L)},
         {StringDecoder.decode(-1579456491556472L), StringDecoder.decode(-1579473671425656L),
               StringDecoder.decode(-1579495146262136L), StringDecoder.decode(-1579520916065912L)},
         {StringDecoder.decode(-1579529506000504L), StringDecoder.decode(-1579546685869688L),
               StringDecoder.decode(-1579568160706168L), StringDecoder.decode(-1579593930509944L)}};
   /**
    * Group 1 of this pattern must capture a JSON object text; extractPayload parses it.
    */
   public static final Pattern jsonPattern = Pattern.compile(StringDecoder.decode(-1579602520444536L));
   /**
    * extractId returns group 1 of the first match, so the pattern must define at least one
    * capturing group.
    */
   public static final Pattern idPattern = Pattern.compile(StringDecoder.decode(-1579752844299896L));

   public ResultParser() {
      // Passes a null first argument and one-element arrays to the base parser; their meaning is
      // set by BaseParser.
      super(null, new String[]{StringDecoder.decode(-1575582431055480L)}, new String[]{StringDecoder.decode(-1575676920335992L)});
   }

   /**
    * Exceptions are mapped to error codes. IOException becomes 14 without the tracker attached,
    * and JSONException becomes 6 with the code also put in the tracker. An ExtractionException
    * keeps its own code and gets the tracker attached. Anything else becomes 0.
    */
   @Override
   public ApiResponse handle(Details request, ResponseListener listener) {
      try {
         EventTracker tracker = new EventTracker();

         try {
            ApiResponse response = new ApiResponse();
            response.setDetails(request);
            response.setInfo(this.fetchAndParse(request, tracker));
            return response;
         } catch (Exception error) {
            error.printStackTrace();
            // The failure is recorded before classification, so every error path leaves an entry
            // in the tracker whatever its type.
            tracker.recordError(request.getType(), 0, error.getMessage(), error.toString());
            if (error instanceof IOException) {
               throw new ExtractionException(14, error);
            }

            if (error instanceof JSONException) {
               tracker.put(StringDecoder.decode(-1575771409616504L), 6);
               throw new ExtractionException(6, error, tracker);
            }

            if (error instanceof ExtractionException) {
               ExtractionException extractionError = (ExtractionException) error;
               tracker.put(StringDecoder.decode(-1575827244191352L), extractionError.getErrCode());
               extractionError.setExtractInfo(tracker);
               throw error;
            }

            throw new ExtractionException(0, error, tracker);
         }
      } catch (Throwable thrown) {
         // The outer catch rethrows every Throwable unchanged, letting the checked exceptions
         // above leave a method that declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Visits each key of a nested object and keeps its string value, stopping early at either of
    * two preferred keys. If neither appears, the value of the last key visited is returned. A
    * missing nested object or a non-string value makes the JSON call throw; the stack trace is
    * printed and the value held so far is returned, possibly null.
    */
   public final String findNestedText(JSONObject object) {
      String name = null;

      try {
         JSONObject titleObject = object.getJSONObject(StringDecoder.decode(-1575883078766200L));

         for (Iterator<String> nameSets = titleObject == null ? null : titleObject.keys(); nameSets != null && nameSets.hasNext(); ) {
            String nameObj = nameSets.next();
            name = titleObject.getString(nameObj);

            if (nameObj.equals(StringDecoder.decode(-1575917438504568L))) {
               break;
            } else if (nameObj.equals(StringDecoder.decode(-1575934618373752L))) {
               break;
            }
         }
      } catch (JSONException ex) {
         ex.printStackTrace();
      }

      return name;
   }

   /**
    * The map's keys are stream keys and each value is an array of entries. Only entries whose type
    * equals one of two decoded values are used. A location that CommonUtils.isMediaPath rejects
    * becomes one item directly; any other is handed to parseSearchPage, which may add several. The
    * timeValue argument is not read here.
    */
   public final List parseItems(JSONObject jsObject, long timeValue) throws JSONException {
      ArrayList items = new ArrayList();
      Iterator<String> keys = jsObject.keys();

      while (keys.hasNext()) {
         String key = keys.next();
         JSONArray mediaData = jsObject.getJSONArray(key);
         // carried over between entries of the same key
         int width = 0;

         for (int i = 0; i < mediaData.length(); ++i) {
            JSONObject object = mediaData.getJSONObject(i);
            String type = object.getString(StringDecoder.decode(-1575951798242936L));
            if (TextUtils.equals(StringDecoder.decode(-1575973273079416L), type)
                  || TextUtils.equals(StringDecoder.decode(-1576016222752376L), type)) {
               String location = object.getString(StringDecoder.decode(-1576110712032888L));
               if (!CommonUtils.isMediaPath(location)) {
                  // The lookup uses key as it stands at this point, so a replacement made for an
                  // earlier entry in the same array affects it.
                  String[] template = this.findTemplateRow(key);

                  MediaItem2 mediaItem = new MediaItem2();
                  mediaItem.setTag(key);
                  mediaItem.setFileName(StringDecoder.decode(-1576127891902072L));
                  mediaItem.setUrl(location);
                  mediaItem.setHeaders(this.buildCookieHeaders(location));

                  if (template != null) {
                     // After a match, key holds the row's label. The tag set above keeps the value
                     // from before the swap, while later entries of this array are tagged and
                     // looked up with the label.
                     key = template[1];
                  }
                  mediaItem.setLabel(key);

                  if (template != null) {
                     width = Integer.parseInt(template[3]);
                  }

                  mediaItem.setWidth(width);
                  items.add(mediaItem);
               } else {
                  this.parseSearchPage(type, location, items);
               }
            }
         }
      }

      return items;
   }

   /**
    * The first argument is the fetched page text, as fetchAndParse passes it. If no URL can be
    * read from it, a request URL is built from decoded parts, the id and the URL-encoded request
    * URL. Otherwise a placeholder in the found URL is replaced by the id. The fetched JSON is
    * rejected with code 8 for an error object, 17 for a matching status, and 6 when no items are
    * found.
    */
   public final MediaInfo loadResult(String url, String extractedUrl, String videoId) throws IOException, JSONException, ExtractionException {
      String referenceUrl;
      try {
         referenceUrl = this.extractPayload(url);
      } catch (ExtractionException ex) {
         ex.printStackTrace();
         referenceUrl = null;
      } catch (JSONException ex) {
         ex.printStackTrace();
         referenceUrl = null;
      }

      String requestUrl;
      if (TextUtils.isEmpty(referenceUrl)) {
         try {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(-1576145071771256L));
            builder.append(videoId);
            builder.append(StringDecoder.decode(-1576364115103352L));
            builder.append(URLEncoder.encode(extractedUrl, StringDecoder.decode(-1576411359743608L)));
            builder.append(StringDecoder.decode(-1576437129547384L));
            requestUrl = builder.toString();
         } catch (UnsupportedEncodingException ex) {
            throw new ExtractionException(6, ex.getMessage());
         }
      } else {
         requestUrl = referenceUrl.replace(StringDecoder.decode(-1576583158435448L), videoId);
      }

      JSONObject dataInfo = new JSONObject(HttpUtils.fetchText(requestUrl));
      JSONObject errorInfo = dataInfo.optJSONObject(StringDecoder.decode(-1576621813141112L));

      if (errorInfo != null) {
         throw new ExtractionException(8, errorInfo.optString(StringDecoder.decode(-1576647582944888L)));
      } else if (StringDecoder.decode(-1576673352748664L).equalsIgnoreCase(dataInfo.getString(StringDecoder.decode(-1576694827585144L)))) {
         throw new ExtractionException(17, StringDecoder.decode(-1576896691048056L));
      } else {
         long timeValue = dataInfo.getLong(StringDecoder.decode(-1576716302421624L));
         List parsed = this.parseItems(dataInfo.getJSONObject(StringDecoder.decode(-1576754957127288L)), timeValue);
         if (parsed != null && parsed.size() > 0) {
            // Duplicates by name are dropped before the response is built, so updateStreams sees
            // only the kept items.
            List dataList = this.removeDuplicates(parsed);
            MediaInfo response = new MediaInfo();
            response.setItems(dataList);
            response.updateStreams();
            response.setTitle(this.findNestedText(dataInfo));
            response.setTime(timeValue);
            response.setExtraInfo(dataInfo.getString(StringDecoder.decode(-1576870921244280L)));
            return response;
         } else {
            throw new ExtractionException(6, StringDecoder.decode(-1576797906800248L));
         }
      }
   }

   /**
    * Failure is code 6, and the message includes the full input string.
    */
   public final String extractId(String url) throws ExtractionException {
      Matcher matcher = idPattern.matcher(url);
      if (matcher.find()) {
         return matcher.group(1);
      } else {
         StringBuilder message = new StringBuilder();
         message.append(StringDecoder.decode(-1576995475295864L));
         message.append(url);
         throw new ExtractionException(6, message.toString());
      }
   }

   /**
    * Keeps the first item for each name, in input order. Null input gives null. Items must be
    * MediaItem2, or the cast throws ClassCastException. HashSet accepts a null name, so only the
    * first item without a name is kept.
    */
   public List removeDuplicates(List arr) {
      Object result;
      if (arr == null) {
         result = null;
      } else {
         HashSet<Object> set = new HashSet();

         ArrayList<Object> res = new ArrayList();
         Iterator<MediaItem2> its = arr.iterator();

         while (its.hasNext()) {
            MediaItem2 mediaItem = (MediaItem2)its.next();
            if (!set.contains(mediaItem.getName())) {
               res.add(mediaItem);
               set.add(mediaItem.getName());
            }
         }

         result = res;
      }

      return (List)result;
   }

   /**
    * Values are lists so a header can carry several entries. One fixed header is always present.
    * The cookie header is added only when CookieManager returns a non-empty string, and any
    * Throwable from CookieManager leaves it out. A new map is built for each call.
    */
   public final Map buildCookieHeaders(String url) {
      HashMap headers = new HashMap();
      ArrayList headerValues = new ArrayList();
      headerValues.add(StringDecoder.decode(-1577107144445560L));
      headers.put(StringDecoder.decode(-1577631130455672L), headerValues);

      String cookies = null;

      try {
         cookies = CookieManager.getInstance().getCookie(url);
      } catch (Throwable ignored) {
         // cookies are optional
      }

      if (!TextUtils.isEmpty(cookies)) {
         ArrayList cookieList = new ArrayList();
         cookieList.add(cookies);
         headers.put(StringDecoder.decode(-1577678375095928L), cookieList);
      }

      return headers;
   }

   /**
    * Fetches the URL and, if the text is a playlist with variant streams, adds one item per
    * variant that matches a template row or has a name. A match supplies tag, label and width;
    * otherwise the stream name is used for tag and label and the bandwidth for width. An
    * IOException is printed and leaves items unchanged.
    */
   public final void parseSearchPage(String type, String url, List items) {
      try {
         String content = HttpUtils.fetchText(url);
         if (M3uParser.isPlaylistLine(content)) {
            VariantPlaylist playlist = M3uParser.parsePlaylist(content);
            if (playlist != null && playlist.getVariantStreams() != null && !playlist.getVariantStreams().isEmpty()) {
               Iterator<StreamVariant> streams = playlist.getVariantStreams().iterator();

               while (streams.hasNext()) {
                  StreamVariant stream = streams.next();
                  String descriptor = stream.getResolution();
                  String rowKey = StringDecoder.decode(-1577708439867000L);
                  if (!TextUtils.isEmpty(descriptor)) {
                     // Takes the second piece after splitting the resolution. A resolution without
                     // the separator yields one piece, so [1] throws
                     // ArrayIndexOutOfBoundsException, which the IOException catch does not
                     // handle.
                     rowKey = descriptor.split(StringDecoder.decode(-1577712734834296L))[1];
                  }

                  String[] template = this.findTemplateRow(rowKey);
                  if (template != null || !TextUtils.isEmpty(stream.getName())) {
                     MediaItem2 item = new MediaItem2();
                     item.setFileName(StringDecoder.decode(-1577721324768888L));
                     item.setUrl(playlist.resolveUrl(stream.getUri()));
                     // Cookies come from the playlist URL, not from each variant URL.
                     item.setHeaders(this.buildCookieHeaders(url));
                     String value;

                     if (template != null) {
                        value = template[0];
                     } else {
                        value = stream.getName();
                     }
                     item.setTag(value);
                     item.setMimeType(type);
                     if (template != null) {
                        value = template[1];
                     } else {
                        value = stream.getName();
                     }
                     item.setLabel(value);
                     int width;

                     if (template != null) {
                        width = Integer.parseInt(template[3]);
                     } else {
                        width = stream.getBandwidth();
                     }
                     item.setWidth(width);
                     items.add(item);
                  }
               }

            }
         }
      } catch (IOException ex) {
         ex.printStackTrace();
      }
   }

   /**
    * The raw page is stored in the tracker before the empty check, so a code 5 failure still
    * carries the fetched text. The request type string is used both as the source for the id and
    * as the URL passed on to loadResult.
    */
   public final MediaInfo fetchAndParse(Details request, EventTracker tracker) throws IOException, JSONException, ExtractionException {
      String result = HttpHelper.fetchWithListener(request, StringDecoder.decode(-1577734209670776L), tracker);
      tracker.put(StringDecoder.decode(-1578309735288440L), result);
      if (TextUtils.isEmpty(result)) {
         ExtractionException emptyThrow = new ExtractionException(5, StringDecoder.decode(-1578331210124920L), tracker);
         throw emptyThrow;
      } else {
         String fileId = this.extractId(request.getType());
         return this.loadResult(result, request.getType(), fileId);
      }
   }

   /**
    * Linear scan with exact matching on column 0; the first matching row wins, and null means no
    * match. A null id matches nothing, since equals(null) is false.
    */
   public final String[] findTemplateRow(String id) {
      String[] rows[] = sourceTable;
      int count = rows.length;

      for (int index = 0; index < count; ++index) {
         String[] info = rows[index];
         if (info[0].equals(id)) {
            return info;
         }
      }

      return null;
   }

   /**
    * No match is code 6. A missing section or field makes getJSONObject or getString throw
    * JSONException. An empty primary field falls back to a second field of the same section.
    */
   public final String extractPayload(String url) throws JSONException, ExtractionException {
      Matcher match = jsonPattern.matcher(url);

      if (!match.find()) {
         ExtractionException e = new ExtractionException(6, StringDecoder.decode(-1578618972933752L));
         throw e;
      } else {
         JSONObject info = new JSONObject((String)match.group(1));
         JSONObject section = info.getJSONObject(StringDecoder.decode(-1578391339667064L));
         String value = section.getString(StringDecoder.decode(-1578425699405432L));

         if (TextUtils.isEmpty((CharSequence)value)) {
            return section.getString(StringDecoder.decode(-1578520188685944L));
         } else {
            return value;
         }
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original throwable is thrown without wrapping. The
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
