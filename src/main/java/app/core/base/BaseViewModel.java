/*
 * Empty abstract supertype; extending it adds no fields or methods to subclasses.
 */
package app.core.base;

public abstract class BaseViewModel {
}
