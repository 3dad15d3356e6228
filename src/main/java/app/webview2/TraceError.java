package app.webview2;

/**
 * A failure of one client in a chain of clients, with the name of the client that failed.
 */
public class TraceError extends Exception {
    public final String clientName;

    public TraceError(Throwable cause, String clientName) {
        super(cause);
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }
}
