/*
 * Builds diagnostic events and sends them through the builder from ExtractorFactory.getDefault().
 * logEvent is the common sink: logThrowable adds an error code taken from ExtractionException,
 * logSampled and logTimed pass on only a random fraction of calls, and logResponse derives its
 * fields from an ApiResponse before calling logThrowable. logInterceptError builds its own event
 * from a ConnectionFetcher.Result2. Each event carries a root-cause stack trace and
 * SignatureUtils.getSignatureHash(), and its keys come from StringDecoder.
 */
package app.media;

import android.text.TextUtils;
import android.util.Log;

import java.util.Random;

import app.web.ExtractionException;
import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;

public abstract class ErrorLogger {

    /**
     * One shared Random drives all sampling. java.util.Random can be used from several threads.
     */
    public static final Random random = new Random();

    public static void logThrowable(String category, String action, String title, String url, long duration, String reason, Throwable throwable, String extra) {
        // errorCode stays 0 for any throwable that is not an ExtractionException, including null.
        int errorCode = 0;
        if (throwable instanceof ExtractionException) {
            errorCode = ((ExtractionException) throwable).getErrCode();
        }
        logEvent(category, action, title, url, duration, errorCode, reason, throwable, extra);
    }

    public static void logSampled(String action, String title, String url, long duration, String reason, Throwable throwable, String extra) {
        // nextInt(32) <= 0 holds only for 0, so about one call in 32 is logged.
        if (random.nextInt(32) <= 0) {
            logThrowable(StringDecoder.decode(-1758556627799672L), action, title, url, duration, reason, throwable, extra);
        }
    }

    public static String prefixTag(String str) {
        // Chooses between two prefixes by comparing class loaders. AppContext.getContext() must be
        // non-null here, since getClassLoader is called on it directly.
        if (ErrorLogger.class.getClassLoader() == AppContext.getContext().getClassLoader()) {
            return StringDecoder.decode(-1758603872439928L) + str;
        }
        return StringDecoder.decode(-1758638232178296L) + str;
    }

    /**
     * Follows getCause to the last link. It returns null for null input, and the throwable itself
     * when it has no cause.
     */
    public static Throwable rootCause(Throwable th) {
        Throwable cause = th;
        while (cause != null && cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static void logTimed(String category, String action, String title, String url, long duration, long timeout, Throwable throwable) {
        // About one call in 100 is logged. The timeout goes into the errorCode slot in whole
        // seconds (15000 becomes 15), and title goes into the reason slot.
        if (random.nextInt(100) <= 0) {
            logEvent(category, action, StringDecoder.decode(-1758672591916664L), url, duration, (int) (timeout / 1000), title, throwable, StringDecoder.decode(-1758706951655032L));
        }
    }

    public static void logInterceptError(String action, String status, String source, String url, String category, String title, ConnectionFetcher.Result2 result) {
        // Sampled at one in 32, and skipped entirely when result is null.
        if (result != null && random.nextInt(32) <= 0) {
            String errorDatabase = result.isSuccessful() ? StringDecoder.decode(-1758711246622328L) : StringDecoder.decode(-1758784261066360L);
            Throwable th = result.error;
            // Uses the error's toString, or a decoded placeholder when there is no error.
            String throwable = (th != null ? th : StringDecoder.decode(-1758865865444984L)).toString();
            String stackTraceString = Log.getStackTraceString(rootCause(result.error));
            ExtractorFactory.getDefault().setName(StringDecoder.decode(-1758870160412280L)).put(StringDecoder.decode(-1758943174856312L), errorDatabase).put(StringDecoder.decode(-1758973239627384L), action + StringDecoder.decode(-1759016189300344L) + source).put(StringDecoder.decode(-1759029074202232L), throwable + StringDecoder.decode(-1759054844006008L) + title).put(StringDecoder.decode(-1759102088646264L), stackTraceString).put(StringDecoder.decode(-1759127858450040L), url).put(StringDecoder.decode(-1759149333286520L), result.statusCode).put(StringDecoder.decode(-1759187987992184L), status).put(StringDecoder.decode(-1759209462828664L), prefixTag(category)).put(StringDecoder.decode(-1759273887338104L), result.latency).put(StringDecoder.decode(-1759308247076472L), SignatureUtils.getSignatureHash()).send();
        }
    }

    public static void logResponse(ApiResponse apiResponse) {
        // metaKey's initial value also serves as the placeholder type and URL when the details or
        // the whole response are missing. detail gets a decoded suffix for each missing part.
        String metaKey = StringDecoder.decode(-1759351196749432L);
        String operation = StringDecoder.decode(-1759355491716728L);
        String detail = StringDecoder.decode(-1759441391062648L);
        String requestType;
        String requestUrl;
        if (apiResponse != null) {
            Details details = apiResponse.getDetails();
            if (details != null) {
                requestType = details.getType();
                requestUrl = details.getSource();
            } else {
                detail = detail + StringDecoder.decode(-1759505815572088L);
                requestUrl = metaKey;
                requestType = requestUrl;
            }
            MediaInfo info = apiResponse.getInfo();
            if (info != null) {
                if (info.isMultiMedia()) {
                    operation = StringDecoder.decode(-1759596009885304L);
                } else {
                    detail = detail + StringDecoder.decode(-1759673319296632L);
                }
                metaKey = info.getMetaKey();
                // This mutates the caller's MediaInfo: info.reset() runs whenever the type is
                // empty.
                if (TextUtils.isEmpty(requestType)) {
                    info.reset();
                }
            } else {
                detail = detail + StringDecoder.decode(-1759763513609848L);
            }
        } else {
            detail = detail + StringDecoder.decode(-1759840823021176L);
            requestType = metaKey;
            requestUrl = metaKey;
        }
        // Sent with zero duration and a null throwable, so errorCode is 0. The arguments map as
        // operation to category, type to action, its scheme to title, metaKey to url and source to
        // reason.
        logThrowable(operation, requestType, UrlUtils.getScheme(requestType), metaKey, 0, requestUrl, null, detail);
    }

    /**
     * extra and the throwable text are joined with a separator into one field. duration is sent in
     * whole seconds (2500 becomes 2 by integer division), and url is passed through prefixTag.
     */
    public static void logEvent(String category, String action, String title, String url, long duration, int errorCode, String reason, Throwable throwable, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(extra);
        sb.append(StringDecoder.decode(-1759905247530616L));
        sb.append(throwable != null ? throwable.toString() : StringDecoder.decode(-1759948197203576L));
        ExtractorFactory.getDefault().setName(StringDecoder.decode(-1759952492170872L)).put(StringDecoder.decode(-1760025506614904L), category).put(StringDecoder.decode(-1760055571385976L), action).put(StringDecoder.decode(-1760098521058936L), sb.toString()).put(StringDecoder.decode(-1760124290862712L), duration / 1000).put(StringDecoder.decode(-1760158650601080L), Log.getStackTraceString(rootCause(throwable))).put(StringDecoder.decode(-1760184420404856L), reason).put(StringDecoder.decode(-1760205895241336L), errorCode).put(StringDecoder.decode(-1760244549947000L), title).put(StringDecoder.decode(-1760266024783480L), prefixTag(url)).put(StringDecoder.decode(-1760330449292920L), SignatureUtils.getSignatureHash()).send();
    }
}
