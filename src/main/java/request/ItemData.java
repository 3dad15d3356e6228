package request;

/**
 * A request whose data goes to the host's onItemData.
 */
public class ItemData extends HttpRequest {
    public ItemData(Object data) {
        super(data);
    }
}
