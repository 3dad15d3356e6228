package app.ui;

import com.easy.app.Api;
import com.easy.app.SearchApiClient;

import ui.ProviderSource;

/**
 * Builds the search client: it fetches through the resolver, under the provider's value, and
 * sends the provider's name with every request.
 */
public final class ApiFactory {
    public final StringResolver resolver;
    public final ProviderSource provider;

    public ApiFactory(StringResolver resolver, ProviderSource provider) {
        this.resolver = resolver;
        this.provider = provider;
    }

    public final Api create() {
        return new SearchApiClient(resolver, provider.getProviderValue(), provider.getProviderName());
    }
}
