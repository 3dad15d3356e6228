/*
 * Extracts a media page into a VideoInfo on top of BaseExtractor2. parse rejects restricted pages,
 * reads the title and a duration, then fillFromPage finds an embedded block with bodyPattern. From
 * that block, jsonPattern pulls key/value pairs filtered by jsonKeys into a JSONObject, which
 * supplies up to two download formats, a thumbnail resolved against the page location, and a
 * 15-minute expiry. fetch retries once on a rewritten URI when the host contains a decoded marker.
 */
package app.media;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.AppException;
import app.web.ExtractionException;
import app.web.RestrictedContentException;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPageSource extends BaseExtractor2 {

    public static final Pattern jsonPattern = Pattern.compile(StringDecoder.decode(-1619717514989176L));
    /**
     * The set is static but filled in the constructor, so extractJson keeps no pairs until a
     * JsonPageSource has been constructed. Being a HashSet, it does not grow on later
     * constructions.
     */
    public static final Set jsonKeys = new HashSet();
    /**
     * Flag 32 is Pattern.DOTALL, so '.' in this pattern also matches line breaks.
     */
    public static final Pattern bodyPattern = Pattern.compile(StringDecoder.decode(-1619863543877240L), 32);

    public JsonPageSource(){
        super(StringDecoder.decode(-1617265088663160L), StringDecoder.decode(-1617316628270712L));

        this.jsonKeys.addAll(Arrays.asList(new String[]{StringDecoder.decode(-1617372462845560L), StringDecoder.decode(-1617428297420408L),
                StringDecoder.decode(-1617479837027960L), StringDecoder.decode(-1617518491733624L)}));

        setAliases(new String[]{StringDecoder.decode(-1617565736373880L)});
    }
    /**
     * The first failure of any kind triggers a single retry only when the host contains the
     * decoded marker. The retry rethrows AppException and IOException as they are and wraps
     * anything else.
     */
    @Override
    public VideoInfo fetch(URI uri, Map params) {
        try {
            try {
                return super.fetch(uri, params);
            } catch (Exception e) {
                // retry on a rewritten host
                if (uri.getHost().contains(StringDecoder.decode(-1619249363553912L))) {
                    try {
                        return super.fetch(new URI(uri.toString().replace(StringDecoder.decode(-1619305198128760L), StringDecoder.decode(-1619361032703608L))), params);
                    } catch (AppException e1) {
                        throw e1;
                    } catch (IOException e1) {
                        throw e1;
                    } catch (Exception ex) {
                        throw new AppException(StringDecoder.decode(-1619412572311160L), ex);
                    }
                }
                // Without a matching host, the first exception is rethrown as it is when it is an
                // AppException or IOException, and wrapped otherwise.
                if (e instanceof AppException) {
                    throw (AppException) e;
                } else if (e instanceof IOException) {
                    throw (IOException) e;
                } else {
                    throw new AppException(StringDecoder.decode(-1619592960937592L), e);
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as IOException leave a method that declares none. The
            // helper always throws, so this throw only satisfies Java's return rules.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Every jsonPattern match is scanned, and pairs whose group(1) key is in jsonKeys are
     * formatted and joined after a decoded opening. Any match at all, even one with no kept key,
     * leads to a parse attempt. If nothing matches or parsing fails, an ExtractionException
     * carrying the pattern and the full body is thrown.
     */
    public static JSONObject extractJson(String body) throws ExtractionException {
        Matcher m = jsonPattern.matcher(body);
        StringBuilder jsonStr = new StringBuilder(StringDecoder.decode(-1617621570948728L));
        boolean first = true;
        boolean found = false;
        while (m.find()) {
            found = true;
            String key = m.group(1);
            if (jsonKeys.contains(key)) {
                // The separator goes between entries but not before the first.
                if (first) {
                    first = false;
                } else {
                    jsonStr.append(StringDecoder.decode(-1617630160883320L));
                }
                jsonStr.append(String.format(StringDecoder.decode(-1617638750817912L), new Object[]{key, m.group(2)}));
            }
        }
        if (found) {
            jsonStr.append('}');
            try {
                return new JSONObject(jsonStr.toString());
            } catch (JSONException e) {
                // After a parse failure, control falls through to the ExtractionException below.
                e.printStackTrace();
            }
        }
        throw new ExtractionException(jsonPattern + StringDecoder.decode(-1617677405523576L) + body);
    }

    public static void fillFromPage(VideoInfo videoInfo, Document response) throws ExtractionException {
        Matcher matcher = bodyPattern.matcher(response.html());
        if (matcher.find()) {
            JSONObject pageOB = extractJson(matcher.group(1));
            // optString returns an empty string for a missing key, which the isNotEmpty checks
            // below then skip.
            String desktopUrl = pageOB.optString(StringDecoder.decode(-1617681700490872L));
            String mobileUrl = pageOB.optString(StringDecoder.decode(-1617733240098424L));
            String image = pageOB.optString(StringDecoder.decode(-1617789074673272L));

            List<MediaFormat> downloadInfoList = new ArrayList<>();


            // Each non-empty URL becomes a one-URL format, so the list holds zero, one or two
            // formats.
            if (StringUtils.isNotEmpty(desktopUrl)) {
                List urls = Collections.singletonList(desktopUrl);
                downloadInfoList.add(FeedFactory.createFeedFromList(StringDecoder.decode(-1617827729378936L), StringDecoder.decode(-1617896448855672L), response.location(), urls, 0L));
            }
            if (StringUtils.isNotEmpty(mobileUrl)) {
                List<String> urls = Collections.singletonList(mobileUrl);
                downloadInfoList.add(FeedFactory.createFeedFromList(StringDecoder.decode(-1617913628724856L), StringDecoder.decode(-1617986643168888L), response.location(), urls, 0L));
            }
            videoInfo.setDownloadInfoList(downloadInfoList);
            videoInfo.setThumbnail(UrlUtils.resolve(response.location(), image));
            // 15 minutes is stored as 900 seconds.
            videoInfo.setExpires ((int)TimeUnit.MINUTES.toSeconds(15L));
            return;
        }
        // Reached only when bodyPattern finds no block in the page HTML.
        throw new ExtractionException(StringDecoder.decode(-1618003823038072L) + response.location());
    }


    /**
     * Returns true when the decoded attribute contains either decoded marker, and false when the
     * attribute is absent.
     */
    public static boolean isRestricted(Document response) {

        String resp = NodeUtils.getResponseAttribute(response, StringDecoder.decode(-1618218571402872L), StringDecoder.decode(-1618317355650680L));

        if (resp != null && (resp.contains(StringDecoder.decode(-1618351715389048L)) || resp.contains(StringDecoder.decode(-1618386075127416L))))
            return true;

        return false;
    }
    @Override
    public VideoInfo parse(Document response, Map params) throws ExtractionException {
        // Restricted pages are rejected before any field is read.
        if (isRestricted(response))
            throw new RestrictedContentException(StringDecoder.decode(-1619086154796664L) + response.location());

        try {
            VideoInfo videoInfo = new VideoInfo();

            // If the selector matches nothing, first() returns null, and the NullPointerException
            // is reported by the first catch below.
            videoInfo.setTitle(response.select(StringDecoder.decode(-1618437614734968L)).first().text());


            String durationStr = NodeUtils.getResponseText(response, StringDecoder.decode(-1618476269440632L));
            // A leading '-' is stripped, so "- 3:25" is parsed as "3:25".
            if (StringUtils.isNotEmpty(durationStr) && durationStr.charAt(0) == '-') {
                durationStr = durationStr.substring(1).trim();
            }

            videoInfo.setDuration(DurationParser.parseDuration(durationStr));
            fillFromPage(videoInfo, response);
            return videoInfo;
        } catch (NullPointerException e) {
            throw new ExtractionException(StringDecoder.decode(-1618544988917368L) + response.location() + StringDecoder.decode(-1618759737282168L) + response.toString(), e);
        } catch (Exception e2) {
            throw new ExtractionException(StringDecoder.decode(-1618841341660792L) + response.location() + StringDecoder.decode(-1619004550418040L) + response.toString());
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does no runtime check and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }

}
