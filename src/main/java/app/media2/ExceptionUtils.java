package app.media2;

import java.util.List;

import app.strings.StringDecoder;
import app.ui.CollectionUtils2;

/**
 * Base for static helpers that throw or build lists.
 */
public abstract class ExceptionUtils {
    public static final void fail() {
        // Always throws, so it never returns normally.
        throw new ArithmeticException(StringDecoder.decode(-476255486873208L));
    }

    public static final List listOf(Object... values) {
        return CollectionUtils2.asList(values);
    }
}
