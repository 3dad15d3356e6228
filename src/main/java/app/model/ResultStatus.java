/*
 * Lists the outcomes an ApiResponse can carry, matched by exact constant name.
 */
package app.model;

public enum ResultStatus {
    OK,
    EXTRAS_REQUIRED,
    IO_EXCEPTION,
    NO_VIDEO,
    NOT_SUPPORTED,
    UNHANDLED_EXCEPTION,
    OTHER
}
