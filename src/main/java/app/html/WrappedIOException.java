/*
 * Unchecked carrier for an IOException; getIOException returns that same exception typed as
 * IOException.
 */
package app.html;

import java.io.IOException;

public class WrappedIOException extends RuntimeException {
    public WrappedIOException(IOException e) {
        super(e);
    }

    public IOException getIOException() {
        return (IOException) getCause();
    }
}
