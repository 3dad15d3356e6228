/*
 * Maps one string to another. CachedResolver implements it with a cached repository lookup.
 */
package app.ui;

public interface StreamUrlResolver {
    String resolve(String str);
}
