/*
 * AppException subtype whose constructors map an optional int code, a message, a cause and a
 * ParamsHolder onto the parent constructors, and whose message can be replaced after construction.
 * The constructors taking only a code and a cause use the cause's toString as the message, or null
 * when the cause is null.
 */
package app.web;

import app.media.ParamsHolder;

public class ExtractionException extends AppException {
    /**
     * Shadows the parent's message; once set through setMessage, getMessage returns it instead of
     * the message given at construction.
     */
    private String message;

    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ExtractionException(String message, ParamsHolder extractInfo) {
        super(message, extractInfo);
    }

    public ExtractionException(String message, Throwable cause, ParamsHolder extractInfo) {
        super(message, cause, extractInfo);
    }

    public ExtractionException(int code, String message) {
        super(message, null, code);
    }

    public ExtractionException(int code, String message, ParamsHolder extractInfo) {
        super(message, extractInfo, code);
    }

    public ExtractionException(int code, String message, Throwable cause) {
        super(message, cause, null, code);
    }

    public ExtractionException(int code, Throwable cause) {
        this(code, cause, null);
    }

    public ExtractionException(int code, Throwable cause, ParamsHolder extractInfo) {
        super(cause == null ? null : cause.toString(), cause, extractInfo, code);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
