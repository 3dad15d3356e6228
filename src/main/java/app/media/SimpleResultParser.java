/*
 * Fills a VideoInfo from selector lookups on a fetched page: a title, a thumbnail attribute, a
 * duration and exactly one download feed built from an element's text and the page location.
 */
package app.media;

import java.util.Collections;
import java.util.Map;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.VideoInfo;

public class SimpleResultParser extends BaseExtractor2 {
    public SimpleResultParser() {
        super(StringDecoder.decode(-1633126402887288L), StringDecoder.decode(-1633177942494840L));
    }

    @Override
    public VideoInfo parse(Document response2, Map map) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle(NodeUtils.getResponseText(response2, StringDecoder.decode(-1633255251906168L)));
        videoInfo.setThumbnail(NodeUtils.getResponseAttribute(response2, StringDecoder.decode(-1633336856284792L), StringDecoder.decode(-1633414165696120L)));
        // The selected text is parsed as an integer and divided by 1000 with integer division, so
        // 90500 becomes 90. Empty or non-numeric text throws NumberFormatException out of parse.
        videoInfo.setDuration(Integer.valueOf(response2.select(StringDecoder.decode(-1633482885172856L)).text()).intValue() / 1000);
        // When the selector finds nothing, the feed gets an empty name, because jsoup's text()
        // returns "" for an empty selection.
        videoInfo.setDownloadInfoList(Collections.singletonList(FeedFactory.newFeedFromName(response2.select(StringDecoder.decode(-1633543014715000L)).text(), response2.location())));
        return videoInfo;
    }
}
