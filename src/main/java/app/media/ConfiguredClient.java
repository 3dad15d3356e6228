/*
 * A BaseClient whose generic load entry casts its argument to ExtractRequest and forwards to
 * extract, which defers unchanged to the inherited implementation. Passing any other type to load
 * throws ClassCastException.
 */
package app.media;

import android.content.Context;

import app.webview2.ExtractRequest;
import app.model.MediaInfo;

public class ConfiguredClient extends BaseClient {
    public ConfiguredClient(Context context, String str) {
        super(context, str);
    }

    @Override
    public MediaInfo load(Object obj, ResponseListener responseListener) {
        return extract((ExtractRequest) obj, responseListener);
    }

    @Override
    public MediaInfo extract(ExtractRequest extractRequest, ResponseListener responseListener) {
        return super.extract(extractRequest, responseListener);
    }
}
