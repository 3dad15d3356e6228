/*
 * Base for request builders, holding the RequestCallback host and a mutable map that subclasses
 * fill.
 */
package app.web;

import java.util.HashMap;
import java.util.Map;

public abstract class ParamsBase {

    public final RequestCallback host;

    public final Map params = new HashMap();

    public ParamsBase(RequestCallback callback) {
        this.host = callback;
    }
}
