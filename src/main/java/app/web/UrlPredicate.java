/*
 * Single-method test that decides whether a URL string matches some condition.
 */
package app.web;

public interface UrlPredicate {
    boolean matches(String url);
}
