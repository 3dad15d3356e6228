package app.html;

import app.net.ApiRequest;
import app.parser.HtmlParser;
import app.stream.StreamParser;
import app.treebuilder.Keys;
import app.treebuilder.TreeBuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class HtmlFacade {
    /**
     * Parses the HTML, rebuilds it with the given keys and returns the markup written with the given output settings.
     * @param html Input HTML
     * @param baseUri base URI passed to the parser
     * @return rebuilt HTML
     */
    public static String parseToString(String html, String baseUri, Keys keys, ApiRequest.OutputSettings settings) {
        // The input is parsed as a fragment, not a whole document.
        ApiRequest api = parseWithBaseUri(html, baseUri);
        TreeBuilder builder = new TreeBuilder(keys);
        ApiRequest rebuilt = builder.build(api);
        // Settings must be applied before toHtml, or the markup is written without them.
        rebuilt.setOutputSettings(settings);
        String result = rebuilt.getContent().toHtml();
        return result;
    }

    /**
     * Hands the stream, charset and base URI to StreamParser unchanged; IOException propagates.
     */
    public static ApiRequest parseStream(InputStream steam, String charset, String baseUri, HtmlParser htmlParser) throws IOException {
        return StreamParser.parse(steam, charset, baseUri, htmlParser);
    }

    public static ApiRequest parseHtml(String html) {
        return HtmlParser.parse(html, "");
    }

    public static ApiRequest parseHtmlWithBase(String html, String baseUri) {
        return HtmlParser.parse(html, baseUri);
    }

    /**
     * Parses HTML using the provided parser.
     * @param html HTML to parse
     * @param baseUri base URI passed to the parser
     * @param htmlParser parser to use
     * @return parsed result
     */
    public static ApiRequest parseWithParser(String html, String baseUri, HtmlParser htmlParser) {
        // Uses the given parser instance, while the other parse methods call HtmlParser
        // statically.
        return htmlParser.parseInput(html, baseUri);
    }

    /**
     * Parses HTML as a fragment with the given base URI.
     * @param html Input HTML
     * @param baseUri base URI passed to the parser
     * @return parsed result
     */
    public static ApiRequest parseWithBaseUri(String html, String baseUri) {
        return HtmlParser.parseFragment(html, baseUri);
    }

}
