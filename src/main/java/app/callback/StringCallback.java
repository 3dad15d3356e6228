package app.callback;

/**
 * Receives a result as text, such as a JSON document.
 */
public interface StringCallback {
    void onResult(String str);
}
