package items;

/**
 * The kind of a playlist page.
 */
public enum Format {
    DEFAULT
}
