/*
 * Carries an action payload: a label, an optional extras map, and a FeedTarget kept both as a
 * parsed object and as a serialized string. getTarget parses serialized on first use and caches
 * the result in target. The endpoint getters read through that cache, while setEndpointUrl and
 * setMessage change the cached target and rewrite serialized from it. equals, hashCode and
 * toString also call getTarget, so any of them can trigger that first parse.
 */
package app.feed;

import app.strings.StringDecoder;
import java.util.HashMap;
import java.util.Map;

public class FeedPayload {

    public String getLabel() {
        return this.label;
    }

    public String label;

    public Map getExtras() {
        return this.extras;
    }

    public Map extras;

    /**
     * Reads through getTarget, so the first call on a payload that has only serialized set parses
     * it.
     */
    public String getEndpointToken() {
        return getTarget().getEndpointToken();
    }

    public String getEndpointUrl() {
        return getTarget().getEndpointUrl();
    }

    public void setEndpointUrl(String endPointUrl) {
        FeedTarget target = getTarget();
        target.setEndpointUrl(endPointUrl);
        // Rewrites serialized so the stored text matches the changed target; otherwise the cached
        // object and its text would disagree.
        this.serialized = target.toJson();
    }

    public NamedFlag getMessage() {
        return getTarget().getMessage();
    }

    public void setMessage(NamedFlag namedFlag) {
        FeedTarget target = getTarget();
        target.setMessage(namedFlag);
        // Same re-serialization as setEndpointUrl, so serialized reflects the new message.
        this.serialized = target.toJson();
    }

    // Serialized form of the target, kept in sync on every change.
    public String serialized;

    /**
     * Once this is non-null, getTarget returns it as it is. Assigning serialized afterwards
     * therefore has no effect until this field is set back to null.
     */
    public FeedTarget target;

    public void setLabel(String str) {
        this.label = str;
    }

    public void setExtras(Map map) {
        this.extras = map;
    }

    /**
     * Creates a HashMap on first use. A map supplied through setExtras is written into directly,
     * so it must support put.
     */
    public void putExtra(String str, Object obj) {
        if (getExtras() == null) {
            setExtras(new HashMap());
        }
        getExtras().put(str, obj);
    }

    public boolean canEqual(Object other) {
        return other instanceof FeedPayload;
    }

    // Parsed lazily from the serialized form.
    public final FeedTarget getTarget() {
        // FeedTarget.fromJson(null) returns a target whose fields are all null, so a payload with
        // neither serialized nor target set still gets a FeedTarget object here.
        if (target == null) {
            target = FeedTarget.fromJson(serialized);
        }

        return target;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedPayload)) return false;
        FeedPayload other = (FeedPayload) o;
        if (!other.canEqual(this)) return false;
        // The endpoint URL is checked here and again inside the FeedTarget comparison at the end;
        // either check alone rejects a differing URL.
        Object this$endpointUrl = getEndpointUrl();
        Object other$endpointUrl = other.getEndpointUrl();
        if (this$endpointUrl == null ? other$endpointUrl != null : !this$endpointUrl.equals(other$endpointUrl))
            return false;
        Object this$label = getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label))
            return false;
        Object this$extras = getExtras();
        Object other$extras = other.getExtras();
        if (this$extras == null ? other$extras != null : !this$extras.equals(other$extras))
            return false;
        Object this$target = getTarget();
        Object other$target = other.getTarget();
        return this$target == null ? other$target == null : this$target.equals(
        other$target);
    }

    @Override
    public int hashCode() {
        // Same 59/43 scheme as the other feed types; the endpoint URL feeds the hash twice,
        // directly and through the target's own hash.
        int result = 1;
        Object $endPointUrl = getEndpointUrl();
        result = result * 59 + ($endPointUrl == null ? 43 : $endPointUrl.hashCode());
        Object $label = getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        Object $extras = getExtras();
        result = result * 59 + ($extras == null ? 43 : $extras.hashCode());
        Object $f_target = getTarget();
        return result * 59 + ($f_target == null ? 43 : $f_target.hashCode());
    }

    @Override
    public String toString() {
        // Calling this on a payload that has not been parsed yet caches the parsed target as a
        // side effect.
        return StringDecoder.decode(-848186769804920L) + getEndpointUrl() + StringDecoder.decode(-848272669150840L) + getLabel() + StringDecoder.decode(-848371453398648L) + getExtras() + StringDecoder.decode(-848435877908088L) + getTarget() + StringDecoder.decode(-848474532613752L);
    }
}
