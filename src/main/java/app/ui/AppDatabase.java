/*
 * Empty type with no methods; CacheManager.createCache returns a CacheStore through it.
 */
package app.ui;

public interface AppDatabase {
}
