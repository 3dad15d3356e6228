/*
 * One link of an interceptor chain, where index points at the next interceptor to run and request
 * is the request this link exposes. proceed runs the interceptor at index with a new link at
 * index+1 that carries the passed request, so existing links are never changed.
 */
package app.net.request;

import java.util.List;

import app.model.ApiResponse;
import app.strings.StringDecoder;

public class InterceptorChain implements Interceptor2.Chain {
    public final int index;
    public final List interceptors;
    public final Request2 request;

    public InterceptorChain(int index, List interceptors, Request2 request) {
        this.index = index;
        this.interceptors = interceptors;
        this.request = request;
    }

    @Override
    public Request2 request() {
        return request;
    }

    @Override
    public ApiResponse proceed(Request2 next) {
        // Example: with two interceptors, the links at index 0 and 1 each run one interceptor, and
        // a proceed call from the link at index 2 reaches this throw.
        if (index >= interceptors.size()) {
            throw new AssertionError(StringDecoder.decode(-2721398101249656L));
        }
        Interceptor2 interceptor = (Interceptor2) interceptors.get(index);
        // The argument next is the request that gets passed on.
        return interceptor.intercept(new InterceptorChain(index + 1, interceptors, next));
    }
}
