/*
 * Holds a URL that update derives from an input string and reset clears.
 */
package app.ui;

public interface UrlHolder {
    String getUrl();

    void reset();

    void update(String str);
}
