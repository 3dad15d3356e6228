/*
 * ApiResponse whose fields can be overwritten from another response, plus a key label and an error
 * slot. FallbackClient uses it to collect the answers from its slots.
 */
package app.net.request;

import app.model.ApiResponse;
import app.strings.StringDecoder;
import app.webview2.TraceError;

public class MutableResponse extends ApiResponse {

    public TraceError error = null;

    public String key;

    public MutableResponse() {
        // Starts with a decoded default key, which setKey replaces once a slot answers.
        key = StringDecoder.decode(-2718498998324856L);
    }

    /**
     * Overwrites six fields from the given response. A null response leaves all current fields as
     * they are.
     */
    public void copyFrom(ApiResponse apiResponse) {
        if (apiResponse != null) {
            setStatus(apiResponse.getStatus());
            setExpiry(apiResponse.getExpiry());
            setUrl(apiResponse.getUrl());
            setTitle(apiResponse.getTitle());
            setDetails(apiResponse.getDetails());
            setInfo(apiResponse.getInfo());
        }
    }

    public void setKey(String str) {
        this.key = str;
    }
}
