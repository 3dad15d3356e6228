package app.loader;

/**
 * The source a loader reads from; its number goes with every entry the loader collects.
 */
public class RequestContext {
    public final int source;

    public RequestContext(int source) {
        this.source = source;
    }
}
