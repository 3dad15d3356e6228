/*
 * Fetches one feed as JSON and exposes it through AbstractFeedFetcher. fetchPage stores the
 * handler's id in feedId and the parsed response in json, and every other getter reads json, so
 * fetchPage must run first or they hit a null field. loadInitial splits the episode array into
 * collected Episode items and text messages for entries whose flag is false, and returns both in
 * one LoadResult. getImages prefers a feed-level image string and otherwise falls back to the
 * first episode that has images.
 */
package app.podcast;

import app.client.ClientOptions;
import app.errors.AppException;
import app.errors.ResponseException;
import app.feed.FeedUtils;
import app.feedfetcher.AbstractFeedFetcher;
import app.json.Cookie2;
import app.json.JsonException;
import app.json.JsonParser;
import app.loader.Loader;
import app.loader.RequestContext;
import app.loader.ResultList;
import app.playlist.ClassPredicate;
import app.media.HttpResponse;
import app.session.Session;
import app.storyboard.ItemCollector;
import app.storyboard.MediaItem2;
import app.storyboard.TypedText;
import app.strings.StringDecoder;
import app.text.StringUtils;
import app.playlist.ClassCast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class JsonFeedFetcher extends AbstractFeedFetcher {
    public Cookie2 json;
    public String feedId;

    public JsonFeedFetcher(RequestContext context, ClientOptions options) {
        super(context, options);
    }

    public static void acceptEpisode(ItemCollector result, List messages, Cookie2 episode) {
        // Thin forwarder that ResultCollector calls for each stream element.
        addEpisode(result, messages, episode);
    }

    public static void addEpisode(ItemCollector result, List messages, Cookie2 episode) {
        // The boolean key decides the outcome: true collects an Episode, and false adds a
        // formatted message carrying the entry's int field instead.
        if (episode.getBoolean(StringDecoder.decode(-3033040928247416L))) {
            result.collect(new Episode(episode));
        } else {
            messages.add(String.format(StringDecoder.decode(-3033066698051192L), new Object[]{Integer.valueOf(episode.getInt(StringDecoder.decode(-3033092467854968L)))}));
        }
    }

    @Override
    public String getOwnerUrl() {
        return FeedUtils.ownerUrl(this.json);
    }

    @Override
    public String getOwnerName() {
        return FeedUtils.ownerName(this.json);
    }

    @Override
    public String getTitle() {
        return this.json.getString(StringDecoder.decode(-3032018726030968L));
    }

    @Override
    public void fetchPage(Session request, boolean useAuthorization) throws AppException {
        this.feedId = this.getListHandler().getId();
        // The URL is the decoded prefix, feedId, a decoded middle part, the shared query suffix
        // and a decoded tail, joined with no separator checks.
        HttpResponse response = request.fetch(StringDecoder.decode(-3031559164530296L) + this.feedId + StringDecoder.decode(-3031735258189432L) + FeedUtils.querySuffix() + StringDecoder.decode(-3031786797796984L), getRequestOptions());
        String content = response.getBody();
        try {
            this.json = (Cookie2) JsonParser.instance().parse(content);
        } catch (JsonException err) {
            // Only JsonException is wrapped into ResponseException, with the original error kept
            // as cause.
            throw new ResponseException(StringDecoder.decode(-3031889877012088L), err);
        }
    }

    @Override
    public Loader.LoadResult loadInitial() {
        ItemCollector result = new ItemCollector(getSource());
        ArrayList<String> messages = new ArrayList<>();
        // Non-object elements are filtered out before the cast, so ClassCast never fails.
        // forEachOrdered keeps array order in both the items and the messages.
        this.json.getArray(StringDecoder.decode(-3032259244199544L)).stream().filter(new ClassPredicate(Cookie2.class)).map(new ClassCast(Cookie2.class)).forEachOrdered(new ResultCollector(result, messages));
        return new Loader.LoadResult(result, new ResultList(messages));
    }

    @Override
    public TypedText getDescription() {
        String description = this.json.getString(StringDecoder.decode(-3032207704591992L));
        // A null or empty description gives TypedText.EMPTY rather than a wrapped empty string.
        if (StringUtils.isNullOrEmpty(description)) {
            return TypedText.EMPTY;
        }
        return new TypedText(description, 3);
    }

    @Override
    public long getItemCount() {
        return this.json.getLong(StringDecoder.decode(-3032156164984440L));
    }

    @Override
    public List getImages() {
        List list;
        String podcastImages = this.json.getString(StringDecoder.decode(-3032044495834744L));
        if (!StringUtils.isNullOrEmpty(podcastImages)) {
            return FeedUtils.toImages(podcastImages);
        }
        try {
            // Runs loadInitial again on the stored json and returns the first non-empty image
            // list, so items with [], [] and [a] give [a]. No match, or any exception, gives an
            // empty list.
            Iterator<MediaItem2> it = ((List<MediaItem2>) loadInitial().getItems()).iterator();
            do {
                if (!it.hasNext()) {
                    return Collections.emptyList();
                }
                list = it.next().getImages();
            } while (StringUtils.isEmptyList(list));
            return list;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    @Override
    public List getBannerImages() {
        return FeedUtils.toImages(FeedUtils.bannerUrl(this.json));
    }
}
