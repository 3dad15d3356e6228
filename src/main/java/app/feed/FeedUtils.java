package app.feed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.errors.ResponseException;

/**
 * Reading helpers of the feed loaders: image lists from an image URL, dates from their text, and
 * the query their feed requests end with.
 */
public final class FeedUtils {
    /**
     * The query the feed requests carry. It is not in this part of the app and nothing sets it,
     * so a feed request fails with a ResponseException.
     */
    public static String query;

    private FeedUtils() {
    }

    public static String querySuffix() throws ResponseException {
        if (query == null) {
            throw new ResponseException("No feed query known");
        }
        return query;
    }

    /**
     * The one image at url, its size unknown (0); none for a missing or empty URL.
     */
    public static List toImages(String url) {
        if (url == null || url.isEmpty()) {
            return Collections.emptyList();
        }
        FeedItem image = new FeedItem();
        image.url = url;
        return Collections.singletonList(image);
    }

    /**
     * An ISO 8601 date and time in UTC, such as 2024-05-01T10:00:00Z; anything after the seconds
     * is not read.
     */
    public static Date parseLocation(String text) throws ResponseException {
        if (text == null) {
            throw new ResponseException("No date");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new ResponseException("Could not parse date " + text, e);
        }
    }
}
