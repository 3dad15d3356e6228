/*
 * Declares two reflection-style entry points: one runs a script string, the other calls a named
 * method on a named class with string arguments and returns a string result.
 */
package app.media;

import java.lang.reflect.InvocationTargetException;

public interface Bridge {

    void execute(String script) throws ClassNotFoundException, 
                                       IllegalAccessException, 
                                       NoSuchMethodException, 
                                       InvocationTargetException;

    /**
     * Implementations surface lookup and invocation failures through the four declared reflection
     * exceptions, so callers must handle all of them.
     */
    public String invoke(String className, String methodName, String... args)
    throws 
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException;
}
