/*
 * Finds a manifest link in a parsed page and loads it with HlsPlaylistParser. parse gets the link
 * from findUrlHeader, turns it into a URI and calls client.fetch with an empty header map. A
 * malformed link becomes an AppException. findUrlHeader scans the elements matching a fixed
 * selector and returns one attribute of the first element whose other attribute contains a fixed
 * substring.
 */
package app.media;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.strings.StringDecoder;
import app.video.VideoInfo;
import app.web.AppException;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ManifestResolver extends BaseExtractor2 {
    public static final Pattern URL_PATTERN = Pattern.compile(StringDecoder.decode(-1786890527051384L));
    public static final String[] HOST_HEADERS = {StringDecoder.decode(-1786770267967096L),
    };

    public HlsPlaylistParser client;
    public ManifestResolver() {
        super(StringDecoder.decode(-1786168972545656L), HOST_HEADERS);
        client = new HlsPlaylistParser();
    }

    @Override
    public VideoInfo parse(Document document, Map params) throws IOException {
        try {
            // The params argument is not passed on. The fetch always gets a fresh, empty header
            // map.
            return client.fetch(new URI(findUrlHeader(document)), new HashMap<String, String>());
        } catch (URISyntaxException e) {
            throw new AppException(StringDecoder.decode(-1786224807120504L), e);
        }
    }

    public final String findUrlHeader(Document document) throws AppException {
        Elements nodes = document.select(StringDecoder.decode(-1786280641695352L));
        if(nodes.isEmpty())
            throw new AppException(StringDecoder.decode(-1786662893784696L));

        for (int i = 0; i < nodes.size(); i++) {
            Element node = nodes.get(i);
            // Elements are checked in document order, and the first whose attribute contains the
            // fixed substring wins.
            if(node.attr(StringDecoder.decode(-1786426670583416L)).contains(StringDecoder.decode(-1786448145419896L))){
                return node.attr(StringDecoder.decode(-1786508274962040L));
            }
        }
        throw new AppException(StringDecoder.decode(-1786529749798520L));
    }
}
