package app.feed;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A comment: its texts, author name, time, flags and kind, the owner document, the author and
 * parent entries and the comment's own reply info.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class FeedHeader {
    public String title;
    public String subtitle;
    public List items;
    public boolean enabled;
    public long timestamp;
    public boolean pinned;
    public String authorName;
    public Kind kind;
    public Document2 document;
    public Article2 author;
    public Article2 parent;
    public Article2 comment;

    /**
     * The kind as the server names it; valueOf keeps any name, so a new kind does not fail the
     * whole comment.
     */
    @EqualsAndHashCode
    public static final class Kind {
        public final String name;

        public Kind(String name) {
            this.name = name;
        }

        public static Kind valueOf(String name) {
            return new Kind(name);
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
