/*
 * Takes request options and produces an HTTP response, letting I/O errors propagate.
 */
package app.media;

import java.io.IOException;

public interface Interceptor2 {
    HttpResponse intercept(RequestOptions request) throws IOException;
}
