package app.webview2;

/**
 * Builds the ExtractRequest a page url is resolved with.
 */
public abstract class WebViewHeaders {

    public static final String KEY_HEADER = "header";
    public static final String KEY_TIMESTAMP = "timestamp";

    public static final class HeaderBuilder {
        public final ExtractRequest request;

        public HeaderBuilder(String url, String source) {
            this.request = new ExtractRequest(url, source);
        }

        public HeaderBuilder withHeader(String header) {
            this.request.putValue(KEY_HEADER, header);
            return this;
        }

        /**
         * Seconds since the epoch.
         */
        public HeaderBuilder withTimestamp(long timestamp) {
            this.request.putValue(KEY_TIMESTAMP, timestamp);
            return this;
        }

        /**
         * A null value is left out.
         */
        public HeaderBuilder add(String key, String value) {
            if (value != null) {
                this.request.putValue(key, value);
            }
            return this;
        }

        public ExtractRequest build() {
            return this.request;
        }
    }
}
