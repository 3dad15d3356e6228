/*
 * Abstract base with an empty body, adding nothing beyond what Object provides.
 */
package app.core.base;

public abstract class BaseRepository {
}
