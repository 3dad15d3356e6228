/*
 * Looks up a media item and builds a MediaInfo with its title, subtitle, time and a sorted list of
 * playable entries. handle first calls findPlayerUrl to find a parser URL in a script linked from
 * a fixed page. buildUrl turns the item's type string and that parser URL into a request, and
 * decodeResponse fetches the JSON. buildResult reads the top-level fields, and parseEntries makes
 * one more request per matching item to get its stream URL. annotateEntry labels each item as a
 * HashMap, and toEntries sorts and filters these maps into MediaItem2 objects; any failure is
 * rethrown as an ExtractionException with a code.
 */
package app.extractor;

import app.web.ExtractionException;

import app.media.BaseParser;
import app.media.CommonUtils;
import app.media.HttpHeader;
import app.media.HttpUtils;
import app.media.MapComparator;
import app.media.ResponseListener;
import app.media.UrlUtils;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;

import android.text.TextUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class SourceExtractor extends BaseParser {

    /**
     * In buildUrl, a find() anywhere in the input returns a direct URL at once, and the parser URL
     * is not used.
     */
    public static final Pattern videoUrlPattern = Pattern
            .compile(StringDecoder.decode(-2622519364161144L));
    /**
     * Groups 1 and 2 of the first match are joined with a separator to form the path that buildUrl
     * encodes.
     */
    public static final Pattern pathPattern = Pattern.compile(StringDecoder.decode(-2622678277951096L));
    /**
     * Uses matches(), so an item's name must match this pattern in full, not just contain a match,
     * before parseEntries requests anything for it.
     */
    public static final Pattern entryNamePattern = Pattern
            .compile(StringDecoder.decode(-2623245213634168L));
    /**
     * A language code read from an item is kept only if it is in this list; any other code is
     * replaced by normalizeLanguage applied to a field of the item's nested object.
     */
    public static List knownLanguages = Arrays.asList(StringDecoder.decode(-2623451372064376L), StringDecoder.decode(-2623468551933560L), StringDecoder.decode(-2623485731802744L), StringDecoder.decode(-2623502911671928L), StringDecoder.decode(-2623520091541112L), StringDecoder.decode(-2623537271410296L), StringDecoder.decode(-2623554451279480L), StringDecoder.decode(-2623571631148664L), StringDecoder.decode(-2623588811017848L), StringDecoder.decode(-2623605990887032L), StringDecoder.decode(-2623623170756216L), StringDecoder.decode(-2623640350625400L), StringDecoder.decode(-2623661825461880L), StringDecoder.decode(-2623679005331064L), StringDecoder.decode(-2623696185200248L), StringDecoder.decode(-2623713365069432L), StringDecoder.decode(-2623730544938616L), StringDecoder.decode(-2623747724807800L), StringDecoder.decode(-2623769199644280L), StringDecoder.decode(-2623786379513464L), StringDecoder.decode(-2623803559382648L), StringDecoder.decode(-2623825034219128L), StringDecoder.decode(-2623842214088312L), StringDecoder.decode(-2623863688924792L), StringDecoder.decode(-2623880868793976L), StringDecoder.decode(-2623898048663160L), StringDecoder.decode(-2623915228532344L), StringDecoder.decode(-2623932408401528L), StringDecoder.decode(-2623949588270712L), StringDecoder.decode(-2623966768139896L), StringDecoder.decode(-2623983948009080L), StringDecoder.decode(-2624005422845560L), StringDecoder.decode(-2624022602714744L), StringDecoder.decode(-2624039782583928L), StringDecoder.decode(-2624056962453112L), StringDecoder.decode(-2624074142322296L), StringDecoder.decode(-2624095617158776L));

    /**
     * An anonymous HashMap subclass filled by an instance initializer; normalizeLanguage looks up
     * its lowercased token here and returns the mapped value if one is found.
     */
    public static HashMap languageNames = new HashMap() {
        {
            put(StringDecoder.decode(-2617137770139256L), StringDecoder.decode(-2617159244975736L));
            put(StringDecoder.decode(-2617176424844920L), StringDecoder.decode(-2617227964452472L));
            put(StringDecoder.decode(-2617240849354360L), StringDecoder.decode(-2617279504060024L));
            put(StringDecoder.decode(-2617300978896504L), StringDecoder.decode(-2617326748700280L));
            put(StringDecoder.decode(-2617343928569464L), StringDecoder.decode(-2617416943013496L));
            put(StringDecoder.decode(-2617434122882680L), StringDecoder.decode(-2617477072555640L));
            put(StringDecoder.decode(-2617498547392120L), StringDecoder.decode(-2617537202097784L));
            put(StringDecoder.decode(-2617554381966968L), StringDecoder.decode(-2617588741705336L));
            put(StringDecoder.decode(-2617610216541816L), StringDecoder.decode(-2617687525953144L));
            put(StringDecoder.decode(-2617709000789624L), StringDecoder.decode(-2617747655495288L));
            put(StringDecoder.decode(-2617764835364472L), StringDecoder.decode(-2617799195102840L));
            put(StringDecoder.decode(-2617816374972024L), StringDecoder.decode(-2617850734710392L));
            put(StringDecoder.decode(-2617867914579576L), StringDecoder.decode(-2617936634056312L));
            put(StringDecoder.decode(-2617953813925496L), StringDecoder.decode(-2617996763598456L));
            put(StringDecoder.decode(-2618013943467640L), StringDecoder.decode(-2618039713271416L));
        }
    };
    /**
     * Every match's group 1 on the fetched page is collected as a script URL, in page order.
     */
    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-2624117091995256L));
    /**
     * annotateEntry puts group 1 of every match under one key, so only the last match stays in the
     * map.
     */
    public static final Pattern valuePattern = Pattern.compile(StringDecoder.decode(-2624228761144952L));
    /**
     * Applied with matches() to one value of an entry map, so that whole value must match to flag
     * the entry.
     */
    public static final Pattern hostPattern = Pattern.compile(StringDecoder.decode(-2624370495065720L));
    /**
     * Group 1 of the first match in a script body becomes the parser URL.
     */
    public static final Pattern playerSourcePattern = Pattern.compile(StringDecoder.decode(-2624482164215416L));

    /**
     * Passes null and two one-element string arrays to BaseParser.
     */
    public SourceExtractor() {
        super(null, new String[]{StringDecoder.decode(-2618056893140600L)},
                new String[]{StringDecoder.decode(-2618194332094072L)});
    }

    /**
     * Parses the same field of both maps as ints and subtracts them, so "3" against "1" gives 2
     * and puts the first map after the second; a non-numeric value throws NumberFormatException.
     */
    public static int compareByPosition(HashMap other, HashMap self) {
        int p1 = Integer.parseInt(
                (String) other.get(StringDecoder.decode(-2619126339997304L)));
        int p2 = Integer.parseInt(
                (String) self.get(StringDecoder.decode(-2619143519866488L)));
        return p1 - p2;
    }

    /**
     * Delegates to BaseParser without change.
     */
    @Override
    public boolean isBlockedUrl(String str) {
        return super.isBlockedUrl(str);
    }

    @Override
    public ApiResponse handle(Details details, ResponseListener listener) {
        // The order matters: the parser URL must be known before buildUrl and buildResult, since
        // both take it as input.
        try {
            ApiResponse playerInfo = new ApiResponse();
            playerInfo.setDetails(details);
            String parserUrl = findPlayerUrl();
            String url = buildUrl(details.getType(), parserUrl);
            String response = decodeResponse(url);
            MediaInfo info = buildResult(parserUrl, new JSONObject(response));
            playerInfo.setInfo(info);
            return playerInfo;
        } catch (Exception e) {
            // Every failure is logged with code 0 before it is sorted by type below.
            helper.logError(details.getType(), 0, e.getMessage(), e.toString());
            // Network failures become code 14 without the helper attached; JSON errors become code
            // 6 with the helper.
            if (e instanceof IOException) {
                throw sneakyThrow(new ExtractionException(14, e));
            } else {
                if (e instanceof JSONException) {
                    helper.setCode(
                            StringDecoder.decode(-2619160699735672L),
                            6);
                    throw sneakyThrow(new ExtractionException(6, e, helper));
                } else if (e instanceof ExtractionException) {
                    ExtractionException exc = (ExtractionException) e;
                    helper.setCode(
                            StringDecoder.decode(-2619216534310520L),
                            exc.getErrCode());
                    exc.setExtractInfo(helper);
                    throw sneakyThrow(e);
                } else {
                    // Any other exception, including a NullPointerException from getTitle, becomes
                    // code 0.
                    throw sneakyThrow(new ExtractionException(0, e, helper));
                }
            }
        }
    }

    /**
     * Builds a new list of four headers on each call. Every fetch in this class sends it, except
     * the script fetches in findPlayerUrl.
     */
    public final ArrayList<HttpHeader> defaultHeaders() {
        HttpHeader httpHeader = new HttpHeader(
                StringDecoder.decode(-2619272368885368L),
                StringDecoder.decode(-2619319613525624L));
        HttpHeader httpHeader2 = new HttpHeader(
                StringDecoder.decode(-2619839304568440L),
                StringDecoder.decode(-2619920908947064L));
        HttpHeader httpHeader3 = new HttpHeader(
                StringDecoder.decode(-2619946678750840L),
                StringDecoder.decode(-2620019693194872L));
        HttpHeader httpHeader4 = new HttpHeader(
                StringDecoder.decode(-2620032578096760L),
                StringDecoder.decode(-2620075527769720L));
        ArrayList<HttpHeader> arrayList = new ArrayList<>();
        arrayList.add(httpHeader);
        arrayList.add(httpHeader2);
        arrayList.add(httpHeader3);
        arrayList.add(httpHeader4);
        return arrayList;
    }

    /**
     * The first argument is the item's type string from handle, not a fetched URL.
     */
    public final String buildUrl(String url, String parserUrl)
            throws MalformedURLException {
        String path = StringDecoder.decode(-2620354700643960L);
        Matcher matches = videoUrlPattern.matcher(url);
        if (matches.find()) {
            String directUrl = StringDecoder.decode(-2620358995611256L) + matches
                    .group(0);
            if (TextUtils.isEmpty(directUrl)) {
                new URL(url).getPath();
            }
            return directUrl;
        }
        // If pathPattern does not match, path keeps its decoded default; if that is empty, the
        // URL's own path is used, and input that is not a valid URL throws MalformedURLException.
        try {
            Matcher matches2 = pathPattern.matcher(url);
            if (matches2.find()) {
                path =
                        matches2.group(1) + StringDecoder.decode(-2620522204368504L) + matches2
                                .group(2);
            }
            if (TextUtils.isEmpty(path)) {
                path = new URL(url).getPath();
            }
            // The prefixed path is percent-encoded as one component and placed between fixed
            // parts, with the parser URL appended unencoded at the end.
            String e = StringDecoder.decode(-2620530794303096L) + path;
            return StringDecoder.decode(-2620633873518200L) + UrlUtils
                    .encodeComponent(e) + StringDecoder.decode(-2620818557111928L) + parserUrl;
        } finally {
            // The finally block runs on every exit, so an empty path makes it parse the input as a
            // URL again.
            if (TextUtils.isEmpty(path)) {
                new URL(url).getPath();
            }
        }
    }

    /**
     * Returns true only if the map's value under this key matches hostPattern in full.
     */
    public final boolean matchesHostPattern(HashMap map) {
        return hostPattern
                .matcher((CharSequence) map.get(StringDecoder.decode(-2620870096719480L)))
                .matches();
    }

    /**
     * The top-level key is required and getString throws JSONException if it is missing. The
     * nested object comes from optJSONObject and may be null, so an empty title with no nested
     * object fails with NullPointerException.
     */
    public final String getTitle(JSONObject json) throws JSONException {
        JSONObject nested = json
                .optJSONObject(StringDecoder.decode(-2620887276588664L));
        String title = json
                .getString(StringDecoder.decode(-2620908751425144L));
        return TextUtils.isEmpty(title) ? nested
                .getString(StringDecoder.decode(-2620960291032696L)) : title;
    }

    /**
     * Sorts the caller's list in place with MapComparator, then keeps only maps whose URL passes
     * CommonUtils.isMediaPath and whose label is not one fixed value. The id field becomes the
     * caption, and the same id with a fixed suffix becomes the name.
     */
    public final ArrayList<MediaItem2> toEntries(ArrayList entryMaps) {
        Collections.sort(entryMaps, MapComparator.INSTANCE);
        ArrayList<MediaItem2> entries = new ArrayList<>();

        Iterator it = entryMaps.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HashMap entryMap = (HashMap) it.next();
            String url = (String) entryMap
                    .get(StringDecoder.decode(-2621007535672952L));
            String label = (String) entryMap
                    .get(StringDecoder.decode(-2621024715542136L));
            if (CommonUtils.isMediaPath(url) && (!StringDecoder
                    .decode(-2621041895411320L).equals(label))) {
                String id = (String) entryMap
                        .get(StringDecoder.decode(-2621063370247800L));
                MediaItem2 item = new MediaItem2();
                item.setLabel(label);
                item.setUrl(url);
                item.setTag(
                        (String) entryMap
                                .get(StringDecoder.decode(-2621080550116984L)));
                item.setCaption(id);
                item.setName(id + StringDecoder.decode(-2621102024953464L));
                entries.add(item);
            }
        }
        return entries;
    }

    /**
     * The number is read once from the top level and sent in every per-item request. A missing
     * required key in any item throws and aborts the whole list, because no item has its own
     * catch; items that give an empty response or an empty URL are skipped.
     */
    public final ArrayList parseEntries(JSONObject json, String parserUrl) throws IOException, JSONException {
        int number = json.getInt(StringDecoder.decode(-2621110614888056L));

        JSONObject data = json.getJSONObject(StringDecoder.decode(-2621123499789944L));
        JSONArray items = data.getJSONArray(StringDecoder.decode(-2621149269593720L));
        ArrayList entries = new ArrayList<>();
        // Starts at -1 because the index is increased before the bounds check, so item 0 is the
        // first one read.
        int index = -1;
        while (true) {
            index += 1;
            if (index >= items.length()) {
                break;
            }
            JSONObject item = items
                    .getJSONObject(index);
            String name = item
                    .getString(StringDecoder.decode(-2621205104168568L));
            if (entryNamePattern.matcher(name).matches()) {
                if (!TextUtils.isEmpty(name)) {
                    // One request per matching item, made in order: item name, separator, number,
                    // separator, parser URL.
                    String entryResponse = HttpUtils.fetchTextWithHeaders(
                            name + StringDecoder.decode(-2621222284037752L) + number + StringDecoder.decode(-2621269528678008L) + parserUrl,
                            defaultHeaders());
                    if (!entryResponse.isEmpty()) {
                        String entryUrl = new JSONObject(entryResponse).getString(StringDecoder.decode(-2621321068285560L));
                        if (!entryUrl.isEmpty()) {
                            JSONObject info = item.getJSONObject(StringDecoder.decode(-2621338248154744L));
                            String kind = info.getString(StringDecoder.decode(-2621368312925816L));
                            String captionUrl = info.getString(StringDecoder.decode(-2621406967631480L));
                            // kind is replaced with a fixed value only when it equals a given
                            // value and the item name also contains a marker substring.
                            if (StringDecoder.decode(-2621449917304440L).equals(kind) && name.contains(StringDecoder.decode(-2621467097173624L))) {
                                kind = StringDecoder.decode(-2621488572010104L);
                            }


                            // optString gives an empty string when the key is missing, and then
                            // the default is used. Otherwise only the text before the first
                            // separator is kept, so a value like code-region keeps just its code
                            // part.
                            String lang = item.optString(StringDecoder.decode(-2621505751879288L));
                            if (!TextUtils.isEmpty(lang)) {
                                lang = lang.split(StringDecoder.decode(-2621535816650360L))[0];
                            } else {
                                lang = StringDecoder.decode(-2621544406584952L);
                            }
                            if (!knownLanguages.contains(lang)) {
                                String languageField = info
                                        .getString(StringDecoder.decode(-2621548701552248L));
                                lang = normalizeLanguage(languageField);
                            }
                            // getBoolean makes this field required, and a missing key fails the
                            // whole parse.
                            boolean enabled = item
                                    .getBoolean(StringDecoder.decode(-2621591651225208L));
                            HashMap entry = new HashMap();
                            entry
                                    .put(StringDecoder.decode(-2621626010963576L), entryUrl);
                            entry
                                    .put(StringDecoder.decode(-2621643190832760L), lang);
                            entry
                                    .put(StringDecoder.decode(-2621660370701944L), captionUrl);
                            // A second rename of kind, done after the map is filled and before
                            // annotateEntry reads it.
                            if (kind.equals(StringDecoder.decode(-2621681845538424L))) {
                                kind = StringDecoder.decode(-2621733385145976L);
                            }

                            // The entry is forced to be flagged when the item's boolean is true or
                            // its name contains a marker.
                            annotateEntry(entryUrl, entry, kind,
                                    Boolean.valueOf(enabled || name
                                            .contains(StringDecoder.decode(-2621754859982456L))));
                            entries.add(entry);
                        }
                    }
                }
            }
        }


        return entries;
    }

    /**
     * Fills three keys of the map: a label, a type, and a position value. The label joins, in this
     * order, kind, tag, the extra field and a flag marker; each part is added only if it is not
     * empty.
     */
    public final void annotateEntry(String entryUrl, HashMap map, String kind, Boolean forced) {
        Matcher matcher = valuePattern.matcher(entryUrl);
        // Each match overwrites the same key, so the last match wins.
        while (matcher.find()) {
            map.put(StringDecoder.decode(-2621797809655416L),
                    matcher.group(1));
        }
        ArrayList parts = new ArrayList();
        if (!TextUtils.isEmpty(kind)) {
            parts.add(kind);
        }
        String tag = (String) map.get(StringDecoder.decode(-2621814989524600L));
        if (!TextUtils.isEmpty(tag)) {
            // One tag value also sets another key to a fixed value, and the tag is still added to
            // the label.
            if (StringDecoder.decode(-2621832169393784L).equals(tag)) {
                map.put(
                        StringDecoder.decode(-2621849349262968L),
                        StringDecoder.decode(-2621866529132152L));
            }
            parts.add(tag);
        }
        String extra = (String) map.get(
                StringDecoder.decode(-2621883709001336L));
        if (!TextUtils.isEmpty(extra)) {
            parts.add(extra);
        }
        // Flagged when the host value matches hostPattern or the caller forced it.
        Boolean flagged = Boolean.valueOf(
                matchesHostPattern(map) || forced.booleanValue());
        if (flagged.booleanValue()) {
            parts.add(
                    StringDecoder.decode(-2621900888870520L));
        }
        // Picks one of three types. If kind equals the first value, a tag equal to the second
        // value gives the first type and any other tag gives the second; any other kind gives the
        // third.
        String type = StringDecoder.decode(StringDecoder.decode(-2621935248608888L).equals(kind) ? StringDecoder.decode(-2621952428478072L).equals(
                tag) ? -2621969608347256L
                : -2621991083183736L
                : -2622042622791288L);
        // Join the collected parts with the separator
        StringBuilder builder = new StringBuilder();
        // Puts the separator only before parts after the first, so [a, b, c] gives a, sep, b, sep,
        // c, and an empty list gives an empty string.
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(
                        StringDecoder.decode(-2622064097627768L));
                builder.append((String) parts.get(i));
            } else {
                builder.append((String) parts.get(i));
            }
        }
        map.put(StringDecoder.decode(-2622072687562360L),
                builder.toString());
        map.put(StringDecoder.decode(-2622115637235320L), type);
        // The int is turned into text and the decoded string is appended, so flagged entries start
        // with -10 and the rest with 0.
        map.put(
                StringDecoder.decode(-2622158586908280L),
                (flagged.booleanValue() ? -10 : 0) + StringDecoder.decode(-2622154291940984L));
    }

    /**
     * Returns the raw response body fetched with the default headers; no decoding takes place
     * here.
     */
    public final String decodeResponse(String url) throws IOException {
        return HttpUtils.fetchTextWithHeaders(url, defaultHeaders());
    }

    /**
     * The title and subtitle are read before parseEntries, so missing keys fail before any
     * per-item request. The time key is read only after all requests are done.
     */
    public final MediaInfo buildResult(String parserUrl, JSONObject json)
            throws IOException, JSONException {
        String title = json.getString(StringDecoder.decode(-2622205831548536L));
        String infoTitle = getTitle(json);
        ArrayList<MediaItem2> entries = toEntries(parseEntries(json, parserUrl));
        MediaInfo info = new MediaInfo();
        info.setTitle(title);
        info.setEntries(entries);
        info.setSubtitle(infoTitle);
        // Integer division by 1000 truncates, so 1999 becomes 1.
        info.setTime(json.getLong(
                StringDecoder.decode(-2622231601352312L)) / 1000);
        return info;
    }

    /**
     * An empty input returns the default. A name that is a key of the local map with a non-empty
     * value is returned unchanged, not mapped. Any other name is split, and the last segment is
     * cut at a second separator, trimmed and lowercased; that token is then looked up in
     * languageNames and returned mapped if found, or as it is if not.
     */
    public final String normalizeLanguage(String name) {
        String fallback = StringDecoder.decode(-2622270256057976L);
        if (TextUtils.isEmpty(name)) {
            return fallback;
        }
        HashMap known = new HashMap();
        known.put(StringDecoder.decode(-2622274551025272L),
                StringDecoder.decode(-2622317500698232L));
        known.put(StringDecoder.decode(-2622334680567416L),
                StringDecoder.decode(-2622381925207672L));
        if (!TextUtils.isEmpty((CharSequence) known.get(name))) {
            return name;
        }
        String[] parts = name.split(StringDecoder.decode(-2622399105076856L));
        // split never returns null, but a name made only of separator matches gives an empty
        // array, and then the default is kept and looked up.
        if (parts != null && parts.length > 0) {
            fallback = parts[parts.length - 1].split(StringDecoder.decode(-2622407695011448L))[0].trim().toLowerCase();
        }
        String resolved = (String) languageNames.get(fallback);
        return !TextUtils.isEmpty(resolved) ? resolved : fallback;
    }


    /**
     * Fetches a fixed page, collects its script URLs, and fetches them from last to first without
     * the default headers, stopping at the first body that matches playerSourcePattern. If none
     * matches, the decoded default is returned; any IOException stops the search.
     */
    public final String findPlayerUrl() throws IOException {
        String url = StringDecoder.decode(-2622416284946040L);
        String mainPage = HttpUtils.fetchTextWithHeaders(url,
                defaultHeaders());
        String parserUrl = StringDecoder.decode(-2622515069193848L);
        Matcher matcher = scriptPattern.matcher(mainPage);
        ArrayList<String> scriptUrls = new ArrayList<>();
        while (matcher.find()) {
            scriptUrls.add(matcher.group(1));
        }
        for (int i = scriptUrls.size() - 1; i >= 0; i--) {
            String scriptBody = HttpUtils.fetchText(scriptUrls.get(i));
            Matcher sourceMatcher = playerSourcePattern.matcher(scriptBody);
            if (sourceMatcher.find()) {
                parserUrl = sourceMatcher.group(1);
                break;
            }
        }
        return parserUrl;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception passes without being declared. The
        // RuntimeException return type lets callers write throw, which keeps the compiler's flow
        // checks satisfied.
        throw (T) thrown;
    }
}
