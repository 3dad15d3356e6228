/*
 * Builds NativeApi dispatchers and wires the service locator. The constructor calls init, which
 * installs a ComponentFactory into ServiceLocator only the first time. The factory then creates
 * each service when asked for its exact interface class. getDispatcher builds a JsonRequestHandler
 * over a fixed router list for a key and records it in the static dispatchers map. getComponent
 * lazily creates one ModuleComponent shared through a static field.
 */
package app.request;

import app.plugin.NativeApi;
import app.media.ContextProvider;
import app.media.ContextProvider2;
import app.media.CookieResolver;
import app.media.DeviceIdStore;
import app.media.DeviceInfo2;
import app.media.EmbedResolver;
import app.media.EntryFilter;
import app.media.ExtractorChain;
import app.media.FeedResolver;
import app.media.Limiter;
import app.media.MediaExtractor;
import app.media.Marker;
import app.media.NetworkState;
import app.media.PreferenceStore;
import app.media.ProviderResolver;
import app.media.ReflectiveBridge;
import app.media.ReflectiveCaller;
import app.media.ResultCallback;
import app.media.ResultParser;
import app.media.ServiceLocator;
import app.media.SharedPrefsStore;
import app.media.Provider;

import app.extractor.RequestUtils;
import app.extractor.SourceExtractor;
import app.extractor.VideoExtractor;

import app.context.AppContextHolder;

import app.service.LimiterFactory;

import app.strings.StringDecoder;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Creates request handlers and keeps them by key.
 */
public class DispatcherProvider {

	public static final Map dispatchers = new HashMap();

	public static boolean initialized = false;

	public DispatcherProvider() {
		this.init(AppContextHolder.getContext());
	}

	/**
	 * The flag is checked and set while holding the class lock, so concurrent first calls install
	 * the factory once. Later calls with another context change nothing.
	 */
	public static synchronized void init(Context applicationContext) {
		if (!initialized) {
			initialized = true;
			ComponentFactory factory = new ComponentFactory(applicationContext, new PreferenceStore());
			ServiceLocator.getInstance().setFactory(factory);
		}
	}

	public NativeApi getDefaultDispatcher() {
		return getDispatcher(StringDecoder.decode(-1796343750069880L));
	}

	public NativeApi getDispatcher(String moduleKey) {
		synchronized (this) {
			try {

				// One decoded key gets an empty router list, and any other key gets these eight
				// routers. Their order is the order findHandler tries them. Each call builds a new
				// handler that replaces any earlier one stored under the same key.
				final List handlers = new LinkedList();
				if (!StringDecoder.decode(-1796360929939064L).equals(moduleKey)) {
					RequestUtils requestUtils = new RequestUtils();
					ResultParser resultParser = new ResultParser();

					handlers.add(requestUtils);
					handlers.add(new VideoExtractor());
					handlers.add(resultParser);
					handlers.add(new DeviceInfo2());
					handlers.add(new CookieResolver());

					handlers.add(new EmbedResolver());
					handlers.add(new FeedResolver());
					handlers.add(new SourceExtractor());
				}

				JsonRequestHandler dispatcher = new JsonRequestHandler(handlers, null);
				dispatchers.put(moduleKey, dispatcher);
				return dispatcher;
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	public static volatile Marker component;

	/**
	 * The volatile field lets the unlocked read see a fully built component, and the second check
	 * under the lock stops two threads from both creating one.
	 */
	public Marker getComponent() {
		Marker localRef = component;
		if (localRef == null) {
			synchronized (this) {
				localRef = component;
				if (localRef == null) {
					component = localRef = new ModuleComponent();
				}
			}
		}
		return localRef;
	}

	public static class ComponentFactory implements ServiceLocator.Factory {

		public final Context context;
		public final PreferenceStore moduleFactory;

		public ComponentFactory(Context context, PreferenceStore moduleFactory) {
			this.context = context;
			this.moduleFactory = moduleFactory;
		}

		/**
		 * Classes are compared by identity, so subclasses or unlisted classes yield null.
		 * NetworkState returns the same PreferenceStore that was passed in, and the extractor
		 * chain is seeded from that store's saved string.
		 */
		@Override
		public Object create(Class key) {
			if (key == ContextProvider2.class)
				return new ContextProvider();

			if (key == ResultCallback.class)
				return new EntryFilter(this.context);

			if (key == Limiter.class)
				return LimiterFactory.getInstance(this.context);

			if (key == MediaExtractor.class)
				return new ExtractorChain(moduleFactory.readStoredString(this.context));

			if (key == Provider.class)
				return ProviderResolver.resolveProvider();

			if (key == NetworkState.class)
				return this.moduleFactory;

			if (key == DeviceIdStore.class)
				return new SharedPrefsStore();

			if (key == ReflectiveCaller.class)
				return new ReflectiveBridge();

			return null;
		}

	}

}
