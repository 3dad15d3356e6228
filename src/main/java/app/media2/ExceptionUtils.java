/*
 * Static helpers: fail always throws an ArithmeticException with an encoded message, and listOf
 * wraps its varargs as a List.
 */
package app.media2;

import java.util.List;

import app.strings.StringDecoder;
import kotlin.collections.ArraysKt;

public abstract class ExceptionUtils {
    public static final void fail() {
        throw new ArithmeticException(StringDecoder.decode(-476255486873208L));
    }

    public static final List listOf(Object... values) {
        return ArraysKt.asList(values);
    }
}
