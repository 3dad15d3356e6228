/*
 * Holds a single MainWebViewClient reference that is passed in at construction.
 */
package app.web;

public class ProxyHolder {
    public MainWebViewClient server;

    public ProxyHolder(MainWebViewClient server) {
        this.server = server;
    }
}
