/*
 * Contract for a request interceptor: it receives a Chain, reads the current request from it and
 * calls proceed to pass a request on.
 */
package app.net.request;

import app.model.ApiResponse;

public interface Interceptor2 {

    interface Chain {

        ApiResponse proceed(Request2 request);

        Request2 request();
    }

    ApiResponse intercept(Chain chain);
}
