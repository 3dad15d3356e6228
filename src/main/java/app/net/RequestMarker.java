/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.net;

public interface RequestMarker {
}
