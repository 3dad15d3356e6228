/*
 * Tries registered extractors in order until one returns a MediaInfo for a Details request. It
 * makes two passes over the same list. In the first, FeedResolver.DirectSource handlers are tried
 * with App.cookieName when that name is set; in the second, FeedResolver.JsonSource handlers are.
 * In both passes, any handler whose acceptsUrl accepts the request type is tried with plain
 * extract. The first ResolveException seen is rethrown if nothing succeeds, and an empty list or a
 * run with no error raises a fixed ResolveException.
 */
package app.media;

import android.text.TextUtils;

import com.easy.app.App;

import app.web.ResolveException;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ResolverChain {
    public final List handlers = new ArrayList();

    public void addHandler(BaseExtractor handler) {
        this.handlers.add(handler);
    }

    public MediaInfo resolve(Details req) {
        try {
            // Fails at once when no handler was added.
            if (this.handlers.isEmpty()) {
                throw new ResolveException(StringDecoder.decode(-1786967836462712L));
            } else {
                ResolveException err = null;
                for (BaseExtractor resolver : (List<BaseExtractor>) this.handlers) {
                    // Exceptions from the cookie path are printed and ignored, so the same handler
                    // can still be tried below through acceptsUrl.
                    if ((resolver instanceof FeedResolver.DirectSource) && !TextUtils.isEmpty(App.cookieName)) {
                        try {
                            return resolver.extractWith(req, App.cookieName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (resolver.acceptsUrl(req.getType())) {
                        try {
                            return resolver.extract(req);
                        } catch (ResolveException e) {
                            // Only the first failure is kept; later ones are dropped.
                            if (err == null) {
                                err = e;
                            }
                        }
                    }
                }
                // The second pass repeats the acceptsUrl tries of the first, so an accepting
                // handler that threw before is called again.
                for (BaseExtractor resolver : (List<BaseExtractor>) this.handlers) {
                    if ((resolver instanceof FeedResolver.JsonSource) && !TextUtils.isEmpty(App.cookieName)) {
                        try {
                            return resolver.extractWith(req, App.cookieName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (resolver.acceptsUrl(req.getType())) {
                        try {
                            return resolver.extract(req);
                        } catch (ResolveException e) {
                            if (err == null) {
                                err = e;
                            }
                        }
                    }
                }
                if (err != null) {
                    throw err;
                }
                throw new ResolveException(StringDecoder.decode(-1786907706920568L));
            }
        } catch (Throwable thrown) {
            // Every throwable, including ResolveException, leaves resolve unwrapped even though
            // resolve declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
