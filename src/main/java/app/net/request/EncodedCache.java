/*
 * Response cache of 100 entries. Its get first runs the URL through UrlUtil.encode, which removes
 * a query parameter, and then does the usual lookup; a null URL returns null.
 */
package app.net.request;

import app.model.ApiResponse;

public final class EncodedCache extends BaseCache {
    public static final EncodedCache INSTANCE = new EncodedCache();

    public EncodedCache() {
        super(100);
    }

    @Override
    public ApiResponse get(String str) {
        return str == null ? null : super.get(UrlUtil.encode(str));
    }
}
