/*
 * Probes the first media item of an ApiResponse with one request and records its status code,
 * error and length value in a Result2, so callers get a result instead of an exception. Each
 * attempt is logged through ErrorLogger. After an SSLException on a URL that starts with a decoded
 * prefix (compared in lower case), it retries once on MediaItem2.normalizeUrl's form of that URL.
 */
package app.media;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.extractor.RequestUtils;
import app.errors.HttpException;
import app.strings.StringDecoder;

import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

public abstract class ConnectionFetcher {
    public static Result2 fetchWithRetry(Details request, ApiResponse info) {


        MediaInfo streamInfo = info.getInfo();
        List<MediaItem2> itemList = streamInfo.getItems();

        // Only the first item is probed; an empty item list makes get(0) throw
        // IndexOutOfBoundsException.
        MediaItem2 head = itemList.get(0);
        String headURL = head.getUrl();

        Result2 firstTry = fetch(headURL, head.getHeaders());
        String requestInfo = RequestUtils.describeMedia(streamInfo);

        ErrorLogger.logInterceptError(request.getType(), StringDecoder.decode(-1554318047972984L), headURL, request.getSource(), info.getInfo().getLabel(), requestInfo, firstTry);


        // After an SSL failure, retry once with the normalized URL.

        Throwable encryptionError;
        if (firstTry.error instanceof SSLException) {
            if (headURL.toLowerCase().startsWith(StringDecoder.decode(-1554352407711352L))) {
                encryptionError = firstTry.error;
                headURL = MediaItem2.normalizeUrl(headURL);
                firstTry = fetch(headURL, head.getHeaders());
                if (firstTry.isSuccessful()) {

                    // normalize() is called on every item in the list, not only on the head that
                    // was retried.
                    for (MediaItem2 item : itemList) {

                        item.normalize();
                    }
                    // The result now has a 200–399 status but still carries the first
                    // SSLException, so a caller can see that the retry path was taken.
                    firstTry.error = encryptionError;
                }
                // The second attempt is logged whether or not it succeeded.
                ErrorLogger.logInterceptError(request.getType(), StringDecoder.decode(-1554391062417016L), headURL, request.getSource(), info.getInfo().getLabel(), requestInfo, firstTry);
            }
        }

        return firstTry;
    }

    /**
     * Never throws. An HttpException supplies both the error and the status code; any other
     * Throwable leaves statusCode at 0, which isSuccessful treats as a failure.
     */
    public static Result2 fetch(String url, Map headers) {
        Result2 result = new Result2();
        try {
            HttpResponse response = ContentLengthFetcher.fetch(url, headers);
            result.statusCode = response.getStatusCode();
            result.latency = ContentLengthFetcher.getContentLength(response);
        } catch (HttpException httpEx) {
            result.error= httpEx;
            result.statusCode = httpEx.getStatusCode();
        } catch (Throwable thrown) {
           result.error=thrown ;
        }
        return result;
    }

    public static class Result2 {
        public Throwable error;
        public int statusCode;
        public long latency;

        /**
         * Counts 200 through 399 as success, so 302 passes while 403, 500 and the default 0 fail.
         */
        public boolean isSuccessful() {
            return this.statusCode >= 200 && this.statusCode < 400;
        }

        public boolean isForbidden() {
            return this.statusCode == 403;
        }
    }

    
}
