/*
 * Callback with one method that takes an object and returns one.
 */
package app.media;

public interface OnTextConfirmed {
	Object invoke(Object arg);
}
