package app.ui;

/**
 * Fetches the text at a URL; the second argument travels with the request (ServiceContainer puts
 * it in the request's parameters).
 */
public interface StringResolver {
    String resolve(String url, String scope);
}
