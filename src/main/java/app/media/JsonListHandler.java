/*
 * Extracts a video's download list from a jsoup document. It first fills the page metadata, then
 * locates a script element, parses its data as JSON, and turns each string in one JSON array into
 * a feed entry resolved against the document's base URI. A missing script node, malformed JSON or
 * an empty result all become ResolveException.
 */
package app.media;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.VideoInfo;
import app.web.ResolveException;

public class JsonListHandler extends BaseExtractor2 {

    public JsonListHandler() {
        // The two decoded constants are passed to the base extractor's constructor; what they
        // configure is decided there.
        super(StringDecoder.decode(-1738327331835512L), StringDecoder.decode(-1738383166410360L));
    }

    @Override
    public VideoInfo parse(Document document, Map headers) throws ResolveException {
        VideoInfo mediaInfo = new VideoInfo();
        // Metadata is filled before the script lookup, so it is set on the object even though a
        // later failure throws and discards it.
        MetadataReader.fillMetadata(document, mediaInfo);

        // Only the first matching element is used; any later matches are ignored.
        Element scriptNode = document.select(StringDecoder.decode(-1738486245625464L)).first();
        if (scriptNode == null) {
            AppLog.error(StringDecoder.decode(-1738838432943736L));
            throw new ResolveException(StringDecoder.decode(-1738920037322360L));
        }

        JSONArray entries = null;

        try {
            String json = scriptNode.data();
            JSONObject jsObject = new JSONObject(json);
            // getJSONArray throws JSONException if the key is absent or not an array, which the
            // catch below turns into a ResolveException.
            entries = jsObject.getJSONArray(StringDecoder.decode(-1738589324840568L));
            ArrayList downloadInfoList = new ArrayList<>();

            for (int i = 0; i < entries.length(); i++) {
                // Each entry must be a JSON string, or getString throws; relative names are
                // resolved against the page's base URI.
                downloadInfoList.add(FeedFactory.newFeedFromName(entries.getString(i), document.baseUri()));
            }
            mediaInfo.setDownloadInfoList(downloadInfoList);

            // An empty array gives an empty list, which is rejected here rather than returned as a
            // result with no downloads.
            if (CollectionUtils.isEmpty(mediaInfo.getDownloadInfoList())) {
                throw new ResolveException(StringDecoder.decode(-1738623684578936L));
            }

            return mediaInfo;

        } catch (JSONException ex) {
            // The JSONException is kept as the cause so its message survives the wrapping.
            throw new ResolveException(StringDecoder.decode(-1738722468826744L), ex);
        }

    }
}
