package common;

/**
 * The source view of a ResultItem.
 */
public interface SourceResult extends ResultItem {
}
