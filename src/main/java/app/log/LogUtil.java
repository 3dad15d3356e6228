/*
 * Log sink whose log method ignores both its class name and its message.
 */
package app.log;

public abstract class LogUtil {
    public static void log(String className, String message) {}
}
