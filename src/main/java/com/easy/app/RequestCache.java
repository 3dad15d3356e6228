/*
 * Loads a listing for a title over the network, caches it in memory and signals the main side
 * after every cache write. load returns a cached entry whose count is 100. Otherwise it caches an
 * empty listing, runs the request, extracts three lists, and caches either a success or an error
 * listing. store runs that same load on the worker side through the Listener, which decides where
 * postToWorker and postToMain tasks run.
 */
package com.easy.app;

import app.errors.AppException;
import app.errors.ResponseException;
import app.storyboard.StoryboardResult;
import app.strings.StringDecoder;
import app.ui.Listing;
import core.AppContext;
import core.IoDispatcher;
import dispatch.TaskQueue;
import download.Downloader;
import localization.Localization;
import util.Dispatcher;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RequestCache implements DataSource {
    /**
     * A shared, stateless helper; each of its three readers falls back to an empty list.
     */
    public static final ListExtractor extractor = new ListExtractor();

    /**
     * Maps titles to Listing objects. getCached locks on this map while reading.
     */
    public final HashMap cache;
    public final ArrayList pending;
    public final Listener dispatcher;
    public DataListener listener;

    public RequestCache(StringPair pair, Listener dispatcher) {
        this.cache = new HashMap();
        this.pending = new ArrayList();
        this.dispatcher = dispatcher;

        // Construction enqueues the Downloader with a Localization built from the two parts of
        // pair.
        TaskQueue.enqueue(Downloader.getInstance(), new Localization(pair.getFirst(), pair.getSecond()));
    }

    @Override
    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public Listing load(String title) {
        Listing cached = this.getCached(title);

        if (cached != null) {
            return cached;
        }

        VideoFormatResult.Factory factory = VideoFormatResult.FACTORY;

        // The empty listing is cached first, so a notification for this title is posted before the
        // network request even starts.
        Listing empty = factory.createEmpty(title);

        this.cacheResource(empty);

        AppContext transport = IoDispatcher.INSTANCE;
        StoryboardResult result = null;

        try {
            // The request URL is a decoded prefix with the title appended as given.
            result = transport.execute(transport.newRequest().parse(StringDecoder.decode(-1473357914443384L) + title));
        } catch (ResponseException exception) {
            // After a ResponseException, result is still null. setStrict below then raises
            // NullPointerException, and the load ends with a cached error listing.
            exception.printStackTrace();
        }

        try {
            result.setStrict(false);


            ListExtractor helper = RequestCache.extractor;
            // The lists are read third slot first and passed to createSuccess in that same order.
            // A failure in one reader empties only that slot and does not turn the result into an
            // error listing.
            List slot3 = helper.readThirdList(result);
            List slot2 = helper.readSecondList(result);
            List slot1 = helper.readFirstList(result);
            Listing success = factory.createSuccess(title, slot3, slot2, slot1);

            return this.cacheResource(success);
        } catch (IOException ex) {
            Listing error = VideoFormatResult.FACTORY.createError(title, ex);

            return this.cacheResource(error);
        } catch (AppException ex) {
            Listing error = VideoFormatResult.FACTORY.createError(title, ex);

            return this.cacheResource(error);
        } catch (NullPointerException ex) {
            Listing error = VideoFormatResult.FACTORY.createError(title, ex);

            return this.cacheResource(error);
        } catch (Error ex) {
            Listing error = VideoFormatResult.FACTORY.createError(title, ex);

            return this.cacheResource(error);
        } catch (Throwable ex) {
            Listing error = VideoFormatResult.FACTORY.createError(title, ex);

            return this.cacheResource(error);
        }
    }

    @Override
    public void store(String title, Object value) {

        // The load runs off the calling thread; see LoadRunnable.
        this.dispatcher.postToWorker(new LoadRunnable(this,title,value));
    }

    /**
     * Under the map's lock, the entry is returned only when its getCount() is exactly 100. A
     * missing title or any other count yields null, so load fetches again and overwrites the
     * entry.
     */
    public final Listing getCached(String title) {
        Listing result = null;
        HashMap hashMap = this.cache;
        synchronized(hashMap) {
            if (this.cache.containsKey(title)) {
                result = (Listing)this.cache.get(title);
                switch (result.getCount()) {
                    case 100:
                        break;
                    default:
                        result = null;
                }

            }

            return result;
        }
    }

    /**
     * Replaces any earlier entry for the same title and posts a NotifyRunnable naming it. The
     * argument is returned, so load can return the result of this call directly.
     */
    public final Listing cacheResource(Listing resource) {
        String title = resource.getTitle();
        this.cache.put(title, resource);

        Runnable notifier = new NotifyRunnable(this, title);
        this.dispatcher.postToMain(notifier);


        return resource;
    }

    /**
     * Thread bridge supplied by the owner: postToWorker receives loads, and postToMain receives
     * notifications and deliveries.
     */
    public interface Listener {
        void postToWorker(Runnable task);
        void postToMain(Runnable task);
    }

    public static final class ListExtractor {
        public ListExtractor() {
        }

        public final List readFirstList(StoryboardResult result) {

            try {
                // Keeps the checked IOException handler valid
                if (false) {
                    throw (IOException) null;
                }
                return result.getFirstList();
            } catch (IOException ex) {
                return new ArrayList();
            } catch (AppException ex) {
                return new ArrayList();
            } catch (NullPointerException ex) {
                return new ArrayList();
            }

        }

        public final List readSecondList(StoryboardResult result) {
            try {
                // Keeps the checked IOException handler valid
                if (false) {
                    throw (IOException) null;
                }
                return result.getSecondList();
            } catch (IOException ex) {
                return new ArrayList();
            } catch (AppException ex) {
                return new ArrayList();
            } catch (NullPointerException ex) {
                return new ArrayList();
            }

        }

        public final List readThirdList(StoryboardResult result) {
            try {
                // Keeps the checked IOException handler valid
                if (false) {
                    throw (IOException) null;
                }
                return result.getThirdList();
            } catch (IOException ex) {
                return new ArrayList();
            } catch (AppException ex) {
                return new ArrayList();
            } catch (NullPointerException ex) {
                return new ArrayList();
            }

        }
    }

    /**
     * Posted to the main side after each cache write; it inspects pending while holding that
     * list's own lock.
     */
    public static final class NotifyRunnable implements Runnable {
        public final RequestCache owner;
        public final String key;

        public NotifyRunnable(RequestCache owner, String key) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public final void run() {
            synchronized (this.owner.pending) {
                if (this.owner.pending.size() > 0) {
                    Object first = this.owner.pending.get(0);

                    Dispatcher.dispatch(first);
                    throw null;
                }
            }
        }
    }

    /**
     * The worker-side task created by store. It calls load for key, which may hit the network,
     * then posts the resulting Listing to the main side inside a DeliverRunnable.
     */
    public static final class LoadRunnable implements Runnable {
        public final RequestCache owner;
        public final String key;

        public LoadRunnable(RequestCache owner, String key, Object value) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public final void run() {
            Listing resource = this.owner.load(key);
            this.owner.dispatcher.postToMain(new DeliverRunnable(this, resource));
        }

        public static final class DeliverRunnable implements Runnable {
            public final LoadRunnable loader;
            public final Listing resource;

            public DeliverRunnable(LoadRunnable loader, Listing resource) {
                this.loader = loader;
                this.resource = resource;
            }

            @Override
            public final void run() {
            }
        }
    }
}
