/*
 * An HttpClientProvider whose spec is a NetworkMonitor built from the provider's Context; each
 * createSpec call makes a new one.
 */
package app.ui;

import android.content.Context;

public class ContextProviderFactory extends HttpClientProvider {
    public ContextProviderFactory(Context context) {
        super(context);
    }

    @Override // app.ui.HttpClientProvider
    public ClientSpec createSpec() {
        Context context = getContext();
        return new NetworkMonitor(context);
    }
}
