package helpers;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import app.errors.AppException;
import app.errors.ResponseException;
import app.json.Cookie2;
import app.json.Cookie2Encoder;
import app.parser.RequestBodies;
import app.strings.StringDecoder;
import download.Downloader;
import localization.ContentCountry;
import localization.Localization;
import version.AppVersion;

/**
 * Fetching a browse page by its id, and reading its id, name, metadata and header.
 */
public abstract class PageHelper {

    /**
     * A fetched page and the id it was fetched under.
     */
    public static class PageResponse {
        public final Cookie2 json;
        public final String id;

        public PageResponse(Cookie2 json, String id) {
            this.json = json;
            this.id = id;
        }
    }

    /**
     * Posts id and params to the browse endpoint (the one BrowseFeed.getNextPage posts to).
     */
    public static PageResponse fetchPage(String id, String params, Localization localization, ContentCountry contentCountry) throws AppException, MalformedURLException {
        byte[] body = Cookie2Encoder.encode(Helpers.prepareRequestBody(localization, contentCountry).add("browseId", id).add("params", params).build()).getBytes(StandardCharsets.UTF_8);
        String url = StringDecoder.decode(-3071352036527736L) + AppVersion.getVersion() + StringDecoder.decode(-3071558194957944L);
        new URL(url);
        try {
            return new PageResponse(RequestBodies.parse(Downloader.getInstance().post(url, body)), id);
        } catch (IOException e) {
            throw new AppException("Could not fetch page " + id, e);
        }
    }

    /**
     * The last segment of an id given as a path.
     */
    public static String normalizeId(String id) {
        return id.substring(id.lastIndexOf('/') + 1);
    }

    public static Optional findMetadata(Cookie2 json) {
        Cookie2 metadata = json.getObject("metadata").getObject("channelMetadataRenderer");
        return metadata.isEmpty() ? Optional.empty() : Optional.of(metadata);
    }

    /**
     * The first node under the page's header, or an empty node.
     */
    public static Cookie2 findHeader(Cookie2 json) {
        for (Object value : json.getObject("header").values()) {
            if (value instanceof Cookie2) {
                return (Cookie2) value;
            }
        }
        return new Cookie2();
    }

    /**
     * The id from the metadata, else from the header, else the id the page was fetched under.
     */
    public static String resolveId(Optional metadata, Cookie2 initialData, String browseId) throws ResponseException {
        if (metadata.isPresent()) {
            String id = ((Cookie2) metadata.get()).getString("externalId");
            if (id != null) {
                return id;
            }
        }
        String headerId = findHeader(initialData).getString("channelId");
        if (headerId != null) {
            return headerId;
        }
        if (browseId != null && !browseId.isEmpty()) {
            return browseId;
        }
        throw new ResponseException("Could not get page id");
    }

    /**
     * The name from the metadata, else the header's title; null when neither has one.
     */
    public static String resolveName(Optional metadata, Cookie2 initialData, Cookie2 header) {
        if (metadata.isPresent()) {
            String title = ((Cookie2) metadata.get()).getString("title");
            if (title != null) {
                return title;
            }
        }
        Cookie2 source = header != null ? header : findHeader(initialData);
        String title = Helpers.getText(source.getObject("title"));
        return title != null ? title : source.getString("title");
    }
}
