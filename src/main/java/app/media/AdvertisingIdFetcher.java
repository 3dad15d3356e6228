/*
 * Fetches a string value from a web page in the background, keeps it in memory and saves it
 * through the value store; until a fetch succeeds, callers get the stored value or a default. The
 * constructor and getValue post startFetch to the main looper, where FetchStarter sets the
 * fetching flag and starts a worker thread running FetchTask. The worker reports the attempt,
 * downloads the page and pulls the value out with a regex. When the result is non-empty it caches
 * and saves it, then posts resetFlag back to the main thread. Every write to fetching happens in
 * runnables run by mainHandler, while cachedValue is volatile because the worker thread writes it.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.web.ExtractionException;
import app.strings.StringDecoder;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdvertisingIdFetcher {
    /**
     * Capture group 1 of the first match is the value that fetchValue returns.
     */
    public static final Pattern ID_PATTERN = Pattern.compile(StringDecoder.decode(-1790253486444152L));
    public static final String DEFAULT_ID_KEY = StringDecoder.decode(-1790236306574968L);

    /**
     * FetchTask posts this after each attempt, so a later fetchIfMissing can start another worker
     * while the value is still missing.
     */
    public final Runnable resetFlag = new ResetFlagTask();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The worker thread writes this and callers on any thread read it; volatile makes the new
     * value visible without locking. Nothing here clears it once set, so no later fetch starts.
     */
    public volatile String cachedValue;
    /**
     * Stops a second worker from starting while one is running. Only FetchStarter and
     * ResetFlagTask change it, and both run on mainHandler's looper.
     */
    public boolean fetching;

    public class ResetFlagTask implements Runnable {
        @Override
        public void run() {
            fetching = false;
        }
    }

    public class FetchStarter implements Runnable {
        @Override
        public void run() {
            // Repeated posts from getValue therefore start at most one worker at a time.
            if (fetching || cachedValue != null) {
                return;
            }
            fetching = true;
            // The network call runs off the main thread. fetchTask is assigned during field
            // initialisation, before the constructor body posts startFetch, so it is non-null
            // here.
            new Thread(fetchTask).start();
        }
    }

    public class FetchTask implements Runnable {
        @Override
        public void run() {
            // Wall-clock start of the attempt, passed on to onFetched.
            long start = System.currentTimeMillis();
            reportFetch();

            String result = null;
            try {
                result = fetchValue();
                StringDecoder.decode(-1788703003250296L);
            } catch (Throwable error) {
                StringDecoder.decode(-1788720183119480L);
                try {
                    throw error;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            try {
                // A failed fetch leaves result null, and an empty page match is skipped too; in
                // both cases nothing is cached or saved, but the flag is still reset so a later
                // call can retry.
                if (!TextUtils.isEmpty(result)) {
                    // The hook runs before cachedValue is set, so getValue still returns the
                    // fallback while the hook executes.
                    onFetched(start, result);
                    cachedValue = result;
                    saveValue(result);
                }
                // the flag is cleared on the main thread, where the fetch was started
                mainHandler.post(resetFlag);
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }
        }
    }

    public final Runnable startFetch = new FetchStarter();

    public final Runnable fetchTask = new FetchTask();

    public AdvertisingIdFetcher() {
        fetchIfMissing();
    }

    /**
     * Empty hook that subclasses can override; it receives the fetch start time in milliseconds
     * and the non-empty value.
     */
    public void onFetched(long time, String result) {
    }

    /**
     * Loads the page text with a referrer and returns group 1 of the first ID_PATTERN match. An
     * empty page and a missing match both raise code 5. An IOException becomes code 15 and wraps
     * the cause.
     */
    public String fetchValue() throws ExtractionException {
        try {
            String text = HttpHelper.fetchWithReferrer(StringDecoder.decode(-1788737362988664L),
                StringDecoder.decode(-1788831852269176L));

            if (StringUtils.isEmpty(text)) {
                throw new ExtractionException(5, StringDecoder.decode(-1789519047036536L));
            }
            Matcher match = ID_PATTERN.matcher(text);
            if (!match.find()) {
                throw new ExtractionException(5, StringDecoder.decode(-1789407377886840L));
            }
            return match.group(1);
        } catch (IOException ex) {
            throw new ExtractionException(15, ex);
        }
    }

    public void saveValue(String value) {
        ServiceLocator.getInstance().getValueStore().storeId(value);
    }

    /**
     * The persisted value wins; the decoded default is used only when the store returns null.
     */
    public final String valueOrDefault() {
        String saved = readStoredValue();
        return saved == null ? StringDecoder.decode(-1789600651415160L) : saved;
    }

    /**
     * Does not block. Before the first fetch completes, the call starts or re-requests a
     * background fetch and returns the stored or default value, so early callers can get the
     * fallback.
     */
    public String getValue() {
        if (cachedValue != null) return cachedValue;
        fetchIfMissing();
        return valueOrDefault();
    }

    public final String readStoredValue() {
        return ServiceLocator.getInstance().getValueStore().getStoredId();
    }

    /**
     * Returns the settings' isLowPowerMode flag as it stands; reportFetch sends its event only
     * when this is true.
     */
    public final boolean isTrackingAllowed() {
        return ServiceLocator.getInstance().getSettings().isLowPowerMode();
    }

    /**
     * Safe to call from any thread because the fetching check is deferred to startFetch on the
     * main looper.
     */
    public final void fetchIfMissing() {
        if (cachedValue == null) {
            mainHandler.post(startFetch);
        }
    }

    /**
     * Called at the start of every fetch attempt. It builds a categorised, named event through the
     * default ExtractorFactory and sends it.
     */
    public void reportFetch() {
        if (!isTrackingAllowed()) return;

        ExtractorFactory.getDefault().setCategory(StringDecoder.decode(-1790098867621496L))
            .setName(StringDecoder.decode(-1790210536771192L)).send();
    }
}
