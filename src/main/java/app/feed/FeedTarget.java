/*
 * Describes where a feed action points: an endpoint URL, an endpoint token and a NamedFlag
 * message. fromJson turns stored text into a FeedTarget, either by mapping a JSON object onto the
 * fields through JsonUtils.mapper or by treating the whole text as the URL. toJson writes the
 * object back through the same mapper. FeedPayload stores that output and later passes it back to
 * fromJson.
 */
package app.feed;

import app.media2.JsonUtils;
import app.strings.StringDecoder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class FeedTarget {

    public void setEndpointUrl(String str) {
        this.endpointUrl = str;
    }

    /**
     * The fields are public and can be changed directly, which bypasses FeedPayload's
     * re-serialization when the target belongs to a payload.
     */
    public String endpointToken;
    public String endpointUrl;
    public NamedFlag message;

    public FeedTarget(String endPointUrl, String endPointToken, NamedFlag message) {
        this.endpointUrl = endPointUrl;
        this.endpointToken = endPointToken;
        this.message = message;
    }

    public static FeedTargetBuilder builder() {
        return new FeedTargetBuilder();
    }

    public static FeedTarget fromJson(String json) {
        // Null input gives a target whose three fields are all null.
        if (json == null) {
            return FeedTarget.builder().build();
        } else {
            JsonElement jsonE;
            try {
                jsonE = new JsonParser().parse(json);
            } catch (JsonParseException e) {
                // Text that is not valid JSON is taken as a bare endpoint URL.
                return FeedTarget.builder().setEndpointUrl(json).build();
            }
            // For example, the text 42 parses as a number, not an object, so endpointUrl becomes
            // "42". A quoted JSON string would keep its quotes, because the raw input is stored
            // rather than the parsed value.
            if (jsonE.isJsonObject()) {
                // The mapper works from the already parsed element, so the object's keys must
                // match what JsonUtils.mapper expects for these fields.
                return (FeedTarget) JsonUtils.mapper.fromJson(jsonE, FeedTarget.class);
            } else {
                // Anything that is not a JSON object is taken as a bare endpoint URL.
                return FeedTarget.builder().setEndpointUrl(json).build();
            }
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof FeedTarget;
    }

    public String getEndpointToken() {
        return this.endpointToken;
    }

    public String getEndpointUrl() {
        return this.endpointUrl;
    }

    public NamedFlag getMessage() {
        return this.message;
    }

    public void setMessage(NamedFlag message) {
        this.message = message;
    }

    /**
     * FeedPayload calls this after each setter it wraps and stores the result as its serialized
     * form.
     */
    public String toJson() {
        return JsonUtils.mapper.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedTarget)) return false;
        FeedTarget other = (FeedTarget) o;
        if (!other.canEqual(this)) return false;
        Object this$endPointUrl = getEndpointUrl();
        Object other$endPointUrl = other.getEndpointUrl();
        if (this$endPointUrl == null ? other$endPointUrl != null : !this$endPointUrl.equals(other$endPointUrl))
            return false;
        Object this$endPointToken = getEndpointToken();
        Object other$endPointToken = other.getEndpointToken();
        if (this$endPointToken == null ? other$endPointToken != null : !this$endPointToken.equals(other$endPointToken))
            return false;
        Object this$message = getMessage();
        Object other$message = other.getMessage();
        // Null-safe comparisons on all three fields; NamedFlag.equals decides whether two messages
        // match.
        return this$message == null ? other$message == null : this$message.equals(other$message);
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in by multiplying by 59 and adding its hash, or 43 for
        // null. An all-null target hashes to 357642.
        int result = 1;
        Object $endPointUrl = getEndpointUrl();
        result = result * 59 + ($endPointUrl == null ? 43 : $endPointUrl.hashCode());
        Object $endPointToken = getEndpointToken();
        result = result * 59 + ($endPointToken == null ? 43 : $endPointToken.hashCode());
        Object $message = getMessage();
        return result * 59 + ($message == null ? 43 : $message.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-848848194768504L) + getEndpointUrl() + StringDecoder.decode(-848955568950904L) + getEndpointToken() + StringDecoder.decode(-849002813591160L) + getMessage() + StringDecoder.decode(-849097302871672L);
    }

    /**
     * Only endpointUrl has a setter here. endpointToken and message stay null unless their public
     * fields are assigned before build().
     */
    public static class FeedTargetBuilder {

        public String endpointUrl;

        public String endpointToken;
        public NamedFlag message;

        public FeedTarget build() {
            // Arguments follow the constructor's order: URL first, then token, then message.
            return new FeedTarget(this.endpointUrl, this.endpointToken, this.message);
        }

        public FeedTargetBuilder setEndpointUrl(String endpointUrl) {
            this.endpointUrl = endpointUrl;
            return this;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-848483122548344L) + this.endpointUrl + StringDecoder.decode(-848697870913144L) + this.endpointToken + StringDecoder.decode(-848745115553400L) + this.message + StringDecoder.decode(-848839604833912L);
        }
    }
}
