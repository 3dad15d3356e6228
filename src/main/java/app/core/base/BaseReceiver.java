/*
 * Empty abstract base class that declares no state or behaviour for subclasses.
 */
package app.core.base;

public abstract class BaseReceiver {
}
