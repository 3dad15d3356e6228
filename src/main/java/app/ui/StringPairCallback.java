/*
 * Callback that receives one result as a key string and a value string.
 */
package app.ui;

public interface StringPairCallback {
    public abstract void onResult(String key, String value);
}
