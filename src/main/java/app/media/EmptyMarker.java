/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package app.media;

public class EmptyMarker {
}
