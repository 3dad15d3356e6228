/*
 * Runs the initializers named in the meta-data of this app's InitializationProvider, building each
 * initializer's dependencies before the initializer itself. discoverProvider reads that meta-data
 * and passes it to discoverComponents, which collects the listed Initializer classes and builds
 * each one through createAndInit. getOrCreate and resolveInstance return a cached result, or build
 * one on demand while holding sLock. Both paths share mInitialized, which maps each class to the
 * object its create call returned. mDiscovered keeps the classes found in meta-data so that
 * isDiscovered can report them.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.R;
import androidx.startup.StartupException;

import androidx.tracing.Trace;
import androidx.startup.Initializer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    /**
     * Double-checked singleton field; volatile means a thread that reads it as non-null also sees
     * a fully constructed instance.
     */
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    public final Set mDiscovered;
    public final Map mInitialized;

    public static final Object sLock = new Object();

    public AppInitializer(Context context) {
        // Keeps the application context, because the instance lives as long as the static field
        // and is passed to every create call.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Only the context from the first call is used; contexts passed to later calls are ignored
     * once sInstance is set.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads meta-data from this package's InitializationProvider entry. A missing provider becomes
     * a StartupException, and the trace section is closed either way.
     */
    public void discoverProvider() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider =
                    new ComponentName(mContext.getPackageName(),
                            InitializationProvider.class.getName());
            ProviderInfo providerInfo =
                    mContext.getPackageManager().getProviderInfo(provider,
                            PackageManager.GET_META_DATA);
            // metaData is null when the provider entry declares no meta-data, and
            // discoverComponents then does nothing.
            Bundle metadata = providerInfo.metaData;
            discoverComponents(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public void discoverComponents(Bundle metadata) {
        // Only meta-data entries whose value equals this resource string count; the key of each
        // such entry is read as a class name.
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // The class is loaded before the Initializer check, so a key naming a
                        // missing class throws even if it was never meant as an initializer, and
                        // the StartupException ends discovery.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // Runs over all of mDiscovered, including classes found by earlier calls; those
                // already built come back from the cache, and the shared initializing set is empty
                // again after each successful build.
                for (Object component : mDiscovered) {
                    createAndInit((Class) component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * If create returned null, get returns null here, but createAndInit then finds the key and
     * returns the stored null without building again.
     */
    public Object getOrCreate(Class clazz) {
        synchronized (sLock) {
            Object result = mInitialized.get(clazz);
            if (result != null) return result;
            return createAndInit(clazz, new HashSet<>());
        }
    }

    @SuppressWarnings("unchecked")
    public final Object createAndInit(
            Class clazz, Set<Class<?>> initializing) {
        Object result = null;
        final boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }

            // Example: A depends on B, which depends on A. The initializing set holds {A, B} when
            // A is reached again, so this throws; B's catch and then A's catch each wrap the error
            // in a StartupException.
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(
                        String.format("Cannot initialize %s. Cycle detected.", clazz.getName())
                );
            }

            if (!mInitialized.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    // Needs a no-argument constructor that can be reached; if there is none, or if
                    // it throws, the error is wrapped as a StartupException.
                    Constructor ctor = clazz.getDeclaredConstructor();
                    Initializer initializer = (Initializer) ctor.newInstance();
                    List dependencies = initializer.dependencies();

                    // Each dependency is built before this create call, so create can rely on it;
                    // dependencies already in mInitialized are skipped.
                    if (!dependencies.isEmpty()) {
                        for (Class clazz2 : (List<Class>) dependencies) {
                            if (!mInitialized.containsKey(clazz2)) {
                                createAndInit(clazz2, initializing);
                            }
                        }
                    }

                    result = initializer.create(mContext);
                    // The class leaves the initializing set only on success; after a failure the
                    // set is left as it is, and the caller's set is discarded with the exception.
                    initializing.remove(clazz);
                    mInitialized.put(clazz, result);

                } catch (Throwable throwable) {
                    // Failures in nested calls, cycles included, arrive here wrapped, so they
                    // surface as nested StartupExceptions.
                    throw new StartupException(throwable);
                }
            } else {
                // An already-built class returns its stored result without any new instance.
                result = mInitialized.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    public Object resolveInstance(Class clazz) {
        return getOrCreate(clazz);
    }

    /**
     * True only for classes found through meta-data, not for those built only by getOrCreate.
     */
    public boolean isDiscovered(Class callClass){
        return mDiscovered.contains(callClass);
    }
}
