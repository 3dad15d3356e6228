package core;

import android.content.Context;

import app.ui.ClientSpec;
import app.ui.HttpClientProvider;

/**
 * The app's HttpClientProvider: clients with the shared resolver and disk cache and the default
 * spec.
 */
public class AppHttpClientProvider extends HttpClientProvider {
    public AppHttpClientProvider(Context context) {
        super(context);
    }

    @Override
    public ClientSpec createSpec() {
        return new ClientSpec();
    }
}
