/*
 * Empty abstract class declaring no fields or methods at all.
 */
package app.ui;

public abstract class Placeholder {
}
