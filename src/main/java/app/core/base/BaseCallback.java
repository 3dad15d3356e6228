/*
 * Abstract base class with an empty body; subclasses gain no declared members from it.
 */
package app.core.base;

public abstract class BaseCallback {
}
