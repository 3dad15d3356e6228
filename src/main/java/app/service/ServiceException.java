package app.service;

import app.model.ResultStatus;

/**
 * A request the extraction service refused, with the status that says why.
 */
public class ServiceException extends Exception {
    public final ResultStatus status;

    public ServiceException(ResultStatus status, String message) {
        super(message);
        this.status = status;
    }

    public ResultStatus getStatus() {
        return status;
    }
}
