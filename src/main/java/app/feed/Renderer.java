package app.feed;

import java.util.List;

/**
 * One shelf of a section: how it is laid out, what kind of content it holds, and either a single
 * content object or a titled list of items with a header and a continuation payload.
 */
public class Renderer {
    public String title;
    public FeedLayout layout;
    public Kind kind;
    public Object content;
    public List items;
    public Article header;
    public FeedPayload payload;

    public enum Kind {
        VIDEO,
        PLAYLIST,
        PLAYLIST_MIX,
        ABOUT_METADATA,
        PLAYER
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public FeedLayout getLayout() {
        return layout;
    }

    public Kind getKind() {
        return kind;
    }

    public Object getContent() {
        return content;
    }

    public List getItems() {
        return items;
    }

    public Article getHeader() {
        return header;
    }

    public FeedPayload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "Renderer(title=" + title + ", layout=" + layout + ", kind=" + kind + ", content=" + content
                + ", items=" + items + ", header=" + header + ", payload=" + payload + ")";
    }

    public static class Builder {
        public String title;
        public FeedLayout layout;
        public Kind kind;
        public Object content;
        public List items;
        public Article header;
        public FeedPayload payload;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder layout(FeedLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder kind(Kind kind) {
            this.kind = kind;
            return this;
        }

        public Builder content(Object content) {
            this.content = content;
            return this;
        }

        public Builder items(List items) {
            this.items = items;
            return this;
        }

        public Builder header(Article header) {
            this.header = header;
            return this;
        }

        public Builder payload(FeedPayload payload) {
            this.payload = payload;
            return this;
        }

        public Renderer build() {
            Renderer renderer = new Renderer();
            renderer.title = this.title;
            renderer.layout = this.layout;
            renderer.kind = this.kind;
            renderer.content = this.content;
            renderer.items = this.items;
            renderer.header = this.header;
            renderer.payload = this.payload;
            return renderer;
        }
    }
}
