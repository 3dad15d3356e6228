/*
 * Pairs a string with an int type code and compares instances by both fields.
 */
package app.storyboard;

import java.util.Objects;

import app.strings.StringDecoder;

import java.io.Serializable;

public class TypedText implements Serializable {

    /**
     * Shared instance with type 3 and decoded content.
     */
    public static final TypedText EMPTY = new TypedText(StringDecoder.decode(-3267387228819064L), 3);

    private final String content;

    private final int type;

    public TypedText(String content, int type) {
        this.type = type;
        // Null content is replaced by a decoded default, so getContent never returns null.
        if (content == null) {
            this.content = StringDecoder.decode(-3267382933851768L);
        } else {
            this.content = content;
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a TypedText.
        if (o == null || getClass() != o.getClass()) return false;
        TypedText typedText = (TypedText) o;
        return type == typedText.type &&
                Objects.equals(content, typedText.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, type);
    }
}
