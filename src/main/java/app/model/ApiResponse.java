/*
 * Holds a parsed response: a status, optional nested details and media info, a title, an expiry
 * time and a URL. fromJson fills these fields through the setters, and toJson writes them back
 * under matching keys. The nested Details and MediaInfo objects do their own JSON conversion in
 * both directions. isReady and isExpired answer questions about the loaded state.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    /**
     * Defaults to OK for instances built in code rather than through fromJson.
     */
    public ResultStatus status = ResultStatus.OK;
    public String title;
    public Details details;
    public MediaInfo info;
    public long expiry;
    public String url;

    public static ApiResponse fromJson(JSONObject jobj) throws JSONException {
        ApiResponse ret = new ApiResponse();
        // The status key is required: a missing key makes getString throw JSONException, and a
        // name that matches no ResultStatus constant makes valueOf throw IllegalArgumentException.
        ret.setStatus(ResultStatus.valueOf(jobj.getString(StringDecoder.decode(-1790549839187576L))));
        // Details and info are parsed only when their keys are present; otherwise those fields
        // stay null.
        if (jobj.has(StringDecoder.decode(-1790575608991352L))) {
            ret.setDetails(Details.fromJson(jobj.getJSONObject(StringDecoder.decode(-1790609968729720L))));
        }
        if (jobj.has(StringDecoder.decode(-1790644328468088L))) {
            ret.setInfo(MediaInfo.fromJson(jobj.getJSONObject(StringDecoder.decode(-1790687278141048L))));
        }
        // optString and optLong do not throw on missing keys, so title, expiry and url fall back
        // to the library's defaults.
        ret.setTitle(jobj.optString(StringDecoder.decode(-1790730227814008L)));
        ret.setExpiry(jobj.optLong(StringDecoder.decode(-1790764587552376L)));
        ret.setUrl(jobj.optString(StringDecoder.decode(-1790811832192632L)));
        return ret;
    }

    /**
     * Returns false for a null response or one without media info; otherwise it defers to the
     * info's isPlayable.
     */
    public static boolean isReady(ApiResponse response) {
        if (response == null) {
            return false;
        }
        if (response.getInfo() == null) {
            return false;
        }
        return response.getInfo().isPlayable();
    }

    public Details getDetails() {
        return this.details;
    }

    public boolean isExpired() {
        // Zero means no expiry. Otherwise expiry is compared with the current time in
        // milliseconds, so an expiry of 1000 is long past and gives true.
        return this.expiry != 0 && this.expiry < System.currentTimeMillis();
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public ResultStatus getStatus() {
        return this.status;
    }

    public void setInfo(MediaInfo info) {
        this.info = info;
    }

    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        // Any JSONException makes this return null rather than a partial object, so callers must
        // check for null.
        try {
            jobj.put(StringDecoder.decode(-1790824717094520L), this.status.name());
            jobj.put(StringDecoder.decode(-1790850486898296L), this.title);
            jobj.put(StringDecoder.decode(-1790884846636664L), this.expiry);
            jobj.put(StringDecoder.decode(-1790932091276920L), this.url);
            // Nested objects are written only when set, matching the optional reads in fromJson.
            if (this.details != null) {
                jobj.put(StringDecoder.decode(-1790944976178808L), this.details.toJson());
            }
            if (this.info != null) {
                jobj.put(StringDecoder.decode(-1790979335917176L), this.info.toJson());
            }
            return jobj;
        } catch (JSONException e) {
            return null;
        }
    }

    public long getExpiry() {
        return this.expiry;
    }

    public String getUrl() {
        return this.url;
    }

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    public String getTitle() {
        return this.title;
    }

    public MediaInfo getInfo() {
        return this.info;
    }
}
