package events;

/**
 * Receives the data of the requests a Dispatcher routes to it, by the request's type.
 */
public interface EventSink {
    void onItemData(Object data);

    void onClientConfig(Object data);
}
