/*
 * Dispatcher is a Step that passes one HttpRequest's data to a Host, picking the Host callback by
 * the request's runtime type. DispatcherFactory builds one from a host and a request.
 */
package dispatch;

import request.ClientConfig;
import request.HttpRequest;
import request.ItemData;

public final class Dispatcher implements Step {
    public final Host host;
    public final HttpRequest state;

    @Override
    public void execute() {
        HttpRequest httpRequest = this.state;
        // ItemData goes to onItemData and ClientConfig goes to onClientConfig; any other type, or
        // a null request, does nothing.
        if (httpRequest instanceof ItemData) {
            this.host.onItemData(((ItemData) httpRequest).getData());
        } else if (httpRequest instanceof ClientConfig) {
            this.host.onClientConfig(httpRequest.getData());
        }
    }

    public static final class DispatcherFactory implements StepFactory {
        @Override
        public Step create(Host host, HttpRequest request) {
            return new Dispatcher(host, request);
        }

        public boolean equals(Object object) {
            return object instanceof DispatcherFactory;
        }

        public int hashCode() {
            return DispatcherFactory.class.hashCode();
        }
    }

    public Dispatcher(Host host, HttpRequest httpRequest) {
        this.host = host;
        this.state = httpRequest;
    }
}
