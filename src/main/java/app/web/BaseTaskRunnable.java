/*
 * Wraps a deferred call to WebViewClientBase.reloadIfChanged, with the owner and URL fixed at
 * construction, so it can be queued wherever a Runnable is accepted.
 */
package app.web;

public final class BaseTaskRunnable implements Runnable {
    public final WebViewClientBase owner;
    public final String url;

    public BaseTaskRunnable(WebViewClientBase owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        WebViewClientBase.reloadIfChanged(this.owner, this.url);
    }
}
