/*
 * Supplies a Bitmap the caller already holds through the Fetcher contract, with no decoding or
 * I/O. The factory casts the incoming object to Bitmap and pairs it with the request. fetch wraps
 * the bitmap in a BitmapDrawable built with the Resources from request.g(), then puts that
 * drawable into a g_2 with false and h_2.MEMORY.
 */
package decode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import W2.g_2;

import c3.n_2;

import U2.h_2;

import T2.e_2;

import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements Fetcher {
    public final Bitmap bitmap;
    public final n_2 request;

    public static final class BitmapFetcherFactory implements Fetcher.FetcherFactory {
        @Override
        public Fetcher create(Object obj, n_2 request, e_2 requestParameters) {
            // A non-Bitmap object fails this cast with ClassCastException before any fetcher is
            // built.
            return createFetcher((Bitmap) obj, request, requestParameters);
        }

        public Fetcher createFetcher(Bitmap bitmap, n_2 request, e_2 requestParameters) {
            return new BitmapFetcher(bitmap, request);
        }
    }

    public BitmapFetcher(Bitmap bitmap, n_2 request) {
        this.bitmap = bitmap;
        this.request = request;
    }

    @Override
    public Object fetch(Continuation continuation) {
        return new g_2(new BitmapDrawable(this.request.g().getResources(), this.bitmap), false, h_2.MEMORY);
    }
}
