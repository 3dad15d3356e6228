/*
 * Fetches search results, channel pages and text over HTTP and turns the responses into the app's
 * result models. search builds a filter list, then either asks SearchInfo for the first page or
 * continues from a saved page session, converts stream, channel and playlist entries, and puts any
 * pending shelves first. Page sessions live in static fields shared by every instance:
 * sessionCache maps each query to its next-page session and lastSession holds the one in use.
 * getChannel and fetchText go through request, which adds the stored cookie, and parse the page
 * with JsonExtractor.parseResponse.
 */
package com.easy.app;

import search.DateFilter;
import search.FilterName;
import search.LengthFilter;
import search.TypeFilter;
import search.ChannelEntry;
import search.PlaylistEntry;
import search.SearchFilter;
import search.SearchInfo;
import search.SearchQuery;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.TypeCastException;

import app.feed2.FeedRequest;
import app.stream.BrowseFeed;
import app.strings.StringDecoder;
import app.json.Cookie2;
import app.json.JsonArray;
import app.ui.TrackDescriptor;
import app.ui.ChannelPage;
import app.ui.CryptoUtil;
import app.ui.MediaGroup;
import app.ui.StringResolver;
import app.ui.TrackDto;
import app.ui.SearchResult;
import app.ui.TextExtractor;
import core.AppContext;
import core.IoDispatcher;
import core.Listing;
import core.Postable;
import helpers.Helpers;
import items.ItemCollector;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import localization.TimeAgoParser;
import media.StreamItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchApiClient implements Api {
    /**
     * Shared parser; the marker constructor only delegates to the no-argument one.
     */
    public static final JsonExtractor companion = new JsonExtractor(null);
    /**
     * Maps a query string to the session for its next page; a null value marks a query that was
     * reset to its first page.
     */
    public static HashMap sessionCache = new HashMap();
    /**
     * Session used by the current or most recent search call; it is static and not keyed by query,
     * so it reflects whichever search ran last.
     */
    public static Postable lastSession = null;
    public final StringResolver httpClient;
    public final String baseUrl;
    public final String cookie;

    public SearchApiClient(StringResolver httpClient, String baseUrl, String cookie) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.cookie = cookie;
    }

    public final String request(String url) {
        // Each request sends the cookie given at construction; callers treat a null result as a
        // failed fetch.
        return this.httpClient.resolve(url, this.cookie);
    }

    /**
     * Maps each DateRange to a date filter with its own id and label; Default and any unmatched
     * value fall back to id 17 with no date bound, while e.g. LastWeek gives id 20 with
     * DateFilter.week.
     */
    public static SearchFilter toDateFilter(Api.DateRange dateRange) {
        if (dateRange == Api.DateRange.Default) {
            return new SearchFilter.Date(17, FilterName.SEARCH_FILTERS_ALL, null);
        }
        if (dateRange == Api.DateRange.LastHour) {
            return new SearchFilter.Date(18, FilterName.SEARCH_FILTERS_LAST_HOUR, DateFilter.hour);
        }
        if (dateRange == Api.DateRange.LastDay) {
            return new SearchFilter.Date(19, FilterName.SEARCH_FILTERS_TODAY, DateFilter.day);
        }
        if (dateRange == Api.DateRange.LastWeek) {
            return new SearchFilter.Date(20, FilterName.SEARCH_FILTERS_THIS_WEEK, DateFilter.week);
        }
        if (dateRange == Api.DateRange.LastMonth) {
            return new SearchFilter.Date(21, FilterName.SEARCH_FILTERS_THIS_MONTH, DateFilter.month);
        }
        return dateRange == Api.DateRange.LastYear ? new SearchFilter.Date(22, FilterName.SEARCH_FILTERS_THIS_YEAR, DateFilter.year) : new SearchFilter.Date(17, FilterName.SEARCH_FILTERS_ALL, null);
    }

    public static SearchFilter toDurationFilter(Api.Duration duration) {
        // Chooses by ordinal, not by constant: 0 gives id 24 with no limit, 1 gives id 25 short, 2
        // gives id 27 long, and any other ordinal returns null, which search then skips.
        int ordinal = duration.ordinal();
        if (ordinal == 0) {
            return new SearchFilter.Length(24, FilterName.SEARCH_FILTERS_ALL, null);
        }
        if (ordinal == 1) {
            return new SearchFilter.Length(25, FilterName.SEARCH_FILTERS_UNDER_4_MIN, LengthFilter.duration_short);
        }
        if (ordinal != 2) {
            return null;
        }
        return new SearchFilter.Length(27, FilterName.SEARCH_FILTERS_OVER_20_MIN, LengthFilter.duration_long);
    }

    public static SearchFilter toTypeFilter(Api.ContentType contentType) {
        int ordinal = contentType.ordinal();
        // Nested ternary on the ordinal: 2 gives channels (id 3), 3 gives playlists (id 4), and 0,
        // 1 or any other value give the unfiltered type id 1.
        return ordinal != 0 ? ordinal != 2 ? ordinal != 3 ? new SearchFilter.Type(1, FilterName.SEARCH_FILTERS_ALL, null) : new SearchFilter.Type(4, FilterName.SEARCH_FILTERS_PLAYLISTS, TypeFilter.playlist) : new SearchFilter.Type(3, FilterName.SEARCH_FILTERS_CHANNELS, TypeFilter.channel) : new SearchFilter.Type(1, FilterName.SEARCH_FILTERS_ALL, null);
    }

    @Override
    public SearchResult search(String query, int page, Api.Duration duration, Api.DateRange dateRange, Api.ContentType contentType, Api.Sort sort) {
        List filters;
        List infoItems;
        List results = new ArrayList();
        // A cached session, when present, becomes the current one so a later page continues where
        // the previous call for this query stopped.
        Postable cachedSession = (Postable) sessionCache.get(query);
        if (cachedSession != null) {
            lastSession = cachedSession;
        }
        // Pages 0 and 1 always start over: the cached entry is set to null and lastSession
        // cleared, so the first-page branch below runs; for page 3 with a cached session, that
        // session is kept and the next page is read from it.
        if (page < 2) {
            if (cachedSession != null) {
                sessionCache.put(query, null);
            }
            lastSession = null;
        }
        try {
            // The first filter is the channels type filter when SearchActivity.initialQuery equals
            // a fixed string, otherwise the unfiltered type filter; the content-type filter is
            // added after it, so both can end up in the list.
            if (StringDecoder.decode(-1461495214771832L).equals(SearchActivity.initialQuery)) {
                filters = new ArrayList();
                filters.add(new SearchFilter.Type(3, FilterName.SEARCH_FILTERS_CHANNELS, TypeFilter.channel));
            } else {
                filters = new ArrayList();
                filters.add(new SearchFilter.Type(1, FilterName.SEARCH_FILTERS_ALL, null));
            }
            if (dateRange != null) {
                SearchFilter dateFilter = toDateFilter(dateRange);
                if (dateFilter != null) {
                    filters.add(dateFilter);
                }
            }
            if (duration != null) {
                SearchFilter durationFilter = toDurationFilter(duration);
                if (durationFilter != null) {
                    filters.add(durationFilter);
                }
            }
            if (contentType != null) {
                filters.add(toTypeFilter(contentType));
            }
            // With a session, the next page is fetched from it; otherwise the first page is
            // fetched. Either way the session for the page after is cached for later pages.
            if (lastSession != null) {
                AppContext api = IoDispatcher.INSTANCE;
                Listing.Result morePage = SearchInfo.getMoreItems(api, new SearchQuery(query, filters, null), lastSession);
                lastSession = morePage.getNextPage();
                infoItems = morePage.getItems();
                sessionCache.put(query, lastSession);
            } else {
                AppContext api2 = IoDispatcher.INSTANCE;
                SearchInfo searchPage = SearchInfo.getInfo(api2, new SearchQuery(query, filters, null));
                lastSession = searchPage.getNextPage();
                infoItems = searchPage.getRelatedItems();
                sessionCache.put(query, lastSession);
            }
            // Entries of any type other than the three handled below are dropped.
            for (Object result : (List<Object>) infoItems) {
                if (result instanceof StreamItem) {
                    StreamItem streamItem = (StreamItem) result;
                    String url = streamItem.getUrl();
                    // The video id is the URL text after the first occurrence of a separator; if
                    // the separator is absent, indexOf gives -1 and the whole URL is kept.
                    String substring = url.substring(url.indexOf(StringDecoder.decode(-1461512394641016L)) + 1);
                    Book video = new Book(substring, streamItem.getTitle(), streamItem.getSubtitle(), streamItem.getCoverUrl(), streamItem.getAlbum(), streamItem.getDuration(), StringDecoder.decode(-1461520984575608L), false, streamItem.getTag());
                    video.sourceName = streamItem.getTag();
                    video.sourceTag = streamItem.getFlag();
                    video.sourceId = streamItem.getAuthor();
                    results.add(video);
                } else if (result instanceof ChannelEntry) {
                    ChannelEntry playlistInfo = (ChannelEntry) result;
                    String playlistUrl = playlistInfo.getUrl();
                    // The id is cut in one of two ways: from where one string first occurs when
                    // the URL contains another, otherwise everything after the last separator,
                    // which is the whole URL when there is none.
                    String playlistId = playlistUrl.contains(StringDecoder.decode(-1461525279542904L)) ? playlistUrl.substring(playlistUrl.indexOf(StringDecoder.decode(-1461533869477496L))) : playlistUrl.substring(playlistUrl.lastIndexOf(StringDecoder.decode(-1461542459412088L)) + 1);
                    // The subscriber count is boxed into the TrackDto, and the last field is fixed
                    // at 0.
                    results.add(new TrackDto(playlistId, playlistInfo.getName(), playlistInfo.getThumbnailUrl(), Long.valueOf(playlistInfo.getSubscriberCount()), 0L));
                } else if (result instanceof PlaylistEntry) {
                    PlaylistEntry channelInfo = (PlaylistEntry) result;
                    String channelUrl = channelInfo.getUrl();
                    TrackDescriptor resultSet = new TrackDescriptor(channelUrl, channelInfo.getName(), channelInfo.getThumbnailUrl(), (int) channelInfo.getStreamCount());
                    resultSet.sourceTitle = channelInfo.getUploaderName();
                    resultSet.sourceArtist = channelInfo.uploaderAvaterUrl;
                    resultSet.sourceAlbum = channelInfo.getUploaderUrl();
                    results.add(resultSet);
                }
            }
            // Pending shelves are put in front of the search results once, then cleared
            AbstractCollection collection = SearchInfo.pendingShelves;
            if (collection != null) {
                ArrayList shelves = new ArrayList();
                // One collector and one time-ago parser are built per call and shared by every
                // shelf.
                ItemCollector subtitleSource = new ItemCollector(IoDispatcher.INSTANCE.getCapacity());
                AppContext io = IoDispatcher.INSTANCE;
                TimeAgoParser scheduler = io.getTimeAgoParser(io.getLocalization());
                for (Cookie2 shelf : (AbstractCollection<Cookie2>) collection) {
                    // Only shelves that lack the first key and carry the second become groups; all
                    // others are skipped.
                    if (!shelf.has(StringDecoder.decode(-1461551049346680L)) && shelf.has(StringDecoder.decode(-1461611178888824L))) {
                        Cookie2 renderer = shelf.getObject(StringDecoder.decode(-1461688488300152L));
                        JsonArray request = renderer.getArray(StringDecoder.decode(-1461765797711480L));
                        String title = Helpers.getText(renderer.getObject(StringDecoder.decode(-1461791567515256L)));
                        List items = BrowseFeed.collectItems(request, StringDecoder.decode(-1461817337319032L), subtitleSource, scheduler);
                        MediaGroup feed = new MediaGroup();
                        feed.title = title;
                        feed.sources = PlaylistLoader.toModels(items);
                        feed.items = items;
                        feed.type = FeedRequest.Type2.SHORT_LIST;
                        shelves.add(feed);
                    }
                }
                // Cleared even when no shelf qualified, so a set of pending shelves is seen by at
                // most one search.
                SearchInfo.pendingShelves = null;
                // Groups go first; e.g. two groups and ten results give a twelve-item list
                // starting with the two groups.
                if (shelves.size() > 0) {
                    shelves.addAll(results);
                    results = shelves;
                }
            }
            return new SearchResult(query, page, results);
        } catch (Exception | Error error) {
            try {
                MainActivity.controllerHolder.showToast(R.string.error_loading_feed, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CryptoUtil.reportThrowable(error);
            error.printStackTrace();
            return null;
        }
    }

    @Override
    public ChannelPage getChannel(String channelId) {
        String url;
        JSONObject response;
        List videos;
        String title;
        // An id without the marker string is appended to a fixed base; input that already contains
        // it is used as the full URL.
        if (!channelId.contains(StringDecoder.decode(-1460447242751608L))) {
            url = StringDecoder.decode(-1460507372293752L) + channelId;
        } else {
            url = channelId;
        }
        String json = request(url);
        // A null body, a failed parse or a null or empty chapter list all give null;
        // short-circuiting means parsing runs only on a non-null body.
        if (json == null || (response = companion.parseResponse(json)) == null || (videos = Book.PARSER.parseChapters(response)) == null || videos.size() == 0) {
            return null;
        }
        String uploaderKey = StringDecoder.decode(-1460674876018296L);
        JSONObject uploaderInfo = response.optJSONObject(uploaderKey);
        if (uploaderInfo != null) {
            JSONObject nameInfo = uploaderInfo.optJSONObject(StringDecoder.decode(-1460713530723960L));
            // org.json's optString returns an empty string for a missing key, so a present object
            // without the name yields "" rather than falling through to the header or default
            // title.
            title = nameInfo != null ? nameInfo.optString(StringDecoder.decode(-1460820904906360L)) : null;
        } else {
            title = null;
        }
        if (title == null) {
            JSONObject header = response.optJSONObject(StringDecoder.decode(-1460846674710136L));
            if (header != null) {
                JSONObject headerInfo = header.optJSONObject(StringDecoder.decode(-1460898214317688L));
                title = headerInfo != null ? headerInfo.optString(StringDecoder.decode(-1461001293532792L)) : null;
                if (title == null) {
                    title = StringDecoder.decode(-1461027063336568L);
                }
            } else {
                title = StringDecoder.decode(-1461027063336568L);
            }
        }
        return new ChannelPage(title, videos);
    }

    public static final JSONObject parseJson(String str) {
        // Takes the text after the first start marker, skipping a length taken from a second
        // string, up to the last end marker, then parses it; only JSONException is caught, so a
        // missing end marker makes substring throw.
        String afterStart = str.substring(str.indexOf(StringDecoder.decode(-1461065718042232L)) + StringDecoder.decode(-1461151617388152L).length());
        String json = afterStart.substring(0, afterStart.lastIndexOf(StringDecoder.decode(-1461237516734072L)));
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String fetchText(String path) {
        // The path is joined to baseUrl with a fixed separator string, and the extractor receives
        // whatever parseResponse returns, which may be null.
        String response = request(this.baseUrl + StringDecoder.decode(-1461246106668664L) + path);
        if (response == null) {
            return null;
        }
        return TextExtractor.INSTANCE.extract(companion.parseResponse(response));
    }

    public static final class JsonExtractor {

        public JsonExtractor(DefaultConstructorMarker marker) {
            this();
        }

        public final JSONObject parseResponse(String str) {
            // Splits the page on a delimiter and parses the first part that starts with a given
            // prefix, after one replacement, up to that part's first semicolon.
            List split = StringsKt.split(str, new String[]{Pattern.quote(StringDecoder.decode(-1460026335956600L))}, false, 0);
            for (String part : (List<String>) split) {
                if (StringsKt.startsWith(part, StringDecoder.decode(-1460064990662264L), false)) {
                    String replaced = StringsKt.replace(part, StringDecoder.decode(-1460125120204408L), StringDecoder.decode(-1460211019550328L), false);
                    String json = replaced.substring(0, StringsKt.indexOf(replaced, ';', 0, false));
                    try {
                        return new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed match does not fall back to parseJson; it is rethrown as a
                        // TypeCastException.
                        throw new TypeCastException(StringDecoder.decode(-1460215314517624L));
                    }
                }
            }
            // Reached only when no part starts with the prefix.
            return SearchApiClient.parseJson(str);
        }

        public JsonExtractor() {
        }
    }
}
