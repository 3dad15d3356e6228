/*
 * A process-wide engine that turns a URL into a VideoInfo. init creates the single instance, and
 * handlers added through addHandlers are matched against the URI in registration order. execute
 * runs pre-fetch callbacks, then the selected handler's fetch, then post-fetch callbacks, all over
 * one shared ResolveResult. A per-thread TextHolder exists only during each fetch, so code running
 * inside it can call getCurrentContext. buildPlaylist summarizes UrlHandler handlers as site rules
 * with a hash of their text.
 */
package app.media;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.video.SiteManifest;
import app.video.SiteRule;
import app.video.VideoInfo;
import app.web.ResolveException;
import app.strings.StringDecoder;
import org.json.JSONException;

public class RequestEngine {

    /**
     * Assigned only by init; getInstance returns null before that.
     */
    public static RequestEngine instance;
    public Interceptor2 config;
    public ThreadLocal currentContext;
    /**
     * When null, execute skips the pre-fetch pass and uses a lone ResponseProcessor for the
     * post-fetch pass.
     */
    public List defaultHandlers;
    public LogListener store;
    /**
     * addHandlers swaps in a new list instead of changing this one, so a loop already holding the
     * old list is not affected.
     */
    public List handlers = new ArrayList();


    public RequestEngine(Interceptor2 c, LogListener s) {
        this.config = c;
        this.store = s;
        this.currentContext = new ThreadLocal();
    }

    public static RequestEngine getInstance() {
        return instance;
    }

    public static void init(Interceptor2 c, LogListener s) {
        // Null config gives IllegalArgumentException and a second call gives
        // IllegalStateException, so init succeeds at most once.
        if (c == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-1781921249889912L));
        } else if (instance != null) {
            throw new IllegalStateException(StringDecoder.decode(-1782041508974200L));
        } else {
            instance = new RequestEngine(c, s);
        }
    }

    public HttpFetcher2 findHandler(URI uri) {
        // First match wins, so registration order decides between handlers that support the same
        // URI; returns null when none match.
        for (HttpFetcher2 p : (List<HttpFetcher2>) this.handlers) {
            if (p.isSupported(uri)) {
                return p;
            }
        }
        return null;
    }

    public Interceptor2 getConfig() {
        return this.config;
    }

    public final void setCurrentContext(TextHolder ctx) {
        // Null removes the thread's entry instead of storing null, so a reused thread keeps no
        // stale context.
        if (ctx == null) {
            this.currentContext.remove();
        } else {
            this.currentContext.set(ctx);
        }
    }

    public void addHandlers(List<HttpFetcher2> newItems) {

        // Any new item whose exact class is already registered rejects the whole batch before
        // anything is added, leaving handlers unchanged. Items inside newItems are not checked
        // against each other.
        for (HttpFetcher2 added : newItems) {
            for (HttpFetcher2 existing : (List<HttpFetcher2>) handlers) {
                if (existing.getClass() == added.getClass()) {
                    throw new IllegalArgumentException(
                            StringDecoder.decode(-1782144588189304L)
                    );
                }
            }
        }
        List n = new ArrayList();
        n.addAll(this.handlers);
        n.addAll(newItems);
        this.handlers = n;
    }

    public VideoInfo execute(String url, Map options) throws IOException, URISyntaxException {
        // Missing options become an empty map. url must not be null because it is trimmed before
        // normalize.
        if (options == null) {
            options = new HashMap();
        }
        String n = UrlUtils.normalize(url.trim());
        ResolveResult r = new ResolveResult(n, options, null);
        List<Callback2> callbacks = this.defaultHandlers;

        // In the pre-fetch pass, a callback that marks the result finished stops the rest. An
        // error left on the result aborts before any fetch.
        if (callbacks != null) {
            for (Callback2 c : callbacks) {
                c.onProgress(r);
                if (r.isFinished()) {
                    break;
                }
            }
        }
        if (r.getError() != null) {
            throw new ResolveException(
                    StringDecoder.decode(-1782359336554104L),
                    r.getError()
            );

        }

        // Without configured handlers a single default processor is used
        List<Callback2> processors = callbacks;
        if (callbacks == null || callbacks.size() == 0) {
            processors = new ArrayList();
            processors.add(new ResponseProcessor());
        }

        // The URI comes from r.getUrl(), so pre-fetch callbacks may have changed it. The handler
        // is chosen from it, and r.getHeaders() is passed as performRequest's options.
        URI u = new URI(r.getUrl());
        r.setResolver(findHandler(u));
        r.setStreams(performRequest(u, r.getHeaders(), r.getResolver()));
        // Resets the flag so a finish set during the pre-fetch pass does not skip the post-fetch
        // pass.
        r.setFinished(false);
        for (Callback2 c2 : processors) {
            c2.onResult(r);
            if (r.isFinished()) {
                break;
            }
        }
        if (r.getError() != null) {
            throw new ResolveException(
                    StringDecoder.decode(-1782260552306296L),
                    r.getError()
            );
        }
        // Returns whatever streams the post-fetch callbacks left on the result.
        return r.getStreams();
    }

    public VideoInfo performRequest(URI uri,
                                    Map options,
                                    HttpFetcher2 resolver) throws IOException {
        // A null resolver means no handler matched the URI. A JSONException from fetch is printed
        // and gives null; IOException and unchecked errors propagate. The finally clears the
        // thread-local on every exit path.
        if (resolver == null) {
            throw new ResolveException(
                    StringDecoder.decode(-1782462415769208L)
            );
        }
        TextHolder current = new TextHolder();
        setCurrentContext(current);
        VideoInfo r;
        try {

            resolver.close();
            r = resolver.fetch(uri, options);


            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            r = null;

        } finally {
            setCurrentContext(null);
        }
        return r;
    }


    public TextHolder getCurrentContext() {
        return (TextHolder) this.currentContext.get();
    }

    public SiteManifest buildPlaylist() {
        // Works on a copy of handlers, and only UrlHandler instances contribute. Each gives one
        // rule for its host and one per alias, all sharing one pattern list. The hash comes from
        // the rule list's toString, so it depends on SiteRule's text form and on rule order.
        List<SiteRule> rs = new ArrayList();
        List<HttpFetcher2> hs = new ArrayList();
        hs.addAll(this.handlers);
        for (HttpFetcher2 e : hs) {
            if (e instanceof UrlHandler) {
                UrlHandler uh = (UrlHandler) e;
                List<String> pats = Arrays.asList(uh.getPatterns());
                rs.add(new SiteRule(uh.getHost(), pats));
                if (uh.getAliases() != null) {
                    for (String h : uh.getAliases()) {
                        rs.add(new SiteRule(h, pats));
                    }
                }
            }
        }
        return new SiteManifest(
                Hashing.hashString(rs.toString()),
                rs
        );
    }

    public LogListener getStore() {
        return store;
    }
}
