package app.ui;

/**
 * Supplies a title and a subtitle text.
 */
public interface TextProvider {
    String getTitle();

    String getSubtitle();
}
