package common;

/**
 * The details view of a ResultItem.
 */
public interface DetailsResult extends ResultItem {
}
