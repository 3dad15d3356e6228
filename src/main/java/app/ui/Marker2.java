/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.ui;

public abstract class Marker2 {
}
