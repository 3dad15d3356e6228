/*
 * Builds a VideoInfo from a fetched page. It takes the thumbnail from an element attribute, then
 * matches an ID in the page URL against entries in a JSON array embedded in the HTML. Matching
 * entries set the title and add a download feed for a non-blank name field. When the URL pattern
 * or the HTML pattern fails to match, the result keeps only the thumbnail and an empty download
 * list.
 */
package app.media;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.VideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultParser extends BaseExtractor2 {
    /**
     * Group 1 must capture text that JSONArray can parse. Otherwise parse throws JSONException.
     */
    public static final Pattern playerJsonPattern = Pattern.compile(StringDecoder.decode(-1784657144057464L));
    /**
     * Group 1 is the ID that is compared with each entry's ID field.
     */
    public static final Pattern videoIdPattern = Pattern.compile(StringDecoder.decode(-1784524000071288L));

    @Override
    public String getFileNamePattern() {
        return StringDecoder.decode(-1784390856085112L);
    }

    public SearchResultParser() {
        super(StringDecoder.decode(-1784051553668728L), StringDecoder.decode(-1784115978178168L));
        // Passed to the superclass so it can be used when fetching pages.
        super.setUserAgent(StringDecoder.decode(-1784188992622200L));
    }

    @Override
    public VideoInfo parse(Document response2, Map map) throws JSONException {
        VideoInfo videoInfo = new VideoInfo();
        ArrayList arrayList = new ArrayList();
        videoInfo.setThumbnail(NodeUtils.getNodeAttribute(response2, StringDecoder.decode(-1784227647327864L), StringDecoder.decode(-1784283481902712L)));
        String url = response2.location();
        Matcher matcher = videoIdPattern.matcher(url);
        Matcher matcher2 = playerJsonPattern.matcher(response2.html());
        if (matcher2.find() && matcher.find()) {
            String group = matcher.group(1);
            JSONArray jSONArray = new JSONArray(matcher2.group(1));
            // Only the last element of the outer array is read, and it must hold an array under
            // the constant key. An empty outer array makes getJSONObject(-1) throw JSONException.
            JSONArray jSONArray2 = jSONArray.getJSONObject(jSONArray.length() - 1).getJSONArray(StringDecoder.decode(-1784300661771896L));
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONObject jSONObject = jSONArray2.getJSONObject(i);
                // getString throws if an entry lacks a field. When several entries share the ID,
                // the last one's title wins and each adds its own feed.
                if (jSONObject.getString(StringDecoder.decode(-1784335021510264L)).equals(group)) {
                    videoInfo.setTitle(jSONObject.getString(StringDecoder.decode(-1784352201379448L)));
                    String string = jSONObject.getString(StringDecoder.decode(-1784373676215928L));
                    if (StringUtils.isNotBlank(string)) {
                        arrayList.add(FeedFactory.newFeedFromName(string, url));
                    }
                }
            }
        }
        videoInfo.setDownloadInfoList(arrayList);
        return videoInfo;
    }
}
