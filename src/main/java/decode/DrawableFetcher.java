/*
 * Returns a Drawable that is already in memory, converting it to a bitmap only when j_2.u says so.
 * The factory casts the incoming object to Drawable. fetch either builds a new BitmapDrawable or
 * hands back the original drawable.
 */
package decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import W2.g_2;

import c3.n_2;

import U2.h_2;

import T2.e_2;

import image.pipeline.j_2;
import image.pipeline.l_2;

import kotlin.coroutines.Continuation;

public final class DrawableFetcher implements Fetcher {
    public final Drawable drawable;
    public final n_2 request;

    public static final class DrawableFetcherFactory implements Fetcher.FetcherFactory {
        @Override
        public Fetcher create(Object obj, n_2 request, e_2 requestParameters) {
            return createFetcher((Drawable) obj, request, requestParameters);
        }

        public Fetcher createFetcher(Drawable drawable, n_2 request, e_2 requestParameters) {
            return new DrawableFetcher(drawable, request);
        }
    }

    public DrawableFetcher(Drawable drawable, n_2 request) {
        this.drawable = drawable;
        this.request = request;
    }

    @Override
    public Object fetch(Continuation continuation) {
        Drawable result;
        // Computed once and used twice: it picks the branch and becomes g_2's second argument.
        // That flag is therefore true exactly when a new BitmapDrawable was made.
        boolean convert = j_2.u(this.drawable);
        if (convert) {
            // The Bitmap comes from l_2.a.a given the drawable and request.f(), n(), m() and c();
            // the Resources come from request.g().
            result = new BitmapDrawable(this.request.g().getResources(), l_2.a.a(this.drawable, this.request.f(), this.request.n(), this.request.m(), this.request.c()));
        } else {
            result = this.drawable;
        }
        return new g_2(result, convert, h_2.MEMORY);
    }
}
