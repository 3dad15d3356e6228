/*
 * Request interceptor that reads the URL held as the Details type of the outgoing request. When
 * HostMatcher classes that URL's host as first party, it sets a fixed flag to TRUE in the same
 * Details. The request then proceeds down the chain either way.
 */
package app.media;

import app.model.ApiResponse;
import app.model.Details;
import app.net.request.Interceptor2;
import app.net.request.Request2;
import app.strings.StringDecoder;

public class HostFlagInterceptor implements Interceptor2 {

    @Override
    public ApiResponse intercept(Chain chain) {
        Request2 request = chain.request();
        Details details = request.getData();
        String url = details.getType();
        if (HostMatcher.isFirstPartyHost(url)) {
            details.putValue(StringDecoder.decode(-1609181960212088L),
                    Boolean.TRUE);
        }
        return chain.proceed(request);
    }
}
