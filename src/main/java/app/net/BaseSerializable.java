package app.net;

import java.io.Serializable;

/**
 * A JSON answer read with Gson; the lookup over HTTPS reads its reply into it.
 */
public class BaseSerializable implements Serializable {
}
