package app.web;

import app.media.ParamsHolder;

/**
 * Failure to resolve a page into media; the extract info, when given, carries the values that
 * explain it.
 */
public class ResolveException extends ExtractionException {
    public ResolveException(String message) {
        super(message);
    }

    public ResolveException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResolveException(String message, ParamsHolder extractInfo) {
        super(message, extractInfo);
    }

    public ResolveException(String message, Throwable cause, ParamsHolder extractInfo) {
        super(message, cause, extractInfo);
    }
}
