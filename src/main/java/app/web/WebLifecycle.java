/*
 * Declares two calls without arguments or results: onDestroyView and release.
 */
package app.web;

public interface WebLifecycle {
    void onDestroyView();

    void release();
}
