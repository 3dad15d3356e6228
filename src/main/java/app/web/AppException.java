/*
 * Checked IOException subtype that can carry an integer error code and a ParamsHolder along with
 * the message and cause. The constructors that take a ParamsHolder or code first chain to the
 * plain message or message-and-cause constructor, then set the extra fields. Both fields stay
 * changeable through setters after construction.
 */
package app.web;

import java.io.IOException;

import app.media.ParamsHolder;

public class AppException extends IOException {
    private static final long serialVersionUID = -1903728252400571709L;
    /**
     * Stays 0 unless a constructor taking a code, or setErrCode, sets it.
     */
    private int errCode = 0;
    /**
     * Null unless supplied; ExtractionException passes null explicitly from its code-only
     * constructors.
     */
    private ParamsHolder extractInfo;

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, ParamsHolder _extractInfo) {
        this(message);
        extractInfo = _extractInfo;
    }

    public AppException(String message, Throwable cause, ParamsHolder _extractInfo) {
        this(message, cause);
        extractInfo = _extractInfo;
    }

    public AppException(String message, Throwable cause, ParamsHolder _extractInfo, int _errCode) {
        this(message, cause);
        extractInfo = _extractInfo;
        errCode = _errCode;
    }

    public AppException(String message, ParamsHolder _extractInfo, int _errCode) {
        this(message);
        extractInfo = _extractInfo;
        errCode = _errCode;
    }

    public ParamsHolder getExtractInfo() {
        return extractInfo;
    }

    public void setExtractInfo(ParamsHolder extractInfo) {
        this.extractInfo = extractInfo;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
