/*
 * Two scaling choices; the shown code gives them no behaviour.
 */
package app.layout;

public enum ScaleMode {
    FILL, FIT
}
