/*
 * Empty abstract class with no fields, methods or behaviour of its own.
 */
package app.ui;

public abstract class BaseAdapterStub {
}
