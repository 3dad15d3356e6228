/*
 * Supplies feed pages, playlists, history, favorites and home entries by fetching raw pages
 * through a PageFetcher and turning each page's meta JSON into item lists. The list-building
 * methods first try an ItemSource or PlaylistSource stream over that meta; when the stream yields
 * nothing they re-parse the meta with RequestBodies and try a series of fixed JSON paths, passing
 * each array to BrowseFeed.buildResult until one gives non-empty sections. Most failures are
 * printed and swallowed, so callers get an empty or partly filled result. The helpers at the end
 * stack a platform builder, one header and an optional POST body before fetchParsed.
 */
package app.net;

import android.text.TextUtils;

import app.errors.AppException;
import app.feed.FeedPayload;
import app.feed.Item;
import app.feed2.FeedRequest;
import app.feed2.FeedView2;
import app.stream.BrowseFeed;
import app.stream.ItemSource;
import app.stream.PlaylistSource;
import app.strings.StringDecoder;
import app.webview.WebViewBridge;
import util.ItemFactory;

import com.easy.app.App;
import com.easy.app.MainActivity;
import com.easy.app.MainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.IoDispatcher;
import app.parser.RequestBodies;
import app.json.Cookie2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class FeedRepository extends HttpClientBase implements WebViewBridge {
    /**
     * Source of every page this class parses; assigned in the constructor.
     */
    public PageFetcher fetcher;
    public final Gson mapper;



    /**
     * Client and settings go to HttpClientBase; the fetcher and Gson instance are kept for this
     * class.
     */
    public FeedRepository(OkHttpClient client, ClientConfig2 settings,
                          Gson jsonParser, PageFetcher fetcher) {
        super(client, settings);


        this.fetcher = fetcher;
        this.mapper = jsonParser;

    }

    /**
     * These constants are decoded once when the class is initialised, before any instance exists.
     */
    public static final String KEY_F = StringDecoder.a(-918826096922232L);
    public static final String KEY_G = StringDecoder.a(-919118154698360L);
    public static final String KEY_H = StringDecoder.a(-919324313128568L);
    public static final String KEY_I = StringDecoder.a(-919702270250616L);
    public static final String KEY_J = StringDecoder.a(-919856889073272L);
    public static final String KEY_K = StringDecoder.a(-920067342470776L);
    public static final String KEY_L = StringDecoder.a(-920286385802872L);
    public static final String KEY_M = StringDecoder.a(-920471069396600L);
    public static final String KEY_N = StringDecoder.a(-920599918415480L);
    public static final String KEY_O = StringDecoder.a(-920707292597880L);
    public static final String KEY_P = StringDecoder.a(-920767422140024L);
    public static final String KEY_Q = StringDecoder.a(-920917745995384L);
    public static final String KEY_R = StringDecoder.a(-921192623902328L);
    public static final String KEY_S = StringDecoder.a(-921394487365240L);
    public static final String KEY_T = StringDecoder.a(-921523336384120L);
    public static final String KEY_U = StringDecoder.a(-921660775337592L);
    public static final String KEY_V = StringDecoder.a(-921849753898616L);
    public static final String KEY_W = StringDecoder.a(-921974307950200L);
    public static final String KEY_X = StringDecoder.a(-922064502263416L);
    public static final String KEY_Y = StringDecoder.a(-922305020431992L);
    public static final String KEY_Z = StringDecoder.a(-922493998993016L);
    public static final String KEY_A = StringDecoder.a(-922618553044600L);
    public static final String KEY_B = StringDecoder.a(-922755991998072L);
    public static final String KEY_C = StringDecoder.a(-922880546049656L);
    public static final String KEY_D = StringDecoder.a(-923017985003128L);
    public static final String KEY_E = StringDecoder.a(-923146834022008L);
    public static final String KEY_F2 = StringDecoder.a(-923194078662264L);
    public static final String KEY_G2 = StringDecoder.a(-923249913237112L);
    public static final String KEY_H2 = StringDecoder.a(-923310042779256L);
    public static final String KEY_I2 = StringDecoder.a(-923357287419512L);
    public static final String KEY_J2 = StringDecoder.a(-923413121994360L);
    public static final String KEY_K2 = StringDecoder.a(-923494726372984L);
    public static final String KEY_L2 = StringDecoder.a(-923546265980536L);
    public static final String KEY_M2 = StringDecoder.a(-923593510620792L);
    public static final String KEY_N2 = StringDecoder.a(-923627870359160L);
    public static final String KEY_O2 = StringDecoder.a(-923679409966712L);
    public static final String KEY_P2 = StringDecoder.a(-923730949574264L);

    /**
     * getDefaults and getSettings only delegate to fetchRecommended and fetchTrending
     * respectively, with no parsing or fallback.
     */
    @Override
    public PageResult getDefaults() {
        return fetcher.fetchRecommended();
    }

    @Override
    public PageResult getSettings() {
        return fetcher.fetchTrending();
    }

    /**
     * A cachedRoot held by the base class is tried first; if it converts to a non-null PageResult
     * no request is made. Any Exception or even an Error during conversion is printed, and the
     * method falls back to fetcher.fetchPage with the same payload.
     */
    @Override
    public PageResult fetch(FeedPayload conf) {
        try {
            JsonElement root = cachedRoot;
            if (root != null) {
                PageResult fromJsonNode = PageResult.fromJsonNode(root);
                if (fromJsonNode != null) return fromJsonNode;
            }
        } catch (Exception | Error ignored) {
            ignored.printStackTrace();
        }
        return fetcher.fetchPage(conf);
    }

    /**
     * Builds a single-section FeedRequest keyed as PLAYLIST_LIST. fetchUrl must return a non-null
     * result, because getUrl is read outside the try; a stream failure inside it leaves the
     * section holding an empty list.
     */
    @Override
    public FeedRequest loadPlaylist(String url, FeedPayload config) {
        PageResult pageResult = fetcher.fetchUrl(url, config);
        FeedRequest feed = new FeedRequest();
        feed.url = pageResult.getUrl();

        List encodedElement = new ArrayList<>();
        try {
            // The meta JSON is passed as text with 0 as the third argument, and only the first
            // page of items is collected.
            PlaylistSource playlistStream = new PlaylistSource(IoDispatcher.INSTANCE, pageResult.getMeta().toString(), 0);
            encodedElement = playlistStream.getInitialPage().getItems();
            // header stays unset when building or collecting the stream throws first.
            feed.header = playlistStream.findMediaNode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The key and section map are set even after a failure above, so callers always receive a
        // sections map with this one key.
        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.PLAYLIST_LIST, StringDecoder.a(-902359192309368L));
        feed.sections = new HashMap<>();
        feed.sections.put(key, encodedElement);
        return feed;
    }

    /**
     * Tries up to four stages for an entry and returns the first that produces something: the item
     * stream (stage 0), then three fixed paths into the re-parsed meta. The entry's title is
     * rewritten in place before fetching, so the caller's Item changes too. Any exception escaping
     * a stage ends the walk and returns the stage-0 FeedRequest as stage 0 left it.
     */
    @Override
    public FeedRequest loadFeed(Item entry, int depth) {
        String newTitle = entry.getTitle().replace(StringDecoder.a(-898961873178232L), StringDecoder.a(-899120786968184L));
        entry.setTitle(newTitle);
        PageResult pageResult = fetcher.fetchFromRequest(entry);

        List items = new ArrayList();
        FeedRequest feed = new FeedRequest();
        feed.url = pageResult.getUrl();
        FeedRequest.Key k = new FeedRequest.Key(FeedRequest.Type2.PLAYLIST_LIST, StringDecoder.a(-899129376902776L));
        try {
            ItemSource galleryStream = new ItemSource(IoDispatcher.INSTANCE, pageResult.getMeta().toString(), depth);
            /*
            Stage 0
             */
            try {
                // On success the stream items become the only section under key k; if open throws,
                // items stays empty and the fallback stages run.
                items = galleryStream.open();
                feed.sections = new HashMap();
                feed.sections.put(k, items);
            } catch (Exception se) {
                se.printStackTrace();
            }
            // Stage 0 counts only when it produced at least one item; an empty list with no
            // exception also falls through to stages 1 to 3.
            if (items.size() == 0) {
                Cookie2 wrapper = RequestBodies.parse(pageResult.getMeta().toString());
                /*
                Stage 1
                 */
                FeedRequest galleryResult = BrowseFeed.buildResult(wrapper
                        .getObject(StringDecoder.a(-899137966837368L))
                        .getObject(StringDecoder.a(-899176621543032L))
                        .getObject(StringDecoder.a(-899288290692728L))
                        .getObject(StringDecoder.a(-899326945398392L))
                        .getArray(StringDecoder.a(-899365600104056L)), false);
                galleryResult.url = pageResult.getUrl();
                // Stage 1 is accepted only when its first section, in the map's iteration order,
                // holds a non-empty list; otherwise stage 2 is tried even if later sections have
                // items.
                if (galleryResult.sections != null && galleryResult.sections.size() != 0) {
                    Map.Entry galEntry = (Map.Entry) galleryResult.sections.entrySet().iterator().next();
                    if (galEntry.getValue() != null && ((List) galEntry.getValue()).size() != 0) {
                        return galleryResult;
                    }
                }
                /*
                Stage 2
                 */
                FeedRequest galleryResult1 = BrowseFeed.buildResult(wrapper
                        .getObject(StringDecoder.a(-899404254809720L))
                        .getObject(StringDecoder.a(-899442909515384L))
                        .getArray(StringDecoder.a(-899576053501560L))
                        .getObject(0)
                        .getObject(StringDecoder.a(-899597528338040L))
                        .getObject(StringDecoder.a(-899649067945592L))
                        .getObject(StringDecoder.a(-899683427683960L))
                        .getArray(StringDecoder.a(-899756442127992L)), false);

                // Only the first non-empty section of stage 2 is copied into items, which serves
                // solely to decide whether stage 3 is needed; the returned object is
                // galleryResult1 itself.
                for (FeedRequest.Key key : (Set<FeedRequest.Key>) galleryResult1.sections.keySet()) {
                    List list = (List) galleryResult1.sections.get(key);
                    if (list != null && list.size() > 0) {
                        items.addAll(list);
                        break;
                    }
                }

                // When stage 2 gave nothing, stage 3 reads index 1 of a different array and its
                // result replaces stage 2's, even if it is empty too.
                if (items.size() == 0) {
                    /*
                    Stage 3
                     */
                    galleryResult1 = BrowseFeed.buildResult(wrapper
                            .getObject(StringDecoder.a(-899795096833656L))
                            .getObject(StringDecoder.a(-899833751539320L))
                            .getObject(StringDecoder.a(-899945420689016L))
                            .getObject(StringDecoder.a(-900018435133048L))
                            .getArray(StringDecoder.a(-900091449577080L))
                            .getObject(1)
                            .getObject(StringDecoder.a(-900125809315448L))
                            .getArray(StringDecoder.a(-900211708661368L)), false);
                }
                // Stages 2 and 3 return with the page URL copied over, whatever their sections
                // contain.
                galleryResult1.url = pageResult.getUrl();
                return galleryResult1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feed;
    }

    /**
     * History and favorites are the same playlist lookup with different fixed titles and an id of
     * 0.
     */
    @Override
    public List getHistory() {
        return fetchPlaylistItems(ItemFactory.fromTitle(StringDecoder.a(-913637776428664L)),
                0);
    }

    /**
     * Returns a flat list of items for a playlist-like entry. The ItemSource stream is tried
     * first; when it yields nothing, the meta is re-parsed and up to four JSON paths are tried in
     * turn, appending every non-empty section. For two particular playlist ids it also records a
     * label in App.dataCache and app preferences and refreshes the first home page. Every
     * exception ends in the outer catch, so the caller gets whatever items holds at that point,
     * possibly empty.
     */
    public List fetchPlaylistItems(Item entry, int id) {
        PageResult pr = fetcher.fetchFromRequest(entry);
        List items = new ArrayList<>();
        try {
            // id is forwarded as the third argument; a fetch that returns null fails at getMeta
            // inside the outer try and yields an empty list.
            ItemSource source = new ItemSource(IoDispatcher.INSTANCE, pr.getMeta().toString(), id);
            try {
                items = source.open();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (items.size() == 0) {
                Cookie2 rootElement = RequestBodies.parse(pr.getMeta().toString());
                FeedRequest result = BrowseFeed.buildResult(rootElement
                        .getObject(StringDecoder.a(-900250363367032L))
                        .getObject(StringDecoder.a(-900289018072696L))
                        .getObject(StringDecoder.a(-900400687222392L))
                        .getObject(StringDecoder.a(-900439341928056L))
                        .getArray(StringDecoder.a(-900477996633720L)), false);

                // This block only mirrors metadata: any failure reading the label or playlist id
                // is printed and item collection continues.
                try {

                    String skipInputAt = rootElement.getObject(StringDecoder.a(-900516651339384L))
                            .getObject(StringDecoder.a(-900555306045048L))
                            .getObject(StringDecoder.a(-900666975194744L))
                            .getObject(StringDecoder.a(-900705629900408L))
                            .getString(StringDecoder.a(-900744284606072L));

                    result.label = skipInputAt;

                    String playlistId = rootElement.getObject(StringDecoder.a(-900770054409848L))
                            .getObject(StringDecoder.a(-900808709115512L))
                            .getObject(StringDecoder.a(-900920378265208L))
                            .getObject(StringDecoder.a(-900959032970872L))
                            .getString(StringDecoder.a(-900997687676536L));


                    // For the first recognised playlist id, the label is stored only when no value
                    // is cached or the cached one differs. It goes to App.dataCache first, then
                    // the first home page's adapter is notified, then the value is persisted with
                    // apply, so the in-memory cache is already updated when the adapter is
                    // notified.
                    if (StringDecoder.a(-901044932316792L).equals(playlistId)) {
                        String watchLaterCache = (String) App.dataCache.get(StringDecoder.a(-901057817218680L));
                        if (TextUtils.isEmpty(watchLaterCache) || !watchLaterCache.equals(skipInputAt)) {
                            App.dataCache.put(StringDecoder.a(-901070702120568L), skipInputAt);
                            try {
                                // The refresh is optional: a missing layout, a wrong page type or
                                // an empty pages list is printed and the preference is still
                                // saved.
                                FeedView2 feedLoader = (FeedView2) ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.pages.get(0);
                                feedLoader.adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            App.getAppPrefs().edit().putString(StringDecoder.a(-901083587022456L), skipInputAt).apply();
                        }
                    }


                    // Same handling as above for the second recognised playlist id, under its own
                    // cache and preference keys.
                    if (StringDecoder.a(-901109356826232L).equals(playlistId)) {
                        String likedCache = (String) App.dataCache.get(StringDecoder.a(-901122241728120L));
                        if (TextUtils.isEmpty(likedCache) || !likedCache.equals(skipInputAt)) {
                            App.dataCache.put(StringDecoder.a(-901135126630008L), skipInputAt);
                            try {
                                FeedView2 feedLoader = (FeedView2) ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.pages.get(0);
                                feedLoader.adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            App.getAppPrefs().edit().putString(StringDecoder.a(-901148011531896L), skipInputAt).apply();
                        }

                    }

                } catch (Exception exception) {
                    exception.printStackTrace();

                }


                // If the first path produced no sections, a second path of the same depth replaces
                // it before collection.
                if (result.sections == null || result.sections.size() == 0) {
                    result = BrowseFeed.buildResult(rootElement
                            .getObject(StringDecoder.a(-901173781335672L))
                            .getObject(StringDecoder.a(-901212436041336L))
                            .getObject(StringDecoder.a(-901324105191032L))
                            .getObject(StringDecoder.a(-901397119635064L))
                            .getArray(StringDecoder.a(-901470134079096L)), false);
                }
                FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.PLAYLIST_LIST, StringDecoder.a(-901504493817464L));

                // Unlike loadFeed, every non-empty section is appended here, not just the first.
                if (result.sections != null && result.sections.size() != 0) {
                    result.sections.size();
                    for (FeedRequest.Key list2 : (Set<FeedRequest.Key>) result.sections.keySet()) {
                        List list = (List) result.sections.get(list2);
                        if (list != null && list.size() > 0) {
                            items.addAll(list);
                        }
                    }
                }
                else {

                    // When both earlier paths are empty, the path through index 0 of an array is
                    // tried, and items is reset so only this result's lists are kept.
                    result = BrowseFeed.buildResult(rootElement
                            .getObject(StringDecoder.a(-901513083752056L))
                            .getObject(StringDecoder.a(-901551738457720L))
                            .getArray(StringDecoder.a(-901684882443896L)).getObject(0)
                            .getObject(StringDecoder.a(-901706357280376L))
                            .getObject(StringDecoder.a(-901757896887928L))
                            .getObject(StringDecoder.a(-901792256626296L))
                            .getArray(StringDecoder.a(-901865271070328L)), false);
                    items = new ArrayList<>();
                    for (FeedRequest.Key list2 : (Set<FeedRequest.Key>) result.sections.keySet()) {
                        List list = (List) result.sections.get(list2);
                        if (list != null && list.size() > 0) {
                            items.addAll(list);
                        }
                    }

                    // The last path reads index 1 of another array and replaces items again, so an
                    // empty result here still returns an empty list.
                    if (items.size() == 0) {
                        result = BrowseFeed.buildResult(rootElement
                                .getObject(StringDecoder.a(-901903925775992L))
                                .getObject(StringDecoder.a(-901942580481656L))
                                .getObject(StringDecoder.a(-902054249631352L))
                                .getObject(StringDecoder.a(-902127264075384L))
                                .getArray(StringDecoder.a(-902200278519416L)).getObject(1)
                                .getObject(StringDecoder.a(-902234638257784L))
                                .getArray(StringDecoder.a(-902320537603704L)), false);
                        items = new ArrayList<>();
                        for (FeedRequest.Key list2 : (Set<FeedRequest.Key>) result.sections.keySet()) {
                            List list = (List) result.sections.get(list2);
                            if (list != null && list.size() > 0) {
                                items.addAll(list);
                            }
                        }
                    }
                }


            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return items;
    }

    @Override
    public List getFavorites() {
        return fetchPlaylistItems(ItemFactory.fromTitle(StringDecoder.a(-913612006624888L)), 0);
    }


    /**
     * Home entries come only from the ItemSource stream with 1 as the third argument; only
     * AppException is caught, so other failures, including a null page, reach the caller.
     */
    @Override
    public List getEntries() {
        PageResult pageResult = fetcher.fetchHome();
        List<Item> nodes = new ArrayList<>();
        try {
            ItemSource source = new ItemSource(IoDispatcher.INSTANCE, pageResult.getMeta().toString(), 1);

            nodes = source.open();
        } catch (AppException ae) {
            ae.printStackTrace();
        }
        return nodes;
    }

    public PageResult executeDesktopRequest(String url, boolean isPost,
                                            RequestBody body) {
        return executeRequest(url, isPost, body, ClientConfig.Platform.DESKTOP);
    }

    /**
     * Every request gets one fixed header; isPost switches the method to a fixed verb carrying
     * body, otherwise the builder keeps OkHttp's default GET and body is ignored. The built
     * request and platform then go to fetchParsed.
     */
    public final PageResult executeRequest(String url, boolean isPost,
                                           RequestBody body, ClientConfig.Platform platform) {
        Request.Builder builder = buildHeaderRequest(url,
                StringDecoder.a(-918254866271864L), platform);
        if (isPost) {
            builder.method(StringDecoder.a(-918770262347384L), body);
        }
        return fetchParsed(builder.build(), platform);
    }

    public final Request.Builder buildRequest2(String url,
                                               ClientConfig.Platform platform) {
        return buildRequest(url, platform);
    }

    /**
     * addHeader appends after buildRequest's own headers, so an existing header of the same name
     * is kept alongside this one rather than replaced.
     */
    public final Request.Builder buildHeaderRequest(String url, String page,
                                                    ClientConfig.Platform platform) {
        return buildRequest2(url,
                platform)
                .addHeader(StringDecoder.a(-917468887256696L), page);
    }


}
