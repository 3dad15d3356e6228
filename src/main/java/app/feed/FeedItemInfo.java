/*
 * Holds the seven text fields of one feed item and turns them into a nested JSON string. fromItem
 * starts a FeedItemInfoBuilder from an existing item, and the builder's public fields and two
 * setters adjust it before build() produces a new instance. equals and hashCode cover all seven
 * fields. toJson puts six of them into an inner object and keeps detailText outside it. JSON keys
 * and toString pieces come from StringDecoder.decode calls.
 */
package app.feed;

import app.strings.StringDecoder;
import com.google.gson.JsonObject;

/**
 * There is no static builder() here; new instances come from the constructor or from
 * fromItem(...).build().
 */
public class FeedItemInfo {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String iconUrl;
    public String startText;
    public String endText;
    public String detailText;

    public FeedItemInfo(String primaryText, String secondaryText, String tertiaryText,
                        String iconUrl, String startText, String endText, String detailText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.iconUrl = iconUrl;
        this.startText = startText;
        this.endText = endText;
        this.detailText = detailText;
    }

    /**
     * Copies primaryText, secondaryText, tertiaryText, startText and endText. iconUrl and
     * detailText are not copied, so the returned builder holds null for them until setIconUrl or
     * setDetailText runs. A null item throws NullPointerException at the first getter call.
     */
    public static FeedItemInfoBuilder fromItem(FeedItemInfo item) {
        FeedItemInfoBuilder builder = new FeedItemInfoBuilder();
        builder.startText = item.getStartText();
        builder.endText = item.getEndText();
        builder.tertiaryText = item.getTertiaryText();
        builder.primaryText = item.getPrimaryText();
        builder.secondaryText = item.getSecondaryText();

        return builder;
    }

    public boolean canEqual(Object other) {
        return other instanceof FeedItemInfo;
    }

    public String getStartText() {
        return this.startText;
    }

    public String getEndText() {
        return this.endText;
    }

    public String getDetailText() {
        return this.detailText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedItemInfo)) return false;
        FeedItemInfo other = (FeedItemInfo) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass narrows what it
        // accepts.
        if (!other.canEqual(this)) return false;
        Object this$primaryText = getPrimaryText();
        Object other$primaryText = other.getPrimaryText();
        // Null-safe comparison: two nulls match, but null against a value does not.
        if (this$primaryText == null ? other$primaryText != null : !this$primaryText.equals(other$primaryText))
            return false;
        Object this$secondaryText = getSecondaryText();
        Object other$secondaryText = other.getSecondaryText();
        if (this$secondaryText == null ? other$secondaryText != null : !this$secondaryText.equals(other$secondaryText))
            return false;
        Object this$tertiaryText = getTertiaryText();
        Object other$tertiaryText = other.getTertiaryText();
        if (this$tertiaryText == null ? other$tertiaryText != null : !this$tertiaryText.equals(other$tertiaryText))
            return false;
        Object this$iconUrl = getIconUrl();
        Object other$iconUrl = other.getIconUrl();
        if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl))
            return false;
        Object this$startText = getStartText();
        Object other$startText = other.getStartText();
        if (this$startText == null ? other$startText != null : !this$startText.equals(other$startText))
            return false;
        Object this$endText = getEndText();
        Object other$endText = other.getEndText();
        if (this$endText == null ? other$endText != null : !this$endText.equals(other$endText))
            return false;
        Object this$detailText = getDetailText();
        Object other$detailText = other.getDetailText();
        // Reaching this line means the first six fields matched; the first mismatch above returns
        // false without reading later fields.
        return this$detailText == null ? other$detailText == null : this$detailText.equals(other$detailText);
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public String getPrimaryText() {
        return this.primaryText;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds its hash, or 43 for null. With
        // every field null the first steps give 102, 6061 and 357642. From the sixth field on, the
        // product exceeds int range and wraps around, which Java allows without error.
        int result = 1;
        Object $primaryText = getPrimaryText();
        result = result * 59 + ($primaryText == null ? 43 : $primaryText.hashCode());
        Object $secondaryText = getSecondaryText();
        result = result * 59 + ($secondaryText == null ? 43 : $secondaryText.hashCode());
        Object $tertiaryText = getTertiaryText();
        result = result * 59 + ($tertiaryText == null ? 43 : $tertiaryText.hashCode());
        Object $iconUrl = getIconUrl();
        result = result * 59 + ($iconUrl == null ? 43 : $iconUrl.hashCode());
        Object $startText = getStartText();
        result = result * 59 + ($startText == null ? 43 : $startText.hashCode());
        Object $endText = getEndText();
        result = result * 59 + ($endText == null ? 43 : $endText.hashCode());
        Object $detailText = getDetailText();
        return result * 59 + ($detailText == null ? 43 : $detailText.hashCode());
    }

    public String getTertiaryText() {
        return this.tertiaryText;
    }

    /**
     * All seven fields are public. Only iconUrl and detailText have setters; the others are
     * assigned directly, as fromItem does.
     */
    public static class FeedItemInfoBuilder {
        public String primaryText;
        public String secondaryText;
        public String tertiaryText;
        public String iconUrl;
        public String startText;
        public String endText;
        public String detailText;

        public FeedItemInfo build() {
            // Arguments follow the constructor's parameter order; swapping two String fields here
            // would compile and silently mix them up.
            return new FeedItemInfo(this.primaryText, this.secondaryText, this.tertiaryText, this.iconUrl, this.startText, this.endText, this.detailText);
        }

        public FeedItemInfoBuilder setDetailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        public FeedItemInfoBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Override
        public String toString() {
            // Shows the builder's current values, with nulls printed as "null".
            return StringDecoder.decode(-839708504362616L) + this.primaryText + StringDecoder.decode(-839867418152568L) + this.secondaryText + StringDecoder.decode(-839893187956344L) + this.tertiaryText + StringDecoder.decode(-839957612465784L) + this.iconUrl + StringDecoder.decode(-840013447040632L) + this.startText + StringDecoder.decode(-840073576582776L) + this.endText + StringDecoder.decode(-840146591026808L) + this.detailText + StringDecoder.decode(-840215310503544L);
        }
    }

    /**
     * Produces three nesting levels. The innermost object holds six fields and is the only member
     * of a middle object, which the root holds under a second key.
     */
    public String toJson() {
        JsonObject finalObj = new JsonObject();
        JsonObject infoObj = new JsonObject();
        // Insertion order here becomes key order in the output, because Gson's JsonObject keeps
        // the order in which members are added. detailText is deliberately left out of this inner
        // object.
        infoObj.addProperty(StringDecoder.decode(-840481598475896L), this.primaryText);
        infoObj.addProperty(StringDecoder.decode(-840494483377784L), this.secondaryText);
        infoObj.addProperty(StringDecoder.decode(-840507368279672L), this.tertiaryText);
        infoObj.addProperty(StringDecoder.decode(-840558907887224L), this.startText);
        infoObj.addProperty(StringDecoder.decode(-840606152527480L), this.endText);
        infoObj.addProperty(StringDecoder.decode(-840666282069624L), this.iconUrl);
        finalObj.add(StringDecoder.decode(-840709231742584L), infoObj);
        // The detail text sits next to the nested info object in an outer wrapper.
        JsonObject rootObj = new JsonObject();
        rootObj.addProperty(StringDecoder.decode(-840739296513656L), this.detailText);
        rootObj.add(StringDecoder.decode(-840795131088504L), finalObj);
        // A new string is built from the tree on every call; nothing is cached.
        return rootObj.toString();
    }

    @Override
    public String toString() {
        // Concatenates decoded fragments with all seven getters; null fields print as "null".
        return StringDecoder.decode(-840829490826872L) + getPrimaryText() + StringDecoder.decode(-840902505270904L) + getSecondaryText() + StringDecoder.decode(-840928275074680L) + getTertiaryText() + StringDecoder.decode(-840992699584120L) + getIconUrl() + StringDecoder.decode(-841048534158968L) + getStartText() + StringDecoder.decode(-841108663701112L) + getEndText() + StringDecoder.decode(-841181678145144L) + getDetailText() + StringDecoder.decode(-841250397621880L);
    }
}
