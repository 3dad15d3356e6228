package ui;

/**
 * The local store handed to the home feed loader with its other services; the loader keeps it
 * and reads nothing from it.
 */
public interface LocalCache {
}
