package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * A block of a page: an optional title, header and visibility flag, its items, and the payload
 * that continues it on the next page.
 */
public class Section {
    public String title;
    public boolean visible;
    public Article header;
    public List items;
    public FeedPayload payload;

    public Section(List items, FeedPayload payload) {
        this.items = items;
        this.payload = payload;
    }

    public static Section of(List items, FeedPayload payload) {
        return new Section(items, payload);
    }

    /** No items and no continuation. */
    public static Section empty() {
        return new Section(Collections.emptyList(), null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public Article getHeader() {
        return header;
    }

    public List getItems() {
        return items;
    }

    public FeedPayload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "Section(title=" + title + ", visible=" + visible + ", header=" + header + ", items=" + items
                + ", payload=" + payload + ")";
    }

    public static class Builder {
        public String title;
        public boolean visible;
        public Article header;
        public List items;
        public FeedPayload payload;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder header(Article header) {
            this.header = header;
            return this;
        }

        public Builder items(List items) {
            this.items = items;
            return this;
        }

        public Builder payload(FeedPayload payload) {
            this.payload = payload;
            return this;
        }

        public Section build() {
            Section section = new Section(this.items, this.payload);
            section.title = this.title;
            section.visible = this.visible;
            section.header = this.header;
            return section;
        }
    }
}
