/*
 * Sets up an extractor host with a fixed list of four request sources and a FallbackClient as its
 * extractor. createExtractor also stores that client in engine, so engine stays null until
 * createExtractor has run.
 */
package app.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.net.request.FallbackClient;
import app.webview2.BaseExtractorHost;

public abstract class BaseClient extends BaseExtractorHost {

    public FallbackClient engine;

    public BaseClient(Context context, String str) {
        super(context, str);
    }

    @Override
    public List createSources() {
        // A new list is built on each call, and the sources keep their insertion order.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ParamInjectingInterceptor());
        arrayList.add(new CacheInterceptor());
        arrayList.add(new CacheInterceptor2());
        arrayList.add(new HostFlagInterceptor());
        return arrayList;
    }

    @Override
    public UrlRouter createExtractor() {
        this.engine = new FallbackClient(getContext());
        return this.engine;
    }
}
