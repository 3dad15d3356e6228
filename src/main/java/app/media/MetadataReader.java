/*
 * Static helpers that build VideoInfo objects from two inputs. One is a parsed page, where the
 * first non-null attribute among ordered key lists is taken. The other is a JSONObject whose
 * formats array becomes MediaFormat entries through FeedFactory. hasItems tests whether a
 * VideoInfo has anything to download.
 */
package app.media;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.video.MediaFormat;
import app.video.VideoInfo;

public abstract class MetadataReader {

    public static final String[] titleTags = new String[]{StringDecoder.decode(-1765742108085880L), StringDecoder.decode(-1765845187300984L), StringDecoder.decode(-1765918201745016L)};
    public static final String[] urlTags = new String[]{StringDecoder.decode(-1766025575927416L), StringDecoder.decode(-1766128655142520L)};
    public static final String[] imageTags = new String[]{StringDecoder.decode(-1766236029324920L), StringDecoder.decode(-1766364878343800L)};

    /**
     * The thumbnail comes from the first of urlTags that is found, and the duration is parsed from
     * the first of imageTags that is found.
     */
    public static void fillMetadata(Document response, VideoInfo videoInfo) {
        videoInfo.setTitle(firstMatch(response, titleTags));
        videoInfo.setThumbnail(firstMatch(response, urlTags));
        videoInfo.setDuration(DurationParser.parseDuration(firstMatch(response, imageTags)));
    }

    public static VideoInfo parseMediaInfo(JSONObject object) throws JSONException {

        // optJSONArray returns null both when the key is missing and when the value is not an
        // array; either case returns null below.
        JSONArray formatsArray = object.optJSONArray(StringDecoder.decode(-1765394215734904L));
        String originalUrl = object.optString(StringDecoder.decode(-1765428575473272L));

        if (formatsArray == null || originalUrl == null) {
            return null;
        }

        List<MediaFormat> formats = new ArrayList<>(formatsArray.length());

        for (int i=0; i < formatsArray.length(); ++i) {
            MediaFormat format = FeedFactory.fromJson(formatsArray.getJSONObject(i), originalUrl);

            // Formats without entries according to FeedFactory.hasEntries are dropped, so the list
            // can end up empty even when the array is not.
            if (FeedFactory.hasEntries(format)) {
                formats.add(format);
            }
        }

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle(object.optString(StringDecoder.decode(-1765458640244344L)));
        videoInfo.setThumbnail(object.optString(StringDecoder.decode(-1765484410048120L)));
        // optInt gives 0 when the duration key is missing or not numeric.
        videoInfo.setDuration(object.optInt(StringDecoder.decode(-1765540244622968L)));
        videoInfo.setMetaKey(object.optString(StringDecoder.decode(-1765613259067000L)));
        videoInfo.setExtractType(object.optString(StringDecoder.decode(-1765647618805368L)));
        videoInfo.setDownloadInfoList(formats);

        return videoInfo;
    }

    /**
     * Tries keys in array order and stops at the first non-null attribute. It returns null when no
     * key matches or when keys is empty.
     */
    public static String firstMatch(Document response, String[] keys) {
        String value = null;

        for (String key : keys) {
            value = NodeUtils.getResponseAttribute(response, key, StringDecoder.decode(-1765707748347512L));

            if (value != null) {
                break;
            }
        }

        return value;
    }

    /**
     * Returns false for a null VideoInfo, a null format list or an empty one.
     */
    public static boolean hasItems(VideoInfo videoInfo) {
        return videoInfo != null && videoInfo.getDownloadInfoList() != null && !videoInfo.getDownloadInfoList().isEmpty();
    }
}
