/*
 * A singleton that returns the API base URL, decoded by StringDecoder on every call.
 */
package app.ui;

import app.strings.StringDecoder;

public final class BaseUrlProvider {
    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public final String getBaseUrl() {
        return StringDecoder.decode(-1251406889487992L);
    }
}
