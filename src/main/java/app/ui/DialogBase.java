/*
 * Empty abstract type; the one-argument constructor of LayoutParamsFactory takes it and ignores
 * it.
 */
package app.ui;

public abstract class DialogBase {
}
