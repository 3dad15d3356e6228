/*
 * Checked exception carrying a final status code, built from an HTTP-style status and a message.
 */
package app.media2;

import app.strings.StringDecoder;

public class StatusException extends Exception {
    public StatusException(int i, String str) {
        super(str);
        this.mFinalStatus = i;
    }

    private final int mFinalStatus;

    /**
     * Always throws. Codes 400 to 599 keep their own value, 300 to 399 map to 493, and anything
     * else, such as 200 or 600, maps to 494. The message includes the original code in every case.
     */
    public static void throwForStatus(int statusCode, String message) throws StatusException {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(-476380040924792L));
        builder.append(statusCode);
        builder.append(StringDecoder.decode(-476491710074488L));
        builder.append(message);
        String decode = builder.toString();
        if (statusCode >= 400 && statusCode < 600) {
            throw new StatusException(statusCode, decode);
        }
        if (statusCode >= 300 && statusCode < 400) {
            throw new StatusException(493, decode);
        }
        throw new StatusException(494, decode);
    }

    public StatusException(int i, Throwable cause) {
        this(i, cause.getMessage());
        initCause(cause);
    }
}
