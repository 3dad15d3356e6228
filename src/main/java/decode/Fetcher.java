/*
 * Factories turn an untyped input plus a request into a Fetcher, whose fetch returns the loaded
 * result object.
 */
package decode;

import c3.n_2;

import T2.e_2;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    public static interface FetcherFactory {
        Fetcher create(Object obj, n_2 request, e_2 requestParameters);
    }

    Object fetch(Continuation continuation);
}
