/*
 * Mutable holder for a single Map, stored as passed and null until one is set.
 */
package app.media;

import java.util.Map;

public class ParamsHolder {

    public Map params;

    public ParamsHolder() {
    }

    public Map getParams() {
        return this.params;
    }

    public void setParams(Map map) {
        this.params = map;
    }

    public ParamsHolder(Map params) {
        this.params = params;
    }
}
