/*
 * Builds a VideoInfo from a parsed page. The title is a selected element's text with one substring
 * replaced. A single download feed is built from an element attribute, with the page location as
 * referrer.
 */
package app.media;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.VideoInfo;

import java.util.Collections;
import java.util.Map;

public class UrlSchemeHandler extends BaseExtractor2 {
    public UrlSchemeHandler() {
        super(StringDecoder.decode(-1733516968463992L), StringDecoder.decode(-1733568508071544L));
    }

    @Override
    public VideoInfo parse(Document request, Map options) {
        VideoInfo result = new VideoInfo();

        String tagText = NodeUtils.getResponseText(request, StringDecoder.decode(-1733645817482872L));
        result.setTitle(tagText.replace(StringDecoder.decode(-1733688767155832L), StringDecoder.decode(-1733710241992312L)));

        String source = NodeUtils.getNodeAttribute(request, StringDecoder.decode(-1733714536959608L),
            StringDecoder.decode(-1733826206109304L));

        // Collections.singletonList is immutable, so callers cannot add sources to this list.
        result.setDownloadInfoList(Collections.singletonList(
            FeedFactory.newFeedFromName(source, request.location())
        ));

        return result;
    }
}
