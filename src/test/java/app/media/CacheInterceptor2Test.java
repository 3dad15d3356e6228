package app.media;

import static org.junit.Assert.assertSame;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.net.request.Interceptor2;
import app.net.request.Request2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The extraction pipeline's cache step: a fetched response reaches the caller, cached or not. */
@RunWith(RobolectricTestRunner.class)
public class CacheInterceptor2Test {

    @Test
    public void aResponseNotFitForTheCacheIsStillReturned() {
        Details details = new Details();
        details.setType("https://example.com/watch/1");
        Request2 request = Request2.builder().setData(details).setCacheable(true).build();
        ApiResponse fetched = new ApiResponse();
        fetched.setInfo(new MediaInfo());

        ApiResponse result = new CacheInterceptor2().intercept(new Interceptor2.Chain() {
            @Override public ApiResponse proceed(Request2 r) { return fetched; }
            @Override public Request2 request() { return request; }
        });

        assertSame(fetched, result);
    }
}
