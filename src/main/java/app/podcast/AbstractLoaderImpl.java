/*
 * Loads the first page of a list. loadInitial fetches getPageUrl() with an HTTP GET and parses the
 * body as a JSON object. It wraps each element of one array in a JsonEpisode and returns them with
 * a ResultList built from another key, or from null when that key is absent. fetchPage does
 * nothing here, so no state is kept between calls.
 */
package app.podcast;

import app.client.ClientOptions;
import app.errors.ResponseException;
import app.ui.AbstractLoader;
import app.items.EntryList;
import app.json.Cookie2;
import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonParser;
import app.loader.ErrorCode;
import app.loader.Loader;
import app.loader.RequestContext;
import app.loader.ResultList;
import app.media.HttpResponse;
import app.session.Session;
import app.strings.StringDecoder;

public class AbstractLoaderImpl extends AbstractLoader {
    public AbstractLoaderImpl(RequestContext context, ClientOptions requestParameters) {
        super(context, requestParameters);
    }

    @Override
    public void fetchPage(Session mediaServer, boolean useAuthorization) {
    }

    @Override
    public Loader.LoadResult loadInitial() throws ResponseException {
        String url = getPageUrl();
        return fetchEntries(url);
    }

    public final void addEntries(EntryList entries, JsonArray arr) {
        String url = getPageUrl();
        for (Object item : arr) {
            // Every element is cast to Cookie2, so a non-object entry throws ClassCastException.
            // Each episode gets getPageUrl(), not the url passed to fetchEntries.
            entries.collect(new JsonEpisode((Cookie2) item, url));
        }
    }

    public final Loader.LoadResult fetchEntries(String url) throws ResponseException {
        HttpResponse response = ErrorCode.getClient().get(url);
        Cookie2 json;
        try {
            json = (Cookie2) JsonParser.instance().parse(response.getBody());
        } catch (JsonException err) {
            // A parse failure surfaces as ResponseException, with the JsonException kept as cause.
            throw new ResponseException(StringDecoder.decode(-3030850494926456L), err);
        }
        EntryList list = new EntryList(getSource());
        addEntries(list, json.getArray(StringDecoder.decode(-3030940689239672L)));
        return new Loader.LoadResult(list, new ResultList(json.getOrDefault(StringDecoder.decode(-3030987933879928L), null)));
    }
}
