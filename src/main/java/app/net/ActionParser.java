/*
 * Classifies a feed item's JSON into a FeedAction by testing for fixed marker keys, and for two
 * markers descends into the nested object to read a like state or a watch-later change; every path
 * that matches nothing ends in FeedAction.OTHER.
 */
package app.net;

import java.util.Iterator;

import app.feed.FeedAction;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import app.strings.StringDecoder;

public abstract class ActionParser {
    /**
     * Keys are tested in a fixed order and the first present key wins, so an item holding both the
     * first and the fourth key yields SUBSCRIBE. The nested value for the third and fourth keys
     * must be a JSON object, or the cast throws ClassCastException.
     */
    public static FeedAction parseAction(JsonObject item) {
        if (item.has(StringDecoder.a(-928425348828792L)))
            return FeedAction.SUBSCRIBE;
        if (item.has(StringDecoder.a(-928502658240120L)))
            return FeedAction.UNSUBSCRIBE;
        if (item.has(StringDecoder.a(-928588557586040L)))
            return parseWatchLaterAction((JsonObject) item.get(StringDecoder.a(-928678751899256L)));
        if (item.has(StringDecoder.a(-928768946212472L)))
            return parseLikeState((JsonObject) item.get(StringDecoder.a(-928824780787320L)));
        if (item.has(StringDecoder.a(-928880615362168L)))
            return FeedAction.FEEDBACK;
        return FeedAction.OTHER;
    }

    public static FeedAction parseLikeState(JsonObject item) {

        JsonElement element = item.get(StringDecoder.a(-928953629806200L));
        // A missing field and an explicit JSON null both become null, so getAsString is never
        // called on JsonNull and the method falls through to OTHER.
        String value = (element == null || element.isJsonNull()) ? null : element.getAsString();
        if (value != null) {
            if (value.equals(StringDecoder.a(-928983694577272L))) {
                return FeedAction.LIKE_DISLIKE;
            }
            if (value.equals(StringDecoder.a(-929018054315640L))) {
                return FeedAction.LIKE_INDIFFERENT;
            }
            if (value.equals(StringDecoder.a(-929069593923192L))) {
                return FeedAction.LIKE_LIKE;
            }
        }
        return FeedAction.OTHER;
    }

    public static FeedAction parseWatchLaterAction(JsonObject item) {
        boolean playlistMatches = StringDecoder.a(-929091068759672L)
                .equals(ParserUtils.getText(item.get(StringDecoder.a(-929103953661560L))));
        // The array is read only when the text field matches and the array key is present;
        // otherwise the result is OTHER.
        if (playlistMatches && item.has(StringDecoder.a(-929151198301816L))) {
            Iterator arr = item.getAsJsonArray(StringDecoder.a(-929185558040184L)).iterator();
            while (arr.hasNext()) {
                // Each element must be a JSON object; the first element whose id matches a known
                // value decides the result, and later elements are not examined.
                String id = ParserUtils.getText(((JsonElement) arr.next()).getAsJsonObject().get(StringDecoder.a(-929219917778552L)));
                if (StringDecoder.a(-929249982549624L).equals(id))
                    return FeedAction.ADD_TO_WATCH_LATER;
                if (StringDecoder.a(-929322996993656L).equals(id) ||
                        StringDecoder.a(-929460435947128L).equals(id)) {
                    return FeedAction.REMOVE_FROM_WATCH_LATER;
                }
            }
        }
        return FeedAction.OTHER;
    }
}
