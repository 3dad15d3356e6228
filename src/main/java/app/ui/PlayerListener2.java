/*
 * Callback interface for player text, a count, two boolean states and a primary text color given
 * as a resource id.
 */
package app.ui;

public interface PlayerListener2 {
    void onText(String text);

    void onFlag(boolean enabled);

    void onCount(int count);

    void onToggle(boolean enabled);

    void setTextPrimaryColorRes(int colorRes);
}
