/*
 * Application error that keeps a URL next to its message; getUrl returns that same reference.
 */
package app.errors;

public class RedirectException extends AppException {
    private final String url;

    public RedirectException(String message, String url) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
