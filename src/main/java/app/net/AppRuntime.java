package app.net;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the proxy handlers over the site services: runs one call on one service.
 */
public class AppRuntime {

    /**
     * Invokes method on target with args and returns its result. A failure inside the call is
     * rethrown as the call's own exception; name is the service's platform name.
     */
    public Object dispatch(Object target, String name, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
