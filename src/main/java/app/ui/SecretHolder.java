/*
 * Holds one process-wide mutable String field, which is null until some code assigns it.
 */
package app.ui;

public abstract class SecretHolder {
    public static String secret;
}
