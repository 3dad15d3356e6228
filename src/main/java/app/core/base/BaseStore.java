/*
 * Declares an empty abstract class that subclasses extend without inheriting any declared members.
 */
package app.core.base;

public abstract class BaseStore {
}
