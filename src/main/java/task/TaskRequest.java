/*
 * An abstract task request with an optional id, a payload, a priority config, a callback and a
 * listener. Every factory builds an HttpClient and fills in only the arguments it is given,
 * leaving the rest null. The priority is DEFAULT unless the factory sets HIGHEST or VERY_LOW.
 */
package task;

public abstract class TaskRequest {
    public abstract Integer getId();
    public abstract Object getPayload();
    public abstract ClientConfig getPriority();
    public abstract EventHandler getCallback();

    public static TaskRequest create(Object payload) {
        return new HttpClient(null, payload, ClientConfig.DEFAULT, null, null);
    }

    public static TaskRequest createWithIdAndTag(int id, Object payload) {
        // The int id is boxed, and the last two constructor arguments stay null.
        return new HttpClient(id, payload, ClientConfig.DEFAULT, null, null);
    }

    public static TaskRequest createWithListener(Object payload, SourceMatcher listener) {
        // The listener goes in the fourth constructor slot, and the id stays null.
        return new HttpClient(null, payload, ClientConfig.DEFAULT, listener, null);
    }

    public static TaskRequest createHighestPriority(Object payload) {
        return new HttpClient(null, payload, ClientConfig.HIGHEST, null, null);
    }

    public static TaskRequest createLowPriority(int id, Object payload) {
        return new HttpClient(id, payload, ClientConfig.VERY_LOW, null, null);
    }

    public abstract SourceMatcher getListener();
}
