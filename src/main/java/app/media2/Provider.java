/*
 * Single-method supplier interface whose invoke returns an untyped value.
 */
package app.media2;

public interface Provider {
    Object invoke();
}
