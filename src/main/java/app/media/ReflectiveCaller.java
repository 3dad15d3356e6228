package app.media;

import java.lang.reflect.InvocationTargetException;

/**
 * Runs script text in a script engine reached through reflection.
 */
public interface ReflectiveCaller {
    /**
     * Evaluates the script.
     */
    void execute(String script) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Evaluates the script, then calls its function with the arguments and returns the result as
     * text.
     */
    String invoke(String script, String function, String... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
