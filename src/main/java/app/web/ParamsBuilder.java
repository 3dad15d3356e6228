/*
 * setValue stores one value under a fixed key and returns this for chaining; a repeat call
 * overwrites the earlier value.
 */
package app.web;

import static app.strings.StringDecoder.decode;

public class ParamsBuilder extends ParamsBase {

    public ParamsBuilder(RequestCallback callback) {
        super(callback);
    }

    public ParamsBuilder setValue(String value) {
        super.params.put(decode(-462683390217848L), value);
        return this;
    }
}
