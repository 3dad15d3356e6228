/*
 * Hands out a new StringSource, typed as TextProvider, on each call.
 */
package app.ui;

public final class SourceProvider {
    public final TextProvider createSource() {
        return new StringSource();
    }
}
