package request;

/**
 * A request whose data goes to the host's onClientConfig.
 */
public class ClientConfig extends HttpRequest {
    public ClientConfig(Object data) {
        super(data);
    }
}
