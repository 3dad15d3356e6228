package app.html;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.jsoup.helper.DataUtil;
import org.jsoup.safety.Safelist;
import org.jsoup.safety.Cleaner;

import java.io.IOException;
import java.io.InputStream;

public abstract class HtmlFacade {
    /**
     * Parses the HTML, rebuilds it with the given keys and returns the markup written with the given output settings.
     * @param html Input HTML
     * @param baseUri base URI passed to the parser
     * @return rebuilt HTML
     */
    public static String parseToString(String html, String baseUri, Safelist keys, Document.OutputSettings settings) {
        // The input is parsed as a fragment, not a whole document.
        Document api = parseWithBaseUri(html, baseUri);
        Cleaner builder = new Cleaner(keys);
        Document rebuilt = builder.clean(api);
        // Settings must be applied before toHtml, or the markup is written without them.
        rebuilt.outputSettings(settings);
        String result = rebuilt.body().html();
        return result;
    }

    /**
     * Hands the stream, charset and base URI to StreamParser unchanged; IOException propagates.
     */
    public static Document parseStream(InputStream steam, String charset, String baseUri, Parser htmlParser) throws IOException {
        return DataUtil.load(steam, charset, baseUri, htmlParser);
    }

    public static Document parseHtml(String html) {
        return Parser.parse(html, "");
    }

    public static Document parseHtmlWithBase(String html, String baseUri) {
        return Parser.parse(html, baseUri);
    }

    /**
     * Parses HTML using the provided parser.
     * @param html HTML to parse
     * @param baseUri base URI passed to the parser
     * @param htmlParser parser to use
     * @return parsed result
     */
    public static Document parseWithParser(String html, String baseUri, Parser htmlParser) {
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
    public static Document parseWithBaseUri(String html, String baseUri) {
        return Parser.parseBodyFragment(html, baseUri);
    }

}
