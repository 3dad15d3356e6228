/*
 * Builds MediaFormat feeds that each carry one RequestInfo part, and sets or tests a boolean
 * marker in plain maps. Every creation helper ends in buildFeed, which packs the optional strings
 * into an extras map through buildExtras. The helpers differ mainly in which argument becomes the
 * single path and which lands in the extras.
 */
package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.RequestInfo;

public abstract class FeedFactory {
    /**
     * The resolution argument becomes the only path, while address fills the extras slot; size is
     * zero.
     */
    public static MediaFormat newFeed(String name, String url, String resolution, String address) {
        return createFeedFromList(name, url, address, Collections.singletonList(resolution), 0L);
    }

    public static List newFeedList(String name, String url, String resolution, List paths, long size) {
        ArrayList feedList = new ArrayList();
        feedList.add(createFeedFromList(name, url, resolution, paths, size));
        return feedList;
    }

    public static MediaFormat fromJson(JSONObject json, String extra) {
        String string = json.optString(StringDecoder.decode(-1579941822860920L));
        if (string == null || extra == null) {
            return null;
        }
        String string2 = json.optString(StringDecoder.decode(-1579993362468472L));
        String string3 = json.optString(StringDecoder.decode(-1580019132272248L));
        String string4 = json.optString(StringDecoder.decode(-1580036312141432L));
        String string5 = json.optString(StringDecoder.decode(-1580053492010616L));
        // The first JSON field read becomes the only path and extra fills the extras slot; size is
        // zero.
        MediaFormat feedCreateFeed = createFeed(string2, string3, extra, string, 0L);
        feedCreateFeed.setTag(string4);
        feedCreateFeed.setThumbnail(string5);
        return feedCreateFeed;
    }

    public static boolean hasEntries(MediaFormat obj) {
        // True only for a non-null feed with a non-null, non-empty part list.
        return (obj == null || obj.getPartList() == null || obj.getPartList().isEmpty()) ? false : true;
    }

    public static void setFlag(Map map) {
        map.put(StringDecoder.decode(-1580096441683576L), true);
    }

    public static MediaFormat createFeed(String str, String str2, String str3, String str4, long j) {
        return createFeedFromList(str, str2, str3, Collections.singletonList(str4), j);
    }

    public static MediaFormat createFeedWithExtra(String str, String str2, String str3, String str4, long j, String str5) {
        return buildFeed(str, str2, str3, Collections.singletonList(str4), j, str5);
    }

    public static MediaFormat createFeedFromList(String str, String str2, String str3, List list, long j) {
        return buildFeed(str, str2, str3, list, j, null);
    }

    /**
     * Size is set on both the RequestInfo and the feed; the part list is an immutable one-element
     * list.
     */
    public static MediaFormat buildFeed(String str, String str2, String str3, List list, long j, String str4) {
        RequestInfo media = new RequestInfo(buildExtras(str3, str4), list, j);
        MediaFormat feed = new MediaFormat(str, str2);
        feed.setSize(j);
        feed.setPartList(Collections.singletonList(media));
        return feed;
    }

    /**
     * Each string is stored under its own decoded key only when non-empty, so two empty or null
     * inputs give an empty map, never null.
     */
    public static Map buildExtras(String str, String str2) {
        HashMap extras = new HashMap();
        if (StringUtils.isNotEmpty(str)) {
            extras.put(StringDecoder.decode(-1580178046062200L), str);
        }
        if (StringUtils.isNotEmpty(str2)) {
            extras.put(StringDecoder.decode(-1580212405800568L), str2);
        }
        return extras;
    }

    /**
     * Needs the first decoded key present and the value under the second decoded key equal to
     * Boolean.TRUE; a stored string "true" does not count.
     */
    public static boolean isFlagged(Map map) {
        return map.containsKey(StringDecoder.decode(-1580259650440824L)) && Boolean.TRUE.equals(map.get(StringDecoder.decode(-1580341254819448L)));
    }

    public static MediaFormat newFeedFromName(String name, String url) {
        String str1 = HttpUtils.getFileName(name);
        // The upper-cased file name is the first argument, the plain file name the second, and the
        // original name the only path.
        return createFeedFromList(str1.toUpperCase(), str1, url, Collections.singletonList(name), 0L);
    }
}
