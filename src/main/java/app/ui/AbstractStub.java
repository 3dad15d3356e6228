package app.ui;

/**
 * Empty abstract base that declares no members for subclasses to implement.
 */
public abstract class AbstractStub {
}
