/*
 * Post-processes a resolved result by giving each download format a total size. onResult walks
 * every format's parts, summing known sizes and fetching missing ones over HTTP with headers built
 * by mergeHeaders. It then replaces the format list with only the formats that have parts. The
 * static header helpers combine a fixed header, the part's own headers and a default set, and the
 * part's values win over defaults with the same name.
 */
package app.media;

import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.RequestInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResponseProcessor extends Callback2 {
    /**
     * Same as mergeHeaders without a resolve result.
     */
    public static List buildHeaders(RequestInfo requestInfo) {
        return mergeHeaders(null, requestInfo);
    }

    /**
     * Header values from requestInfo are added first; defaults are added only for names it lacks.
     * When requestInfo has no headers, the extra header and the defaults are returned.
     */
    public static List mergeHeaders(ResolveResult resolveResult, RequestInfo requestInfo) {
        ArrayList headers = new ArrayList();
        List defaultHeaders = HttpUtils.buildDefaultHeaders(null, StringDecoder.decode(-1597512534068856L));
        // A fixed decoded header always comes first, ahead of both the part's own headers and the
        // defaults.
        headers.add(new HttpHeader(StringDecoder.decode(-1598113829490296L), StringDecoder.decode(-1598161074130552L)));
        if (requestInfo.getHeaders() == null) {
            headers.addAll(defaultHeaders);
            return headers;
        }
        for (Map.Entry entry : (Set<Map.Entry>) (Set) requestInfo.getHeaders().entrySet()) {
            headers.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        Iterator it = defaultHeaders.iterator();
        while (it.hasNext()) {
            HttpHeader httpHeader = (HttpHeader) it.next();
            // A default is skipped when containsKey finds its name among the part's headers.
            if (!requestInfo.getHeaders().containsKey(httpHeader.getName())) {
                headers.add(httpHeader);
            }
        }
        return headers;
    }

    @Override
    public void onResult(ResolveResult resolveResult) {
        // Nothing changes when the result has an error, has no streams or has an empty download
        // list.
        if (resolveResult.getError() == null && resolveResult.getStreams() != null) {
            if (!CollectionUtils.isEmpty(resolveResult.getStreams().getDownloadInfoList())) {
                ArrayList feeds = new ArrayList();
                for (MediaFormat feed : (List<MediaFormat>) resolveResult.getStreams().getDownloadInfoList()) {
                    // Formats without parts are left out of the rebuilt list.
                    if (CollectionUtils.isNotEmpty(feed.getPartList())) {
                        ArrayList entries = new ArrayList();
                        long totalSize = 0;
                        for (RequestInfo requestInfo : (List<RequestInfo>) feed.getPartList()) {
                            // Known sizes are summed, and unknown ones are fetched from the part's
                            // first URL and, on success, also stored on the part. Example: parts
                            // of 100 and unknown size, with the fetch returning 50, give a size of
                            // 150; if the fetch fails the size is 100.
                            if (requestInfo.getSize() > 0) {
                                totalSize += requestInfo.getSize();
                            } else if (CollectionUtils.isNotEmpty(requestInfo.getUrlList())) {
                                // The flag read from the result headers is negated before it is
                                // passed to fetchLong.
                                boolean isFlagged = FeedFactory.isFlagged(resolveResult.getHeaders());
                                try {
                                    try {
                                        Long fetchLong = HttpUtils.fetchLong((String) requestInfo.getUrlList().get(0), !isFlagged, mergeHeaders(resolveResult, requestInfo));
                                        if (fetchLong != null) {
                                            requestInfo.setSize(fetchLong.longValue());
                                            totalSize += fetchLong.longValue();
                                        }
                                    } catch (IOException e) {
                                        // Fetch failures of any exception type are only logged;
                                        // the part is still kept and adds nothing to the total.
                                        e.printStackTrace();
                                        AppLog.warn(e, StringDecoder.decode(-1598225498639992L), new Object[]{isFlagged ? StringDecoder.decode(-1598186843934328L) : StringDecoder.decode(-1598208318770808L), requestInfo.getUrlList().get(0)});
                                    }
                                } catch (Exception e) {
                                    AppLog.warn(e, StringDecoder.decode(-1598440247004792L), new Object[]{StringDecoder.decode(isFlagged ? -1598401592299128L : -1598423067135608L), requestInfo.getUrlList().get(0)});
                                }
                            } else {
                                AppLog.info(StringDecoder.decode(-1598616340663928L));
                            }
                            // Every part is collected whether or not its size became known.
                            entries.add(requestInfo);
                        }
                        if (entries.size() > 0) {
                            feed.setSize(totalSize);
                            feeds.add(feed);
                        }
                    }
                }
                resolveResult.getStreams().setDownloadInfoList(feeds);
            }
        }
    }
}
