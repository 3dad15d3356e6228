/*
 * Holds one menu entry: a label, an enabled flag and the FeedPayload to act on, with a chained
 * builder that passes its fields unchecked to the constructor. equals and hashCode use the
 * primitive flag directly and delegate the label and payload to their own equals and hashCode.
 */
package app.feed;

import app.strings.StringDecoder;

public class FeedMenuItem {
    public String label;
    public boolean enabled;
    public FeedPayload action;

    public FeedMenuItem(String label, boolean enabled, FeedPayload action) {
        this.label = label;
        this.enabled = enabled;
        this.action = action;
    }

    public static FeedMenuItemBuilder builder() {
        return new FeedMenuItemBuilder();
    }

    /**
     * equals calls this from the other side, so a subclass overriding it keeps equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof FeedMenuItem;
    }

    public FeedPayload getAction() {
        return this.action;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedMenuItem)) return false;
        FeedMenuItem other = (FeedMenuItem) o;
        if (!other.canEqual(this)) return false;
        Object this$label = getLabel();
        Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label))
            return false;
        // A primitive boolean cannot be null, so a plain != is enough here.
        if (isEnabled() != other.isEnabled()) return false;
        Object this$action = getAction();
        Object other$action = other.getAction();
        // FeedPayload.equals may parse the payload's serialized target on first use, so this
        // comparison can cause that work.
        return this$action == null ? other$action == null : this$action.equals(other$action);
    }

    @Override
    public int hashCode() {
        int result = 1;
        Object $label = getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        // Booleans add 79 for true and 97 for false. With a null label, a null action and enabled
        // true, the hash is ((1*59+43)*59+79)*59+43 = 359766.
        result = result * 59 + (isEnabled() ? 79 : 97);
        Object $action = getAction();
        return result * 59 + ($action == null ? 43 : $action.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-844823810412152L) + getLabel() + StringDecoder.decode(-844952659431032L) + isEnabled() + StringDecoder.decode(-845004199038584L) + getAction() + StringDecoder.decode(-845072918515320L);
    }


    public static class FeedMenuItemBuilder {

        public String label;

        /**
         * Defaults to false, so a built item is disabled unless setEnabled(true) is called.
         */
        public boolean enabled;

        public FeedPayload action;

        public FeedMenuItem build() {
            // Fields pass through unchecked; a null label or action is stored as null.
            return new FeedMenuItem(this.label, this.enabled, this.action);
        }

        public FeedMenuItemBuilder setAction(FeedPayload action) {
            this.action = action;
            return this;
        }

        public FeedMenuItemBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FeedMenuItemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-844497392897656L) + this.label + StringDecoder.decode(-844694961393272L) + this.enabled + StringDecoder.decode(-844746501000824L) + this.action + StringDecoder.decode(-844815220477560L);
        }
    }
}
