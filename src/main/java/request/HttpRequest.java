package request;

/**
 * A request handed to a Dispatcher, carrying the data its host callback receives.
 */
public abstract class HttpRequest {
    public final Object data;

    public HttpRequest(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
