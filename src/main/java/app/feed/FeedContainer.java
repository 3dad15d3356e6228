/*
 * Holds a feed entry as a header paired with a content block of title, subtitle and FeedPayload,
 * each with a fluent builder. Callers fill a FeedContainerBuilder and a FeedContentBuilder through
 * chained setters and call build(). build() passes the collected fields straight to the
 * constructors without checks, so any field may stay null. equals and hashCode go field by field
 * and delegate to FeedHeader, FeedContent and FeedPayload, so two containers match only when those
 * nested values also compare equal. toString joins decoded text fragments around each field's
 * value.
 */
package app.feed;

import app.strings.StringDecoder;

/**
 * The fields are public and mutable, so header and content can be replaced after build. Because
 * equals and hashCode read them on every call, an instance must not be changed while it is a key
 * in a hash-based collection.
 */
public class FeedContainer {
    public FeedHeader header;
    public FeedContent content;

    public FeedContainer(FeedHeader header, FeedContent content) {
        this.header = header;
        this.content = content;
    }

    public static FeedContainerBuilder builder() {
        return new FeedContainerBuilder();
    }

    /**
     * equals calls this from the other object's side, so a subclass that overrides canEqual to
     * reject plain FeedContainer instances keeps equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof FeedContainer;
    }

    public FeedHeader getHeader() {
        return this.header;
    }

    public FeedContent getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedContainer)) return false;
        FeedContainer other = (FeedContainer) o;
        if (!other.canEqual(this)) return false;
        Object this$header = getHeader();
        Object other$header = other.getHeader();
        // Null-safe comparison: two null headers match, but a null header and a non-null one do
        // not.
        if (this$header == null ? other$header != null : !this$header.equals(other$header))
            return false;
        Object this$content = getContent();
        Object other$content = other.getContent();
        return this$content == null ? other$content == null : this$content.equals(other$content);
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for
        // null. With both fields null the result is (1*59+43)*59+43 = 6061.
        int result = 1;
        Object $header = getHeader();
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        Object $content = getContent();
        return result * 59 + ($content == null ? 43 : $content.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation instead of throwing.
        return StringDecoder.decode(-846391473475192L) + getHeader() + StringDecoder.decode(-846490257723000L) + getContent() + StringDecoder.decode(-846537502363256L);
    }

    /**
     * A nested static class with its own builder(), separate from the container builder, so
     * content can be built and reused apart from any header.
     */
    public static class FeedContent {
        public String title;
        public String subtitle;
        public FeedPayload payload;

        public FeedContent(String title, String subtitle, FeedPayload payload) {
            this.title = title;
            this.subtitle = subtitle;
            this.payload = payload;
        }

        public static FeedContentBuilder builder() {
            return new FeedContentBuilder();
        }

        public boolean canEqual(Object other) {
            return other instanceof FeedContent;
        }

        public FeedPayload getPayload() {
            return this.payload;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof FeedContent)) return false;
            FeedContent other = (FeedContent) o;
            if (!other.canEqual(this)) return false;
            Object this$title = getTitle();
            Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title))
                return false;
            Object this$subtitle = getSubtitle();
            Object other$subtitle = other.getSubtitle();
            if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle))
                return false;
            Object this$payload = getPayload();
            Object other$payload = other.getPayload();
            // Comparing payloads calls FeedPayload.equals, which reads each payload's lazily
            // parsed target, so comparing two contents can trigger that parse.
            return this$payload == null ? other$payload == null : this$payload.equals(other$payload);
        }

        @Override
        public int hashCode() {
            // Same 59/43 scheme over three fields; with all three null the hash is 6061*59+43 =
            // 357642.
            int result = 1;
            Object $title = getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            Object $subtitle = getSubtitle();
            result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
            Object $payload = getPayload();
            return result * 59 + ($payload == null ? 43 : $payload.hashCode());
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-845850307595896L) + getTitle() + StringDecoder.decode(-846017811320440L) + getSubtitle() + StringDecoder.decode(-846069350927992L) + getPayload() + StringDecoder.decode(-846138070404728L);
        }


        /**
         * Fields start null and are copied as they are by build(). A builder can be reused, and
         * each build() returns a new FeedContent that shares the same payload reference.
         */
        public static class FeedContentBuilder {
            public String title;
            public String subtitle;
            public FeedPayload payload;

            public FeedContent build() {
                return new FeedContent(this.title, this.subtitle, this.payload);
            }

            public FeedContentBuilder setPayload(FeedPayload payload) {
                this.payload = payload;
                return this;
            }

            public FeedContentBuilder setSubtitle(String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public FeedContentBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            @Override
            public String toString() {
                return StringDecoder.decode(-845459465571960L) + this.title + StringDecoder.decode(-845721458577016L) + this.subtitle + StringDecoder.decode(-845772998184568L) + this.payload + StringDecoder.decode(-845841717661304L);
            }
        }
    }

    /**
     * Setters return the builder for chaining; a field never set reaches the constructor as null.
     */
    public static class FeedContainerBuilder {

        public FeedHeader header;

        public FeedContent content;

        public FeedContainer build() {
            return new FeedContainer(this.header, this.content);
        }

        public FeedContainerBuilder setContent(FeedContent content) {
            this.content = content;
            return this;
        }

        public FeedContainerBuilder setHeader(FeedHeader header) {
            this.header = header;
            return this;
        }

        @Override
        public String toString() {
            // Prints the builder's current, possibly null, fields between decoded fragments.
            return StringDecoder.decode(-846146660339320L) + this.header + StringDecoder.decode(-846335638900344L) + this.content + StringDecoder.decode(-846382883540600L);
        }
    }
}
