package ui.section;

/**
 * Listener for clicks on the items of a section list.
 */
public interface HttpHeader {
}
