/*
 * Builds cache-backed data sources: each call returns a fresh CacheDataSource over the shared
 * SimpleCache. Reads are served from cached files where possible, fall back to an upstream source
 * built from upstreamFactory with transferListener attached, and fetched data is written back into
 * the cache.
 */
package app.playback2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class CacheDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final TransferListener transferListener;
    public final SimpleCache cache;
    public final DataSource.Factory upstreamFactory;

    public CacheDataSourceFactory(
            Context context,
            TransferListener transferListener,
            SimpleCache cache,
            DataSource.Factory upstreamFactory) {
        this.context = context;
        this.transferListener = transferListener;
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public DataSource createDataSource() {
        DataSource carrier = new DefaultDataSourceFactory(context, transferListener, upstreamFactory)
                .createDataSource();
        // This local reads cached spans from files; it shadows the field, which is why the cache
        // itself is reached as this.cache.
        DataSource cache = new FileDataSource();
        // Written data is split into cache files of at most DataStore2.getCacheFragmentSize()
        // bytes each.
        CacheDataSink sink = new CacheDataSink(this.cache, DataStore2.getCacheFragmentSize());
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error switches the read to the upstream
        // source instead of failing it; no event listener is given.
        return new CacheDataSource(this.cache, carrier, cache, sink, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
