package ui.section;

/**
 * Listener for long clicks on the items of a section list.
 */
public interface HttpRequest {
}
