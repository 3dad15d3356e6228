package search;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.errors.AppException;
import app.errors.ResponseException;
import app.json.Cookie2;
import app.json.Cookie2Encoder;
import app.json.JsonArray;
import app.parser.RequestBodies;
import app.stream.BaseItem;
import core.AppContext;
import core.Listing;
import core.Postable;
import download.Downloader;
import helpers.Helpers;
import items.ItemCollector;
import links.UrlFactory;
import localization.TimeAgoParser;

/**
 * One page of search results: videos (StreamItem), channels (ChannelEntry) and playlists
 * (PlaylistEntry) in page order, and the request for the next page (null on the last). The
 * other sections of the first page (shelves) are kept in pendingShelves for the caller.
 */
public class SearchInfo {
    /**
     * The search endpoint, relative to the root of the site whose links were last parsed.
     */
    public static final String SEARCH_PATH = "youtubei/v1/search?prettyPrint=false";
    public static JsonArray pendingShelves;
    public final SearchQuery query;
    public final List relatedItems;
    public final Postable nextPage;

    public SearchInfo(SearchQuery query, List relatedItems, Postable nextPage) {
        this.query = query;
        this.relatedItems = relatedItems;
        this.nextPage = nextPage;
    }

    public List getRelatedItems() {
        return relatedItems;
    }

    public Postable getNextPage() {
        return nextPage;
    }

    /**
     * Fetches the first page of the search.
     */
    public static SearchInfo getInfo(AppContext service, SearchQuery query) throws AppException, IOException {
        Helpers.BodyBuilder body = Helpers.prepareRequestBody(service.getLocalization(), service.getContentCountry()).add("query", query.getQuery());
        String params = query.getParams();
        if (params != null) {
            body.add("params", params);
        }
        Cookie2 json = post(body.build());
        JsonArray sections = json.getObject("contents").getObject("twoColumnSearchResultsRenderer").getObject("primaryContents").getObject("sectionListRenderer").getArray("contents");
        List items = new ArrayList();
        JsonArray shelves = new JsonArray();
        Postable nextPage = readSections(service, sections, items, shelves);
        pendingShelves = shelves.isEmpty() ? null : shelves;
        return new SearchInfo(query, items, nextPage);
    }

    /**
     * Fetches the page that page asks for.
     */
    public static Listing.Result getMoreItems(AppContext service, SearchQuery query, Postable page) throws AppException, IOException {
        Cookie2 json = RequestBodies.parse(Downloader.getInstance().post(page.getUrl(), page.getBody()));
        JsonArray sections = new JsonArray();
        for (Object command : json.getArray("onResponseReceivedCommands")) {
            if (command instanceof Cookie2) {
                sections.addAll(((Cookie2) command).getObject("appendContinuationItemsAction").getArray("continuationItems"));
            }
        }
        List found = new ArrayList();
        Postable nextPage = readSections(service, sections, found, new JsonArray());
        return new Listing.Result(new ItemCollector(service.getCapacity()) {
            @Override
            public List build() {
                return new ArrayList(found);
            }
        }, nextPage);
    }

    public static Cookie2 post(Cookie2 body) throws AppException {
        try {
            return RequestBodies.parse(Downloader.getInstance().post(UrlFactory.getInstance().getUrl(SEARCH_PATH), Cookie2Encoder.encode(body).getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new AppException("Could not search", e);
        }
    }

    /**
     * Reads the result entries of sections into items and their other entries into shelves, and
     * returns the request for the page after them.
     */
    public static Postable readSections(AppContext service, JsonArray sections, List items, JsonArray shelves) throws ResponseException {
        TimeAgoParser timeAgoParser = service.getTimeAgoParser(service.getLocalization());
        String token = null;
        for (int i = 0; i < sections.size(); i++) {
            Cookie2 section = sections.getObject(i);
            if (section.has("continuationItemRenderer")) {
                token = section.getObject("continuationItemRenderer").getObject("continuationEndpoint").getObject("continuationCommand").getString("token");
                continue;
            }
            JsonArray entries = section.getObject("itemSectionRenderer").getArray("contents");
            for (int j = 0; j < entries.size(); j++) {
                Cookie2 entry = entries.getObject(j);
                try {
                    if (entry.has("videoRenderer")) {
                        items.add(new BaseItem(entry.getObject("videoRenderer"), timeAgoParser, 0).toStreamItem());
                    } else if (entry.has("channelRenderer")) {
                        items.add(readChannel(entry.getObject("channelRenderer")));
                    } else if (entry.has("playlistRenderer")) {
                        items.add(readPlaylist(entry.getObject("playlistRenderer")));
                    } else if (!entry.isEmpty()) {
                        shelves.add(entry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (token == null) {
            return null;
        }
        byte[] body = Cookie2Encoder.encode(Helpers.prepareRequestBody(service.getLocalization(), service.getContentCountry()).add("continuation", token).build()).getBytes(StandardCharsets.UTF_8);
        return new Postable(UrlFactory.getInstance().getUrl(SEARCH_PATH), null, null, null, body);
    }

    public static ChannelEntry readChannel(Cookie2 node) throws ResponseException {
        String url = BaseItem.getLinkUrl(node);
        if (url == null) {
            url = UrlFactory.getInstance().getUrl("channel/" + node.getString("channelId"));
        }
        long subscribers = parseCount(Helpers.getText(node.getObject("subscriberCountText")));
        if (subscribers < 0) {
            subscribers = parseCount(Helpers.getText(node.getObject("videoCountText")));
        }
        return new ChannelEntry(url, Helpers.getText(node.getObject("title")), lastThumbnail(node.getObject("thumbnail")), subscribers);
    }

    public static PlaylistEntry readPlaylist(Cookie2 node) throws ResponseException {
        String url = BaseItem.getLinkUrl(node);
        if (url == null) {
            url = UrlFactory.getInstance().getUrl("playlist?list=" + node.getString("playlistId"));
        }
        Cookie2 byline = node.getObject("shortBylineText");
        String uploaderUrl = BaseItem.getLinkUrl(byline.getArray("runs").getObject(0));
        JsonArray thumbnails = node.getArray("thumbnails");
        String thumbnailUrl = lastThumbnail(thumbnails.isEmpty() ? node.getObject("thumbnail") : thumbnails.getObject(0));
        return new PlaylistEntry(url, Helpers.getText(node.getObject("title")), thumbnailUrl, parseCount(node.getString("videoCount")), Helpers.getText(byline), uploaderUrl);
    }

    /**
     * The last (largest) of a thumbnail node's pictures, or null.
     */
    public static String lastThumbnail(Cookie2 thumbnail) {
        JsonArray thumbnails = thumbnail.getArray("thumbnails");
        if (thumbnails.isEmpty()) {
            return null;
        }
        String url = thumbnails.getObject(thumbnails.size() - 1).getString("url");
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }

    /**
     * A count such as "1,234", "12K subscribers" or "1.5M"; -1 when text holds no number.
     */
    public static long parseCount(String text) {
        if (text == null) {
            return -1;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("([\\d.,]+)\\s*([KMBkmb]?)").matcher(text);
        if (!matcher.find()) {
            return -1;
        }
        String digits = matcher.group(1).replace(",", "");
        String suffix = matcher.group(2).toUpperCase();
        try {
            double value = Double.parseDouble(digits);
            if (suffix.equals("K")) {
                value *= 1_000;
            } else if (suffix.equals("M")) {
                value *= 1_000_000;
            } else if (suffix.equals("B")) {
                value *= 1_000_000_000;
            }
            return (long) value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
