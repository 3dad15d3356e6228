/*
 * Null-check helpers that throw a NullPointerException whose message names the calling method,
 * with this class's own frames removed from the stack trace. equalsSafe compares two objects and
 * treats two nulls as equal.
 */
package app.net.request;

import java.util.Arrays;

import app.strings.StringDecoder;

public abstract class Preconditions {
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throwNpe(str);
        }
    }

    public static boolean equalsSafe(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        } else {
            return obj.equals(obj2);
        }
    }

    public static void throwNpe(String str) {
        throw ((NullPointerException) trimStack(new NullPointerException(callerInfo(str))));
    }

    public static Throwable trimStack(Throwable th) {
        return trimStackUntil(th, Preconditions.class.getName());
    }

    // drops every frame up to and including the last one of the given class
    public static Throwable trimStackUntil(Throwable th, String className) {
        // Example: the frames [A, Preconditions, Preconditions, B] give i = 2 and keep only [B].
        // With no matching frame, i stays -1 and the whole trace is kept.
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (className.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        th.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return th;
    }

    public static String callerInfo(String str) {
        // The fixed depth of 4 ties the message to the call path through throwNpe. Reaching
        // callerInfo through a different number of frames names some other method.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return StringDecoder.decode(-2719409531391608L) + stackTraceElement.getClassName() + StringDecoder.decode(-2719619984789112L) + stackTraceElement.getMethodName() + StringDecoder.decode(-2719628574723704L) + str;
    }
}
