package app.errors;

import java.io.IOException;

/**
 * An HTTP response whose status code is not a success; the code stays readable for the caller.
 */
public class HttpException extends IOException {
    private final int statusCode;

    public HttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
