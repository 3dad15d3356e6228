package app.web;

/**
 * Finds which of the url patterns of UrlMatcher a page url holds.
 */
public abstract class SourceMatcher {

    /**
     * The first pattern the url contains, or null when it holds none of them.
     */
    public static String findMatch(String url) {
        if (url == null) {
            return null;
        }
        for (String pattern : UrlMatcher.patterns) {
            if (url.contains(pattern)) {
                return pattern;
            }
        }
        return null;
    }
}
