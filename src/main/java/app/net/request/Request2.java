/*
 * Request passed along an interceptor chain, holding the request Details, an optional result
 * listener and a cacheable flag. It is built through Builder, which copies its three fields at
 * build time, so later changes to the builder do not affect requests already built. Only the
 * callback can be replaced after build.
 */
package app.net.request;

import app.media.ResponseListener;
import app.model.Details;

public class Request2 {

    public ResponseListener callback;
    public boolean cacheable;
    public Details data;

    public Request2(Builder builder) {
        this.data = builder.data;
        this.callback = builder.callback;
        this.cacheable = builder.cacheable;
    }

    public ResponseListener getCallback() {
        return this.callback;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    public void setCallback(ResponseListener listener) {
        this.callback = listener;
    }

    public Details getData() {
        return this.data;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields left unset default to null and false.
     */
    public static final class Builder {

        public ResponseListener callback;
        public boolean cacheable;
        public Details data;

        public Builder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder setData(Details details) {
            this.data = details;
            return this;
        }

        public Builder setCallback(ResponseListener listener) {
            this.callback = listener;
            return this;
        }

        public Request2 build() {
            return new Request2(this);
        }
    }
}
