/*
 * Unchecked exception that carries an ErrorCode alongside its message text.
 */
package app.media2;

public class ApiException extends RuntimeException {
    private ErrorCode error;

    public ApiException(ErrorCode errorCode, String str) {
        super(str);
        this.error = errorCode;
    }
}
