/*
 * Factory whose create call returns a new NoOpErrorHandler as the ErrorListener.
 */
package app.ui;

public final class ViewHolderFactory {

    public final ErrorListener create() {
        return new NoOpErrorHandler();
    }

}
