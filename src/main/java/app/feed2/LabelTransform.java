package app.feed2;

import java.util.function.Function;

/**
 * Writes a site's type as the text of its label.
 */
public final class LabelTransform implements Function<Integer, String> {
    @Override
    public final String apply(Integer type) {
        return String.valueOf(type);
    }
}
