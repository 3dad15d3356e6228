package app.ui;

import android.content.Context;

import ads.interstitial.StatsReporter.ResultCallback;
import app.feed.PageType;
import app.net.UrlRouter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches URLs that carry a timestamp and checks whether a service accepts the URL part.
 */
public abstract class TimestampUrlMatcher {

    /**
     * matches() needs the whole string, so the digits must end it. The .* is greedy, so the split
     * is at the last "&t=": "a?v=x&t=42" gives "a?v=x" and "42".
     */
    public static final Pattern ampTimestampPattern =
            Pattern.compile("(.*)&t=(\\d+)");
    public static final Pattern hashTimestampPattern =
            Pattern.compile("(.*)#timestamp=(\\d+)");

    public static boolean matchesUrlWithTimestamp(
            final Context context,
            final String clipboardUrlWithTimestamp,
            final Pattern timestampPattern,
            final ResultCallback callback
    ) {
        final Matcher clipboardUrlWithTimestampMatcher = timestampPattern
                .matcher(clipboardUrlWithTimestamp);
        // Returns false when the text does not have the pattern's shape.
        if (!clipboardUrlWithTimestampMatcher.matches()) {
            return false;
        }
        final String clipboardUrl = clipboardUrlWithTimestampMatcher.group(1);
        final String clipboardTimestamp = clipboardUrlWithTimestampMatcher.group(2);
        if (clipboardTimestamp != null) {
            try {
                // Digits too large for an int, such as 3000000000, make the whole match fail.
                Integer.parseInt(clipboardTimestamp);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        final PageType type;
        // The URL part must resolve to a known page type. A rejected URL or UNKNOWN gives false.
        try {
            type = UrlRouter.pageTypeOf(clipboardUrl);
        } catch (IllegalArgumentException e) {
            return false;
        }

        return type != PageType.UNKNOWN;
    }

    /**
     * Checks the "#timestamp=" form.
     */
    public static boolean matchesHashTimestamp(
            final ResultCallback callback,
            final Context context,
            final String clipboardUrlWithTimestamp
    ) {
        return matchesUrlWithTimestamp(
                context,
                clipboardUrlWithTimestamp,
                hashTimestampPattern,
                callback
        );
    }

    /**
     * Checks the "&t=" form.
     */
    public static boolean matchesAmpTimestamp(
            final ResultCallback callback,
            final Context context,
            final String clipboardUrlWithTimestamp
    ) {
        return matchesUrlWithTimestamp(
                context,
                clipboardUrlWithTimestamp,
                ampTimestampPattern,
                callback
        );
    }
}
