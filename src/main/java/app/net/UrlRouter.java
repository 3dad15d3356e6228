/*
 * Maps a URL's path to a PageType by matching it against regex patterns registered in a static
 * block. ROUTES is a LinkedHashMap, so lookups test page types in registration order and, within a
 * type, patterns in the order given. The first full match wins, and UNKNOWN is returned when none
 * match. Patterns are compiled once at class load, so an invalid pattern makes class
 * initialization fail.
 */
package app.net;

import app.feed.PageType;
import app.strings.StringDecoder;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class UrlRouter {

    public static final Map ROUTES = new LinkedHashMap<>();

    static {
        // Registration order matters: an earlier page type whose pattern also fully matches a path
        // hides the later ones.
        addPatterns(PageType.HOME, StringDecoder.decode(-940373947846264L));
        addPatterns(PageType.WATCH, StringDecoder.decode(-940382537780856L));
        addPatterns(PageType.WATCH_VIDEOS, StringDecoder.decode(-940412602551928L));

        addPatterns(PageType.CHANNEL,
                StringDecoder.decode(-940472732094072L),
                StringDecoder.decode(-940537156603512L),
                StringDecoder.decode(-940575811309176L),
                StringDecoder.decode(-940678890524280L),
                StringDecoder.decode(-940756199935608L),
                StringDecoder.decode(-940824919412344L),
                StringDecoder.decode(-940910818758264L),
                StringDecoder.decode(-940970948300408L)
        );
        addPatterns(PageType.CHANNEL_VIDEOS,
                StringDecoder.decode(-941022487907960L),
                StringDecoder.decode(-941116977188472L),
                StringDecoder.decode(-941185696665208L)
        );
        addPatterns(PageType.CHANNEL_PLAYLISTS,
                StringDecoder.decode(-941245826207352L),
                StringDecoder.decode(-941353200389752L),
                StringDecoder.decode(-941434804768376L)
        );
        addPatterns(PageType.CHANNEL_CHANNELS,
                StringDecoder.decode(-941507819212408L),
                StringDecoder.decode(-941610898427512L),
                StringDecoder.decode(-941688207838840L)
        );
        addPatterns(PageType.CHANNEL_ABOUT,
                StringDecoder.decode(-941756927315576L),
                StringDecoder.decode(-941847121628792L),
                StringDecoder.decode(-941911546138232L)
        );

        addPatterns(PageType.USER,
                StringDecoder.decode(-941967380713080L),
                StringDecoder.decode(-942018920320632L)
        );
        addPatterns(PageType.USER_VIDEOS, StringDecoder.decode(-942109114633848L));
        addPatterns(PageType.USER_PLAYLISTS, StringDecoder.decode(-942190719012472L));
        addPatterns(PageType.USER_CHANNELS, StringDecoder.decode(-942285208292984L));
        addPatterns(PageType.USER_ABOUT, StringDecoder.decode(-942375402606200L));

        addPatterns(PageType.PLAYLIST, StringDecoder.decode(-942452712017528L));
        addPatterns(PageType.TRENDING, StringDecoder.decode(-942495661690488L));
        addPatterns(PageType.CREATE_CHANNEL, StringDecoder.decode(-942560086199928L));

        addPatterns(PageType.HISTORY, StringDecoder.decode(-942628805676664L));
        addPatterns(PageType.SUBSCRIPTION_VIDEOS, StringDecoder.decode(-942688935218808L));
        addPatterns(PageType.LOGIN, StringDecoder.decode(-942774834564728L));
    }

    /**
     * Calling this again for a type already present appends patterns behind its existing ones
     * without moving the type's place in ROUTES.
     */
    public static void addPatterns(PageType pageType, String... patterns) {
        List list = (List) ROUTES.get(pageType);
        if (list == null) {
            list = new ArrayList<>();
            ROUTES.put(pageType, list);
        }

        for (String pattern : patterns) {
            list.add(Pattern.compile(pattern));
        }
    }

    public static PageType pageTypeOf(String url) {
        // URI.create throws IllegalArgumentException for malformed input, such as an unescaped
        // space, and NullPointerException for a null url.
        URI uri = URI.create(url);
        // The raw path keeps percent escapes and excludes the query and fragment, so patterns must
        // match encoded text; a path containing %20 is matched as %20, not as a space. Opaque URIs
        // such as mailto: have a null path and return UNKNOWN.
        String path = uri.getRawPath();
        if (path == null) {
            return PageType.UNKNOWN;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ROUTES.entrySet()) {
            for (Pattern pattern : (List<Pattern>) entry.getValue()) {
                // matches() requires the whole path to match, unlike find().
                if (pattern.matcher(path).matches()) {
                    return (PageType) entry.getKey();
                }
            }
        }
        return PageType.UNKNOWN;
    }

}
