/*
 * Copies a media item's referer, user agent and timeout into a header builder under three fixed
 * names.
 */
package app.media;

import app.model.MediaInfo;
import app.strings.StringDecoder;
import app.webview2.WebViewHeaders;

public abstract class RequestInfoWriter {
    public static void writeRequestInfo(WebViewHeaders.HeaderBuilder headerBuilder, MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            headerBuilder.add(StringDecoder.decode(-1785249849544312L), mediaInfo.getReferer());
            headerBuilder.add(StringDecoder.decode(-1785275619348088L), mediaInfo.getUserAgent());
            // The timeout is written as its decimal string. A null MediaInfo adds no headers at
            // all.
            headerBuilder.add(StringDecoder.decode(-1785335748890232L), String.valueOf(mediaInfo.getTimeout()));
        }
    }
}
