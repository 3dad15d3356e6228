/*
 * Fetches a feed's JSON for AbstractFeedLoader. fetchPage reads the id from getHandler() and
 * builds the request URL from decoded parts around that id plus FeedUtils.querySuffix(). It stores
 * the id in feedId and the parsed body in json for later readers. A JsonException becomes a
 * ResponseException with the original as cause; TAG is a decoded constant.
 */
package app.podcast;

import app.client.ClientOptions;
import app.errors.AppException;
import app.errors.ResponseException;
import app.feed.FeedUtils;
import app.feedloader.AbstractFeedLoader;
import app.json.Cookie2;
import app.json.JsonException;
import app.json.JsonParser;
import app.loader.RequestContext;
import app.media.HttpResponse;
import app.session.Session;
import app.strings.StringDecoder;

public class JsonFeedLoader extends AbstractFeedLoader {
    public static final String TAG = StringDecoder.decode(-3028492557880952L);

    public Cookie2 json;
    public String feedId;

    public JsonFeedLoader(RequestContext context, ClientOptions options) {
        super(context, options);
    }

    @Override
    public void fetchPage(Session request, boolean useAuthorization) throws AppException {
        this.feedId = getHandler().getId();
        HttpResponse response = request.fetch(StringDecoder.decode(-3027560549977720L) + this.feedId + StringDecoder.decode(-3027719463767672L) + FeedUtils.querySuffix(), getRequestOptions());
        String content = response.getBody();
        try {
            this.json = (Cookie2) JsonParser.instance().parse(content);
        } catch (JsonException err) {
            throw new ResponseException(StringDecoder.decode(-3027771003375224L), err);
        }
    }
}
