/*
 * Adapts one episode JSON object to FeedItem. Most getters read a decoded key straight from json,
 * and some read from a nested object. Rating, summary, category and the flag getters delegate to
 * FeedItemHelper with this item. getUrl returns the url given at construction unchanged, so every
 * episode built from one page shares it.
 */
package app.podcast;

import app.errors.ResponseException;
import app.feed.FeedUtils;
import app.items.FeedItem;
import app.items.FeedItemHelper;
import app.json.Cookie2;
import app.loader.ResultList;
import app.location.Location;
import app.storyboard.TypedText;
import app.strings.StringDecoder;

import java.util.Objects;

import java.util.List;

public class JsonEpisode implements FeedItem {
    public final Cookie2 json;
    public final String url;

    public JsonEpisode(Cookie2 jsonObject, String baseUrl) {
        this.json = jsonObject;
        this.url = baseUrl;
    }

    @Override
    public String getNumberText() {
        // The long is boxed and turned into its decimal text, so 42 gives "42".
        return Objects.toString(Long.valueOf(this.json.getLong(StringDecoder.decode(-3031030883552888L))), null);
    }

    @Override
    public String getName() {
        // Reads a string field of a nested object, the same two-step lookup the author and image
        // getters use.
        return this.json.getObject(StringDecoder.decode(-3031426020544120L)).getString(StringDecoder.decode(-3031447495380600L));
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getAuthorName() {
        return this.json.getObject(StringDecoder.decode(-3031297171525240L)).getString(StringDecoder.decode(-3031318646361720L));
    }

    @Override
    public String getAuthorUrl() {
        return this.json.getObject(StringDecoder.decode(-3031065243291256L)).getString(StringDecoder.decode(-3031086718127736L));
    }

    @Override
    public ResultList getResultList() {
        return FeedItemHelper.getResultList(this);
    }

    @Override
    public TypedText getDescription() {
        // The second TypedText argument, 3, is the same value JsonFeedFetcher passes for feed
        // descriptions.
        return new TypedText(this.json.getString(StringDecoder.decode(-3031043768454776L)), 3);
    }

    @Override
    public int getRating() {
        return FeedItemHelper.getRating(this);
    }

    @Override
    public int getDuration() {
        // Integer division truncates, so a stored 90500 gives 90.
        return this.json.getInt(StringDecoder.decode(-3031254221852280L)) / 1000;
    }

    @Override
    public boolean isVerified() {
        return FeedItemHelper.isVerified(this);
    }

    @Override
    public boolean isLive() {
        return FeedItemHelper.isLive(this);
    }

    @Override
    public List getAuthorImages() {
        // The nested string is turned into an image list by FeedUtils.toImages, as in getImages.
        return FeedUtils.toImages(this.json.getObject(StringDecoder.decode(-3031490445053560L)).getString(StringDecoder.decode(-3031511919890040L)));
    }

    @Override
    public boolean isShort() {
        return FeedItemHelper.isShort(this);
    }

    @Override
    public String getLocationText() {
        return this.json.getString(StringDecoder.decode(-3031378775903864L));
    }

    @Override
    public boolean isPromoted() {
        return FeedItemHelper.isPromoted(this);
    }

    @Override
    public String getSummary() {
        return FeedItemHelper.getSummary(this);
    }

    @Override
    public List getImages() {
        return FeedUtils.toImages(this.json.getObject(StringDecoder.decode(-3031125372833400L)).getString(StringDecoder.decode(-3031146847669880L)));
    }

    @Override
    public int getCategory() {
        return FeedItemHelper.getCategory(this);
    }

    @Override
    public Location getLocation() throws ResponseException {
        // Built from getLocationText, so both read the same key.
        return new Location(FeedUtils.parseLocation(getLocationText()));
    }
}
