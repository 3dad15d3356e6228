/*
 * Builds a fixed graph of providers from one HttpClient module and serves the resulting
 * EventHandler. Callers go through Builder: setModule stores the module, and build checks it and
 * passes it to the private constructor. The constructor runs initProviders, which creates seven
 * providers from module factories and feeds them all into EventHandlerFactory. getService reads
 * only the last, wrapped provider.
 */
package app.component;

import binding.ModuleBinder;
import binding.ProviderWrapper;

import providers.Provider;

import service.EventHandler;
import service.EventHandlerFactory;

import modules.ClientConfig;
import modules.Clock;
import modules.EventSink;
import modules.HttpClient;
import modules.HttpClient2;
import modules.SourceMatcher;
import modules.WebViewInjector;

public final class ComponentImpl implements Component {

	private Provider appProvider;
	private Provider dbProvider;
	private Provider cacheProvider;
	private Provider networkProvider;
	private Provider prefsProvider;
	private Provider clockProvider;
	private Provider apiProvider;
	private Provider serviceProvider;

	private ComponentImpl(HttpClient module) {
		initProviders(module);
	}

	public static Builder builder() {
		return new Builder();
	}

	public final static class Builder {

		private HttpClient module;

		private Builder() {
		}

		public Builder setModule(HttpClient module) {
			// Stores whatever ModuleBinder.bindModule returns for the given module, not
			// necessarily the argument itself.
			this.module = ModuleBinder.bindModule(module);
			return this;
		}

		public Component build() {
			// setModule has to run before build, whose ModuleBinder.requireSet check receives the
			// module and the class it should be.
			ModuleBinder.requireSet(this.module, HttpClient.class);
			return new ComponentImpl(module);
		}
	}

	@Override
	public EventHandler getService() {
		// The cast targets service.EventHandler, which is a different type from
		// modules.EventHandler used in initProviders.
		return (EventHandler) serviceProvider.get();
	}

	private void initProviders(HttpClient module) {
		appProvider = EventSink.create(module);

		// Fully qualified because the simple name EventHandler already refers to the imported
		// service.EventHandler.
		dbProvider = modules.EventHandler.create(module);

		cacheProvider = WebViewInjector.create(module);

		networkProvider = HttpClient2.create(module);

		prefsProvider = ClientConfig.create(module);

		clockProvider = Clock.create(module);

		apiProvider = SourceMatcher.create(module);

		// All seven fields are assigned above, so their values exist before this call. The cast
		// makes SourceMatcher.create's result a SourceMatcher, or this throws ClassCastException.
		serviceProvider = ProviderWrapper.wrap(
				EventHandlerFactory.create(
						appProvider,
						dbProvider,
						cacheProvider,
						networkProvider,
						prefsProvider,
						clockProvider,
						(SourceMatcher) apiProvider));
	}
}
