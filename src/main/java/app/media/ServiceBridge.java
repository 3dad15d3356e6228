/*
 * Static entry points that forward to the ReflectiveCaller held by ServiceLocator's singleton.
 * dispatchEvent does nothing when no caller is registered. In that case callService returns a
 * fixed string instead of invoking the named class and method.
 */
package app.media;

import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;

public abstract class ServiceBridge {
    public static void dispatchEvent(String data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ReflectiveCaller caller = ServiceLocator.getInstance().getCaller();
        if (caller != null) {
            caller.execute(data);
        }
    }

    public static String callService(String className, String method, String... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ReflectiveCaller caller = ServiceLocator.getInstance().getCaller();
        if (caller != null) {
            return caller.invoke(className, method, args);
        }
        return StringDecoder.decode(-1733151896243832L);
    }
}
