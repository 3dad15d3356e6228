package com.easy.app;

import com.lzy.okgo.db.DateFilter;
import com.lzy.okgo.db.LengthFilter;
import com.lzy.okgo.db.TypeFilter;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.TypeCastException;

import app.feed2.FeedRequest;
import app.stream.BrowseFeed;
import app.strings.StringDecoder;
import app.ui.ChannelItem;
import app.ui.ChannelPage;
import app.ui.CryptoUtil;
import app.ui.FeedSection;
import app.ui.HttpClient;
import app.ui.PlaylistItem;
import app.ui.SearchResult;
import app.ui.TextExtractor;
import app.ui.n5_2;
import app.ui.x0_2;
import app.ui.x6_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session cache and last session are static, so paging state is shared by every instance and
 * keyed only by query text.
 */
public final class SearchApiClient implements Api {
    public static final JsonExtractor companion = new JsonExtractor(null);
    public static HashMap sessionCache = new HashMap();
    public static Oa.l_2 lastSession = null;
    public final HttpClient httpClient;
    public final String baseUrl;
    public final String cookie;

    public SearchApiClient(HttpClient httpClient, String baseUrl, String cookie) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
        this.cookie = cookie;
    }

    public final String request(String url) {
        return this.httpClient.get(url, this.cookie);
    }

    /**
     * Null and unlisted ranges fall back to the all-dates filter with id 17.
     */
    public static Wa.e_2 toDateFilter(Api.DateRange dateRange) {
        if (dateRange == Api.DateRange.Default) {
            return new ab.a_2.c_2(17, Wa.f_2.SEARCH_FILTERS_ALL, null);
        }
        if (dateRange == Api.DateRange.LastHour) {
            return new ab.a_2.c_2(18, Wa.f_2.SEARCH_FILTERS_LAST_HOUR, DateFilter.hour);
        }
        if (dateRange == Api.DateRange.LastDay) {
            return new ab.a_2.c_2(19, Wa.f_2.SEARCH_FILTERS_TODAY, DateFilter.day);
        }
        if (dateRange == Api.DateRange.LastWeek) {
            return new ab.a_2.c_2(20, Wa.f_2.SEARCH_FILTERS_THIS_WEEK, DateFilter.week);
        }
        if (dateRange == Api.DateRange.LastMonth) {
            return new ab.a_2.c_2(21, Wa.f_2.SEARCH_FILTERS_THIS_MONTH, DateFilter.month);
        }
        return dateRange == Api.DateRange.LastYear ? new ab.a_2.c_2(22, Wa.f_2.SEARCH_FILTERS_THIS_YEAR, DateFilter.year) : new ab.a_2.c_2(17, Wa.f_2.SEARCH_FILTERS_ALL, null);
    }

    /**
     * Ordinal 0 means all, 1 short, 2 long; any other ordinal returns null and the caller adds no
     * duration filter.
     */
    public static Wa.e_2 toDurationFilter(Api.Duration duration) {
        int ordinal = duration.ordinal();
        if (ordinal == 0) {
            return new ab.a_2.e_2(24, Wa.f_2.SEARCH_FILTERS_ALL, null);
        }
        if (ordinal == 1) {
            return new ab.a_2.e_2(25, Wa.f_2.SEARCH_FILTERS_UNDER_4_MIN, LengthFilter.duration_short);
        }
        if (ordinal != 2) {
            return null;
        }
        return new ab.a_2.e_2(27, Wa.f_2.SEARCH_FILTERS_OVER_20_MIN, LengthFilter.duration_long);
    }

    public static Wa.e_2 toTypeFilter(Api.ContentType contentType) {
        int ordinal = contentType.ordinal();
        // Ordinal 2 maps to channels, 3 to playlists; 0, 1 and all others map to the all-types
        // filter.
        return ordinal != 0 ? ordinal != 2 ? ordinal != 3 ? new ab.a_2.b_2(1, Wa.f_2.SEARCH_FILTERS_ALL, null) : new ab.a_2.b_2(4, Wa.f_2.SEARCH_FILTERS_PLAYLISTS, TypeFilter.playlist) : new ab.a_2.b_2(3, Wa.f_2.SEARCH_FILTERS_CHANNELS, TypeFilter.channel) : new ab.a_2.b_2(1, Wa.f_2.SEARCH_FILTERS_ALL, null);
    }

    @Override
    public SearchResult search(String query, int page, Api.Duration duration, Api.DateRange dateRange, Api.ContentType contentType, Api.Sort sort) {
        List filters;
        List infoItems;
        List results = new ArrayList();
        // A cached session for this query is reused to fetch the following page.
        Oa.l_2 cachedSession = (Oa.l_2) sessionCache.get(query);
        if (cachedSession != null) {
            lastSession = cachedSession;
        }
        // Pages below 2 start over: the cached session is dropped so the first page is fetched
        // fresh.
        if (page < 2) {
            if (cachedSession != null) {
                sessionCache.put(query, null);
            }
            lastSession = null;
        }
        try {
            // When the initial query equals a fixed string, the base filter asks for channels only
            // instead of all types.
            if (StringDecoder.decode(-1461495214771832L).equals(SearchActivity.initialQuery)) {
                filters = new ArrayList();
                filters.add(new ab.a_2.b_2(3, Wa.f_2.SEARCH_FILTERS_CHANNELS, TypeFilter.channel));
            } else {
                filters = new ArrayList();
                filters.add(new ab.a_2.b_2(1, Wa.f_2.SEARCH_FILTERS_ALL, null));
            }
            if (dateRange != null) {
                Wa.e_2 dateFilter = toDateFilter(dateRange);
                if (dateFilter != null) {
                    filters.add(dateFilter);
                }
            }
            if (duration != null) {
                Wa.e_2 durationFilter = toDurationFilter(duration);
                if (durationFilter != null) {
                    filters.add(durationFilter);
                }
            }
            if (contentType != null) {
                filters.add(toTypeFilter(contentType));
            }
            // With a session, the next page is fetched from it; otherwise the first page is
            // fetched and its session cached for later pages.
            if (lastSession != null) {
                Xa.k_2 api = Oa.m_2.a;
                infoItems = Va.b_2.j(api, api.h().d(query, filters, null), lastSession).c();
            } else {
                Xa.k_2 api2 = Oa.m_2.a;
                Oa.h_2 searchPage = Va.b_2.h(api2, api2.h().d(query, filters, null));
                lastSession = searchPage.d();
                infoItems = searchPage.e();
                sessionCache.put(query, lastSession);
            }
            for (Oa.d_2 result : (List<Oa.d_2>) infoItems) {
                if (result instanceof bb.b_2) {
                    bb.b_2 streamItem = (bb.b_2) result;
                    String url = streamItem.e();
                    // The video id is the text after the first match of the marker; if there is
                    // none, indexOf gives -1 and the whole URL is kept.
                    String substring = url.substring(url.indexOf(StringDecoder.decode(-1461512394641016L)) + 1);
                    Book video = new Book(substring, streamItem.b(), streamItem.d(), Na.e_2.g(streamItem.g()), streamItem.h(), streamItem.l(), StringDecoder.decode(-1461520984575608L), false, streamItem.j());
                    video.sourceName = streamItem.j();
                    video.sourceTag = streamItem.i();
                    video.sourceId = streamItem.k();
                    results.add(video);
                } else if (result instanceof Pa.a_2) {
                    Pa.a_2 playlistInfo = (Pa.a_2) result;
                    String playlistUrl = playlistInfo.e();
                    // Depending on whether the URL contains a marker, the id is taken from that
                    // marker onward, or from after the last separator.
                    String playlistId = playlistUrl.contains(StringDecoder.decode(-1461525279542904L)) ? playlistUrl.substring(playlistUrl.indexOf(StringDecoder.decode(-1461533869477496L))) : playlistUrl.substring(playlistUrl.lastIndexOf(StringDecoder.decode(-1461542459412088L)) + 1);
                    results.add(new PlaylistItem(playlistId, playlistInfo.b(), playlistInfo.d(), Long.valueOf(playlistInfo.g()), 0L));
                } else if (result instanceof Ua.b_2) {
                    Ua.b_2 channelInfo = (Ua.b_2) result;
                    String channelUrl = channelInfo.e();
                    ChannelItem resultSet = new ChannelItem(channelUrl, channelInfo.b(), channelInfo.d(), (int) channelInfo.g());
                    resultSet.username = channelInfo.h();
                    resultSet.uploaderAvatarUrl = channelInfo.uploaderAvaterUrl;
                    resultSet.avatarUrl = channelInfo.i();
                    results.add(resultSet);
                }
            }
            // Pending shelves are put in front of the search results once, then cleared
            AbstractCollection collection = Ya.h_2.h;
            if (collection != null) {
                ArrayList shelves = new ArrayList();
                Le.m_2 subtitleSource = new Le.m_2(Oa.m_2.a.d());
                we.z_2 io = we.y_2.a;
                Ce.i_2 scheduler = io.t(io.i());
                for (X9.d_2 shelf : (AbstractCollection<X9.d_2>) collection) {
                    if (!shelf.r(StringDecoder.decode(-1461551049346680L)) && shelf.r(StringDecoder.decode(-1461611178888824L))) {
                        X9.d_2 renderer = shelf.n(StringDecoder.decode(-1461688488300152L));
                        X9.a_2 request = renderer.b(StringDecoder.decode(-1461765797711480L));
                        String title = He.e0_2.N(renderer.n(StringDecoder.decode(-1461791567515256L)));
                        List items = BrowseFeed.collectItems(request, StringDecoder.decode(-1461817337319032L), subtitleSource, scheduler);
                        FeedSection feed = new FeedSection();
                        feed.title = title;
                        feed.models = PlaylistLoader.toModels(items);
                        feed.items = items;
                        feed.type = FeedRequest.Type2.SHORT_LIST;
                        shelves.add(feed);
                    }
                }
                // Cleared even when no shelf matched, so pending shelves are used by at most one
                // search.
                Ya.h_2.h = null;
                // Shelves go in front of the results; for 2 shelves and 10 results the list holds
                // 12 with the shelves first.
                if (shelves.size() > 0) {
                    shelves.addAll(results);
                    results = shelves;
                }
            }
            return new SearchResult(query, page, results);
        } catch (Exception | Error error) {
            try {
                MainActivity.controllerHolder.showToast(2132017979, 0);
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
        // An id without the marker is turned into a full URL by prefixing a fixed base.
        if (!channelId.contains(StringDecoder.decode(-1460447242751608L))) {
            url = StringDecoder.decode(-1460507372293752L) + channelId;
        } else {
            url = channelId;
        }
        String json = request(url);
        // Returns null when the request, the parse or the video list fails, or when the list is
        // empty.
        if (json == null || (response = companion.parseResponse(json)) == null || (videos = Book.PARSER.parseList(response)) == null || videos.size() == 0) {
            return null;
        }
        String uploaderKey = StringDecoder.decode(-1460674876018296L);
        JSONObject uploaderInfo = response.optJSONObject(uploaderKey);
        if (uploaderInfo != null) {
            JSONObject nameInfo = uploaderInfo.optJSONObject(StringDecoder.decode(-1460713530723960L));
            title = nameInfo != null ? nameInfo.optString(StringDecoder.decode(-1460820904906360L)) : null;
        } else {
            title = null;
        }
        // Title is taken from the uploader block, then the header block, then a fixed default.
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

    /**
     * Takes the text after the first start marker up to the last end marker and parses it; a
     * string without the end marker makes substring throw.
     */
    public static final JSONObject parseJson(String str) {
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
        String response = request(this.baseUrl + StringDecoder.decode(-1461246106668664L) + path);
        if (response == null) {
            return null;
        }
        return TextExtractor.INSTANCE.extract(companion.parseResponse(response));
    }

    public static final class JsonExtractor {

        public JsonExtractor(x6_2 marker) {
            this();
        }

        /**
         * Splits the page on a marker and parses the first matching part up to its first ';'; if
         * none matches, falls back to parseJson.
         */
        public final JSONObject parseResponse(String str) {
            List split = x0_2.d(str, new String[]{Pattern.quote(StringDecoder.decode(-1460026335956600L))}, false, 0, 6, null);
            for (String part : (List<String>) split) {
                if (n5_2.c(part, StringDecoder.decode(-1460064990662264L), false, 2, null)) {
                    String replaced = n5_2.b(part, StringDecoder.decode(-1460125120204408L), StringDecoder.decode(-1460211019550328L), false, 4, null);
                    // A part without ';' gives index -1, and substring then throws.
                    String json = replaced.substring(0, x0_2.c(replaced, ';', 0, false, 6, null));
                    try {
                        return new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A matching part that is not valid JSON raises TypeCastException instead
                        // of trying the fallback.
                        throw new TypeCastException(StringDecoder.decode(-1460215314517624L));
                    }
                }
            }
            return SearchApiClient.parseJson(str);
        }

        public JsonExtractor() {
        }
    }
}
