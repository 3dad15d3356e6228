/*
 * Turns a fetched browse page into grouped item lists and a first page that comes with a
 * continuation request. onFetchPage fetches the page through PageHelper and stores the parsed JSON
 * in initialData. The tab lookups (getSelectedTabContent, getTabContentAt, findTab) and the
 * loaders read initialData directly, so onFetchPage must run before any of them. loadPage,
 * loadAlternatePage, loadGridPage and buildResult wrap each renderer node they find in a BaseItem
 * and gather the items in an ItemCollector. They return a FeedRequest whose sections map
 * type-and-title keys to item lists. getInitialPage instead builds a Listing.Result from the tab
 * that findTab locates and pairs it with a POST built by getNextPage, while the static
 * collectTabItems and collectSectionItems also record side nodes in static fields that every
 * instance shares.
 */
package app.stream;

import base.ContentFeed;

import core.AppContext;
import core.HeaderFactory;
import core.IoDispatcher;
import core.Listing;
import core.Postable;

import download.Downloader;

import app.errors.AppException;
import app.errors.ContentException;
import app.errors.ResponseException;

import helpers.Helpers;
import helpers.PageHelper;

import localization.TimeAgoParser;

import items.ItemCollector;

import app.json.Cookie2;
import app.json.Cookie2Encoder;
import app.json.JsonArray;

import links.UrlFactory;

import app.feed2.FeedRequest;

import network.RequestException;

import session.Session;

import app.strings.StringDecoder;

import validation.Validator;

import version.AppVersion;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class BrowseFeed extends ContentFeed {
    /**
     * These four fields are static, so every BrowseFeed instance and every caller of
     * collectTabItems or collectSectionItems shares them. A later parse that finds a matching
     * entry overwrites them, and nothing here clears them, so a parse that finds none leaves the
     * earlier value in place.
     */
    public static Cookie2 continuation;
    public static Cookie2 header;
    public static Cookie2 playerInfo;
    public static Cookie2 sidebar;
    public static final String FIRST_KEY = StringDecoder.decode(-3093883434962552L);
    public static final String SECOND_KEY = StringDecoder.decode(-3093909204766328L);
    public static final String THIRD_KEY = StringDecoder.decode(-3093947859471992L);
    public static final String FOURTH_KEY = StringDecoder.decode(-3094072413523576L);
    public static final String FIFTH_KEY = StringDecoder.decode(-3094158312869496L);
    public static final String SIXTH_KEY = StringDecoder.decode(-3094209852477048L);
    public static final String SEVENTH_KEY = StringDecoder.decode(-3094244212215416L);
    public static final String EIGHTH_KEY = StringDecoder.decode(-3094282866921080L);
    public static final String NINTH_KEY = StringDecoder.decode(-3094312931692152L);
    public static final String TENTH_KEY = StringDecoder.decode(-3094360176332408L);
    public static final String ELEVENTH_KEY = StringDecoder.decode(-3094394536070776L);
    /**
     * Parsed page JSON stored by onFetchPage. getSelectedTabContent, getTabContentAt, getTabList,
     * findTab and the z branches of the loaders read it without a null check, so the page must be
     * fetched before any of them run.
     */
    public Cookie2 initialData;
    /**
     * Result of PageHelper.findMetadata on initialData; getId and getName pass it to PageHelper
     * together with initialData.
     */
    public Optional channelMetadata;
    /**
     * Id returned by the page fetch; getId hands it to PageHelper.resolveId as a further input.
     */
    public String browseId;
    /**
     * findTab fills this only when it finds a tab and does not return null, so a lookup that ends
     * in null is done again on every call.
     */
    public Cookie2 cachedTab;
    /**
     * Header node found in initialData during the fetch; getName uses it when resolving the name.
     */
    public Cookie2 channelHeader;
    public static HashMap responseCache = new HashMap<>();

    public BrowseFeed(AppContext appContext, Session session) {
        super(appContext, session);
    }

    /**
     * Turns a raw list of renderer entries into a FeedRequest. With z true each entry becomes its
     * own section, either a shelf of items or a single item; with z false all entries merge into
     * one PLAYLIST_LIST section. Each entry is tried against a chain of paths and the first
     * non-empty node wins. An entry that throws is printed and skipped, so one bad node never
     * aborts the whole result.
     */
    public static FeedRequest buildResult(JsonArray cookie2List, boolean z) {
        // The method is static, so the parser and the collector capacity come from the static
        // dispatcher rather than from an instance context.
        AppContext appContext = IoDispatcher.INSTANCE;
        TimeAgoParser javascriptHeader = appContext.getTimeAgoParser(appContext.getLocalization());
        HashMap map = new HashMap<>();
        FeedRequest result = new FeedRequest();
        // An empty input only sets this flag and processing goes on. With z true, sections ends up
        // as an empty map; with z false it still holds the single PLAYLIST_LIST key, mapped to the
        // items of an empty collector.
        if (cookie2List.size() == 0) {
            result.empty = true;
        }
        if (z) {
            StringDecoder.decode(-3079482409619064L);
            String title = StringDecoder.decode(-3079508179422840L);
            // Both branches below share this counter, so numbered suffixes keep rising across
            // shelves and single items alike, e.g. 0 for the first numbered title and 1 for the
            // next.
            int count = 0;
            for (int i1 = 0; i1 < cookie2List.size(); i1++) {
                try {
                    // A non-empty nested item array marks the entry as a shelf; otherwise the else
                    // branch treats the entry itself as a single item.
                    JsonArray items = cookie2List.getObject(i1).getObject(StringDecoder.decode(-3079538244193912L)).getObject(StringDecoder.decode(-3079624143539832L)).getObject(StringDecoder.decode(-3079658503278200L)).getArray(StringDecoder.decode(-3079735812689528L));
                    if (items != null && !items.isEmpty()) {
                        // The key starts as SHORT_LIST. Any item that misses the first path
                        // switches the whole key to VIDEO_LIST and no later item switches it back,
                        // so one such item is enough to retype the shelf.
                        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.SHORT_LIST, StringDecoder.decode(-3080315633274488L));
                        String text = Helpers.getText(cookie2List.getObject(i1).getObject(StringDecoder.decode(-3080337108110968L)).getObject(StringDecoder.decode(-3080423007456888L)).getObject(StringDecoder.decode(-3080457367195256L)).getObject(StringDecoder.decode(-3080534676606584L)));
                        ItemCollector itemCollector2 = new ItemCollector(IoDispatcher.INSTANCE.getCapacity());
                        for (int i2 = 0; i2 < items.size(); i2++) {
                            try {
                                // Fallback chain for each item: the first path gives type 1, the
                                // next two paths give type 0 and the last two single keys give
                                // type 2. Each later lookup runs only while the node is still null
                                // or empty.
                                Cookie2 cookie2Child4 = items.getObject(i2).getObject(StringDecoder.decode(-3080560446410360L)).getObject(StringDecoder.decode(-3080633460854392L)).getObject(StringDecoder.decode(-3080667820592760L));
                                int type;
                                if (cookie2Child4 != null && !cookie2Child4.isEmpty()) {
                                    type = 1;
                                } else {
                                    cookie2Child4 = items.getObject(i2).getObject(StringDecoder.decode(-3080740835036792L)).getObject(StringDecoder.decode(-3080813849480824L)).getObject(StringDecoder.decode(-3080848209219192L));
                                    key.type = FeedRequest.Type2.VIDEO_LIST;
                                    type = 0;
                                }
                                if (cookie2Child4 == null || cookie2Child4.isEmpty()) {
                                    cookie2Child4 = items.getObject(i2).getObject(StringDecoder.decode(-3080908338761336L)).getObject(StringDecoder.decode(-3080981353205368L)).getObject(StringDecoder.decode(-3081015712943736L));
                                    key.type = FeedRequest.Type2.VIDEO_LIST;
                                    type = 0;
                                }
                                if (cookie2Child4 == null || cookie2Child4.isEmpty()) {
                                    cookie2Child4 = items.getObject(i2).getObject(StringDecoder.decode(-3081075842485880L));
                                    key.type = FeedRequest.Type2.VIDEO_LIST;
                                    if (cookie2Child4 == null || cookie2Child4.isEmpty()) {
                                        // When this key is also empty, a node under another key is
                                        // stored as the result header instead of becoming an item.
                                        // A later entry of the same kind overwrites it, so the
                                        // last one found wins.
                                        Cookie2 cookie2Child5 = items.getObject(i2).getObject(StringDecoder.decode(-3081166036799096L));
                                        if (cookie2Child5 != null && !cookie2Child5.isEmpty()) {
                                            result.header = cookie2Child5;
                                        }
                                    }
                                    // Set to 2 whether or not this lookup found anything, so an
                                    // item that falls through to the next lookup also keeps type
                                    // 2.
                                    type = 2;
                                }
                                if (cookie2Child4 == null || cookie2Child4.isEmpty()) {
                                    cookie2Child4 = items.getObject(i2).getObject(StringDecoder.decode(-3081273410981496L));
                                    key.type = FeedRequest.Type2.VIDEO_LIST;
                                    type = 2;
                                }
                                // The item is added even if every lookup came back empty. If
                                // building or adding it fails, the catch below drops only this
                                // item.
                                itemCollector2.add(new BaseItem(cookie2Child4, javascriptHeader, type));
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                        // Titles that are missing or start with the decoded prefix get the running
                        // count appended, e.g. a null title with count 2 becomes "2", so otherwise
                        // equal titles differ.
                        if (text == null || text.startsWith(StringDecoder.decode(-3081333540523640L))) {
                            text = (text == null ? "" : text) + count;
                            count++;
                        }
                        key.title = text;
                        // Each shelf has its own collector, so its list holds only that shelf's
                        // items.
                        map.put(key, new Listing.Result(itemCollector2, null).getItems());
                    } else {
                        try {
                            ItemCollector itemCollector = new ItemCollector(IoDispatcher.INSTANCE.getCapacity());
                            // The entry itself becomes one item. The first path gives type 1;
                            // failing that, a node under a single key gives type 2, and then one
                            // more path is tried, still with type 2.
                            Cookie2 cookie2Child2 = cookie2List.getObject(i1).getObject(StringDecoder.decode(-3079774467395192L)).getObject(StringDecoder.decode(-3079847481839224L)).getObject(StringDecoder.decode(-3079881841577592L));
                            if (cookie2Child2 == null || cookie2Child2.isEmpty()) {
                                // A header candidate is looked for only when the first path is
                                // empty. It is stored on the result, and the item lookups still go
                                // on afterwards.
                                Cookie2 cookie2Child3 = cookie2List.getObject(i1).getObject(StringDecoder.decode(-3079941971119736L));
                                if (cookie2Child3 != null && !cookie2Child3.isEmpty()) {
                                    result.header = cookie2Child3;
                                }
                            }
                            int type;
                            if (cookie2Child2 != null && !cookie2Child2.isEmpty()) {
                                type = 1;
                            } else {
                                cookie2Child2 = cookie2List.getObject(i1).getObject(StringDecoder.decode(-3080049345302136L));
                                type = 2;
                            }
                            if (cookie2Child2 == null || cookie2Child2.isEmpty()) {
                                cookie2Child2 = cookie2List.getObject(i1).getObject(StringDecoder.decode(-3080109474844280L)).getObject(StringDecoder.decode(-3080182489288312L)).getObject(StringDecoder.decode(-3080216849026680L));
                            }
                            itemCollector.add(new BaseItem(cookie2Child2, javascriptHeader, type));
                            // title is reassigned here, so each later match appends to the
                            // previous value. When the base title starts with the prefix it
                            // becomes base0, then base01, then base012, and the keys stay apart.
                            if (title.startsWith(StringDecoder.decode(-3080294158438008L))) {
                                title = title + count;
                                count++;
                            }
                            // Each single-item entry gets its own FULLVIDEO section, built from a
                            // collector that holds only this item. If anything above throws, the
                            // entry adds no section.
                            map.put(new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, title), new Listing.Result(itemCollector, null).getItems());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } else {
            // All entries share one collector and end up under one PLAYLIST_LIST key.
            ItemCollector itemCollector3 = new ItemCollector(appContext.getCapacity());
            for (int i6 = 0; i6 < cookie2List.size(); i6++) {
                try {
                    // Nine lookups are tried in order, each only while the node is still null or
                    // empty, and their types run 2, 0, 2, 2, 2, 2, 2, 0. The final lookup keeps
                    // type 0, because the step before it always runs first.
                    Cookie2 cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081355015360120L));
                    int type;
                    if (cookie2Child7 != null && !cookie2Child7.isEmpty()) {
                        type = 2;
                    } else {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081445209673336L)).getObject(StringDecoder.decode(-3081518224117368L)).getObject(StringDecoder.decode(-3081552583855736L));
                        type = 0;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081612713397880L));
                        type = 2;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081690022809208L));
                        type = 2;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        // Checked between the lookups: when the first four all miss, a node under
                        // this key becomes the result header. The later lookups still run and may
                        // yet find an item.
                        Cookie2 cookie2Child8 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081780217122424L));
                        if (cookie2Child8 != null && !cookie2Child8.isEmpty()) {
                            result.header = cookie2Child8;
                        }
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081887591304824L));
                        type = 2;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3081986375552632L));
                        type = 2;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3082076569865848L));
                        type = 2;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3082192533982840L));
                        type = 0;
                    }
                    if (cookie2Child7 == null || cookie2Child7.isEmpty()) {
                        cookie2Child7 = cookie2List.getObject(i6).getObject(StringDecoder.decode(-3082252663524984L));
                    }
                    itemCollector3.add(new BaseItem(cookie2Child7, javascriptHeader, type));
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            List items = new Listing.Result(itemCollector3, null).getItems();
            map.put(new FeedRequest.Key(FeedRequest.Type2.PLAYLIST_LIST, StringDecoder.decode(-3082325677969016L)), items);
        }
        result.sections = map;
        return result;
    }

    /**
     * Adds one type-2 BaseItem for each child that has a non-empty object under key, then returns
     * the collector's items. The collector is not cleared first, which is why loadPage passes a
     * fresh one per shelf. A child that throws is printed and skipped.
     */
    public static List collectItems(JsonArray children, String key, ItemCollector itemCollector, TimeAgoParser httpHeader) {
        for (int i = 0; i < children.size(); i++) {
            try {
                Cookie2 cookie2Child = children.getObject(i).getObject(key);
                if (!cookie2Child.isEmpty()) {
                    itemCollector.add(new BaseItem(cookie2Child, httpHeader, 2));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return new Listing.Result(itemCollector, null).getItems();
    }

    /**
     * findTab applies this, through applyContentNode, to the tab it chose.
     */
    public static Cookie2 getContentNode(Cookie2 cookie2) {
        return cookie2.getObject(StringDecoder.decode(-3093484003004024L));
    }

    /**
     * findTab uses this, through testContainsEntry, to pick the first tab that holds the entry.
     */
    public static boolean containsEntry(Cookie2 cookie2) {
        return cookie2.containsKey(StringDecoder.decode(-3093445348298360L));
    }

    /**
     * getSelectedTabContent first maps each tab through getRendererNode, then runs this test on
     * the mapped node rather than on the original tab.
     */
    public static boolean hasRendererNode(Cookie2 cookie2) {
        return cookie2.has(StringDecoder.decode(-3093410988559992L));
    }

    /**
     * Thrown inside getSelectedTabContent's stream when no tab matches; that method catches it and
     * falls back to the first tab.
     */
    public static ResponseException createParsingException() {
        return new ResponseException(StringDecoder.decode(-3093269254639224L));
    }

    /**
     * getSelectedTabContent uses this as its tab filter. It needs the key to be present and the
     * nested string to equal the decoded constant; the two-argument getString supplies a default
     * for the lookup.
     */
    public static boolean isMatchingTab(Cookie2 cookie2) {
        return cookie2.has(StringDecoder.decode(-3093720226205304L)) && cookie2.getObject(StringDecoder.decode(-3093771765812856L)).getString(StringDecoder.decode(-3093823305420408L), StringDecoder.decode(-3093849075224184L)).equals(StringDecoder.decode(-3093853370191480L));
    }

    public static Cookie2 getRendererNode(Cookie2 cookie2) {
        return cookie2.getObject(StringDecoder.decode(-3093668686597752L));
    }

    /**
     * Thrown out of findTab when no tab contains the entry; getInitialPage passes it on to its
     * caller.
     */
    public static ContentException createNotAvailableException() {
        return new ContentException(StringDecoder.decode(-3093535542611576L));
    }

    /**
     * This method and the four wrappers below it are used as method references in the stream
     * pipelines of getSelectedTabContent and findTab.
     */
    public static boolean testMatchingTab(Cookie2 cookie2) {
        return isMatchingTab(cookie2);
    }

    public static boolean testContainsEntry(Cookie2 cookie2) {
        return containsEntry(cookie2);
    }

    public static Cookie2 applyContentNode(Cookie2 cookie2) {
        return getContentNode(cookie2);
    }

    public static boolean testRendererNode(Cookie2 cookie2) {
        return hasRendererNode(cookie2);
    }

    public static Cookie2 applyRendererNode(Cookie2 cookie2) {
        return getRendererNode(cookie2);
    }

    /**
     * Reads items from one layout, taking the list from the second element (index 1) of a nested
     * array and using another path when that list is empty. First it scans a secondary list and
     * copies side nodes into the static header, sidebar and playerInfo fields. It then builds
     * items with fallbacks, using a fresh parser and a zero-capacity collector, and records any
     * continuation node in the static field.
     */
    public static List collectTabItems(Cookie2 cookie2) {
        JsonArray children = cookie2.getObject(StringDecoder.decode(-3073125858020984L)).getObject(StringDecoder.decode(-3073164512726648L)).getObject(StringDecoder.decode(-3073276181876344L)).getObject(StringDecoder.decode(-3073349196320376L)).getArray(StringDecoder.decode(-3073422210764408L)).getObject(1).getObject(StringDecoder.decode(-3073456570502776L)).getArray(StringDecoder.decode(-3073542469848696L));
        if (children.size() == 0) {
            children = cookie2.getObject(StringDecoder.decode(-3073581124554360L)).getObject(StringDecoder.decode(-3073619779260024L)).getObject(StringDecoder.decode(-3073731448409720L)).getObject(StringDecoder.decode(-3073804462853752L)).getArray(StringDecoder.decode(-3073877477297784L));
        }
        JsonArray children3 = cookie2.getObject(StringDecoder.decode(-3073911837036152L)).getObject(StringDecoder.decode(-3073950491741816L)).getObject(StringDecoder.decode(-3074062160891512L)).getObject(StringDecoder.decode(-3074096520629880L)).getArray(StringDecoder.decode(-3074130880368248L));
        int i = 0;
        // Each entry can set at most one of the three fields, tried in order header, sidebar, then
        // playerInfo. playerInfo is set only when its string equals the decoded value, and a later
        // entry overwrites an earlier one.
        for (int i1 = 0; i1 < children3.size(); i1++) {
            Cookie2 cookie2Child3 = children3.getObject(i1).getObject(StringDecoder.decode(-3074169535073912L));
            if (cookie2Child3 != null && !cookie2Child3.isEmpty()) {
                header = cookie2Child3;
            } else {
                Cookie2 cookie2Child4 = children3.getObject(i1).getObject(StringDecoder.decode(-3074285499190904L));
                if (cookie2Child4 != null && !cookie2Child4.isEmpty()) {
                    sidebar = cookie2Child4;
                } else {
                    Cookie2 cookie2Child5 = children3.getObject(i1).getObject(StringDecoder.decode(-3074392873373304L));
                    if (cookie2Child5 != null) {
                        try {
                            if (!cookie2Child5.isEmpty() && cookie2Child5.getString(StringDecoder.decode(-3074478772719224L)).equals(StringDecoder.decode(-3074556082130552L))) {
                                playerInfo = cookie2Child5;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
        TimeAgoParser headerCreate = HeaderFactory.create();
        ItemCollector itemCollector = new ItemCollector(0);
        for (; i < children.size(); i++) {
            try {
                Cookie2 cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3074646276443768L));
                // When both item keys miss, the entry may hold a continuation node instead, which
                // is kept in the static field. The last lookup below still runs, so an item is
                // still attempted for that entry.
                if (cookie2Child == null || cookie2Child.isEmpty()) {
                    cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3074736470756984L));
                    if (cookie2Child == null || cookie2Child.isEmpty()) {
                        Cookie2 cookie2Child2 = children.getObject(i).getObject(StringDecoder.decode(-3074826665070200L));
                        if (cookie2Child2 != null && !cookie2Child2.isEmpty()) {
                            continuation = cookie2Child2;
                        }
                    }
                }
                if (cookie2Child == null || cookie2Child.isEmpty()) {
                    cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3074934039252600L));
                }
                itemCollector.add(new BaseItem(cookie2Child, headerCreate, 2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return itemCollector.build();
    }

    /**
     * Does the same item scan as collectTabItems but over the first element of a top-level array
     * and without the side-node pass. It also writes the static continuation field.
     */
    public static List collectSectionItems(Cookie2 cookie2) {
        JsonArray children = cookie2.getArray(StringDecoder.decode(-3074994168794744L)).getObject(0).getObject(StringDecoder.decode(-3075114427879032L)).getArray(StringDecoder.decode(-3075243276897912L));
        TimeAgoParser headerCreate = HeaderFactory.create();
        ItemCollector itemCollector = new ItemCollector(0);
        for (int i = 0; i < children.size(); i++) {
            try {
                Cookie2 cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3075320586309240L));
                if (cookie2Child == null || cookie2Child.isEmpty()) {
                    cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3075410780622456L));
                    if (cookie2Child == null || cookie2Child.isEmpty()) {
                        Cookie2 cookie2Child3 = children.getObject(i).getObject(StringDecoder.decode(-3075500974935672L));
                        if (cookie2Child3 != null && !cookie2Child3.isEmpty()) {
                            continuation = cookie2Child3;
                        }
                    }
                }
                if (cookie2Child == null || cookie2Child.isEmpty()) {
                    cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3075608349118072L));
                }
                itemCollector.add(new BaseItem(cookie2Child, headerCreate, 2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return itemCollector.build();
    }

    /**
     * Shorthand for loadPage on tab index 0, which reads the selected tab.
     */
    public FeedRequest loadFirstPage(boolean z) {
        return loadPage(z, 0);
    }

    /**
     * Builds sections from a tab's shelves. The content list is found through several fallback
     * paths, and with z true a list from initialData replaces it. Three shelf kinds map to
     * FULLVIDEO, PLAYLIST or VIDEO_LIST, SHORT_LIST and VIDEO_LIST keys, and only non-empty lists
     * are kept.
     */
    public FeedRequest loadPage(boolean z, int i) {
        FeedRequest result = new FeedRequest();
        HashMap map = new HashMap<>();
        TimeAgoParser header = getHeaders();
        Cookie2 content = getSelectedTabContent();
        // Only a positive index reads a tab by position; 0 and negative values keep the selected
        // tab.
        if (i > 0) {
            content = getTabContentAt(i);
        }
        JsonArray cookie2ListChildren = content.getObject(StringDecoder.decode(-3075668478660216L)).getArray(StringDecoder.decode(-3075754378006136L));
        if (cookie2ListChildren.size() == 0) {
            cookie2ListChildren = content.getObject(StringDecoder.decode(-3075793032711800L)).getArray(StringDecoder.decode(-3075866047155832L));
        }
        // When both paths on the chosen content are empty, the content is read again by position
        // and the first path is retried. For index 0 that means the first tab, which need not be
        // the selected one. The inner test repeats the outer condition, so the retry always runs.
        if (cookie2ListChildren.size() == 0) {
            content = getTabContentAt(i);
            if (cookie2ListChildren.size() == 0) {
                cookie2ListChildren = content.getObject(StringDecoder.decode(-3075904701861496L)).getArray(StringDecoder.decode(-3075990601207416L));
            }
        }
        if (cookie2ListChildren.size() == 0) {
            cookie2ListChildren = content.getObject(StringDecoder.decode(-3076029255913080L)).getArray(StringDecoder.decode(-3076102270357112L));
        }
        // With z true the list found above is dropped in favour of a list from initialData,
        // although the content lookups above have already run.
        if (z) {
            cookie2ListChildren = initialData.getArray(StringDecoder.decode(-3076140925062776L)).getObject(0).getObject(StringDecoder.decode(-3076252594212472L)).getArray(StringDecoder.decode(-3076381443231352L));
        }
        // Numbers the FULLVIDEO titles. It advances even when a shelf yields no items, so numbers
        // can skip, e.g. 0 and 2 when the middle shelf is empty.
        int index = 0;
        for (int i2 = 0; i2 < cookie2ListChildren.size(); i2++) {
            JsonArray cookie2ListChildren2 = cookie2ListChildren.getObject(i2).getObject(StringDecoder.decode(-3076458752642680L)).getArray(StringDecoder.decode(-3076544651988600L));
            for (int i3 = 0; i3 < cookie2ListChildren2.size(); i3++) {
                // A fresh collector per entry, because collectItems adds to the one it gets
                // without clearing it.
                ItemCollector listing = new ItemCollector(getCapacity());
                Cookie2 cookie2 = cookie2ListChildren2.getObject(i3);
                if (cookie2.has(StringDecoder.decode(-3076583306694264L))) {
                    Cookie2 cookie2Child = cookie2.getObject(StringDecoder.decode(-3076643436236408L)).getObject(StringDecoder.decode(-3076703565778552L));
                    if (cookie2Child.has(StringDecoder.decode(-3076737925516920L))) {
                        JsonArray cookie2ListChildren3 = cookie2Child.getObject(StringDecoder.decode(-3076866774535800L)).getArray(StringDecoder.decode(-3076995623554680L));
                        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.FULLVIDEO, index + StringDecoder.decode(-3077021393358456L));
                        index++;
                        List list = collectItems(cookie2ListChildren3, StringDecoder.decode(-3077025688325752L), listing, header);
                        if (list.size() > 0) {
                            map.put(key, list);
                        }
                    } else if (cookie2Child.has(StringDecoder.decode(-3077085817867896L)) || cookie2Child.has(StringDecoder.decode(-3077184602115704L))) {
                        JsonArray cookie2ListChildren4;
                        if (cookie2Child.has(StringDecoder.decode(-3077240436690552L))) {
                            cookie2ListChildren4 = cookie2Child.getObject(StringDecoder.decode(-3077339220938360L)).getArray(StringDecoder.decode(-3077438005186168L));
                        } else {
                            cookie2ListChildren4 = cookie2Child.getObject(StringDecoder.decode(-3077463774989944L)).getArray(StringDecoder.decode(-3077519609564792L));
                        }
                        String text = Helpers.getText(cookie2.getObject(StringDecoder.decode(-3077545379368568L)).getObject(StringDecoder.decode(-3077605508910712L)));
                        // An empty first entry under this key marks the shelf as a playlist
                        boolean isPlaylist = cookie2ListChildren4.size() > 0 && cookie2ListChildren4.getObject(0).getObject(StringDecoder.decode(-3077631278714488L)).isEmpty();
                        FeedRequest.Key key = new FeedRequest.Key(isPlaylist ? FeedRequest.Type2.PLAYLIST : FeedRequest.Type2.VIDEO_LIST, text);
                        // The playlist test also picks the key that collectItems reads from each
                        // child, so playlist shelves take a different object from every child.
                        List list = collectItems(cookie2ListChildren4, StringDecoder.decode(isPlaylist ? -3077708588125816L : -3077798782439032L), listing, header);
                        if (list.size() > 0) {
                            map.put(key, list);
                        }
                    }
                } else if (cookie2.has(StringDecoder.decode(-3077876091850360L))) {
                    Cookie2 cookie2Child3 = cookie2.getObject(StringDecoder.decode(-3077953401261688L));
                    JsonArray cookie2ListChildren5 = cookie2Child3.getArray(StringDecoder.decode(-3078030710673016L));
                    String text = Helpers.getText(cookie2Child3.getObject(StringDecoder.decode(-3078056480476792L)));
                    FeedRequest.Key key2 = new FeedRequest.Key(FeedRequest.Type2.SHORT_LIST, text);
                    List list = collectItems(cookie2ListChildren5, StringDecoder.decode(-3078082250280568L), listing, header);
                    if (list.size() > 0) {
                        map.put(key2, list);
                    }
                } else if (cookie2.has(StringDecoder.decode(-3078155264724600L))) {
                    JsonArray cookie2ListChildren6 = cookie2.getObject(StringDecoder.decode(-3078271228841592L)).getArray(StringDecoder.decode(-3078387192958584L));
                    String text = Helpers.getText(cookie2.getObject(StringDecoder.decode(-3078412962762360L)).getObject(StringDecoder.decode(-3078528926879352L)).getObject(StringDecoder.decode(-3078558991650424L)).getObject(StringDecoder.decode(-3078657775898232L)));
                    FeedRequest.Key key3 = new FeedRequest.Key(FeedRequest.Type2.VIDEO_LIST, text);
                    List list = collectItems(cookie2ListChildren6, StringDecoder.decode(-3078683545702008L), listing, header);
                    if (list.size() > 0) {
                        map.put(key3, list);
                    }
                }
            }
        }
        // If no shelf produced a non-empty list, the same raw list is handed to buildResult in
        // sectioned mode, so the caller still gets a FeedResult, possibly marked empty.
        if (map.size() == 0) {
            return buildResult(cookie2ListChildren, true);
        }
        result.sections = map;
        return result;
    }

    /**
     * Sends a tab's raw list to buildResult in sectioned mode. The selected tab's list is read
     * even when z true picks the initialData list instead, so a failure while reading the selected
     * tab surfaces either way.
     */
    public FeedRequest loadAlternatePage(boolean z) {
        JsonArray children = getSelectedTabContent().getObject(StringDecoder.decode(-3082334267903608L)).getArray(StringDecoder.decode(-3082407282347640L));
        return buildResult(z
                ? initialData.getArray(StringDecoder.decode(-3082445937053304L)).getObject(0).getObject(StringDecoder.decode(-3082557606203000L)).getArray(StringDecoder.decode(-3082686455221880L))
                : children, true);
    }

    /**
     * Builds the POST for the next page from a continuation node. The token read from it is added
     * to the standard body from Helpers.prepareRequestBody, encoded as JSON and sent as UTF-8
     * bytes to a URL that embeds AppVersion.getVersion(). list is passed through to the Postable.
     * It returns null when the node is missing or the constructor throws RequestException, and
     * getInitialPage then stores a null next page.
     */
    public final Postable getNextPage(Cookie2 cookie2, List list) throws AppException, IOException {
        if (Validator.isMissing(cookie2)) {
            return null;
        }
        String token = cookie2.getObject(StringDecoder.decode(-3071094338489976L)).getObject(StringDecoder.decode(-3071184532803192L)).getString(StringDecoder.decode(-3071270432149112L));
        byte[] bytes = Cookie2Encoder.encode(Helpers.prepareRequestBody(getContext(), getSettings()).add(StringDecoder.decode(-3071296201952888L), token).build()).getBytes(StandardCharsets.UTF_8);
        try {
            return new Postable(StringDecoder.decode(-3071352036527736L) + AppVersion.getVersion() + StringDecoder.decode(-3071558194957944L), null, list, null, bytes);
        } catch (RequestException e2) {
            return null;
        }
    }

    /**
     * Collects every entry into one SHORT_LIST_GRID section of type-1 items. With z true the list
     * comes from initialData instead of the selected tab.
     */
    public FeedRequest loadGridPage(boolean z) {
        JsonArray children = getSelectedTabContent().getObject(StringDecoder.decode(-3078760855113336L)).getArray(StringDecoder.decode(-3078833869557368L));
        int i = 0;
        if (z) {
            children = initialData.getArray(StringDecoder.decode(-3078872524263032L)).getObject(0).getObject(StringDecoder.decode(-3078984193412728L)).getArray(StringDecoder.decode(-3079113042431608L));
        }
        AppContext appContext = IoDispatcher.INSTANCE;
        TimeAgoParser javascriptHeader = appContext.getTimeAgoParser(appContext.getLocalization());
        HashMap map = new HashMap<>();
        FeedRequest result = new FeedRequest();
        FeedRequest.Key key = new FeedRequest.Key(FeedRequest.Type2.SHORT_LIST_GRID, StringDecoder.decode(-3079190351842936L));
        ItemCollector itemCollector = new ItemCollector(appContext.getCapacity());
        for (; i < children.size(); i++) {
            try {
                Cookie2 cookie2Child = children.getObject(i).getObject(StringDecoder.decode(-3079194646810232L)).getObject(StringDecoder.decode(-3079267661254264L)).getObject(StringDecoder.decode(-3079302020992632L));
                // An entry whose path is empty may supply the result header, and the last such
                // entry wins.
                if (cookie2Child == null || cookie2Child.isEmpty()) {
                    Cookie2 cookie2Child2 = children.getObject(i).getObject(StringDecoder.decode(-3079375035436664L));
                    if (cookie2Child2 != null && !cookie2Child2.isEmpty()) {
                        result.header = cookie2Child2;
                    }
                }
                // The item is added even when the lookup missed; if that fails, only this entry is
                // dropped.
                itemCollector.add(new BaseItem(cookie2Child, javascriptHeader, 1));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        map.put(key, new Listing.Result(itemCollector, null).getItems());
        result.sections = map;
        return result;
    }

    /**
     * Any exception along this path is printed and turned into an empty Cookie2, so loadPage goes
     * on with empty content instead of failing.
     */
    public final Cookie2 getTabContentAt(int i) {
        try {
            return initialData.getObject(StringDecoder.decode(-3083270570774136L)).getObject(StringDecoder.decode(-3083309225479800L)).getArray(StringDecoder.decode(-3083442369465976L)).getObject(i).getObject(StringDecoder.decode(-3083463844302456L)).getObject(StringDecoder.decode(-3083515383910008L));
        } catch (Exception e2) {
            e2.printStackTrace();
            return new Cookie2();
        }
    }

    /**
     * Unlike the two tab lookups around it, this has no fallback, so any failure reaches the
     * caller.
     */
    public JsonArray getTabList() {
        return initialData.getObject(StringDecoder.decode(-3072932584492664L)).getObject(StringDecoder.decode(-3072971239198328L)).getArray(StringDecoder.decode(-3073104383184504L));
    }

    /**
     * Picks the first tab whose mapped node passes both hasRendererNode and isMatchingTab, and
     * returns that node's child. With no match, the ResponseException is caught here and the first
     * tab's content is returned. Other exceptions, and failures on the fallback path, still reach
     * the caller.
     */
    public final Cookie2 getSelectedTabContent() {
        try {
            return initialData.getObject(StringDecoder.decode(-3082763764633208L)).getObject(StringDecoder.decode(-3082802419338872L)).getArray(StringDecoder.decode(-3082935563325048L)).stream().filter(Cookie2.class::isInstance).map(Cookie2.class::cast).map(BrowseFeed::applyRendererNode).filter(BrowseFeed::testRendererNode).filter(BrowseFeed::testMatchingTab).findFirst().orElseThrow(() -> createParsingException()).getObject(StringDecoder.decode(-3082957038161528L));
        } catch (ResponseException e2) {
            e2.printStackTrace();
            return initialData.getObject(StringDecoder.decode(-3082991397899896L)).getObject(StringDecoder.decode(-3083030052605560L)).getArray(StringDecoder.decode(-3083163196591736L)).getObject(0).getObject(StringDecoder.decode(-3083184671428216L)).getObject(StringDecoder.decode(-3083236211035768L));
        }
    }

    // Cached after the first successful lookup
    public final Cookie2 findTab() throws ContentException {
        Cookie2 cookie2 = cachedTab;
        if (cookie2 != null) {
            return cookie2;
        }
        // Throws a ContentException when no tab has the entry, rather than returning null.
        Cookie2 tab = initialData.getObject(StringDecoder.decode(-3072245389725304L)).getObject(StringDecoder.decode(-3072284044430968L)).getArray(StringDecoder.decode(-3072417188417144L)).stream().filter(Objects::nonNull).filter(Cookie2.class::isInstance).map(Cookie2.class::cast).filter(BrowseFeed::testContainsEntry).findFirst().map(BrowseFeed::applyContentNode).orElseThrow(() -> createNotAvailableException());
        // The text comes from the first entry of two nested arrays inside the tab and decides
        // whether the tab counts as usable.
        String text = Helpers.getText(tab.getObject(StringDecoder.decode(-3072438663253624L)).getObject(StringDecoder.decode(-3072473022991992L)).getArray(StringDecoder.decode(-3072558922337912L)).getObject(0).getObject(StringDecoder.decode(-3072597577043576L)).getArray(StringDecoder.decode(-3072683476389496L)).getObject(0).getObject(StringDecoder.decode(-3072722131095160L)).getObject(StringDecoder.decode(-3072790850571896L)));
        // A tab whose text equals the decoded constant is reported as null and not cached, so the
        // search and this check run again on the next call.
        if (text != null && text.equals(StringDecoder.decode(-3072812325408376L))) {
            return null;
        }
        cachedTab = tab;
        return tab;
    }

    @Override
    public String getId() throws ResponseException {
        // Fetches the page on demand, so that PageHelper has the metadata, initialData and
        // browseId to work from.
        ensurePageFetched();
        return PageHelper.resolveId(channelMetadata, initialData, browseId);
    }

    @Override
    public String getName() {
        // The same on-demand fetch; the name is resolved from the metadata, the raw JSON and the
        // header node.
        ensurePageFetched();
        return PageHelper.resolveName(channelMetadata, initialData, channelHeader);
    }

    @Override
    public String getUrl() {
        // When the id cannot be resolved, the ResponseException is swallowed and the base class
        // URL is returned instead.
        try {
            return UrlFactory.getInstance().getUrl(StringDecoder.decode(-3083639937961592L) + getId());
        } catch (ResponseException e2) {
            return super.getUrl();
        }
    }

    @Override
    public void onFetchPage(Downloader downloader, boolean z) throws AppException, MalformedURLException {
        // super.getId() supplies the id for the request, because this class's getId needs
        // initialData, and setting initialData is this method's job.
        PageHelper.PageResponse response = PageHelper.fetchPage(PageHelper.normalizeId(super.getId()), StringDecoder.decode(-3083549743648376L), getContext(), getSettings());
        // initialData is assigned inside the argument, so findMetadata and the header lookup below
        // both read the freshly fetched JSON.
        channelMetadata = PageHelper.findMetadata(initialData = response.json);
        browseId = response.id;
        channelHeader = PageHelper.findHeader(initialData);
    }

    /**
     * Refills listing from children and returns the node that drives the next page. Entries under
     * either item key become BaseItems whose uploader name and URL are forced to the first two
     * elements of list. An entry with the third key is kept as the next-page node, with the last
     * one winning, and other entries are skipped. list must hold at least two strings, and every
     * child must be a Cookie2 or the cast fails.
     */
    public final Cookie2 addEndpoints(ItemCollector listing, JsonArray children, List list) {
        // Cleared first, so nothing left in a reused collector leaks into the result.
        listing.clear();
        String name = (String) list.get(0);
        String url = (String) list.get(1);
        TimeAgoParser httpHeader = getHeaders();
        Iterator iterator = children.iterator();
        Cookie2 nextPageNode = null;
        while (iterator.hasNext()) {
            Cookie2 cookie2 = (Cookie2) iterator.next();
            if (cookie2.has(StringDecoder.decode(-3071635504369272L))) {
                listing.add(new BaseItem(cookie2.getObject(StringDecoder.decode(-3071712813780600L)), httpHeader) {
                    @Override
                    public String getUploaderName() {
                        return name;
                    }

                    @Override
                    public String getUploaderUrl() {
                        return url;
                    }
                });
                continue;
            }
            if (cookie2.has(StringDecoder.decode(-3071790123191928L))) {
                listing.add(new BaseItem(cookie2.getObject(StringDecoder.decode(-3071863137635960L)).getObject(StringDecoder.decode(-3071936152079992L)).getObject(StringDecoder.decode(-3071970511818360L)), httpHeader) {
                    @Override
                    public String getUploaderName() {
                        return name;
                    }

                    @Override
                    public String getUploaderUrl() {
                        return url;
                    }
                });
                continue;
            }
            if (cookie2.has(StringDecoder.decode(-3072030641360504L))) {
                nextPageNode = cookie2.getObject(StringDecoder.decode(-3072138015542904L));
            }
        }
        return nextPageNode;
    }

    /**
     * Builds the first page from the tab that findTab locates. It reads the item list, using a
     * second path when the first is empty, fills the collector through addEndpoints with this
     * feed's name and URL as uploader, and attaches the next-page request. When findTab returns
     * null, the result has an empty collector and no next page, and a ContentException from
     * findTab propagates.
     */
    public Listing.Result getInitialPage() throws AppException, IOException {
        ItemCollector listing = new ItemCollector(getCapacity());
        Postable postable;
        if (findTab() != null) {
            // findTab is called a second time, but its non-null first result was cached, so this
            // returns the same node without searching again.
            Cookie2 cookie2F2 = findTab().getObject(StringDecoder.decode(-3070617597120120L));
            JsonArray cookie2ListChildren = cookie2F2.getObject(StringDecoder.decode(-3070651956858488L)).getArray(StringDecoder.decode(-3070737856204408L)).getObject(0).getObject(StringDecoder.decode(-3070776510910072L)).getArray(StringDecoder.decode(-3070862410255992L)).getObject(0).getObject(StringDecoder.decode(-3070901064961656L)).getArray(StringDecoder.decode(-3070956899536504L));
            JsonArray items = cookie2ListChildren.isEmpty() ? cookie2F2.getObject(StringDecoder.decode(-3070982669340280L)).getArray(StringDecoder.decode(-3071055683784312L)) : cookie2ListChildren;
            List list = new ArrayList<>();
            // getName and getUrl fetch the page if needed; their order matches the indices that
            // addEndpoints reads, name at 0 and URL at 1.
            list.add(getName());
            list.add(getUrl());
            postable = getNextPage(addEndpoints(listing, items, list), list);
        } else {
            postable = null;
        }
        return new Listing.Result(listing, postable);
    }

    public static class TabNodes {
        public Cookie2 first;
        public Cookie2 second;
        public Cookie2 third;
    }
}
