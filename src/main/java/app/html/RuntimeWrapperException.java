/*
 * Unchecked exception that only carries another throwable as its cause.
 */
package app.html;

public final class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(Throwable cause) {
        super(cause);
    }
}
