package ui;

/**
 * Session events handed to the home feed loader when it is built; the loader takes no calls from
 * them.
 */
public interface SessionEvents {
}
