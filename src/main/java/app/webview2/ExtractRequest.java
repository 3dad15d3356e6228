package app.webview2;

import app.model.Details;

/**
 * What an extractor host is asked to resolve: the page url as the type, where the request comes
 * from as the source, and the request values (headers, time) WebViewHeaders.HeaderBuilder put in.
 */
public class ExtractRequest extends Details {

    public ExtractRequest(String url, String source) {
        setType(url);
        setSource(source);
    }
}
